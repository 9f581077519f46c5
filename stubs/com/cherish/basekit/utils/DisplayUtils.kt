// Stand-in for BaseKit's DisplayUtils.
package com.cherish.basekit.utils

import android.content.Context

object DisplayUtils {
    fun dp2px(context: Context, dp: Float) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
