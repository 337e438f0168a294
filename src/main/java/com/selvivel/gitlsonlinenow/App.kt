/*
 * Sets up app-wide services at process start. A Kodein container builds an APIService through
 * Retrofit at the base URL held in a string resource. onCreate sets up the Prefs wrapper over the
 * default shared preferences and starts OneSignal push notifications.
 */
package com.selvivel.gitlsonlinenow

import android.app.Application
import android.content.Context
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.provider
import com.onesignal.OneSignal
import com.pixplicity.easyprefs.library.Prefs

class App : Application(), KodeinAware {
    override val kodein: Kodein by lazy {

        Kodein {
            // A provider binding runs this block on every retrieval, so each lookup calls create
            // again instead of sharing one service instance.
            bind<APIService>() with provider {
                RetrofitFactory.getFactory(
                    applicationContext.getString(R.string.api_base_url)
                ).create(APIService::class.java)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        Prefs.Builder()
            .setContext(this)
            .setMode(Context.MODE_PRIVATE)
            .setPrefsName(packageName)
            .setUseDefaultSharedPreference(true)
            .build()
        // Notifications that arrive while the app is in the foreground are shown as system
        // notifications. The device unsubscribes when the user turns notifications off.
        OneSignal.startInit(this)
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .unsubscribeWhenNotificationsAreDisabled(true)
            .init()
    }
}
