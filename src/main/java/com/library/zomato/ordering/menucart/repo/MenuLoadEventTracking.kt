/*
 * Sends one analytics event for each menu whose first category has items. Each event carries the
 * restaurant id, session, order type, the menu's total item count, its rank and its category
 * count.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.models.OrderType

@Suppress("RemoveExplicitTypeArguments")
class MenuLoadEventTracking(
    private val data: ZMenuInfo,
    private val orderType: OrderType,
    private val sessionId: String?
) {
    fun run() {
        // The rank counts only menus that were tracked and goes up after each event. With menus A
        // (empty first category), B and C, B gets rank 1 and C gets rank 2.
        var categoryRank = 1
        data.menus?.forEach { menu ->
            val menuItemsCount = menu.categories?.fold(0, { last, current ->
                last + current.items.size
            }) ?: 0

            val menuCategoriesCount = menu.categories?.size ?: 0
            if (menuCategoriesCount > 0) {
                // Only the first category is checked, so a menu is skipped when its first category
                // is empty, even if later categories have items.
                menu.categories?.firstOrNull()?.items?.size?.let {
                    if (it > 0) {
                        CustomEventMetric.TrackingEvent().apply {
                            eventName = "O2MenuCategoriesPresent"
                            // A missing restaurant is reported as id 0.
                            value1 = (this@MenuLoadEventTracking.data.restaurant?.id ?: 0).toString()
                            value2 = sessionId ?: ""
                            value3 = menu.name
                            value4 = orderType.name
                            value5 = menuItemsCount.toString()
                            value6 = categoryRank.toString()
                            setValue(7, "${menu.categories?.size}")
                        }.track()
                        categoryRank++
                    }
                }
            }


        }
    }
}
