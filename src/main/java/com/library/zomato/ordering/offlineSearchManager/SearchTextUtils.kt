/*
 * Prepares text for matching. normalize drops accents, lowercases and turns punctuation into
 * spaces, so "Café-Latte" becomes "cafe latte". tokenize splits on spaces and drops empty pieces.
 */
package com.library.zomato.ordering.offlineSearchManager

import java.text.Normalizer
import java.util.Locale

object SearchTextUtils {

    fun normalize(data: String): String {
        return Normalizer
            .normalize(data, Normalizer.Form.NFD)
            .replace("[^\\p{ASCII}]".toRegex(), "")
            .lowercase(Locale.getDefault())
            .replace("[-+.,;:)(}{\\]\\[\"`/]".toRegex(), " ")
    }

    fun tokenize(data : String) : ArrayList<String> {
        val wordList = data.split(" ").map { it.trim() }
        return wordList.filterTo(ArrayList()) { it.isNotEmpty() }
    }
}
