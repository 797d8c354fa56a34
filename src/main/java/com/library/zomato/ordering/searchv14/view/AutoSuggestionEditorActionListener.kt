/*
 * Handles the keyboard's Search and Done actions for the auto-suggestion fragment. It passes the
 * text to every registered listener and hides the keyboard. If a load is in progress or results
 * were requested, it treats the current autoCompleteData as clicked: it tracks the click, opens a
 * deeplink primary action, fires each API-call secondary action, and sets clearOnKeyboardHide. It
 * returns true to consume these two action ids and false for all others.
 */
package com.library.zomato.ordering.searchv14.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.searchv14.network.SearchApi
import com.library.zomato.ordering.utils.ApiCallHelper
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.zdatakit.utils.AppIntentUtils

class AutoSuggestionEditorActionListener(
    private val fragment: AutoSuggestionTabsFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Any other action id falls through to return false, which leaves the event to default
        // editor handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            val searchText = fragment.searchBar?.getText()
            fragment.fragmentListeners.forEach {
                it.onSearchSubmitted(searchText)
            }

            KeyboardPaddingHelper.hideKeyboardForActivity(fragment.activity)

            // The flags are nullable, so a null flag counts as false and the suggestion-click
            // branch is skipped.
            if (fragment.loadingFlag == true || fragment.resultsRequested == true) {
                com.zomato.crystal.data.ResourceHelper.logger
                    ?.trackingProvider
                    ?.let {
                        it.trackClick(fragment.autoCompleteData)
                    }

                fragment
                    .autoCompleteData
                    ?.clickAction
                    ?.actionData
                    ?.let { clickActionData ->
                        if (clickActionData is DeeplinkActionData) {
                            val context = fragment.context
                            if (context != null) {
                                // The bundle marks auto suggestion as the interaction source and
                                // carries the deeplink's postback params.
                                val bundle =
                                    BrandReferralHelper.buildStringBundle(
                                        "key_interaction_source",
                                        "key_interaction_source_auto_suggestion",
                                    )
                                bundle.putString(
                                    "key_interaction_deeplink_params",
                                    clickActionData.postbackParams,
                                )
                                AppIntentUtils.openDeepLink(context, clickActionData.url, bundle)
                            }
                        }
                    }

                fragment
                    .autoCompleteData
                    ?.secondaryClickActions
                    ?.forEach { actionItemData ->
                        if (actionItemData.actionData is ApiCallActionData) {
                            val apiActionData = (actionItemData.actionData as ApiCallActionData)
                            val url = apiActionData.url
                            val queryParams =
                                hashMapOf<String, Any?>(
                                    "postback_params" to apiActionData.postParams,
                                )
                            // The request path is the getApiKey() string followed directly by the
                            // action url, with no separator.
                            val concatenatedUrl =
                                ZomatoNetworkHelper.getApiKey() + url

                            RetrofitHelper
                                .createRetrofitService(SearchApi::class.java, "Zomato")
                                .postSearchParams(concatenatedUrl, queryParams)
                                .enqueue(ApiCallHelper.PostbackCallback())
                        }
                    }

                fragment.clearOnKeyboardHide = true
            }

            return true
        }
        return false
    }
}
