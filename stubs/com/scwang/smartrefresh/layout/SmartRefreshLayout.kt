// Stand-in for SmartRefreshLayout 1.x.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class SmartRefreshLayout(context: Context) : FrameLayout(context) {
    init {
        headerCreater?.let { addView(it(context, this)) }
    }

    companion object {
        private var headerCreater: ((Context, SmartRefreshLayout) -> View)? = null

        /**
         * Accepts any View factory, where SmartRefreshLayout 1.x takes a
         * DefaultRefreshHeaderCreater that returns a RefreshHeader.
         */
        fun setDefaultRefreshHeaderCreater(creater: (Context, SmartRefreshLayout) -> View) {
            headerCreater = creater
        }
    }
}
