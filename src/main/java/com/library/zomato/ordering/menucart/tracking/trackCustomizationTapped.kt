/*
 * Logs a tap that adds or removes one option in a menu item's customization group. It fills a
 * CustomEventMetric builder with the item, the group and its limits, the tapped option and the
 * current selection, builds the event and hands it to JumboLogger.logEvent.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.commonskit.CommonsKitUtils
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper

internal fun trackCustomizationTapped(
    resId: Int,
    menuItem: ZMenuItem,
    group: ZMenuGroup,
    groupIndex: Int,
    entityItem: ZMenuItem,
    entityIndex: Int,
    isAdded: Boolean,
    selectedEntityIds: List<String>
) {
    CustomEventMetric.Builder().apply {
        eventName = "O2MenuCustomizationEntityTap"
        this.resId = resId.toString()
        value1 = menuItem.id
        value2 = menuItem.menuName
        value3 = group.id
        value4 = group.name
        value5 = groupIndex.toString()
        setField(7, group.min.toString())
        setField(8, group.max.toString())
        setField(9, entityItem.id)
        setField(10, entityItem.name)
        setField(11, group.groupTemplateType)
        // The price is whatever MenuCartUIHelper.getEffectivePrice returns for the option and its
        // listed price.
        setField(12, MenuCartUIHelper.getEffectivePrice(entityItem, entityItem.price).toString())
        setField(13, entityIndex.toString())
        // Booleans go out as "1" or "0": a default option being removed gives 1 here and 0 in
        // field 15.
        setField(14, if (entityItem.isDefault) "1" else "0")
        setField(15, if (isAdded) "1" else "0")
        setField(16, CommonsKitUtils.getGson2().toJson(selectedEntityIds))
        setField(17, entityItem.trackingMetadata)
    }.build().also {
        JumboLogger.logEvent(it)
    }
}
