/*
 * Turns a possibly null StarRatingData into display-ready rating text, count text and icon, then
 * copies tag size, value and tag text into the RatingData base.
 */
package com.zomato.ui.atomiclib.data

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData

class ZStarRatingData(
    data: StarRatingData?,
    defaultIconString: String = ResourceHelper.getString(R.string.icon_font_new_star_rating)
) : RatingData() {
    /**
     * Uses tagText when present, otherwise the value as a string: value 4.2 with no tagText gives
     * "4.2", and null data gives a TextData holding null.
     */
    val ratingValue: ZTextData = ZTextData.create(
        22, data?.tagText ?: TextData(data?.value?.toString())
    )

    val ratingCount: ZTextData = ZTextData.create(
        22, data?.subtitle,
        color = R.color.sushi_grey_500
    )

    val iconData: ZIconData = ZIconData.create(
        data?.icon,
        defaultIconString,
        colorRes = R.color.sushi_yellow_700
    )

    init {
        setTagSize(data?.tagSize)
        setValue(data?.value)
        setTagText(data?.tagText)
    }
}
