package com.zomato.library.editiontsp.transactions

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.network.EditionTSPCallback
import retrofit2.Call
import retrofit2.Response

/**
 * Fetches one page of transactions from url with requestModel as body; every result goes to
 * responseLD. The url is the one the page was opened with; without one the fetch ends in an error.
 */
class TransactionRepository(val service: EditionApiService, private val url: String? = null) {

    var requestModel = EditionTransactionRequestModel()

    val responseLD = MutableLiveData<Resource<EditionTransactionResponse>>()

    fun fetchTransactions() {
        val pageUrl = url ?: run {
            responseLD.postValue(Resource.error())
            return
        }
        responseLD.postValue(Resource.loading())
        val referrer = EditionDialogHelper.verificationListener?.getReferrer() ?: ""
        service.fetchTransactions(referrer, "YOUR_CLIENT_SECRET", "YOUR_CLIENT_ID", pageUrl, requestModel)
            .enqueue(TransactionsResponseCallback(this))
    }
}

/**
 * A missing body or any status other than "success" is posted as an error, with the body's
 * message if present, else the HTTP status message.
 */
class TransactionsResponseCallback(val repository: TransactionRepository) :
    EditionTSPCallback<EditionTransactionResponse>() {

    override fun handleResponse(call: Call<EditionTransactionResponse>, response: Response<EditionTransactionResponse>) {
        val body = response.body()
        if (body == null || body.status != "success") {
            repository.responseLD.postValue(Resource.error(body?.message ?: response.message()))
            return
        }
        repository.responseLD.postValue(Resource.success(body))
    }

    override fun showFailure(call: Call<EditionTransactionResponse>, t: Throwable, message: String) {
        repository.responseLD.postValue(Resource.error(message))
    }
}
