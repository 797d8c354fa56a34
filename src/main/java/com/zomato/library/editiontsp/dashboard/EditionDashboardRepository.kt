package com.zomato.library.editiontsp.dashboard

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardResponse

/**
 * Each section has its own LiveData and each callback posts only to its own, so sections load and
 * fail independently.
 */
class EditionDashboardRepository {
    val dashboardSource = MutableLiveData<Resource<EditionDashboardResponse>>()
    val rblDashboardSource = MutableLiveData<Resource<EditionDashboardResponse>>()
    val sessionSource = MutableLiveData<Resource<EditionDashboardResponse>>()
    val rootSource = MutableLiveData<Resource<EditionDashboardResponse>>()

    val apiService: EditionApiService = RetrofitHelper.createEditionTspService()

}
