/*
 * Creates, re-encrypts and decrypts a user's wallet key shares (p2 keys) under two layers of
 * encryption. The inner layer uses a local key derived from the master password, or from an empty
 * password, together with the user uuid. The outer layer uses a key derived from the plaintext of
 * a KMS data key. createWallet and setMasterPassword produce encrypted shares, confirm each one by
 * decrypting it again through doubleCheckMasterPassword, upload them, then update the WalletData
 * objects and persist them. Both local keys are cached in AuthCorePersist, and the loaders return
 * a cached key before deriving a new one.
 */
package com.zendetor.auth

import com.zendetor.auth.api.ParticleApi
import com.zendetor.auth.data.UpdateWallet
import com.zendetor.auth.data.UserData
import com.zendetor.auth.data.WalletData
import com.zendetor.auth.data.WalletEncryptedType
import com.zendetor.auth.data.WalletOriginal
import com.zendetor.auth.data.req.UpdateUserWalletsReq
import com.zendetor.auth.ext.from
import com.zendetor.auth.ext.getPublicAddress
import com.zendetor.auth.kms.KMSManager
import com.zendetor.auth.persist.AuthCorePersist
import com.zendetor.auth.utils.Decompressor
import com.zendetor.base.utils.Base64Utils
import com.zendetor.mpc.Ecdsa
import com.zendetor.mpc.EdDsa
import com.zendetor.mpc.Helper
import com.zendetor.mpc.data.AuthParam

object WalletManager {

    /**
     * Returns true at once when the current chain wallet needs no creation. Otherwise it generates
     * a share, encrypts it and returns the upload result. The wallet fields are written and saved
     * even when the upload returns false.
     */
    suspend fun createWallet(userData: UserData): Boolean {
        val wallet = userData.currChainWallet
        if (wallet.needCreate().not()) {
            return true
        }

        val uuid = userData.uuid

        //localkey, 客户端产生
        val localKey = loadLocalKey(uuid)

        // The first wallet holding an encrypted KMS data key supplies it, so later wallets share
        // that key. A new data key is generated only when no wallet has one, and that path
        // requires a non-null cognitoResult.
        val kmsWallet = userData.wallets.firstOrNull { it.encryptedKmsDataKey.isNullOrEmpty().not() }
        var encryptedKmsDataKey: String? = kmsWallet?.encryptedKmsDataKey
        var encryptedType = WalletEncryptedType.DEFAULT_MASTER_PASSWORD.value

        //localKMSDataKey
        val localKMSDataKey: String
        if (encryptedKmsDataKey.isNullOrEmpty()) {
            val dataKey = KMSManager.generateDataKey(userData.cognitoResult!!)
            encryptedKmsDataKey = dataKey.ciphertextBlob
            localKMSDataKey = Helper.generateKey(dataKey.plaintext, uuid)
        } else {
            // The type stays DEFAULT_MASTER_PASSWORD unless the user has a master password and the
            // reused wallet is already MASTER_PASSWORD.
            if (userData.hasSetMasterPassword() && kmsWallet != null
                && kmsWallet.encryptedType == WalletEncryptedType.MASTER_PASSWORD.value
            ) {
                encryptedType = WalletEncryptedType.MASTER_PASSWORD.value
            }
            // A cached local KMS data key takes precedence over decrypting encryptedKmsDataKey.
            localKMSDataKey = loadLocalKMSDataKey(userData, encryptedKmsDataKey)
        }

        val walletOriginal = generateWallet(userData, wallet)

        //验证当前用户的masterpassword，第一次遍历是空密码
        val encryptedData = encryptP2Key(walletOriginal.p2Key, localKey, localKMSDataKey)

        // Without a master password, the check rebuilds the local key from an empty password.
        // Returning false skips both the upload and the local save.
        if (userData.hasSetMasterPassword().not()
            && doubleCheckMasterPassword(userData, "", encryptedKmsDataKey, encryptedData).not()
        ) {
            return false
        }

        val result = ParticleApi.updateUserWallets(uuid, UpdateUserWalletsReq(
            encryptedType = encryptedType,
            encryptedKmsDataKey = encryptedKmsDataKey,
            wallets = listOf(UpdateWallet(
                encryptedData,
                wallet.uuid,
                walletOriginal.publishAddress
            ))
        ))

        wallet.publicAddress = walletOriginal.publishAddress
        wallet.encryptedType = encryptedType
        wallet.encryptedKmsDataKey = encryptedKmsDataKey
        wallet.encryptedData = encryptedData
        AuthCorePersist.saveUserInfo(userData)

        return result
    }

    suspend fun setMasterPassword(userData: UserData, password: String): Boolean {
        val uuid = userData.uuid
        val main = userData.cognitoResult!!

        val cryptoKey = KMSManager.generateDataKey(main)
        val localKey = Helper.generateKey(password, uuid)
        val localKMSDataKey = Helper.generateKey(cryptoKey.plaintext, uuid)
        val encryptedKmsDataKey = cryptoKey.ciphertextBlob

        val walletList = ArrayList<UpdateWallet>()
        userData.wallets.forEach {
            if (it.needCreate().not()) {
                // encryptWallet decrypts with the currently cached keys, so it must run before the
                // new keys are saved at the end.
                val encryptData = encryptWallet(userData, it, localKey, localKMSDataKey)
                walletList.add(UpdateWallet(encryptData, it.uuid))
            } else {
                // Wallets that still need creation get a newly generated share and carry its
                // public address in the update.
                val walletOriginal = generateWallet(userData, it)
                val encryptedData = encryptP2Key(walletOriginal.p2Key, localKey, localKMSDataKey)
                walletList.add(UpdateWallet(encryptedData, it.uuid, walletOriginal.publishAddress))
            }
        }

        var result = true
        // With no wallets, nothing is checked or uploaded, but the flag and the new keys are still
        // saved and true is returned.
        if (walletList.isNotEmpty()) {
            walletList.forEach {
                //验证当前用户的masterpassword
                if (doubleCheckMasterPassword(userData, password, encryptedKmsDataKey, it.encryptedData).not()) {
                    return false
                }
            }

            result = ParticleApi.updateUserWallets(uuid, UpdateUserWalletsReq(
                encryptedType = WalletEncryptedType.MASTER_PASSWORD.value,
                encryptedKmsDataKey = encryptedKmsDataKey,
                wallets = walletList
            ))
            if (result.not()) {
                return false
            }
        }

        // Reached only after a successful upload. Entries are matched by uuid, and the address is
        // overwritten only for generated wallets, since re-encrypted ones carry no address.
        userData.securityAccount.hasSetMasterPassword = true
        walletList.forEach { uw ->
            userData.wallets.firstOrNull { it.uuid == uw.uuid }?.let {
                it.encryptedType = WalletEncryptedType.MASTER_PASSWORD.value
                it.encryptedKmsDataKey = encryptedKmsDataKey
                it.encryptedData = uw.encryptedData
                if (uw.publicAddress.isNullOrEmpty().not()) {
                    it.publicAddress = uw.publicAddress!!
                }
            }
        }
        AuthCorePersist.saveUserInfo(userData)
        // Saving last replaces the cached keys that loadLocalKey and loadLocalKMSDataKey would
        // otherwise keep returning.
        AuthCorePersist.saveLocalKey(localKey)
        AuthCorePersist.saveLocalKMSDataKey(localKMSDataKey)

        return result
    }

    /**
     * Either returns true or lets an exception from the wallet lookup or decryption propagate.
     * Both decryption results are discarded. Keys are saved only after both layers decrypt without
     * throwing.
     */
    suspend fun checkAndRecoverMasterPassword(userData: UserData, masterPassword: String): Boolean {
        val uuid = userData.uuid
        val localKey = Helper.generateKey(masterPassword, uuid)
        val wallet = userData.wallets.firstOrNull {
            it.needCreate().not() && it.encryptedType == WalletEncryptedType.MASTER_PASSWORD.value
        } ?: throw Exception("master password not set")

        // A missing key becomes an empty string, which is used only when no local KMS data key is
        // cached.
        val cryptoKeyCiphertextBlob = wallet.encryptedKmsDataKey ?: ""
        val localKMSDataKey = loadLocalKMSDataKey(userData, cryptoKeyCiphertextBlob)

        val encryptedData = wallet.encryptedData!!
        val encryptP1Key = Helper.decryptData(encryptedData, localKMSDataKey)
        Helper.decryptData(encryptP1Key, localKey)

        AuthCorePersist.saveLocalKey(localKey)
        AuthCorePersist.saveLocalKMSDataKey(localKMSDataKey)

        return true
    }

    /**
     * 用给定的 master password 和 KMS data key 尝试解密钱包数据，看看是否能成功
     */
    private suspend fun doubleCheckMasterPassword(
        userData: UserData,
        masterPassword: String,
        walletEncryptedKmsDataKey: String,
        walletEncryptedData: String
    ): Boolean {
        // Both keys are rebuilt from scratch, bypassing the cache. Any exception, including a null
        // cognitoResult, yields false.
        try {
            val uuid = userData.uuid

            val localKey = Helper.generateKey(masterPassword, uuid)

            val cryptoKeyCiphertextBlob = walletEncryptedKmsDataKey
            val plainText = KMSManager.decrypt(userData.cognitoResult!!, cryptoKeyCiphertextBlob)
            val localKMSDataKey = Helper.generateKey(plainText, uuid)

            val encryptedData = walletEncryptedData

            val encryptP1Key = Helper.decryptData(encryptedData, localKMSDataKey)
            Helper.decryptData(encryptP1Key, localKey)

            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    suspend fun decryptWallet(userData: UserData, wallet: WalletData): String {
        val uuid = userData.uuid
        // Non-KMS_AES wallets peel the outer layer with the local KMS data key, then the inner
        // layer with the local key.
        if (wallet.encryptedType != WalletEncryptedType.KMS_AES.value) {
            val localKey = loadLocalKey(uuid)

            val cryptoKeyCiphertextBlob = wallet.encryptedKmsDataKey ?: ""
            val localKMSDataKey = loadLocalKMSDataKey(userData, cryptoKeyCiphertextBlob)

            val encryptedData = wallet.encryptedData!!

            return decryptP2Key(encryptedData, localKey, localKMSDataKey)
        } else {
            // KMS_AES shares are stored directly as KMS ciphertext. For EVM wallets the plaintext
            // is Base64 of a compressed block, which is decoded and decompressed to UTF-8.
            var p2key = KMSManager.decrypt(userData.cognitoResult!!, wallet.encryptedData!!)
            if (wallet.isEvm) {
                p2key = Decompressor.decompressBlock(Base64Utils.decode(p2key)).toString(Charsets.UTF_8)
            }
            return p2key
        }
    }

    private fun decryptP2Key(p2KeyEncrypted: String, localKey: String, localKMSDataKey: String): String {
        // Reverses encryptP2Key: the outer KMS layer comes off first.
        val encryptP1Key = Helper.decryptData(p2KeyEncrypted, localKMSDataKey)
        return Helper.decryptData(encryptP1Key, localKey)
    }

    private suspend fun generateWallet(userData: UserData, wallet: WalletData): WalletOriginal {
        // Non-EVM wallets get an EdDsa share and EVM wallets an Ecdsa share. Each share's
        // serialized form becomes the p2 key.
        if (wallet.isEvm.not()) {
            val eddsa = EdDsa.gen("https://api.particle.network", AuthParam.from(userData))
            return WalletOriginal(eddsa.to(), eddsa.getPublicAddress())
        } else {
            val ecdsa = Ecdsa.gen("https://api.particle.network", AuthParam.from(userData))
            return WalletOriginal(ecdsa.to(), ecdsa.getPublicAddress())
        }
    }

    private suspend fun encryptWallet(userData: UserData, wallet: WalletData, localKey: String, localKMSDataKey: String): String {
        var p2key = decryptWallet(userData, wallet)
        if (wallet.isEvm) {
            // An EVM share is refreshed before re-encryption, so the stored share changes. Non-EVM
            // shares are re-encrypted unchanged.
            val ecdsa = refreshEcdsa(userData, p2key)
            p2key = ecdsa.to()
        }
        return encryptP2Key(p2key, localKey, localKMSDataKey)
    }

    private fun encryptP2Key(p2Key: String, localKey: String, localKMSDataKey: String): String {
        // The local key forms the inner layer and the local KMS data key the outer one.
        val encryptP1Key = Helper.encryptData(p2Key, localKey);
        return Helper.encryptData(encryptP1Key, localKMSDataKey);
    }

    private suspend fun loadLocalKMSDataKey(userData: UserData, encryptedKMSDataKey: String): String {
        // An empty cached value counts as absent.
        AuthCorePersist.getLocalKMSDataKey()?.let {
            if (it.isNotEmpty()) {
                return it
            }
        }

        val cryptoKeyPlaintext = KMSManager.decrypt(userData.cognitoResult!!, encryptedKMSDataKey)
        val localKMSDataKey = Helper.generateKey(cryptoKeyPlaintext, userData.uuid)
        AuthCorePersist.saveLocalKMSDataKey(localKMSDataKey)

        return localKMSDataKey
    }

    private fun loadLocalKey(uuid: String): String {
        val localKey = AuthCorePersist.getLocalKey()
        if (localKey.isNullOrEmpty().not()) {
            return localKey!!
        }

        // With a master password set, the local key cannot be rebuilt without it. Otherwise it is
        // derived from an empty password, matching doubleCheckMasterPassword with "", and then
        // cached.
        if (AuthCore.hasMasterPassword()) {
            throw Exception("Local Key not found")
        } else {
            val key = Helper.generateKey("", uuid)
            AuthCorePersist.saveLocalKey(key)
            return key
        }
    }

    private suspend fun refreshEcdsa(userData: UserData, p2Key: String): Ecdsa {
        // Rebuilds an Ecdsa from the serialized share and refreshes it with the user's auth
        // parameters.
        return Ecdsa.from(p2Key).refresh("https://api.particle.network", AuthParam.from(userData))
    }
}
