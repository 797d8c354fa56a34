package com.application.zomato.user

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

// J10: the edit-profile screen loads the user's profile; when that fails it shows the error overlay.
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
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
    fun failedProfileLoadShowsErrorOverlay() {
        val intent = EditProfileActivity.createIntent(app, null)
        assertEquals(EditProfileActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        awaitUntil { activity.viewModel.overlayData.value?.overlayType == 1 }
    }
}
