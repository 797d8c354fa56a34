package com.application.zomato.user.notifications

import android.content.Intent
import com.application.zomato.app.TestServer
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue

// J54: notifications inbox. The first page of the user's notifications is requested on open and listed.
@RunWith(RobolectricTestRunner::class)
class J54Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun firstPageIsRequestedAndListed() {
        SharedPrefs.putInt(7, "uid")
        val server = TestServer(mapOf("notifications.json/7" to
            """{"more":0,"notifications":[{"notification":{"id":1,"title":"Asha Rao started following you","time":"2h"}}]}""")).routeApp()
        val intent = Intent(app, NotificationActivity::class.java).putExtra("source", "MePage")
        val inbox = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        assertTrue(TestServer.idleUntil { inbox.repository.notifications.isNotEmpty() || inbox.repository.hasError })
        assertFalse(inbox.repository.hasError)
        assertEquals(1, inbox.repository.notifications.size)
        assertTrue(server.requests.any { it.contains("notifications.json/7?type=1") && it.contains("page=0") })
    }
}
