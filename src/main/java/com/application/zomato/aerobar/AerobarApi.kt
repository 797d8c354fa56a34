package com.application.zomato.aerobar

import com.zomato.ui.android.aerobar.AerobarApiResponse
import retrofit2.b
import retrofit2.http.f
import retrofit2.http.u

interface AerobarApi {

    /**
     * Both the params map and the returned call may be null.
     */
    @f("aerobar.json")
    fun fetchAerobar(@u params: Map<String, String>?): b<AerobarApiResponse>?

}
