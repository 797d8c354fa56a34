/*
 * Holds one tab's title, subtitle, image and selected flag, plus interfaces through which a pager
 * adapter supplies that data, its fragments and its ids for each position.
 */
package com.zomato.ui.android.tabs.customtablayout

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

class TabItemData constructor(
    var title: TextData? = null,
    var image: ImageData?,
    var selected: Boolean,
    var subtitle: TextData? = null
) {

    interface TabDataProvider {
        fun getTabData(position: Int): TabItemData
    }

    interface TabFragmentPagerAdapter {
        fun getItem(position: Int): Fragment?
        fun getTabItemId(position: Int): Long
        fun getItemPosition(`object`: Any): Int
    }
}
