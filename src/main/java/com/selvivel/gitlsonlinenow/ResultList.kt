/*
 * Shows the fourteen drawables result1 to result14 as a scrolling list of plain images. Each
 * drawable id is found by name at runtime, and an ArrayAdapter over those ids hands out one
 * ImageView per row.
 */
package com.selvivel.gitlsonlinenow

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity

class ResultList : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.result_list)
        // The same result1…result14 that LookScreen picks from.
        val results = (1..14).map { resources.getIdentifier("result$it", "drawable", packageName) }
        findViewById<ListView>(R.id.list).adapter = object : ArrayAdapter<Int>(this, 0, results) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A recycled row is reused only when it is an ImageView; otherwise a new one is
                // made. Because getView is overridden, the layout id 0 given to the adapter is
                // never inflated.
                val image = convertView as? ImageView ?: ImageView(context)
                image.setImageResource(results[position])
                return image
            }
        }
    }
}
