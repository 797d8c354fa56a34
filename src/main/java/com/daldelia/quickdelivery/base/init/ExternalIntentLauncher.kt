package com.daldelia.quickdelivery.base.init

import android.content.Context

/**
 * Launches an external intent described by action, URI and params strings.
 */
interface ExternalIntentLauncher {
    fun launchIntent(
        context: Context,
        intent_action: String,
        intent_uri: String,
        intent_params: String
    )
}
