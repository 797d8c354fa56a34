/*
 * Supplies padding for the address list section: extra above, macro below and base on both sides,
 * each read from dimension resources in pixels on every access, so no value is cached.
 */
package com.zomato.edition.address.viewmodels

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionAddressListSectionSpacing : SpacingConfiguration {
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    override val bottomSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
}
