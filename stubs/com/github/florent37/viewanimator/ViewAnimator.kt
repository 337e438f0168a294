// Stand-in for the ViewAnimator library, which no registry here serves: only the members that LookScreen
// calls, with the wave done by Android's own animators.
package com.github.florent37.viewanimator

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

class ViewAnimator private constructor(private val views: Array<out View>) {

    private val animators = ArrayList<ValueAnimator>()

    fun wave(): ViewAnimator {
        for (view in views) {
            // This is a rotation only, about the view's default centre pivot, unlike the library's
            // wave, which also moves the pivot to the bottom centre.
            animators += ObjectAnimator.ofFloat(view, View.ROTATION, 12f, -12f, 6f, -6f, 3f, -3f, 0f)
        }
        return this
    }

    fun repeatMode(mode: Int): ViewAnimator {
        animators.forEach { it.repeatMode = mode }
        return this
    }

    fun repeatCount(count: Int): ViewAnimator {
        animators.forEach { it.repeatCount = count }
        return this
    }

    fun start(): AnimatorSet {
        val set = AnimatorSet()
        set.playTogether(animators as Collection<Animator>)
        set.duration = 1000
        set.start()
        return set
    }

    companion object {
        const val REVERSE = ValueAnimator.REVERSE
        const val INFINITE = ValueAnimator.INFINITE

        @JvmStatic
        fun animate(vararg views: View) = ViewAnimator(views)
    }
}
