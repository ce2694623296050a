/*
 * Hosts the login sheet in an activity with no layout of its own, and exposes through isStartup
 * whether an instance is between onCreate and onDestroy.
 */
package com.zendetor.connectkit.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.partice.theme.ParticleTheme

class ConnectKitLoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before the sheet is shown so the dialog picks it up.
        ParticleTheme.theme?.let {
            setTheme(it)
        }
        isStartup = true
        // After recreation the fragment manager restores the sheet itself, so it is added only on
        // a fresh start.
        if (savedInstanceState == null) {
            ConnectKitLoginFragment().show(supportFragmentManager, "login")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isStartup = false
    }

    companion object {
        /**
         * Shared by all instances; any instance's onDestroy clears it.
         */
        var isStartup = false
        fun createIntent(context: Context): Intent {
            return Intent(context, ConnectKitLoginActivity::class.java)
        }
    }
}
