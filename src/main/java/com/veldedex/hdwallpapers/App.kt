/*
 * Sets up process-wide services before any screen opens: the application context goes into
 * mContext, the base kit gets a Glide image loader, the HTTP client gets a base URL and named
 * domains, then the default refresh header and the database helper are set up.
 */
package com.veldedex.hdwallpapers

import android.app.Application
import android.content.Context
import com.cherish.basekit.BaseKit
import com.cherish.nethelper.RetrofitHelper
import com.veldedex.hdwallpapers.ext.Weak
import com.veldedex.hdwallpapers.greendao.DaoUtils
import com.veldedex.hdwallpapers.loader.GlideLoader
import com.veldedex.hdwallpapers.ui.widget.ClassicsHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class App: Application(){
    var mContext: Context? by Weak<Context>()

    override fun onCreate() {
        super.onCreate()
        mContext=applicationContext
        BaseKit.getBuilder(this)
            .setImageLoader(GlideLoader())
            .debugMode(false)
            .build()
        // Two named hosts, "default" and "search", are registered so requests can pick one by key;
        // debug output is off here, as in the base kit above.
        RetrofitHelper.getBuilder()
            .setBaseUrl("http://service.picasso.adesk.com/")
            .setDebugMode(false)
            .putDomain("default","http://service.picasso.adesk.com/")
            .putDomain("search","http://so.picasso.adesk.com/")
            .build()

        // Each SmartRefreshLayout without its own header gets a ClassicsHeader built from the
        // layout's context.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater { context, _ -> ClassicsHeader(context) }

        DaoUtils.init(applicationContext)

    }

}
