/*
 * Holds the Room schema migrations that DBMananger registers to move the smart-account table from
 * version 1 to version 3.
 */
package com.zendetor.erc4337.infrastructure.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object DBMIGRATIONScripts {

    /**
     * Rebuilds the table as smart_account_info_new with a composite primary key over eoaAddress,
     * smartAccountAddress, chainId, name and version.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `smart_account_info_new` (`chainId` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `entryPointAddress` TEXT NOT NULL, `eoaAddress` TEXT NOT NULL, `factoryAddress` TEXT NOT NULL, `fallBackHandlerAddress` TEXT NOT NULL, `implementationAddress` TEXT NOT NULL, `index` INTEGER NOT NULL, `isDeployed` INTEGER NOT NULL, `owner` TEXT NOT NULL, `smartAccountAddress` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `version` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`eoaAddress`, `smartAccountAddress`, `chainId`, `name`, `version`))"
            )
            // Copies every old row and fills the new name column with the fixed literal BICONOMY
            // for each one.
            database.execSQL(
                "INSERT INTO `smart_account_info_new` SELECT `chainId`, `createdAt`, `entryPointAddress`, `eoaAddress`, `factoryAddress`, `fallBackHandlerAddress`, `implementationAddress`, `index`, `isDeployed`, `owner`, `smartAccountAddress`, `updatedAt`, `version`, 'BICONOMY' AS `name` FROM `smart_account_info`"
            )
            // The old table is dropped only after its rows have been copied, so no rows are lost.
            database.execSQL("DROP TABLE `smart_account_info`")
        }
    }
    /**
     * Adds two nullable text columns to smart_account_info_new, so rows carried over from version
     * 2 hold NULL in both.
     */
    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE smart_account_info_new ADD COLUMN passkeyCredentialId TEXT"
            )

            database.execSQL(
                "ALTER TABLE smart_account_info_new ADD COLUMN passkeyPublicKey TEXT"
            )
        }
    }
}
