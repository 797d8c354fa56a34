package com.library.zomato.ordering.searchv14.data

import java.io.Serializable

/**
 * Serializable pair of an optional Version and an optional query string.
 */
data class ASAditionalInfo(val version:Version? = null, val query: String? = null) : Serializable
