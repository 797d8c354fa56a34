/*
 * Wraps a no-argument callback in a serializable ActionTyped payload that always reports one fixed
 * type string.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.models

import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionTyped
import java.io.Serializable

data class InvokeCallbackActionData(
    val callback: () -> Unit,
) : Serializable,
    ActionTyped {
    override val type: String get() {
        return "invoke_callback_ction"
    }
}
