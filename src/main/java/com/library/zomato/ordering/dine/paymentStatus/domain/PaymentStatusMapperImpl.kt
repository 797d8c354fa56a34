/*
 * Builds the payment status header and section list from page data. The header combines the title,
 * background color and active orders with a tooltip decision stored in shared preferences. The
 * first call that qualifies for the tooltip writes the flag, so the tooltip appears once across
 * calls. Sections are walked in order, and each recognised network section type is converted into
 * its snippet data.
 */
package com.library.zomato.ordering.dine.paymentStatus.domain

import com.application.zomato.R
import com.library.zomato.ordering.dine.commons.DineCarouselSection
import com.library.zomato.ordering.dine.commons.DineGradientBannerSection
import com.library.zomato.ordering.dine.commons.DinePaymentPendingUserSection
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerData
import com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.ZDinePaymentPendingSnippetData
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageData
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageModel
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type5.ViewPagerSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type5.ViewPagerSnippetType5ItemData

class PaymentStatusMapperImpl : PaymentStatusMapper {
    override fun createHeaderData(
        pageData: DinePaymentStatusPageData?,
        activeOrdersData: DinePaymentStatusOrdersState?
    ): DinePaymentStatusHeaderData {
        val title = ZTextData.create(26, pageData?.pageHeaderData?.title)

        val bgColor = ZColorData.create(
            colorData = pageData?.pageBgColor
        )

        // The tooltip is shown only once, and only when there is more than one active order
        val isTooltipShown = SharedPrefs.getBoolean("dine_prepaid_tooltip", false)
        // A null state or null list counts as zero orders, so 2 orders give true and 1 gives
        // false.
        val shouldShowTooltip = (activeOrdersData?.orders?.size ?: 0) > 1

        // The flag is written before the return, so with 2 orders and no stored flag this call
        // returns true, and every later call returns false.
        if (!isTooltipShown && shouldShowTooltip) {
            SharedPrefs.putBoolean("dine_prepaid_tooltip", true)
        }

        return DinePaymentStatusHeaderData(
            title,
            bgColor,
            activeOrdersData,
            !isTooltipShown && shouldShowTooltip,
            pageData?.tooltip?.text?.takeIf { !it.isNullOrEmpty() }
        )
    }

    override fun createSections(
        pageData: DinePaymentStatusPageData,
        pageModel: DinePaymentStatusPageModel
    ): ArrayList<Any> {
        val sections = ArrayList<Any>()

        // A null section list yields an empty result. Sections of any other type are skipped, and
        // the output keeps the input order.
        pageData.sections?.forEach { section ->
            when (section) {
                is DinePaymentPendingUserSection -> {
                    sections.add(
                        ZDinePaymentPendingSnippetData(
                            id = section.id.toString(),
                            title = ZTextData.create(35, section.title),
                            subtitle = ZTextData.create(23, section.subtitle),
                            buttonData = section.buttonData,
                            bgColor = ZColorData.create(
                                colorRes = R.color.sushi_white,
                                colorData = section.bgColor
                            ),
                            items = section.items?.filterNotNull()
                                ?.map { ZDineUserItem.fromDineUserItem(it, null).apply {
                                    disableClick = true
                                    isEnabled = true
                                } }
                        )
                    )
                }

                is DineGradientBannerSection -> {
                    sections.add(
                        ZDineGradientBannerData.fromNetworkData(
                            networkData = section,
                            matchParentWidth = true
                        )
                    )
                }

                is DineCarouselSection -> {
                    val type5Data: BaseViewPagerSnippetData<ViewPagerSnippetType5ItemData> = ViewPagerSnippetType5Data()
                    // If the snippet has no items list, nothing is copied; otherwise its list is
                    // replaced by the section's items, or emptied when those are null.
                    type5Data.items?.run {
                        clear()
                        addAll(section.items.orEmpty())
                    }
                    type5Data.shouldAutoScroll = section.shouldAutoScroll
                    sections.add(type5Data)
                }
            }
        }

        return sections
    }
}
