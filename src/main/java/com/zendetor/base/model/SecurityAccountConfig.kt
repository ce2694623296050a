package com.zendetor.base.model

// prompt setting when user first sign master password or payment password
data class SecurityAccountConfig(
    /**
     * refer to [SecurityAccountConfigPromptSetting]
     *
     * Default value is [SecurityAccountConfigPromptSetting.ONCE]
     */
    val promptSettingWhenSign: Int = SecurityAccountConfigPromptSetting.ONCE.value,

    /**
     * refer to [SecurityAccountConfigPromptSetting]
     *
     * Default value is 0
     */
    val promptMasterPasswordSettingWhenLogin: Int = SecurityAccountConfigPromptSetting.NONE.value
)
