/*
 * Callback for receiving search query text whenever it changes.
 */
package com.application.zomato.search

interface SearchListener {
    fun onQueryChanged(query: String)
}
