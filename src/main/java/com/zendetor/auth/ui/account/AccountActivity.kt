package com.zendetor.auth.ui.account

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.blankj.utilcode.util.EncryptUtils
import com.zendetor.auth.R
import com.zendetor.auth.data.event.PaymentPwdChangedEvent
import com.zendetor.auth.databinding.AcActivityAccountBinding
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.auth.utils.UrlUtils
import com.zendetor.base.data.WebOutput
import com.zendetor.base.data.WebServiceCallback
import org.greenrobot.eventbus.EventBus
import java.util.UUID

/**
 * The account web pages (account and security, master-password description) in a WebView, with
 * the signed-in user's parameters encrypted into the URL (UrlUtils). Closing the page reports back
 * to the caller's callback and tells open screens the payment password may have changed.
 */
class AccountActivity : BaseActivity<AcActivityAccountBinding>(R.layout.ac_activity_account) {
    companion object {
        /** The callback of the page being opened; one page at a time. */
        private var callback: WebServiceCallback<WebOutput>? = null

        fun createIntent(context: Context, path: WebPath, callback: WebServiceCallback<WebOutput>?): Intent {
            this.callback = callback
            return Intent(context, AccountActivity::class.java).putExtra("path", path.name).apply {
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = WebPath.valueOf(intent.getStringExtra("path") ?: WebPath.Security.name)
        // A fresh 32-character key per page: the page reads it from the end of the params.
        val secretKey = EncryptUtils.encryptMD5ToString(UUID.randomUUID().toString()).lowercase()
        val url = when (path) {
            WebPath.Security -> UrlUtils.buildAccountSecurity(secretKey)
            WebPath.MasterPwdDesc -> UrlUtils.buildMasterPwdDesc(secretKey)
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                binding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        binding.webView.loadUrl(url.toString())
        binding.close.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            EventBus.getDefault().post(PaymentPwdChangedEvent())
            callback?.success(WebOutput())
            callback = null
        }
    }
}
