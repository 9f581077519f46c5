/*
 * Adapts Glide to the ImageLoader interface, loading the URL into the view and scoping the request
 * to that view.
 */
package com.veldedex.hdwallpapers.loader

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cherish.basekit.ImageLoader

class GlideLoader : ImageLoader {
    override fun displayImage(url: String, view: ImageView) {
        Glide.with(view).load(url).into(view)
    }
}
