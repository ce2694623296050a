/*
 * Reads the login user record, stored as JSON under USER_INFO in PrefUtils settings, either as a
 * JSON string with the token and third-party fields removed or as a parsed SimpleUserInfo. Both
 * readers return null when nothing is stored or parsing fails, printing the stack trace instead of
 * throwing.
 */
package com.zendetor.base.utils

import com.alvalix.common.utils.PrefUtils
import com.zendetor.base.model.SimpleUserInfo
import com.blankj.utilcode.util.GsonUtils
import org.json.JSONObject

object UserRepo {

    const val USER_INFO = "user_info"
    const val LOGIN_OUTPUT = "login_output"


    /**
     * login user info, without token and third party user info
     */
    fun getLogUserInfo(): String? {
        var result: String? = null
        val userInfo = PrefUtils.getSettingString(USER_INFO, null)
        if (!userInfo.isNullOrEmpty()) {
            try {
                val jsonObject = JSONObject(userInfo)
                // optString gives "" for a missing key, so each remove runs only when the field
                // holds a non-empty value.
                val token = jsonObject.optString("token")
                if (token.isNotEmpty()) {
                    jsonObject.remove("token")
                }

                val thridUser = jsonObject.optString("thirdparty_user_info")
                if (thridUser.isNotEmpty()) {
                    jsonObject.remove("thirdparty_user_info")
                }

                result = jsonObject.toString()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }


    /**
     * login user info as SimpleUserInfo
     */
    fun getLogSimpleUserInfo(): SimpleUserInfo? {
        var info: SimpleUserInfo? = null
        val response = PrefUtils.getSettingString(USER_INFO, null)
        if (!response.isNullOrEmpty()) {
            try {
                // Gson fills SimpleUserInfo from the same stored JSON, including fields the other
                // reader strips.
                info = GsonUtils.fromJson(response, SimpleUserInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return info
    }
}
