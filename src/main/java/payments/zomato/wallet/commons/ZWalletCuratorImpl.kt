/*
 * Turns wallet response models into recycler-view rows by appending them to a caller-owned
 * ArrayList<UniversalRvData>. Each method sets sizes, margins, paddings or a per-type spacing
 * configuration on its item, then adds it. Most methods change and append the passed object
 * itself, while the action button, user-details input, filters, empty state and text snippet
 * methods build new wrapper rows from it. The class keeps no state of its own, so row order on
 * screen is simply the order in which callers invoke these methods on the same list.
 */
package payments.zomato.wallet.commons

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

import payments.zomato.wallet.autopay.ZWalletAutoPayCancelSnippetData
import payments.zomato.wallet.commons.EmptyStatePageSpacingConfiguration as EmptyStatePageDataCallback
import payments.zomato.wallet.commons.FiltersSpacingConfiguration as FiltersDataCallback
import payments.zomato.wallet.commons.CheckboxSnippetType3SpacingConfiguration as SpacingConfigCheckboxSnippetType3
import payments.zomato.wallet.commons.ImageTextSnippetDataType30SpacingConfiguration as SpacingConfigImageTextSnippetDataType30
import payments.zomato.wallet.commons.ImageTextSnippetDataType43SpacingConfiguration as SpacingConfigImageTextSnippetDataType43
import payments.zomato.wallet.commons.InputDataContainerSpacingConfiguration as SpacingConfigInputDataContainer
import payments.zomato.wallet.commons.TextSnippetType14SpacingConfiguration as SpacingConfigTextSnippetType14
import payments.zomato.wallet.commons.TextSnippetType4SpacingConfiguration as SpacingConfigTextSnippetType4
import payments.zomato.wallet.commons.TransactionListRvDataSpacingConfiguration as SpacingConfigTransactionListRvData
import payments.zomato.wallet.commons.V2ImageTextSnippetDataType30SpacingConfiguration as SpacingConfigV2ImageTextSnippetDataType30
import payments.zomato.wallet.commons.V2ImageTextSnippetDataType62SpacingConfiguration as SpacingConfigV2ImageTextSnippetDataType62
import payments.zomato.wallet.commons.ZWalletCancelSnippetDataSpacingConfiguration as SpacingConfigZWalletCancelSnippet
import payments.zomato.wallet.commons.ZWalletCompositeViewDataSpacingConfiguration as SpacingConfigZWalletCompositeViewData
import payments.zomato.wallet.commons.ZWalletImageTextViewDataSpacingConfiguration as SpacingConfigZWalletImageTextViewData
import payments.zomato.wallet.commons.ZWalletUserDetailsBannerDataSpacingConfiguration as SpacingConfigZWalletUserDetailsBanner
import payments.zomato.wallet.commons.ZWalletUserDetailsDocumentViewDataSpacingConfiguration as SpacingConfigZWalletUserDetailsDocumentView
import payments.zomato.wallet.commons.TextSnippetType1SpacingConfiguration as TextSnippetType1Callback
import payments.zomato.wallet.commons.TitleRvDataSpacingConfiguration as TitleRvDataCallback
import payments.zomato.wallet.commons.data.ZWalletCompositeViewData
import payments.zomato.wallet.commons.data.ZWalletImageTextViewData
import payments.zomato.wallet.commons.data.ZWalletResponseData
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.dashboard.data.TabsEmptyStateData
import payments.zomato.wallet.dashboard.data.ZWalletPagingData
import payments.zomato.wallet.dashboard.data.ZWalletTransactionCategoryData
import payments.zomato.wallet.dashboard.data.ZWalletTransactionItemData
import payments.zomato.wallet.rechargeCart.data.ZWalletCartInputDataContainer
import payments.zomato.wallet.rechargeCart.data.ZWalletPillData
import payments.zomato.wallet.userdetails.data.ZInputTypeZWalletUserDetailsData
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsBannerData
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsDocumentViewData
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsInputData

/**
 * Every method here except addTextSnippetType1 is final, so a subclass of this open class can
 * change only how the text snippet type 1 row is built.
 */
open class ZWalletCuratorImpl : ZWalletCuratorSnippetAdder {
    final override fun addV2ImageTextSnippetDataType30(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: V2ImageTextSnippetDataType30
    ) {
        // The network model is converted first, and the apply block then edits the converted
        // object, so bgColor and borderColor are read from the converted item. Page-side margins
        // on all four sides are set only when a background or border colour exists, so a coloured
        // or framed card is inset from the screen edges. With neither colour set, layoutConfigData
        // keeps whatever the conversion produced.
        list.add(ZV2ImageTextSnippetDataType30.fromNetworkData(data).apply {
            if(bgColor != null || borderColor != null) {
                layoutConfigData = LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_page_side,
                    marginEnd = R.dimen.sushi_spacing_page_side,
                    marginTop = R.dimen.sushi_spacing_page_side,
                    marginBottom = R.dimen.sushi_spacing_page_side
                )
            }
            // Images are never rounded for this snippet, whatever the response contains.
            this.isImageRounded = false
            this.spacingConfiguration = SpacingConfigV2ImageTextSnippetDataType30()
        })
    }

    final override fun addImageTextSnippetDataType30(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: ImageTextSnippetDataType30,
        flag: Int,
    ){
        // The top separator is only added for a non-zero flag
        responseData.snippetConfig?.topSeparator?.snippetConfigSeparatorType.let {
            // The plain let also runs when the separator is null and returns null then, so a
            // separator row is added only when it exists and flag is non-zero. For example, flag 0
            // with a configured separator adds nothing, and flag 2 adds it.
            if(flag != 0) it else null
        }?.let {
            list.add(
                it.apply {
                    // The separator object taken from responseData is given the top separator's
                    // background colour in place and appended as is, without a copy.
                    colorData = responseData.snippetConfig?.topSeparator?.bgColor
                }
            )
        }

        // Height and width come from the same size_54 resource as pixel sizes, so the image is
        // always square.
        data.imageHeight = ResourceHelper.getDimensionPixelSize(R.dimen.size_54)
        data.imageWidth = ResourceHelper.getDimensionPixelSize(R.dimen.size_54)
        data.spacingConfiguration = SpacingConfigImageTextSnippetDataType30()
        list.add(data)
    }

    final override fun addTitleRvData(
        data: TextData,
        list: ArrayList<UniversalRvData>
    ) {
        // Wraps the bare TextData in a title row, so callers pass only the text.
        list.add(
            TitleRvData(
                titleData = data,
                spacingConfiguration = TitleRvDataCallback()
            )
        )
    }

    final override fun addZWalletUserDetailsBannerData(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: ZWalletUserDetailsBannerData
    ) {
        // Only the spacing configuration is set; the banner otherwise goes in exactly as received.
        data.spacingConfiguration = SpacingConfigZWalletUserDetailsBanner()
        list.add(data)
    }

    final override fun addCheckboxSnippetType3(
        list: ArrayList<UniversalRvData>,
        data: ImageTextCheckBox3Data
    ) {
        list.add(data.apply {
            // Only a top margin is set, which replaces any layoutConfigData the checkbox already
            // had.
            layoutConfigData = LayoutConfigData(
                marginTop = R.dimen.sushi_spacing_extra
            )
            this.spacingConfiguration = SpacingConfigCheckboxSnippetType3()
        })
    }

    final override fun addV2ImageTextSnippetDataType66(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: V2ImageTextSnippetType66Data,
        index: Int
    ) {
        list.add(data.apply {
            // When a bottom separator exists the end margin drops to dimen_0, presumably so the
            // separator can run to the edge; otherwise it uses the extra spacing. For example, a
            // null bottomSeparator gives marginEnd = sushi_spacing_extra.
            val bSR = if(bottomSeparator != null) R.dimen.dimen_0 else R.dimen.sushi_spacing_extra
            layoutConfigData = LayoutConfigData(
                marginStart = R.dimen.sushi_spacing_extra,
                marginEnd = bSR,
                marginTop = R.dimen.sushi_spacing_base,
                marginBottom = R.dimen.sushi_spacing_base
            )

            // The separator gets start padding equal to the row's start margin, so it lines up
            // with the content above it.
            bottomSeparatorLayoutConfigData =  LayoutConfigData(
                paddingStart = R.dimen.sushi_spacing_extra
            )
        })
    }

    final override fun addTextSnippetType14(
        list: ArrayList<UniversalRvData>,
        data : TextSnippetType14Data
    ) {

        // The spacing configuration is the only change before appending.
        data.spacingConfiguration = SpacingConfigTextSnippetType14()

        list.add(data)
    }

    final override fun addActionSnippetType2(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        actionSnippetType2Data: ActionSnippetType2Data
    ) {
        // The plain let also runs when buttonData is null, and every field is read with a safe
        // call. A null button therefore still yields a row with empty text and subtext and the red
        // 500 fallback colour. It is also enabled, because null != 1 holds.
        actionSnippetType2Data.buttonData.let {
            // isEnabled is false only when isActionDisabled is exactly 1; 0 or null leaves the
            // button enabled. End padding shrinks to macro spacing when a title will follow, and
            // stays base spacing otherwise.
            val buttonRendererData = ZButtonItemRendererData(zButtonItemData = ZButtonItemData(
                buttonType = it?.type,
                buttonDimension = it?.size,
                text =  TextData(
                    text = it?.text ?: "",
                ),
                prefixIcon = it?.prefixIcon,
                clickAction = it?.clickAction,
                buttonColor = it?.color ?: ColorData("red", "500"),
                isEnabled = it?.isActionDisabled != 1,
                suffixIcon = it?.suffixIcon,
                subtext = TextData(
                    text = it?.subtext ?: ""
                ),
                layoutConfigData = LayoutConfigData(
                    paddingStart = R.dimen.sushi_spacing_base,
                    paddingEnd = if(actionSnippetType2Data.titleData != null)  R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_base,
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_base
                ),
                widthType = MATCH_PARENT,
                heightType = WRAP_CONTENT
            ))
            // Tracking data is copied only from a real button model, since there is nothing to
            // extract when buttonData is null.
            if (it != null) {
                buttonRendererData.extractAndSaveBaseTrackingData(it)
            }
            // The button row is always appended before the title row, so the title renders beneath
            // it.
            list.add(buttonRendererData)

            // This block also runs when titleData is null, so a text row is still added. Its
            // gravity falls back to START when the title or its alignment is missing or does not
            // map to a gravity.
            actionSnippetType2Data.titleData.let { textData ->
                val alignment = (textData?.alignment?.getGravityFromString() ?: Gravity.START)
                list.add(
                    ZTextViewItemRendererData(
                        textViewItemData = ZTextViewItemData(
                            textData = ZTextData.create(
                                type = 12,
                                textData = actionSnippetType2Data.titleData
                            ),
                            textColorAttr = android.R.attr.textColorPrimary,
                            layoutConfigData = LayoutConfigData(
                                paddingEnd = R.dimen.sushi_spacing_base,
                                paddingTop = R.dimen.sushi_spacing_base,
                                paddingBottom = R.dimen.sushi_spacing_base,
                                gravity = alignment
                            )
                        )
                    ))
            }

        }

    }

    final override fun addV2ImageTextSnippetDataType62(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        v2ImageTextSnippetDataType62: V2ImageTextSnippetDataType62
    ) {
        list.add(
            v2ImageTextSnippetDataType62.apply {
                // Only the spacing configuration is set on the passed object before it is
                // appended.
                spacingConfiguration = SpacingConfigV2ImageTextSnippetDataType62()
            }
        )
    }

    final override fun addTransactionListRvData(
        list: ArrayList<UniversalRvData>,
        transactionsList: List<ZWalletTransactionItemData>
    ) {
        // Every transaction gets its own spacing configuration built from its index and the total
        // count. For example, the second of three items gets position 1 and size 3. An empty list
        // adds no rows.
        transactionsList.forEachIndexed { index, itemData->
            list.add(
                itemData.apply {
                    spacingConfiguration = SpacingConfigTransactionListRvData(
                        position = index,
                        size = transactionsList.size
                    )
                }
            )
        }
    }


    final override fun addZWalletUserDetailsDocumentViewData(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: payments.zomato.wallet.userdetails.data.ZWalletUserDetailsDocumentViewData
    ) {
        // A null items list, and any null entry in it, are skipped. Each remaining item gets a
        // fresh pill built from its button data, at size_40 height. Missing button data leaves the
        // pill's text, font and colours null.
        data.items?.forEach {
            if (it != null) {
                it.pillData =
                    ZWalletPillData(
                        id = it.id,
                        titleData = TextData(
                            text = it.buttonData?.text,
                            font = it.buttonData?.font
                        ),
                        isSelected = it.isSelected,
                        borderColor = it.buttonData?.borderColor,
                        bgColor = it.buttonData?.bgColor,
                        pillHeight = ResourceHelper.getDimensionPixelSize(R.dimen.size_40)
                    )
            }
        }

        // Missing colors are filled through ZWalletUtil.resolveColorModel before the view data is
        // added.
        data.zWalletColorDataModel = ZWalletUtil.resolveColorModel(data.zWalletColorDataModel)
        // The spacing configuration is set after the colour model is resolved, and the two steps
        // do not depend on each other.
        data.spacingConfiguration = SpacingConfigZWalletUserDetailsDocumentView()

        list.add(data)
    }

    final override fun addUserDetailsInputData(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: ZWalletUserDetailsInputData
    ) {
        // Each InputTextData field is copied from textFieldObject. When that object is null, every
        // field except id comes through as null while the click action is still attached.
        list.add(
            ZInputTypeZWalletUserDetailsData(
                data = InputTextData(
                    id = data.id,
                    isDisabled = data.textFieldObject?.isDisabled,
                    isOptional = data.textFieldObject?.isOptional,
                    inputType = data.textFieldObject?.inputType,
                    hint = data.textFieldObject?.hint,
                    errorText = data.textFieldObject?.errorText,
                    helpText = data.textFieldObject?.helpText,
                    valueText = data.textFieldObject?.valueText,
                    validationRegex = data.textFieldObject?.validationRegex,
                    isSelected = data.textFieldObject?.isSelected
                ),
                clickAction = data.clickAction
            ).apply {
                // Paddings are set on the new wrapper, not on the incoming data, which is not
                // added to the list itself.
                layoutConfigData = LayoutConfigData(
                    paddingEnd = R.dimen.sushi_spacing_base,
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_base)
            }
        )
    }

    final override fun addZWalletImageTextViewData(
        list: ArrayList<UniversalRvData>,
        data: ZWalletImageTextViewData
    ) {
        // Width and height come from the same size_75 resource, so the image is square. These
        // values overwrite any sizes the response supplied.
        data.imageWidth = ResourceHelper.getDimensionPixelSize(R.dimen.size_75)
        data.imageHeight = ResourceHelper.getDimensionPixelSize(R.dimen.size_75)
        data.spacingConfiguration = SpacingConfigZWalletImageTextViewData()
        list.add(data)
    }

    final override fun addTextSnippetType4(
        list: ArrayList<UniversalRvData>,
        data: TextSnippetType4Data
    ) {
        // Equal extra-spacing margins on all four sides replace any existing layout config before
        // the spacing configuration is attached.
        data.layoutConfigData = LayoutConfigData(
            marginStart = R.dimen.sushi_spacing_extra,
            marginEnd = R.dimen.sushi_spacing_extra,
            marginTop = R.dimen.sushi_spacing_extra,
            marginBottom = R.dimen.sushi_spacing_extra
        )
        data.spacingConfiguration = SpacingConfigTextSnippetType4()
        list.add(data)
    }

    final override fun addFiltersData(
        list: ArrayList<UniversalRvData>,
        data: ZWalletPagingData,
        pillCallBack: (
            paginationCategoryData: ZWalletTransactionCategoryData,
            pillItemData: ZWalletPillData) -> Unit) {
        // Pills are collected here first and then wrapped in one horizontal row. ifEmpty { null }
        // makes an empty category list behave like a null one, so no pills are built.
        val list1 = ArrayList<ZWalletPillData>()
        data.zWalletCategoriesList?.ifEmpty { null }?.forEach { category ->
            val pillItem = ZWalletPillData(
                id = category.id,
                titleData = category.titleData,
                isSelected = category.isSelected,
                borderColor =
                if(category.isSelected == true) data.selectedPillState?.borderColorData
                else data.unSelectedPillState?.borderColorData,
                bgColor =
                if(category.isSelected == true) data.selectedPillState?.bgColorData
                else data.unSelectedPillState?.bgColorData,
                pillHeight = ResourceHelper.getDimensionPixelSize(R.dimen.size_36),
                layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_extra,
                    marginBottom = R.dimen.sushi_spacing_extra
                ),
                cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_macro),
                borderWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()
            ).also { pillCallBack(category, it) }
            // pillCallBack has already run for this pill through also, so callers see each
            // category with its pill before the pill is added, in category order.
            list1.add(pillItem)
        }
        // The horizontal row is appended even when no pills were built, so the list then holds an
        // empty filter strip.
        list.add(
            HorizontalRvData(
                horizontalListItems = list1,
                trackingData = "zwallet_filter_pills"
            ).apply {
                spacingConfiguration = FiltersDataCallback()
            }
        )
    }

    final override fun addEmptyStatePageData(
        list: ArrayList<UniversalRvData>,
        data: TabsEmptyStateData
    ) {
        // The empty state becomes a new image-text row, and only the image and title are carried
        // over from TabsEmptyStateData. It uses a square size_180 image with alone-spacing above
        // and below.
        list.add(
            ZWalletImageTextViewData(
                imageData = data.imageData,
                titleData = data.titleData,
                layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_alone,
                    marginBottom = R.dimen.sushi_spacing_alone
                ),
                imageWidth = ResourceHelper.getDimensionPixelSize(R.dimen.size_180),
                imageHeight = ResourceHelper.getDimensionPixelSize(R.dimen.size_180),
                spacingConfiguration = EmptyStatePageDataCallback()
            )
        )
    }

    /**
     * This is the only overridable method, and it folds the title and subtitle into one text row.
     */
    override fun addTextSnippetType1(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: TextSnippetType1Data
    ) {
        // Title and subtitle fall back to START separately, so a missing title alignment does not
        // affect the subtitle.
        val alignment = (data.titleData?.alignment?.getGravityFromString() ?: Gravity.START)
        val subtitleAlignment = (data.subtitle1Data?.alignment?.getGravityFromString() ?: Gravity.START)

        val titleItemData = ZTextViewItemData(
            textData = ZTextData.create(
                type = 44,
                textData = data.titleData
            ),
            textColorAttr = android.R.attr.textColorPrimary,
            layoutConfigData = LayoutConfigData(
                gravity = alignment
            )
        )

        val subtitleItemData = ZTextViewItemData(
            textData = ZTextData.create(
                type = 22,
                textData = data.subtitle1Data
            ),
            textColorAttr = android.R.attr.textColorPrimary,
            layoutConfigData = LayoutConfigData(
                gravity = subtitleAlignment
            )
        )

        // All four corners are flagged as rounded. cornerRadius here is passed as the dimension
        // resource id, while addZWalletCompositeViewData resolves its radius to pixels before
        // storing it.
        val containerRenderer = ContainerViewData(
            data.bgColor,
            data.borderColor,
            CornerRadiusData(
                isTopRight = true,
                isBottomLeft = true,
                isTopLeft = true,
                isBottomRight = true
            ),
            true,
            cornerRadius = R.dimen.size_8
        )

        // A single renderer row carries both texts and the container, so the title and subtitle
        // share one background and border.
        list.add(
            ZTextViewItemRendererData(
                textViewItemData = titleItemData,
                subtitleTextViewItemData = subtitleItemData,
                containerViewData = containerRenderer,
                spacingConfiguration = TextSnippetType1Callback()
            )
        )
    }

    final override fun addZWalletCancelSnippetData(
        list: ArrayList<UniversalRvData>,
        data: ZWalletAutoPayCancelSnippetData
    ) {
        list.add(
            data.apply {
                // The cancel snippet gets the same equal extra-spacing margins on all sides as
                // addTextSnippetType4, and this replaces its previous layout config.
                layoutConfigData = LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_extra,
                    marginEnd = R.dimen.sushi_spacing_extra,
                    marginTop = R.dimen.sushi_spacing_extra,
                    marginBottom = R.dimen.sushi_spacing_extra
                )
                this.spacingConfiguration = SpacingConfigZWalletCancelSnippet()
            }
        )
    }

    final override fun addImageTextSnippetDataType43(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: ImageTextSnippetDataType43
    ) {
        // Both dimensions come from the size132 resource as pixel sizes, which makes a square
        // image that overwrites any sizes the response supplied.
        data.imageHeight = ResourceHelper.getDimensionPixelSize(R.dimen.size132)
        data.imageWidth = ResourceHelper.getDimensionPixelSize(R.dimen.size132)
        data.spacingConfiguration = SpacingConfigImageTextSnippetDataType43()
        list.add(data)
    }

    final override fun addInputDataContainer(
        list: ArrayList<UniversalRvData>,
        data: ZWalletCartInputDataContainer
    ) {
        data.spacingConfiguration = SpacingConfigInputDataContainer()

        // Missing colours in the cart container's colour model are filled the same way as for the
        // user-details document view, before the container is appended.
        data.zWalletColorDataModel = ZWalletUtil.resolveColorModel(data.zWalletColorDataModel)
        list.add(data)
    }

    final override fun addZWalletCompositeViewData(
        list: ArrayList<UniversalRvData>,
        data: ZWalletCompositeViewData
    ) {
        data.spacingConfiguration = SpacingConfigZWalletCompositeViewData()
        // The corner radius is stored in pixels resolved from corner_radius_base, not as a
        // resource id.
        data.cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_base)

        list.add(data)
    }
}
