package com.zomato.gamification.trivia.lobby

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
import com.zomato.gamification.TriviaRouter
import com.application.zomato.app.TestServer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

// J59: the trivia lobby link (zomato://trivia_lobby) opens the lobby.
@RunWith(RobolectricTestRunner::class)
class J59Test {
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
    fun lobbyLinkShowsTheLobbyFromItsAnswer() {
        val answers = TestServer(mapOf("/gw/gamification/trivia/lobby" to """{"status":"success","navigation_data":{"header_title":{"text":"Trivia Night"}},
            "results":[{"layout_config":{"snippet_type":"gamification_timer_snippet_type_1"},"gamification_timer_snippet_type_1":{"title":{"text":"Next game starts in"},"timer":{"text":"05:00"}}}],
            "bottom_container":{"title":{"text":"Game starts at 9 PM"},"button_loader":{"text":"Remind me"}}}""")).routeApp()
        val intent = TriviaRouter.createLobbyIntent(app, null, "{}")
        assertEquals(TriviaLobbyActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(TriviaLobbyActivity::class.java, intent).setup().get()
        val shown = { texts(activity.window.decorView) }
        val end = System.currentTimeMillis() + 10_000
        while ("Next game starts in" !in shown() && System.currentTimeMillis() < end) {
            answers.routeApp(); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertEquals(listOf("Trivia Night", "Next game starts in", "05:00", "Game starts at 9 PM", "Remind me"), shown())
        assertTrue(answers.requests.toString(), answers.requests.any { it.startsWith("POST ") && "//gw" !in it && "/gw/gamification/trivia/lobby" in it })
    }

    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.text.isNotEmpty() }?.text?.toString())
}
