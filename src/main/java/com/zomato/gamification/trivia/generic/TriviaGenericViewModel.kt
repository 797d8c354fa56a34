/*
 * Turns the repository's single result stream into four view streams for the generic trivia
 * fragment: overlay state, curated list items, toolbar data and bottom section data. Each is a
 * MediatorLiveData, imported as x, derived from repo.resultLiveData with mediateLiveData, and
 * fetchData starts a page load whose results flow through all four. The error overlay's retry
 * calls fetchData again.
 */
package com.zomato.gamification.trivia.generic

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MediatorLiveData as x
import com.application.zomato.R
import com.library.zomato.ordering.utils.mediateLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.gamification.GamificationCurator
import com.zomato.gamification.GamificationUtils
import com.zomato.gamification.trivia.lobby.TriviaBottomContainer
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

abstract class TriviaGenericViewModel(
    pageConfig: TriviaGenericPageConfig,
    val repo: TriviaGenericDataSource,
    val curatorInterface: GamificationCurator,
) : ViewModel(), TriviaGenericView {

    private val overlayLD: x<NitroOverlayData?> =
        repo.resultLiveData.mediateLiveData {
            return@mediateLiveData mapOverlayState(it)
        }
    private val listLD: x<List<UniversalRvData?>?> =
        repo.resultLiveData.mediateLiveData {
            // Results pass through the curator before reaching the list; a missing data or results
            // field maps to null, which the fragment ignores.
            return@mediateLiveData it?.data?.results?.let { results -> curatorInterface.curate(results) as List<UniversalRvData?> }
        }
    private val toolbarLD: x<TriviaToolbarData?> =
        repo.resultLiveData.mediateLiveData {
            return@mediateLiveData it?.data?.toolbarData
        }

    private val bottomLD: x<TriviaBottomContainer?> =
        repo.resultLiveData.mediateLiveData {
            return@mediateLiveData it?.data?.bottomSectionData
        }

    /**
     * Returns the toolbar stream; likewise getLoadingLiveData returns the bottom section and
     * getRetryLiveData the list items.
     */
    override fun getErrorLiveData(): x<TriviaToolbarData?> {
        return toolbarLD
    }

    override fun getLoadingLiveData(): x<TriviaBottomContainer?> {
        return bottomLD
    }

    override fun getRetryLiveData(): x<List<UniversalRvData?>?> {
        return listLD
    }

    override fun getOverlayLD(): LiveData<NitroOverlayData?> {
        return overlayLD
    }

    private fun mapOverlayState(it: Resource<*>): NitroOverlayData? {
        // LOADING and SUCCESS both build loading overlay data, with true and false respectively;
        // ERROR builds error overlay data with the resource message or a generic fallback string,
        // whose retry action calls fetchData.
        return when (it.status) {
            Resource.Status.LOADING -> {
                GamificationUtils.createLoadingOverlayData(true)
            }

            Resource.Status.SUCCESS -> {
                GamificationUtils.createLoadingOverlayData(false)
            }

            Resource.Status.ERROR -> {
                GamificationUtils.createErrorOverlayData(
                    -1,
                    it.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic),
                ) { fetchData() }
            }
        }
    }

    override fun fetchData() {
        repo.fetchPage(null, null)
    }

}
