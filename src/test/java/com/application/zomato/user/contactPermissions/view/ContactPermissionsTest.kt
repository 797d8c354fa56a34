package com.application.zomato.user.contactPermissions.view

import android.view.View
import com.application.zomato.R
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

// J13: the contact-permissions page loads its tabs; when the load fails the retry overlay replaces
// the tabs and toolbar.
@RunWith(RobolectricTestRunner::class)
class ContactPermissionsTest {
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
    fun failedLoadShowsRetryInsteadOfTabs() {
        val activity = Robolectric.buildActivity(ContactPermissionsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager
            .findFragmentByTag(ContactPermissionsFragment::class.java.simpleName) as ContactPermissionsFragment
        awaitUntil { fragment.viewModel?.overlayData?.value?.overlayType?.let { it != 0 && it != 3 } == true }
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.tabsContainer)!!.visibility)
    }
}
