/*
 * Shows the login UI as a dialog fragment inside an activity that is started by an intent carrying
 * a "data" extra. onCreate applies the optional theme, sets the shared isStartup flag and shows
 * the fragment under the tag "login". onDestroy clears the flag again.
 */
package com.zendetor.auth.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.partice.theme.ParticleTheme
import com.zendetor.auth.R
import com.zendetor.auth.databinding.AcActivityCommonDialogBinding
import com.zendetor.auth.ui.base.activity.BaseActivity

internal class AuthCoreLoginActivity :
    BaseActivity<AcActivityCommonDialogBinding>(R.layout.ac_activity_common_dialog) {
    companion object {
        /**
         * This flag lives in the companion, so every instance shares it. If two instances overlap,
         * the first one destroyed resets it to false.
         */
        var isStartup = false
        fun createIntent(
            context: Context,
            data: String,
        ): Intent {
            return Intent(
                context,
                AuthCoreLoginActivity::class.java,
            ).apply {
                putExtra("data", data)
            }
        }
    }

    val viewModel by viewModels<AuthCoreLoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that views inflated during creation use
        // it.
        ParticleTheme.theme?.let { setTheme(it) }
        super.onCreate(savedInstanceState)
        isStartup = true
        // After a configuration change the fragment manager restores the dialog itself, so this
        // tag check stops a second copy from being shown.
        if (supportFragmentManager.findFragmentByTag("login") == null) {
            AuthCoreLoginFragment().show(supportFragmentManager, "login")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isStartup = false
    }
}
