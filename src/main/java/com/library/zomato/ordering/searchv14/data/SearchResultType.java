package com.library.zomato.ordering.searchv14.data;

import com.library.zomato.ordering.history.repo.HistoryApiService;
import com.library.zomato.ordering.searchv14.network.SearchApi;

/**
 * Which search results page a request is for, and the API URL that serves it. The V2 types are
 * the query-string (cacheable) forms of the same pages.
 */
public enum SearchResultType {
    GENERIC(SearchApi.SearchUrls.getSearchResultsUrl()),
    GENERIC_V2(SearchApi.SearchUrls.getSearchResultsV2Url()),
    HEALTHY_MEALS(SearchApi.SearchUrls.getHealthyDishesUrl()),
    HEALTHY_MEALS_V2(SearchApi.SearchUrls.getHealthyDishesV2Url()),
    MFO(SearchApi.SearchUrls.getItemsUrl()),
    MFO_V2(SearchApi.SearchUrls.getItemsV2Url()),
    COLLECTION_V2(SearchApi.SearchUrls.getSearchResultsV2Url()),
    SINGLE_SERVE(SearchApi.SearchUrls.getSearchResultsV2Url()),
    EVENTS(SearchApi.SearchUrls.getGoOutEventsSearchUrl()),
    BADGES(SearchApi.SearchUrls.getBadgesPageUrl()),
    GENERIC_HISTORY(HistoryApiService.ONLINE_ORDER_PATH);

    private final String url;

    SearchResultType(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
