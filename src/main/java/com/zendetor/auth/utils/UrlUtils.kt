/*
 * Builds a themed, localized web URI for account pages. Session and project details are serialized
 * to JSON, AES-encrypted with the caller's 32-character key, Base64-encoded and sent as a query
 * parameter. The page path goes into the fragment, and buildAccountSecurity and buildMasterPwdDesc
 * only choose that path.
 */
package com.zendetor.auth.utils

import android.net.Uri
import android.text.TextUtils
import com.zendetor.auth.persist.AuthCorePersist
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ThemeEnum
import com.zendetor.base.utils.DeviceUtils
import com.zendetor.base.utils.PNDeviceUtil
import com.zendetor.mpc.utils.JSON
import com.zendetor.mpc.utils.stringify
import com.blankj.utilcode.util.EncryptUtils

object UrlUtils {
    val pathSecurity = "/account/security"
    val pathMasterPwdDesc = "/account/master-password/description"

    fun buildPath(secretKey: String, path: String): Uri {
        val userData = AuthCorePersist.getUserData()
        // Throws IllegalArgumentException when no user is stored, and the key length check below
        // fails the same way.
        require(userData != null) { "wallet not connected" }

        require(secretKey.length == 32)
        // chain_name falls back to the chain info name when ParticleNetwork.chainName is empty.
        val map = mutableMapOf<String, Any?>(
            "project_uuid" to ParticleNetwork.getProjectUUID(),
            "project_client_key" to ParticleNetwork.getProjectClientID(),
            "project_app_uuid" to ParticleNetwork.getProjectAppUUID(),
            "sdk_version" to "android_2.1.10.78",
            "device_id" to DeviceUtils.getDeviceId(),
            "chain_name" to if (TextUtils.isEmpty(ParticleNetwork.chainName)) ParticleNetwork.getChainInfo().name else ParticleNetwork.chainName,
            "chain_id" to ParticleNetwork.getChainId(),
            "token" to userData.token,
        )
        val params = JSON.stringify(map)
        val encoded = EncryptUtils.encryptAES2Base64(
            params.toByteArray(),
            secretKey.toByteArray(),
            "AES/ECB/PKCS7PADDING",
            null
        )
        val encodedStr = String(encoded)
        val urlBuilder = Uri.parse("https://auth.particle.network").buildUpon()
        // The path is set as an already-encoded fragment, so buildAccountSecurity yields a URI
        // ending in #/account/security.
        urlBuilder.encodedFragment(path)
        urlBuilder.appendQueryParameter("params", encodedStr + secretKey)
        urlBuilder.appendQueryParameter("encoding", "base64")
        urlBuilder.appendQueryParameter(
            "theme_type", if (ParticleNetwork.appearence == ThemeEnum.SYSTEM) {
                // SYSTEM resolves to dark or light from the device night mode, and other themes
                // send their own value.
                if (PNDeviceUtil.isNightMode()) "dark" else "light"
            } else ParticleNetwork.appearence.value
        )
        // Throws NullPointerException if the language has no locale.
        urlBuilder.appendQueryParameter("language", ParticleNetwork.language.locale!!.toString())
        return urlBuilder.build()
    }

    fun buildAccountSecurity(secretKey: String) = buildPath(secretKey, pathSecurity)

    fun buildMasterPwdDesc(secretKey: String) = buildPath(secretKey, pathMasterPwdDesc)
}
