package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/**
 * Where a carousel's page indicator sits: over the pages, below them, or not at all.
 */
enum class IndicatorPosition {
    inside,
    outside,
    none
}
