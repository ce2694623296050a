/*
 * Hosts the signing dialog. createIntent packs the data, a SignedType and an optional pre-hash
 * into an Intent. onCreate copies them into SignViewModel and the companion object, then shows
 * SignFragment. onDestroy clears isStartup again.
 */
package com.zendetor.auth.ui.sign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.partice.theme.ParticleTheme
import com.zendetor.auth.R
import com.zendetor.auth.data.SignedType
import com.zendetor.auth.databinding.AcActivityCommonDialogBinding
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.auth.ui.sign.fragment.SignFragment

class SignActivity : BaseActivity<AcActivityCommonDialogBinding>(R.layout.ac_activity_common_dialog) {
    companion object {

        /**
         * Process-wide copy of the current SignedType, assigned in onCreate; reading it before any
         * SignActivity has been created throws.
         */
        lateinit var type: SignedType

        var isStartup = false

        fun createIntent(context: Context, data: String, type: SignedType, messagePreHash: String? = null): Intent {
            val intent =  Intent(context, SignActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("type", type)
            if (messagePreHash != null) {
                intent.putExtra("dataPreHash", messagePreHash)
            }
            return intent
        }
    }

    val viewModel: SignViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {

        ParticleTheme.theme?.let { setTheme(it) }

        super.onCreate(savedInstanceState)
        isStartup = true
        type = intent.getSerializableExtra("type") as SignedType
        val data = intent.getStringExtra("data")!!
        val dataPreHash = intent.getStringExtra("dataPreHash")
        viewModel.data = data
        viewModel.dataPreHash = dataPreHash
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, so showing it again would add a second copy.
        if (savedInstanceState == null) SignFragment.create().show(supportFragmentManager, "sign")
    }

    override fun onDestroy() {
        super.onDestroy()
        isStartup = false
    }
}
