package com.application.zomato.bookmarks.views.actionsheets

import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import okhttp3.FormBody
import java.util.SortedSet

class BookmarkCollectionSelections {

    val keyedSelections = HashMap<String, SortedSet<String>>()
    /**
     * This refers to the same map as keyedSelections, not a copy, so changes made through either
     * name show in both.
     */
    val keyedSelectionsAlias: HashMap<String, SortedSet<String>> = keyedSelections

    // Selected values per postback key; these make up the form body
    val postbackParams = HashMap<String, SortedSet<String>>()

    /**
     * Values are joined in sorted order, so {"a": ["3","1"]} becomes a=1,3. Key order follows
     * HashMap iteration and is not fixed. postback_params is added after the selections, even if a
     * selection uses the same key.
     */
    fun buildFormBody(postBackParams: String?) : FormBody {
        val formBody = with(FormBody.Builder()) {
            // 1. add all keys, their values joined with ','
            postbackParams.entries.forEach { (key, values) ->
                val concatenatedValues = values.foldIndexed("") { index, concatenation, nextValue  ->
                    if (index == 0)
                        nextValue
                    else
                        "$concatenation,$nextValue"
                }
                add(key, concatenatedValues)
            }
            // 2. add key postback_params only if present
            postBackParams?.let {
                add("postback_params", it)
            }

            this@with
        }.build()

        return formBody
    }

    companion object {

        // Adds a value under the key; with addAsFirst the values already stored there are replaced.
        @JvmStatic
        fun addValue(map: HashMap<String, SortedSet<String>>, key: String, selectionKey: String, addAsFirst: Boolean) {
            // A new key starts with the value already in its set. Adding it again has no effect
            // because sets hold no duplicates.
            map.getOrPut(key) { sortedSetOf(selectionKey) }.also {
                if(addAsFirst) {
                    // Clearing then adding leaves exactly one value under the key.
                    it.clear()
                }
                it.add(selectionKey)
            }
        }

        // Removes a value under the key and drops the key once it has no values; with clear the whole key is dropped.
        @JvmStatic
        fun clear(map: HashMap<String, SortedSet<String>>, listKey: String, unselectionKey: String, clear: Boolean) {
            if(clear) {
                // listKey is dropped whatever unselectionKey is.
                map.remove(listKey)
                return
            }
            map[listKey]?.also {
                it.remove(unselectionKey)
                if(it.isEmpty())
                    map.remove(listKey)
            }
        }

        /**
         * Moves each postback value to the selected or unselected key, depending on the selection state.
         * */
        @JvmStatic
        fun applySelectionSnippet(map: HashMap<String, SortedSet<String>>, data: BookmarkCollectionSelectionSnippetData) {
            data.postbackParams?.forEach { postback ->
                val (allKeySet, selectedKeyValue) = when {
                    data.isSelected -> Pair(
                            postback.selectedKey,
                            postback.unselectedKey
                    )
                    else -> Pair(
                            postback.unselectedKey,
                            postback.selectedKey
                    )
                }

                // Null or empty keys and null values are ignored, so the map stays unchanged for
                // them.
                allKeySet
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { key ->
                        postback.value?.let { value ->
                            // 1. Remove the value from the opposite key
                            selectedKeyValue?.let {
                                clear(map, it, value, false)
                            }

                            // 2. Add the value under the current key
                            addValue(map, key, value, false)
                        }
                    }
            }
        }

        @JvmStatic
        fun applyTextInputSnippet(map: HashMap<String, SortedSet<String>>, data: BookmarkCollectionTextInputSnippetData) {
            data.key
                ?.takeIf { it.isNotEmpty() }
                ?.let { key ->
                    // Store the text, or drop the key when the text is blank
                    data.value
                        .takeIf { !it.isNullOrBlank() }
                        ?.let {
                            // Only the latest text is kept under the key.
                            addValue(map, key, it, true)
                        }
                        ?: clear(map, key, "" , true)
                }
        }

        /**
         * Stores "1" or "0" under the key depending on the selection state.
         * */
        @JvmStatic
        fun applyPrivateSnippet(map: HashMap<String, SortedSet<String>>, data: BookmarkCollectionPrivateSnippetData) {
            data.key
                ?.takeIf { it.isNotEmpty() }
                ?.let { key ->
                    addValue(
                            map,
                            key,
                            when{
                                // Replacing the value keeps exactly one of "1" or "0" under the
                                // key.
                                data.isSelected -> "1"
                                else -> "0"
                            },
                            true
                    )
                }
        }

    }
}
