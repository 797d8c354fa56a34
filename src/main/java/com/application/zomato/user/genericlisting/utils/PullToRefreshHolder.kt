/*
 * Holds one PullToRefreshHelper, built from the given interaction when the holder is constructed.
 */
package com.application.zomato.user.genericlisting.utils

import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshHelper
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshInteraction

class PullToRefreshHolder(interaction: PullToRefreshInteraction) {
    val pullToRefreshHelper = PullToRefreshHelper(interaction)
}
