/*
 * Fetches a language's translated strings from the vernacular strings API on the IO dispatcher,
 * throttled by timestamps kept in SharedPrefs. Unless forced, a fetch is skipped while the
 * per-language last-update time is within the refresh interval. Otherwise the stored per-language
 * version is sent, and the response is cleaned into a map. On success, the version and the current
 * time in seconds are saved for the next call.
 */
package com.application.zomato.language.vernacstrings

import com.application.zomato.language.VernacularStringsApi
import com.zomato.commons.helpers.SharedPrefs
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val LAST_UPDATED_AT_KEY = "VERNAC_STRINGS_LAST_UPDATED_AT"
private const val REFRESH_INTERVAL_KEY = "VERNAC_STRINGS_REFRESH_INTERVAL"
private const val LAST_UPDATED_VERSION_KEY = "VERNAC_STRINGS_LAST_UPDATED_VERSION"
private const val INITIAL_VERSION = 1685691677L

class VernacStringsFetcherImpl(private val vernacStringsService: VernacularStringsApi) :
    VernacStringsFetcher {
    override suspend fun fetch(lang: String, forceFetch: Boolean): VernacStringsData? =
        withContext(Dispatchers.IO) {
            if (!forceFetch) {
                // -1 marks a language never fetched, so the check below never skips it. For
                // example, with last update 1000, interval 300 and now 1200, the gap is 200 ≤ 300,
                // so the fetch is skipped.
                val lastUpdatedAt = SharedPrefs.getLong("$LAST_UPDATED_AT_KEY.$lang", -1)
                // With no stored interval, the default of 0 skips a fetch only within the same
                // second as the last update.
                val refreshInterval = SharedPrefs.getLong(REFRESH_INTERVAL_KEY, 0)
                val currentTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

                // Skip the network call while the cached strings are still within the refresh interval
                if ((lastUpdatedAt != -1L) && (currentTimeInSeconds - lastUpdatedAt) <= refreshInterval) {
                    return@withContext null
                }
            }

            val lastUpdatedVersion =
                SharedPrefs.getLong("$LAST_UPDATED_VERSION_KEY.$lang", INITIAL_VERSION)
            // A null response returns null and leaves both prefs untouched. Entries with a null or
            // blank identifier or value are dropped, a repeated identifier keeps its last value,
            // and a null version becomes 0.
            vernacStringsService.fetchVernacularStrings(lastUpdatedVersion, lang)?.let {
                (it.version ?: 0L) to it.vernacStrings.orEmpty().filter { (id, value) ->
                    !id.isNullOrBlank() && !value.isNullOrBlank()
                }.associate { (id, value) -> requireNotNull(id) to requireNotNull(value) }
            }?.let {
                VernacStringsData(lang, it.first, it.second)
            }?.also {
                SharedPrefs.putLong(
                    "$LAST_UPDATED_VERSION_KEY.${it.lang}",
                    it.version
                )
                SharedPrefs.putLong(
                    "$LAST_UPDATED_AT_KEY.${it.lang}",
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()),
                )
            }
        }
}
