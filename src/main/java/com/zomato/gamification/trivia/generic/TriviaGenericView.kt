package com.zomato.gamification.trivia.generic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * Each stream getter may return null, so callers must check before observing.
 */
interface TriviaGenericView {
    fun getErrorLiveData(): MediatorLiveData<*>?
    fun getLoadingLiveData(): MediatorLiveData<*>?
    fun getRetryLiveData(): MediatorLiveData<*>?
    fun getOverlayLD(): LiveData<NitroOverlayData?>?
    fun fetchData()
}
