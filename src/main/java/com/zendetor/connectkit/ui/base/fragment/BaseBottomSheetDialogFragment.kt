/*
 * Base for bottom sheet dialogs whose content comes from a data-binding layout given to the
 * constructor. onCreateView inflates the binding, onViewCreated runs the initView, setListeners
 * and setObserver hooks in that order, and onDestroyView releases the binding. The framework's
 * dialog is passed through createDialog, which waits for the dialog to show. It then expands the
 * sheet to screen height and clears its background. When the sheet is dragged to hidden, it
 * dismisses the fragment and calls dialogSlideStateHidden. The fragment is also an EventBus
 * subscriber, so subclasses can react to FinishUIEvent.
 */
package com.zendetor.connectkit.ui.base.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zendetor.auth.data.event.FinishUIEvent

import com.blankj.utilcode.util.ScreenUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bottom Sheet Dialog Fragment 的基类
 */
abstract class BaseBottomSheetDialogFragment<DB : ViewDataBinding>(
    @LayoutRes var contentLayoutId: Int,
) : BottomSheetDialogFragment() {

    /**
     * Backing field for binding; it is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: DB? = null
    /**
     * Throws if read outside the view lifetime, for example from a callback that arrives after
     * onDestroyView.
     */
    val binding: DB get() = _binding!!
    /**
     * Set from the dialog's sheet container each time the dialog is shown; null until the first
     * show.
     */
    protected var bottomSheet: FrameLayout? = null

    @MainThread
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        // Unregistered only in onDestroy, so the subscription lasts from view creation until the
        // fragment itself is destroyed.
        EventBus.getDefault().register(this)
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(layoutInflater, contentLayoutId, viewGroup, false)
        return binding.root
    }

    @MainThread
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hooks run after the binding exists, so each can use binding, and listeners and
        // observers are attached only after views are initialised.
        initView()
        setListeners()
        setObserver()
    }

    @MainThread
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @MainThread
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog; subclasses
        // change the setup by overriding createDialog.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).createDialog()
    }

    open fun BottomSheetDialog.createDialog(): Dialog {
        val fragment = this@BaseBottomSheetDialogFragment
        // The sheet container exists only once the dialog is shown, so all behaviour setup waits
        // for the show listener.
        setOnShowListener { di: DialogInterface ->
            bottomSheet = ((di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet))!!
            bottomSheet?.let {
                (it.parent as CoordinatorLayout).run {
                    BottomSheetBehavior.from(it).apply {
                        // A peek height equal to the screen height means even the collapsed state
                        // shows up to a full screen of content.
                        peekHeight = ScreenUtils.getScreenHeight()
                        state = STATE_EXPANDED
                    }
                    // Here parent is the CoordinatorLayout's own parent; relaying it out applies
                    // the new peek height.
                    parent.requestLayout()
                    // Transparent, so the background drawn by the content layout is what the user
                    // sees.
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                }
                BottomSheetBehavior.from(it).apply {
                    setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // Only the hidden state is handled: a swipe-away dismisses the
                            // fragment first, then lets subclasses react through
                            // dialogSlideStateHidden.
                            if (STATE_HIDDEN == newState) {
                                fragment.dismiss()
                                fragment.dialogSlideStateHidden()
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }
                    })
                }
            }
        }
        return this
    }

    @MainThread
    override fun getTheme(): Int {
        // Every subclass uses this style unless it overrides getTheme.
        return com.zendetor.connectkit.R.style.CKBottomSheetDialogStyle
    }

    @MainThread
    open fun initView() {

    }

    @MainThread
    open fun setListeners() {

    }

    @MainThread
    open fun setObserver() {

    }

    @MainThread
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called only from the sheet callback, right after dismiss, when the user drags the sheet to
     * hidden.
     */
    @MainThread
    open fun dialogSlideStateHidden() {

    }

    /**
     * Delivered on the main thread. It is empty so that subclasses can override it, and it gives
     * EventBus the subscriber method that register requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: FinishUIEvent) {

    }
}
