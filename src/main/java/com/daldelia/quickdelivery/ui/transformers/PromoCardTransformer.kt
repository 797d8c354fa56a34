/*
 * Turns a promo widget model into a promo card followed by a thick grey separator, so every call
 * returns exactly two list items. The same voucher builder runs twice: once on the widget data for
 * the card itself, and once on its nested bottomSheetData. The second voucher is wrapped in its
 * own PromoCardData and passed into the outer card.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.Voucher
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType167Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType

class PromoCardTransformer : WidgetRvMapper<BaseWidgetData> {
    /**
     * Copies fields one to one. With null data every field stays null except isPromoApplicable,
     * which becomes false.
     */
    fun buildVoucher(data: BType167Data?): Voucher =
        Voucher().apply {
            title = data?.title
            subTitle = data?.subtitle
            image = data?.imageLogo
            voucherCode = data?.promoCode
            termsAndConditions = data?.termsAndConditions?.filterNotNull()
            applyButton = data?.buttonData
            // Only the exact string "enabled" makes the promo applicable; null, any other value or
            // a different letter case gives false.
            isPromoApplicable = data?.applicableState == "enabled"
            isEnabled = data?.isApplied
            bottomContainer = data?.bottomContainer
            knowMoreText = data?.knowMoreText
        }

    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val data = mutableListOf<UniversalRvData>()

        val voucher = buildVoucher(model.data as BType167Data?)

        val bottomSheetVoucher = buildVoucher((model.data as BType167Data?)?.bottomSheetData)

        val bottomSheetData =
            PromoCardData(
                bottomSheetVoucher,
            )

        data.add(
            PromoCardData(
                voucher,
                bottomSheetData,
            ),
        )

        data.add(
            SnippetConfigSeparatorType(
                "thick",
                null,
                ColorData("grey", "100"),
                null,
                null,
                null,
            ),
        )

        return data
    }
}
