/*
 * Keeps the signed-in user's record and two per-user key strings in local storage, choosing
 * between a plain preferences file and EncryptedSharedManager through isEncrypt, which is fixed to
 * true here. The user record is stored as JSON under one fixed name. The key strings are stored
 * under the current uuid joined to a constant name, so which user's keys are read or written
 * depends on uuid. uuid is loaded from the stored record at startup, set by saveUserInfo and
 * cleared by logout.
 */
package com.zendetor.auth.persist

import com.google.gson.reflect.TypeToken
import com.zendetor.auth.data.CognitoResult
import com.zendetor.auth.data.UserData
import com.zendetor.auth.security.EncryptedSharedManager
import com.alvalix.common.utils.PrefUtils
import com.zendetor.mpc.utils.JSON
import com.blankj.utilcode.util.SPUtils

object AuthCorePersist {
    private const val LocalKey = "LocalKey"
    private const val LocalKMSDataKey = "LocalKMSDataKey"
    private const val UserInfoKey = "userInfo"
    private val spUtils = SPUtils.getInstance("auth_core")
    private const val spFileName = "auth_core"

    //使用加密存储
    private val isEncrypt = true

    /**
     * Prefix for the per-user key names. While it is null, Kotlin's nullable string concatenation
     * turns uuid + LocalKey into "nullLocalKey".
     */
    private var uuid: String? = null

    /**
     * Reading the stored user here touches EncryptedSharedManager, so its initialize must have run
     * before this object is first used.
     */
    init {
        uuid = getUserData()?.uuid
    }

    fun getLocalKey(): String? {
        return if (!isEncrypt) {
            spUtils.getString(uuid + LocalKey)
        } else {
            EncryptedSharedManager.getString(uuid + LocalKey)
        }
    }


    fun getLocalKMSDataKey(): String? {
        return if (!isEncrypt) {
            spUtils.getString(uuid + LocalKMSDataKey)
        } else {
            EncryptedSharedManager.getString(uuid + LocalKMSDataKey)
        }
    }

    fun saveLocalKey(localKey: String) {
        if (!isEncrypt) {
            spUtils.put(uuid + LocalKey, localKey)
        } else {
            EncryptedSharedManager.putString(uuid + LocalKey, localKey)
        }
    }

    fun saveLocalKMSDataKey(localKMSDataKey: String) {
        if (!isEncrypt) {
            spUtils.put(uuid + LocalKMSDataKey, localKMSDataKey)
        } else {
            EncryptedSharedManager.putString(uuid + LocalKMSDataKey, localKMSDataKey)
        }
    }

    //清理本地Key缓存
    fun clearEncryptLocalKey() {
        if (!isEncrypt) {
            spUtils.remove(uuid + LocalKey)
            spUtils.remove(uuid + LocalKMSDataKey)
        } else {
            EncryptedSharedManager.remove(uuid + LocalKey)
            EncryptedSharedManager.remove(uuid + LocalKMSDataKey)
        }
    }

    fun saveUserInfo(userData: UserData) {
        // uuid is set before writing so that key calls made after this use the new user's prefix.
        this.uuid = userData.uuid
        if (!isEncrypt) {
            spUtils.put(UserInfoKey, JSON.toJson(userData))
        } else {
            EncryptedSharedManager.putString(UserInfoKey, JSON.toJson(userData))
        }
    }

    fun updateCognitoResult(result: CognitoResult) {
        // When no user record is stored, this does nothing and the result is dropped.
        getUserData()?.run {
            this.cognitoResult = result
            saveUserInfo(this)
        }

    }

    fun getUserData(): UserData? {
        var userInfoJson: String? = null

        if (!isEncrypt) {
            userInfoJson = spUtils.getString(UserInfoKey)
            if (!userInfoJson.isNullOrEmpty()) {
                return JSON.fromJson<UserData>(
                    userInfoJson, object : TypeToken<UserData>() {}.type
                )
            }
        } else {
            userInfoJson = EncryptedSharedManager.getString(UserInfoKey)
            if (!userInfoJson.isNullOrEmpty()) {
                return JSON.fromJson<UserData>(userInfoJson, object : TypeToken<UserData>() {}.type)
            }
        }
        return null
    }

    fun logout() {
        // Both key entries are removed while uuid still holds the user's prefix; they must be
        // removed before uuid is nulled, or the removals would target the "null"-prefixed names.
        spUtils.clear()
        EncryptedSharedManager.remove(UserInfoKey)
        EncryptedSharedManager.remove(uuid + LocalKMSDataKey)
        EncryptedSharedManager.remove(uuid + LocalKey)
        uuid = null
        PrefUtils.setSettingString("user_info", "")
    }

    /**
     * Returns the flag's previous value and then sets it to true, so only the very first call
     * returns false.
     */
    fun isShowBiometric(): Boolean {
        val value = spUtils.getBoolean("ac_isShowBiometric", false)
        spUtils.put("ac_isShowBiometric", true)
        return value
    }
}
