/*
 * Declares the Room queries that store, look up and delete smart-account rows, filtered by owner
 * address, provider name, chain id, version, credential rawId or account address. Every lookup
 * ends in limit 1, so when several rows match, only one of them is returned.
 */
package com.zendetor.erc4337.infrastructure.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zendetor.erc4337.infrastructure.db.table.SmartAccountInfoTable

@Dao
internal interface SmartAccountInfoDao {

    /**
     * REPLACE overwrites a row that has the same primary key instead of failing on it.
     */
    @Insert(
        onConflict = OnConflictStrategy.REPLACE
    )
    fun addSmartAccountInfo(wallet: SmartAccountInfoTable)

    /**
     * The same REPLACE rule applies to each item in the list.
     */
    @Insert(
        onConflict = OnConflictStrategy.REPLACE
    )
    fun addSmartAccountInfos(wallet: List<SmartAccountInfoTable>)

    /**
     * This matches on eoaAddress alone, so the returned row may belong to any chain, name or
     * version.
     */
    @Query("SELECT smartAccountAddress from smart_account_info where eoaAddress =:eoaAddress limit 1")
    fun getSmartAddress(eoaAddress: String): String

    @Query("SELECT smartAccountAddress from smart_account_info where rawId =:rawId and name =:apiName and chainId =:chainId and version =:version limit 1")
    fun getSmartAddressNewPasskey(rawId:String,apiName:String,chainId: Long,version: String): String

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT smartAccountAddress from smart_account_info where eoaAddress =:eoaAddress and name =:apiName and chainId =:chainId and version =:version  limit 1")
    fun getSmartAddressNew(eoaAddress:String,apiName:String,chainId: Long,version: String): String?

    @Query("SELECT * from smart_account_info where eoaAddress =:eoaAddress and name =:apiName and chainId =:chainId and version =:version limit 1")
    fun getSmartAccount(eoaAddress:String,apiName:String,chainId: Long,version: String): SmartAccountInfoTable

    /**
     * Works like getSmartAccount but adds rawId as one more filter.
     */
    @Query("SELECT * from smart_account_info where eoaAddress =:eoaAddress and name =:apiName and chainId =:chainId and version =:version and rawId =:rawId limit 1")
    fun getSmartAccountWithRawId(eoaAddress:String,apiName:String,chainId: Long,version: String,rawId:String): SmartAccountInfoTable

    @Query("SELECT * from smart_account_info where smartAccountAddress =:aaAddress and name =:apiName and chainId =:chainId and version =:version limit 1")
    fun getSmartAccountByAAAddress(aaAddress:String,apiName:String,chainId: Long,version: String): SmartAccountInfoTable

    /**
     * Deletes the rows with that address on every chain, name and version.
     */
    @Query("DELETE from smart_account_info where smartAccountAddress =:aaAddress")
    fun deleteByAAAddress(aaAddress:String)
}
