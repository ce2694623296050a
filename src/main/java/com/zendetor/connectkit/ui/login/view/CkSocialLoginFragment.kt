/*
 * Builds the social-login chooser. It reads the configured social providers and moves the most
 * recently used one to the front. With more than three providers and more than one connect option,
 * it shows them in a grid of up to five columns, where a fifth "more" slot opens the full social
 * list dialog. Otherwise it shows them in a spaced vertical list. Tapping a provider opens a login
 * status dialog that prompts for account selection. On connect, the result goes to the callback
 * manager and the hosting activity finishes.
 */
package com.zendetor.connectkit.ui.login.view

import android.os.SystemClock

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import auth.core.adapter.ConnectConfigSocialLogin

import com.chad.library.adapter.base.BaseQuickAdapter
import com.alvalix.common.ConnectKitCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.zendetor.base.model.LoginPrompt
import com.zendetor.base.model.SocialLoginType
import com.zendetor.base.model.SupportLoginType
import com.zendetor.connectkit.ConnectKitCallbackManager
import com.zendetor.connectkit.ParticleConnectKit
import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.CkFmSocialLoginBinding
import com.zendetor.connectkit.ui.base.fragment.BaseFragment
import com.zendetor.connectkit.ui.login.adapter.SupportLoginTypeAdapter
import com.zendetor.connectkit.ui.login.adapter.SupportLoginTypeItem
import com.zendetor.connectkit.ui.login.adapter.SupportLoginTypeVerticalAdapter
import com.zendetor.connectkit.ui.login.adapter.decoration.SpaceItemDecoration
import com.zendetor.connectkit.ui.login.dialog.CkLoginStatusFragment
import com.zendetor.connectkit.ui.login.dialog.CkSocialListFragment
import com.zendetor.connectkit.utils.getRecentSocial

import com.blankj.utilcode.util.LogUtils

class CkSocialLoginFragment : BaseFragment<CkFmSocialLoginBinding>(R.layout.ck_fm_social_login) {
    val supportLoginAdapter = SupportLoginTypeAdapter()
    val supportLoginVerticalAdapter = SupportLoginTypeVerticalAdapter()
    /**
     * Provider order after the recent-first sort. It stays empty when the config or its
     * socialProviders is null, which leaves both lists without items.
     */
    var supportAuthTypeValues: List<SupportLoginType> = emptyList()
    /**
     * Items are appended to this list in initSupportAuthTypeValues. Both adapters are filled from
     * it after a recent-first reorder.
     */
    val supportLoginTypeItemsPart = mutableListOf<SupportLoginTypeItem>()
    /**
     * Holds the elapsedRealtime value of the last accepted grid tap. Grid taps within 1000 ms of
     * it are dropped.
     */
    private var lastTimeClicked: Long = 0

    override fun initView() {
        super.initView()
        initSupportAuthTypeValues()
    }

    private fun initSupportAuthTypeValues() {

        //最近登录过的方式
        var recentSupportType: SupportLoginType? = null
        // valueOf throws when the stored name matches no SupportLoginType. recentSupportType then
        // stays null, so no item is marked as recent.
        try {
            recentSupportType = SupportLoginType.valueOf(getRecentSocial())
        } catch (e: Exception) {
            //ignore
        }

        // Sorting descending on a Boolean puts true first and keeps the order of the rest. For
        // example, [google, email, apple] with recent apple becomes [apple, google, email]. Each
        // name is then mapped with valueOf, which throws for an unknown name.
        ParticleConnectKit.config?.let {
            //找到最近登录过的放在第一个，
            it.socialProviders?.sortedByDescending { type ->
                recentSupportType?.name == type.name
            }?.map { it2 ->
                SupportLoginType.valueOf(it2.name)
            }?.let { values ->
                supportAuthTypeValues = values
            }
        }
        // This is true only when connectOptions has exactly one entry. A null config or null
        // options gives false, so the grid path stays possible.
        val singleSupportType =
            ParticleConnectKit.config?.connectOptions?.size == 1
        supportAuthTypeValues.forEachIndexed { index, s ->
            if (singleSupportType) {
                supportLoginTypeItemsPart.add(
                    SupportLoginTypeItem(
                        supportLoginType = s,
                        isRecentConnected = s == recentSupportType
                    )
                )
            } else {
                // With seven providers, indexes 0 to 3 become plain items and index 4 is flagged
                // as the "more" entry. Indexes 5 and 6 are left out. With exactly five providers,
                // index 4 stays a plain item.
                if (supportAuthTypeValues.size > 5 && index == 4) {
                    //当有超过5个元素的时候，第五个位置使用"更多"来代替
                    supportLoginTypeItemsPart.add(
                        SupportLoginTypeItem(
                            supportLoginType = s,
                            isExpanded = true,
                            isRecentConnected = s == recentSupportType
                        )
                    )
                } else {
                    if (index < 5) {
                        supportLoginTypeItemsPart.add(
                            SupportLoginTypeItem(
                                supportLoginType = s,
                                isRecentConnected = s == recentSupportType
                            )
                        )
                    }
                }
            }
        }
        // The column count is the smaller of the provider count and 5. For example, four providers
        // give four columns, and seven give five columns holding five items.
        if (supportAuthTypeValues.size > 3 && !singleSupportType) {
            binding.recyclerView.layoutManager = GridLayoutManager(
                requireContext(),
                //大于5用5个位置一排
                if (supportAuthTypeValues.size > 5) 5 else supportAuthTypeValues.size
            )
            //切换顺序 将【更多】的展示在最后
            val filteredList =
                supportLoginTypeItemsPart.filter { item -> item.isExpanded != null }  //isExpanded != null 表示更多 的默认值 null false true
            // Plain items are ordered recent-first, and the "more" entry is appended after them.
            // This keeps it in the last slot even if it was the recent one.
            val otherMap =
                supportLoginTypeItemsPart.filter { item -> item.isExpanded == null }
                    .sortedByDescending { item -> item.isRecentConnected }
            val sortedList = otherMap + filteredList
            supportLoginAdapter.setList(sortedList)
            binding.recyclerView.adapter = supportLoginAdapter
        } else {
            // The spacing decoration is added only on the vertical path; the grid path gets none.
            val itemSpacing =
                resources.getDimensionPixelSize(R.dimen.recycler_view_item_spacing)
            binding.recyclerView.addItemDecoration(SpaceItemDecoration(itemSpacing))
            supportLoginVerticalAdapter.setList(
                supportLoginTypeItemsPart.sortedByDescending { item -> item.isRecentConnected }
            )
            binding.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.recyclerView.adapter = supportLoginVerticalAdapter
        }
    }

    override fun setListeners() {
        super.setListeners()
        // Taps are debounced: a tap less than 1000 ms after the last accepted one returns early,
        // so repeated taps cannot stack login dialogs.
        supportLoginAdapter.setOnItemClickListener { adapter, view, position ->
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastTimeClicked < 1000) {
                return@setOnItemClickListener
            }
            lastTimeClicked = SystemClock.elapsedRealtime()
            horAdapterItemClick(position, adapter)
        }
        // Taps on the vertical list are not debounced.
        supportLoginVerticalAdapter.setOnItemClickListener { adapter, view, position ->
            LogUtils.d("onItemClick", position)
            val supportLoginTypeItem = adapter.getItem(position) as SupportLoginTypeItem
            val supportedLoginType = supportLoginTypeItem.supportLoginType
            // The login type is converted by enum name, and valueOf throws if no SocialLoginType
            // has that name.
            CkLoginStatusFragment.newInstance(
                walletType = "AuthCore",
                config = ConnectConfigSocialLogin(
                    loginType = SocialLoginType.valueOf(supportedLoginType.name),
                    prompt = LoginPrompt.SelectAccount
                ),
                callback = object :
                    ConnectKitCallback {
                    // Errors are ignored here, so the chooser stays open after a failed login.
                    override fun onError(error: ConnectError) {}
                    override fun onConnected(walletName: String, account: Account) {
                        ConnectKitCallbackManager.onConnected(walletName, account)
                        // The result is forwarded before the activity finishes.
                        requireActivity().finish()
                    }

                }).show(childFragmentManager, "login")
        }
    }

    /**
     * Handles a grid tap: a plain provider starts the social login, and the "more" entry opens the
     * full provider list.
     */
    private fun horAdapterItemClick(position: Int, adapter: BaseQuickAdapter<*, *>) {
        LogUtils.d("onItemClick", position)
        val supportLoginTypeItem = adapter.getItem(position) as SupportLoginTypeItem
        // A null isExpanded marks a plain provider. Only the "more" slot sets it to a non-null
        // value.
        if (supportLoginTypeItem.isExpanded == null) {
            val supportedLoginType = supportLoginTypeItem.supportLoginType
            CkLoginStatusFragment.newInstance(
                walletType = "AuthCore",
                config = ConnectConfigSocialLogin(
                    loginType = SocialLoginType.valueOf(supportedLoginType.name),
                    prompt = LoginPrompt.SelectAccount
                ),
                callback = object : ConnectKitCallback {
                    override fun onError(error: ConnectError) {}
                    override fun onConnected(walletName: String, account: Account) {
                        ConnectKitCallbackManager.onConnected(walletName, account)
                        requireActivity().finish()
                    }
                }).show(childFragmentManager, "login")
        } else {
            // Opens the dialog that lists every provider, including those left out of the
            // five-slot grid.
            CkSocialListFragment().show(childFragmentManager, "socialList")
        }
    }
}
