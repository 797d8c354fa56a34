package com.library.zomato.ordering.order.address.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.app.TestServer
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// J15: the address book (zomato://addressbook) asks for the user's addresses and lists each with its name and address.
@RunWith(RobolectricTestRunner::class)
class J15Test {
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun addressBookListsTheAddresses() {
        fun address(id: Int, name: String, line: String) = """{"address":{"id":$id,"address":"$line","alias":"$name","display_title":"$name","display_subtitle":"$line","city_id":3}}"""
        val server = TestServer(mapOf("get_user_addresses_with_subzones" to
            """{"response":{"user":{"addresses":[${address(501, "Home", "12 Residency Road")},${address(502, "Work", "Prestige Tech Park")}]}}}""")).routeApp()
        try {
            SharedPrefs.putInt(7, "uid")
            val app = RuntimeEnvironment.getApplication()
            val root = Robolectric.buildActivity(UserAddressesActivity::class.java, Intent(app, UserAddressesActivity::class.java)).setup().get().window.decorView
            assertTrue(TestServer.idleUntil { texts(root).containsAll(listOf("Home", "12 Residency Road", "Work", "Prestige Tech Park")) })
        } finally { server.stop() }
    }
}
