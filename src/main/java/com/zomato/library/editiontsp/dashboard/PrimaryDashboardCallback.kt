/*
 * Turns the response of the call queued by EditionDashboardRepository.fetchDashboard into a
 * Resource posted to the repository's dashboardSource. A transport failure posts an error made
 * with no arguments, so the message it receives is not passed on.
 */
package com.zomato.library.editiontsp.dashboard

import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardResponse
import com.zomato.library.editiontsp.network.EditionTSPCallback
import retrofit2.Call
import retrofit2.Response

class PrimaryDashboardCallback(val repository: EditionDashboardRepository) : EditionTSPCallback<EditionDashboardResponse>() {
    override fun showFailure(call: Call<EditionDashboardResponse>, t: Throwable, message: String) {
        val data = Resource.error<EditionDashboardResponse>()
        repository.dashboardSource.postValue(data)
    }

    override fun handleResponse(call: Call<EditionDashboardResponse>, response: Response<EditionDashboardResponse>) {
        // The comparison is exact and case-sensitive. For example, a body with status "failed" and
        // message "x" posts Resource.error("x"), and a status of "Success" is also an error.
        val result = response.body()?.takeIf { it.status == "success" }?.let { Resource.success(it) }
        if (result != null) {
            repository.dashboardSource.postValue(result)
        } else {
            // If the body is null or has no message, this uses the raw HTTP status message.
            repository.dashboardSource.postValue(Resource.error(response.body()?.message ?: response.raw().message))
        }
    }
}
