/*
 * Acts as a thin launcher activity that shows a loading state and then opens the chat SDK screen,
 * using parameters read from its own intent extras. The chat activity is started through an
 * activity-result launcher, and any result it returns finishes this host. startChat runs on
 * create, on the retry button and on login, because the activity stays registered as a login
 * listener from onCreate until onDestroy.
 */
package com.library.zomato.chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.application.zomato.R
import com.library.zomato.chat.ui.ChatStateView
import com.zomato.android.zcommons.baseinterface.LoginListener
import com.zomato.android.zcommons.baseinterface.LoginListenerRegistry
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.android.baseClasses.ToolbarActivity

class ChatInitHelper:ToolbarActivity(), LoginListener {

    var chatView: ChatStateView? = null
    /**
     * The launcher is registered in a property initializer, so it exists before the activity is
     * started, as the result API requires. Its callback ignores the result code.
     */
    val chatResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_chat_helper)

        val oldView = this.findViewById<ViewGroup>(R.id.container_1)
        chatView = ChatStateView(oldView)

        chatView?.rootView?.visibility = View.VISIBLE
        chatView?.noContentView?.setOnRefreshClickListener {
            startChat()
        }

        // The listener is registered before the first launch, so a login that finishes while chat
        // is open starts chat again.
        LoginListenerRegistry.addLoginListener(this)
        startChat()
    }

    override fun onDestroy() {
        super.onDestroy()
        LoginListenerRegistry.removeLoginListener(this)
    }

    override fun userHasLoggedIn() {
        startChat()
    }

    fun startChat() {
        // Each attempt first clears the error view and shows progress.
        chatView?.showNoContent(false)
        chatView?.progressView?.visibility = View.VISIBLE
        chatView?.noContentView?.visibility = View.GONE

        val extras: Bundle? = getIntent().extras
        var url: Uri? = null
        var service = "ORDER"
        var source = ""
        var currentTab = ""
        if (extras != null) {
            if (extras!!.containsKey("source")) {
                source = extras!!.getString("source", "")
            }
            if (extras!!.containsKey("type")) {
                // A present but empty "type" sets service to "", which is not saved and is sent as
                // the service param.
                service = extras!!.getString("type", "ORDER")
                if (!TextUtils.isEmpty(service)) {
                    SharedPrefs.putString("last_chat_type", service)
                }
            }
            if (extras!!.containsKey("tab_id")) {
                currentTab = extras!!.getString("tab_id", "")
            }
            if (extras!!.containsKey("uri")) {
                url = Uri.parse(extras!!.getString("uri"))
            }
        }

        // With no "uri" extra the params start empty.
        val params = if (url != null) ChatJsonUtils.getQueryParams(url) else HashMap<String, String>()

        // The service is added only when "service_type" is missing or empty. For example,
        // ?service_type=X adds nothing, and ?service_type= with no extras adds service=ORDER.
        if (params.containsKey("service_type")) {
            if (params["service_type"].isNullOrEmpty()) {
                params["service"] = service
            }
        } else {
            params["service"] = service
        }
        // A late login callback or retry on a closing activity does not launch chat.
        if (isFinishing() || isDestroyed()) {
            return
        }
        val chatIntent = ChatSdk.createIntent(this, null, currentTab, null, params, source)
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        chatResultLauncher.launch(chatIntent)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
