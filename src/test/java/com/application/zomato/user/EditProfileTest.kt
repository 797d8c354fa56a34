/*
 * Drives the edit-profile screens under Robolectric against a TestServer that answers the profile
 * gateway paths with canned JSON. Each test stores uid 7 and builds the activity, then routes the
 * app to the server again once setup is done. It waits by idling the main looper until the loaded
 * data reaches the views or the expected request is recorded. It then stops the server and checks
 * both the views and the text of the recorded requests. The @Before step creates WorkManager and a
 * default Firebase app only when they do not exist yet, because both keep process-wide state
 * across tests.
 */
package com.application.zomato.user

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

// The edit-profile screen shows the loaded profile; a changed name is saved with the
// profile update request.
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun librariesOfTheMergedManifest() {
        // WorkManager.initialize throws when called a second time, hence the isInitialized guard.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // A second initializeApp for the default app would throw, so it runs only while no app
        // exists.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }

    // Requests go to the base URL of the app settings and fail under the test; wait for the callback.
    private fun awaitUntil(done: () -> Boolean) {
        // This allows at most 300 rounds of idling plus a 20 ms sleep, about 6 s of sleeping. The
        // sleep gives work off the main thread time to post its callback.
        repeat(300) { if (done()) return; ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        // If the condition never held, this last check fails the test instead of letting it return
        // silently.
        assertTrue(done())
    }

    @Test
    fun loadedProfileIsEditedAndSaved() {
        val user = """{"id":7,"name":"Asha Rao","email":"asha@mail.test","mobile":"9876543210","zomato_handle":"asha.eats",
          "profile_sections":["name","mobile","email"],"profile_image":{"thumb":"https://img.example/p.jpg"}}"""
        val server = com.application.zomato.app.TestServer(mapOf("gw/user/info" to user,
            "gw/user/profile/update" to """{"status":"success","message":"Saved"}""")).routeApp()
        // Stores uid 7, the same id that the canned user JSON carries.
        com.zomato.commons.helpers.SharedPrefs.putInt(7, "uid")
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java, EditProfileActivity.createIntent(app, null)).setup().get()
        server.routeApp()
        // The name from the gw/user/info answer appearing in the view shows that the profile was
        // loaded and bound.
        awaitUntil { activity.binding.name.text.toString() == "Asha Rao" }
        assertEquals("9876543210", activity.binding.phone.text.toString())
        activity.binding.name.setText("Asha R.")
        // Runs the main-looper work that is pending, so the edited text is in place before save is
        // tapped.
        ShadowLooper.idleMainLooper()
        activity.binding.saveButton.performClick()
        // The server is stopped only after this wait, so the update request is recorded. Its text
        // is then checked for the edited name as a JSON field.
        awaitUntil { server.requests.any { it.contains("gw/user/profile/update") } }
        server.stop()
        assertTrue(server.requests.single { it.contains("profile/update") }.contains("\"name\":\"Asha R.\""))
    }

    // A picked gender must be saved and sent, not saved as "android.widget.Spinner{...}" and never sent.
    @Test
    fun pickedGenderIsSaved() {
        val user = """{"id":7,"name":"Asha Rao","profile_sections":["name","gender"],
          "gender_field":{"header":"Gender","hint":"Select","options":[{"id":"1","text":"Male"},{"id":"2","text":"Female"}]}}"""
        val server = com.application.zomato.app.TestServer(mapOf("gw/user/info" to user,
            "gw/user/profile/update" to """{"status":"success","message":"Saved"}""")).routeApp()
        com.zomato.commons.helpers.SharedPrefs.putInt(7, "uid")
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java, EditProfileActivity.createIntent(app, null)).setup().get()
        server.routeApp()
        // A count of 3 for two server options means that one entry comes before them. Position 2
        // is therefore Female, whose id is "2".
        awaitUntil { activity.binding.genderSelect.count == 3 }
        activity.binding.genderSelect.setSelection(2)
        ShadowLooper.idleMainLooper()
        activity.binding.saveButton.performClick()
        awaitUntil { server.requests.any { it.contains("gw/user/profile/update") } }
        server.stop()
        // The model keeps the option text, while the request below must carry the option id.
        assertEquals("Female", activity.viewModel.profileData.gender)
        assertTrue(server.requests.single { it.contains("profile/update") }.contains("\"gender\":\"2\""))
    }

    // A "v2" profile opens the generic form, which asks the gateway for it at <server>/gw/user/v2/info (no doubled slash).
    @Test
    fun v2ProfileFormIsAskedForAtTheGateway() {
        val server = com.application.zomato.app.TestServer(mapOf("gw/user/v2/info" to "{}")).routeApp()
        com.zomato.commons.helpers.SharedPrefs.putInt(7, "uid")
        val intent = EditProfileActivity.createIntent(app, hashMapOf("version" to "v2"))
        // createIntent chooses the activity from the "version" entry: "v2" yields
        // GenericFormActivity, which is checked before the activity is launched.
        assertEquals(com.application.zomato.language.sideProfile.GenericFormActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(com.application.zomato.language.sideProfile.GenericFormActivity::class.java, intent).setup()
        server.routeApp()
        awaitUntil { server.requests.any { it.contains("user/v2/info") } }
        server.stop()
        // The pattern allows a single host segment with no slash before /gw/, so a doubled slash
        // after the host fails to match. The full request list serves as the failure message.
        assertTrue(server.requests.toString(), server.requests.single { it.contains("user/v2/info") }.matches(Regex("GET [^/]+/gw/user/v2/info.*")))
    }

    // A birthday with no anniversary section must not crash the screen while binding.
    @Test
    fun birthdayWithoutAnniversaryIsShown() {
        val user = """{"id":7,"name":"Asha Rao","profile_sections":["name","birthday"],
          "birthday_field":{"header":"Birthday","text":"12 May 1990","is_editable":true}}"""
        val server = com.application.zomato.app.TestServer(mapOf("gw/user/info" to user)).routeApp()
        com.zomato.commons.helpers.SharedPrefs.putInt(7, "uid")
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java, EditProfileActivity.createIntent(app, null)).setup().get()
        server.routeApp()
        // The section list has no anniversary. Once the birthday text is bound, the anniversary
        // layout is expected to be hidden.
        awaitUntil { activity.birthdateField.text.toString() == "12 May 1990" }
        server.stop()
        assertEquals(android.view.View.GONE, activity.anniversaryLayout.visibility)
    }
}
