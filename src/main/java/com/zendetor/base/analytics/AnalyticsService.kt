package com.zendetor.base.analytics

import com.blankj.utilcode.util.LogUtils
import com.zendetor.base.model.AnalyticsBody
import com.zendetor.base.model.UserInfo

/**
 * Records the SDK's usage events. They are written to the log; no analytics host is called.
 */
object AnalyticsService {
    private const val TAG = "Analytics"

    fun logWithParticle(action: AnalyticsAction) = LogUtils.d(TAG, action.value())

    fun logWithParticleAuthCore(action: AnalyticsAction, address: String, userInfo: UserInfo?) =
        LogUtils.d(TAG, action.value(), address, userInfo?.uuid)

    fun active(body: AnalyticsBody) = LogUtils.d(TAG, body)

    fun pageLoginButtonClick() = LogUtils.d(TAG, "page_login_button_click")

    fun pageLoginSuccessBack() = LogUtils.d(TAG, "page_login_success_back")

    fun pageSignSuccessBack() = LogUtils.d(TAG, "page_sign_success_back")
}
