/*
 * Holds the data for one bottom navigation tab, with two nested interfaces: TabFactory builds tabs
 * by index and supplies the active and inactive text sizes, while TabMatcher compares two tab ids.
 */
package com.application.zomato.tabbed.bottomnavigationbar

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData

/**
 * Tab data
 */
class BottomNavigationTab(
    val tabId: String,

    val trackId: String,

    val position: Int,

    var title: TextData?,
    var subtitle: TextData?,
    val activeIcon: String,
    val inactiveIcon: String,

    val contentDescription: String,

    iconWidth: Int,
    iconHeight: Int,

    val iconUrl: String?,

    tagInfo: TagData?,

    val initialAnimation: AnimationData? = null,
    val activeAnimation: AnimationData? = null,
    val inactiveAnimation: AnimationData? = null,
    val isDefault: Boolean
) {

    interface TabFactory {
        /**
         * May return null, so callers must handle an index that has no tab.
         */
        fun createTab(index: Int): BottomNavigationTab?
        fun getInactiveTextSize(): TextSizeData?
        fun getActiveTextSize(): TextSizeData?
    }


    interface TabMatcher {
        /**
         * The second id is nullable, and implementers decide what a null id means.
         */
        fun isSameTab(firstTabId: String, secondTabId: String?): Boolean
    }
}
