/*
 * onCreateView registers the fragment with EventBus and inflates the layout. onViewCreated then
 * calls initView before setListeners, and onDestroyView drops the binding. The dialog is set up
 * separately in onCreateDialog: its show listener finds the sheet container and forces it
 * expanded. Dragging the sheet to hidden becomes dismiss followed by dialogSlideStateHidden. The
 * EventBus registration lasts until onDestroy, so FinishUIEvent still reaches the fragment while
 * its view is gone.
 */
package com.zendetor.auth.ui.base.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zendetor.auth.R
import com.zendetor.auth.data.event.FinishUIEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the sign-in screens' bottom sheets: inflates [contentLayoutId] with data binding, opens
 * the sheet expanded, and is registered on EventBus while it exists.
 */
abstract class BaseBottomSheetDialogFragment<DB : ViewDataBinding>(
    @LayoutRes var contentLayoutId: Int,
) : BottomSheetDialogFragment() {

    /**
     * Null outside the view's lifetime; reading binding then throws.
     */
    private var _binding: DB? = null

    /** Valid between onCreateView and onDestroyView. */
    val binding: DB get() = _binding!!

    /** The sheet's container, set once the dialog is shown. */
    protected var bottomSheet: FrameLayout? = null

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        // onCreateView runs again whenever the view is recreated, and EventBus refuses a second
        // registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        _binding = DataBindingUtil.inflate(inflater, contentLayoutId, viewGroup, false)
        // Ties LiveData in the layout to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the old view hierarchy go while the fragment itself may live on.
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        return createDialog(super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
    }

    /** Opens the sheet expanded at full height; dragging it away dismisses the fragment. */
    open fun createDialog(dialog: BottomSheetDialog): Dialog {
        dialog.setOnShowListener {
            // The container is looked up in the show listener, once the dialog's content is in
            // place.
            bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                BottomSheetBehavior.from(sheet).apply {
                    // A peek height of the full screen makes even the collapsed state show the
                    // whole sheet.
                    peekHeight = ScreenUtils.getScreenHeight()
                    state = BottomSheetBehavior.STATE_EXPANDED
                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                                // dismiss runs first, so the hook sees a fragment that is already
                                // being dismissed.
                                dismiss()
                                dialogSlideStateHidden()
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
                (sheet.parent as? CoordinatorLayout)?.parent?.requestLayout()
                // Clears the container's own background so only the layout's background shows.
                sheet.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        return dialog
    }

    /**
     * Style for the dialog that onCreateDialog builds.
     */
    override fun getTheme(): Int = R.style.acBottomSheetDialogStyle

    open fun initView() {}

    open fun setListeners() {}

    /** Called after the sheet was dragged away and dismissed. */
    open fun dialogSlideStateHidden() {}

    override fun onDestroy() {
        super.onDestroy()
        // Ends the registration made in onCreateView.
        EventBus.getDefault().unregister(this)
    }

    /** A screen-wide close request; subclasses decide what to do. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: FinishUIEvent) {}
}
