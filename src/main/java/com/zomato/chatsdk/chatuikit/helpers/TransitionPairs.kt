package com.zomato.chatsdk.chatuikit.helpers

import android.view.View

/**
 * Adds a shared-element pair for a scene transition, but only when it has both a view and a
 * transition name: a window without a navigation bar has no navigationBarBackground view, and a
 * pair without a view or name cannot take part in the transition.
 */
fun addTransitionPair(
    pairs: ArrayList<androidx.core.util.Pair<View?, String?>>,
    pair: androidx.core.util.Pair<View?, String?>
) {
    if (pair.first != null && pair.second != null) {
        pairs.add(pair)
    }
}
