/*
 * Declares the Room database, which holds only the smart-account table, and fixes its file name
 * and schema version.
 */
package com.zendetor.erc4337.infrastructure.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zendetor.erc4337.infrastructure.db.dao.SmartAccountInfoDao
import com.zendetor.erc4337.infrastructure.db.table.SmartAccountInfoTable

@Database(
    entities = [SmartAccountInfoTable::class],
    version = PNDatabase.DATABASE_VERSION,
    exportSchema = false
)
internal abstract class PNDatabase : RoomDatabase() {

    abstract fun smartAccountInfoDao(): SmartAccountInfoDao

    companion object {
        const val DATABASE_NAME = "pn_biconomy.db"
        /**
         * This must equal the end version of the last registered migration. Raising it needs a new
         * Migration added in DBMananger.
         */
        const val DATABASE_VERSION = 3
    }

}
