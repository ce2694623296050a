/*
 * Writes a version-1 SQLite file by hand at the path Room uses for PNDatabase, then reopens it
 * through Room with migrations 1→2 and 2→3 and installs it as DBMananger's database. It checks
 * that the old row is still found by the EOA lookups and that the file is now at version 3. It
 * then saves a passkey account for the provider, finds it by credential id, by passkey options and
 * by smart-account address, and deletes it. Only that row goes; the migrated row stays.
 */
package com.zendetor.erc4337.infrastructure.db

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.PasskeyOptions
import com.zendetor.base.model.SmartAccountInfo
import com.zendetor.base.utils.Constants
import com.zendetor.erc4337.utils.ERC4337Utils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The AA database (pn_biconomy.db) as DBMananger opens it: migrations, then the app's lookups. */
@RunWith(RobolectricTestRunner::class)
class PNDatabaseTest {
  @Test
  fun anOldVersion1FileIsMigratedTo3AndItsRowsAndNewRowsAreFoundAndDeleted() {
    // Mixed case on purpose, so the lowercase lookup below has to find a row stored with capitals.
    val eoa = "0xAbC0000000000000000000000000000000000001"
    val oldAccount = "0x00000000000000000000000000000000000000a1"
    // the file an app with database version 1 left behind
    val file = RuntimeEnvironment.getApplication().getDatabasePath(PNDatabase.DATABASE_NAME).apply { parentFile!!.mkdirs() }
    SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
      db.execSQL("CREATE TABLE `smart_account_info` (`chainId` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `entryPointAddress` TEXT NOT NULL, `eoaAddress` TEXT NOT NULL, `factoryAddress` TEXT NOT NULL, `fallBackHandlerAddress` TEXT NOT NULL, `implementationAddress` TEXT NOT NULL, `index` INTEGER NOT NULL, `isDeployed` INTEGER NOT NULL, `owner` TEXT NOT NULL, `smartAccountAddress` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`eoaAddress`, `smartAccountAddress`, `chainId`))")
      // Thirteen values in the version-1 column order: chain 1, the EOA as both eoaAddress and
      // owner, oldAccount as the smart account, version "1.0.0".
      db.execSQL("INSERT INTO smart_account_info VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)", arrayOf(1, 0, "0xe1", eoa, "0xf1", "0xfb", "0x11", 0, 1, eoa, oldAccount, 0, "1.0.0"))
      // Sets the file's user_version, which Room reads to pick the migrations to run from 1.
      db.version = 1
    }
    // the app opens it as DBMananger does (its singleton already holds an earlier test's database)
    DBMananger.database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), PNDatabase::class.java, PNDatabase.DATABASE_NAME)
      .addMigrations(DBMIGRATIONScripts.MIGRATION_1_2).addMigrations(DBMIGRATIONScripts.MIGRATION_2_3).allowMainThreadQueries().build()

    // Found with the EOA lowercased although the row holds it in mixed case.
    assertEquals(oldAccount, ERC4337Utils.getSmartAddress(eoa.lowercase()))
    // The lookup by name, chain 1 and version "1.0.0" matches the values written into the old row.
    assertEquals(oldAccount, ERC4337Utils.getSmartAddress(eoa, "BICONOMY", 1, "1.0.0"))
    // Reading the version opens the file, so this confirms both migrations ran.
    assertEquals(3, DBMananger.database.openHelper.readableDatabase.version)

    // a passkey account of the app's provider, saved for each chain the provider supports
    val aa = ParticleNetwork.getAAService()
    // Passkey accounts are saved with the zero address in the EOA and owner columns.
    val zero = Constants.NATIVE_ADDRESS_ZERO
    val passkeyAccount = "0x00000000000000000000000000000000000000b2"
    val passkey = PasskeyOptions("cred-1", "pk-1")
    runBlocking {
      ERC4337Utils.saveSmartAccountInfos(listOf(SmartAccountInfo(1, 0, "0xe1", zero, null, null, null, 0, true, zero, passkeyAccount, 0,
        aa.iAAProvider.version, aa.iAAProvider.apiName, "pk-1", "cred-1")), passKeyOptions = passkey)
    }
    // Looked up with "CRED-1" while the saved id is "cred-1", so the credential id is matched
    // without regard to case.
    assertEquals(passkeyAccount, aa.getSmartAddress(zero, PasskeyOptions("CRED-1")))
    assertEquals("pk-1", aa.getSmartAccountSync(zero, passkey)!!.passkeyPublicKey)
    assertEquals("cred-1", aa.getSmartAccountByAAAddressSync(passkeyAccount)!!.passkeyCredentialId)

    // Deleting by smart-account address has to clear the passkey row for both lookups below while
    // leaving the migrated row.
    aa.deleteSmartAccountByAAAddressSync(passkeyAccount)
    assertNull(aa.getSmartAccountByAAAddressSync(passkeyAccount))
    assertNull(aa.getSmartAccountSync(zero, passkey))
    assertEquals(oldAccount, ERC4337Utils.getSmartAddress(eoa))
  }
}
