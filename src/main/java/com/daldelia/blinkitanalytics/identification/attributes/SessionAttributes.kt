/*
 * Exposes session state and turns each session change reported by SessionState into a flush of
 * this group's listeners.
 */
package com.daldelia.blinkitanalytics.identification.attributes

import com.daldelia.blinkitanalytics.SessionState
import com.daldelia.blinkitanalytics.identification.model.SessionLaunchModel

class SessionAttributes : AttributesBase(), SessionState.SessionListener {
    val title = "Session Properties"
    var sessionModel: SessionLaunchModel =
        SessionLaunchModel(sessionId = "#-NA")

    init {
        // Registers on construction, so every new instance joins SessionState's listener list.
        SessionState.sessionListeners.add(this)
    }

    /**
     * Reads SessionState directly, not sessionModel, and falls back to "#-NA" when no session id
     * is set.
     */
    fun getSessionId(): String {
        return SessionState.sessionId ?: "#-NA"
    }

    /**
     * Propagates up the listener chain, reaching IdentificationManager's debounced refresh.
     */
    override fun onSessionChanged() {
        flush()
    }
}
