/*
 * Posts the outcome of a dashboard call to the repository's rblDashboardSource. Only a body whose
 * status is exactly "success" becomes a success, and a null body or any other status becomes an
 * error. A transport failure posts an error built with no arguments, so its message is not passed
 * on.
 */
package com.zomato.library.editiontsp.dashboard

import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardResponse
import com.zomato.library.editiontsp.network.EditionTSPCallback
import retrofit2.Call
import retrofit2.Response

class SecondaryDashboardCallback(val repository: EditionDashboardRepository) : EditionTSPCallback<EditionDashboardResponse>() {
    override fun showFailure(call: Call<EditionDashboardResponse>, t: Throwable, message: String) {
        val data = Resource.error<EditionDashboardResponse>()
        repository.rblDashboardSource.postValue(data)
    }

    override fun handleResponse(call: Call<EditionDashboardResponse>, response: Response<EditionDashboardResponse>) {
        val result = response.body()?.takeIf { it.status == "success" }?.let { Resource.success(it) }
        if (result != null) {
            repository.rblDashboardSource.postValue(result)
        } else {
            // The body's message is tried first, then the raw HTTP status message.
            repository.rblDashboardSource.postValue(Resource.error(response.body()?.message ?: response.raw().message))
        }
    }
}
