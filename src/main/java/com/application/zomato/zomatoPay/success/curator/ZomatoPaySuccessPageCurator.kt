/*
 * Turns parsed payment-success models into UI data for the success page. createInfoHeader and
 * createPaymentSnippet wrap server TextData in ZTextData with a fixed text type per row.
 * getSpacingConfiguration builds an object that turns dimension resources into pixels when its
 * properties are read. The object holds no state, so calls may come in any order.
 */
package com.application.zomato.zomatoPay.success.curator

import com.application.zomato.R
import com.application.zomato.zomatoPay.success.models.ZomatoPayPaymentDetail
import com.application.zomato.zomatoPay.success.models.ZomatoPaySuccessInfoHeaderData
import com.application.zomato.zomatoPay.success.zomatoPaySnippets.ZomatoPayInfoHeaderData
import com.application.zomato.zomatoPay.success.zomatoPaySnippets.ZomatoPayTextSnippetType3Data
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

object ZomatoPaySuccessPageCurator {

    /**
     * Gives null when data is null, so the caller gets no header at all; the title uses the
     * theme's primary text color attribute.
     */
    fun createInfoHeader(data: ZomatoPaySuccessInfoHeaderData?): ZomatoPayInfoHeaderData? = data?.let {
        ZomatoPayInfoHeaderData(
            title = ZTextData.create(
                type = 23,
                textData = it.title,
                colorAttr = android.R.attr.textColorPrimary
            ),
            bgColor = ZColorData.create(colorData = data.infoHeaderBgColor)
        )
    }

    /**
     * Margins are fixed: base above, macro below and page-side on both sides; title and subtitles
     * are passed as given, each with its own text type.
     */
    fun createPaymentSnippet(detail: ZomatoPayPaymentDetail) : ZomatoPayTextSnippetType3Data {
        val layoutConfigData =
            LayoutConfigData(
                marginTop = R.dimen.sushi_spacing_base,
                marginBottom = R.dimen.sushi_spacing_macro,
                marginStart = R.dimen.sushi_spacing_page_side,
                marginEnd = R.dimen.sushi_spacing_page_side
            )

        return ZomatoPayTextSnippetType3Data(
            title = ZTextData.create(
                type = 34,
                textData = detail.title
            ),
            subtitle1 = ZTextData.create(
                type = 21,
                textData = detail.subtitle1
            ),
            subtitle2 = ZTextData.create(
                type = 35,
                textData = detail.subtitle2
            ),
            layoutConfigData = layoutConfigData
        )
    }

    /**
     * Each side is a dimension resource id, and a null side falls back to dimen_0. Pixels are
     * looked up on every property read, not at creation. For example,
     * getSpacingConfiguration(spacingTop = null) leaves only left and right at base spacing.
     */
    fun getSpacingConfiguration(
        spacingLeft: Int? = R.dimen.sushi_spacing_base,
        spacingTop: Int? = R.dimen.sushi_spacing_base,
        spacingRight: Int? = R.dimen.sushi_spacing_base,
        spacingBottom: Int? = null
    ) =
        object : SpacingConfiguration {
            override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(spacingTop ?: R.dimen.dimen_0)
            override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(spacingBottom ?: R.dimen.dimen_0)
            override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(spacingLeft ?: R.dimen.dimen_0)
            override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(spacingRight ?: R.dimen.dimen_0)
        }

}
