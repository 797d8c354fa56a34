/*
 * Turns server-sent crystal snippet items into the flat list of rows that a RecyclerView renders.
 * Each item goes through addSnippetItems, which either expands a list response into its children
 * or passes one snippet through addSnippet. Along the way, tracking JSON, corner radii, highlight,
 * span layout and background are written onto the data objects in place. Separator objects from
 * each item's config get their colour and triangle data set, then go before and after the item's
 * rows. buildSnippetList then tidies the tail of the list and, for the bottom sheet type, appends
 * a watermark row, while the referral banner check reads and writes a timestamp in shared
 * preferences.
 */
package com.calvizo.calvizoCommonsKit.utils.util.curator

import com.calvizo.calvizoCommonsKit.base.data.CancelOrderPolicyData
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.RiderTipSnippetData
import com.calvizo.calvizoCommonsKit.base.data.SnippetItemListResponse
import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.SnippetTrackingMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.watermark.WatermarkSnippetData
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.calvizo.calvizoCommonsKit.utils.util.RVType
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.network.GsonHelper
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13

class CrystalSnippetBuilderImpl : CrystalSnippetBuilder {

    /**
     * Appends the config's own separator object after setting its colour and triangle data on that
     * object. Nothing is added when the flag is false or when the separator or its type is
     * missing.
     */
    private fun addSeparator(shouldAddBottomSeparator: Boolean,
                             bottomSeparator: SnippetConfigSeparator?,
                             finalList: ArrayList<UniversalRvData>) {
        val separatorType = bottomSeparator?.snippetConfigSeparatorType
        if (shouldAddBottomSeparator && bottomSeparator != null && separatorType != null) {
            separatorType.apply {
                colorData = bottomSeparator.colorData
                triangleData = bottomSeparator.triangleData
            }
            finalList.add(separatorType)
        }
    }

    /**
     * Sets values on one snippet in place and appends it. Tracking JSON is built from the parent
     * meta only, then radii and highlight are copied from snippetConfig, and both steps apply only
     * to BaseSnippetData instances.
     */
    private fun addSnippet(snippetResponseData: CrystalSnippetItemsData,
                           finalList: ArrayList<UniversalRvData>
    ) {
        val eventTracking = snippetResponseData.tracking
        if (eventTracking != null) {
            val trackingObject = GsonHelper.toJson(
                SnippetTrackingMeta(
                    parentMeta = eventTracking.parentWidgetTrackingMeta,
                    childMeta = null
                ),
                "QuickDelivery"
            )
            (snippetResponseData.snippetData as? BaseSnippetData)?.run {
                // Replaces any existing tracking list. The same JSON goes into data and under the
                // "calvizo_tracking" key. No child meta is set at this level.
                trackingDataList = listOf(
                    TrackingData(
                        payload = trackingObject,
                        eventNames = TrackingData.EventNames(extras = mapOf("calvizo_tracking" to trackingObject))
                    )
                )
            }
        }
        snippetResponseData.snippetConfig?.let {
            (snippetResponseData.snippetData as? BaseSnippetData)?.run {
                topRadius = it.topRadius
                bottomRadius = it.bottomradius
                highlightData = it.highlightData
            }
        }
        // The data object is appended whether or not it matched BaseSnippetData above.
        finalList.add(snippetResponseData.snippetData as UniversalRvData)
    }

    /**
     * Adds the rows for one item and returns whether its bottom separator may follow. It returns
     * false only when the referral banner is held back.
     */
    private fun addSnippetItems(
        source: String?,
        snippetResponseData: CrystalSnippetItemsData,
        finalList: ArrayList<UniversalRvData>
    ): Boolean {
        val snippetData = snippetResponseData.snippetData
        // A list response is expanded into its children, so it adds itemList.size rows and the
        // wrapper itself is never added.
        if (snippetData is SnippetItemListResponse<*>) {
            val layoutConfig = snippetResponseData.layoutConfig
            val bgColor = snippetData.bgColor
            val eventTracking = snippetResponseData.tracking
            // This first pass sets values on every child, and the second pass below appends them,
            // so children are added already configured.
            snippetData.itemList?.forEachIndexed { index, universalRvData ->
                run {
                    // Each child gets its own SpanLayoutConfig built from the item's layoutType
                    // and sectionCount. Children that are not SpanLayoutHolder are skipped.
                    if (layoutConfig != null) {
                        (universalRvData as? SpanLayoutHolder)
                            ?.spanLayoutConfig = SpanLayoutConfig.createFromData(
                                SpanLayoutConfigData(
                                    layoutType = layoutConfig.layoutType,
                                    sectionCount = layoutConfig.sectionCount
                                )
                            )
                    }
                    if (bgColor != null) {
                        (universalRvData as? BgColorAware)?.bgColor = bgColor
                    }
                    // Unlike addSnippet, each child's tracking pairs the shared parent meta with
                    // the child meta at the same index. For example, the third child (index 2)
                    // gets the third entry.
                    if (eventTracking != null) {
                        val trackingObject = GsonHelper.toJson(
                            SnippetTrackingMeta(
                                parentMeta = eventTracking.parentWidgetTrackingMeta,
                                childMeta = eventTracking.childWidgetsTrackingMeta?.let {
                                    CommonExtensions.getOrNull(index, it)
                                }
                            ),
                            "QuickDelivery"
                        )
                        (universalRvData as? BaseSnippetData)?.run {
                            trackingDataList = listOf(
                                TrackingData(
                                    payload = trackingObject,
                                    eventNames = TrackingData.EventNames(extras = mapOf("calvizo_tracking" to trackingObject))
                                )
                            )
                        }
                    }
                }
            }
            snippetData.itemList?.forEach {
                finalList.add(it)
            }
        } else if (snippetData is CrystalSnippetDataType6 ||
                   snippetData is CartDeliveryInstructionData ||
                   snippetData is CrystalSnippetDataType1 ||
                   snippetData is CrystalSnippetDataType2 ||
                   snippetData is RiderTipSnippetData ||
                   snippetData is CancelOrderTimerData ||
                   snippetData is CancelOrderPolicyData ||
                   snippetData is InstructionListSnippetData
        ) {
            // These snippet types get tracking, radii and highlight through addSnippet.
            addSnippet(snippetResponseData, finalList)
        } else if (snippetData is ImageTextSnippetDataType13) {
            // Only the banner with this id is rate limited; other type 13 snippets go straight to
            // addSnippet.
            if (snippetData.identificationData?.id == "DELIVERY_EXPERIENCE_SHARE") {
                // Coming from the referral notification skips the wait, so the banner is added and
                // the timestamp is still refreshed.
                if (source != "referral_notification") {
                    // A missing preference or a null prefs object both give 0, so for a banner
                    // never shown before the elapsed time equals the current epoch millis and it
                    // passes the check.
                    val lastShownTimestamp = CommitPreferencesHelper.prefs
                        ?.getLong("referralBannerTimestamp", 0L) ?: 0L
                    val elapsedMillis = System.currentTimeMillis() - lastShownTimestamp
                    // The referral banner is shown again only after 15 days have passed
                    if (1296000000L !in 1 until elapsedMillis) {
                        // The range 1 until elapsedMillis contains 1296000000 only when
                        // elapsedMillis is larger than it. If the banner was shown 10 days ago,
                        // elapsed is about 864000000, so the banner is dropped.
                        return false
                    }
                }
                addSnippet(snippetResponseData, finalList)
                val currentTimeMillis = System.currentTimeMillis()
                // Showing the banner restarts the 15 day window, and commit writes the value
                // synchronously.
                CommitPreferencesHelper.prefs
                    ?.edit()
                    ?.putLong("referralBannerTimestamp", currentTimeMillis)
                    ?.commit()
            } else {
                addSnippet(snippetResponseData, finalList)
            }
        } else {
            // Any other type is appended as is, without tracking or config, and a null snippetData
            // adds nothing.
            snippetResponseData.snippetData?.let { finalList.add(it as UniversalRvData) }
        }
        return true
    }

    /**
     * Builds rows for a single item. The result of addSnippetItems is ignored here, so the bottom
     * separator is added even when the referral banner was held back.
     */
    override fun buildSnippets(source: String?, snippetResponseData: CrystalSnippetItemsData): ArrayList<UniversalRvData> {
        val finalList = ArrayList<UniversalRvData>()
        addSnippetItems(source, snippetResponseData, finalList)
        val bottomSeparator = snippetResponseData.snippetConfig?.bottomSeparator
        addSeparator(true, bottomSeparator, finalList)
        return finalList
    }

    /**
     * Builds the full list: for each item a top separator, then its rows, then a bottom separator.
     * Tail clean-up and the bottom sheet watermark follow.
     */
    override fun buildSnippetList(
        dataList: List<CrystalSnippetItemsData>,
        rvType: RVType,
        endSnippets: List<UniversalRvData>?,
        source: String?): ArrayList<UniversalRvData> {
        val finalList = ArrayList<UniversalRvData>()
        for (data in dataList) {
            val snippetConfig = data.snippetConfig
            val topSeparator = snippetConfig?.topSeparator
            val separatorType = topSeparator?.snippetConfigSeparatorType
            // The top separator is added even if the item's rows are later held back, because the
            // returned flag guards only the bottom one.
            if (separatorType != null) {
                separatorType.apply {
                    colorData = topSeparator.colorData
                    triangleData = topSeparator.triangleData
                }
                finalList.add(separatorType)
            }

            val shouldAddBottomSeparator = addSnippetItems(source, data, finalList)

            val bottomSeparator = snippetConfig?.bottomSeparator
            addSeparator(shouldAddBottomSeparator, bottomSeparator, finalList)
        }
        // Take a bottom sheet with rows [A]. A line separator makes [A, line]; with end snippets
        // [E] the result is [A, line, E, watermark], and without them the line is removed again,
        // giving [A, watermark].
        if (RVType.CRYSTAL_BOTTOMSHEET_RV == rvType && finalList.isNotEmpty() && finalList.last() !is SnippetConfigSeparatorType) {
            finalList.add(SnippetConfigSeparatorType.createLineEndToEnd())
        }
        if (!endSnippets.isNullOrEmpty()) {
            finalList.addAll(endSnippets)
        } else {
            // Only one trailing separator is removed, so a list ending in two separators keeps the
            // first one.
            val lastSnippet = CommonExtensions.getOrNull(finalList.size - 1, finalList)
            if (lastSnippet is SnippetConfigSeparatorType) {
                finalList.removeAt(finalList.size - 1)
            }
        }
        // The watermark is the last row of a bottom sheet list and follows any end snippets. Its
        // image and size depend on the host app type.
        if (RVType.CRYSTAL_BOTTOMSHEET_RV == rvType) {
            finalList.add(
                WatermarkSnippetData(
                    image_data = if (HostAppState.getHostAppType() == HostAppType.CALVIZO) ImageData(
                        url = "https://cdn.app.example/assets/ui/live_order/brand_logo.png",
                        aspectRatio = 2.0f,
                        height = 30,
                        width = 60,
                        scaleType = ScaleType.FIT_XY) else ImageData(
                        url = "https://cdn.app.example/assets/partner/powered_by_watermark.png",
                        aspectRatio = 3.1f,
                        height = 60,
                        width = 90,
                        scaleType = ScaleType.FIT_XY)
                )
            )
        }
        // The list itself is new on each call, but the separator and snippet objects in it come
        // from dataList and have already been changed in place.
        return finalList
    }
}
