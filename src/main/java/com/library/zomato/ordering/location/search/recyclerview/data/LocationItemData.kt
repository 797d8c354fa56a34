/*
 * Location row pairing a ZomatoLocation with mutable display state: texts, tags, icon, background
 * colour, separators, delivery, edit, share and loading flags, plus optional snippet data. There
 * are no constructor arguments, so callers set the vars after creating the object. Equality
 * compares most of these fields, so two rows that differ only in fields it skips count as the
 * same.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.lib.snippets.SnippetResponseData

class LocationItemData : LocationSearchRvData {
    var zomatoLocation: ZomatoLocation? = null
    var title: String? = null
    var subTitle: String? = null
    var tag1: TagData? = null
    var tag2: TagData? = null
    var icon: IconData? = null
    var bgColor: ColorData? = null
    var identifier: String? = null
    /**
     * Only this flag and delivers default to true; every other flag starts false.
     */
    var showTopSeparator: Boolean = false
    var position: Int = 0
    var showBottomSeparator: Boolean = true
    var shouldShowDelivers: Boolean = false
    var delivers: Boolean = true
    var showEditOptions: Boolean = false
    var loading: Boolean = false
    var shouldShowTag: Boolean = false
    var showShareOption: Boolean = false
    var loadingShare: Boolean = false
    var uiData: List<SnippetResponseData>? = null
    var shouldNotifyShareButtonPosition : Boolean = false
    var distance : String? = null

    override fun getType() = LocationSearchRvData.LOCATION_ITEM

    /**
     * Compares the display fields and the location but skips identifier, position, shouldShowTag
     * and showShareOption. For example, two rows that differ only in position, say 0 and 3, are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationItemData

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (tag1 != other.tag1) return false
        if (tag2 != other.tag2) return false
        if (bgColor != other.bgColor) return false
        if (showTopSeparator != other.showTopSeparator) return false
        if (showBottomSeparator != other.showBottomSeparator) return false
        if (zomatoLocation != other.zomatoLocation) return false
        if (shouldShowDelivers != other.shouldShowDelivers) return false
        if (delivers != other.delivers) return false
        if (showEditOptions != other.showEditOptions) return false
        if (loading != other.loading) return false
        if (loadingShare != other.loadingShare) return false
        if (icon != other.icon) return false
        if (distance != other.distance) return false
        // List equality, so element order and each SnippetResponseData's own equals both count.
        if (uiData != other.uiData) return false
        if (shouldNotifyShareButtonPosition != other.shouldNotifyShareButtonPosition) return false

        return true
    }


}
