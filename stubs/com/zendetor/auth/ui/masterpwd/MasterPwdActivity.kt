package com.zendetor.auth.ui.masterpwd

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zendetor.auth.data.MasterPwdType

/**
 * Stands in for the master-password screen (src/main/java/.../ui/masterpwd/MasterPwdActivity.kt,
 * issue 6) while the screens are out of the build: only what MasterPwdService names, so that a
 * set / recover ends in the intent that starts it. Delete when issue 6 brings the screen in.
 */
class MasterPwdActivity : AppCompatActivity() {
    companion object {
        fun createIntent(context: Context, type: MasterPwdType, changePwd: Boolean = false, setPwdSkipStep1: Boolean = false): Intent =
            Intent(context, MasterPwdActivity::class.java).putExtra("type", type)
                .putExtra("changePwd", changePwd).putExtra("setPwdSkipStep1", setPwdSkipStep1)
    }
}
