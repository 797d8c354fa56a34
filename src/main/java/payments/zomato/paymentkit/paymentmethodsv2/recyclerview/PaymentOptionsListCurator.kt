/*
 * Builds the flat list of PaymentListItem rows for a payment-options page from a
 * PaymentMethodsResponse, and later returns changed copies of that list. buildPageItems walks the
 * response's sections in order, and for each one calls addSectionHeader, adds any banners, then
 * calls addSectionItems and addSectionFooter. curatePaymentMethodsResponse runs the same build and
 * can then insert section dividers. updateWalletOptions and mergeWalletBalances take an already
 * built list and return a copy in which refreshable wallet rows are rebuilt, first into a loading
 * state and then with fetched balances. The pageType chosen at construction decides the right
 * icons, and the link texts must be set before a build for the linking rows to use them.
 */
package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import android.app.Application
import com.application.zomato.R
import com.library.zomato.ordering.utils.AttrsPaymentHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.text.ZTextRvData
import payments.zomato.network.ApiResponse2
import payments.zomato.paymentkit.common.PaymentMethodConstants
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentListItem.ExpandedPaymentOptionItem
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentListItem.PaymentOptionItem
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentMethodsResponse
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeader
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.ExtraData
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerSize
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterData2
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.wallets.ZWalletWrapper

/**
 * Each instance serves one page type; application is used only to look up icon-font strings, so
 * building rows needs a live Application.
 */
class PaymentOptionsListCurator(
    val pageType: PaymentOptionsPageType,
    val application: Application
) {

    /**
     * Resolved on first use, not at construction. The when has no else branch, so these two cases
     * cover every PaymentOptionsPageType.
     */
    private val rightIconLazy : Lazy<String?> = lazy {
        when(pageType) {
            PaymentOptionsPageType.MANAGE -> application.resources.getString(R.string.icon_font_3_dot_vertical)
            PaymentOptionsPageType.SELECT -> application.resources.getString(R.string.icon_font_chevron_right_large)
        }
    }
    /**
     * Default right icon for most rows: three vertical dots on a MANAGE page and a right chevron
     * on a SELECT page. Some option kinds override it below.
     */
    val rightIcon : String? by rightIconLazy
    /**
     * Read once per instance. It becomes the horizontal padding of every option row and text
     * header that this curator builds.
     */
    val sectionPadding = ResourceHelper.getDimension(R.dimen.dimen_16)

    /**
     * Passed as-is to AttrsPaymentHelper for "link_wallet" and "add_vpa" rows. It stays null
     * unless a caller sets it before building, and a later change does not alter rows already
     * built.
     */
    var linkTitle: String? = null

    var linkSubtitle: String? = null

    var linkFooter: String? = null

    /** The response's divider style (a DividerSize name); kept for later rebuilds of the list. */
    var dividerStyle: String? = null

    /**
     * Builds the page like buildPageItems. When dividerStyle names a DividerSize, a section
     * divider of that size follows every section; otherwise no dividers are added.
     */
    fun curatePaymentMethodsResponse(response: PaymentMethodsResponse, dividerStyle: String?) : ArrayList<PaymentListItem> {
        // The response is wrapped so the normal build path can be reused. A null sections list in
        // the response gives an empty list here.
        val items = buildPageItems(ApiResponse2(response))
        // The match ignores case, so "small" and "SMALL" pick the same DividerSize. A null or
        // unknown style returns the built list unchanged.
        val size = DividerSize.values().firstOrNull { it.name.equals(dividerStyle, ignoreCase = true) } ?: return items
        val curated = arrayListOf<PaymentListItem>()
        // A divider is inserted before every header except the first row, and it takes that
        // header's id. For example, [H0, A, B, H1, C] becomes [H0, A, B, D(1), H1, C, D(C)].
        // Banner rows and rows of a section without a header do not start a new divider.
        items.forEachIndexed { index, item ->
            if (index > 0 && (item is PaymentListItem.TextHeaderItemV2 || item is PaymentListItem.ImageHeaderItem)) {
                curated.add(PaymentListItem.SectionDividerItem(SectionDivider(item.getId(), size)))
            }
            curated.add(item)
        }
        // The trailing divider closes the last section and reuses the last row's id. When the list
        // is empty, no divider is added.
        if (curated.isNotEmpty()) {
            curated.add(PaymentListItem.SectionDividerItem(SectionDivider(curated.last().getId(), size)))
        }
        return curated
    }

    /**
     * Each section's index serves as the id of its header, its banners and its footer, so the
     * third section uses id 2 throughout. Rows come in this order per section: header, BannerData
     * banner, bannerDataV2 banner, options, footer.
     */
    fun buildPageItems(apiResponse: ApiResponse2<PaymentMethodsResponse>) : ArrayList<PaymentListItem> {
        val paymentItems = arrayListOf<PaymentListItem>()
        val paymentMethodsResponse = apiResponse.response
        // A null response or null sections list yields an empty list instead of an error.
        paymentMethodsResponse?.sections?.forEachIndexed { index, section ->
            val id = index.toLong()
            addSectionHeader(
                pairPaymentOptionsListCurator = this,
                paymentItems = paymentItems,
                id = id,
                sectionTitle = section.sectionTitle,
                sectionSubtitle = section.sectionSubtitle,
                sectionImage = section.sectionImage
            )
            // The fixed 3.5f is passed into BannerData alongside the response's banner fields.
            section.bannerData?.let {
                paymentItems.add(
                    PaymentListItem.BannerItem(
                        BannerData(
                            id,
                            3.5f,
                            it.title,
                            it.subtitle,
                            it.subtitleSubtext,
                            it.subtitleSubtextColour,
                            it.bgImageUrl,
                            it.bottomSheetResponseWrapper
                        )
                    )
                )
            }
            // The id is written into the response's own banner object before it is wrapped, so the
            // response object itself changes.
            section.bannerDataV2?.let {
                it.id = id
                paymentItems.add(PaymentListItem.BannerItemV2(it))
            }
            // A missing dataItems list becomes empty and a missing title becomes "".
            // showLastDivider is false here, so the last option in each section is styled as the
            // section's end.
            addSectionItems(
                paymentItems,
                section.dataItems ?: arrayListOf(),
                section.sectionTitle ?: "",
                showLastDivider = false
            )
            // The footer is only added when moreDataText has non-blank text.
            addSectionFooter(paymentItems, id, section.moreDataText)
        }
        return paymentItems
    }

    /**
     * Callers can reuse this to append option rows for a single section. One SectionDataItem can
     * produce several rows, because every non-null field below (payment method object, native UPI,
     * card, bank, wallet, UPI, UPI collect, bank transfer, pay on delivery) is handled on its own,
     * in that order.
     */
    fun addSectionItems(
        paymentItems: ArrayList<PaymentListItem>,
        sectionItems: List<SectionDataItem>,
        sectionTitle: String?,
        showLastDivider: Boolean
    ) {
        for ((index, sectionItem) in sectionItems.withIndex()) {
            // With three items and showLastDivider false, indexes 0 and 1 show a divider and index
            // 2 does not. With showLastDivider true, every item shows one.
            val shouldShowDivider = index != sectionItems.size - 1 || showLastDivider
            // Only the final item can be the last item, and only when showLastDivider is false. An
            // empty list adds nothing.
            val isLastItem = index == sectionItems.size - 1 && !showLastDivider
            // Despite its name, this value becomes shouldClipTopBottom on every row, so every row
            // except the section's last one is clipped top and bottom.
            val showNavChevron = !isLastItem
            sectionItem.paymentMethodObject?.let { pmox ->
                when (sectionItem.action) {
                    // AttrsPaymentHelper names its parameters after the option fields they fill in another
                    // order: isVpaMoved fills shouldClipTopBottom and allowNetBankingVpaSearch fills
                    // shouldClipBottom (the option has no section padding).
                    "link_wallet" -> {
                        // The helper gets the three link texts in the order subtitle, title,
                        // footer.
                        val paymentOption = AttrsPaymentHelper.createExpandablePaymentOption(pmox, "link_wallet", linkSubtitle, linkTitle, linkFooter, sectionTitle, shouldShowDivider, isVpaMoved = showNavChevron, allowNetBankingVpaSearch = isLastItem)
                        paymentItems.add(ExpandedPaymentOptionItem(expandablePaymentOption = paymentOption))
                    }
                    "add_vpa" -> {
                        val paymentOption = AttrsPaymentHelper.createExpandablePaymentOption(pmox, "add_vpa", linkSubtitle, linkTitle, linkFooter, sectionTitle, shouldShowDivider, isVpaMoved = showNavChevron, allowNetBankingVpaSearch = isLastItem)
                        paymentItems.add(ExpandedPaymentOptionItem(expandablePaymentOption = paymentOption))
                    }
                    else -> {
                        // A status of exactly 1 counts as enabled, and any other value counts as
                        // disabled. The same rule holds for every option kind below.
                        val paymentOption = PaymentOption(
                            id = pmox.id,
                            imageUrl = pmox.imageUrl,
                            title = pmox.displayText,
                            subtitle = pmox.subtitle,
                            subtitleColour = pmox.subtitleColor,
                            description = pmox.description,
                            descriptionColour = pmox.descriptionColor,
                            rightIcon = if (pmox.upiCollectLinkingData != null || pmox.walletLinkingData != null) application.resources.getString(
                                R.string.icon_font_chevron_down_large
                            ) else {
                                // On a MANAGE page, a row with no action whose type is listed in
                                // hiddenActionTypes gets no icon. A row with linking data already
                                // got the down chevron above, whatever its page type.
                                if (pageType == PaymentOptionsPageType.MANAGE && sectionItem.action == null && pmox.type in PaymentMethodConstants.hiddenActionTypes) {
                                    null
                                } else {
                                    // This row kind uses the right chevron on both page types
                                    // instead of the page's default rightIcon.
                                    application.resources.getString(R.string.icon_font_chevron_right_large)
                                }
                            },
                            status = pmox.status == 1,
                            optionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
                            refreshingLoader = false,
                            action = sectionItem.action,
                            optionObject = pmox,
                            sectionTitle = sectionTitle,
                            shouldShowDivider = shouldShowDivider,
                            shouldClipTopBottom = showNavChevron,
                            shouldClipBottom = isLastItem,
                            extraData = ExtraData(upiData = pmox.getzUpiData()),
                            sectionPadding = sectionPadding
                        )
                        paymentItems.add(PaymentOptionItem(paymentOption))
                    }
                }
            }
            // If bank_account_id is null or not a valid number, return@let skips this row and no
            // item is added. No shouldShowDivider is passed, so the constructor's default applies.
            sectionItem.nativeUpi?.let { nativeUpi ->
                val paymentOption = PaymentOption(
                    id = nativeUpi.bank_account_id?.toLongOrNull() ?: return@let,
                    imageUrl = nativeUpi.image_url,
                    title = nativeUpi.bankName,
                    subtitle = nativeUpi.subtitle,
                    subtitleColour = nativeUpi.subtitle_color,
                    description = nativeUpi.description,
                    descriptionColour = nativeUpi.description_color,
                    rightIcon = if (pageType == PaymentOptionsPageType.MANAGE) null else rightIcon,
                    status = nativeUpi.status == 1,
                    optionType = PaymentOptionType.NATIVE_UPI,
                    refreshingLoader = false,
                    action = sectionItem.action,
                    optionObject = nativeUpi,
                    sectionTitle = sectionTitle,
                    shouldClipTopBottom = showNavChevron,
                    shouldClipBottom = isLastItem,
                    sectionPadding = sectionPadding,
                    subtitleRightImageUrl = nativeUpi.subtitle_right_image
                )
                paymentItems.add(PaymentOptionItem(paymentOption))
            }
            // The card id is converted to Long to serve as the row id. Tokenisation info is
            // carried in ExtraData.
            sectionItem.card?.let { card ->
                val paymentOption = PaymentOption(
                    id = card.cardId.toLong(),
                    imageUrl = card.imageUrl,
                    title = card.cardName,
                    subtitle = card.subtitle,
                    subtitleColour = card.subtitleColor,
                    description = card.description,
                    descriptionColour = card.descriptionColor,
                    rightIcon = rightIcon,
                    status = card.status == 1,
                    optionType = PaymentOptionType.CARD,
                    refreshingLoader = false,
                    action = sectionItem.action,
                    optionObject = card,
                    subtitle2 = null,
                    subtitle2Colour = null,
                    sectionTitle = sectionTitle,
                    shouldShowDivider = shouldShowDivider,
                    shouldClipTopBottom = showNavChevron,
                    shouldClipBottom = isLastItem,
                    extraData = ExtraData(tokenisationInfoData = card.tokenisationInfoData()),
                    sectionPadding = sectionPadding
                )
                paymentItems.add(PaymentOptionItem(paymentOption))
            }
            // Bank rows always use the page's default right icon.
            sectionItem.bank?.let { bank ->
                val paymentOption = PaymentOption(
                    id = bank.id.toLong(),
                    imageUrl = bank.imageUrl,
                    title = bank.name,
                    subtitle = bank.subtitle,
                    subtitleColour = bank.subtitleColor,
                    description = bank.description,
                    descriptionColour = bank.descriptionColor,
                    rightIcon = rightIcon,
                    status = bank.status == 1,
                    optionType = PaymentOptionType.BANK,
                    refreshingLoader = false,
                    action = sectionItem.action,
                    optionObject = bank,
                    sectionTitle = sectionTitle,
                    shouldShowDivider = shouldShowDivider,
                    shouldClipTopBottom = showNavChevron,
                    shouldClipBottom = isLastItem,
                    sectionPadding = sectionPadding,
                )
                paymentItems.add(PaymentOptionItem(paymentOption))
            }
            // The title is the wallet's display text with its balance. mergeWalletBalances later
            // rebuilds this title after the balance is refreshed.
            sectionItem.wallet?.let { wallet ->
                val paymentOption = PaymentOption(
                    id = wallet.wallet_id.toLong(),
                    imageUrl = wallet.walletImage,
                    title = wallet.displayTextWithBalance,
                    subtitle = wallet.subtitle,
                    subtitleColour = wallet.subtitleColor,
                    description = wallet.description,
                    descriptionColour = wallet.descriptionColor,
                    rightIcon = if (wallet.type == "self") {
                        // The checks run in order, so a "self" wallet always gets the right
                        // chevron, whatever the page type or its recharge state.
                        application.resources.getString(R.string.icon_font_chevron_right_large)
                    } else if (pageType == PaymentOptionsPageType.MANAGE && wallet.type == "ppi_wallet" && sectionItem.action == "link_wallet") {
                        // On a MANAGE page, a "ppi_wallet" row whose action is "link_wallet" shows
                        // the chevron instead of the three-dot icon.
                        application.resources.getString(R.string.icon_font_chevron_right_large)
                    } else if (pageType == PaymentOptionsPageType.MANAGE && wallet.rechargeAvailable == 0 && wallet.type in PaymentMethodConstants.rechargeDisabledTypes) {
                        // On a MANAGE page, a wallet with rechargeAvailable 0 and a type in
                        // rechargeDisabledTypes shows no icon.
                        null
                    } else {
                        rightIcon
                    },
                    status = wallet.status == 1,
                    optionType = PaymentOptionType.WALLET,
                    refreshingLoader = false,
                    action = sectionItem.action,
                    optionObject = wallet,
                    sectionTitle = sectionTitle,
                    shouldShowDivider = shouldShowDivider,
                    shouldClipTopBottom = showNavChevron,
                    shouldClipBottom = isLastItem,
                    sectionPadding = sectionPadding,
                )
                paymentItems.add(PaymentOptionItem(paymentOption))
            }
            // A null displayName becomes an empty title. On a MANAGE page the row has no right
            // icon.
            sectionItem.upi?.let { upi ->
                val paymentOption = PaymentOption(
                    id = upi.upiId.toLong(),
                    imageUrl = upi.imageUrl,
                    title = upi.displayName ?: "",
                    subtitle = upi.subtitle,
                    subtitleColour = upi.subtitleColor,
                    description = upi.description,
                    descriptionColour = upi.descriptionColor,
                    rightIcon = if (pageType == PaymentOptionsPageType.MANAGE) null else rightIcon,
                    status = upi.status == 1,
                    optionType = PaymentOptionType.UPI,
                    refreshingLoader = false,
                    action = sectionItem.action,
                    optionObject = upi,
                    sectionTitle = sectionTitle,
                    shouldShowDivider = shouldShowDivider,
                    shouldClipTopBottom = showNavChevron,
                    shouldClipBottom = isLastItem,
                    sectionPadding = sectionPadding,
                )
                paymentItems.add(PaymentOptionItem(paymentOption))
            }
            // A missing image URL and a missing name both become "".
            sectionItem.upiCollect?.let { upiCollect ->
                val paymentOption = PaymentOption(
                    id = upiCollect.vpaID.toLong(),
                    imageUrl = upiCollect.imageUrl ?: "",
                    title = upiCollect.name ?: "",
                    subtitle = upiCollect.subtitle,
                    subtitleColour = upiCollect.subtitleColor,
                    description = upiCollect.description,
                    descriptionColour = upiCollect.descriptionColor,
                    rightIcon = rightIcon,
                    status = upiCollect.status == 1,
                    optionType = PaymentOptionType.UPI_COLLECT,
                    refreshingLoader = false,
                    action = sectionItem.action,
                    optionObject = upiCollect,
                    sectionTitle = sectionTitle,
                    shouldShowDivider = shouldShowDivider,
                    shouldClipTopBottom = showNavChevron,
                    shouldClipBottom = isLastItem,
                    sectionPadding = sectionPadding,
                )
                paymentItems.add(PaymentOptionItem(paymentOption))
            }
            // Bank transfer rows use the page's default right icon.
            sectionItem.bankTransfer?.let { bankTransfer ->
                val paymentOption = PaymentOption(
                    id = bankTransfer.id.toLong(),
                    imageUrl = bankTransfer.imageUrl,
                    title = bankTransfer.name,
                    subtitle = bankTransfer.subtitle,
                    subtitleColour = bankTransfer.subtitleColor,
                    description = bankTransfer.description,
                    descriptionColour = bankTransfer.descriptionColor,
                    rightIcon = rightIcon,
                    status = bankTransfer.status == 1,
                    optionType = PaymentOptionType.BANK_TRANSFER,
                    refreshingLoader = false,
                    action = sectionItem.action,
                    optionObject = bankTransfer,
                    sectionTitle = sectionTitle,
                    shouldShowDivider = shouldShowDivider,
                    shouldClipTopBottom = showNavChevron,
                    shouldClipBottom = isLastItem,
                    sectionPadding = sectionPadding,
                )
                paymentItems.add(PaymentOptionItem(paymentOption))
            }
            // Pay-on-delivery rows follow the same pattern, with the default icon and the shared
            // clipping flags.
            sectionItem.payOnDelivery?.let { payOnDelivery ->
                val paymentOption = PaymentOption(
                    id = payOnDelivery.id.toLong(),
                    imageUrl = payOnDelivery.imageUrl,
                    title = payOnDelivery.displayName,
                    subtitle = payOnDelivery.subtitle,
                    subtitleColour = payOnDelivery.subtitleColor,
                    description = payOnDelivery.description,
                    descriptionColour = payOnDelivery.descriptionColor,
                    rightIcon = rightIcon,
                    status = payOnDelivery.status == 1,
                    optionType = PaymentOptionType.PAY_ON_DELIVERY,
                    refreshingLoader = false,
                    action = sectionItem.action,
                    optionObject = payOnDelivery,
                    sectionTitle = sectionTitle,
                    shouldShowDivider = shouldShowDivider,
                    shouldClipTopBottom = showNavChevron,
                    shouldClipBottom = isLastItem,
                    sectionPadding = sectionPadding,
                )
                paymentItems.add(PaymentOptionItem(paymentOption))
            }
        }
    }

    /**
     * Returns a copy of oldItems; the input list is not changed. With status true, each matching
     * wallet row becomes disabled and shows its loader. With status false, it becomes enabled with
     * no loader.
     */
    fun updateWalletOptions(oldItems: List<PaymentListItem>, status: Boolean) : ArrayList<PaymentListItem> {
        val mutablePaymentItems = arrayListOf<PaymentListItem>().apply {
            addAll(oldItems)
        }

        // Replacing an element by index keeps the list's size, so the loop carries on over the
        // rest of the list.
        mutablePaymentItems.forEach { it ->
            if (it is PaymentOptionItem && it.paymentOption.optionType == PaymentOptionType.WALLET) {
                // Eligibility reads the wallet object's own refreshWallet and status, not the
                // row's status. Rows already set to loading by an earlier call therefore still
                // match on the next call.
                if ((it.paymentOption.optionObject as ZWallet).refreshWallet == 1 && (it.paymentOption.optionObject as ZWallet).status == 1) {
                    // Every field is copied from the old row except status, refreshingLoader and
                    // sectionPadding, which comes from this curator.
                    val updatedPaymentOption = PaymentOption(
                        id = it.paymentOption.id,
                        imageUrl = it.paymentOption.imageUrl,
                        title = it.paymentOption.title,
                        subtitle = it.paymentOption.subtitle,
                        subtitleColour = it.paymentOption.subtitleColour,
                        description = it.paymentOption.description,
                        descriptionColour = it.paymentOption.descriptionColour,
                        rightIcon = it.paymentOption.rightIcon,
                        status = !status,
                        optionType = it.paymentOption.optionType,
                        refreshingLoader = status,
                        action = it.paymentOption.action,
                        optionObject = it.paymentOption.optionObject,
                        subtitle2 = it.paymentOption.subtitle2,
                        subtitle2Colour = it.paymentOption.subtitle2Colour,
                        shouldShowDivider = it.paymentOption.shouldShowDivider,
                        shouldClipBottom = it.paymentOption.shouldClipBottom,
                        shouldClipTopBottom = it.paymentOption.shouldClipTopBottom,
                        sectionPadding = sectionPadding,
                        shouldClipTop = it.paymentOption.shouldClipTop,
                        subtitleRightImageUrl = it.paymentOption.subtitleRightImageUrl,
                        sectionTitle = it.paymentOption.sectionTitle
                    )

                    val newItem = PaymentOptionItem(updatedPaymentOption)
                    // indexOf finds the first row equal to the current one, and that position is
                    // then replaced.
                    val indexFound = mutablePaymentItems.indexOf(it)
                    if (indexFound != -1) {
                        mutablePaymentItems[indexFound] = newItem
                    }
                }
            }
        }

        return mutablePaymentItems
    }

    /**
     * Returns a copy of oldItems in which every refreshable, active wallet row whose id matches a
     * fetched wallet is rebuilt. A null walletResponse returns the copy unchanged.
     */
    fun mergeWalletBalances(oldItems: List<PaymentListItem>, walletResponse: ZWalletWrapper.Container?) : ArrayList<PaymentListItem> {

        val mutablePaymentItems = arrayListOf<PaymentListItem>().apply {
            addAll(oldItems)
        }

        walletResponse?.let { wallets ->
            val zWallets = arrayListOf<ZWallet>()
            // The fetched wallets are flattened into one list so each row can be matched against
            // them by id.
            wallets.walletWrapper.walletContainers.forEach {
                zWallets.add(it.wallet)
            }

            mutablePaymentItems.forEach { it ->
                if (it is PaymentOptionItem && it.paymentOption.optionType == PaymentOptionType.WALLET) {
                    // This uses the same eligibility test as updateWalletOptions, so the rows put
                    // into loading there are the ones refreshed here.
                    if ((it.paymentOption.optionObject as ZWallet).refreshWallet == 1 && (it.paymentOption.optionObject as ZWallet).status == 1) {
                        // A row matches when the fetched wallet_id, as a Long, equals the row id.
                        // The new balance and its display text are written into the row's wallet
                        // object, and the row is rebuilt from it.
                        zWallets.forEach { zWallet ->
                            if (zWallet.wallet_id.toLong() == it.paymentOption.id) {
                                (it.paymentOption.optionObject as ZWallet).balance = zWallet.balance
                                (it.paymentOption.optionObject as ZWallet).displayTextWithBalance = zWallet.displayTextWithBalance
                                // The rebuilt row clears the loader and takes its enabled state
                                // from the wallet's status. Text fields come from the wallet
                                // object, and layout fields come from the old row.
                                val updatedPaymentOption = PaymentOption(
                                    id = (it.paymentOption.optionObject as ZWallet).wallet_id.toLong(),
                                    imageUrl = (it.paymentOption.optionObject as ZWallet).walletImage,
                                    title = (it.paymentOption.optionObject as ZWallet).displayTextWithBalance,
                                    subtitle = (it.paymentOption.optionObject as ZWallet).subtitle,
                                    subtitleColour = (it.paymentOption.optionObject as ZWallet).subtitleColor,
                                    description = (it.paymentOption.optionObject as ZWallet).description,
                                    descriptionColour = (it.paymentOption.optionObject as ZWallet).descriptionColor,
                                    rightIcon = it.paymentOption.rightIcon,
                                    status = (it.paymentOption.optionObject as ZWallet).status == 1,
                                    optionType = PaymentOptionType.WALLET,
                                    refreshingLoader = false,
                                    action = it.paymentOption.action,
                                    optionObject = it.paymentOption.optionObject,
                                    shouldShowDivider = it.paymentOption.shouldShowDivider,
                                    shouldClipBottom = it.paymentOption.shouldClipBottom,
                                    sectionPadding = sectionPadding,
                                    shouldClipTop = it.paymentOption.shouldClipTop,
                                    shouldClipTopBottom = it.paymentOption.shouldClipTopBottom,
                                    sectionTitle = it.paymentOption.sectionTitle,
                                    subtitleRightImageUrl = it.paymentOption.subtitleRightImageUrl
                                )

                                val newItem = PaymentOptionItem(updatedPaymentOption)
                                val indexFound = mutablePaymentItems.indexOf(it)
                                if (indexFound != -1) {
                                    mutablePaymentItems[indexFound] = newItem
                                }
                            }
                        }
                    }
                }
            }
        }
        return mutablePaymentItems
    }

    /**
     * These helpers are static, so code that builds or edits a list without this curator's
     * row-building methods can still add headers and footers or remove sections.
     */
    companion object {
        /**
         * The footer takes the id of its section's header.
         */
        fun addSectionFooter(
            paymentItems: ArrayList<PaymentListItem>,
            id: Long,
            moreDataText: String?
        ) {
            // With no footer text, nothing changes, and the section's last row keeps its
            // end-of-section clipping.
            if (moreDataText.isNullOrBlank()) return

            (paymentItems.lastOrNull() as? PaymentListItem.ExpandedPaymentOptionItem)?.let {
                // Only an expandable row just before the footer is adjusted. It is no longer
                // clipped at the bottom and shows a divider, so it joins visually with the footer.
                // A plain option row keeps its flags.
                it.expandablePaymentOption.shouldClipBottom = false
                it.expandablePaymentOption.shouldShowDivider = true
            }
            paymentItems.add(
                PaymentListItem.SectionFooterItem(
                    sectionFooter = SectionFooterData2(
                        id,
                        moreDataText,
                        ResourceHelper.getDimension(R.dimen.dimen_16)
                    )
                )
            )
        }

        /**
         * Removes the text header with the given [id] together with the items that follow it,
         * up to the next text header with another id. Returns the index of the last item looked at.
         */
        fun removeSectionItems(id: Long, paymentItems: ArrayList<PaymentListItem>) : Long {
            // Rows are collected first and removed after the scan, because removing while the
            // iterator runs would break the iteration.
            val itemsToRemove = arrayListOf<PaymentListItem>()
            val iterator = paymentItems.iterator()
            var removeIndex = -1L
            loop@ while (iterator.hasNext()) {
                val item = iterator.next()
                // This is the row's position in the unchanged list. The inner loop below does not
                // update it, so when the header is found the returned value is the header's index.
                removeIndex = paymentItems.indexOf(item).toLong()
                // Only text headers match. A section shown with an image header cannot be found by
                // this id.
                if (item is PaymentListItem.TextHeaderItemV2 && item.getId() == id) {
                    itemsToRemove.add(item)
                    while (iterator.hasNext()) {
                        val currentItem = iterator.next()
                        // The scan stops at the next text header with a different id. A text
                        // header with the same id, and any image header, is removed along with the
                        // section.
                        if (currentItem is PaymentListItem.TextHeaderItemV2 && item.getId() != currentItem.getId()) {
                            // The stopping header is not removed. For example, with [H0, A, B, H1,
                            // C] and id 0, H0, A and B are removed, 0 is returned, and the list
                            // becomes [H1, C].
                            break@loop
                        }
                        itemsToRemove.add(currentItem)
                    }
                    // The section ran to the end of the list, so every row after the header is
                    // removed.
                    break
                }
            }

            paymentItems.removeAll(itemsToRemove)
            // If no header has this id, nothing is removed, and the result is the last row's
            // index, or -1 for an empty list.
            return removeIndex
        }

        /**
         * The curator is passed in only for its sectionPadding, since this is a companion
         * function.
         */
        fun addSectionHeader(
            pairPaymentOptionsListCurator: PaymentOptionsListCurator,
            paymentItems: ArrayList<PaymentListItem>,
            id: Long,
            sectionTitle: String?,
            sectionSubtitle: String?,
            sectionImage: String?,
            sectionIcon: String? = null
        ) {
            // A non-empty image takes precedence: an image header is added and the title is
            // ignored.
            if (sectionImage?.isNotEmpty() == true) {
                val item = PaymentListItem.ImageHeaderItem(
                    ImageHeader(
                        id,
                        sectionImage,
                        sectionSubtitle,
                        sectionIcon
                    )
                )

                paymentItems.add(item)
                return
            }

            // A null title, with no usable image, adds no header at all. An empty title still adds
            // a text header.
            if (sectionTitle != null) {
                val titleData = ZTextData.create(
                    55,
                    TextData(sectionTitle),
                    textColor = R.color.sushi_grey_900
                )
                // The title's horizontal padding matches the option rows, because both use the
                // curator's sectionPadding.
                val titleRvData = ZTextRvData(
                    titleData,
                    horizontalPadding = pairPaymentOptionsListCurator.sectionPadding
                )
                // sectionIcon defaults to null in the parameter list.
                val subtitleIcon = ZIconData.create(defaultIcon = sectionIcon)
                val paymentService = PaymentSdkState.paymentService
                // The header reuses the section id, which lets removeSectionItems find it again
                // later.
                val item = PaymentListItem.TextHeaderItemV2(
                    TextHeaderV2(
                        id,
                        titleRvData,
                        sectionSubtitle,
                        subtitleIcon,
                        null
                    )
                )

                paymentItems.add(item)
            }
        }
    }
}
