/*
 * Serves the fragments in its list by position. addFragment appends and tells the pager to
 * refresh, and BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the shown page resumed.
 */
package com.zendetor.connectkit.ui.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pager adapter over the fragments added to it, in order.
 */
class FragmentPagerAdapter<T : Fragment>(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = mutableListOf<T>()

    fun addFragment(fragment: T) {
        fragments.add(fragment)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = fragments.size

    /**
     * position has to be below getCount(), or the list throws.
     */
    override fun getItem(position: Int): Fragment = fragments[position]
}
