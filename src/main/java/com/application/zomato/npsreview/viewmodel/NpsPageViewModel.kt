/*
 * Drives a paged survey screen: it requests pages from NpsRepository, receives them through the
 * Listener callbacks, and hands items, progress, loading, retry and error states to the host's
 * Interaction. The first request starts from init, and each later one asks for the stored page's
 * number plus one, so pageModel is the record of where the survey stands. Child rating views
 * report back through NpsPageActions: markAnswered sets the flag that goToNextPage checks, and
 * updateProgress turns per-component counts into a fractional page position. The survey ends
 * through finishSurvey when no later page remains or the page has not been marked answered.
 */
package com.application.zomato.npsreview.viewmodel

import androidx.databinding.Bindable
import com.application.zomato.npsreview.model.NPSPageModel
import com.application.zomato.npsreview.model.NpsRatingResponseModel
import com.application.zomato.npsreview.repository.NpsRepository
import com.application.zomato.npsreview.tracking.NpsTracking
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class NpsPageViewModel(
    private val interaction: Interaction,
    val surveyId: String?,
    private val initialPage: Int,
) : ViewModel(),
    NpsRepository.Listener,
    NpsPageActions {
    private val repository = NpsRepository(this)
    /**
     * Last page returned by the repository, or null until the first load succeeds. Request and
     * navigation decisions read its page number, total and survey id.
     */
    private var pageModel: NPSPageModel? = null
    /**
     * Kept when a loaded page has no title, so the previous title stays on screen.
     */
    private var pageTitle: String = ""
    /**
     * Set by markAnswered. goToNextPage requests another page only while this is true.
     */
    var answered = false
    var showShimmer = true
        @Bindable get
    var showError = false
        @Bindable get
    var currentPage = 1

    /**
     * No-content view type shown while the network is up: the error type (1). Offline the bound
     * view shows type 0, no internet.
     */
    @JvmField
    val noConnectionViewType: Int = 1

    init {
        requestPage()
    }

    /**
     * Asks for the page after the stored one, or for initialPage before anything is loaded, and
     * passes tags with the submission when they are given. The survey id falls back from the
     * loaded page to the constructor's value, then to "consumer".
     */
    fun requestPage(
        tags: HashMap<String, ArrayList<ReviewTagItemData>>? = null,
    ) {
        val nextPage = (pageModel?.pageNumber?.plus(1)) ?: initialPage
        showError = false
        notifyPropertyChanged(171)
        // Later pages show the loading overlay, while the first page shows the shimmer instead.
        if (nextPage > 1) {
            if (tags == null) {
                interaction.showLoading()
                repository.submitSurvey(null, nextPage, pageModel?.surveyId ?: surveyId ?: "consumer")
            } else {
                interaction.showLoading()
                repository.submitSurvey(tags, nextPage, pageModel?.surveyId ?: surveyId ?: "consumer")
            }
        } else {
            showShimmer = true
            notifyPropertyChanged(566)
            repository.submitSurvey(tags, nextPage, pageModel?.surveyId ?: surveyId ?: "consumer")
        }
    }

    @Bindable
    fun getPageTitle(): String = pageTitle

    fun getPageNumber(): Int = pageModel?.pageNumber ?: 1

    /**
     * Unlike the requests, this skips the constructor's surveyId and falls back straight to
     * "consumer".
     */
    fun getSurveyIdOrDefault(): String = pageModel?.surveyId ?: "consumer"

    override fun markAnswered() {
        answered = true
    }

    /**
     * With nothing loaded this goes to loadLastPage. With page data it requests the next page only
     * when pages remain and the page was answered, and otherwise finishes the survey; for example,
     * page 3 of 3 finishes even when answered.
     */
    override fun goToNextPage() {
        val page = pageModel
        if (page == null) {
            loadLastPage()
            return
        }
        val pageNum = page.pageNumber
        val total = page.totalPages
        if (pageNum == null || total == null) {
            interaction.finishSurvey()
        } else if (pageNum < total && answered) {
            requestPage()
        } else {
            interaction.finishSurvey()
        }
    }

    /**
     * Turns component counts into a fraction of the current page. With no counted components the
     * fraction is 1 or 0 from isAnswered. Otherwise half comes from the scan's flag, and the other
     * half is spread evenly over the components with a positive total.
     */
    override fun updateProgress(
        items: List<ComponentState>?,
        isAnswered: Boolean,
    ) {
        var subProgress = if (isAnswered) 1f else 0f
        if (items != null) {
            var hasPendingRequest = false
            var validItems = 0
            for (item in items) {
                val current = item.current
                val pending = item.madotary
                val total = item.total
                when {
                    // Each satisfied component raises the flag and, when its total is positive,
                    // counts as valid.
                    pending == -1 || (pending == 0 && current > 0) || (pending > 0 && current >= pending) -> {
                        hasPendingRequest = true
                        if (total > 0) validItems++
                    }

                    // An unfilled mandatory component stops the count
                    (pending > 0 && current < pending) -> {
                        hasPendingRequest = false
                        break
                    }
                    else -> if (total > 0) validItems++
                }
            }
            // The flag ends true only if some component was satisfied and no unmet minimum stopped
            // the scan. isAnswered is ignored once any component counts.
            if (validItems == 0) {
                subProgress = if (isAnswered) 1f else 0f
            } else {
                var accumulatedProgress = if (hasPendingRequest) 0.5f else 0f
                // Example: the components (current 1, total 2, madotary 1) and (0, 4, 0) leave the
                // flag true, with weight 0.5 / 2 = 0.25, so the result is 0.5 + 0.5 × 0.25 + 0 =
                // 0.625. On page 2 of 3 that reports 1.625 of 3. This sum covers every component,
                // even those after a break.
                val weight = 0.5f / items.count { it.total > 0 }
                for (item in items) {
                    val total = item.total
                    if (total <= 0) continue
                    accumulatedProgress += item.current.toFloat() / total * weight
                }
                subProgress = accumulatedProgress
            }
        }
        val page = pageModel
        val pageNum = page?.pageNumber
        val total = page?.totalPages
        if (pageNum != null && total != null) {
            // Reported only when both the page number and the total are known.
            interaction.showProgress(pageNum - 1 + subProgress, total)
        }
    }

    override fun showLoading() {
        interaction.showLoading()
    }

    override fun hideLoading() {
        interaction.hideLoading()
    }

    override fun showRetry() {
        interaction.showRetry()
    }

    override fun hasNextPage(): Boolean {
        val page = pageModel
        val pageNum = page?.pageNumber
        val total = page?.totalPages
        return page != null && pageNum != null && total != null && pageNum < total
    }

    override fun showEmptyState() {
        interaction.showEmptyState()
    }

    /**
     * Clears loading, error and shimmer before storing the model, so the next requestPage counts
     * from this page.
     */
    override fun onPageLoaded(model: NPSPageModel) {
        interaction.hideLoading()
        showError = false
        notifyPropertyChanged(171)
        showShimmer = false
        notifyPropertyChanged(566)
        pageModel = model
        val sId = model.surveyId ?: "consumer"
        val title = model.pageTitle ?: pageTitle
        pageTitle = title
        notifyPropertyChanged(705)
        val pageNum = model.pageNumber
        val total = model.totalPages
        if (pageNum != null && total != null) {
            // Progress starts at the beginning of this page, and updateProgress later adds the
            // fraction.
            interaction.showProgress((pageNum - 1).toFloat(), total)
            // Without items the page is stored but neither shown nor tracked.
            val items = model.items ?: return
            val isLast = pageNum == total
            interaction.showPage(items, model.footerButton, sId, pageNum, isLast)
            NpsTracking.trackEvent("NpsPageShown", sId, pageNum.toString())
        }
    }

    /**
     * Rating responses are not used by the page.
     */
    override fun onRatingResponse(response: NpsRatingResponseModel) {}

    override fun onError(errorCode: Int) {
        // Whether a page has loaded decides the error form: after a load the overlay gives way to
        // a retry, and before any load the full-screen error replaces the shimmer. This uses 0
        // rather than initialPage, so a failed first request for page 3 still takes the
        // full-screen path.
        val nextPage = (pageModel?.pageNumber ?: 0) + 1
        interaction.hideLoading()
        if (nextPage > 1) {
            interaction.showRetry()
        } else {
            showError = true
            notifyPropertyChanged(171)
            showShimmer = false
            notifyPropertyChanged(566)
        }
    }

    /**
     * Unlike goToNextPage, this does not check answered. With nothing loaded it requests
     * initialPage and drops the tags.
     */
    override fun loadPageWithTags(tags: HashMap<String, ArrayList<ReviewTagItemData>>?) {
        val page = pageModel
        if (page == null) {
            requestPage()
            return
        }
        val pageNum = page.pageNumber
        val total = page.totalPages
        if (pageNum == null || total == null) {
            interaction.finishSurvey()
        } else if (pageNum < total) {
            requestPage(tags)
        } else {
            interaction.finishSurvey()
        }
    }

    /**
     * Requests the page numbered totalPages, or page 1 when that is unknown. From goToNextPage,
     * pageModel is null, so that call asks for page 1.
     */
    private fun loadLastPage() {
        val total = pageModel?.totalPages ?: 1
        interaction.showLoading()
        repository.submitSurvey(null, total, pageModel?.surveyId ?: surveyId ?: "consumer")
    }

    interface Interaction {
        fun showPage(
            items: List<ReviewSectionItem>,
            button: ButtonData?,
            surveyId: String,
            pageNum: Int,
            isLastPage: Boolean,
        )

        /**
         * current is the number of pages completed as a fraction, for example 1.625 while on page
         * 2.
         */
        fun showProgress(
            current: Float,
            total: Int,
        )

        fun showLoading()

        fun hideLoading()

        fun showRetry()

        fun showEmptyState()

        fun finishSurvey()
    }
}
