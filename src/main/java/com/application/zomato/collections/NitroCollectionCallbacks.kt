/*
 * Implements the collection screen's callbacks for a NitroCollectionFragment and uses the
 * fragment's context for every launch, so each action does nothing once the fragment has no
 * context. Footer taps open a web page. A loaded collection card either resolves its own action
 * item or opens the collection details screen with a freshly built bundle. Page-load events are
 * passed up to a parent TabbedPageListener when getFromParent finds one.
 */
package com.application.zomato.collections

import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import com.application.zomato.collections.v14.views.CollectionDetailsActivity
import com.application.zomato.tabbed.TabbedPageListener
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.utils.NetworkUtils

class NitroCollectionCallbacks(val fragment: NitroCollectionFragment) : CollectionsActivity.CollectionsCallbacks {
    /**
     * Reports no network when the fragment is detached and has no context.
     */
    override fun isNetworkAvailable() = fragment.context?.let { NetworkUtils.isNetworkConnected(it) } ?: false

    override fun onFooterAction(deeplink: String?) {
        // A null deeplink is ignored silently.
        if (deeplink == null) {
            return
        }
        fragment.context?.let {
            // The deeplink is opened as the page URL, titled with the advertising policy string.
            fragment.startActivity(WebViewActivity.createIntent(
                    it,
                    deeplink,
                    ResourceHelper.getString(R.string.app_advertising_policy)))
        }
    }

    override fun onCollectionCardsLoaded(collectionCardData: NitroCollectionCardData) {
        val cardData = collectionCardData.userCollection
        // A card's own action item takes precedence; only cards without one fall back to the
        // details screen, keyed by the card's id.
        if (cardData.actionItemData != null) {
            fragment.context?.let {
                resolveActionItem(it, cardData.actionItemData, null)
            }
        } else {
            val cbdc = CollectionBundleDataClass()
            cbdc.collectionId = cardData.userCollectionId.toString()
            cbdc.cityId = ZomatoApp.instance.cityId
            // Falls back to user id 0 when no "uid" is stored.
            cbdc.userId = SharedPrefs.getInt("uid", 0)
            // A new ZomatoLocation is set rather than the user's current one.
            cbdc.location = ZomatoLocation()
            fragment.context?.let {
                CollectionDetailsActivity.Launcher.launch(it, cbdc)
            }
        }
    }

    override fun onPageLoaded() {
        // Skipped when getFromParent returns null.
        fragment.getFromParent(TabbedPageListener::class.java)?.onPageLoaded()
    }
}
