/*
 * Abstraction for fetching the status payload from a URL, given parameters, a language and a
 * body-shape flag, returning an untyped result.
 */
package com.application.zomato.zomatoPayV2.statusPage.domain

interface ZPayDiningStatusDataSource {

    suspend fun fetchData(map: HashMap<String, String>,
                          lang: String,
                          url: String,
                          isMapPostBody: Boolean): Any?
}
