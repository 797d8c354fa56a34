package com.zomato.ui.atomiclib.molecules

/**
 * SAM Adapter for OnCheckedChangeListener
 * Allows usage of lambda: { checkable, isChecked -> ... }
 */
class CheckedChangeAdapter(
    private val listener: (StripCheckable, Boolean) -> Unit
) : ZCheckableStripV2.OnCheckedChangeListener {
    /**
     * Forwards both arguments, so Kotlin callers can pass a lambda instead of an object.
     */
    override fun onCheckedChanged(checkable: StripCheckable, isChecked: Boolean) {
        listener(checkable, isChecked)
    }
}
