/*
 * Contract for the language sheet's view model: rows come from a network fetch or a supplied list,
 * exposed with loading and title state.
 */
package com.application.zomato.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface LanguageBottomSheetVM {
    fun fetchLanguages()

    fun isLoading(): LiveData<Boolean>

    fun loadBottomSheetContent()

    fun getContent(): LiveData<List<UniversalRvData>>

    fun getTitle(): MutableLiveData<String?>
}
