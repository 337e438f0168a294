/*
 * A fragment that only inflates the third_screen layout and adds no behaviour.
 */
package com.selvivel.gitlsonlinenow

import androidx.fragment.app.Fragment

class ThirdScreen : Fragment(R.layout.third_screen)
