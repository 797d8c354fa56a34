/*
 * Holds one promo entry's display and tracking values: the promo with its index, an optional tag,
 * layout config, colours, card elevation and radius, and five lists of tracking data. It extends
 * MenuPromoData with promo, index and isTracked, and implements the background-colour,
 * visible-cards and tracking interfaces. Equality, hashing and the string form are written out by
 * hand over all sixteen constructor properties.
 */
package com.library.zomato.ordering.data

import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsAware
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.TrackingData

/**
 * The superclass receives promo, index and isTracked as they are at construction. bgColor,
 * lastIndex, visibleCards and isTracked are var and feed equals and hashCode, so changing any of
 * them changes the object's hash.
 */
data class MenuPromoV2Data(
val tagData: TagData? = null,
override val promo: OrderPromo,
override val index: Int,
val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgColor: ColorData? = null,
val cardElevation: Int? = null,
val cardRadius: Int? = null,
val verticalSeparatorColor: ColorData? = null,
var lastIndex: Boolean? = null,
override var visibleCards: Float? = null,
override val trackingDataList: List<TrackingData>? = null,
override val appsFlyerTrackingDataList: List<TrackingData>? = null,
override val appsEventMetaDataList: List<TrackingData>? = null,
override val cleverTapTrackingDataList: List<TrackingData>? = null,
override var isTracked: Boolean = false,
override val firestoreTrackingList: List<TrackingData>? = null,
) : MenuPromoData(promo, index, isTracked),
    BgColorAware,
VisibleCardsAware,
AtomicTrackingInteraction {
/**
 * Folds each constructor property in declaration order as result * 31 + field hash, with null
 * counting as 0. With tagData null the seed is 0, so after the promo step result equals
 * promo.hashCode().
 */
override fun hashCode(): Int {
    var result = tagData?.hashCode() ?: 0
    result = result * 31 + promo.hashCode()
    result = result * 31 + index
    result = result * 31 + layoutConfigData.hashCode()
    result = result * 31 + (bgColor?.hashCode() ?: 0)
    result = result * 31 + (cardElevation?.hashCode() ?: 0)
    result = result * 31 + (cardRadius?.hashCode() ?: 0)
    result = result * 31 + (verticalSeparatorColor?.hashCode() ?: 0)
    result = result * 31 + (lastIndex?.hashCode() ?: 0)
    result = result * 31 + (visibleCards?.hashCode() ?: 0)
    result = result * 31 + (trackingDataList?.hashCode() ?: 0)
    result = result * 31 + (appsFlyerTrackingDataList?.hashCode() ?: 0)
    result = result * 31 + (appsEventMetaDataList?.hashCode() ?: 0)
    result = result * 31 + (cleverTapTrackingDataList?.hashCode() ?: 0)
    // A Boolean adds 1 for true and 0 for false, so two objects differing only in isTracked end up
    // with hashes 31 apart after the final multiply.
    result = result * 31 + (if (isTracked) 1 else 0)
    result =
        31 *
                result + (firestoreTrackingList?.hashCode() ?: 0)
    return result
}

/**
 * The literal is split in the middle of names, as in "card" + "Elevation", and the pieces join
 * back into cardElevation=, so a renamed field must be edited across both pieces.
 */
override fun toString(): String {
    return "MenuPromoV2Data(tagData=" +
            "$tagData, promo=$promo, index=" +
            "$index, layoutConfigData=$layoutConfigData, bgColor=$bgColor, card" +
            "Elevation=$cardElevation, cardRadius=$cardRadius, vertical" +
            "SeparatorColor=$verticalSeparatorColor, lastIndex=$lastIndex, visibleCards" +
            "=$visibleCards, trackingDataList=$trackingDataList, apps" +
            "FlyerTrackingDataList=$appsFlyerTrackingDataList, appsEventMetaDataList=" +
            "$appsEventMetaDataList, cleverTapTrackingDataList=$cleverTapTrackingDataList, is" +
            "Tracked=$isTracked, firestoreTrackingList=$firestoreTrackingList)"
}

/**
 * Returns false for every instance, so this item never opts out of click tracking through this
 * method.
 */
override fun disableClickTracking(): Boolean {
    return false
}

/**
 * Returns false for every instance, so impression tracking is likewise never switched off here.
 */
override fun disableImpressionTracking(): Boolean {
    return false
}

/**
 * Requires the exact same runtime class, then compares the same sixteen properties that hashCode
 * uses, so equal objects always hash alike. Lists compare element by element through List.equals.
 */
override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as MenuPromoV2Data

    if (tagData != other.tagData) return false
    if (promo != other.promo) return false
    if (index != other.index) return false
    if (layoutConfigData != other.layoutConfigData) return false
    if (bgColor != other.bgColor) return false
    if (cardElevation != other.cardElevation) return false
    if (cardRadius != other.cardRadius) return false
    if (verticalSeparatorColor != other.verticalSeparatorColor) return false
    if (lastIndex != other.lastIndex) return false
    if (visibleCards != other.visibleCards) return false
    if (trackingDataList != other.trackingDataList) return false
    if (appsFlyerTrackingDataList != other.appsFlyerTrackingDataList) return false
    if (appsEventMetaDataList != other.appsEventMetaDataList) return false
    if (cleverTapTrackingDataList != other.cleverTapTrackingDataList) return false
    if (isTracked != other.isTracked) return false
    if (firestoreTrackingList != other.firestoreTrackingList) return false

    return true
}
}
