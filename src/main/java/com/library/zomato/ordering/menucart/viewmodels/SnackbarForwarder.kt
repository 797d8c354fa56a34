package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.x

/**
 * Passes each text pair straight through, with no Event wrapper.
 */
private class SnackbarForwarder(private val liveData: x<Pair<String, String>>) :
    (Pair<String, String>) -> Unit {
    override fun invoke(data: Pair<String, String>) {
        liveData.value = data
    }
}
