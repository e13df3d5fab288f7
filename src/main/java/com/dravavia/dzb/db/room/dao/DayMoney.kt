/*
 * DayMoney is both the stored expense row and a list item. The same type also serves as a day
 * header row.
 */
package com.dravavia.dzb.db.room.dao

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query
import com.dravavia.dzb.R
import com.utils.library.ui.adapter.MultiTypeListAdapter

@Entity
data class DayMoney(
    val timeDate: String,
    val timeDay: String,
    val outlay: Double,
    val image_resource: Int,
    val name: String,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
) : MultiTypeListAdapter.Item {
    /**
     * An empty name marks a header row. LifeRecordFragment builds headers with the name "" and the
     * image 0.
     */
    override val layout: Int
        get() = if (name.isEmpty()) R.layout.item_ledger_group else R.layout.item_ledger_content
}

@Dao
interface DayMoneyDao {
    @Insert
    fun insert(dayMoney: DayMoney)

    @Query("SELECT * FROM DayMoney ORDER BY timeDate DESC, id")
    fun getAll(): List<DayMoney>
}
