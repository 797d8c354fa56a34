package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.content.Intent
import android.net.Uri
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf


// J48: gift card links pick the balance dashboard or the claim page.
@RunWith(RobolectricTestRunner::class)
class J48Test {
    private val app get() = RuntimeEnvironment.getApplication()

    // What the merged manifest's providers do in a real process (Robolectric runs no providers).
    @Before
    fun librariesOfTheMergedManifest() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }


    @Test
    fun balanceLinkOpensBalanceDashboard() {
        val intent = GiftCardBalanceActivity.createIntent(app, hashMapOf(), "gift_card_balance")
        val activity = Robolectric.buildActivity(GiftCardBalanceActivity::class.java, intent).setup().get()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("GiftCardDashboardFragment"))
    }

    @Test
    fun claimPageOpensClaimForm() {
        val intent = GiftCardBalanceActivity.createIntent(app, hashMapOf(), "CLAIM_PAGE")
        val activity = Robolectric.buildActivity(GiftCardBalanceActivity::class.java, intent).setup().get()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("GiftCardClaimBottomSheet"))
    }
}
