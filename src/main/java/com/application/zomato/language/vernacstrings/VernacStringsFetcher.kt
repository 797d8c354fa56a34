/*
 * Fetches one language's strings, with a flag to force the fetch; the result may be null.
 */
package com.application.zomato.language.vernacstrings

interface VernacStringsFetcher {
    suspend fun fetch(lang: String, forceFetch: Boolean): VernacStringsData?
}
