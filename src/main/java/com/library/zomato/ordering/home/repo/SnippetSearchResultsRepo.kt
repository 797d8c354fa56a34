/*
 * Marker sub-interface of BaseSearchResultsRepo that declares no members of its own.
 */
package com.library.zomato.ordering.home.repo

import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo

interface SnippetSearchResultsRepo : BaseSearchResultsRepo
