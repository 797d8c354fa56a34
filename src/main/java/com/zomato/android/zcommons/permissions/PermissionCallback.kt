/*
 * Every method has an empty default body, so an implementer overrides only the events it cares
 * about. In the shown dialog actions, only onCancelled is called, when the negative button is
 * pressed.
 */
package com.zomato.android.zcommons.permissions

/**
 * Outcome of a permission explainer / go-to-settings dialog. Every event is optional.
 */
interface PermissionCallback {
    fun onSettingsOpened() {}
    fun onCancelled() {}
    fun onSkipped() {}
    fun onPermissionGranted() {}
    fun onPermissionDenied() {}
    fun onPermissionDeniedPermanently() {}
    fun onGoToSettings() {}
    fun onGoToSettingsClicked() {}
    fun onSettingsClicked() {}
    fun onAllowClicked() {}
    fun onSure() {}
    fun onDenied() {}
    fun onRetryClicked() {}
    fun onCancel() {}
    fun onDismissed() {}
    fun onDialogDismissed() {}
}
