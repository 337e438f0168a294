/*
 * A fragment that only inflates the second_screen layout and adds no behaviour.
 */
package com.selvivel.gitlsonlinenow

import androidx.fragment.app.Fragment

class SecondScreen : Fragment(R.layout.second_screen)
