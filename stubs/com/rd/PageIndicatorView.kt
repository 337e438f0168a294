// Stand-in for the PageIndicatorView library, which no registry here serves: a row of dots, one a page,
// with the selected one in its own colour. The page count is the layout's piv_count.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PageIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val count: Int
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var selection = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        val countAttr = resources.getIdentifier("piv_count", "attr", context.packageName)
        val values = context.obtainStyledAttributes(attrs, intArrayOf(countAttr))
        count = values.getInt(0, 0)
        values.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 4f
        val step = radius * 3
        val start = (width - step * (count - 1)) / 2
        for (i in 0 until count) {
            paint.color = if (i == selection) Color.rgb(33, 150, 243) else Color.LTGRAY
            canvas.drawCircle(start + i * step, height / 2f, radius, paint)
        }
    }
}
