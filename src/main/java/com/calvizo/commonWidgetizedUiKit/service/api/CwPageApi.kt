/*
 * Retrofit endpoint that POSTs, with no body, to a URL the caller passes whole, suspending until a
 * CwBasePageResponse is decoded.
 */
package com.calvizo.commonWidgetizedUiKit.service.api

import com.calvizo.commonWidgetizedUiKit.base.models.page.response.CwBasePageResponse
import retrofit2.http.POST
import retrofit2.http.Url

interface CwPageApi {
    @POST
    suspend fun fetchPage(@Url url: String): CwBasePageResponse
}
