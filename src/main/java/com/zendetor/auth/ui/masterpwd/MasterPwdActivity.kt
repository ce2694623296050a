/*
 * Opens the master-password flow as a dialog-style screen. It reads the operation type and two
 * flags from the launch intent, copies the flags into the companion fields, and then shows either
 * the restore sheet or the set sheet. The companion fields are shared across the process, so the
 * fragments read the current flags from there, and each new launch overwrites them.
 */
package com.zendetor.auth.ui.masterpwd

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.partice.theme.ParticleTheme
import com.zendetor.auth.R
import com.zendetor.auth.data.MasterPwdType
import com.zendetor.auth.databinding.AcActivityCommonDialogBinding
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.auth.ui.masterpwd.fragment.RestoreMasterPwdFragment
import com.zendetor.auth.ui.masterpwd.fragment.SetMasterPwdFragment

class MasterPwdActivity :
    BaseActivity<AcActivityCommonDialogBinding>(R.layout.ac_activity_common_dialog) {

    companion object {

        /**
         * Builds the launch intent. The extra keys here must match the ones onCreate reads back.
         */
        fun createIntent(
            context: Context,
            type: MasterPwdType,
            changePwd: Boolean = false,
            setPwdSkipStep1: Boolean = false
        ): Intent {
            val intent =
                Intent(context, MasterPwdActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("changePwd", changePwd)
            intent.putExtra("setPwdSkipStep1", setPwdSkipStep1)
            return intent
        }

        /**
         * Set from the intent in onCreate before any sheet is shown. RestoreMasterPwdFragment
         * reads it to choose its titles.
         */
        var changePwd = false

        var setPwdSkipStep1 = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The theme is applied before super.onCreate so it is in place when the views are
        // inflated.
        ParticleTheme.theme?.let {
            setTheme(it)
        }

        super.onCreate(savedInstanceState)


        changePwd = intent.getBooleanExtra("changePwd", false)
        setPwdSkipStep1 = intent.getBooleanExtra("setPwdSkipStep1", false)
        val type =
            intent.getSerializableExtra("type") as MasterPwdType
        // Runs only on first creation. After a recreation the fragment manager restores the sheet
        // already shown, so showing it again would stack a second one.
        if (savedInstanceState == null) when (type) {
            MasterPwdType.RecoverPwd -> {
                RestoreMasterPwdFragment().show(
                    supportFragmentManager,
                    "restoreMasterPwd"
                )
            }

            MasterPwdType.SetPwd -> {
                SetMasterPwdFragment.newInstance(setPwdSkipStep1).show(
                    supportFragmentManager,
                    "setMasterPwd"
                )
            }

            else -> {

            }
        }
    }

}
