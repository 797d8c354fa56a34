package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

/**
 * An interface that helps other view models to use the view spacing from any other custom spacing model.
 */
interface SpacingConfiguration : Serializable {
    /**
     * Returns topSpacing of view
     * @return top spacing of view
     */
    val topSpacing: Int
    /**
     * Returns rightSpacing of view
     * @return right spacing of view
     */
    val rightSpacing: Int
    /**
     * Returns bottomSpacing of view
     * @return bottom spacing of view
     */
    val bottomSpacing: Int
    /**
     * Returns leftSpacing of view
     * @return left spacing of view
     */
    val leftSpacing: Int
}
