package com.application.zomato.zpl

import java.util.HashMap
import retrofit2.http.a
import retrofit2.http.o
import retrofit2.http.u
import retrofit2.http.y

/**
 * The URL, request body and headers are all supplied by each caller.
 */
interface ZPLApiService {
    @o
    fun postData(
        @y url: String,
        @a body: HashMap<String, Any>,
        @u header: Map<String, String>
    ): retrofit2.b<ZPLApiData>
}
