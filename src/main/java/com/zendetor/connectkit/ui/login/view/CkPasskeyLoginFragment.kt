/*
 * Shows the passkey login screen and sends its two buttons either to signing in with an existing
 * passkey or to creating a new one. Both initView and the continue/create click read the
 * isCollapsePasskey flag from the global ConnectKit config. Signing in and creating both open
 * CkLoginStatusFragment as a child dialog. On success its callback passes the wallet name and
 * account to ConnectKitCallbackManager and then finishes the host activity.
 */
package com.zendetor.connectkit.ui.login.view

import androidx.core.view.isVisible
import com.alvalix.common.ConnectKitCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.zendetor.connectkit.ConnectKitCallbackManager
import com.zendetor.connectkit.ParticleConnectKit
import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.CkFmPasskeyLoginBinding
import com.zendetor.connectkit.ui.base.fragment.BaseFragment
import com.zendetor.connectkit.ui.login.dialog.CkLoginStatusFragment
import com.zendetor.connectkit.ui.login.dialog.CkPasskeyListFragment
import com.zendetor.connectkit.ui.login.dialog.CkSetupPasskeyTipsFragment
import com.zendetor.connectkit.utils.PasskeyTipsDelegate
import com.zendetor.connectkit.utils.setSafeOnClickListener
import com.zendetor.passkey.ConnectConfigCreate
import com.zendetor.passkey.ConnectConfigLogin

import java.text.SimpleDateFormat
import java.util.Date

class CkPasskeyLoginFragment : BaseFragment<CkFmPasskeyLoginBinding>(R.layout.ck_fm_passkey_login) {
    override fun initView() {
        super.initView()

        // The !! throws if ParticleConnectKit.config is null, so the kit must be configured before
        // this view is built.
        val config = ParticleConnectKit.config!!
        // When collapsed, the existing-account card is hidden and one "continue" button serves
        // both cases.
        if (config.additionalLayoutOptions.isCollapsePasskey) {
            binding.mcvIveGotAccount.isVisible = false
            binding.tvContinueOrCreate.text = getString(R.string.ck_continue_with_a_smart_wallet)
        } else {
            binding.tvContinueOrCreate.text = getString(R.string.ck_create_a_smart_wallet)
            binding.mcvIveGotAccount.isVisible = true
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.mcvIveGotAccount.setSafeOnClickListener {
            CkLoginStatusFragment.newInstance(
                "Passkey", ConnectConfigLogin(requireActivity()), object : ConnectKitCallback {
                    override fun onConnected(walletName: String, account: Account) {
                        ConnectKitCallbackManager.onConnected(walletName, account)
                        // The result is forwarded before the activity finishes, so listeners get
                        // it before the login flow closes.
                        requireActivity().finish()
                    }

                    override fun onError(error: ConnectError) {
                    }

                }
            ).show(childFragmentManager, "login")
        }

        binding.mcvContinueOrCreate.setSafeOnClickListener {

            // The flag is read again at click time instead of reusing the value from initView.
            val config = ParticleConnectKit.config!!
            if (!config.additionalLayoutOptions.isCollapsePasskey) {
                // showTips reports a boolean. If it is true, the setup tips dialog opens with
                // createPasskey as its follow-up; if false, the passkey is created right away.
                PasskeyTipsDelegate.showTips {
                    if (it) {
                        CkSetupPasskeyTipsFragment.newInstance { createPasskey() }
                            .show(childFragmentManager, "tips")
                    } else {
                        createPasskey()
                    }
                }
            } else {
                CkPasskeyListFragment().show(childFragmentManager, "create")
            }
        }
    }

    private fun createPasskey() {
        // create passkey
        val passkeyName = "${
            ParticleConnectKit.config?.passKeyName ?: "Particle Smart Wallet"
        } ${SimpleDateFormat("yyyy/MM/dd").format(Date())}"

        CkLoginStatusFragment.newInstance(
            "Passkey", ConnectConfigCreate(requireActivity(), passkeyName), object : ConnectKitCallback {
                override fun onConnected(walletName: String, account: Account) {
                    ConnectKitCallbackManager.onConnected(walletName, account)
                    requireActivity().finish()
                }

                override fun onError(error: ConnectError) {
                }

            }
        ).show(childFragmentManager, "create")
    }

}
