/*
 * Robolectric tests that start HomeActivity as a signed-in user, run a logout action through
 * resolveActionItem and find the confirm dialog with ShadowDialog. The first test clicks LOG OUT,
 * then checks the logout request and the cleared session in SharedPrefs. The second only checks
 * that a logout nested in an action list, behind an auth action, still raises the dialog.
 * textViews gathers every TextView in a view tree so a button can be found by its label.
 */
package com.application.zomato.settings.account.activities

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
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowLooper

// Log out from the side menu's "logout" action: the dialog asks to confirm, LOG OUT tells the
// server, clears the session and opens Home.
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    /**
     * A getter, so it follows the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun librariesOfTheMergedManifest() {
        // Guarded because a second initialisation of either library throws.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }

    private fun textViews(v: android.view.View): List<android.widget.TextView> = if (v is android.view.ViewGroup)
        (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) } else listOfNotNull(v as? android.widget.TextView)

    @Test
    fun logoutConfirmClearsSession() {
        // Reply for the logout endpoint; the request is later matched as logout.json.
        val server = com.application.zomato.app.TestServer(mapOf("logout" to """{"response":{"status":"success","message":"Logged out"}}""")).routeApp()
        // uid 7 and token tok-7 are the signed-in session the logout must clear.
        com.zomato.commons.helpers.SharedPrefs.putInt(7, "uid")
        com.zomato.commons.helpers.SharedPrefs.putString("access_token", "tok-7")
        val home = Robolectric.buildActivity(com.application.zomato.tabbed.home.HomeActivity::class.java).setup().get()
        // Routing is applied again after Home starts and before the action runs.
        server.routeApp()
        com.application.zomato.app.uikit.resolveActionItem(home, com.zomato.ui.atomiclib.data.action.ActionItemData("logout"))
        // Lets the dialog show before it is read.
        ShadowLooper.idleMainLooper()
        // The confirm control is found by its label among the latest dialog's TextViews.
        val confirm = textViews(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
            .first { it.text.toString() == "LOG OUT" }
        confirm.performClick()
        // Waits until the logout request has reached the server.
        com.application.zomato.app.TestServer.idleUntil { server.requests.any { it.contains("logout.json") } }
        server.stop()
        // uid is 0 after logout, the signed-out value.
        assertEquals(0, com.zomato.commons.helpers.SharedPrefs.getInt("uid", -1))
        assertEquals("", com.zomato.commons.helpers.SharedPrefs.getString("access_token", ""))
        // Exactly one logout request, and it carries the old token.
        assertTrue(server.requests.single { it.contains("logout.json") }.contains("access_token=tok-7"))
    }

    @Test
    fun logoutBehindALoginGateInAnActionListAsksToConfirm() {
        // No routes: the test stops at the dialog and needs no reply.
        val server = com.application.zomato.app.TestServer(mapOf()).routeApp()
        com.zomato.commons.helpers.SharedPrefs.putInt(7, "uid")
        com.zomato.commons.helpers.SharedPrefs.putString("access_token", "tok-7")
        val home = Robolectric.buildActivity(com.application.zomato.tabbed.home.HomeActivity::class.java).setup().get()
        val logout = com.zomato.ui.atomiclib.data.action.ActionItemData("logout")
        // The logout is wrapped in an auth action that gates it behind login.
        val gated = com.zomato.ui.atomiclib.data.action.ActionItemData("auth", com.zomato.ui.lib.data.action.AuthActionData(logout))
        // The gated item is the only entry of an action list.
        com.application.zomato.app.uikit.resolveActionItem(home, com.zomato.ui.atomiclib.data.action.ActionItemData("action_list", listOf(gated)))
        ShadowLooper.idleMainLooper()
        server.stop()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The null check comes first, so a missing dialog fails the assertion instead of throwing.
        assertTrue(dialog != null && textViews(dialog.window!!.decorView).any { it.text.toString() == "LOG OUT" })
    }
}
