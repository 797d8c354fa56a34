/*
 * Adapts an optional LayoutConfig to SpacingConfiguration: each side's margin is converted with
 * toPixels on every read, and a missing config or margin gives 0.
 */
package com.daldelia.quickdelivery.ui

import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.toPixels

class LayoutConfigSpacing(
    private val layoutConfig: LayoutConfig?
) : SpacingConfiguration {

    override val bottomSpacing: Int get() =
        layoutConfig?.marginBottom?.toPixels() ?: 0

    override val topSpacing: Int get() =
        layoutConfig?.marginTop?.toPixels() ?: 0

    override val rightSpacing: Int get() =
        layoutConfig?.marginRight?.toPixels() ?: 0

    override val leftSpacing: Int get() =
        layoutConfig?.marginLeft?.toPixels() ?: 0
}
