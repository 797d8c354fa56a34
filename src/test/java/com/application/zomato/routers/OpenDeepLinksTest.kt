/*
 * Robolectric test that follows a deep link through the activities one at a time, building each
 * from the intent the previous one recorded as started. DeepLinkRouter, with no known location,
 * hands off to Splash, and Splash passes the link to HomeActivity in its deeplink extra. Home
 * reopens the router once a location is set and it resumes. The same Home then shows a
 * LanguageBottomSheet, and the pick is checked in SharedPrefs. LocationController and SharedPrefs
 * are shared between tests, so the test sets both before it starts.
 */
package com.application.zomato.routers

import android.content.Intent
import android.net.Uri
import androidx.work.Configuration
import androidx.work.WorkManager
import com.application.zomato.activities.Splash
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.language.LanguageBottomSheetData
import com.application.zomato.language.LanguageItemView
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.library.zomato.ordering.data.LanguageData
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// A zomato:// link opened before the app knows the user's location is kept; the start screen
// hands it to Home, which opens it once a location is known; Home's language sheet lists its rows
// and applies the picked one.
@RunWith(RobolectricTestRunner::class)
class OpenDeepLinksTest {
    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * WorkManager and Firebase both throw when initialised twice, so each is set up only when
     * absent, which lets this run before every test.
     */
    @Before
    fun librariesOfTheMergedManifest() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }

    @Test
    fun linkWithoutLocationIsOpenedOnceStartIsDone() {
        // No current location, so the router must keep the link instead of opening it.
        com.library.zomato.ordering.location.LocationController.instance.locationStore.currentLocation = null
        // A non-zero uid marks the user as signed in.
        SharedPrefs.putInt(7, "uid")
        val link = Uri.parse("zomato://edit_profile")
        val intent = Intent(app, DeepLinkRouter::class.java).setAction(Intent.ACTION_VIEW).setData(link)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup().get()
        val splashIntent = shadowOf(router).nextStartedActivity
        assertEquals(Splash::class.java.name, splashIntent.component?.className)
        val splash = Robolectric.buildActivity(Splash::class.java, splashIntent).setup().get()
        val homeIntent = shadowOf(splash).nextStartedActivity
        // Splash passes the kept link on to Home as a string extra.
        assertEquals(link.toString(), homeIntent.getStringExtra("deeplink"))
        val home = Robolectric.buildActivity(com.application.zomato.tabbed.home.HomeActivity::class.java, homeIntent).setup()
        com.library.zomato.ordering.location.LocationController.instance.locationStore.currentLocation =
            com.library.zomato.ordering.location.model.ZomatoLocation().apply { cityId = 3 }
        // Pausing and resuming Home after the location is set is what makes it open the kept link.
        home.pause().resume()
        val opened = shadowOf(home.get()).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, opened.component?.className)
        // Home reopens DeepLinkRouter with the link in the uri extra.
        assertEquals(link.toString(), opened.getStringExtra("uri"))
        // The stored link is cleared once opened, so a later start does not open it again.
        assertEquals("", SharedPrefs.getString("DEEPLINK_URL_KEY", ""))
        // zomato://choose_language: Home's language sheet lists the languages as rows
        val languages = listOf(LanguageData("English", "en"), LanguageData("Tamil", "ta"))
        val sheet = LanguageBottomSheet.newInstance(LanguageBottomSheetData("Choose your language", languages), false, 0L)
        sheet.show(home.get().supportFragmentManager, "LanguageBottomSheet")
        ShadowLooper.idleMainLooper()
        // Three children for two languages, so the list holds one row besides the two language
        // rows.
        assertEquals(3, sheet.languageList?.childCount)
        // a pick of Tamil and Continue apply it as the app's language
        val list = sheet.languageList!!
        (0 until list.childCount).map { list.getChildAt(it) }.last { it is LanguageItemView }.performClick()
        // The row clicked above is the last LanguageItemView, Tamil; the select button then
        // applies the pick.
        sheet.selectButton!!.performClick()
        // The pick is saved under selected_language as its language code.
        assertEquals("ta", SharedPrefs.getString("selected_language", ""))
    }
}
