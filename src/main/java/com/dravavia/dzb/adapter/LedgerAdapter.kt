/*
 * Adapter for a ledger list that builds two row kinds from the same DayMoney type: date group
 * headers and individual spending entries. onCreateViewHolder picks the binding class from the
 * view type. onItemBinding then fills fields according to which binding it receives, so the view
 * type alone decides how an item is shown.
 */
package com.dravavia.dzb.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.dravavia.dzb.R
import com.dravavia.dzb.StringFog
import com.dravavia.dzb.databinding.ItemLedgerContentBinding
import com.dravavia.dzb.databinding.ItemLedgerGroupBinding
import com.dravavia.dzb.db.room.dao.DayMoney
import com.utils.library.refresh.recyclerview.CRecyclerViewLayout
import com.utils.library.ui.adapter.BindingViewHolder
import com.utils.library.ui.adapter.MultiTypeListAdapter

class LedgerAdapter(cRecyclerViewLayout: CRecyclerViewLayout) : MultiTypeListAdapter<DayMoney>(cRecyclerViewLayout) {
    override fun onItemBinding(item: DayMoney, position: Int, binding: ViewBinding) {
        if (binding is ItemLedgerGroupBinding) {
            // The header date is timeDate with one decrypted substring replaced by another and a
            // decrypted suffix appended. Both amount fields show outlay after a decrypted prefix.
            binding.itemDate.text = item.timeDate.replace(StringFog.decrypt(""), StringFog.decrypt("")) + StringFog.decrypt("")
            binding.itemDay.text = item.timeDay
            binding.itemOutMoney.text = StringFog.decrypt("") + item.outlay
        } else if (binding is ItemLedgerContentBinding) {
            binding.itemImg.setImageResource(item.image_resource)
            binding.itemTxtTitle.text = item.name
            binding.itemTxtMoney.text = StringFog.decrypt("") + item.outlay
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only R.layout.item_ledger_group selects the header binding; any other value, 0
            // included, inflates a content row.
            R.layout.item_ledger_group -> BindingViewHolder(ItemLedgerGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> BindingViewHolder(ItemLedgerContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

}
