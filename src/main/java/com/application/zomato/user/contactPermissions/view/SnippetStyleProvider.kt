/*
 * Feeds GradientDividerDecoration for the tab list, supplying only a background colour: the item
 * at a position is checked for BgColorAware and its bgColor is resolved against the fragment's
 * context. Every other decoration value is null.
 */
package com.application.zomato.user.contactPermissions.view

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class SnippetStyleProvider (private val fragment: ContactPermissionsTabFragment) : GradientDividerDecoration.DecorationDataProvider {

    /**
     * With no gradient data, the decoration has only the background colour to draw from.
     */
    override fun getItemData(position: Int): GradientDataProvider? = null
    /**
     * Null comes from an unset adapter, an item without BgColorAware, a null bgColor or a detached
     * fragment with no context.
     */
    override fun getBackgroundColor2(position: Int) = (getItemAt(position, fragment.adapter?.items) as? BgColorAware)
        ?.bgColor
        ?.let {
            fragment.context?.resolveColorData(it)
        }
    override fun getDecorationState(position: Int): DecorationToggle? = null
    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null
    override fun getLinePosition(position: Int): String? = null
    override fun getLineColor(position: Int): Int? = null
    override fun getTopCornerRadius(position: Int): Float? = null
    override fun getBottomCornerRadius(position: Int): Float? = null
    override fun getGradientStop(position: Int): Float? = null
}
