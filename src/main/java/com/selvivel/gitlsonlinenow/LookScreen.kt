/*
 * Shows six pictures drawn at random from fourteen drawables and reveals them one by one while a
 * wave animation loops. After a random wait, a button appears that moves on to ResultList. The two
 * Handlers split the timers by lifetime: revealHandler's six reveals are cleared only in
 * onDestroy, while buttonHandler's single post is made in onStart and cleared in onStop. The
 * on-screen back button closes only this screen, while system back also calls finishAffinity.
 */
package com.selvivel.gitlsonlinenow

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.github.florent37.viewanimator.ViewAnimator
import java.util.ArrayList
import java.util.Collections
import java.util.Random

class LookScreen : AppCompatActivity() {

    /**
     * Both handlers are created with the activity on the main thread, so their posted blocks run
     * on the UI thread.
     */
    val buttonHandler = Handler()
    val revealHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.look)
        val listOfLooks = ArrayList<Int>()

        listOfLooks.add(R.drawable.result1)
        listOfLooks.add(R.drawable.result2)
        listOfLooks.add(R.drawable.result3)
        listOfLooks.add(R.drawable.result4)
        listOfLooks.add(R.drawable.result5)
        listOfLooks.add(R.drawable.result6)
        listOfLooks.add(R.drawable.result7)
        listOfLooks.add(R.drawable.result8)
        listOfLooks.add(R.drawable.result9)
        listOfLooks.add(R.drawable.result10)
        listOfLooks.add(R.drawable.result11)
        listOfLooks.add(R.drawable.result12)
        listOfLooks.add(R.drawable.result13)
        listOfLooks.add(R.drawable.result14)

        // Shuffled first, and with 14 entries selectRandomLooks then picks 6 distinct ones.
        Collections.shuffle(listOfLooks)
        val finalList = selectRandomLooks(listOfLooks)

        // These reads need finalList to hold at least six entries, which the fourteen drawables
        // added above provide.
        findViewById<ImageView>(R.id.look1).setImageResource(finalList[0])
        findViewById<ImageView>(R.id.look2).setImageResource(finalList[1])
        findViewById<ImageView>(R.id.look3).setImageResource(finalList[2])
        findViewById<ImageView>(R.id.look4).setImageResource(finalList[3])
        findViewById<ImageView>(R.id.look5).setImageResource(finalList[4])
        findViewById<ImageView>(R.id.look6).setImageResource(finalList[5])

        // The reveals are posted 500 ms apart, from 1000 ms to 3500 ms, so look1 through look6
        // appear in order over 2.5 seconds.
        revealHandler.postDelayed({
            findViewById<ImageView>(R.id.look1).visibility = View.VISIBLE
        }, 1000)

        revealHandler.postDelayed({
            findViewById<ImageView>(R.id.look2).visibility = View.VISIBLE
        }, 1500)

        revealHandler.postDelayed({
            findViewById<ImageView>(R.id.look3).visibility = View.VISIBLE
        }, 2000)

        revealHandler.postDelayed({
            findViewById<ImageView>(R.id.look4).visibility = View.VISIBLE
        }, 2500)

        revealHandler.postDelayed({
            findViewById<ImageView>(R.id.look5).visibility = View.VISIBLE
        }, 3000)

        revealHandler.postDelayed({
            findViewById<ImageView>(R.id.look6).visibility = View.VISIBLE
        }, 3500)

        // Calls the base class back handling and bypasses the override below, so this button
        // closes only this screen, without finishAffinity.
        findViewById<View>(R.id.back).setOnClickListener {
            super.onBackPressed()
        }

        findViewById<View>(R.id.button).setOnClickListener {
            resultList()
        }


        // The wave starts at once on all six views, including ones not yet revealed, and repeats
        // forever, reversing direction each cycle.
        ViewAnimator.animate(
            findViewById<ImageView>(R.id.look1),
            findViewById<ImageView>(R.id.look2),
            findViewById<ImageView>(R.id.look3),
            findViewById<ImageView>(R.id.look4),
            findViewById<ImageView>(R.id.look5),
            findViewById<ImageView>(R.id.look6)
        )
            .wave()
            .repeatMode(ViewAnimator.REVERSE)
            .repeatCount(ViewAnimator.INFINITE)
            .start()

    }

    override fun onStart() {
        super.onStart()
        // nextInt(1701) yields 0 to 1700, so the delay lies between 800 and 2500 ms inclusive; for
        // example, a draw of 0 gives 800 and a draw of 1700 gives 2500.
        val delay: Int = Random().nextInt(2500 - 800 + 1) + 800
        // A new delay is drawn on every onStart, so coming back to the screen posts the button
        // reveal again; once the button is visible, it stays visible.
        buttonHandler.postDelayed({
            findViewById<View>(R.id.button).visibility = View.VISIBLE
        }, delay.toLong())
    }

    override fun onStop() {
        // The button delay is re-posted in onStart; the reveals are kept until onDestroy.
        buttonHandler.removeCallbacksAndMessages(null)

        super.onStop()
    }

    override fun onDestroy() {
        // Drops any reveals still pending, so they cannot touch views after the activity is
        // destroyed.
        revealHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun resultList(){
        // Finishing takes this screen off the back stack, so going back from ResultList does not
        // return here.
        startActivity(Intent(this,ResultList::class.java))
        finish()
    }

    /**
     * Draws random indices until six distinct elements are collected, skipping repeats found by
     * contains. Because contains compares with equals, equal values count once, and the loop ends
     * only if the list holds at least six distinct values. A list of six or fewer comes back
     * unchanged and in its order.
     */
    private fun <E> selectRandomLooks(list: ArrayList<E>): ArrayList<E> {
        if (6 >= list.size)
            return list

        val looks = ArrayList<E>()
        val rand = Random()
        val size = list.size
        while (looks.size < 6) {
            val newLook = list[rand.nextInt(size)]
            if (looks.contains(newLook))
                continue
            looks.add(newLook)
        }
        return looks
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity also closes the activities beneath this one in the task, so system back
        // leaves the app.
        finishAffinity()
    }

}
