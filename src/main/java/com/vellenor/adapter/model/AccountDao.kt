/*
 * Stores AccountInfo records as one JSON string in the settings preference under accountKey. Each
 * call decodes the whole list again, and each write replaces the whole string. addAccount calls
 * delAccount first, so adding keeps an address at most once and puts the new entry last.
 */
package com.vellenor.adapter.model

import com.alvalix.common.model.Account
import com.alvalix.common.utils.PrefUtils
import com.blankj.utilcode.util.GsonUtils

object AccountDao {
    private const val accountKey = "accountKey"

    /**
     * A decoding exception or a null result yields an empty list, so a bad or absent stored value
     * reads as no accounts.
     */
    private fun getAccounts(): MutableList<AccountInfo> {
        try {
            GsonUtils.fromJson(PrefUtils.getSettingString(accountKey),AccountsInfo::class.java)?.let{
                return it.accounts
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return mutableListOf()
    }

    fun getAdapterAccount(): List<Account> {
        val accounts = getAccounts()
        return mutableListOf<Account>().apply {
            accounts.forEach {
                // Entries whose address is still empty are left out.
                if(it.address.isNotEmpty()){
                    add(Account(it.address))
                }
            }
        }
    }

    fun getAccount(publicKey: String): AccountInfo? {
        val accounts = getAccounts()
        accounts.forEach {
            // Matches on the address field, not on publicKey, and returns the first match.
            if(it.address == publicKey){
                return it
            }
        }
        return null
    }

    fun delAccount(address:String){
        val accounts = getAccounts().filter { it.address != address } as MutableList<AccountInfo>
        saveAccounts(AccountsInfo(accounts))
    }

    fun addAccount(accountInfo: AccountInfo){
        delAccount(accountInfo.address)
        val accounts = getAccounts()
        accounts.add(accountInfo)
        saveAccounts(AccountsInfo(accounts))
    }

    private fun saveAccounts(accounts: AccountsInfo) {
        val json = GsonUtils.toJson(accounts)
        PrefUtils.setSettingString(accountKey,json)
    }
}
