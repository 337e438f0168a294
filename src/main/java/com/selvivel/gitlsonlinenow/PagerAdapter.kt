package com.selvivel.gitlsonlinenow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

class PagerAdapter internal constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Order of addFragment calls sets page positions; getItem assumes a valid index.
     */
    private val arrayList: ArrayList<Fragment> = ArrayList()

    override fun getItem(position: Int): Fragment {
        return arrayList[position]
    }

    fun addFragment(fragment: Fragment) {
        arrayList.add(fragment)
    }

    override fun getCount(): Int {
        return arrayList.size
    }
}
