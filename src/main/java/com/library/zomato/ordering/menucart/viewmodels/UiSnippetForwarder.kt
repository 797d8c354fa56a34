/*
 * Forwards each list snippet into the LiveData by setting its value, which must happen on the main
 * thread.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

private class UiSnippetForwarder(private val liveData: MutableLiveData<UniversalRvData>) :
    (UniversalRvData) -> Unit {
    override fun invoke(data: UniversalRvData) {
        liveData.value = data
    }
}
