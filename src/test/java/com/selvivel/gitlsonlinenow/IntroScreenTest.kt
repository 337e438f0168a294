/*
 * Drives IntroScreen under Robolectric. The tests cover the next and back buttons across three
 * pager pages and the privacy radio gate that must be passed before permissions are asked and
 * LookScreen starts. They also check that the privacy text opens PrivacyActivity. JUnit creates a
 * new test object for each test, so each test gets a freshly built activity from the field
 * initialiser.
 */
package com.selvivel.gitlsonlinenow

import android.Manifest.permission.*
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.rd.PageIndicatorView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IntroScreenTest {

    /**
     * The order matters because assertArrayEquals compares the requested permissions position by
     * position.
     */
    private val perms = arrayOf(RECORD_AUDIO, CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    private val intro = Robolectric.buildActivity(IntroScreen::class.java).setup().get()
    private fun view(id: Int) = intro.findViewById<View>(id)
    /**
     * nextStartedActivity removes the intent it returns from the shadow's queue and gives null
     * when no activity was started.
     */
    private fun started() = shadowOf(intro).nextStartedActivity?.component?.className

    @Test
    fun nextAndBackWalkThePages() {
        // Checks the page index on both the pager and the indicator, then the visibility of the
        // back button and of the privacy layout.
        val shown = { page: Int, back: Int, privacy: Int ->
            assertEquals(page, intro.findViewById<ViewPager>(R.id.frame).currentItem)
            assertEquals(page, intro.findViewById<PageIndicatorView>(R.id.pageIndicatorView).selection)
            assertEquals(back, view(R.id.backBtn).visibility)
            assertEquals(privacy, view(R.id.privacyLayout).visibility)
        }
        view(R.id.button).performClick()
        // Going from page 0 to page 1 shows the back button; the privacy layout appears only on
        // page 2.
        shown(1, View.VISIBLE, View.INVISIBLE)
        view(R.id.button).performClick()
        shown(2, View.VISIBLE, View.VISIBLE)
        view(R.id.backBtn).performClick()
        shown(1, View.VISIBLE, View.INVISIBLE)
        view(R.id.backBtn).performClick()
        shown(0, View.INVISIBLE, View.INVISIBLE)
    }

    @Test
    fun privacyGate() {
        // Two clicks reach the last page; the third, made without accepting privacy, must only
        // show a toast.
        repeat(3) { view(R.id.button).performClick() }
        assertEquals("Accept privacy first", ShadowToast.getTextOfLatestToast())
        assertNull(started())

        (view(R.id.privacyRadio) as RadioButton).isChecked = true
        view(R.id.button).performClick()
        // The activity asks for permissions but starts nothing until their result comes back.
        val request = shadowOf(intro).lastRequestedPermission
        assertArrayEquals(perms, request.requestedPermissions)
        assertNull(started())
        // Granting all four permissions through the callback is what starts LookScreen.
        intro.onRequestPermissionsResult(request.requestCode, perms, IntArray(4) { PERMISSION_GRANTED })
        assertEquals(LookScreen::class.java.name, started())

        // With the permissions already granted, a click starts LookScreen at once and the intro
        // finishes.
        shadowOf(intro.application).grantPermissions(*perms)
        view(R.id.button).performClick()
        assertEquals(LookScreen::class.java.name, started())
        assertTrue(intro.isFinishing)
    }

    @Test
    fun privacyTextOpensThePolicy() {
        // Two clicks reach the last page, where the privacy text is visible.
        repeat(2) { view(R.id.button).performClick() }
        view(R.id.privacyText).performClick()
        val intent = shadowOf(intro).nextStartedActivity
        assertEquals(PrivacyActivity::class.java.name, intent.component?.className)
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, intent).setup().get()
        assertEquals(privacy.getString(R.string.privacy_policy), privacy.findViewById<TextView>(R.id.policy).text.toString())
    }
}
