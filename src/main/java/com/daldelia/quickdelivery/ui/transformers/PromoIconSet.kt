package com.daldelia.quickdelivery.ui.transformers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZIconData

/**
 * Left icons and title colours of the cart promo strips: "applied" strips are blue with a filled
 * check, other offer strips red with an exclamation mark. The coupon strip's icon has no glyph of
 * its own, so it carries only its colour and the icon view stays hidden.
 */
object PromoIconSet {
    val appliedColor: Int = R.color.sushi_blue_500

    val defaultColor: Int = R.color.qd_sushi_red_500

    val couponIcon: ZIconData by lazy { ZIconData.create(colorRes = R.color.sushi_grey_900) }

    val appliedIcon: ZIconData by lazy {
        ZIconData.create(defaultIcon = ResourceHelper.getString(R.string.icon_font_check_circle_fill), colorRes = appliedColor)
    }

    val defaultIcon: ZIconData by lazy {
        ZIconData.create(defaultIcon = ResourceHelper.getString(R.string.icon_font_exclamation_circle), colorRes = defaultColor)
    }
}
