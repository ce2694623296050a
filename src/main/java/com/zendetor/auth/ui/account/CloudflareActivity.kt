package com.zendetor.auth.ui.account

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zendetor.auth.AuthCore
import com.zendetor.auth.R
import com.zendetor.auth.databinding.AcActivityCloudflareBinding
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo

/**
 * The Cloudflare Turnstile check before a code is sent by SMS: the auth web page runs the
 * challenge in a WebView and then navigates to a URL carrying `cfTurnstileResponse`; that token
 * goes to AuthCore.sendCode. Leaving without one fails the send with the user-cancel error.
 */
class CloudflareActivity : BaseActivity<AcActivityCloudflareBinding>(R.layout.ac_activity_cloudflare) {
    companion object {
        const val TOKEN_PARAM = "cfTurnstileResponse"

        fun createIntent(context: Context, path: WebPath): Intent =
            Intent(context, CloudflareActivity::class.java).putExtra("path", path.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private var answered = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lottieLoading.setAnimation(
            if (ParticleNetwork.isDarkMode()) com.zendetor.base.R.raw.loading_dark else com.zendetor.base.R.raw.loading_light
        )
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                onUrl(request.url)

            override fun onPageFinished(view: WebView, url: String?) {
                binding.lottieLoading.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            }
        }
        val url = Uri.parse("https://auth.particle.network").buildUpon()
            .encodedFragment("/cloudflare")
            .appendQueryParameter("path", intent.getStringExtra("path"))
            .appendQueryParameter("theme_type", if (ParticleNetwork.isDarkMode()) "dark" else "light")
            .build()
        binding.webView.loadUrl(url.toString())
    }

    /** A URL with the Turnstile token sends the code with it and closes the page. */
    private fun onUrl(url: Uri): Boolean {
        val token = url.getQueryParameter(TOKEN_PARAM) ?: return false
        answered = true
        AuthCore.sendCode(token)
        finish()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!answered && isFinishing) {
            answered = true
            AuthCore.sendCodeFailed(ErrorInfo.userCancelError)
        }
    }
}
