/*
 * Posts the outcome of a dashboard call to the repository's sessionSource. Only a body whose
 * status is exactly "success" becomes a success, and a null body or any other status becomes an
 * error. A transport failure passes its message into the error.
 */
package com.zomato.library.editiontsp.dashboard

import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardResponse
import com.zomato.library.editiontsp.network.EditionTSPCallback
import retrofit2.Call
import retrofit2.Response

class TertiaryDashboardCallback(val repository: EditionDashboardRepository) : EditionTSPCallback<EditionDashboardResponse>() {
    override fun showFailure(call: Call<EditionDashboardResponse>, t: Throwable, message: String) {
        repository.sessionSource.postValue(Resource.error(message))
    }

    override fun handleResponse(call: Call<EditionDashboardResponse>, response: Response<EditionDashboardResponse>) {
        val result = response.body()?.takeIf { it.status == "success" }?.let { Resource.success(it) }
        if (result != null) {
            repository.sessionSource.postValue(result)
        } else {
            // The body's message wins over the raw HTTP status message.
            repository.sessionSource.postValue(Resource.error(response.body()?.message ?: response.raw().message))
        }
    }
}
