/*
 * Decides whether a menu item matches a search string using one of several case-insensitive rules,
 * each a stateless singleton with the same `matches` contract. Callers choose a matcher and pass
 * it the item and the query.
 */
package com.library.zomato.ordering.menucart.filter

import android.text.TextUtils
import com.library.zomato.ordering.data.ZMenuItem
import java.util.Locale

fun interface ItemMatcher {
    fun matches(item: ZMenuItem, queryFilter: String): Boolean

    object WordsContainAllMatcher : ItemMatcher {
        override fun matches(item: ZMenuItem, queryFilter: String): Boolean {
            // Needs a non-empty description and query. The query's words may come in any order,
            // repeated words are allowed, and each must equal a whole description word: "tikka
            // spicy" matches "Spicy paneer tikka".
            return !TextUtils.isEmpty(item.desc)
                    && !TextUtils.isEmpty(queryFilter)
                    && item.desc.lowercase(Locale.getDefault()).split(" ").filter { it.isNotEmpty() }.toSet()
                .containsAll(queryFilter.lowercase(Locale.getDefault()).split(" ").filter { it.isNotEmpty() })
        }
    }

    object NameContainsMatcher : ItemMatcher {
        override fun matches(item: ZMenuItem, queryFilter: String): Boolean {
            // An empty query matches any named item, because every string contains "".
            return !TextUtils.isEmpty(item.name) && item.name.contains(queryFilter, true)
        }
    }

    object NameStartsWithMatcher : ItemMatcher {
        override fun matches(item: ZMenuItem, queryFilter: String): Boolean {
            return !TextUtils.isEmpty(item.name) && item.name.startsWith(queryFilter, true)
        }
    }

    object NameWordsInOrderMatcher : ItemMatcher {
        override fun matches(item: ZMenuItem, queryFilter: String): Boolean {
            if (!TextUtils.isEmpty(item.name) && !TextUtils.isEmpty(queryFilter)) {
                // Single-word queries are rejected here and are left to the other matchers.
                if (!queryFilter.contains(" ")) {
                    return false
                }
                // Despite its name, `queryWords` holds the item name's words and `searchWords`
                // holds the query's words.
                val queryWords = item.name.lowercase(Locale.getDefault()).split(" ").filter { word -> word.isNotEmpty() }
                val searchWords = queryFilter.lowercase(Locale.getDefault()).split(" ").filter { word -> word.isNotEmpty() }

                if (queryWords.isEmpty() || searchWords.isEmpty()) {
                    return false
                }
                // Index of the last search word matched so far, in order
                var queryPointer = -1

                // Walks the name words once and advances to the next search word only when a name
                // word starts with it. For example, "chi mas" against "Chicken Butter Masala":
                // "chicken" moves the pointer to 0, "butter" is skipped, and "masala" moves it to
                // 1, the last index, so the item matches.
                for (query in queryWords) {
                    val searchPointer = queryPointer + 1
                    if (query.startsWith(searchWords[searchPointer])) {
                        queryPointer = searchPointer
                    }
                    if (queryPointer == searchWords.lastIndex) {
                        return true
                    }
                }
                return queryPointer == searchWords.lastIndex
            }
            return false
        }
    }
}
