/*
 * Retrofit call that POSTs with no body to v1/app_info and returns an InformationRuleSetResponse.
 */
package com.daldelia.quickdelivery.service.api

import com.daldelia.quickdelivery.ui.base.payments.models.InformationRuleSetResponse

import retrofit2.http.POST

interface AppInfoApi {
    @POST("v1/app_info")
    suspend fun getAppInfo(): InformationRuleSetResponse
}
