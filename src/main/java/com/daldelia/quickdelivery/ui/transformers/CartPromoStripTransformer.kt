/*
 * Builds the cart coupon strip from BType168Data, driven by its state string. In the "select"
 * state it returns one strip: a "Use Coupons" header whose text button opens the widget's default
 * deeplink. In any other state, including missing data, it returns that header without a button,
 * followed by a second strip with the offer's title, subtitle and a change-offer button, coloured
 * by whether the state is "applied". The snippetConfig radii decide which strip gets the rounded
 * bottom edge.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripItemData
import com.daldelia.quickdelivery.ui.widgets.BType168Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartPromoStripTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // The header strip is always present, and its top radius and highlight come from
        // snippetConfig when that is set.
        val topRoundedStrip = mutableListOf<UniversalRvData>(
            CartPromoStripData(
                promoHeaderData = CartPromoStripItemData(
                    leftIcon = PromoIconSet.couponIcon,
                    title = ZTextData.create(
                        45,
                        TextData("Use Coupons", font = TextSizeData("extrabold", "500")),
                        colorId = R.color.sushi_grey_900
                    ),
                    button = if ((model.data as BType168Data?)?.state == "select") {
                        ButtonData().apply {
                            type = "text"
                            size = "medium"
                            color = ColorData("black", "500")
                            prefixIcon = IconData(code = "e822")
                            clickAction = ActionItemData(
                                actionType = "deeplink",
                                actionData = CalvizoDeeplinkActionData(model.action?.defaultUri)
                            )
                        }
                    } else null,
                    state = (model.data as BType168Data?)?.state?.takeIf {
                        it == "select"
                    }
                )
            ).apply {
                (model.data as BType168Data?)?.snippetConfig?.let { config ->
                    topRadius = config.topRadius
                    // The bottom radius is kept only in the "select" state, when this strip is the
                    // last one. Otherwise takeIf yields null and the second strip takes the bottom
                    // radius instead. The non-null cast holds because snippetConfig was reached
                    // through non-null data.
                    bottomRadius = config.bottomradius.takeIf {
                        (model.data as BType168Data).state == "select"
                    }
                    highlightData = config.highlightData
                }
            }
        )

        // Missing data also lands here, since a null state is not "select"; the second strip is
        // then built with a null title, subtitle and state.
        if ((model.data as BType168Data?)?.state != "select") {
            topRoundedStrip.add(
                CartPromoStripData(
                    promoHeaderData = CartPromoStripItemData(
                        leftIcon = (model.data as BType168Data?).run {
                            // "applied" picks the applied icon, and every other state, null
                            // included, gets the default icon.
                            if (this?.state == "applied") PromoIconSet.appliedIcon else PromoIconSet.defaultIcon
                        },
                        title = ZTextData.create(
                            45,
                            TextData((model.data as BType168Data?)?.title, font = TextSizeData("semibold", "300")),
                            colorId = if ((model.data as BType168Data?)?.state == "applied") {
                                PromoIconSet.appliedColor
                            } else PromoIconSet.defaultColor
                        ),
                        subtitle = ZTextData.create(
                            22,
                            TextData((model.data as BType168Data?)?.subtitle),
                            colorId = if ((model.data as BType168Data?)?.state == "applied") {
                                // The subtitle is blue for an applied offer and red for any other
                                // non-select state.
                                R.color.sushi_blue_500
                            } else R.color.qd_sushi_red_500
                        ),
                        button = ButtonData().apply {
                            // Falls back to "Change offer" when ctaText is missing.
                            text = ((model.data as BType168Data?)?.ctaText ?: "Change offer")
                            type = "text"
                            size = "regular"
                            color = ColorData("red", "500")
                        },
                        state = (model.data as BType168Data?)?.state
                    )
                ).apply {
                    (model.data as BType168Data?)?.snippetConfig?.let { config ->
                        bottomRadius = config.bottomradius
                    }
                }
            )
        }
        return topRoundedStrip
    }
}
