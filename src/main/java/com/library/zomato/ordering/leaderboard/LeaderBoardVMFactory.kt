/*
 * Builds leaderboard view models for a ViewModelProvider, giving each one the leaderboard
 * repository and the interaction provider passed in. Any other requested class is rejected with an
 * IllegalArgumentException.
 */
package com.library.zomato.ordering.leaderboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.leaderboard.repo.LeaderBoardRepositoryImpl
import com.library.zomato.ordering.leaderboard.repo.LeaderBoardService

class LeaderBoardVMFactory(val interactionProvider: BaseSnippetInteractionProvider) : ViewModelProvider.Factory {

    /**
     * Created on the first call to create, then reused by every view model this factory instance
     * makes.
     */
    private val service by lazy {
        ZomatoNetworkHelper.createService(LeaderBoardService::class.java)
    }

    private val repo by lazy {
        LeaderBoardRepositoryImpl(service)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vm = when {
            modelClass.isAssignableFrom(LeaderBoardVM::class.java) -> {
                LeaderBoardVM(repo, interactionProvider)
            }

            else -> {
                null
            }
        }
        if (vm != null) {
            return vm as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
