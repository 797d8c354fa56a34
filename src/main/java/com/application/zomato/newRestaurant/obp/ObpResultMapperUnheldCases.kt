// Kinds 2 (ZomatoPayV3CartViewModelImpl), 4 (FullScreenVideoPlayer0ViewModel), 5 (MenuPackagesViewModel),
// 6 (CrystalFragmentV2VMImpl), 8 (TriviaLobbyViewModel), 9 (EditionPayBillViewModelImpl) and 10
// (ADCBTouchPointsViewModel) of ObpResultMapper. Nothing in the source builds ObpResultMapper with these kinds
// (only 0, 1 and 11), and they need members the source does not hold (the pay-bill view model, mapResource,
// buildOverlayData, the cart repository calls, the type-10 spacing and the text-item fields), so they stay outside
// the build. ObpResultMapper does not call this function; the kinds' lines stand here as they stood in its when.
package com.application.zomato.newRestaurant.obp

import com.zomato.library.editiontsp.misc.helpers.RadioButtonSnippetType2Data
import androidx.arch.core.util.Function
import com.application.zomato.R
import com.application.zomato.newRestaurant.curators.RestaurantSectionItemsCurator
import com.application.zomato.newRestaurant.curators.helpers.RestaurantSectionRendererFactory
import com.application.zomato.qrScanner.data.BottomSheetCollapsed
import com.application.zomato.qrScanner.data.BottomSheetExpanded
import com.application.zomato.qrScanner.data.QrScanPageNetworkData
import com.application.zomato.qrScanner.data.ZQrScanPageData
import com.application.zomato.qrScanner.domain.QrScanViewModel
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.library.zomato.ordering.data.NewRestaurant
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.dine.welcome.domain.DineWelcomeViewModelImpl
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.fullScreenVideoType1.domain.CuratorImageTextSpacing
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuPackagesViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.edition.form.basic.models.EditionFormPostResponseModel
import com.zomato.edition.form.basic.viewmodels.EditionFormBasicViewModel
import com.zomato.gamification.trivia.lobby.TriviaLobbyViewModel
import com.zomato.library.editiontsp.misc.error.EditionErrorCodes
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.editiontsp.paybill.EditionPayBillResponse
import com.zomato.library.editiontsp.paybill.EditionPayBillViewModelImpl
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButton2Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.timeDependant.MediaSectionRestaurantModel
import com.zomato.ui.lib.data.video.timeDependant.MediaSectionTitleDescriptionButtonModel
import com.zomato.ui.lib.data.video.timeDependant.StickyCtaData
import com.zomato.ui.lib.data.video.timeDependant.ZStickyCtaData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.upibind.generic.qrscreen.data.QrResolvedData
import payments.zomato.upibind.generic.qrscreen.viewmodel.QrScannerVMImpl

/**
 * Chooses a branch by caseIndex and casts the mapper's owner and the untyped input to the types
 * that branch expects. The result type differs by kind: a curated cart item or null for 2, a
 * render list or null for 4, the owner's items for 5, whatever mapResource or buildOverlayData
 * returns for 6 and 8, checkout data or null for 9, and a Boolean for 10. Any other caseIndex
 * returns null. A mismatched owner or input type throws ClassCastException at the cast.
 */
internal fun ObpResultMapper.unheldApply(input: Any?): Any? {
    return when(caseIndex) {
    2 -> {
      val owner = owner as ZomatoPayV3CartViewModelImpl
      val cartUpdateItemData = input as CartUpdateItemData
      // Without an active cart the kind returns null at once, skipping the click action, the cart
      // refresh, the dismiss check and the curation.
      if (owner.repository.getActiveCart() == null) {
        null
      } else {
        // When clickAction is set it goes to handleAction; when it is null, refreshCartCall runs
        // instead.
        owner.clickAction?.let { owner.handleAction(it) }
            ?: run {
                owner.refreshCartCall()
            }
        val cartSnippetData = owner.repository.getMenuCartRepo()
            // The dismiss action is posted when the menu cart repository exists and its selected
            // items count zero. The curation below still runs, so an emptied cart both posts
            // dismiss_page and returns a curated item.
            if (cartSnippetData != null
                && cartSnippetData.getCartItemCount(cartSnippetData.getSelectedItems()) == 0
            ) {
                owner.actionLD.postValue(ActionItemData("dismiss_page"))
            }
        // The result of this kind is the curated item for the updated order item, built against
        // the same menu cart repository.
        owner.curator.curateCartItem(cartUpdateItemData.orderItem, owner.repository.getMenuCartRepo())
      }
    }
    4 -> {
      val owner = owner as FullScreenVideoPlayer0ViewModel
      val resource = input as Resource<FullScreenVideoPageData>
      // Only SUCCESS builds a list. SUCCESS with null data yields null from the let, and every
      // other status yields a new empty list.
      if (resource.status == Resource.Status.SUCCESS) {
         resource.data?.let { data ->
          val renderList: MutableList<UniversalRvData?> = ArrayList()
          // Sections and their items are walked in order, so rows land in renderList in the order
          // they arrive. A null section array, section data or item list adds nothing.
          data.videoData?.timeDependantSectionArr?.forEach { section ->
            section.sectionData?.sectionItems?.forEach { sectionItem ->
              // Items without a start or end time are skipped
              if (sectionItem?.meta?.startTime != Int.MIN_VALUE && sectionItem?.meta?.endTime != Int.MIN_VALUE) {
                // The check compares each time with Int.MIN_VALUE, so an item whose meta is null
                // passes it and adds 0 twice here. An item with times 5 and 12 adds 5, then 12, to
                // selectedIndices.
                owner.selectedIndices.add(sectionItem?.meta?.startTime ?: 0)
                owner.selectedIndices.add(sectionItem?.meta?.endTime ?: 0)
                // The type string picks the handling. ORDER_ITEM_ACTION_ACTIVE posts a sticky CTA
                // built from the item and adds no row. Unknown types and null items add nothing.
                when (sectionItem?.type) {
                  "ORDER_ITEM_ACTION_ACTIVE" -> {
                    (sectionItem as? StickyCtaData)?.let { stickyCtaData ->
                      owner.stickyCta.postValue(
                              ZStickyCtaData(
                                title = ZTextData.Companion.create(36, stickyCtaData.title, color = R.color.sushi_white),
                                subtitle = ZTextData.Companion.create(22, stickyCtaData.subtitle, color = R.color.sushi_white),
                                button = stickyCtaData.data?.button,
                              )
                              )
                    }
                  }

                  "SIMILAR_RES_LIST" -> {
                    val data = (sectionItem as? MediaSectionRestaurantModel)?.data
                    // Only the layout image_text_snippet_type_10 is unpacked, and its snippet data
                    // is cast unchecked to a list of ImageTextSnippetDataType10. Any other layout
                    // under SIMILAR_RES_LIST adds no rows.
                    if (data?.layoutData?.snippetType == "image_text_snippet_type_10") {
                      (data?.snippetData as? SnippetItemListResponse<ImageTextSnippetDataType10>)?.itemList?.forEach { item ->

                        if (item.title?.color == null) item.title?.color = ColorData("white", null)
                        // Colors are filled only where missing, so a color already set is kept.
                        // The title defaults to white and both subtitles to grey 700.
                        if (item.subtitle?.color == null) {
                          item.subtitle?.color = ColorData("grey", "700")
                        }
                        if (item.subtitle2?.color == null) {
                          item.subtitle2?.color = ColorData("grey", "700")
                        }
                        // Every item gets a new CuratorImageTextSpacing, replacing any spacing it
                        // carried. The item is changed in place before it is added.
                        item.spacingConfiguration = CuratorImageTextSpacing()

                        renderList.add(item)
                      }
                    }
                  }
                  "TITLE_DESCRIPTION_BUTTON" -> {
                    (sectionItem as? MediaSectionTitleDescriptionButtonModel)?.title?.let { titleData ->
                      renderList.add(
                        ZTextViewItemRendererData(
                                ZTextViewItemData(
                                    textData = TextData(titleData.text, titleData.color, titleData.font ?: TextSizeData("medium", "500")),
                                    textColor = R.color.sushi_white,
                                    containerData = LayoutConfigData(
                                        marginTop = R.dimen.sushi_spacing_extra,
                                        marginEnd = R.dimen.sushi_spacing_page_side,
                                        marginStart = R.dimen.sushi_spacing_page_side
                                    )
                                ),
                                null
                            )
                      )
                    }
                    (sectionItem as? MediaSectionTitleDescriptionButtonModel)?.description?.let { descriptionRichTextData ->
                        val descriptionText = descriptionRichTextData.text ?: ""
                        // The text is rendered from the parsed markdown instead
                        descriptionRichTextData.text = null
                        // The description text was copied out and then set to null on the source
                        // model before this row is built, so the row shows the parsed markdown as
                        // its spannable text. Mapping the same model again finds null text and
                        // parses an empty string.
                        renderList.add(
                            ZTextViewItemRendererData(
                        ZTextViewItemData( ZTextData.Companion.create(13, descriptionRichTextData,
                            spannableText = MarkdownParser.parse(descriptionText, false),
                            color = R.color.sushi_white),containerData = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_base,
                        marginEnd = R.dimen.sushi_spacing_page_side,
                        marginStart = R.dimen.sushi_spacing_page_side
                    )
                ), null)
            )
        }

                    (sectionItem as? MediaSectionTitleDescriptionButtonModel)?.button?.let { buttonData ->
                      renderList.add(
                        ZButtonItemRendererData(
                                ZButtonItemData(
                                    widthType = -2,
                                    heightType = -2,
                                    text = TextData(text = buttonData.text, color = buttonData.color, font = buttonData.font),
                                    staticColor = ResourceHelper.getColor(R.color.sushi_color_red),
                                    clickAction = buttonData.clickAction,
                                    layoutConfigData = LayoutConfigData(
                                        marginTop = R.dimen.sushi_spacing_macro,
                                        marginEnd = R.dimen.sushi_spacing_page_side,
                                        marginStart = R.dimen.sushi_spacing_page_side
                                    ),
                                    suffixIcon = buttonData.suffixIcon
                                )
                            )
                      )
                    }

                  }
                  else -> {
                      // do nothing
                  }
                }
              }
            }
          }
          // The list holds only rows from SIMILAR_RES_LIST and TITLE_DESCRIPTION_BUTTON items. The
          // latter adds up to three rows, in the order title, description, button, each only when
          // that part is present; a title without a font gets medium 500.
          renderList
        }
      } else {
        ArrayList<UniversalRvData?>()
      }
    }
    5 -> {
      val owner = owner as MenuPackagesViewModel
      // Customisation data is updated before it is added, and separators are added after both, all
      // acting on owner.items.
      owner.updateCustomisationData(input as ZMenuItem)
      owner.addCustomisationData(input as ZMenuItem)
      owner.addSeparators()
      // The footer is appended only when the list already has at least one entry, so an empty list
      // stays empty. When added, the footer always goes last.
      if (owner.items.size >= 1) {
        owner.items.add(
                FooterData(
                    backgroundColor = ColorData("indigo", "050"),
                    paddingBottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                )
            )
      }
      // The kind returns owner.items as the calls above left it.
      owner.items
    }
    6 -> {
      val owner = owner as CrystalFragmentV2VMImpl
      // The resource, of any payload type, goes to mapResource, and that result is returned.
      owner.mapResource(input as Resource<*>)
    }
    // Kind 8 likewise returns whatever buildOverlayData gives for the resource.
    8 -> (owner as TriviaLobbyViewModel).buildOverlayData(input as Resource<*>)
    9 -> {
      val owner = owner as EditionPayBillViewModelImpl
      val resource = input as Resource<EditionPayBillResponse>
      // Only SUCCESS writes into owner.state. Any other status returns null and leaves the state
      // as it was.
      if (resource.status == Resource.Status.SUCCESS) {
          val data = resource.data
            // Each field is copied even when its part of the response is null, so a missing part
            // overwrites the earlier value with null. Only subTitle and actionText fall back to
            // string resources.
            owner.state.amountDetails.amountMap = data?.paymentData?.amountMap
            owner.state.subTitle = data?.checkoutButton?.subTitleText ?: ResourceHelper.getString(R.string.total_label)
            owner.state.actionText = data?.checkoutButton?.actionText ?: ResourceHelper.getFormattedString(R.string.payment_proceed_to_pay, "")
            owner.state.currencySymbol = data?.currencyModel?.symbol
            owner.state.serviceType = data?.paymentData?.sdkModel?.serviceType
            owner.state.amountDetails.paymentParams = data?.paymentData?.sdkModel?.paymentParams
            owner.state.amountDetails.paymentCriteria = data?.paymentData?.sdkModel?.paymentCriteria
            owner.state.phoneCountryId = data?.userDetails?.phoneCountryId
            owner.state.amountDetails.onlinePaymentsFlag = data?.paymentData?.sdkModel?.onlinePaymentsFlag
            owner.state.cityId = data?.userDetails?.cityId
            owner.state.email = data?.userDetails?.email
            owner.state.phone = data?.userDetails?.phone
            owner.state.amountDetails.forceActiveCheck = data?.paymentData?.sdkModel?.forceActiveCheck
            // The first radio button marked as default decides the amount shown
            resource.data?.items
                    ?.firstNotNullOfOrNull {
                            (it?.data as? RadioButtonSnippetType2Data)
                                .let { radioData ->
                                    radioData?.radioButtonData?.itemList?.firstNotNullOfOrNull {
                                        // The search takes the first item whose data is
                                        // RadioButtonSnippetType2Data and holds a button with
                                        // isDefaultSelected true. Every entry checked in that list
                                        // is cast to RadioButton2Data, so an entry of another type
                                        // throws ClassCastException. A null isDefaultSelected
                                        // counts as not selected.
                                        val widgetData = it as RadioButton2Data
                                        if (widgetData.isDefaultSelected == true) {
                                            widgetData
                                        } else {
                                            null
                                        }
                                    }
                                }
                    }?.let { selectedRadioButtonData ->
                        with(owner.state) {
                            // The amount is looked up in the response amountMap by the chosen
                            // button's id, with 0.0 as the fallback. amountText prefers the
                            // button's value text; otherwise it joins symbol and amount, so a null
                            // symbol and amount 250.0 give 250.0.
                            owner.state.amount = data?.paymentData?.amountMap?.get(selectedRadioButtonData.id) ?: 0.0f
                            amountText = selectedRadioButtonData.subtitleData?.valueText?.text
                                ?: ((currencySymbol ?: "") + amount)
                        }
                    } ?: kotlin.run {
                // This runs only when no default-selected button exists. The error overlay is
                // shown and amountText is cleared, and the method still goes on to return
                // CheckoutData with a null amount.
                owner.showErrorOverlay(EditionErrorCodes.Companion.getErrorMessage(EditionErrorCodes.KHEER))
                owner.state.amountText = null
            }

            // Title and action text are worked out again from the response, with the same
            // fallbacks used for subTitle and actionText above, instead of being read back from
            // state.
            GenericCartButton.CheckoutData(
                amount = owner.state.amountText,
                title = data?.checkoutButton?.subTitleText ?: ResourceHelper.getString(R.string.total_label),
                actionText = data?.checkoutButton?.actionText
                    ?: ResourceHelper.getFormattedString(R.string.payment_proceed_to_pay, ""),
            )
      } else {
         null
      }
    }
    10 -> {
      val owner = owner as ADCBTouchPointsViewModel
      val resource = input as payments.zomato.network.Resource<TouchPointData>
      // ERROR and LOADING return true, and SUCCESS returns false.
      when(resource.status) {
        payments.zomato.network.Resource.Status.ERROR -> {
          PaymentTrackingHelper2.trackEventWithOptionals("SDKADCBErrorInTouchPointsAPI")
          // On error, a recache card sets mutableCloseEvent to a new Event; any other card sets
          // the progress amount to 0.
          if (owner.card.isRecache) {
            owner.mutableCloseEvent.setValue(Event(Unit))
          } else {
            owner.mutableProgressAmount.setValue(0.0f)
          }
          true
        }
        payments.zomato.network.Resource.Status.LOADING -> true
        payments.zomato.network.Resource.Status.SUCCESS -> {
          // SUCCESS requires a payload: null data throws at the !! assertion before any field is
          // set.
          val touchPointData = resource.data!!
          owner.touchPointPageData = touchPointData
          // Each text field is pushed only when present, so a missing one leaves its holder with
          // the value it had before.
          touchPointData.title?.let { owner.mutableHeader.setValue(it) }
          touchPointData.subtitle?.let { owner.mutableSubtitle.setValue(it) }
          touchPointData.displayBalance?.let { owner.mutableFooter.setValue(it) }
          touchPointData.touchPointsSectionMessage?.let { owner.mutableCreditsLabel.setValue(it) }
          touchPointData.cardSectionMessage?.let { owner.mutableErrorMessage.setValue(it) }
          touchPointData.minLimitMessage?.let { owner.mutableCtaText.setValue(it) }
          touchPointData.termsMessage?.let { owner.mutableHint.setValue(it) }
          // With a null balance, neither progress nor savedProgress is set.
          touchPointData.balance?.let { balance ->
                    with(owner) {
                      // Balance, amount and credits each pass through n0 before the arithmetic.
                      // Progress is the smaller of the balance and amount minus credits, converted
                      // to Int and then divided by 5 in integer division. Values of 300 and 200
                      // set 200 / 5 = 40, and a result of 7 gives 1.
                      val balanceValue = com.google.android.play.core.appupdate.d.n0(balance)
                      val payableAmount = com.google.android.play.core.appupdate.d.n0(paymentRequest.amount) -
                        com.google.android.play.core.appupdate.d.n0(paymentRequest.credits)
                      mutableProgress.value =
                        (if (payableAmount >= balanceValue) balanceValue else payableAmount).toInt() / 5
                      // savedProgress takes initialChargeToTouchPoints as an integer. It falls
                      // back to 0 when that value is null or not a whole number, as with 12.5.
                      savedProgress.value = touchPointData.initialChargeToTouchPoints
                        ?.toIntOrNull()
                        ?: 0
                    }
                  }
          false
        }
      }
    }
    else -> null
  }
}
