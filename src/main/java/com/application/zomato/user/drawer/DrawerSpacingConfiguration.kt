/*
 * Fixed SpacingConfiguration that returns its four constructor values as spacing; the top and
 * bottom values are returned as given and are not resolved as resources.
 */
package com.application.zomato.user.drawer

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class DrawerSpacingConfiguration(
    private val right: Int,
    private val left: Int,
    private val topDimen: Int,
    private val bottomDimen: Int
) : SpacingConfiguration {

    override val topSpacing: Int get() {
        return topDimen
    }

    override val rightSpacing: Int get() {
        return right
    }

    override val leftSpacing: Int get() {
        return left
    }

    override val bottomSpacing: Int get() {
        return bottomDimen
    }
}
