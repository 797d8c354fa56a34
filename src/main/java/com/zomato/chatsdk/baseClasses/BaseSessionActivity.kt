/*
 * Base activity that gives each instance its own random session id. On create and on every resume
 * it publishes that id, with the intent's conversation id, into the shared ChatSdkUtils state.
 * Because resume repeats this step, the session activity resumed last is the one marked current.
 * Both onCreate overloads also fetch the error state mapper and log CREATED, and each lifecycle
 * step is logged under the component's short class name.
 */
package com.zomato.chatsdk.baseClasses

import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.app.chat.ChatSdkInitImpl
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreData
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.chatsdk.init.ChatSdk
import java.util.UUID

abstract class BaseSessionActivity : AppCompatActivity() {

    /**
     * New for every instance, so an activity that is recreated gets a fresh id.
     */
    val activitySessionId: String = UUID.randomUUID().toString()

    fun initConversationSession() {
        // Passes null when the extra is absent.
        ChatSdkUtils.setConversationId(intent.getStringExtra(EXTRA_CONVERSATION_ID))
        val sessionId = activitySessionId
        // Creates the shared ChatCoreData only if none exists, then overwrites its current session
        // id with this instance's id.
        ChatSdkUtils.chatCoreData = ChatSdkUtils.chatCoreData ?: ChatCoreData()
        ChatSdkUtils.chatCoreData?.currentActivitySessionId = sessionId
    }

    /**
     * The chat provider must be a ChatSdkInitImpl, otherwise the cast throws ClassCastException
     * before any tracking happens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (ChatSdk.getChatProvider() as ChatSdkInitImpl).errorStateMapper.fetchErrorStateMapper()
        ChatEventTracker.TRACKER.trackUiEvent(componentName.shortClassName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.CREATED, false)
        initConversationSession()
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatEventTracker.TRACKER.trackUiEvent(componentName.shortClassName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.DESTROYED, false)
    }

    final override fun onPause() {
        super.onPause()
        ChatEventTracker.TRACKER.trackUiEvent(componentName.shortClassName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.PAUSED, false)
    }

    override fun onResume() {
        super.onResume()
        ChatEventTracker.TRACKER.trackUiEvent(componentName.shortClassName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.RESUMED, false)
        initConversationSession()
    }

    override fun onStart() {
        super.onStart()
        ChatEventTracker.TRACKER.trackUiEvent(componentName.shortClassName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.STARTED, false)
    }

    override fun onStop() {
        super.onStop()
        // STOPPED carries isFinishing, which separates a finishing stop from one where the
        // activity only goes to the background.
        ChatEventTracker.TRACKER.trackUiEvent(componentName.shortClassName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.STOPPED, isFinishing)
    }

    final override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        (ChatSdk.getChatProvider() as ChatSdkInitImpl).errorStateMapper.fetchErrorStateMapper()
        ChatEventTracker.TRACKER.trackUiEvent(componentName.shortClassName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.CREATED, false)
        initConversationSession()
    }

    companion object {
        const val EXTRA_CONVERSATION_ID = "EXTRA_CONVERSATION_ID"
    }
}
