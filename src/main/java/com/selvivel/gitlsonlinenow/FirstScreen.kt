/*
 * A fragment that only inflates the first_screen layout and adds no behaviour.
 */
package com.selvivel.gitlsonlinenow

import androidx.fragment.app.Fragment

class FirstScreen : Fragment(R.layout.first_screen)
