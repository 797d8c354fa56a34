package com.library.zomato.ordering.order.address.ui

import android.content.Intent
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// J15: the address book (zomato://addressbook); with no saved addresses it says so.
@RunWith(RobolectricTestRunner::class)
class J15Test {
    @Test
    fun emptyAddressBookShowsMessage() {
        val server = TestServer(mapOf("get_user_addresses_with_subzones" to """{"response":{"user":{"addresses":[]}}}""")).routeApp()
        SharedPrefs.putInt(7, "uid")
        val app = RuntimeEnvironment.getApplication()
        val a = Robolectric.buildActivity(UserAddressesActivity::class.java, Intent(app, UserAddressesActivity::class.java)).setup().get()
        val text = a.findViewById<TextView>(R.id.empty_image_text)
        TestServer.idleUntil { text.text.isNotEmpty() }
        assertEquals(app.getString(R.string.no_addresses_message), text.text.toString())
        server.stop()
    }
}
