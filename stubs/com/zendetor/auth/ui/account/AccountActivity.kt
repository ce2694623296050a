package com.zendetor.auth.ui.account

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zendetor.base.data.WebOutput
import com.zendetor.base.data.WebServiceCallback

/**
 * Stands in for the account-and-security and Cloudflare pages (missing; issue 6 writes them in
 * src/main/java/.../ui/account) while the screens are out of the build: only the createIntent
 * that AuthCore calls, so that opening them ends in the intent that starts them. Delete when
 * issue 6 writes them.
 */
class AccountActivity : AppCompatActivity() {
    companion object {
        fun createIntent(context: Context, path: WebPath, callback: WebServiceCallback<WebOutput>?): Intent =
            Intent(context, AccountActivity::class.java).putExtra("path", path.name)
    }
}

/** See AccountActivity above. */
class CloudflareActivity : AppCompatActivity() {
    companion object {
        fun createIntent(context: Context, path: WebPath): Intent =
            Intent(context, CloudflareActivity::class.java).putExtra("path", path.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
