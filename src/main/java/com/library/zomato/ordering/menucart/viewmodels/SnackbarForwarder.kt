/*
 * Forwards each pair of snackbar strings into the LiveData by setting its value, which needs the
 * main thread.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData

private class SnackbarForwarder(private val liveData: MutableLiveData<Pair<String, String>>) :
    (Pair<String, String>) -> Unit {
    override fun invoke(data: Pair<String, String>) {
        liveData.value = data
    }
}
