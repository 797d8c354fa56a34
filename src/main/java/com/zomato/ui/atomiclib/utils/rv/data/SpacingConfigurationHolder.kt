package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

/**
 * An interface that helps other view models to use the view spacing from holder.
 */
interface SpacingConfigurationHolder: SpacingConfiguration, Serializable {
    /**
     * Returns spacingConfiguration
     * @return spacingConfiguration object
     */
    val spacingConfiguration: SpacingConfiguration?

    override val topSpacing: Int
        get() = spacingConfiguration?.topSpacing ?: Int.MIN_VALUE

    /**
     * When spacingConfiguration is null, every side reports Int.MIN_VALUE instead of 0, so a
     * missing config differs from zero spacing.
     */
    override val bottomSpacing: Int
        get() = spacingConfiguration?.bottomSpacing ?: Int.MIN_VALUE

    override val rightSpacing: Int
        get() = spacingConfiguration?.rightSpacing ?: Int.MIN_VALUE

    override val leftSpacing: Int
        get() = spacingConfiguration?.leftSpacing ?: Int.MIN_VALUE

}
