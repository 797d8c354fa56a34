/*
 * Holds four LiveData streams of dashboard responses and the Retrofit service that fills them.
 * fetchDashboard posts a loading state to dashboardSource and then enqueues the call with
 * PrimaryDashboardCallback, which posts the final success or error to that same stream. The
 * Secondary, Tertiary and Quaternary callbacks each write only one of the other three streams.
 */
package com.zomato.library.editiontsp.dashboard

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.edition.EditionIntentRouter
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardRequestModel
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardResponse

class EditionDashboardRepository {
    val dashboardSource = MutableLiveData<Resource<EditionDashboardResponse>>()
    val rblDashboardSource = MutableLiveData<Resource<EditionDashboardResponse>>()
    val sessionSource = MutableLiveData<Resource<EditionDashboardResponse>>()
    val rootSource = MutableLiveData<Resource<EditionDashboardResponse>>()

    val apiService: EditionApiService = RetrofitHelper.createEditionTspService()

    /** Loads the dashboard page; the answer reaches dashboardSource through PrimaryDashboardCallback. */
    fun fetchDashboard(request: EditionDashboardRequestModel) {
        // Loading is posted before the call is queued, so observers of dashboardSource get it
        // ahead of the callback's result.
        dashboardSource.postValue(Resource.loading())
        // If there is no verification listener or it returns a null referrer, an empty referrer is
        // sent.
        val referrer = EditionDialogHelper.verificationListener?.getReferrer() ?: ""
        apiService.fetchDashboard(referrer, "YOUR_CLIENT_SECRET", "YOUR_CLIENT_ID", EditionIntentRouter.dashboardPageUrl, request)
            .enqueue(PrimaryDashboardCallback(this))
    }
}
