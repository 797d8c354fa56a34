/*
 * Holds optional offset, top and bottom spacing values, where null means no value was given.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.spacing.models

data class SpacingConfigValues(
    val offset: Int?,
    val top: Int?,
    val bottom: Int?
) {
    override fun toString(): String = "CwSpacingConfigValues(offset=$offset, top=$top, bottom=$bottom)"
}
