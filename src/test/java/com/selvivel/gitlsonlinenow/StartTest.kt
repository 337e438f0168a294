/*
 * Checks start-up. The Application is App, and the launcher intent resolves to IntroScreen.
 * IntroScreen opens on page 0 showing intro_what, with the back button and privacy layout hidden.
 * Prefs can store and read back a string.
 */
package com.selvivel.gitlsonlinenow

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherOpensIntroOnItsFirstPage() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The activity is resolved from the manifest's launcher entry, so changing that entry
        // changes what this test builds.
        val name = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name
        // The cast is unchecked because the class is known only by its name at runtime.
        val intro = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, launcher).setup().get()

        assertTrue(intro is IntroScreen)
        val pager = intro.findViewById<ViewPager>(R.id.frame)
        assertEquals(0, pager.currentItem)
        // Assumes page 0's view is the pager's first child.
        assertEquals(app.getString(R.string.intro_what), (pager.getChildAt(0) as TextView).text.toString())
        assertEquals(View.INVISIBLE, intro.findViewById<View>(R.id.backBtn).visibility)
        assertEquals(View.INVISIBLE, intro.findViewById<View>(R.id.privacyLayout).visibility)

        // The round trip only works if Prefs is already usable inside the started application.
        Prefs.putString("seen", "yes")
        assertEquals("yes", Prefs.getString("seen", ""))
    }
}
