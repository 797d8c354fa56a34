/*
 * Enumerates three recycler view kinds; the constants carry no extra data.
 */
package com.zomato.crystal.util

enum class RVType {
    CRYSTAL_TIMELINE_RV,
    CRYSTAL_BOTTOMSHEET_RV,
    CRYSTAL_SUPPORT_PAGE_RV
}
