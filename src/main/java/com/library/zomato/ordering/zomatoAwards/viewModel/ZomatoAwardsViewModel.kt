/*
 * Contract for the awards screen state, exposed as LiveData streams for the header, list rows,
 * award details, votes, loading, navigation, errors and closing. The listener, voteApiHelperData
 * and requestType properties are mutable, and the snippet collections sit beside them.
 */
package com.library.zomato.ordering.zomatoAwards.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoAwards.data.VoteApiData
import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

interface ZomatoAwardsViewModel {
    val headerDataLD: LiveData<SnippetResponseData?>
    val voteSuccessLD: MutableLiveData<Boolean?>
    val universalRvDataLD: MediatorLiveData<java.util.ArrayList<UniversalRvData>>
    val awardDetailsLD: MediatorLiveData<ZomatoAwardsApiData?>
    val loadingLiveData: MutableLiveData<Boolean?>
    /**
     * The star projection leaves the emitted type open, so observers must cast what they receive.
     */
    val navigationLiveData: LiveData<*>?
    val voteDataLD: MediatorLiveData<VoteApiData?>
    val closeLiveData: LiveData<Boolean?>
    val errorLiveData: LiveData<*>?
    val nominationIdLD: MediatorLiveData<String?>
    /**
     * Mutable, so the screen can attach or replace it after the view model is created.
     */
    var listener: ZomatoAwardsFragment.ExpandedState?
    var voteApiHelperData: Pair<ActionItemData?, String?>?
    var requestType: ZomatoAwardsFragment.Companion.RequestType?

    fun reloadAwards()
    fun submitVoteAction(data: ActionItemData?, vote: String?)
    /**
     * The parameter order here is map, offsetKey, eateryKey, which differs from
     * ZomatoAwardsRepository.fetchAwardDetails where offsetKey comes first.
     */
    fun fetchAwardDetails(map: String?, offsetKey: String?, eateryKey: String?)
    /**
     * Returns a nullable list, so callers must handle a null result.
     */
    fun buildSnippetList(id: String?, data: List<SnippetResponseData>?): ArrayList<UniversalRvData>?
    val itemList: ArrayList<String>?
    val snippetMap: HashMap<String, SnippetResponseData?>?
    val groupedSnippets: HashMap<String, List<SnippetResponseData>?>?
    val locationConfig: LocationSearchActivityStarterConfig?

}
