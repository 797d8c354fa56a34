/*
 * Carries an optional ctl id, built directly or read from a Bundle's "ctl_id" string.
 */
package com.application.zomato.search.events.model

import android.os.Bundle

class EventArgs(
        @JvmField
        val ctlId: String? = null
) {
    constructor(bundle: Bundle?) : this(
            bundle?.getString("ctl_id")
    )

    companion object {

    }
}
