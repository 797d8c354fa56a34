/*
 * Forwards each poll result to the view model's livePeopleLiveData as a success or error Resource.
 */
package com.zomato.gamification.trivia.lobby

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.gamification.trivia.models.TriviaLivePeopleData

class TriviaLivePeopleListener(val viewModel: TriviaLobbyViewModel2): LifecycleAwarePoller.Callback {
    override fun onSuccess(data: Any?) {
        // The cast throws unless data is a non-null TriviaLivePeopleData.
        viewModel.livePeopleLiveData.postValue(Resource.success(data as TriviaLivePeopleData))
    }

    override fun onFailure(e: Exception?) {
        viewModel.livePeopleLiveData.postValue(Resource.error())
    }
}
