/*
 * Builds the single Room database once, when the object is first touched, using the application
 * context from Utils.
 */
package com.zendetor.erc4337.infrastructure.db

import androidx.room.Room
import com.blankj.utilcode.util.Utils

internal object DBMananger {
    var database: PNDatabase
    init {
        val application = Utils.getApp()
        // Both migrations are registered, so a version 1 or 2 database upgrades step by step to 3.
        // Main-thread queries are allowed.
        database = Room.databaseBuilder(
            application,
            PNDatabase::class.java, PNDatabase.DATABASE_NAME
        )
            .addMigrations(DBMIGRATIONScripts.MIGRATION_1_2)
            .addMigrations(DBMIGRATIONScripts.MIGRATION_2_3)
            .allowMainThreadQueries()
            .build()
    }
}
