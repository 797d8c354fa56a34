/*
 * Handles one rating question on a survey page. A tap posts the chosen option through this model's
 * own NpsRepository, and the response or error updates the selected flag and reports back to the
 * page through NpsPageActions. Each outcome reports progress again, so the page's progress bar
 * follows the selection.
 */
package com.application.zomato.npsreview.viewmodel

import androidx.databinding.Bindable
import com.application.zomato.npsreview.model.NPSPageModel
import com.application.zomato.npsreview.model.NpsRatingRequestModel
import com.application.zomato.npsreview.model.NpsRatingResponseModel
import com.application.zomato.npsreview.repository.NpsRepository
import com.application.zomato.npsreview.tracking.NpsTracking
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class NpsRatingViewModel(
    val surveyId: String,
    val pageNumber: Int,
    var selected: Boolean,
    val interaction: NpsPageActions,
) : ViewModel(),
    RatingInteraction,
    NpsRepository.Listener {
    @get:Bindable
    var ratings: List<ReviewSectionItem>? = null
    /**
     * Component counts handed to updateProgress. This is still null when init runs, so the first
     * report uses only selected.
     */
    var progressItems: List<ComponentState>? = null
    private val repository = NpsRepository(this)

    init {
        notifyPropertyChanged(213)
        interaction.updateProgress(progressItems, selected)
    }

    override fun onRatingSelected(
        optionId: Int,
        questionId: Int,
    ) {
        // The loading overlay stays until onRatingResponse or a handled onError hides it.
        interaction.showLoading()
        val request = NpsRatingRequestModel(optionId, surveyId, questionId)
        // Sent straight through the repository's service with its ratingCallback, not through
        // submitSurvey.
        repository.service.postRating(request, NetworkUtils.getLocaleParams()).enqueue(repository.ratingCallback)
        NpsTracking.trackEvent(
            "NpsRatingTap",
            surveyId,
            this.pageNumber.toString(),
            questionId.toString(),
            optionId.toString(),
        )
    }

    override fun onRatingResponse(response: NpsRatingResponseModel) {
        interaction.hideLoading()
        // Status 0 shows retry and leaves the question unanswered; selected is true only for
        // status 1.
        if (response.status == 0) {
            interaction.showRetry()
        } else {
            interaction.markAnswered()
        }
        // A status other than 0 or 1 marks the question answered but leaves it unselected.
        selected = response.status == 1
        notifyPropertyChanged(213)
        interaction.updateProgress(progressItems, selected)
    }

    override fun onPageLoaded(model: NPSPageModel) {}

    override fun onError(errorCode: Int) {
        // Only this code is handled: it clears the selection, reports progress, and shows the
        // empty state with a retry. Other codes change nothing here.
        if (errorCode == 1002) {
            interaction.hideLoading()
            selected = false
            notifyPropertyChanged(213)
            interaction.updateProgress(progressItems, selected)
            interaction.showEmptyState()
            interaction.showRetry()
        }
    }
}
