/*
 * Bottom sheet that offers two passkey paths: sign in with an existing passkey, or create a new
 * one. Both paths open a CkLoginStatusFragment with a passkey connect config. On success they pass
 * the account to ConnectKitCallbackManager and finish the host activity. Before creating a
 * passkey, PasskeyTipsDelegate decides whether the setup tips sheet comes first. Either way, the
 * flow ends in createPasskey.
 */
package com.zendetor.connectkit.ui.login.dialog

import com.alvalix.common.ConnectKitCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.zendetor.connectkit.ConnectKitCallbackManager
import com.zendetor.connectkit.ParticleConnectKit
import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.CkFmPasskeyListBinding
import com.zendetor.connectkit.ui.base.fragment.BaseBottomSheetDialogFragment
import com.zendetor.connectkit.utils.PasskeyTipsDelegate
import com.zendetor.connectkit.utils.setSafeOnClickListener
import com.zendetor.passkey.ConnectConfigCreate
import com.zendetor.passkey.ConnectConfigLogin
import java.text.SimpleDateFormat
import java.util.Date

class CkPasskeyListFragment : BaseBottomSheetDialogFragment<CkFmPasskeyListBinding>(R.layout.ck_fm_passkey_list){
    override fun initView() {
        super.initView()
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivBack.setSafeOnClickListener {
            this.dismissAllowingStateLoss()
        }

        // Existing-passkey path; ConnectConfigLogin is built from the host activity.
        binding.mcvIveGotAccount.setSafeOnClickListener {
            CkLoginStatusFragment.newInstance("Passkey", ConnectConfigLogin(requireActivity()), object : ConnectKitCallback{
                override fun onConnected(walletName: String, account: Account) {
                    ConnectKitCallbackManager.onConnected(walletName, account)
                    // Finishing the activity closes the whole connect flow, not just this sheet,
                    // once the result has been forwarded.
                    requireActivity().finish()
                }

                override fun onError(error: ConnectError) {

                }

            }).show(childFragmentManager, "login")
        }
        binding.mcvContinueOrCreate.setSafeOnClickListener {
            // When tips are shown, creation starts only from the tips sheet's own button, through
            // the callback passed to newInstance.
            PasskeyTipsDelegate.showTips { isShow ->
                if (isShow) {
                    CkSetupPasskeyTipsFragment.newInstance{
                        createPasskey()
                    }.show(childFragmentManager, "tips")
                } else {
                    createPasskey()
                }
            }
        }
    }

    private fun createPasskey() {
        // Uses the configured passkey name, falling back to the literal default when the config or
        // its name is null.
        val passkeyName = ParticleConnectKit.config?.passKeyName ?: "Particle Smart Wallet"
        // The new passkey's label is the name, a space and today's date in yyyy/MM/dd form, so
        // creating one each day gives distinct labels.
        CkLoginStatusFragment.newInstance("Passkey", ConnectConfigCreate(requireActivity(), "${passkeyName} ${SimpleDateFormat("yyyy/MM/dd").format(
            Date()
        )}"), object : ConnectKitCallback{
            override fun onConnected(walletName: String, account: Account) {
                ConnectKitCallbackManager.onConnected(walletName, account)
                requireActivity().finish()
            }
            override fun onError(error: ConnectError) {
            }
        }).show(childFragmentManager, "create")
    }
}
