package com.daldelia.quickdelivery.ui

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.models.SnippetTrackingMeta
import com.daldelia.quickdelivery.base.tracking.TransformerRegistry
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.network.GsonHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData

/**
 * Central factory that converts a list of [WidgetModel] objects into a flat list of
 * [UniversalRvData] items for RecyclerView consumption.
 *
 * Each widget type maps to a specialised [WidgetRvMapper] registered via [registerMapper].
 * An optional header snippet is prepended when the widget's header config has showHeader set to true.
 */
object WidgetRvFactory {

    /**
     * Mappers are keyed by widget type. Lookup is by key only, so registration order does not
     * affect output order.
     */
    @JvmField
    val mappers = LinkedHashMap<Int, WidgetRvMapper<BaseWidgetData>>()

    fun <T : BaseWidgetData> registerMapper(
        instanceType: Int,
        mapper: WidgetRvMapper<T>,
    ) {
        // A later registration for the same type replaces the earlier mapper. A mapper only ever
        // gets models of the widget type it is registered for, so the cast holds.
        @Suppress("UNCHECKED_CAST")
        mappers[instanceType] = mapper as WidgetRvMapper<BaseWidgetData>
    }

    /**
     * Converts a list of widget models into a flat list of [UniversalRvData], prepending
     * each section's optional header and delegating body items to the appropriate [WidgetRvMapper].
     * Null models are skipped.
     */
    fun createItems(items: List<WidgetModel<BaseWidgetData>?>): ArrayList<UniversalRvData> {
        val result = ArrayList<UniversalRvData>()

        // The index counts only non-null widgets, and includes those skipped for having no mapper.
        // For example, [A, null, B] gives B index 1, so its position is 2.
        items.filterNotNull().forEachIndexed { index, widget ->
            val mapper = mappers[widget.type] ?: return@forEachIndexed

            // The header is added before the body, even when the mapper returns null, so a section
            // can show only its header.
            buildHeader(widget)?.let { result.add(it) }

            // Tracking mutates these snippet objects before they are added, so the result holds
            // the tracked instances.
            mapper.buildRvData(widget)?.let { itemData ->
                applyTracking(widget, itemData, index)
                result.addAll(itemData)
            }
        }

        return result
    }

    /**
     * Sets the widget position and attaches the transformer's tracking output to every snippet in [items].
     *
     * Cases are distinguished by the concrete type of the snippet:
     * - [HorizontalListData]            — widget-level on the list, plus one child event per list item
     * - [ZCarouselGalleryRvData]        — widget-level, plus one child event per gallery item's data
     * - [TagLayoutDataType1]            — widget-level, plus one child event per tag item
     * - [CompoundButtonGroupSnippetDataType] — widget-level, plus one child event per button
     * - default (any other)             — widget-level + optional child at the same position
     */
    fun applyTracking(
        widget: WidgetModel<*>,
        items: List<UniversalRvData>,
        position: Int,
    ) {
        // The position is 1-based, so index 0 is stored as 1. It is set even when no transformer
        // exists for the type.
        widget.tracking?.widgetMeta?.position = position + 1

        // Without a transformer for this type, the snippets keep whatever tracking they already
        // had.
        val meta = TransformerRegistry.transformersByType[widget.type]?.transform(widget)
            ?: return

        // The outer index is used only in the fallback branch. Container types index their
        // children by their own position, and a child gets no snippet meta when the meta list is
        // shorter.
        items.forEachIndexed { index, item ->
            when (item) {
                is HorizontalListData -> {
                    // Only one calvizo_tracking entry for the whole horizontal list
                    (item as? BaseTrackingData)?.trackingDataList = buildTrackingList(
                        SnippetTrackingMeta(
                            parentMeta = meta.parentWidgetTrackingMeta,
                        )
                    )
                    // Each child item gets its own snippet event
                    item.horizontalListItems?.forEachIndexed { i, child ->
                        (child as? BaseTrackingData)?.trackingDataList = buildTrackingList(
                            SnippetTrackingMeta(
                                parentMeta = meta.parentWidgetTrackingMeta,
                                childMeta = meta.childWidgetsTrackingMeta?.getOrNull(i),
                            )
                        )
                    }
                }

                is ZCarouselGalleryRvData -> {
                    item.trackingDataList = buildTrackingList(
                        SnippetTrackingMeta(
                            parentMeta = meta.parentWidgetTrackingMeta,
                        )
                    )
                    // Each carousel page item (itemData: BaseTrackingData) gets one snippet event
                    item.data?.forEachIndexed { i, galleryItem ->
                        (galleryItem.itemData as? BaseTrackingData)?.trackingDataList = buildTrackingList(
                            SnippetTrackingMeta(
                                parentMeta = meta.parentWidgetTrackingMeta,
                                childMeta = meta.childWidgetsTrackingMeta?.getOrNull(i),
                            )
                        )
                    }
                }

                is TagLayoutDataType1 -> {
                    item.trackingDataList = buildTrackingList(
                        SnippetTrackingMeta(
                            parentMeta = meta.parentWidgetTrackingMeta,
                        )
                    )
                    // Each tag item gets one snippet event
                    item.items?.forEachIndexed { i, tag ->
                        (tag as? BaseTrackingData)?.trackingDataList = buildTrackingList(
                            SnippetTrackingMeta(
                                parentMeta = meta.parentWidgetTrackingMeta,
                                childMeta = meta.childWidgetsTrackingMeta?.getOrNull(i),
                            )
                        )
                    }
                }

                is CompoundButtonGroupSnippetDataType -> {
                    item.trackingDataList = buildTrackingList(
                        SnippetTrackingMeta(
                            parentMeta = meta.parentWidgetTrackingMeta,
                        )
                    )
                    // Each compound button gets one snippet event
                    item.items?.forEachIndexed { i, pill ->
                        pill.trackingDataList = buildTrackingList(
                            SnippetTrackingMeta(
                                parentMeta = meta.parentWidgetTrackingMeta,
                                childMeta = meta.childWidgetsTrackingMeta?.getOrNull(i),
                            )
                        )
                    }
                }

                else -> {
                    (item as? BaseTrackingData)?.trackingDataList = buildTrackingList(
                        SnippetTrackingMeta(
                            parentMeta = meta.parentWidgetTrackingMeta,
                            childMeta = meta.childWidgetsTrackingMeta?.getOrNull(index),
                        )
                    )
                }
            }
        }
    }

    /**
     * The same JSON goes into trackingData and under the "calvizo_tracking" key. The returned list
     * always holds exactly one entry.
     */
    fun buildTrackingList(meta: SnippetTrackingMeta): List<TrackingData> {
        val json = GsonHelper.toJson(meta, "QuickDelivery")
        return listOf(
            TrackingData(
                payload = json,
                eventNames = TrackingData.EventNames(extras = mapOf("calvizo_tracking" to json)),
            )
        )
    }

    /**
     * Builds a [BaseSnippetData]-based header snippet if the widget's header config has showHeader set
     * to true and a title is present.
     */
    private fun buildHeader(widget: WidgetModel<BaseWidgetData>): UniversalRvData? {
        val config = widget.headerConfig
        if (config?.showHeader != true) return null
        // A header needs showHeader true and either a title or titleData text; otherwise nothing
        // is prepended.
        if (config.title.isNullOrEmpty() && config.titleData?.text.isNullOrEmpty()) return null

        val buttonData = ButtonData().apply {
            // Fields are set only when showButton is true. Otherwise text stays null, and the
            // takeIf below drops the button, as it also does for empty buttonText.
            if (config.showButton == true) {
                text = config.buttonText
                size = "medium"
                color = ColorData("accent", null)
                clickAction = ActionItemData(
                    actionData = CalvizoDeeplinkActionData(config.buttonDeeplink),
                )
            }
        }

        // titleData and subtitleData take precedence over the plain title and subtitle strings,
        // and the default styling applies only to the fallback.
        val header = ImageTextSnippetDataTypeHeader(
            imageData = config.image?.let {
                ImageData(
                    url = it,
                    width = 48,
                    height = 48,
                )
            },
            titleData = config.titleData ?: TextData(
                text = config.title,
                color = ColorData("grey", "900"),
                font = TextSizeData("extrabold", "500"),
                maxLines = 1,
            ),
            subtitleData = config.subtitleData ?: TextData(
                text = config.subtitle,
                font = TextSizeData("regular", "200")
            ),
            rightButtonData = buttonData.takeIf { !it.text.isNullOrEmpty() },
            bgColor = config.bgColor?.let { ColorUtils.findNearestPaletteColor(it) }
        )

        // Radii and highlight are applied only when snippetConfig is present; otherwise the header
        // keeps its defaults.
        config.snippetConfig?.let { snippetConfig ->
            header.topRadius = snippetConfig.topRadius
            header.bottomRadius = snippetConfig.bottomradius
            header.highlightData = snippetConfig.highlightData
        }

        return header
    }
}
