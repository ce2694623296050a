/*
 * Holds the settings for connecting by email as a ConnectConfig, with JSON field names fixed
 * through Gson's SerializedName.
 */
package auth.core.adapter

import com.alvalix.common.ConnectConfig
import com.google.gson.annotations.SerializedName
import com.zendetor.base.model.LoginPageConfig
import com.zendetor.base.model.LoginPrompt
import com.zendetor.base.model.SupportLoginType

/**
 * Every field has a default: empty email and code, every SupportLoginType value in declaration
 * order, and no prompt or page config.
 */
data class ConnectConfigEmail(
    @SerializedName("email")
    val email: String = "",
    @SerializedName("code")
    val code: String = "",
    @SerializedName("supportLoginTypes")
    val supportLoginTypes: List<SupportLoginType> = SupportLoginType.values().toList(),
    @SerializedName("prompt")
    val prompt: LoginPrompt? = null,
    @SerializedName("loginPageConfig")
    val loginPageConfig: LoginPageConfig? = null
) : ConnectConfig
