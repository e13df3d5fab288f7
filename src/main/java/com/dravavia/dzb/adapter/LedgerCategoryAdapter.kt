/*
 * Single-layout adapter that renders each LedgerCategoryEntity as a text label with its icon.
 */
package com.dravavia.dzb.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dravavia.dzb.databinding.ItemLedgerCategoryBinding
import com.dravavia.dzb.model.entity.LedgerCategoryEntity
import com.utils.library.refresh.recyclerview.CRecyclerViewLayout
import com.utils.library.ui.adapter.SingleTypeListAdapter

class LedgerCategoryAdapter(cRecyclerViewLayout: CRecyclerViewLayout) : SingleTypeListAdapter<LedgerCategoryEntity, ItemLedgerCategoryBinding>(cRecyclerViewLayout) {
    override fun bindingLayout(parent: ViewGroup): ItemLedgerCategoryBinding {
        // attachToParent is false because RecyclerView attaches the row itself.
        return ItemLedgerCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onItemBinding(binding: ItemLedgerCategoryBinding, item: LedgerCategoryEntity, position: Int) {
        binding.textView.text = item.title
        // A zero argument means no drawable, so only the top slot is filled: imageId sits above
        // the title, and an imageId of 0 shows no icon.
        binding.textView.setCompoundDrawablesWithIntrinsicBounds(0, item.imageId, 0, 0)
    }
}
