/*
 * Maps a type code chosen at construction to one of several small callbacks, and holds no other
 * state. As a Supplier, get builds a new view model with new repositories on every call. As a
 * Function, apply casts its untyped input to the type its branch expects and derives one value
 * from it. Most branches unwrap a Resource, several only when its status is SUCCESS, while others
 * build text, color or cart dialog data. Codes above 0x14 throw UnsupportedOperationException.
 */
package androidx.camera.core

import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.SideMenuData
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.daldelia.quickdelivery.ui.screens.productListing.repo.PlaceholderWidgetRepository
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.AgeConsentViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.edition.address.models.EditionAddressPostResponse
import com.zomato.edition.faq.models.EditionFaqResponse
import com.zomato.edition.form.basic.models.EditionFormPostResponseModel
import com.zomato.gamification.trivia.models.TriviaLobbyResponse
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import com.zomato.library.editiontsp.misc.models.EditionPhoneVerificationModel
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.library.editiontsp.paybill.EditionPayBillResponse
import com.zomato.library.editiontsp.redeem.EditionRedeemPostResponse
import com.zomato.library.editiontsp.transactions.EditionTransactionResponse
import com.zomato.library.editiontsp.upgrade.EditionCardUpgradeResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

/**
 * Groups several small callbacks; [type] selects which one runs.
 */
class n0(
    @JvmField val type: Int
) : androidx.arch.core.util.Function<Any?, Any?>,
    androidx.core.util.Supplier<Any?> {

    /**
     * Only type 0 is tested, so every other code, including those used for apply, yields a
     * ProductListingViewModel.
     */
    override fun get(): Any? = when (type) {
        0 -> {
            // The interaction provider is tagged with the age-consent bottom sheet source, and
            // false is passed as the third argument.
            AgeConsentViewModel(
                PlaceholderWidgetRepository(),
                CalvizoSnippetInteractionProvider(CalvizoInteractionSources.AGE_CONSENT_BOTTOM_SHEET),
                false
            )
        }
        else -> {
            ProductListingViewModel(
                ProductListingRepository()
            )
        }
    }

    /**
     * The casts check only the outer class, not generic arguments, so input of the wrong class
     * throws ClassCastException. A Resource carrying the wrong payload fails later, where its data
     * is used. Code 0 ignores its input and returns null.
     */
    override fun apply(x: Any?): Any? = when (type) {
        0x00 -> null
        // Yields null when the resource has no data, whatever its status.
        0x01 -> (x as Resource<HomeData>).data?.showPriorityTab
        0x02 -> (x as Resource<SideMenuData>).data
        // The empty string is returned when the items list is empty or
        // when a link in the chain is null.
        0x03 -> (x as SideMenuData).footerData?.items?.firstOrNull()?.title?.text ?: ""
        // The color of the first footer item's icon is resolved against the application context. A
        // missing footer, empty item list or missing icon passes a null color on to
        // resolveColorData.
        0x04 -> resolveColorData(
            ZomatoApp.getInstance().applicationContext,
            (x as SideMenuData).footerData?.items?.let { getItemAt(0, it) }?.iconData?.color
        )

        0x05 -> (x as SideMenuData).headerData?.title
        0x06 -> {
            val res: Resource<FullScreenVideoPageData> = x as Resource<FullScreenVideoPageData>
            // A loading or error status yields null even if the resource still holds data.
            if (res.status == Resource.Status.SUCCESS) {
                res.data
            } else {
                null
            }
        }

        0x07 -> {
            // The content is read without marking it handled and rewrapped in a new Event that carries the
            // cart dialog.
            val title = (x as Event<String>).content
            // The message and negative button text are empty, the positive button shows the
            // localized OK string, and the next action is CLOSE_CART.
            Event(
                CartDialogData(
                    title = title,
                    message = "",
                    positiveButtonText = ResourceHelper.getString(R.string.ok),
                    negativeButtonText = "",
                    nextActionData = NextActionType.CLOSE_CART
                )
            )
        }
        // The cast is to a nullable type, so a null input gives null title data rather than an
        // exception.
        0x08 -> ZTextData.Companion.create(
            type = 17,
            data = (x as FullScreenVideoPlayer1Data?)?.parentData?.title,
            textColorRes = R.color.sushi_white,
            maxLines = 8
        )

        0x09 -> {
            val playListPageViewState = x as Resource<PlaylistData>
            when (playListPageViewState.status) {
                // Only a successful playlist has its results curated into snippets; any other
                // status yields null.
                Resource.Status.SUCCESS -> SearchResultCurator.curateSnippets(
                    playListPageViewState.data?.results
                )
                else -> null
            }
        }
        0x0a -> {
            val playListPageViewState = x as Resource<TvShowDetailPageData>
            when (playListPageViewState.status) {
                Resource.Status.SUCCESS -> {
                    ZTextData.Companion.create(
                        type = 28,
                        data = playListPageViewState.data?.bottomSheetData?.header?.title,
                        textColorAttr = android.R.attr.textColorPrimary
                    )
                }
                else -> ZTextData.Companion.create(type = 37)
            }
        }
        // Passes the input through unchanged; null is allowed, and any other class throws.
        0x0b -> x as ActionItemData?
        0x0c -> {
            val res: Resource<EditionAddressPostResponse> = x as Resource<EditionAddressPostResponse>
            // The status is not checked, so a next action present in a failed response is still
            // returned.
            res.data?.nextAction
        }
        0x0d -> {
            val faqResponse: Resource<EditionFaqResponse> = x as Resource<EditionFaqResponse>
            when (faqResponse.status) {
                // The background color is read only on success.
                Resource.Status.SUCCESS -> faqResponse.data?.bgColor
                else -> null
            }
        }
        0x0e -> {
            val res = x as Resource<EditionFormGetResponseModel>
            when (res.status) {
                Resource.Status.SUCCESS -> EditionPhoneVerificationModel.Companion.toPhoneVerificationModel(
                    res.data?.phoneVerificationModel
                )
                else -> null
            }
        }
        // Unlike 0x0e, the data is returned whatever the status.
        0x0f -> {
            val res = x as Resource<EditionFormGetResponseModel>
            res.data
        }
        0x10 -> {
            val res = x as Resource<EditionFormPostResponseModel>
            // Like 0x0c, the status is not checked.
            res.data?.nextActionItem
        }
        0x11 -> {
            val res = x as Resource<TriviaLobbyResponse>
            when (res.status) {
                Resource.Status.SUCCESS -> res.data?.bottomSectionData
                else -> null
            }
        }
        0x12 -> {
            val res = x as Resource<EditionPayBillResponse>
            when {
                // Success alone is not enough: SUCCESS with a null toolbar model also yields null,
                // so the converter is never given null here.
                res.status == Resource.Status.SUCCESS && res.data?.toolbarModel != null -> {
                    ZEditionToolbarModel.fromEditionToolbarModel(
                        res.data?.toolbarModel
                    )
                }
                else -> null
            }
        }
        0x13 -> {
            val res = x as Resource<EditionRedeemPostResponse>
            when (res.status) {
                // Yields a Boolean. For example, SUCCESS with "pending" gives true, SUCCESS with
                // "failed" gives false, and any non-success status gives false even if the data
                // says "success". The comparison is case-sensitive.
                Resource.Status.SUCCESS -> {
                    (res.data)?.transactionStatus == "success" ||
                        res.data?.transactionStatus == "pending"
                }
                else -> false
            }
        }
        0x14 -> {
            val res = x as Resource<EditionTransactionResponse>
            if (res.status == Resource.Status.SUCCESS) {
                // Yields the page title only on success, else null.
                res.data?.pageTitle
            } else {
                null
            }
        }
        // The last branch (edition card upgrade top section) stands in n0UnheldCases.kt; nothing builds n0 for apply.
        else -> throw UnsupportedOperationException("n0.apply type $type")
    }
}
