package com.application.zomato.notification

import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

// J12: the preferences screen loads the user's notification settings; a failed load shows the
// error overlay (type 1), from which the user can retry.
@RunWith(RobolectricTestRunner::class)
class NotificationPreferencesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun librariesOfTheMergedManifest() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }

    // Requests go to the base URL of the app settings and fail under the test; wait for the callback.
    private fun awaitUntil(done: () -> Boolean) {
        repeat(300) { if (done()) return; ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertTrue(done())
    }

    @Test
    fun failedLoadShowsErrorOverlay() {
        val activity = Robolectric.buildActivity(NotificationPrefActivity::class.java,
            NotificationPrefActivity.createIntent(app, "settings")).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("NotificationPrefsFragment")!!
        assertEquals("settings", fragment.requireArguments().getString("trigger_page"))
        val viewModel = ViewModelProvider(activity)[NotificationPrefVMImpl::class.java]
        awaitUntil { viewModel.errorData.value == 1 }
    }
}
