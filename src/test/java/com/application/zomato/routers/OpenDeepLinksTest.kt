package com.application.zomato.routers

import android.content.Intent
import android.net.Uri
import androidx.work.Configuration
import androidx.work.WorkManager
import com.application.zomato.activities.Splash
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// J2: a zomato:// link opened before the app knows the user's location is handed to the start
// screen with the link kept, so it is opened once the start is done.
@RunWith(RobolectricTestRunner::class)
class OpenDeepLinksTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun librariesOfTheMergedManifest() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }

    @Test
    fun linkWithoutLocationGoesToSplashAndIsKept() {
        val link = Uri.parse("zomato://choose_language")
        val intent = Intent(app, DeepLinkRouter::class.java).setAction(Intent.ACTION_VIEW).setData(link)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup().get()
        val next = shadowOf(router).nextStartedActivity
        assertEquals(Splash::class.java.name, next.component?.className)
        assertEquals(link, next.data)
        assertEquals(link.toString(), SharedPrefs.getString("DEEPLINK_URL_KEY", ""))
        assertTrue(router.isFinishing)
    }
}
