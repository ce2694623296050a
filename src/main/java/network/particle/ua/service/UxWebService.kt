/*
 * Links a web binding flow to one stored callback. bindX saves the callback and opens
 * UxWebActivity. Then webClosed or setResultUri delivers a single outcome and clears the callback.
 * A second bindX before completion replaces the first callback, which this object then never
 * calls.
 */
package network.particle.ua.service

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.WebServiceCallback
import com.blankj.utilcode.util.LogUtils
import network.particle.ua.ui.UxWebActivity

object UxWebService {
    private var mWebCallback: WebServiceCallback<Any>? = null

    fun bindX(context: Context, url: String, callback: WebServiceCallback<BindXResp>) {
        // The unchecked cast lets one field hold the callback for any response type; success later
        // receives a BindXResp.
        mWebCallback = callback as WebServiceCallback<Any>
        context.startActivity(UxWebActivity.createIntent(context, url))
    }

    fun bindXWeb(
        context: Context,
        uri: Uri,
        launcherResult: ActivityResultLauncher<Intent>
    ) {
        openAuthUri(context, uri)
    }

    private fun openAuthUri(context: Context, uri: Uri) {
        LogUtils.d("openAuthUri: $uri")
        BrowserUtils.loadURI(context as AppCompatActivity, uri)
    }

    /**
     * Code 2100 is reported when the caller gives none; clearing the callback turns later calls
     * into no-ops.
     */
    fun webClosed(code: Int = 2100) {
        mWebCallback?.failure(ErrorInfo("canceled by user", code))
        mWebCallback = null
    }

    fun setResultUri(data: Uri?) {
        try {
            // Null data yields a response whose code and cfTurnstileResponse are both null.
            val code: String? = data?.getQueryParameter("code")
            val cfTurnstileResponse: String? = data?.getQueryParameter("cfTurnstileResponse")
            val resp = BindXResp(code, cfTurnstileResponse)
            mWebCallback?.success(resp)
            mWebCallback = null
        } catch (e: Exception) {
            e.printStackTrace()
            mWebCallback?.failure(
                ErrorInfo(
                    e.message ?: "an error occurred",
                    10000
                )
            )
            mWebCallback = null
        }
    }

}
