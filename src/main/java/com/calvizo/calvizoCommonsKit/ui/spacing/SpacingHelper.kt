/*
 * Per-position overrides for SpacingConfigExtProvider, where null means the base config decides.
 */
package com.calvizo.calvizoCommonsKit.ui.spacing

open class SpacingHelper {
    /**
     * Returns 0 rather than null, so it overrides base top spacing by default.
     */
    open fun getTopSpacing(position: Int): Int? = 0

    open fun getBetweenSpacing(position: Int): Int? = null

    open fun getBottomSpacing(position: Int): Int? = null

    open fun shouldApplyBottomPadding(position: Int): Boolean? = null

    open fun shouldApplyOffset(position: Int): Boolean? = null

    open fun shouldApplyTopPadding(position: Int): Boolean? = null

}
