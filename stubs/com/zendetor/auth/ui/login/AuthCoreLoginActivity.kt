package com.zendetor.auth.ui.login

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Stands in for the login screen (src/main/java/.../ui/login/AuthCoreLoginActivity.kt, issue 6)
 * while the screens are out of the build: only what AuthCoreLoginService names, so that a login
 * through the screen ends in the intent that starts it. Delete when issue 6 brings the screen in.
 */
internal class AuthCoreLoginActivity : AppCompatActivity() {
    companion object {
        var isStartup = false
        fun createIntent(context: Context, data: String): Intent =
            Intent(context, AuthCoreLoginActivity::class.java).putExtra("data", data)
    }
}
