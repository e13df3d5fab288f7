/*
 * Ledger page. The user picks a category, types an amount and saves. Each save inserts a DayMoney
 * row and reloads a list grouped by day, with a total header for each day. The database is opened
 * for each view and closed in onDestroyView, so load may run only between those two points.
 */
package com.dravavia.dzb.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.dravavia.dzb.R
import com.dravavia.dzb.adapter.LedgerAdapter
import com.dravavia.dzb.adapter.LedgerCategoryAdapter
import com.dravavia.dzb.db.room.LedgerDatabase
import com.dravavia.dzb.db.room.dao.DayMoney
import com.dravavia.dzb.model.entity.LedgerCategoryEntity
import com.utils.library.refresh.recyclerview.CRecyclerViewLayout
import java.text.SimpleDateFormat
import java.util.Date

class LifeRecordFragment : Fragment(R.layout.fragment_life_record) {
    private lateinit var database: LedgerDatabase
    private lateinit var ledgerAdapter: LedgerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        database = LedgerDatabase.create(requireContext())
        val categories = listOf(
            LedgerCategoryEntity(getString(R.string.ledger_food), R.mipmap.ledger_food_icon),
            LedgerCategoryEntity(getString(R.string.ledger_traffic), R.mipmap.ledger_traffic_icon),
            LedgerCategoryEntity(getString(R.string.ledger_shopping), R.mipmap.ledger_shopping_icon),
            LedgerCategoryEntity(getString(R.string.ledger_other), R.mipmap.ledger_other_icon)
        )
        // Captured by both the click handler and the save button, so saves use the last tapped
        // category, starting with the first one.
        var category = categories[0]
        val categoryList = view.findViewById<CRecyclerViewLayout>(R.id.categoryList)
        // One column per category keeps all four categories in a single row.
        categoryList.recyclerView.layoutManager = GridLayoutManager(context, categories.size)
        LedgerCategoryAdapter(categoryList).apply {
            list = categories
            onItemClick = { category = it }
        }
        ledgerAdapter = LedgerAdapter(view.findViewById(R.id.ledgerList))
        val amountInput = view.findViewById<EditText>(R.id.amountInput)
        view.findViewById<View>(R.id.saveButton).setOnClickListener {
            // Empty or non-numeric text such as "abc" gives null and only a toast; "12.5" saves
            // 12.5.
            val outlay = amountInput.text.toString().toDoubleOrNull()
            if (outlay == null) {
                Toast.makeText(context, R.string.ledger_amount_empty, Toast.LENGTH_SHORT).show()
            } else {
                // Date and weekday are taken at the moment of saving, in the default locale.
                val day = { pattern: String -> SimpleDateFormat(pattern).format(Date()) }
                database.dayMoneyDao().insert(DayMoney(day("yyyy-MM-dd"), day("EEEE"), outlay, category.imageId, category.title))
                amountInput.text = null
                load()
            }
        }
        load()
    }

    private fun load() {
        // groupBy keeps the query order, newest day first. Each day gets a header with an empty
        // name and the sum of its outlays; for example, 12.5 and 3 give a 15.5 header before both
        // rows. Headers are only shown and never inserted.
        ledgerAdapter.list = database.dayMoneyDao().getAll().groupBy { it.timeDate }.flatMap { (date, items) ->
            listOf(DayMoney(date, items[0].timeDay, items.sumOf { it.outlay }, 0, "")) + items
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        database.close()
    }
}
