/*
 * Contract for the awards data source, in which the fetch and submit methods return nothing and
 * report only through the exposed MutableLiveData holders. Callers must therefore observe the
 * matching holder, including the one returned by getAwardsData, before or while triggering a
 * request.
 */
package com.library.zomato.ordering.zomatoAwards.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.zomatoAwards.data.VoteApiData
import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ZomatoAwardsRepository {
    fun getAwardsData(): MutableLiveData<Resource<ZomatoAwardsApiData>>
    val awardDetailsLiveData: MutableLiveData<Resource<ZomatoAwardsApiData>>
    val voteLiveData: MutableLiveData<Resource<VoteApiData>>
    val nominationIdLiveData: MutableLiveData<String>
    fun awardDetails(hashMap: HashMap<String, String>?)
    fun submitVoteAction(data: ActionItemData?, vote: String?)
    fun fetchAwardDetails(offsetKey: String?, map: String?, eateryKey: String?)
}
