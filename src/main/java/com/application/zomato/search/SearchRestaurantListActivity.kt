/*
 * Opens the search deeplink cached under "dineout" and then closes itself without showing any
 * layout of its own.
 */
package com.application.zomato.search

import android.os.Bundle
import com.library.zomato.ordering.searchv14.SearchDeeplinkCache
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.zdatakit.utils.AppIntentUtils

class SearchRestaurantListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deeplink = SearchDeeplinkCache.deeplinks.orEmpty()["dineout"].orEmpty()

        AppIntentUtils.openDeepLink(
            this,
            deeplink,
            null
        )
        // Finishing right after launching the deeplink keeps this activity out of the back stack.
        finish()
    }
}
