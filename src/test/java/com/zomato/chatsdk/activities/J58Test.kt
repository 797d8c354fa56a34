package com.zomato.chatsdk.activities

import android.content.Intent
import android.os.Looper
import com.application.zomato.app.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// J58: a chat link (no openedSource) opens the chat, which asks the server for that conversation's messages.
@RunWith(RobolectricTestRunner::class)
class J58Test {
    @Test
    fun chatLinkOpensTheConversation() {
        val app = RuntimeEnvironment.getApplication()
        val answers = TestServer(emptyMap()).routeApp()
        val router = Robolectric.buildActivity(ChatSDKDeepLinkRouter::class.java,
            Intent(app, ChatSDKDeepLinkRouter::class.java).putExtra("uri", "zomato://chat?id=conv1")).setup().get()
        val next = shadowOf(router).nextStartedActivity
        assertEquals(ChatSDKMainActivity::class.java.name, next.component?.className)
        Robolectric.buildActivity(ChatSDKMainActivity::class.java, next).setup()
        val end = System.currentTimeMillis() + 10_000
        while (answers.requests.none { "users/messages" in it } && System.currentTimeMillis() < end) {
            answers.routeApp(); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertTrue(answers.requests.toString(), answers.requests.any { "users/messages" in it && "conversationId=conv1" in it })
    }
}
