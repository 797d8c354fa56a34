package com.zomato.edition

import android.net.Uri
import com.application.zomato.app.TestServer
import com.zomato.library.editiontsp.paybill.EditionPayBillActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// J45: edition card deep links (zomato://edition/<path>) open their card screens, which request their page.
@RunWith(RobolectricTestRunner::class)
class J45Test {
    @Test
    fun payBillLinkRequestsThePayBillPage() {
        val server = TestServer(mapOf()).routeApp()
        try {
            val intent = EditionIntentRouter.resolveDeepLinkIntents(RuntimeEnvironment.getApplication(), Uri.parse("zomato://edition/pay_bill"))!!.last()
            assertEquals(EditionPayBillActivity::class.java.name, intent.component?.className)
            Robolectric.buildActivity(android.app.Activity::class.java).setup() // the app's first screen starts its kits
            TestServer.idleUntil(1500) { false }
            server.routeApp()
            Robolectric.buildActivity(EditionPayBillActivity::class.java, intent).setup()
            server.routeApp()
            assertTrue(TestServer.idleUntil(8000) { server.requests.any { it.startsWith("POST ") && "gw/edition/v1/paybill/page" in it } })
        } finally { server.stop() }
    }
}
