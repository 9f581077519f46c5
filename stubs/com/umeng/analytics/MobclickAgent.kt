// Stand-in for the Umeng analytics SDK, a remote service.
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    /**
     * Both calls do nothing here, whereas the Umeng SDK records session starts and ends.
     */
    fun onResume(context: Context) {}

    fun onPause(context: Context) {}
}
