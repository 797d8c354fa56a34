/*
 * Backs the trivia results page as a TriviaGenericViewModel built from the results page config, a
 * ResultsRepository and a curator. A factory hands those three in, and the init block attaches the
 * repository's result LiveData through AppCommunicator.mediateLiveData.
 */
package com.zomato.gamification.trivia.results

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.gamification.GamificationCurator
import com.zomato.gamification.trivia.generic.TriviaGenericViewModel
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig

/**
 * view model for [TriviaResultsFragment]
 */
class TriviaResultsViewModel(config: TriviaGenericPageConfig, resultsRepo: ResultsRepository, curatorInterface: GamificationCurator) : TriviaGenericViewModel(config, resultsRepo, curatorInterface) {

    companion object {

        const val DEFAULT_VALUE: Int = 0

        /**
         * factory for [TriviaResultsViewModel]
         */
        class ResultsViewModelFactory(
            private val config: TriviaGenericPageConfig,
            private val repo: ResultsRepository,
            private val curatorInterface: GamificationCurator
        ) : ViewModelProvider.NewInstanceFactory() {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and always builds a TriviaResultsViewModel from the same config,
                // repo and curator.
                return TriviaResultsViewModel(config, repo, curatorInterface) as T
            }
        }
    }

    init {
        // Maps each result through unchanged; the LiveData returned by mediateLiveData is not
        // stored here.
        AppCommunicator.mediateLiveData(resultsRepo.resultLiveData) { it }
    }

}
