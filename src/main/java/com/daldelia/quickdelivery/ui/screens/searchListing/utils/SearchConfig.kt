package com.daldelia.quickdelivery.ui.screens.searchListing.utils

import com.daldelia.quickdelivery.common.helpers.AppConfigHelper

// Search list sizes read from the remote app config
object SearchConfig {
    /**
     * Read once, on first access to SearchConfig; later remote config changes are not picked up.
     */
    val TRENDING_SEARCHES_SIZE = AppConfigHelper.getRemoteConfig().config.getLong("trending_searches_size").toInt()
    val RECENT_SEARCHES_SIZE = AppConfigHelper.getRemoteConfig().config.getLong("recent_searches_size").toInt()
}
