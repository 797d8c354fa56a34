package com.zomato.edition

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
import com.application.zomato.R
import com.zomato.library.editiontsp.paybill.EditionPayBillActivity
import com.zomato.library.editiontsp.transactions.EditionTransactionsActivity

// J45: edition card deep links (zomato://edition/<path>) open their card screens.
@RunWith(RobolectricTestRunner::class)
class J45Test {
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
    fun transactionsLinkOpensTransactionsWithItsType() {
        val intents = EditionIntentRouter.resolveDeepLinkIntents(app, Uri.parse("zomato://edition/transactions?type=spends"))!!
        assertEquals(EditionTransactionsActivity::class.java.name, intents.last().component?.className)
        assertEquals("spends", intents.last().getStringExtra("type"))
    }

    @Test
    fun payBillLinkOpensPayBillScreen() {
        val intent = EditionIntentRouter.resolveDeepLinkIntents(app, Uri.parse("zomato://edition/pay_bill"))!!.last()
        val activity = Robolectric.buildActivity(EditionPayBillActivity::class.java, intent).setup().get()
        assertNotNull(activity.findViewById(R.id.toolbar_edition))
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("EditionPayBill"))
    }
}
