/*
 * Handles back presses by running the lambda held in the State at press time, so updating the
 * MutableState needs no re-registration.
 */
package androidx.activity.compose

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class c(enabled: Boolean, onBackState: MutableState<() -> Unit>) : OnBackPressedCallback(enabled) {
    @JvmField
    val d: State<() -> Unit> = onBackState

    override fun handleOnBackPressed() {
        d.value.invoke()
    }
}
