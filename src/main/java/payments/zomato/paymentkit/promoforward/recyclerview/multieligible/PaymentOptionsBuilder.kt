/*
 * Turns a list of payment sections into the flat list of MultipleEligibleItem rows the list shows.
 * The rows are at most one header for sections whose isPromoEligible is "1", at most one for "0",
 * and one option row for each non-null payment subtype in a section. buildPaymentOptions walks the
 * sections in order and adds a header the first time each of those values appears. It gives every
 * row clip and divider flags from the section's index and from whether a header sits just above
 * it. When a header starts a new group, the companion clipLastItem rewrites the flags of the row
 * that ends the previous group. Resources and spacing are read once at construction, and titleText
 * and subtitleText only reach rows if they are set before buildPaymentOptions runs.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import android.app.Application
import android.content.res.Resources
import android.text.TextUtils
import com.application.zomato.R
import com.library.zomato.ordering.utils.AttrsPaymentHelper
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderData
import payments.zomato.ui.android.utils.ColorUtils

/**
 * Holds the inputs for one build. sections may be null, may hold null entries, or may mix subtypes
 * within one entry. buildPaymentOptions reads it without changing it and returns a new list on
 * each call.
 */
class PaymentOptionsBuilder(
    val sections: List<SectionDataItem?>?,
    val bottomSheetData: BottomSheetData?,
    val application: Application
) {

    /**
     * Passed as titleForPayment only to the expandable rows built for the link_wallet or add_vpa
     * actions. It is read while buildPaymentOptions runs, so a value set afterwards does not reach
     * rows already built.
     */
    var titleText: String? = null
    /**
     * Passed as reasonParam to those same expandable rows; it stays null unless a caller sets it
     * before building.
     */
    var subtitleText: String? = null

    /**
     * Taken from the Application given at construction; used for the eligible header's fallback
     * color and for the chevron icon strings.
     */
    val resources: Resources = application.resources
    /**
     * Corner radius given to every plain option row as a Float. The expandable helper also
     * receives it as subtitleCustomSizeParam.
     */
    val macroSpacing: Float = ResourceHelper.getDimension(R.dimen.sushi_spacing_macro).toFloat()
    /**
     * Stroke width given to every plain option row in whole pixels. The expandable helper also
     * receives it as verticalMarginParam.
     */
    val picoSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    companion object {
        // Rewrites the flags of the list's last row so that it closes its group. An empty list, or
        // a list that ends in a header, is left unchanged. buildPaymentOptions calls it just
        // before adding each header.
        fun clipLastItem(items: ArrayList<MultipleEligibleItem>) {
            if (items.isNotEmpty()) {
                items.last().apply {
                    if (this is MultipleEligibleItem.PaymentOptionItem) {
                        // The new bottom flag is the inverse of the old top flag, so it must be
                        // read before top is cleared on the next line. Example: a middle row (top
                        // false, topBottom true) ends with bottom true, top and topBottom false,
                        // and its divider off.
                        option.shouldClipBottom = !option.shouldClipTop
                        option.shouldClipTop = false
                        option.shouldClipTopBottom = false
                        option.shouldShowDivider = false
                        // This is reached only when the row had its top flag set, meaning it both
                        // opened and ends its group. It then ends with all three clip flags false
                        // and noClip true.
                        if (!option.shouldClipBottom
                            && !option.shouldClipTop
                            && !option.shouldClipTopBottom) {
                            option.noClip = true
                        }
                    }
                    // Applies the same rewrite to an expandable row, acting on the object the
                    // helper built. A last item that is neither row type is untouched.
                    if (this is MultipleEligibleItem.ExpandedPaymentOptionItem) {
                        // Inverse of the old top flag, read before the next line clears it.
                        expandablePaymentOption.shouldClipBottom = !expandablePaymentOption.shouldClipTop
                        expandablePaymentOption.shouldClipTop = false
                        expandablePaymentOption.shouldClipTopBottom = false
                        expandablePaymentOption.shouldShowDivider = false
                        if (!expandablePaymentOption.shouldClipBottom
                            && !expandablePaymentOption.shouldClipTop
                            && !expandablePaymentOption.shouldClipTopBottom) {
                            expandablePaymentOption.noClip = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the rows in section order and returns an empty list when sections is null or empty. A
     * null section, or one whose subtypes are all null, adds no row but still counts toward index,
     * so later rows' flags see it. A section with several non-null subtypes adds one row per
     * subtype, all sharing that section's flags. The order is card, bank, wallet, upi, upiCollect,
     * bankTransfer, payOnDelivery, then paymentMethodObject. In each row, status is true only when
     * the subtype's status equals 1.
     */
    fun buildPaymentOptions(): ArrayList<MultipleEligibleItem> {
        val itemList = ArrayList<MultipleEligibleItem>()
        // One instance is shared as the margin config of every plain PaymentOption row and gives
        // base start and end padding. Headers and expandable rows do not receive it.
        val layoutConfig = LayoutConfigData(
            paddingStart = R.dimen.sushi_spacing_base,
            paddingEnd = R.dimen.sushi_spacing_base
        )
        // main loop to hookup payments options list
        if (!sections.isNullOrEmpty()) {
            // These two flags keep each header to at most one addition. If "1" and "0" sections
            // are interleaved, later sections go under whichever header came last. Example: values
            // "1", "0", "1" give the eligible header, the ineligible header, and then the third
            // row directly after the second, with no new header.
            var eligibleHeaderAdded = false
            var inElibleHeaderAdded = false
            for ((index, sectionData) in sections.withIndex()) {
                // A null or empty isPromoEligible becomes null and matches neither branch below,
                // so that section adds no header. Any value other than "1" or "0" also adds none.
                val currentEligibleIndex =
                    sectionData?.isPromoEligible.takeIf {
                        !it.isNullOrEmpty()
                    }

                // The two branches test different values, so a single section can add at most one
                // header.
                if (currentEligibleIndex == "1" && !eligibleHeaderAdded) {
                    eligibleHeaderAdded = true
                    // Closes the group above the new header by rewriting its last row. Nothing
                    // happens when the list is empty or already ends in a header.
                    clipLastItem(items = itemList)
                    // Extra top padding is added only when something sits above the header; a
                    // header that opens the list gets no layout config.
                    val wishlistLayoutConfig = if (itemList.isNotEmpty()) {
                        LayoutConfigData(paddingTop = R.dimen.sushi_spacing_extra)
                    } else {
                        null
                    }
                    // The title falls back to an empty string when bottomSheetData or its subtext
                    // is null. The color falls back to sushi_blue_500 when the color string is
                    // null or empty; otherwise ColorUtils parses it.
                    itemList.add(
                        MultipleEligibleItem.TextHeaderItem(
                            TextHeaderData(
                                id = 0L,
                                title = bottomSheetData?.promoEligibleSubtext ?: "",
                                titleTextAppearance = R.style.PaymentsTextAppearance_Payments_SemiBold_AllCaps_ThirteenSp,
                                titleTextColor = if (!TextUtils.isEmpty(bottomSheetData?.promoEligibleSubtextColor))
                                    ColorUtils.parseColor(bottomSheetData?.promoEligibleSubtextColor)
                                else
                                    resources.getColor(R.color.sushi_blue_500),
                                isSectionHeader = true,
                                letterSpacing = ResourceHelper.getFloatValue(R.dimen.letter_spacing_1),
                                layoutConfigData = wishlistLayoutConfig,
                            )
                        )
                    )

                } else if (currentEligibleIndex == "0" && !inElibleHeaderAdded) {
                    // Ineligible branch: like the eligible one, it closes the previous group
                    // before adding its header.
                    inElibleHeaderAdded = true
                    clipLastItem(items = itemList)
                    // Unlike the eligible header, this one also gets micro bottom padding when it
                    // is not first. Its color comes from promoEnEligibleSubtextColor, or else from
                    // the theme's colorAccent resolved against application.
                    val wishlistLayoutConfig = if (itemList.isNotEmpty()) {
                        LayoutConfigData(
                            paddingTop = R.dimen.sushi_spacing_extra,
                            paddingBottom = R.dimen.sushi_spacing_micro
                        )
                    } else {
                        null
                    }
                    // add header
                    itemList.add(
                        MultipleEligibleItem.TextHeaderItem(
                            TextHeaderData(
                                id = 0L,
                                title = bottomSheetData?.promoInEligibleSubtext ?: "",
                                titleTextAppearance = R.style.PaymentsTextAppearance_Payments_SemiBold_AllCaps_ThirteenSp,
                                titleTextColor = if (!TextUtils.isEmpty(bottomSheetData?.promoEnEligibleSubtextColor))
                                    ColorUtils.parseColor(bottomSheetData?.promoEnEligibleSubtextColor)
                                else
                                    ThemeUtils.resolveThemeColor(R.attr.colorAccent, application),
                                isSectionHeader = true,
                                letterSpacing = ResourceHelper.getFloatValue(R.dimen.letter_spacing_1),
                                layoutConfigData = wishlistLayoutConfig
                            )
                        )
                    )
                }
                // clip flags depend on whether a header was just added
                val hasBottomDivider = index != sections.size - 1
                // True when a header was just added for this section, or when an earlier header
                // was followed only by sections that added no row. It is read before this section
                // adds any rows, so all rows of one section share it. hasBottomDivider above turns
                // off only at the last section index; the row just above a header loses its
                // divider later, through clipLastItem.
                val isPrevIsTextHeader = itemList.lastOrNull() is MultipleEligibleItem.TextHeaderItem
                // The top flag is set for index 0, or for a row right under a header unless it is
                // the last section. Example with three sections and no headers: index 0 gets top,
                // index 1 gets topBottom, and index 2 gets bottom.
                val isTopClip = index == 0 || (isPrevIsTextHeader && index != sections.size - 1)
                // The bottom flag is set only for the last section when no header sits right above
                // it. With a single section and no header, index 0 gets both top and bottom true.
                val isBottomClip = (index == sections.size - 1 && !isPrevIsTextHeader)
                // Marks middle rows: neither top nor bottom, and not the last section. Example:
                // with a header just before the last of three sections, that row gets top, bottom
                // and topBottom all false.
                val isTopBottomClip = !isBottomClip && !isTopClip && index != sections.size - 1
                // Set only when the other three flags are all false, as in that header-then-last
                // case, so noClip is never true alongside them here.
                val isNoClip = !isBottomClip && !isTopClip && !isTopBottomClip
                // card
                sectionData?.card?.apply {
                    // add the payment option.
                    itemList.add(
                        MultipleEligibleItem.PaymentOptionItem(
                            PaymentOption(
                                id = cardId.toLong(),
                                imageUrl = imageUrl,
                                title = cardName,
                                subtitle = subtitle,
                                subtitleColour = subtitleColor,
                                description = description,
                                descriptionColour = descriptionColor,
                                rightIcon = resources.getString(R.string.icon_font_chevron_right_large),
                                status = status == 1,
                                optionType = PaymentOptionType.CARD,
                                refreshingLoader = false,
                                action = sectionData.action,
                                optionObject = sectionData.card,
                                shouldShowDivider = hasBottomDivider,
                                noClip = isNoClip,
                                shouldClipBottom = isBottomClip,
                                shouldClipTop = isTopClip,
                                shouldClipTopBottom = isTopBottomClip,
                                cornerRadius = macroSpacing,
                                strokeWidth = picoSpacing,
                                marginConfigLayoutData = layoutConfig
                            )
                        )
                    )

                }

                // bank
                sectionData?.bank?.apply {
                    // add the payment option.
                    itemList.add(
                        MultipleEligibleItem.PaymentOptionItem(
                            PaymentOption(
                                id = id.toLong(),
                                imageUrl = imageUrl,
                                title = name,
                                subtitle = subtitle,
                                subtitleColour = subtitleColor,
                                description = description,
                                descriptionColour = descriptionColor,

                                rightIcon = resources.getString(R.string.icon_font_chevron_right_large),
                                status = status == 1,
                                optionType = PaymentOptionType.BANK,
                                refreshingLoader = false,
                                action = sectionData.action,
                                optionObject = sectionData.bank,
                                shouldShowDivider = hasBottomDivider,
                                noClip = isNoClip,
                                shouldClipBottom = isBottomClip,
                                shouldClipTop = isTopClip,
                                shouldClipTopBottom = isTopBottomClip,
                                cornerRadius = macroSpacing,
                                strokeWidth = picoSpacing,
                                marginConfigLayoutData = layoutConfig
                            )
                        )
                    )

                }

                // wallet
                sectionData?.wallet?.apply {
                    // add the payment option.
                    itemList.add(
                        MultipleEligibleItem.PaymentOptionItem(
                            PaymentOption(
                                id = wallet_id.toLong(),
                                imageUrl = walletImage,
                                title = displayTextWithBalance,
                                subtitle = subtitle,
                                subtitleColour = subtitleColor,
                                description = description,
                                descriptionColour = descriptionColor,

                                rightIcon = resources.getString(R.string.icon_font_chevron_right_large),
                                status = status == 1,
                                optionType = PaymentOptionType.WALLET,
                                refreshingLoader = false,
                                action = sectionData.action,
                                optionObject = sectionData.wallet,
                                shouldShowDivider = hasBottomDivider,
                                noClip = isNoClip,
                                shouldClipBottom = isBottomClip,
                                shouldClipTop = isTopClip,
                                shouldClipTopBottom = isTopBottomClip,
                                cornerRadius = macroSpacing,
                                strokeWidth = picoSpacing,
                                marginConfigLayoutData = layoutConfig
                            )
                        )
                    )

                }

                // upi
                sectionData?.upi?.apply {
                    // add the payment option.
                    itemList.add(
                        MultipleEligibleItem.PaymentOptionItem(
                            PaymentOption(
                                id = upiId.toLong(),
                                imageUrl = imageUrl,
                                title = displayName ?: "",
                                subtitle = subtitle,
                                subtitleColour = subtitleColor,
                                description = description,
                                descriptionColour = descriptionColor,

                                rightIcon = resources.getString(R.string.icon_font_chevron_right_large),
                                status = status == 1,
                                optionType = PaymentOptionType.UPI,
                                refreshingLoader = false,
                                action = sectionData.action,
                                optionObject = sectionData.upi,
                                shouldShowDivider = hasBottomDivider,
                                noClip = isNoClip,
                                shouldClipBottom = isBottomClip,
                                shouldClipTop = isTopClip,
                                shouldClipTopBottom = isTopBottomClip,
                                cornerRadius = macroSpacing,
                                strokeWidth = picoSpacing,
                                marginConfigLayoutData = layoutConfig
                            )
                        )
                    )

                }

                // upiCollect
                sectionData?.upiCollect?.apply {
                    // add the payment option.
                    itemList.add(
                        MultipleEligibleItem.PaymentOptionItem(
                            PaymentOption(
                                id = vpaID.toLong(),
                                imageUrl = imageUrl ?: "",
                                title = name ?: "",
                                subtitle = subtitle,
                                subtitleColour = subtitleColor,
                                description = description,
                                descriptionColour = descriptionColor,

                                rightIcon = resources.getString(R.string.icon_font_chevron_right_large),
                                status = status == 1,
                                optionType = PaymentOptionType.UPI_COLLECT,
                                refreshingLoader = false,
                                action = sectionData.action,
                                optionObject = sectionData.upiCollect,
                                shouldShowDivider = hasBottomDivider,
                                noClip = isNoClip,
                                shouldClipBottom = isBottomClip,
                                shouldClipTop = isTopClip,
                                shouldClipTopBottom = isTopBottomClip,
                                cornerRadius = macroSpacing,
                                strokeWidth = picoSpacing,
                                marginConfigLayoutData = layoutConfig
                            )
                        )
                    )
                }

                // bankTransfer
                sectionData?.bankTransfer?.apply {
                    // add the payment option.
                    itemList.add(
                        MultipleEligibleItem.PaymentOptionItem(
                            PaymentOption(
                                id = id.toLong(),
                                imageUrl = imageUrl,
                                title = name,
                                subtitle = subtitle,
                                subtitleColour = subtitleColor,
                                description = description,
                                descriptionColour = descriptionColor,

                                rightIcon = resources.getString(R.string.icon_font_chevron_right_large),
                                status = status == 1,
                                optionType = PaymentOptionType.BANK_TRANSFER,
                                refreshingLoader = false,
                                action = sectionData.action,
                                optionObject = sectionData.bankTransfer,
                                shouldShowDivider = hasBottomDivider,
                                noClip = isNoClip,
                                shouldClipBottom = isBottomClip,
                                shouldClipTop = isTopClip,
                                shouldClipTopBottom = isTopBottomClip,
                                cornerRadius = macroSpacing,
                                strokeWidth = picoSpacing,
                                marginConfigLayoutData = layoutConfig
                            )
                        )
                    )

                }

                // payondelivery
                sectionData?.payOnDelivery?.apply {
                    // add the payment option.
                    itemList.add(
                        MultipleEligibleItem.PaymentOptionItem(
                            PaymentOption(
                                id = id.toLong(),
                                imageUrl = imageUrl,
                                title = displayName,
                                subtitle = subtitle,
                                subtitleColour = subtitleColor,
                                description = description,
                                descriptionColour = descriptionColor,

                                rightIcon = resources.getString(R.string.icon_font_chevron_right_large),
                                status = status == 1,
                                optionType = PaymentOptionType.PAY_ON_DELIVERY,
                                refreshingLoader = false,
                                action = sectionData.action,
                                optionObject = sectionData.payOnDelivery,
                                shouldShowDivider = hasBottomDivider,
                                noClip = isNoClip,
                                shouldClipBottom = isBottomClip,
                                shouldClipTop = isTopClip,
                                shouldClipTopBottom = isTopBottomClip,
                                cornerRadius = macroSpacing,
                                strokeWidth = picoSpacing,
                                marginConfigLayoutData = layoutConfig
                            )
                        )
                    )

                }

                // paymentMethodObject
                sectionData?.paymentMethodObject?.apply {
                    // Only these two actions produce an expandable row. Here action equals one of
                    // two non-null literals, so the !! below cannot throw. Any other action,
                    // including null, falls through to the plain row.
                    if (sectionData.action == "link_wallet" ||
                        sectionData.action == "add_vpa"
                    ) {
                        // add the payment option.
                        itemList.add(
                            MultipleEligibleItem.ExpandedPaymentOptionItem(
                                // The helper's parameter names follow other option fields:
                                // the dialing code fills the country code, the flag the country
                                // flag, and each flag below the clip or divider field beside it.
                                AttrsPaymentHelper.createExpandablePaymentOption(
                                    subtype = this,
                                    action = sectionData.action!!,
                                    reasonParam = subtitleText,
                                    titleForPayment = titleText,
                                    isEnabledParam = hasBottomDivider,
                                    isVpaIconShown = isTopClip,
                                    allowNetBankingVpaSearch = isBottomClip,
                                    isVpaMoved = isTopBottomClip,
                                    verticalMarginParam = picoSpacing,
                                    subtitleCustomSizeParam = macroSpacing,
                                    subtitleBold = isNoClip
                                )
                            )
                        )
                    } else {
                        // Plain row for every other action. Its id is passed without the toLong
                        // conversion used for the other subtypes, and optionObject is this subtype
                        // object itself.
                        itemList.add(
                            MultipleEligibleItem.PaymentOptionItem(
                                PaymentOption(
                                    id = id,
                                    imageUrl = imageUrl,
                                    title = displayText,
                                    subtitle = subtitle,
                                    subtitleColour = subtitleColor,
                                    description = description,
                                    descriptionColour = descriptionColor,
                                    rightIcon = application.resources.getString(
                                        if (upiCollectLinkingData ?: walletLinkingData != null) {
                                            // Elvis binds tighter than !=, so this tests whether
                                            // either upiCollectLinkingData or walletLinkingData is
                                            // non-null. If so, a down chevron is shown; otherwise
                                            // it uses the right chevron shared by every other row.
                                            R.string.icon_font_chevron_down_large
                                        } else {
                                            R.string.icon_font_chevron_right_large
                                        }
                                    ),
                                    status = status == 1,
                                    optionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
                                    refreshingLoader = false,
                                    action = sectionData.action,
                                    optionObject = this,
                                    shouldShowDivider = hasBottomDivider,
                                    noClip = isNoClip,
                                    shouldClipBottom = isBottomClip,
                                    shouldClipTop = isTopClip,
                                    shouldClipTopBottom = isTopBottomClip,
                                    cornerRadius = macroSpacing,
                                    strokeWidth = picoSpacing,
                                    marginConfigLayoutData = layoutConfig
                                )
                            )
                        )
                    }
                }
            }
        }
        // The very last row keeps the flags the loop gave it. clipLastItem runs here only before
        // headers, so it does not close the final group.
        return itemList
    }
}
