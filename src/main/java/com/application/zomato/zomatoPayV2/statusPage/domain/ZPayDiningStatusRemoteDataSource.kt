/*
 * Fetches the status payload from ZomatoPayV2Api at a caller-supplied URL, choosing one of two API
 * calls by isMapPostBody.
 */
package com.application.zomato.zomatoPayV2.statusPage.domain

import com.application.zomato.zomatoPayV2.ZomatoPayV2Api

internal class ZPayDiningStatusRemoteDataSource(private val service: ZomatoPayV2Api) : ZPayDiningStatusDataSource {

    override suspend fun fetchData(
        map: HashMap<String, String>,
        lang: String,
        url: String,
        isMapPostBody: Boolean
    ): Any? {
        return if (isMapPostBody) {
            // The String map is copied into a new HashMap<String, Any> for postDynamicUrl, and
            // lang is not passed on this path.
            val postBodyMap: HashMap<String, Any> = hashMapOf()
            postBodyMap.putAll(map)
            service.postDynamicUrl(url, postBodyMap)
        } else {
            // On this path the map and lang go to postDynamicUrlWithLang.
            service.postDynamicUrlWithLang(url, map, lang)
        }
    }
}
