/*
 * Declares a page source that holds two LiveData streams of lobby responses and a call that starts
 * fetching a page.
 */
package com.zomato.gamification.trivia.generic

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.models.TriviaLobbyResponse

interface TriviaGenericDataSource {
    val pageLiveData: MutableLiveData<Resource<TriviaLobbyResponse>>
    val resultLiveData: MutableLiveData<Resource<TriviaLobbyResponse>>
    fun fetchPage(page: String?, payload: String?)
}
