/*
 * Serves ViewPager pages from a fragment list, by index in addFragment order, with the list size
 * as the page count.
 */
package com.selvivel.gitlsonlinenow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

class PagerAdapter internal constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val fragments: ArrayList<Fragment> = ArrayList()

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Adds without notifying the pager, so call it before the adapter is attached.
     */
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
