package com.zomato.crystal.repository

import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.crystal.data.ResourceHelper.logSdkException
import com.zomato.crystal.data.ResponseV2Wrapper
import retrofit2.Call
import retrofit2.Response

/**
 * Result of a crystal page fetch made by [fetcher]. A failed fetch falls back to the cached page of
 * the tab_id in [queryMap]; a cancelled one (replaced by a newer fetch) reports nothing
 * (handleOfflineFallback).
 */
class FetchDataCallback(
    private val callback: DataCallback,
    fetcher: CrystalFetcherV2Impl,
    private val queryMap: HashMap<String, Any>
) : BaseRetrofitCallback<ResponseV2Wrapper>() {

    override fun onFailureImpl(call: Call<ResponseV2Wrapper>?, throwable: Throwable?) {
        throwable?.logSdkException()
        handleOfflineFallback(queryMap, callback, call, throwable)
    }

    override fun onResponseImpl(call: Call<ResponseV2Wrapper>?, result: Response<ResponseV2Wrapper>?) {
        // A missing body or inner response counts as a failed fetch.
        result?.body()?.response?.let {
            callback.onDataSuccess(it)
        } ?: handleOfflineFallback(queryMap, callback, call, Throwable("No Response"))
    }
}
