/*
 * Supplies per-position styling to a GradientDividerDecoration for the full-screen video list. The
 * decoration asks by adapter position, and every getter returns null except the background colour,
 * which comes from the fragment adapter's item at that position.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class FullScreenVideoItemStyleProvider(
    val fragment: FullScreenVideoPlayer0Fragment,
    val container: Container,
) : GradientDividerDecoration.DecorationDataProvider {

    override fun getItemData(position: Int): GradientDataProvider? = null
    override fun getDecorationState(position: Int): DecorationToggle? = null
    /**
     * Finds the item with getItemAt on fragment.adapter.items. Only an item that is BgColorAware
     * with a non-null bgColor gives a colour, which is resolved against container's context. Any
     * other item, or a null context, gives null.
     */
    override fun getBackgroundColor2(position: Int): Int? {
        return (getItemAt(position, fragment.adapter.items) as? BgColorAware)?.bgColor?.let {
            container.context?.resolveColorData(it)
        }
    }

    override fun getLinePosition(position: Int): String? = null
    override fun getGradientStop(position: Int): Float? = null
    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null
    override fun getBottomCornerRadius(position: Int): Float? = null
    override fun getTopCornerRadius(position: Int): Float? = null
    override fun getLineColor(position: Int): Int? = null
}
