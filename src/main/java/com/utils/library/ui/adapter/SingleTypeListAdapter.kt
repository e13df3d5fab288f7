/*
 * Adapter base for a single layout. The constructor attaches it to the CRecyclerViewLayout,
 * bindingLayout creates each row's binding, and assigning list redraws every row.
 */
package com.utils.library.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.utils.library.refresh.recyclerview.CRecyclerViewLayout

abstract class SingleTypeListAdapter<T, VB : ViewBinding>(recyclerViewLayout: CRecyclerViewLayout) :
    RecyclerView.Adapter<BindingViewHolder<VB>>() {

    var list: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var onItemClick: ((T) -> Unit)? = null

    init {
        recyclerViewLayout.recyclerView.adapter = this
    }

    abstract fun bindingLayout(parent: ViewGroup): VB

    abstract fun onItemBinding(binding: VB, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder(bindingLayout(parent))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        val item = list[position]
        // The item is fixed when the row is bound, but onItemClick is read at click time, so a
        // handler set after binding still receives clicks.
        holder.binding.root.setOnClickListener { onItemClick?.invoke(item) }
        onItemBinding(holder.binding, item, position)
    }
}
