/*
 * Reads only the top from sushi_spacing_base; bottom, left and right return the stored constant
 * Int.MIN_VALUE.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddEditionImageTextType3CarouselSpacing_1_1 : SpacingConfiguration {
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    /**
     * Three constant fields, fixed when the instance is created.
     */
    override val bottomSpacing: Int = Int.MIN_VALUE

    override val leftSpacing: Int = Int.MIN_VALUE

    override val rightSpacing: Int = Int.MIN_VALUE


}
