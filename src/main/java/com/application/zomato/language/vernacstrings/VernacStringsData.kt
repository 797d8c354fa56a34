/*
 * Holds one language's cleaned string map and the version it was fetched at.
 */
package com.application.zomato.language.vernacstrings

data class VernacStringsData(val lang: String, val version: Long, val strings: Map<String, String>)
