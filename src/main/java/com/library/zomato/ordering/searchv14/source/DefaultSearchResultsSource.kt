/*
 * Uses SearchResultsNetworkSource unchanged, adding no behaviour of its own.
 */
package com.library.zomato.ordering.searchv14.source

class DefaultSearchResultsSource : SearchResultsNetworkSource()
