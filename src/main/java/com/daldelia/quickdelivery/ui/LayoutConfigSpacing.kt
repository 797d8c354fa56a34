package com.daldelia.quickdelivery.ui

import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.toPixels

class LayoutConfigSpacing(
    private val layoutConfig: LayoutConfig?
) : SpacingConfiguration {

    override fun getBottomSpacing() =
        layoutConfig?.marginBottom?.toPixels() ?: 0

    override fun getTopSpacing() =
        layoutConfig?.marginTop?.toPixels() ?: 0

    override fun getRightSpacing() =
        layoutConfig?.marginRight?.toPixels() ?: 0

    override fun getLeftSpacing() =
        layoutConfig?.marginLeft?.toPixels() ?: 0
}
