package com.daldelia.quickdelivery.base.init

import android.content.Context

/**
 * Opens the support chat described by three strings (type, source and order id).
 */
interface ExternalIntentLauncher {
    fun openChat(
        activityContext: Context?,
        param1: String?,
        param2: String?,
        param3: String?
    )
}
