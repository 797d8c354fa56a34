/*
 * Retrofit endpoints for the scanner: a GET of the scan page with optional query parameters, and a
 * form POST that sends the scanned text as scanned_data so it can be resolved.
 */
package com.application.zomato.qrScanner.data

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface QrScannerService {
    @GET(QrScanPageRepository.SCAN_PAGE)
    fun fetchScanPage(@QueryMap queryParams: Map<String, String>?): Call<QrScanPageDataWrapper>

    @FormUrlEncoded
    @POST("zqr/fetch_qr_data")
    fun fetchResolvedData(@Field("scanned_data") data: String): Call<QrResolvedDataWrapper>
}
