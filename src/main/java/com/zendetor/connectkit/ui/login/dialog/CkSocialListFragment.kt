/*
 * Bottom sheet that lists the social login providers from ParticleConnectKit.config, with the most
 * recently used one marked and moved to the top. Tapping passkey opens CkPasskeyListFragment.
 * Tapping any other provider opens CkLoginStatusFragment with a social login config. A successful
 * connection is passed to ConnectKitCallbackManager, and the activity is finished.
 */
package com.zendetor.connectkit.ui.login.dialog

import auth.core.adapter.ConnectConfigSocialLogin
import com.alvalix.common.ConnectKitCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.zendetor.base.model.LoginPrompt
import com.zendetor.base.model.SocialLoginType
import com.zendetor.base.model.SupportLoginType
import com.zendetor.connectkit.ConnectKitCallbackManager
import com.zendetor.connectkit.ParticleConnectKit
import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.CkFmWalletConnectListBinding
import com.zendetor.connectkit.ui.base.fragment.BaseBottomSheetDialogFragment
import com.zendetor.connectkit.ui.login.adapter.SupportLoginTypeItem
import com.zendetor.connectkit.ui.login.adapter.SupportLoginTypeVerticalAdapter
import com.zendetor.connectkit.ui.login.adapter.decoration.SpaceItemDecoration
import com.zendetor.connectkit.utils.getRecentSocial
import com.zendetor.connectkit.utils.setSafeOnClickListener

class CkSocialListFragment : BaseBottomSheetDialogFragment<CkFmWalletConnectListBinding>(R.layout.ck_fm_wallet_connect_list) {
    /**
     * Provider types from the config, in config order; stays empty when the config has no
     * socialProviders.
     */
    var supportAuthTypeValues: List<SupportLoginType> = listOf()
    val supportLoginTypeItemsPart = mutableListOf<SupportLoginTypeItem>()

    override fun initView() {
        super.initView()
        // The config must already be set; the !! throws if it is null.
        val config = ParticleConnectKit.config!!
        val adapter = SupportLoginTypeVerticalAdapter()
        val space = resources.getDimensionPixelSize(R.dimen.recycler_view_item_spacing)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(space))

        binding.recyclerView.adapter = adapter
        config.socialProviders?.run {
            // Maps by enum name; a provider whose name has no matching SupportLoginType makes
            // valueOf throw.
            supportAuthTypeValues = this.map {
                SupportLoginType.valueOf(it.name)
            }
        }


        var recentConnectSocialType: SupportLoginType? = null
        // An unknown or unmatched stored value raises an exception, which is swallowed, so no row
        // is marked recent.
        try {
            recentConnectSocialType = SupportLoginType.valueOf(getRecentSocial())
        } catch (_: Exception) {
        }
        // A type is marked recent only when it equals the stored value, so at most one row carries
        // the badge.
        supportAuthTypeValues.forEach {
            supportLoginTypeItemsPart.add(
                SupportLoginTypeItem(
                    it,
                    isRecentConnected = it == recentConnectSocialType
                )
            )
        }

        // The descending Boolean sort puts true first, and the sort is stable. For example,
        // [GOOGLE, APPLE, EMAIL] with APPLE recent becomes [APPLE, GOOGLE, EMAIL].
        adapter.setList(supportLoginTypeItemsPart.sortedByDescending {
            it.isRecentConnected
        })

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)

            // Passkey has its own two-option sheet and does not go straight to login.
            if (item.supportLoginType == SupportLoginType.PASSKEY) {
                val fragment = CkPasskeyListFragment()
                fragment.show(childFragmentManager, "create")
            } else {
                // Converts to SocialLoginType by enum name, so valueOf throws if the two enums
                // differ for this type. SelectAccount is passed as the login prompt.
                CkLoginStatusFragment.newInstance("AuthCore", ConnectConfigSocialLogin(SocialLoginType.valueOf(item.supportLoginType.name), LoginPrompt.SelectAccount), object : ConnectKitCallback{
                    override fun onConnected(walletName: String, account: Account) {
                        ConnectKitCallbackManager.onConnected(walletName, account)
                        requireActivity().finish()
                    }

                    override fun onError(error: ConnectError) {
                    }
                }).show(childFragmentManager, "login")
            }
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivBack.setSafeOnClickListener {
            this.dismissAllowingStateLoss()
        }
    }
}
