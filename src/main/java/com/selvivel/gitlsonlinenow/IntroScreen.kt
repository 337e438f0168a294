/*
 * Runs a three-page onboarding pager that lets the user into LookScreen only after a privacy
 * choice and a set of runtime permissions. The page listener keeps the indicator, the back button
 * and the privacy row in step with the current page, while the back and next buttons move the
 * pager by one page. On the last page, the next button checks the privacy radio and then either
 * opens LookScreen at once, when all four permissions are held, or asks for them. EasyPermissions
 * routes the system's answer to the callbacks below.
 */
package com.selvivel.gitlsonlinenow

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.rd.PageIndicatorView
import pub.devrel.easypermissions.EasyPermissions

class IntroScreen : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.intro_frame)

        // Pages appear in the order they are added, so indices 0, 1 and 2 below mean FirstScreen,
        // SecondScreen and ThirdScreen.
        val adapter = PagerAdapter(supportFragmentManager)
        adapter.addFragment(FirstScreen())
        adapter.addFragment(SecondScreen())
        adapter.addFragment(ThirdScreen())

        findViewById<ViewPager>(R.id.frame).adapter = adapter
        findViewById<ViewPager>(R.id.frame).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Page 0 hides the back button, and the privacy row shows only on page 2. A position
            // outside 0 to 2 updates only the indicator.
            override fun onPageSelected(position: Int) {
                val pageIndicatorView = findViewById<PageIndicatorView>(R.id.pageIndicatorView)
                pageIndicatorView.selection = position
                when (position) {
                    0 -> {
                        findViewById<FrameLayout>(R.id.backBtn).visibility = View.INVISIBLE
                        findViewById<LinearLayout>(R.id.privacyLayout).visibility = View.INVISIBLE
                    }
                    1 -> {
                        findViewById<FrameLayout>(R.id.backBtn).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.privacyLayout).visibility = View.INVISIBLE
                    }
                    2 -> {
                        findViewById<FrameLayout>(R.id.backBtn).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.privacyLayout).visibility = View.VISIBLE
                    }
                }
            }

        })

        // Page 0 has no case, so a tap on the back button there does nothing.
        findViewById<FrameLayout>(R.id.backBtn).setOnClickListener {
            when (findViewById<ViewPager>(R.id.frame).currentItem) {
                1 -> {
                    findViewById<ViewPager>(R.id.frame).currentItem = 0
                }
                2 -> {
                    findViewById<ViewPager>(R.id.frame).currentItem = 1
                }
            }
        }

        findViewById<MaterialButton>(R.id.button).setOnClickListener {
            when (findViewById<ViewPager>(R.id.frame).currentItem) {
                0 -> {
                    findViewById<ViewPager>(R.id.frame).currentItem = 1
                }
                1 -> {
                    findViewById<ViewPager>(R.id.frame).currentItem = 2
                }
                2 -> {
                    // If the privacy radio is unchecked, the user gets only a toast and stays on
                    // the last page.
                    if (findViewById<RadioButton>(R.id.privacyRadio).isChecked) {
                        val perms =
                            arrayOf(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )

                        // hasPermissions is true only when every listed permission is held; if any
                        // one is missing, the whole array is requested.
                        if (EasyPermissions.hasPermissions(this, *perms)) {
                            startActivity(Intent(this, LookScreen::class.java))
                            finish()
                        } else {
                            EasyPermissions.requestPermissions(
                                this, "Please grant the location permission",
                                REQUEST_LOCATION_PERMISSION,*perms
                            )
                        }
                    } else {
                        Toast.makeText(applicationContext, "Accept privacy first", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        findViewById<TextView>(R.id.privacyText).setOnClickListener {
            startActivity(Intent(this,PrivacyActivity::class.java))
        }

    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * EasyPermissions calls this with whichever permissions were granted, so LookScreen opens once
     * at least one of the four is granted.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        startActivity(Intent(this, LookScreen::class.java))
        finish()
    }

    /**
     * After a denial the user stays on the last page, where pressing next asks again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    companion object {
        /**
         * Request code handed to EasyPermissions; none of the callbacks here check it.
         */
        private const val REQUEST_LOCATION_PERMISSION = 1
    }

}
