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
    fun lobbyLinkOpensLobby() {
        val intent = TriviaRouter.createLobbyIntent(app, null, "{}")
        assertEquals(TriviaLobbyActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(TriviaLobbyActivity::class.java, intent).setup().get()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("TriviaLobbyPage"))
    }
}
