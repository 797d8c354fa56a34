/*
 * Drives the support screens under Robolectric against a TestServer built from canned JSON
 * answers, each keyed by a request path. Every networked test hands a deep-link URI to
 * ChatSDKDeepLinkRouter, takes the intent it starts, builds that activity itself and idles until
 * the expected text is visible. Assertions read only visible text, gathered by shown, or the
 * server's request log, and both are put into failure messages. Each server is stopped in a
 * finally block, so a failed assertion does not leave it running. The chat and callback tests then
 * act on the page: typing and sending, tapping the footer button, or posting connection events on
 * the shared EventBus.
 */
package com.zomato.chatsdk.activities

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.zomato.chatsdk.chatcorekit.mqtt.MqttEvent2
import com.zomato.chatsdk.chatcorekit.mqtt.MqttEventReporter
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The raise-ticket link opens the ticket screen, which fetches its form and shows its header and fields;
// the chat link opens the chat page, which shows the conversation's messages and sends what is typed; a callback's
// "Cancel request" asks first in a popup.
@RunWith(RobolectricTestRunner::class)
class SupportChatTest {
    /**
     * Collects text from visible TextViews, depth-first. A view that is not shown, or that has
     * zero height, is dropped together with all its children, so text collapsed to nothing does
     * not count. Leaves that are not TextViews add nothing.
     */
    private fun shown(v: View): List<String> = if (!v.isShown || v.height == 0) emptyList()
        else if (v is ViewGroup) (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun ticketLinkShowsTheForm() {
        val app = RuntimeEnvironment.getApplication()
        // The form answer carries the two texts the assertion looks for: the page header title and
        // the first form's header text. Its field list is empty.
        val server = TestServer(mapOf(
            "support/get_token" to """{"response":{"status":"success","access_token":{"token":"t","payload":{"uid":"7","client_id":1}}}}""",
            "support/get_payload_token" to """{"status":"success","token":"p1"}""",
            "user/appConfigV2" to "{}",
            "user/users/form" to """{"form":{"header":{"title":{"text":"Raise a ticket"}},"forms":[{"id":"f1","header_text":{"text":"Tell us what went wrong"},"input_fields":[]}]}}""",
        )).routeApp()
        try {
            // The deep link travels in the "uri" extra. setup() runs the router through create,
            // start and resume, and the router starts the next screen during that pass.
            val router = Robolectric.buildActivity(ChatSDKDeepLinkRouter::class.java, Intent(app, ChatSDKDeepLinkRouter::class.java)
                .putExtra("uri", "zomato://unified-support/raise-ticket?source=help")).setup().get()
            // Robolectric does not launch started activities. nextStartedActivity takes the intent
            // the router asked for, so the test builds that screen itself.
            val next = shadowOf(router).nextStartedActivity
            assertEquals(NewTicketActivity::class.java.name, next.component?.className)
            // visible() attaches the window. Without it isShown stays false and shown would return
            // nothing.
            val a = Robolectric.buildActivity(NewTicketActivity::class.java, next).setup().visible().get()
            // The form's header text only appears after the form request has been answered, so
            // this waits up to 10 s for it.
            TestServer.idleUntil(10_000) { "Tell us what went wrong" in shown(a.window.decorView) }
            val texts = shown(a.window.decorView)
            assertTrue("$texts ${server.requests}", "Raise a ticket" in texts && "Tell us what went wrong" in texts)
        } finally { server.stop() }
    }

    @Test
    fun chatLinkShowsMessagesAndSends() {
        val app = RuntimeEnvironment.getApplication()
        // The session answer places the chat in conversation conv1 with status "chat". The
        // messages answer holds a single text message from the support side.
        val server = TestServer(mapOf(
            "support/get_token" to """{"response":{"status":"success","access_token":{"token":"t","payload":{"uid":"7","client_id":1}}}}""",
            "support/get_payload_token" to """{"status":"success","token":"p1"}""",
            "user/pubsubconfig" to "{}", "user/appConfigV2" to "{}",
            "user/users/getOrCreateIssue" to """{"session":{"sessionId":"s1","conversationId":"conv1","status":"chat"}}""",
            "user/users/messages" to """{"success":true,"messages":[{"messageId":"m1","contentType":"text_message","content":{"version":1,"data":{"content":"How can we help?"}},"senderInfo":{"senderClientId":2,"senderId":"1","senderName":"Support"},"timestamp":1765870000000}]}""",
            "user/users/sendMessage" to """{"success":true}""",
        )).routeApp()
        try {
            val router = Robolectric.buildActivity(ChatSDKDeepLinkRouter::class.java, Intent(app, ChatSDKDeepLinkRouter::class.java)
                .putExtra("uri", "zomato://chat?id=conv1&openedSource=order_help")).setup().get()
            val a = Robolectric.buildActivity(ChatSDKMainActivity::class.java, shadowOf(router).nextStartedActivity).setup().visible().get()
            // Both the first message and the input field must be shown before typing. routeApp is
            // called again on every poll.
            TestServer.idleUntil(15_000) { server.routeApp(); "How can we help?" in shown(a.window.decorView) && a.findViewById<View>(R.id.input_text_field).isShown }
            assertTrue("${shown(a.window.decorView)} ${server.requests}", "How can we help?" in shown(a.window.decorView) && a.findViewById<View>(R.id.input_text_field).isShown)
            a.findViewById<TextView>(R.id.input_text_field).text = "Where is my rider?"
            // The send button is the right icon button, and typedMessageTurnsSendOn shows it is
            // enabled only once the box holds text.
            a.findViewById<View>(R.id.right_icon_button).performClick()
            TestServer.idleUntil(5000) { server.requests.any { "sendMessage" in it } }
            // The raw request is matched for exact quoted key/value pairs, so the body must be
            // JSON with no space after the colons.
            assertTrue("${server.requests}", server.requests.any { it.startsWith("POST") && "user/users/sendMessage" in it && "\"text\":\"Where is my rider?\"" in it && "\"conversationId\":\"conv1\"" in it })
        } finally { server.stop() }
    }

    @Test
    fun typedMessageTurnsSendOn() {
        // The chat page's message box has the default attributes (no voice input): send is off while empty, on once typed.
        val box = MessageInputSnippet(Robolectric.buildActivity(ChatSDKMainActivity::class.java).get())
        assertFalse(box.findViewById<View>(R.id.right_icon_button).isEnabled)
        box.setText("Where is my rider?")
        assertTrue(box.findViewById<View>(R.id.right_icon_button).isEnabled)
    }

    @Test
    fun callbackCancelAsksFirst() {
        val app = RuntimeEnvironment.getApplication()
        // The footer button is labelled "Cancel request" and carries the cancel_callback action.
        // The cancel_popup supplies the title the popup is expected to show.
        val server = TestServer(mapOf(
            "support/get_token" to """{"response":{"status":"success","access_token":{"token":"t","payload":{"uid":"7","client_id":1}}}}""",
            "user/pubsubconfig" to "{}", "user/appConfigV2" to "{}",
            "user/users/callback/getOrCreateConversation" to """{"session":{"conversation_id":"cbc1","session_id":"cs1","callback_status":"requested",
                "footer_button":{"button":{"text":"Cancel request"},"buttonAction":{"type":"cancel_callback"}},"cancel_popup":{"title":{"text":"Cancel your callback?"}}}}""",
        )).routeApp()
        try {
            val router = Robolectric.buildActivity(ChatSDKDeepLinkRouter::class.java, Intent(app, ChatSDKDeepLinkRouter::class.java)
                .putExtra("uri", "zomato://unified-support/callback?id=cb1")).setup().get()
            val a = Robolectric.buildActivity(CallbackActivity::class.java, shadowOf(router).nextStartedActivity).setup().visible().get()
            // Lists every view depth-first, each parent before its children. This lets the
            // TextView holding the button label be found and clicked directly.
            fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
            TestServer.idleUntil(10_000) { "Cancel request" in shown(a.window.decorView) }
            // first() throws if no view carries the label, which fails the test at this point.
            views(a.window.decorView).first { (it as? TextView)?.text?.toString() == "Cancel request" }.performClick()
            // The popup's title carries no colour of its own: it takes the theme's primary text colour.
            val popup = { (a.supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment") as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }
            // The == true comparison turns a missing popup (null) into false, so the wait keeps
            // going.
            TestServer.idleUntil(5000) { popup()?.let { "Cancel your callback?" in shown(it) } == true }
            assertTrue("${popup()?.let { shown(it) }}", popup()?.let { "Cancel your callback?" in shown(it) } == true)
        } finally { server.stop() }
    }

    @Test
    fun callbackRefetchesAfterReconnect() {
        val app = RuntimeEnvironment.getApplication()
        // Same session answer as before, but with no cancel_popup. Only the footer button is
        // needed here.
        val server = TestServer(mapOf(
            "support/get_token" to """{"response":{"status":"success","access_token":{"token":"t","payload":{"uid":"7","client_id":1}}}}""",
            "user/pubsubconfig" to "{}", "user/appConfigV2" to "{}",
            "user/users/callback/getOrCreateConversation" to """{"session":{"conversation_id":"cbc1","session_id":"cs1","callback_status":"requested",
                "footer_button":{"button":{"text":"Cancel request"},"buttonAction":{"type":"cancel_callback"}}}}""",
        )).routeApp()
        try {
            val router = Robolectric.buildActivity(ChatSDKDeepLinkRouter::class.java, Intent(app, ChatSDKDeepLinkRouter::class.java)
                .putExtra("uri", "zomato://unified-support/callback?id=cb1")).setup().get()
            val a = Robolectric.buildActivity(CallbackActivity::class.java, shadowOf(router).nextStartedActivity).setup().visible().get()
            TestServer.idleUntil(10_000) { "Cancel request" in shown(a.window.decorView) }
            // Wraps the event in an EventMessage under MqttEventReporter's key and posts it on the
            // shared EventBus.
            fun mqtt(e: MqttEvent2) = EventBus.post(EventMessage(MqttEventReporter.MqttEventKey, e))
            fun fetches() = server.requests.count { "callback/getOrCreateConversation" in it }
            // The messaging connection comes up, drops and comes back: the session is fetched again after the drop.
            mqtt(MqttEvent2.ConnectSucceeded(false))
            // A condition that is never true simply idles for the full 2 s. Any fetch triggered by
            // the first connect is therefore counted before the baseline is taken.
            TestServer.idleUntil(2000) { false }
            val before = fetches()
            mqtt(MqttEvent2.Disconnected(null))
            // The reconnect is reported with true, where the first connect used false.
            mqtt(MqttEvent2.ConnectSucceeded(true))
            // Only a fetch beyond the baseline counts, so an extra request at the first connect
            // cannot satisfy the check.
            TestServer.idleUntil(5000) { fetches() > before }
            assertTrue("${server.requests}", fetches() > before)
        } finally { server.stop() }
    }
}
