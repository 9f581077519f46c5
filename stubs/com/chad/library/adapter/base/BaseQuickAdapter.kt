// Stand-in for BaseRecyclerViewAdapterHelper 2.x.
package com.chad.library.adapter.base

import android.support.v7.widget.RecyclerView
import android.view.*
import android.widget.TextView

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(private val layoutResId: Int, private val data: List<T>) : RecyclerView.Adapter<VH>() {
    var onItemChildClickListener: ((BaseQuickAdapter<*, *>, View, Int) -> Unit)? = null

    protected abstract fun convert(helper: VH, item: T)

    fun getItem(position: Int) = data.getOrNull(position)

    /**
     * Counts only the data items, whereas BaseQuickAdapter 2.x also counts header, footer and
     * load-more rows.
     */
    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false), this) as VH

    override fun onBindViewHolder(holder: VH, position: Int) = convert(holder, data[position])
}

class BaseViewHolder(view: View, private val adapter: BaseQuickAdapter<*, *>) : RecyclerView.ViewHolder(view) {
    fun setText(viewId: Int, text: CharSequence) = apply { itemView.findViewById<TextView>(viewId)!!.text = text }

    fun addOnClickListener(viewId: Int) = apply {
        itemView.findViewById<View>(viewId)!!.setOnClickListener { adapter.onItemChildClickListener?.invoke(adapter, it, layoutPosition) }
    }
}
