/*
 * Room database that holds DayMoney rows in ledger.db. create builds a new instance on every call,
 * so each caller closes its own. Queries are allowed on the main thread, and LifeRecordFragment
 * relies on that.
 */
package com.dravavia.dzb.db.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dravavia.dzb.db.room.dao.DayMoney
import com.dravavia.dzb.db.room.dao.DayMoneyDao

@Database(entities = [DayMoney::class], version = 1, exportSchema = false)
abstract class LedgerDatabase : RoomDatabase() {
    abstract fun dayMoneyDao(): DayMoneyDao

    companion object {
        fun create(context: Context) =
            Room.databaseBuilder(context, LedgerDatabase::class.java, "ledger.db").allowMainThreadQueries().build()
    }
}
