/*
 * Keeps a view's default accessibility node info but clears its collection and collection-item
 * info, so it is not announced as a list.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class AccessibilityCollectionDelegate : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setCollectionInfo(null)
        info.setCollectionItemInfo(null)
    }
}
