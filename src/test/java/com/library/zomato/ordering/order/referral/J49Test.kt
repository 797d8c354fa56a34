package com.library.zomato.ordering.order.referral

import android.content.Intent
import android.view.View
import com.application.zomato.app.TestServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

// J49: refer friends. The referral code is fetched on open (the older request path) and its share panel is shown.
@RunWith(RobolectricTestRunner::class)
class J49Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun referralCodeIsFetchedAndShown() {
        val server = TestServer(mapOf("referralcode.json" to """{"response":{"status":"success","referral_code":"ASHA50",
            "referral_title":"Invite friends","referral_message":"Your friend gets 50 off"}}""")).routeApp()
        val intent = Intent(app, ReferralActivity::class.java).putExtra("share_type", "referral").putExtra("city_id", 1)
        val referral = Robolectric.buildActivity(ReferralActivity::class.java, intent).setup().get()
        assertTrue(TestServer.idleUntil { referral.sharePromoContainer.visibility == View.VISIBLE })
        assertEquals("Your friend gets 50 off", referral.shareMessageText.text.toString())
        assertTrue(server.requests.any { it.contains("GET api.foodapp.example/referralcode.json") })
    }
}
