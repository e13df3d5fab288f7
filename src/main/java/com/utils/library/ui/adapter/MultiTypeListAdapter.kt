/*
 * Adapter base in which each item's layout id doubles as its view type. The constructor attaches
 * the adapter to the given CRecyclerViewLayout, and assigning list redraws every row.
 */
package com.utils.library.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.utils.library.refresh.recyclerview.CRecyclerViewLayout

abstract class MultiTypeListAdapter<T : MultiTypeListAdapter.Item>(recyclerViewLayout: CRecyclerViewLayout) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Item {
        val layout: Int
    }

    var list: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        recyclerViewLayout.recyclerView.adapter = this
    }

    abstract fun onItemBinding(item: T, position: Int, binding: ViewBinding)

    override fun getItemViewType(position: Int) = list[position].layout

    override fun getItemCount() = list.size

    /**
     * Subclasses must create BindingViewHolder instances in onCreateViewHolder, or this cast
     * fails.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onItemBinding(list[position], position, (holder as BindingViewHolder<*>).binding)
    }
}
