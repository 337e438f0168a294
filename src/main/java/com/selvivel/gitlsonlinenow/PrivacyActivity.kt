/*
 * An activity that only shows the privacy layout; IntroScreen opens it when its privacy text is
 * tapped.
 */
package com.selvivel.gitlsonlinenow

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class PrivacyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privacy)
    }
}
