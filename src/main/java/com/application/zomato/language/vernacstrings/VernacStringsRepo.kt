/*
 * Keeps the DAO's strings in an in-memory map for synchronous lookups, while fetches write new
 * strings back through the DAO. Keys are language plus resource name, so the flow and localize
 * must build the same key. Fetched data reaches lookups only after the DAO's flow emits again.
 */
package com.application.zomato.language.vernacstrings

import com.application.zomato.language.data.VernacStringsDao
import com.application.zomato.language.data.VernacStringsEntity
import com.zomato.ui.android.vernac.contextwrapper.VernacStringsProvider
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class VernacStringsRepo(
    val vernacStringsDao: VernacStringsDao,
    var vernacStringsFetcher: VernacStringsFetcher
) : VernacStringsProvider {

    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Starts eagerly with an empty map, so localize returns null until the DAO's first emission.
     * For example, lang en with resName title becomes the key en.title.
     */
    private val _stringsFlow: StateFlow<Map<String, String>> =
        vernacStringsDao.getAllStrings().map { strings ->
            strings.associate {
                "${it.lang}.${it.resName}" to it.value
            }
        }.stateIn(scope, SharingStarted.Eagerly, emptyMap())

    override fun localize(resName: String, locale: Locale): String? {
        val key = locale.language + "." + resName
        return _stringsFlow.value[key]
    }

    suspend fun fetch(locale: Locale, forceFetch: Boolean) {
        // A null result from a throttled or failed fetch writes nothing.
        vernacStringsFetcher.fetch(locale.language, forceFetch)?.let {
            vernacStringsDao.insertAll(
                ArrayList(it.strings.map { (id, value) ->
                    VernacStringsEntity(
                        resName = id,
                        lang = it.lang,
                        value = value,
                        lastUpdatedVersion = it.version
                    )
                })
            )
        }
    }

    /**
     * Returns the launched Job so callers can wait on or cancel the fetch.
     */
    fun fetchAsync(locale: Locale, forceFetch: Boolean): Job {
        return scope.launch {
            this@VernacStringsRepo.fetch(locale, forceFetch)
        }
    }
}
