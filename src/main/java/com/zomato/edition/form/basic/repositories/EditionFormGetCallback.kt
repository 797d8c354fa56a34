/*
 * Delivers the result of the form fetch started by EditionFormRepository.fetchForm to the form-get
 * LiveData, replacing the loading state posted there before the request.
 */
package com.zomato.edition.form.basic.repositories

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import retrofit2.Call
import retrofit2.Response

class EditionFormGetCallback(val repository: EditionFormRepository) : BaseRetrofitCallback<EditionFormGetResponseModel>() {

    override fun onFailureImpl(call: Call<EditionFormGetResponseModel>?, t: Throwable?) {
        repository.getFormGetResponse().postValue(Resource.error<EditionFormGetResponseModel>())
    }

    override fun onResponseImpl(call: Call<EditionFormGetResponseModel>, response: Response<EditionFormGetResponseModel>) {
        // The literal status "success" is required whatever the HTTP code; a missing body or other
        // status posts an error with the server message or, failing that, the HTTP message.
        if (response.body()?.status == "success"){
            repository.getFormGetResponse().postValue(Resource.success(response.body()))
        } else {
            val message = response.body()?.message ?: response.message()
            repository.getFormGetResponse().postValue(Resource.error(message))
        }
    }
}
