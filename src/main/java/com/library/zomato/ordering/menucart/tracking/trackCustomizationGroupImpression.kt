/*
 * Logs an impression of one customization group of a menu item. It finds the tab holding the
 * group, maps option ids to states in item order, and fills a CustomEventMetric builder with item,
 * group, tab and option data. It then passes the builder and the map's JSON, as field 15, to
 * ViewBuilderUtils.logWithField.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.commonskit.CommonsKitUtils
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.SelectedEntityData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.commons.network.GsonHelper
import unnamed.ViewBuilderUtils

internal fun trackCustomizationGroupImpression(
    menuItem: ZMenuItem,
    group: ZMenuGroup,
    resId: Int,
    groupIndex: Int,
    selectedEntityIds: List<String>
) {
    // The first matching tab wins; with no tab config or no match, fields 12 and 13 get null.
    val activeTab = menuItem.customisationTabsConfig?.tabs?.firstOrNull { tab ->
        tab.groupIds?.contains(group.id) == true
    }

    // Items with a blank id or state are skipped, and a repeated id keeps its last state.
    val optionsMap = LinkedHashMap<String, String>()
    group.items.filter { !it.id.isNullOrBlank() && !it.itemState.isNullOrBlank() }
        .forEach { item ->
            optionsMap[item.id] = item.itemState
        }

    CustomEventMetric.Builder().apply {
        eventName = "O2MenuCustomizationGroupImpression"
        this.resId = resId.toString()
        value1 = menuItem.id
        value2 = menuItem.menuName
        value3 = group.id
        value4 = group.name
        value5 = groupIndex.toString()
        setField(7, group.min.toString())
        setField(8, group.max.toString())
        // Ranks are 1-based over all items, unfiltered, so the third item gets rank 3.
        setField(
            9,
            CommonsKitUtils.getGson2().toJson(group.items.mapIndexed { index, item ->
                SelectedEntityData(
                    entityId = item.id,
                    rank = index + 1,
                    price = item.price,
                    tagIds = item.tagSlugs,
                    trackingMetadata = item.trackingMetadata
                )
            })
        )
        setField(10, CommonsKitUtils.getGson2().toJson(selectedEntityIds))
        setField(11, group.groupTemplateType)
        setField(12, activeTab?.id)
        setField(13, activeTab?.title?.text)
        setField(14, group.trackingMetadata)
    }.also {
        // A null JSON result is sent as an empty string.
        ViewBuilderUtils.logWithField(it, 15, GsonHelper.toJson(optionsMap, "Zomato") ?: "")
    }
}
