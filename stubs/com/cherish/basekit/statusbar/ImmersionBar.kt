// Stand-in for BaseKit's ImmersionBar.
package com.cherish.basekit.statusbar

import android.app.Activity
import android.view.View

class ImmersionBar private constructor(private val activity: Activity) {
    fun titleBar(view: View) = apply {
        val res = activity.resources
        view.setPadding(0, res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android")), 0, 0)
    }

    fun init() {}

    fun destroy() {}

    companion object {
        fun with(activity: Activity) = ImmersionBar(activity)
    }
}
