/*
 * Binds one search-history row: the string goes into tvTitle, and btnDel raises the adapter's
 * child-click event.
 */
package com.veldedex.hdwallpapers.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.ptkfbps.gbo.R

internal object SearchHistoryConvert :(BaseViewHolder, String) -> Unit{
    override fun invoke(holder: BaseViewHolder, str: String) {
        holder.setText(R.id.tvTitle,str)
        holder.addOnClickListener(R.id.btnDel)
    }
}
