/*
 * A TextView that always shows the pull-to-refresh string as its text.
 */
package com.veldedex.hdwallpapers.ui.widget

import android.content.Context
import android.widget.TextView
import com.veldedex.hdwallpapers.R

class ClassicsHeader(context: Context) : TextView(context) {
    init {
        setText(R.string.pull_to_refresh)
    }
}
