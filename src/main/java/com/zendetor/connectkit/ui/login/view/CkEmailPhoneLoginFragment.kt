/*
 * Hosts either the email or the phone login form in a child container and lets the user switch
 * between them. initView reads the configured connect options to pick the first form and hides the
 * switch row when only one method is listed. refreshLoginType swaps the child fragment and updates
 * the tip and link texts, and the switch link flips currConnectOption and calls it again.
 */
package com.zendetor.connectkit.ui.login.view

import android.view.View
import androidx.fragment.app.Fragment

import com.zendetor.connectkit.ConnectOption
import com.zendetor.connectkit.ParticleConnectKit
import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.CkFmEmailPhoneLoginBinding
import com.zendetor.connectkit.ui.base.fragment.BaseFragment
import com.zendetor.connectkit.utils.setSafeOnClickListener

class CkEmailPhoneLoginFragment :
    BaseFragment<CkFmEmailPhoneLoginBinding> (R.layout.ck_fm_email_phone_login) {
    /**
     * Set in initView before any read; refreshLoginType and the click handler both need it
     * initialised.
     */
    lateinit var currConnectOption: ConnectOption

    override fun initView() {
        super.initView()

        // ParticleConnectKit.config must be set before this view is built; the !! throws
        // otherwise.
        val connectOptions = ParticleConnectKit.config!!.connectOptions
        val containEmail = connectOptions.indexOf(ConnectOption.EMAIL)
        val containPhone = connectOptions.indexOf(ConnectOption.PHONE)

        // If only EMAIL is listed, containPhone is -1 and the form is EMAIL. If neither is listed,
        // the second assignment overrides the first and EMAIL is used.
        if (containEmail == -1 || containPhone == -1) { // no phone or no email, no need to show switch layout
            if (containEmail == -1) currConnectOption = ConnectOption.PHONE
            if (containPhone == -1) currConnectOption = ConnectOption.EMAIL
            hideSwitchLayout()
        } else {
            // The earlier entry wins: [PHONE, EMAIL] gives email index 1 and phone index 0, so
            // PHONE.
            currConnectOption = if (containEmail < containPhone) ConnectOption.EMAIL else ConnectOption.PHONE
        }

        refreshLoginType()
    }

    private fun refreshLoginType() {
        // The tip and link texts name the other method, the one the switch link moves to.
        if (currConnectOption == ConnectOption.EMAIL) {
            addFragmentContainer(CkEmailLoginFragment())
            binding.tvTips.text = getString(R.string.ck_prefer_phone)
            binding.tvUseLoginType.text = getString(R.string.ck_use_phone)
        } else {
            addFragmentContainer(CkPhoneLoginFragment())
            binding.tvTips.text = getString(R.string.ck_prefer_email)
            binding.tvUseLoginType.text = getString(R.string.ck_use_email)
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.tvUseLoginType.setSafeOnClickListener {
            currConnectOption = if (currConnectOption == ConnectOption.EMAIL) {
                ConnectOption.PHONE
            } else {
                ConnectOption.EMAIL
            }
            refreshLoginType()
        }
    }

    private fun hideSwitchLayout() {
        binding.rlLoginTypeSwitch.visibility = View.GONE
    }

    private fun addFragmentContainer(fragment: Fragment) {
        // replace drops whichever form is in the container, so each switch builds a new fragment
        // and typed input is not kept; commit applies the change asynchronously.
        childFragmentManager
            .beginTransaction()
            .replace(binding.llPhoneEmailContainer.id, fragment)
            .commit()
    }
}
