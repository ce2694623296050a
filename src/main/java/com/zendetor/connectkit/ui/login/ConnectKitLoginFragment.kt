/*
 * Login bottom sheet that reads the global ParticleConnectKit config and stacks one child fragment
 * per login section in a vertical list, in the order the config yields them. Each section gets its
 * own generated container view and is added through the child fragment manager. The logo is
 * decoded from a data URI or loaded by Coil from any other value. When the sheet is dismissed
 * other than by a configuration change, ConnectKitCallbackManager gets the result: the stored
 * error, or a user-cancel error if no success was recorded. The hosting activity is then finished.
 */
package com.zendetor.connectkit.ui.login

import android.content.DialogInterface
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import coil.ImageLoader
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.alvalix.common.model.ConnectError
import com.zendetor.base.data.ErrorInfo
import com.zendetor.connectkit.ConnectKitCallbackManager
import com.zendetor.connectkit.ConnectKitConfig
import com.zendetor.connectkit.ParticleConnectKit
import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.ConnectKitFragmentLoginBinding
import com.zendetor.connectkit.ui.base.fragment.BaseBottomSheetDialogFragment
import com.zendetor.connectkit.ui.login.view.CkEmailLoginFragment
import com.zendetor.connectkit.ui.login.view.CkEmailPhoneLoginFragment
import com.zendetor.connectkit.ui.login.view.CkORFragment
import com.zendetor.connectkit.ui.login.view.CkPasskeyLoginFragment
import com.zendetor.connectkit.ui.login.view.CkPhoneLoginFragment
import com.zendetor.connectkit.ui.login.view.CkSocialLoginFragment
import com.zendetor.connectkit.ui.login.view.CkWalletConnectFragment
import com.zendetor.connectkit.utils.DrawableConnectOption
import com.zendetor.connectkit.utils.getDrawableConnectOption

import com.blankj.utilcode.util.LogUtils

class ConnectKitLoginFragment : BaseBottomSheetDialogFragment<ConnectKitFragmentLoginBinding>(
    R.layout.connect_kit_fragment_login
) {
    /**
     * Assigned in initView; reading it before then throws.
     */
    lateinit var connectConfig: ConnectKitConfig
    override fun initView() {
        super.initView()
        // Requires that ParticleConnectKit.config was set before the sheet is shown.
        connectConfig = ParticleConnectKit.config!!
        // Sections restored after recreation point at containers that no longer exist, so they are
        // dropped before the sections are built again.
        val restoredSections = childFragmentManager.fragments
        if (restoredSections.isNotEmpty()) {
            val transaction = childFragmentManager.beginTransaction()
            restoredSections.forEach { transaction.remove(it) }
            // Synchronous, so the removal completes before the new sections are added in this same
            // pass.
            transaction.commitNow()
        }
        // Combined options add two sections in the order named; for example, SOCIAL_EMAILPHONE
        // puts social above email-phone. Options not listed add nothing.
        for (option in connectConfig.getDrawableConnectOption()) {
            when (option) {
                DrawableConnectOption.EMAILPHONE -> addEmailPhoneLogin()
                DrawableConnectOption.EMAIL -> addEmailLogin()
                DrawableConnectOption.PHONE -> addPhoneLogin()
                DrawableConnectOption.SOCIAL -> addSocialLogin()
                DrawableConnectOption.WALLET -> addWalletConnect()
                DrawableConnectOption.OR -> addOR()
                DrawableConnectOption.EMAIL_SOCIAL -> {
                    addEmailLogin()
                    addSocialLogin()
                }

                DrawableConnectOption.PHONE_SOCIAL -> {
                    addPhoneLogin()
                    addSocialLogin()
                }

                DrawableConnectOption.EMAILPHONE_SOCIAL -> {
                    addEmailPhoneLogin()
                    addSocialLogin()
                }

                DrawableConnectOption.SOCIAL_EMAILPHONE -> {
                    addSocialLogin()
                    addEmailPhoneLogin()
                }

                DrawableConnectOption.SOCAIL_PHONE -> {
                    addSocialLogin()
                    addPhoneLogin()
                }

                DrawableConnectOption.SOCAIL_EMAIL -> {
                    addSocialLogin()
                    addEmailLogin()
                }

                DrawableConnectOption.PASSKEY -> {
                    addPasskey()
                }

                else -> {
                }
            }
        }
        initIcon()
    }

    private fun initIcon() {
        when {
            // A null logo hides the view, an empty string shows the view without loading anything,
            // and any other value is loaded.
            connectConfig.logo == null -> {
                binding.ivLogo.isVisible = false
            }

            connectConfig.logo == "" -> {
                binding.ivLogo.isVisible = true
            }


            else -> {
                binding.ivLogo.isVisible = true
                val logo = connectConfig.logo
                // For a value shaped like data:image/<type>;base64,<payload>, only <payload> is
                // decoded, and the bytes go to Coil directly.
                if (logo != null && logo.startsWith("data:image/")) {
                    val base64Image = logo.substringAfter("base64,")
                    val imageBytes = Base64.decode(base64Image, Base64.DEFAULT)
                    // A new ImageLoader is built for this request, while the URL branch uses the
                    // shared loader from the view's context.
                    val loader = ImageLoader(requireContext())
                    val request = ImageRequest.Builder(requireContext()).data(imageBytes)
                        .target(binding.ivLogo)
                        .listener(
                            object : ImageRequest.Listener {
                                override fun onCancel(request: ImageRequest) {

                                }

                                override fun onError(request: ImageRequest, result: ErrorResult) {
                                    // Only failures are acted on; they are logged and the view
                                    // keeps whatever it showed.
                                    LogUtils.e(result)
                                }

                                override fun onStart(request: ImageRequest) {

                                }

                                override fun onSuccess(request: ImageRequest, result: SuccessResult) {

                                }

                            },
                        )
                        .build()
                    loader.enqueue(request)
                } else {
                    val imageView = binding.ivLogo
                    val url = connectConfig.logo
                    val loader = imageView.context.imageLoader
                    val request = ImageRequest.Builder(imageView.context)
                        .data(url)
                        .target(imageView)
                        .build()
                    // enqueue is asynchronous; the image is set on ivLogo when the request
                    // completes.
                    loader.enqueue(request)
                }
            }
        }
    }


    override fun setListeners() {
        super.setListeners()
    }

    /**
     * A fragment transaction needs the id of a view already in the hierarchy, so each section gets
     * a fresh container with an id from generateViewId, distinct from the others.
     */
    private fun addFragmentContainer(fragment: Fragment) {
        val fragmentContainer = FrameLayout(requireContext()).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        binding.llMethodPhoneEmail.addView(fragmentContainer)
        // commit is asynchronous, so the sections attach after initView returns, in the order they
        // were added.
        childFragmentManager.beginTransaction().add(fragmentContainer.id, fragment).commit()
    }

    private fun addEmailLogin() {
        addFragmentContainer(
            CkEmailLoginFragment()
        )
    }

    private fun addPhoneLogin() {
        addFragmentContainer(
            CkPhoneLoginFragment()
        )
    }

    private fun addEmailPhoneLogin() {
        addFragmentContainer(
            CkEmailPhoneLoginFragment()
        )
    }

    private fun addSocialLogin() {
        addFragmentContainer(
            CkSocialLoginFragment()
        )
    }

    private fun addWalletConnect() {
        addFragmentContainer(
            CkWalletConnectFragment()
        )
    }
    private fun addPasskey() {
        addFragmentContainer(
            CkPasskeyLoginFragment()
        )
    }
    private fun addOR() {
        addFragmentContainer(
            CkORFragment()
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dismiss caused by a configuration change is not a close of the sheet.
        if (activity?.isChangingConfigurations == true) return
        // Results are reported only while the fragment is attached.
        if (isAdded) {
            // A stored error takes priority over the cancel result.
            if (ConnectKitCallbackManager.getError() != null) {
                ConnectKitCallbackManager.onError(ConnectKitCallbackManager.getError()!!)
            } else {
                // With no stored error and no recorded success, closing the sheet counts as the
                // user cancelling.
                if (!ConnectKitCallbackManager.checkSuccessCalled()) {
                    ConnectKitCallbackManager.onError(
                        ConnectError.Custom(ErrorInfo.userCancelError.code, ErrorInfo.userCancelError.message)
                    )
                }
            }
        }
        // Closing the sheet also closes the host activity whenever the dismiss was not from a
        // configuration change.
        requireActivity().finish()
    }

    override fun onStart() {
        super.onStart()
        // Pan mode shifts the window so a focused input stays above the keyboard instead of
        // resizing the sheet; it is set on each start because the window belongs to the dialog.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
}
