/*
 * Joins the search network source to the snippet search repository interface and adds no members.
 */
package com.library.zomato.ordering.home.repo

import com.library.zomato.ordering.searchv14.source.SearchResultsNetworkSource

open class SnippetSearchRepo : SearchResultsNetworkSource(), SnippetSearchResultsRepo
