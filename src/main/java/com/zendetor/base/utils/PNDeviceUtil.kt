/*
 * Reports whether the application's current configuration is in night mode.
 */
package com.zendetor.base.utils

import android.content.res.Configuration
import com.blankj.utilcode.util.Utils

object PNDeviceUtil {
    fun isNightMode(): Boolean {
        // OR-ing YES and NO forms the night-mode bit mask, so an undefined mode gives false.
        return Utils.getApp()
            .resources.configuration.uiMode and (Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_NIGHT_NO) == Configuration.UI_MODE_NIGHT_YES
    }
}
