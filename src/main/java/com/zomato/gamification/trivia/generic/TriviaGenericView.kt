/*
 * Declares four observable streams and a load call for a trivia screen.
 */
package com.zomato.gamification.trivia.generic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.gamification.trivia.lobby.TriviaBottomContainer
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The streams a trivia page observes: toolbar, bottom container, item list and overlay.
 */
interface TriviaGenericView {
    /**
     * These streams are typed by their content, not their names: this one carries toolbar data,
     * the loading stream carries the bottom container and the retry stream carries the list items.
     */
    fun getErrorLiveData(): MediatorLiveData<TriviaToolbarData?>
    fun getLoadingLiveData(): MediatorLiveData<TriviaBottomContainer?>
    fun getRetryLiveData(): MediatorLiveData<List<UniversalRvData?>?>
    fun getOverlayLD(): LiveData<NitroOverlayData?>
    fun fetchData()
}
