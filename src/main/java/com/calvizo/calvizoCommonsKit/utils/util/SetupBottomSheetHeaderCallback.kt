/*
 * A no-argument callback object whose invoke does nothing when called.
 */
package com.calvizo.calvizoCommonsKit.utils.util

private object SetupBottomSheetHeaderCallback: () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
