/*
 * Stores the settings of one login request as shared singleton state, then starts the login
 * activity in a new task with a fade animation. Each call to login overwrites the callback, login
 * type, account, allowed types, prompt and page config from any earlier request. The login screens
 * read these values from this object rather than from the intent. After a login,
 * logWithParticleAuthCore saves the user info as JSON in preferences and sends the chain's address
 * to analytics.
 */
package com.zendetor.auth.ui.login

import android.content.Intent
import androidx.appcompat.R
import androidx.core.app.ActivityOptionsCompat
import com.zendetor.auth.AuthCore
import com.zendetor.auth.data.AuthCoreServiceCallback
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.analytics.AnalyticsAction
import com.zendetor.base.analytics.AnalyticsService
import com.zendetor.base.model.LoginPageConfig
import com.zendetor.base.model.LoginPrompt
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.SupportLoginType
import com.zendetor.base.model.UserInfo
import com.alvalix.common.utils.PrefUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

object AuthCoreLoginService {
    /**
     * The callback is typed Any so that one field can hold callbacks with different result types;
     * login casts its UserInfo callback into it.
     */
    var mCallback: AuthCoreServiceCallback<Any>? = null
        private set

    var loginType: LoginType = LoginType.EMAIL
        private set

    var supportAuthTypeValues: List<SupportLoginType> = SupportLoginType.values().asList()
        private set

    var account = ""
        private set

    fun getLoginPrompt() = loginPrompt

    fun getLoginPageConfig() = loginPageConfig

    private var loginPrompt: LoginPrompt? = null

    private var loginPageConfig: LoginPageConfig? = null

    fun logWithParticleAuthCore(userInfo: UserInfo) {
        PrefUtils.setSettingString("user_info", GsonUtils.toJson(userInfo))
        // The address comes from the EVM side of AuthCore when the current chain is EVM, and from
        // the Solana side otherwise.
        val address = if (ParticleNetwork.getChainInfo().isEvmChain) {
            AuthCore.evm.getAddress()
        } else {
            AuthCore.solana.getAddress()
        }
        LogUtils.d("onConnected address:$address")

        // This throws NullPointerException if the chosen side returns no address.
        AnalyticsService.logWithParticleAuthCore(AnalyticsAction.LOGIN, address!!, userInfo)
    }

    fun login(
        loginType: LoginType = LoginType.EMAIL,
        account: String = "",
        supportLoginTypes: List<SupportLoginType> = SupportLoginType.values().asList(),
        prompt: LoginPrompt? = null,
        loginPageConfig: LoginPageConfig? = null,
        loginCallback: AuthCoreServiceCallback<UserInfo>,
    ) {
        // Because of type erasure, the runtime does not check this cast.
        @Suppress("UNCHECKED_CAST")
        this.mCallback = loginCallback as AuthCoreServiceCallback<Any>

        this.loginType = loginType
        this.account = account
        this.supportAuthTypeValues = supportLoginTypes
        this.loginPrompt = prompt
        this.loginPageConfig = loginPageConfig

        val context = ParticleNetwork.context
        // The data extra is empty because the request details travel through this object's fields.
        val intent = AuthCoreLoginActivity.createIntent(context, "")
        // This flag is required when the context is not an Activity, for example an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // 启动 Activity，设置淡入效果
        context.startActivity(
            intent,
            ActivityOptionsCompat.makeCustomAnimation(
                ParticleNetwork.context,
                R.anim.abc_fade_in,
                R.anim.abc_fade_out,
            ).toBundle(),
        )
    }
}
