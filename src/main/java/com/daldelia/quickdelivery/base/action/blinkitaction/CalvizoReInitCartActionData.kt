/*
 * Field-less action identified only by the fixed type "reinit_cart", which is computed, not
 * stored.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionTyped
import java.io.Serializable

class CalvizoReInitCartActionData: Serializable, ActionTyped {
    override val type: String get() {
        return "reinit_cart"
    }
}
