/*
 * Captures List<RecentSearches> as a Gson TypeToken so JSON parsing keeps the list's element type
 * despite generic erasure.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.utils

import com.google.gson.reflect.TypeToken
import com.daldelia.quickdelivery.ui.screens.searchListing.models.RecentSearches

class RecentSearchesWildcardListType : TypeToken<List<RecentSearches>>()
