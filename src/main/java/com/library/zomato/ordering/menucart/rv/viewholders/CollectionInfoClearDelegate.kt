package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Installed on ExpandableHeaderViewHolder item views, so headers are not announced as positions in
 * a collection.
 */
class CollectionInfoClearDelegate : View.AccessibilityDelegate() {
    // Clears the collection info so the node is not reported as part of a list
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.collectionInfo = null
        info.collectionItemInfo = null
    }
}
