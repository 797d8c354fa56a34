package com.application.zomato.user.drawer

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Returns the stored values unchanged. Note that the constructor takes right before left, so pass
 * arguments by name.
 */
class DrawerSpacingConfiguration(
    private val right: Int,
    private val left: Int,
    private val topDimen: Int,
    private val bottomDimen: Int
) : SpacingConfiguration {

    override fun getTopSpacing(): Int {
        return topDimen
    }

    override fun getRightSpacing(): Int {
        return right
    }

    override fun getLeftSpacing(): Int {
        return left
    }

    override fun getBottomSpacing(): Int {
        return bottomDimen
    }
}
