/*
 * Jokes page. Each onCreateView parses jokes.json from the assets with Gson and shows the jokes in
 * a RecyclerView built in code.
 */
package com.dravavia.dzb.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravavia.dzb.adapter.HahaAdapter
import com.dravavia.dzb.model.entity.HaHaModel
import com.google.gson.Gson

class HahaFragment : Fragment() {
    private val hahaAdapter = HahaAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val json = requireContext().assets.open("jokes.json").reader()
        // A file without a data object gives an empty list instead of failing.
        hahaAdapter.list = Gson().fromJson(json, HaHaModel::class.java).data?.jokes ?: emptyList()
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = hahaAdapter
        }
    }

    /**
     * The adapter is created with the fragment, so this works even before the view exists.
     */
    fun setFontSize(size: Int) {
        hahaAdapter.setFontSize(size)
    }
}
