package androidx.activity.compose

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.h0
import androidx.compose.runtime.j1

class c(enabled: Boolean, onBackState: h0<() -> Unit>) : OnBackPressedCallback(enabled) {
    @JvmField
    val d: j1<() -> Unit> = onBackState

    override fun handleOnBackPressed() {
        // Reads d's current value on each back press, so updates take effect without
        // re-registering.
        d.value.invoke()
    }
}
