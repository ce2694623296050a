package com.zendetor.auth.ui.sign

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zendetor.auth.data.SignedType

/**
 * Stands in for the sign screen (src/main/java/.../ui/sign/SignActivity.kt, issue 6) while the
 * screens are out of the build: only what SignService and ProcessUtils name, so that a signature
 * asked with the screen ends in the intent that starts it (blind signing runs without it). Delete
 * when issue 6 brings the screen in.
 */
class SignActivity : AppCompatActivity() {
    companion object {
        lateinit var type: SignedType
        var isStartup = false
        fun createIntent(context: Context, data: String, type: SignedType, messagePreHash: String? = null): Intent =
            Intent(context, SignActivity::class.java).putExtra("data", data).putExtra("type", type)
                .apply { if (messagePreHash != null) putExtra("dataPreHash", messagePreHash) }
    }
}
