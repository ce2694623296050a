/*
 * Base for plain fragments bound to a data-binding layout. They use the same inflate, hook and
 * release steps as the dialog bases, plus a lazy load: onResume calls onFirstLoad once per view
 * lifetime, and only while the fragment is not hidden.
 */
package com.zendetor.connectkit.ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Fragment 的基类
 */
abstract class BaseFragment<DB : ViewDataBinding>(
    @LayoutRes var contentLayoutId: Int,
) : Fragment() {
    private var _binding: DB? = null
    val binding: DB get() = _binding!!

    /**
     * True once onFirstLoad has run for the current view; cleared in onDestroyView, so a recreated
     * view loads again.
     */
    private var isLoaded: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(layoutInflater, contentLayoutId, viewGroup, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListeners()
        setObserver()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        isLoaded = false
    }

    override fun onResume() {
        super.onResume()
        // A fragment resumed while hidden skips the load. Since onHiddenChanged is not overridden,
        // the load waits for a later onResume while the fragment is shown.
        if (!isLoaded && !isHidden) {
            isLoaded = true
            onFirstLoad()
        }
    }

    open fun initView() {

    }

    open fun onFirstLoad() {

    }

    open fun setListeners() {

    }

    open fun setObserver() {

    }
}
