/*
 * Hands out the smart-account DAO from DBMananger's shared database, which is built on its first
 * access.
 */
package com.zendetor.erc4337.infrastructure

import com.zendetor.erc4337.infrastructure.db.DBMananger
import com.zendetor.erc4337.infrastructure.db.dao.SmartAccountInfoDao

internal object DBService {
    fun getSmartAccountInfoDao(): SmartAccountInfoDao = DBMananger.database.smartAccountInfoDao()
}
