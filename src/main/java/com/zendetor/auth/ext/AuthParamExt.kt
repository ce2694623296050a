/*
 * Builds an AuthParam from the user's session token and mac key, the project identifiers held by
 * ParticleNetwork and this device's id.
 */
package com.zendetor.auth.ext

import com.zendetor.auth.data.UserData
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.DeviceUtils
import com.zendetor.mpc.data.AuthParam

/**
 * Missing project identifiers become empty strings through orEmpty; paymentToken defaults to null
 * and is passed through unchanged.
 */
fun AuthParam.Companion.from(userData: UserData, paymentToken: String? = null): AuthParam {
    return AuthParam(
        userData.token,
        ParticleNetwork.getProjectUUID().orEmpty(),
        ParticleNetwork.getProjectClientID().orEmpty(),
        ParticleNetwork.getProjectAppUUID().orEmpty(),
        "android_2.1.10.78",
        DeviceUtils.getDeviceId(),
        userData.macKey,
        paymentToken
    )
}
