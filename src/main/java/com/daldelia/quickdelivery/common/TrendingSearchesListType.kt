package com.daldelia.quickdelivery.common

import com.google.gson.reflect.TypeToken

/**
 * Gson type of the "trending_searches_list" remote-config value: a JSON list of search strings.
 */
class TrendingSearchesListType : TypeToken<List<String>>()
