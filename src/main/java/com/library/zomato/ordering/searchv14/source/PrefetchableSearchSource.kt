package com.library.zomato.ordering.searchv14.source

import com.library.zomato.ordering.searchv14.prefetch.SearchPrefetchStore

// provider of search prefetch
interface PrefetchableSearchSource: SearchResultsSource, SearchPrefetchStore
