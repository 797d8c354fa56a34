/*
 * Only the top reads a resource (sushi_spacing_base); bottom, left and right are constants.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddCrystalType6SnippetSpacing_1_3_1 : SpacingConfiguration {
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    /**
     * These three fields are initialised once per instance to Int.MIN_VALUE.
     */
    override val bottomSpacing: Int = Int.MIN_VALUE

    override val leftSpacing: Int = Int.MIN_VALUE

    override val rightSpacing: Int = Int.MIN_VALUE


}
