/*
 * Picks which social login type to connect with, as a ConnectConfig.
 */
package auth.core.adapter

import com.alvalix.common.ConnectConfig
import com.google.gson.annotations.SerializedName
import com.zendetor.base.model.LoginPrompt
import com.zendetor.base.model.SocialLoginType

/**
 * loginType has no default, and prompt defaults to SelectAccount, though a null can still be
 * passed.
 */
data class ConnectConfigSocialLogin(
    @SerializedName("loginType")
    val loginType: SocialLoginType,
    @SerializedName("prompt")
    val prompt: LoginPrompt? = LoginPrompt.SelectAccount,
) : ConnectConfig
