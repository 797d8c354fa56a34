/*
 * Awards repository that runs each request and publishes its progress and result into LiveData
 * holders. fetchAwardDetails and awardDetails each set a loading state first, cancel their own
 * previous call and enqueue a new one. submitVoteAction rewrites the action's post body with the
 * vote and sends it through ApiCallHelper with this object as the callback. onSuccess and
 * onFailure then report the outcome back into voteLiveData or nominationIdLiveData.
 */
package com.library.zomato.ordering.zomatoAwards.repo

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.searchv14.SearchRequestFactory
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsHelper
import com.library.zomato.ordering.zomatoAwards.api.ZomatoAwardsApi
import com.library.zomato.ordering.zomatoAwards.data.VoteApiData
import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class ZomatoAwardsRepositoryImpl(val apiService: ZomatoAwardsApi) : ZomatoAwardsRepository, ResponseCallback<Any> {

    /**
     * Written by awardDetails and by AwardsResponseCallback. getAwardsData hands out this same
     * instance.
     */
    val awardsLiveData: MutableLiveData<Resource<ZomatoAwardsApiData>> = MutableLiveData()
    /**
     * Kept so that a repeated fetchAwardDetails cancels the call still in flight before starting
     * another.
     */
    private var awardDetailsCall: Call<ZomatoAwardsApiData>? = null
    /**
     * Holds the fetchHome call started by awardDetails and is cancelled before each new one.
     */
    private var voteCall: Call<ZomatoAwardsApiData>? = null
    override val voteLiveData = MutableLiveData<Resource<VoteApiData>>()
    override val nominationIdLiveData = MutableLiveData<String>()
    /**
     * Set by submitVoteAction before the request is sent, so that onFailure can publish which
     * nomination the failed vote was for.
     */
    var nominationId : String? = null

    override fun getAwardsData(): MutableLiveData<Resource<ZomatoAwardsApiData>> {
        return awardsLiveData
    }

    override val awardDetailsLiveData: MutableLiveData<Resource<ZomatoAwardsApiData>> = MutableLiveData()

    override fun fetchAwardDetails(offsetKey: String?, map: String?, eateryKey: String?) {

        awardDetailsLiveData.value = Resource.loading()
        awardDetailsCall?.cancel()
        // The map string is parsed as a stored LinkedHashMap. A missing map or key yields the text
        // "null" through Any?.toString(), and that text is then passed as the id.
        val awardMap = ZomatoNetworkHelper.getStoredObject(LinkedHashMap<Any?, Any?>().javaClass, map) as Map<*, *>?
        awardDetailsCall = apiService.fetchNominees(awardMap?.get(AWARD_ID).toString(), awardMap?.get(
            EVENT_ID).toString())
        awardDetailsCall?.enqueue(object : BaseRetrofitCallback<ZomatoAwardsApiData>() {
            override fun onResponseImpl(
                call: Call<ZomatoAwardsApiData>,
                response: Response<ZomatoAwardsApiData>?
            ) {
                val body = response?.body()
                if (body != null) {
                    awardDetailsLiveData.value = Resource.success(body)
                } else {
                    awardDetailsLiveData.value = Resource.error(null)
                }
            }

            override fun onFailureImpl(call: Call<ZomatoAwardsApiData>, t: Throwable?) {
                awardDetailsLiveData.value = Resource.error(t?.localizedMessage)
            }
        })
    }

    override fun awardDetails(hashMap: HashMap<String, String>?) {
        awardsLiveData.value = Resource.loading()
        voteCall?.cancel()
        // Both arguments are JSON strings: the search request built by SearchRequestFactory, and
        // hashMap serialized with ZomatoAwardsHelper.type.
        voteCall = apiService.fetchHome(ZomatoNetworkHelper.getGson().toJson(SearchRequestFactory.buildRequest()), ZomatoNetworkHelper.getGson().toJson(
            hashMap, ZomatoAwardsHelper.type))
        voteCall?.enqueue(AwardsResponseCallback(this))
    }

    override fun submitVoteAction(data: ActionItemData?, vote: String?) {
        // The safe cast leaves actionData null when the action is not an API call. The post body
        // is then parsed from null and nothing is written back.
        val actionData: ApiCallActionData? = data?.actionData as? ApiCallActionData
        val json = ApiCallHelper.parseJsonMap(actionData?.postBody).toMutableMap<String, String?>()
        // This overwrites or adds the vote key, and the map is then serialized back into postBody,
        // which mutates the caller's ActionItemData.
        json[VOTE] = vote
        actionData?.postBody = JSONObject(json).toString()
        // A post body without a nomination_id gives the string "null".
        nominationId = json[NOMINATION_ID].toString()
        ApiCallHelper.callApi(actionData, this, true)
    }

    override fun onFailure(throwable: Throwable?) {
        // Republishes the id stored by submitVoteAction, so observers learn which nomination's
        // vote failed.
        nominationIdLiveData.value = nominationId
    }

    override fun onSuccess(response: Any) {
        // The untyped response is converted to a JSON tree and then read as VoteApiData. A
        // response that is not a JSON object throws, is logged, and yields null.
        val payloadString = response.let { it1 ->
            try {
                val gson = ZomatoNetworkHelper.getGson()
                gson.fromJson<VoteApiData>(gson.toJsonTree(it1).asJsonObject,
                    object : TypeToken<VoteApiData>() { }.type)
            } catch (e: Exception) {
                CrashReporter.logException(e)
                null
            }
        }
        // On a failed conversion, voteLiveData receives null rather than an error Resource.
        voteLiveData.value = payloadString?.run {
            Resource.success(this)
        }
    }

    /**
     * Keys read from the stored award map and written into the vote post body.
     */
    companion object {
        const val AWARD_ID = "award_id"
        const val EVENT_ID = "event_id"
        const val VOTE = "vote"
        const val NOMINATION_ID = "nomination_id"
    }
}
