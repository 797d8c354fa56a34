/*
 * Two constants distinguishing the timeline and bottom sheet variants.
 */
package com.calvizo.calvizoCommonsKit.utils.util

enum class RVType {
    CRYSTAL_TIMELINE_RV,
    CRYSTAL_BOTTOMSHEET_RV
}
