package com.zomato.chatsdk.chatuikit.helpers

import androidx.fragment.app.DialogFragment

object FragmentUtils {

    /**
     * Dismisses a dialog that is still added, allowing state loss, so a call that arrives after
     * the host has saved its state does not throw.
     */
    fun dismissSafely(fragment: DialogFragment) {
        if (fragment.isAdded) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
