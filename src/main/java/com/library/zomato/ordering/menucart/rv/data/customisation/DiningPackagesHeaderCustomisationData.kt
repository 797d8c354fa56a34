/*
 * Header-row data with four text fields, top tags, optional bottom tags and optional helper data;
 * only the corner radii can change, and they start null.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.CustomizationHelperData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * As a data class, equality and copy cover only the constructor fields, not the radii.
 */
data class DiningPackagesHeaderCustomisationData(
    val title: ZTextData,
    val description: ZTextData,
    val subtitle: ZTextData,
    val subtitle2: ZTextData,
    val topTags: List<TagData>,
    val customisationHelperData: CustomizationHelperData?,
    val bottomTags: List<TagData>?
): UniversalRvData, RadiusHolder {
    /*
    * CornerRadius
    * */
    override var bottomRadius: Float? = null
    override var topRadius: Float? = null
}
