// Stand-in for the BaseKit library.
package com.cherish.basekit

import android.app.Application
import android.widget.ImageView

interface ImageLoader {
    fun displayImage(url: String, view: ImageView)
}

object BaseKit {
    var imageLoader: ImageLoader? = null

    fun getBuilder(application: Application) = this

    fun setImageLoader(loader: ImageLoader) = apply { imageLoader = loader }

    fun debugMode(debug: Boolean) = this

    fun build() = this
}
