/*
 * Keeps an ERC-4337 on/off flag in a named preferences file and resolves smart account records for
 * EOA addresses, either from the local database or from the AA service's RPC. Cached records are
 * keyed by EOA, provider apiName, chain id, version and passkey credential id. RPC results are
 * always written back through saveSmartAccountInfos. That method expands each returned account
 * into one row per supported chain of every matching provider, so later synchronous lookups on any
 * of those chains can hit the cache.
 */
package com.zendetor.erc4337.utils

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.PasskeyOptions
import com.zendetor.base.iaa.IAAProvider
import com.zendetor.base.model.JsonRpcResponse
import com.zendetor.base.model.SmartAccountInfo
import com.zendetor.erc4337.infrastructure.DBService
import com.zendetor.erc4337.infrastructure.db.table.SmartAccountInfoTable

import com.blankj.utilcode.util.SPUtils

object ERC4337Utils {

    /**
     * Preferences file shared by enable4337, disable4337 and is4337Enabled through getSPUtils.
     */
    private val SP_ERC4337 = "sp_auth_erc4337"

    fun enable4337() {
        getSPUtils().put(Constants.KEY_ENABLE4337, true)
    }

    fun disable4337() {
        getSPUtils().put(Constants.KEY_ENABLE4337, false)
    }

    /**
     * Reads false when the flag was never written.
     */
    fun is4337Enabled(): Boolean {
        return getSPUtils().getBoolean(Constants.KEY_ENABLE4337, false)
    }


    /**
     * Checks the cache first unless isRpc is true, using the current provider and chain. The
     * return inside the inline let blocks leaves this function with the cached row. On a miss it
     * queries the RPC and saves the first result.
     */
    suspend fun getSmartAccount(
        eoaAddress: String,
        isRpc: Boolean = false,
        passKeyOptions: PasskeyOptions? = null
    ): SmartAccountInfo? {
        if (!isRpc) {
            ParticleNetwork.getAAService().iAAProvider.apiName.let { apiName ->
                ParticleNetwork.getAAService().iAAProvider.version.let { version ->
                    DBService.getSmartAccountInfoDao()
                        .getSmartAccountWithRawId(
                            eoaAddress = eoaAddress,
                            apiName = apiName,
                            chainId = ParticleNetwork.getChainId(),
                            version = version,
                            rawId = passKeyOptions?.credentialId ?: ""
                        )?.let { table ->
                            return table
                        }
                }
            }
        }
        // The RPC call asks for this single address only.
        val jsonRpcResponse: JsonRpcResponse<List<SmartAccountInfo>> =
            ParticleNetwork.getAAService()
                .rpcGetSmartAccount(listOf(eoaAddress), passkeyOptions = passKeyOptions)
        var res: SmartAccountInfo? = null
        // If the RPC fails, null is returned and nothing is written to the database.
        if (jsonRpcResponse.isSuccess) {
            (jsonRpcResponse.result as List<SmartAccountInfo>).get(0).let {
                res = it
                val response = listOf(it)
                // The saved result is wrapped in a list, so each registered provider whose apiName
                // equals its name gets a row per supported chain.
                saveSmartAccountInfos(response, passKeyOptions = passKeyOptions)
            }
        }
        return res
    }

    /**
     * Never reads the cache and always calls the RPC. Failure yields an empty list. Because no
     * provider list is passed on save, rows are built from all registered providers.
     */
    suspend fun getSmartAccounts(
        eosAddresses: List<String>,
        passkeyOptions: PasskeyOptions? = null
    ): List<SmartAccountInfo> {
        val jsonRpcResponse: JsonRpcResponse<List<SmartAccountInfo>> =
            ParticleNetwork.getAAService()
                .rpcGetSmartAccount(eosAddresses, passkeyOptions = passkeyOptions)
        if (!jsonRpcResponse.isSuccess) {
            return listOf()
        }
        (jsonRpcResponse.result as List<SmartAccountInfo>).let {
            saveSmartAccountInfos(it, passKeyOptions = passkeyOptions)
        }
        return jsonRpcResponse.result as List<SmartAccountInfo>
    }

    /**
     * Passes the explicit provider list to the RPC and to the save. Only those providers whose
     * apiName contains a returned account's name get rows.
     */
    suspend fun getAllProvidersSmartAccounts(
        eosAddresses: List<String>,
        iAAProviders: List<IAAProvider>,
        passkeyOptions: PasskeyOptions? = null
    ): List<SmartAccountInfo> {
        val jsonRpcResponse: JsonRpcResponse<List<SmartAccountInfo>> = ParticleNetwork.getAAService().rpcGetSmartAccount(
            eosAddresses,
            null,
            iAAProviders,
            passkeyOptions
        )
        if (!jsonRpcResponse.isSuccess) {
            return listOf()
        }
        (jsonRpcResponse.result as List<SmartAccountInfo>).let {
            saveSmartAccountInfos(it, iAAProviders, passkeyOptions)
        }
        return jsonRpcResponse.result as List<SmartAccountInfo>
    }

    /**
     * Reads the database only and never calls the RPC. The key comes from the current provider and
     * the current chain.
     */
    fun getSmartAccountSync(
        eoaAddress: String,
        passKeyOptions: PasskeyOptions? = null
    ): SmartAccountInfo? {
        return DBService.getSmartAccountInfoDao().getSmartAccountWithRawId(
            eoaAddress = eoaAddress,
            apiName = ParticleNetwork.getAAService().iAAProvider.apiName,
            chainId = ParticleNetwork.getChainId(),
            version = ParticleNetwork.getAAService().iAAProvider.version,
            rawId = passKeyOptions?.credentialId ?: ""
        )
    }

    /**
     * Looks up by AA address, scoped to the current provider's apiName and version and the current
     * chain.
     */
    fun getSmartAccountByAAAddressSync(
        aaAddress: String
    ): SmartAccountInfo? {
        return DBService.getSmartAccountInfoDao().getSmartAccountByAAAddress(
            aaAddress = aaAddress,
            apiName = ParticleNetwork.getAAService().iAAProvider.apiName,
            chainId = ParticleNetwork.getChainId(),
            version = ParticleNetwork.getAAService().iAAProvider.version
        )
    }

    /**
     * Only the AA address is passed to the delete. No provider, chain or version is given.
     */
    fun deleteSmartAccountByAAAddressSync(
        aaAddress: String
    ) {
        DBService.getSmartAccountInfoDao().deleteByAAAddress(
            aaAddress = aaAddress,
        )
    }

    /**
     * Same database-only lookup as above, but the caller supplies apiName, chainId and version
     * instead of the current ones.
     */
    fun getSmartAccountSync(
        eoaAddress: String,
        apiName: String,
        chainId: Long,
        version: String,
        passKeyOptions: PasskeyOptions? = null
    ): SmartAccountInfo? {
        return DBService.getSmartAccountInfoDao().getSmartAccountWithRawId(
            eoaAddress = eoaAddress,
            apiName = apiName,
            chainId = chainId,
            version = version,
            rawId = passKeyOptions?.credentialId ?: ""
        )
    }

    /**
     * Keyed by EOA alone, with no provider, chain or version.
     */
    fun getSmartAddress(eoaAddress: String): String {
        return DBService.getSmartAccountInfoDao().getSmartAddress(eoaAddress = eoaAddress)
    }

    fun getSmartAddress(eoaAddress: String, apiName: String, chainId: Long, version: String): String? {
        return DBService.getSmartAccountInfoDao().getSmartAddressNew(eoaAddress = eoaAddress, apiName = apiName, chainId = chainId, version = version)
    }

    /**
     * Keyed by passkey credential id instead of EOA.
     */
    fun getSmartAddressPassKey(rawId: String, apiName: String, chainId: Long, version: String): String {
        return DBService.getSmartAccountInfoDao().getSmartAddressNewPasskey(rawId = rawId, apiName = apiName, chainId = chainId, version = version)
    }

    /**
     * Builds rows for every provider, then each of its supported chains, then each account whose
     * name equals the provider's apiName. For example, one account matching a provider that
     * supports chains 1 and 137 yields two rows. All rows are written in a single batch at the
     * end.
     */
    suspend fun saveSmartAccountInfos(
        smartAccountInfos: List<SmartAccountInfo>,
        iAAProviders: List<IAAProvider>? = null,
        passKeyOptions: PasskeyOptions? = null
    ) {
        val tmpTables = mutableListOf<SmartAccountInfoTable>()

        // Only keep given providers that match at least one returned account; otherwise use all registered providers
        val providers = if (iAAProviders != null) {
            // The filter uses substring containment, but rows are produced only on exact equality
            // with the account name (the check inside the innermost loop). A provider kept here
            // may therefore contribute nothing.
            iAAProviders.filter { provider ->
                smartAccountInfos.any { provider.apiName.contains(it.name) }
            }
        } else {
            // With no explicit list, every registered AA service's provider is used.
            ParticleNetwork.getRegisterAAServices().values.toList().map { it.iAAProvider }
        }

        providers.forEach { iAAProvider ->
            iAAProvider.getSupportedChainIds().forEach { chainId ->
                val cId = chainId.toLong()
                val apiName = iAAProvider.apiName
                smartAccountInfos.forEach { smartAccountInfo ->
                    if (apiName == smartAccountInfo.name) {
                        // Reads the cached row for this exact chain so that its isDeployed value
                        // can be kept when the RPC result is for a different chain.
                        val smartAccountSync =
                            ParticleNetwork.getAAService().getSmartAccountSync(smartAccountInfo.eoaAddress, apiName, cId, smartAccountInfo.version, passKeyOptions)
                        // Missing optional fields are stored as empty strings. Lookups that pass
                        // an empty credential id therefore match rows saved without a passkey.
                        val factoryAddress = smartAccountInfo.factoryAddress ?: ""
                        val fallBackHandlerAddress = smartAccountInfo.fallBackHandlerAddress ?: ""
                        val implementationAddress = smartAccountInfo.implementationAddress ?: ""
                        val passkeyPublicKey = smartAccountInfo.passkeyPublicKey ?: ""
                        val passkeyCredentialId = smartAccountInfo.passkeyCredentialId ?: ""

                        // isDeployed comes from the RPC only when the returned account's chain is
                        // both the current chain and cId. Otherwise it keeps the cached flag for cId,
                        // or false if no row exists.
                        val smartAccountInfoTable = SmartAccountInfoTable(
                            cId,
                            0L,
                            smartAccountInfo.entryPointAddress,
                            smartAccountInfo.eoaAddress,
                            factoryAddress,
                            fallBackHandlerAddress,
                            implementationAddress,
                            smartAccountInfo.index,
                            if (smartAccountInfo.chainId == ParticleNetwork.getChainId() && cId == smartAccountInfo.chainId)
                                smartAccountInfo.isDeployed
                            else
                                smartAccountSync?.isDeployed ?: false,
                            smartAccountInfo.owner,
                            smartAccountInfo.smartAccountAddress,
                            0L,
                            smartAccountInfo.version,
                            smartAccountInfo.name,
                            passkeyPublicKey,
                            passkeyCredentialId
                        )
                        // Rows are collected in memory rather than written one at a time.
                        tmpTables.add(smartAccountInfoTable)
                    }
                }
            }
        }
        // If no account name matched any provider, an empty list is passed.
        DBService.getSmartAccountInfoDao().addSmartAccountInfos(tmpTables)
    }

    /**
     * Returns the SPUtils instance bound to the named preferences file rather than the default
     * one.
     */
    private fun getSPUtils(): SPUtils {
        return SPUtils.getInstance(SP_ERC4337)
    }
}
