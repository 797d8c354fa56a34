/*
 * Handles the generic_tab_data result for one tab. It stores the raw body on the TabDataRepository
 * and posts success only when that body has a non-empty result list.
 */
package com.application.zomato.gold.newgold.history

import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class TabDataCallback(private val viewModel: TabDataRepository) :
    BaseRetrofitCallback<GenericTabResponse>() {

    override fun onResponseImpl(
        call: Call<GenericTabResponse>?,
        response: Response<GenericTabResponse>?
    ) {
        val data = response?.body()
        // Stored before any check, so a missing body sets response back to null.
        viewModel.response = data
        if (data == null) {
            viewModel.resource.value = Resource.error()
            return
        }
        if (!ListUtils.isNullOrEmpty(data.result)) {
            viewModel.resource.value = Resource.success(data)
        } else {
            val errorMessage = data.errorMessage.text
            viewModel.resource.value = Resource.error(errorMessage)
        }
    }

    override fun onFailureImpl(
        call: Call<GenericTabResponse>?,
        t: Throwable?
    ) {
        // Failures leave the stored response unchanged.
        viewModel.resource.value = Resource.error()
    }

}
