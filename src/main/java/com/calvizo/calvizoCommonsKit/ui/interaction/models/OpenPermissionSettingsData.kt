/*
 * Carries no data of its own: a serializable ActionTyped marker whose type is always the same
 * constant string.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.models

import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionTyped
import java.io.Serializable

class OpenPermissionSettingsData : Serializable, ActionTyped {
    override val type: String get() = "open_permission_settings"
}
