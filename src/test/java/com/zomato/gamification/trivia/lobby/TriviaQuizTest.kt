/*
 * Opens the trivia lobby, results and cart screens against a TestServer that answers gateway paths
 * with canned JSON. The tests check the visible texts in order, where the error's retry sits, and
 * the quiz intent the lobby starts. The @Before step initialises WorkManager and a FirebaseApp,
 * each guarded so a later test skips it. Lobby tests go through open, which builds the activity
 * from TriviaRouter's intent and polls until a given text shows. The other tests poll with
 * idleUntil, calling routeApp on each pass. texts lists visible, non-empty TextViews depth-first,
 * which is the order the assertions compare.
 */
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
import com.zomato.gamification.trivia.results.TriviaResultsActivity
import com.zomato.gamification.trivia.cart.TriviaCartActivity
import com.zomato.gamification.trivia.models.TriviaQuizConfigModel
import com.zomato.gamification.trivia.quiz.TriviaQuizActivity
import com.application.zomato.app.TestServer
import android.os.Looper
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

// The trivia lobby link (zomato://trivia_lobby) opens the lobby; a failed answer offers its retry; the game's start opens the quiz.
@RunWith(RobolectricTestRunner::class)
class TriviaQuizTest {
    /**
     * A getter, so each access reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // What the merged manifest's providers do in a real process (Robolectric runs no providers).
    @Before
    fun librariesOfTheMergedManifest() {
        // WorkManager.initialize throws if WorkManager is already initialised, hence the guard.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        if (FirebaseApp.getApps(app).isEmpty()) {
            // Only the application id, API key and project id are set on the default app.
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }


    @Test
    fun lobbyLinkShowsTheLobbyFromItsAnswer() {
        // The lobby answer has a header title, one timer snippet and a bottom container with a
        // title and a button.
        val answers = TestServer(mapOf("/gw/gamification/trivia/lobby" to """{"status":"success","navigation_data":{"header_title":{"text":"Trivia Night"}},
            "results":[{"layout_config":{"snippet_type":"gamification_timer_snippet_type_1"},"gamification_timer_snippet_type_1":{"title":{"text":"Next game starts in"},"timer":{"text":"05:00"}}}],
            "bottom_container":{"title":{"text":"Game starts at 9 PM"},"button_loader":{"text":"Remind me"}}}""")).routeApp()
        val activity = open(answers, "Next game starts in")
        // The expected order is header, snippet title, timer text, bottom title, then button. Any
        // extra visible text fails this check.
        assertEquals(listOf("Trivia Night", "Next game starts in", "05:00", "Game starts at 9 PM", "Remind me"), texts(activity.window.decorView))
        // Besides the POST and the path, the URL must not contain "//gw", so the base URL and path
        // are joined with a single slash.
        assertTrue(answers.requests.toString(), answers.requests.any { it.startsWith("POST ") && "//gw" !in it && "/gw/gamification/trivia/lobby" in it })
    }

    // A failed answer shows the error over the lobby, with its "Try again" whole on the screen.
    @Test
    fun failedAnswerShowsTryAgainOnTheScreen() {
        // A failed status with a message, so the screen shows its error and retry.
        val answers = TestServer(mapOf("/gw/gamification/trivia/lobby" to """{"status":"failed","message":"Lobby closed for today"}""")).routeApp()
        // open waits for "Try again"; !! fails the test if it never appears.
        val retry = find(open(answers, "Try again").window.decorView, "Try again")!!
        val onScreen = Rect()
        // The rect's visible height must equal the view's full height, so the button is not
        // clipped at a screen edge.
        assertTrue("$onScreen", retry.getGlobalVisibleRect(onScreen) && onScreen.height() == retry.height)
    }

    // The results link's page (DeepLinkRouter starts TriviaResultsActivity) shows its answer.
    @Test
    fun resultsPageShowsItsAnswer() {
        val answers = TestServer(mapOf("/gw/gamification/trivia/results" to """{"status":"success","navigation_data":{"header_title":{"text":"Trivia results"}},
            "results":[{"layout_config":{"snippet_type":"text_snippet_type_2"},"text_snippet_type_2":{"title":{"text":"You scored 7/10"}}}]}""")).routeApp()
        val activity = Robolectric.buildActivity(TriviaResultsActivity::class.java, Intent(app, TriviaResultsActivity::class.java)).setup().get()
        // Without a timeout, idleUntil uses its default.
        TestServer.idleUntil { answers.routeApp(); "You scored 7/10" in texts(activity.window.decorView) }
        assertEquals(listOf("Trivia results", "You scored 7/10"), texts(activity.window.decorView))
    }

    // The cart link's page (DeepLinkRouter starts TriviaCartActivity) asks for the cart and shows its answer.
    @Test
    fun cartPageShowsItsAnswer() {
        val answers = TestServer(mapOf("/gw/gamification/trivia/cart" to """{"status":"success","navigation_data":{"header_title":{"text":"Trivia cart"}},
            "results":[{"layout_config":{"snippet_type":"text_snippet_type_2"},"text_snippet_type_2":{"title":{"text":"2 game passes"}}}]}""")).routeApp()
        val activity = Robolectric.buildActivity(TriviaCartActivity::class.java, Intent(app, TriviaCartActivity::class.java)).setup().get()
        TestServer.idleUntil { answers.routeApp(); "2 game passes" in texts(activity.window.decorView) }
        assertEquals(listOf("Trivia cart", "2 game passes"), texts(activity.window.decorView))
    }

    // The game has started when the lobby reads the server's clock: the lobby opens the quiz with the game's timeline.
    @Test
    fun lobbyStartsTheQuizWithTheGamesConfig() {
        // The lobby says the game starts at 1000, and the server status reports 2000. The game has
        // therefore started when the lobby checks, and the metadata supplies a single timeline
        // event.
        val answers = TestServer(mapOf(
            "/gw/gamification/trivia/lobby" to """{"status":"success","game_start_time_stamp":1000,"results":[]}""",
            "/gw/gamification/trivia/metadata" to """{"status":"success","game_id":"g42","navigation_data":{},"video_config":{},"total_game_duration":10,
                "completion_action":{"type":"deeplink","data":{"url":"zomato://gamification/trivia/results"}},
                "event_timeline":{"0":{"id":"0","type":"quiz_page_type_1","quiz_page_type_1":{"question":{"text":"Which city?"}}}}}""",
            "/gw/gamification/trivia/server-status" to """{"status":"success","current_time_stamp":2000}""")).routeApp()
        val lobby = Robolectric.buildActivity(TriviaLobbyActivity::class.java, TriviaRouter.createLobbyIntent(app, null, "{}")).setup().get()
        var quiz: Intent? = null
        // Polls until the lobby starts an activity. nextStartedActivity also consumes that intent.
        TestServer.idleUntil { answers.routeApp(); quiz = shadowOf(lobby).nextStartedActivity; quiz != null }
        assertEquals(TriviaQuizActivity::class.java.name, quiz?.component?.className)
        val config = quiz!!.getSerializableExtra("key_trivia_config") as TriviaQuizConfigModel
        // The three values are compared as one list, so a failure shows all of them. isLateToGame
        // is true because the server clock, 2000, is past the start, 1000.
        assertEquals(listOf("0", "g42", "true"), listOf(config.eventTimeline.keys.single(), config.gameID, config.isLateToGame.toString()))
    }

    private fun open(answers: TestServer, until: String): TriviaLobbyActivity {
        val intent = TriviaRouter.createLobbyIntent(app, null, "{}")
        // Checks that the router targets the lobby before building it.
        assertEquals(TriviaLobbyActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(TriviaLobbyActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (until !in texts(activity.window.decorView) && System.currentTimeMillis() < end) {
            // idle() runs the tasks already due without advancing the clock. The 50 ms real sleep
            // lets the server answer.
            answers.routeApp(); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        // Returns even if the text never appeared. The caller's own assertions catch that.
        return activity
    }

    /**
     * ViewGroups are only searched, never matched. The result is the first shown TextView whose
     * text equals t exactly.
     */
    private fun find(v: View, t: String): TextView? = if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), t) }
        else (v as? TextView)?.takeIf { it.isShown && it.text.toString() == t }

    /**
     * Skips TextViews that are hidden or empty, so the ordered lists hold only visible text.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.text.isNotEmpty() }?.text?.toString())
}
