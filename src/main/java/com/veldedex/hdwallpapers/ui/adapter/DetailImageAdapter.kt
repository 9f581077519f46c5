/*
 * Binds each wallpaper to a row by drawing its img URL through the image loader set on BaseKit,
 * and draws nothing when none is set. The item_detail root must be an ImageView, or the cast
 * throws.
 */
package com.veldedex.hdwallpapers.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.*
import com.cherish.basekit.BaseKit
import com.veldedex.hdwallpapers.R
import com.veldedex.hdwallpapers.greendao.WallPaperEntity

class DetailImageAdapter(list: List<WallPaperEntity>) : BaseQuickAdapter<WallPaperEntity, BaseViewHolder>(R.layout.item_detail, list) {
    override fun convert(helper: BaseViewHolder, item: WallPaperEntity) {
        BaseKit.imageLoader?.displayImage(item.img, helper.itemView as ImageView)
    }
}
