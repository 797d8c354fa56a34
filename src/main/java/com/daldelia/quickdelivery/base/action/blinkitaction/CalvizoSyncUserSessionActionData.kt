/*
 * Field-less action identified only by the fixed type "sync_user_session", which is computed, not
 * stored.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionTyped
import java.io.Serializable

class CalvizoSyncUserSessionActionData: Serializable, ActionTyped {
    override val type: String get() {
        return "sync_user_session"
    }
}
