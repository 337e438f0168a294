/*
 * Tests LookScreen under Robolectric while frames are paused. Six distinct result pictures start
 * hidden, and the button appears after 2.5 s of looper time. The pictures show once the activity
 * restarts and another second passes. The button then opens ResultList with all fourteen drawables
 * and finishes LookScreen. A second test checks that the back control finishes the activity.
 */
package com.selvivel.gitlsonlinenow

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LookScreenTest {

    init {
        // Frames run only as the test moves the clock, so the waving does not move it.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * The controller is kept so the test can drive the lifecycle with stop and restart.
     */
    private val run = Robolectric.buildActivity(LookScreen::class.java).setup()
    private val look = run.get()
    /**
     * Builds the ids the same way ResultList does, so a change in their order fails the final
     * check.
     */
    private val results = (1..14).map { look.resources.getIdentifier("result$it", "drawable", look.packageName) }

    @Test
    fun showsSixResultsThenOpensResultList() {
        val images = listOf(R.id.look1, R.id.look2, R.id.look3, R.id.look4, R.id.look5, R.id.look6)
            .map { look.findViewById<ImageView>(it) }
        val pictures = images.map { shadowOf(it.drawable).createdFromResId }
        // Six distinct ids mean that no picture was picked twice.
        assertEquals(6, pictures.toSet().size)
        assertTrue(results.containsAll(pictures))
        assertTrue(images.all { it.visibility == View.INVISIBLE })

        val button = look.findViewById<View>(R.id.button)
        assertEquals(View.INVISIBLE, button.visibility)
        // idleFor moves the main looper clock forward 2500 ms and runs the delayed tasks that fall
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(View.VISIBLE, button.visibility)
        // In this test the pictures become visible only after the restart and a further 1000 ms.
        run.stop().restart()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(images.all { it.visibility == View.VISIBLE })

        button.performClick()
        val intent = shadowOf(look).nextStartedActivity
        assertEquals(ResultList::class.java.name, intent.component?.className)
        assertTrue(look.isFinishing)
        val list = Robolectric.buildActivity(ResultList::class.java, intent).setup().get()
            .findViewById<ListView>(R.id.list).adapter
        // getItem returns each row's drawable id, which must match result1 to result14 in order.
        assertEquals(results, (0 until list.count).map { list.getItem(it) })
    }

    @Test
    fun backControlLeaves() {
        look.findViewById<View>(R.id.back).performClick()
        assertTrue(look.isFinishing)
    }
}
