/*
 * Contract for starting a data fetch, tagged with an optional source string.
 */
package com.application.zomato.genericHeaderFragmentComponents.interfaces

interface DataFetchCallback {
    fun fetchData(source: String?)
}
