/*
 * Posts the outcome of a dashboard call to the repository's rootSource. A body whose status is
 * exactly "success" becomes a success. A null body or any other status becomes an error, and a
 * transport failure passes its message into the error.
 */
package com.zomato.library.editiontsp.dashboard

import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardResponse
import com.zomato.library.editiontsp.network.EditionTSPCallback
import retrofit2.Call
import retrofit2.Response

class QuaternaryDashboardCallback(val repository: EditionDashboardRepository) : EditionTSPCallback<EditionDashboardResponse>() {
    override fun showFailure(call: Call<EditionDashboardResponse>, t: Throwable, message: String) {
        repository.rootSource.postValue(Resource.error(message))
    }

    override fun handleResponse(call: Call<EditionDashboardResponse>, response: Response<EditionDashboardResponse>) {
        // For example, status "error" with a null message falls through to the raw HTTP status
        // message.
        val result = response.body()?.takeIf { it.status == "success" }?.let { Resource.success(it) }
        if (result != null) {
            repository.rootSource.postValue(result)
        } else {
            repository.rootSource.postValue(Resource.error(response.body()?.message ?: response.raw().message))
        }
    }
}
