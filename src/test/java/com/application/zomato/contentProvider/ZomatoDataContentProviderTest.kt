package com.application.zomato.contentProvider

import android.net.Uri
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Another app asks the manifest's provider whether to show a login button.
@RunWith(RobolectricTestRunner::class)
class ZomatoDataContentProviderTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val uri = Uri.parse("content://com.application.zomato.ZomatoDataContentProvider/show_login_button")

    // Robolectric runs no manifest providers by itself: register it under the manifest's authority as the system does.
    private fun provider() = Robolectric.setupContentProvider(ZomatoDataContentProvider::class.java, uri.authority)

    @Test
    fun signedInUserWithPhoneIsReportedToOtherApps() {
        SharedPrefs.putInt(7, "uid")
        SharedPrefs.putString("access_token", "t")
        SharedPrefs.putString("phone_number", "9999999999")
        provider()
        app.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("true", it.getString(it.getColumnIndexOrThrow("show_login_button")))
        }
        assertEquals("Boolean", app.contentResolver.getType(uri))
    }
}
