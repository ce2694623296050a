/*
 * Bottom sheet that explains passkey setup and runs a caller-supplied action when its continue
 * button is tapped, then dismisses itself. The action is held in the companion object and not in
 * the fragment instance.
 */
package com.zendetor.connectkit.ui.login.dialog

import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.ConnectKitFragmentSetupPasskeyTipsBinding
import com.zendetor.connectkit.ui.base.fragment.BaseBottomSheetDialogFragment
import com.zendetor.connectkit.utils.setSafeOnClickListener

class CkSetupPasskeyTipsFragment: BaseBottomSheetDialogFragment<ConnectKitFragmentSetupPasskeyTipsBinding>(R.layout.connect_kit_fragment_setup_passkey_tips) {

    companion object {
        /**
         * Kept static because a recreated fragment is built through the no-arg constructor and
         * would otherwise lose the lambda. Only one pending callback exists at a time, and each
         * newInstance call replaces it.
         */
        private var setupCallback: (() -> Unit)? = null
        fun newInstance(setupCallback: () -> Unit): CkSetupPasskeyTipsFragment {
            this.setupCallback = setupCallback
            return CkSetupPasskeyTipsFragment()
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.mcvContinueOrCreate.setSafeOnClickListener {
            // Runs the action before dismissing; if the callback was already cleared, the tap only
            // dismisses.
            setupCallback?.invoke()
            dismissAllowingStateLoss()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only on a real destroy, so a sheet rebuilt after rotation still finds its
        // callback.
        if (activity?.isChangingConfigurations != true) {
            setupCallback = null
        }
    }
}
