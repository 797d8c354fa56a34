package com.library.zomato.ordering.leaderboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.leaderboard.repo.LeaderBoardAPIResponse
import com.library.zomato.ordering.leaderboard.repo.LeaderBoardRepository
import com.library.zomato.ordering.leaderboard.viewmodel.LeaderBoardDataLoader
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import retrofit2.Call

/**
 * Leaderboard page state. Snippet interactions go to the given provider. Each response sets the
 * paging values (has more, prefetch count, postback params) before the data, see
 * LeaderBoardResponseCallback.
 */
class LeaderBoardVM(
    private val repo: LeaderBoardRepository,
    interactionProvider: BaseSnippetInteractionProvider
) : ViewModel(), LeaderBoardDataLoader, BaseSnippetInteractionProvider by interactionProvider {

    val _dataLD = MutableLiveData<Resource<LeaderBoardAPIResponse?>>()

    /**
     * The list's view of each response: the pinned bottom header and the curated rows. Loading
     * and errors come through as null.
     */
    val data: LiveData<LeaderBoardResult?> = _dataLD.map { resource ->
        resource.data?.data?.takeIf { resource.status == Resource.Status.SUCCESS }?.let {
            LeaderBoardResult(listOf(it.headerData?.stickyContainer?.bottomHeader), extractRvDataFromResult(it.results))
        }
    }

    val _hasMoreLD = MutableLiveData<Boolean?>()
    val _loadMorePrefetchCount = MutableLiveData<Int?>()
    val _postBackData = MutableLiveData<String?>()

    var requestType: RequestType = RequestType.INITIAL

    /** True while a next-page request is running, so the list is appended, not replaced. */
    var isPaginationApiCall: Boolean = false

    /**
     * The endpoint of the last request; an empty url keeps it. Every caller (the fragment's first
     * load, refresh and retry, LeaderBoardActivity, the zomato://leaderboard link) passes "", so
     * the first page comes from the leaderboard's own path, in the form of the ordering kit's
     * other pages (awards/home); the month arrows then move it to their api_call url.
     */
    private var endpoint: String = "leaderboard/home"

    val hasMore: Boolean
        get() = _hasMoreLD.value == true

    val loadMorePrefetchCount: Int
        get() = _loadMorePrefetchCount.value ?: 0

    /**
     * A next-page request sends the postback params of the last response; any other request
     * starts from the first page.
     */
    override fun loadLeaderBoardData(apiUrl: String) {
        if (apiUrl.isNotEmpty()) endpoint = apiUrl
        val postBackParams = if (requestType == RequestType.LOAD_MORE) _postBackData.value.orEmpty() else ""
        fetch(postBackParams)
    }

    fun loadMoreLeaderBoardData() {
        requestType = RequestType.LOAD_MORE
        isPaginationApiCall = true
        loadLeaderBoardData("")
    }

    /** Reloads from the first page of [url], sending the action's own postback params. */
    fun requestFromStartWithEndpoint(url: String, postParams: String?) {
        endpoint = url
        isPaginationApiCall = false
        fetch(postParams.orEmpty())
    }

    fun extractRvDataFromResult(results: List<SnippetResponseData>?): List<UniversalRvData> =
        SearchSnippetCurator.curateSnippets(results, isFirstPage = requestType != RequestType.LOAD_MORE)

    private fun fetch(postBackParams: String) {
        if (requestType == RequestType.INITIAL) {
            _dataLD.value = Resource.loading()
        }
        @Suppress("UNCHECKED_CAST")
        val call = repo.fetchLeaderBoard(endpoint, postBackParams, HashMap()) as Call<LeaderBoardAPIResponse?>
        call.enqueue(LeaderBoardResponseCallback(this))
    }
}
