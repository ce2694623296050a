/*
 * Returns a device id stored in preferences under "device_id". On first use, or whenever the
 * stored value is empty, it makes a random UUID and persists it.
 */
package com.zendetor.base.utils

import com.alvalix.common.utils.PrefUtils
import java.util.UUID

object DeviceUtils {
    fun getDeviceId(): String {
        val deviceId = PrefUtils.getSettingString("device_id", "")
        if (deviceId.isNullOrEmpty()) {
            val uuid = UUID.randomUUID().toString()
            PrefUtils.setSettingString("device_id", uuid)
            return uuid
        }
        return deviceId
    }
}
