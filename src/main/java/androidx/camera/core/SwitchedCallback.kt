/*
 * Bundles many unrelated one-step conversions and two factory calls behind the androidx Function
 * and Supplier interfaces, with the selector fixed at construction choosing which body runs. Most
 * apply branches unwrap a network Resource: they check its status, read one field of its data, and
 * give null when the status is not SUCCESS or a link in the chain is null. Other branches read
 * side menu data, reduce a flag or load state to a Boolean, or turn a Resource status into a
 * screen state object. get builds a view model instead. Both methods switch on the same selector,
 * so its meaning differs between them: selector 5 reads a footer icon code in apply but builds the
 * listing view model in get.
 */
package androidx.camera.core

import android.content.Context
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductBuyMoreRepository
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductBuyMoreViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineSignUpState
import payments.zomato.paymentkit.tokenisation.AlertBoxDataResponse
import payments.zomato.paymentkit.tokenisation.TokenisationViewModel

/**
 * Holds several small callbacks in one class; [selector] picks the one that runs.
 */
class SwitchedCallback(@JvmField val selector: Int) :
    androidx.arch.core.util.Function<Any?, Any?>,
    androidx.core.util.Supplier<Any?> {

    /**
     * Results come back as Any?, so each caller must know which type its selector yields. Because
     * of erasure, every generic cast below checks only the outer class, so a Resource with the
     * wrong payload type passes the cast.
     */
    override fun apply(input: Any?): Any? = when(selector) {
        0 -> {
            val enabled: Boolean? = input as Boolean?
            null
        }
        1 -> {
            // Needs a non-null Resource, because casting null to this non-null type throws. Only
            // SUCCESS yields the bottom button; any other status gives null even when data is
            // present.
            val resource: Resource<com.application.zomato.genericHeaderFragmentComponents.data.HomeListGenericResponse> =
                input as Resource<com.application.zomato.genericHeaderFragmentComponents.data.HomeListGenericResponse>
            if (resource.status == com.zomato.commons.network.Resource.Status.SUCCESS) {
                val response: com.application.zomato.genericHeaderFragmentComponents.data.HomeListGenericResponse? = resource.data
                response?.bottomButton
            } else {
                null
            }
        }
        2 -> {
            // Unlike branch 1, this cast accepts a null input, and the safe calls then turn it
            // into null.
            val resource: Resource<com.library.zomato.ordering.data.MasterApiResponseData?>? =
                input as Resource<com.library.zomato.ordering.data.MasterApiResponseData?>?
            if (resource?.status == com.zomato.commons.network.Resource.Status.SUCCESS) {
                val response: com.library.zomato.ordering.data.MasterApiResponseData? = resource?.data
                response?.navigationHeader
            } else {
                null
            }
        }
        3 -> {
            val resource: Resource<com.application.zomato.tabbed.data.HomeData> =
                input as Resource<com.application.zomato.tabbed.data.HomeData>
            // No status check here, so the tab floating view data is read whatever the status.
            val homeData: com.application.zomato.tabbed.data.HomeData? = resource.data
            homeData?.tabFloatingViewData
        }
        4 -> {
            val sideMenuData: com.application.zomato.tabbed.data.SideMenuData =
                input as com.application.zomato.tabbed.data.SideMenuData
            // Branches 4 to 7 take side menu data directly rather than a Resource, and each reads
            // one part of its header or footer.
            val navigationHeaderData: com.library.zomato.ordering.home.quickLinks.data.NavigationHeaderData? = sideMenuData.navigationHeaderData
            navigationHeaderData?.rightButtons
        }
        5 -> {
            val sideMenuData: com.application.zomato.tabbed.data.SideMenuData =
                input as com.application.zomato.tabbed.data.SideMenuData
            val footerData: com.application.zomato.tabbed.data.FooterData2? = sideMenuData.footerData
            // An empty footer items list, a null footer or a null list yields null.
            val firstItem: com.application.zomato.tabbed.data.SideBarItem? = footerData?.items?.firstOrNull()
            firstItem?.iconData?.code
        }
        6 -> {
            val sideMenuData: com.application.zomato.tabbed.data.SideMenuData =
                input as com.application.zomato.tabbed.data.SideMenuData
            // Colour resolution needs a Context, and the input carries none, so the application
            // context is taken from the app singleton.
            val applicationContext: Context = com.application.zomato.app.ZomatoApp.getInstance().applicationContext
            val footerData: com.application.zomato.tabbed.data.FooterData2? = sideMenuData.footerData
            val items = footerData?.items
            // Index 1 picks the second footer item. A null footer or items list passes a null
            // colour to resolveColorData.
            val color: com.zomato.ui.atomiclib.data.ColorData? =
                if (items != null) getItemAt(1, items)?.iconData?.color else null
            resolveColorData(applicationContext, color)
        }
        7 -> {
            val sideMenuData: com.application.zomato.tabbed.data.SideMenuData =
                input as com.application.zomato.tabbed.data.SideMenuData
            val headerData: com.application.zomato.tabbed.data.HeaderData? = sideMenuData.headerData
            // Always yields a Boolean. A null header, button or alignment gives false, since null
            // never equals CENTER.
            headerData?.bottomButton?.buttonAlignment == com.zomato.ui.atomiclib.data.button.ButtonAlignment.CENTER
        }
        8 -> {
            val value: Int? = input as Int?
            value
        }
        9 -> {
            // A null list gives null. Otherwise the searches are sorted with
            // RecentSearchesTimestampComparator, and only then are entries with a null display
            // name dropped, so the remaining names keep the sorted order.
            val recentSearches: List<com.daldelia.quickdelivery.ui.screens.searchListing.models.RecentSearches>? =
                input as List<com.daldelia.quickdelivery.ui.screens.searchListing.models.RecentSearches>?
            recentSearches?.sortedWith(com.daldelia.quickdelivery.ui.screens.searchListing.utils.RecentSearchesTimestampComparator())
                ?.mapNotNull { it.displayName }
        }
        10 -> {
            // Turns a nullable flag into a strict Boolean: null and false both give false.
            val value: Boolean? = input as Boolean?
            value == true
        }
        11 -> {
            // True only for LOADING; a null state gives false.
            val loadState: LoadState? = input as LoadState?
            loadState == LoadState.LOADING
        }
        12 -> {
            // The input is cast to the full-screen player data but held as the video controls
            // type, and shareData is read through that type. A null input gives null.
            val videoData: com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data? =
                input as FullScreenVideoPlayer1Data?
            videoData?.shareData
        }
        13 -> {
            val resource: Resource<com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData> =
                input as Resource<com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData>
            // Both outcomes return text data. SUCCESS gives grey text built from the bottom sheet
            // header's second subtitle, with null data if any link in that chain is missing. Any
            // other status gives text of a different type with only the type given.
            if (resource.status == com.zomato.commons.network.Resource.Status.SUCCESS) {
                val pageData: com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData? = resource.data
                ZTextData.Companion.create(
                    type = 23,
                    data = pageData?.bottomSheetData?.header?.subtitle2,
                    colorRes = R.color.sushi_grey_500
                )
            } else {
                ZTextData.Companion.create(type = 22)
            }
        }
        14 -> {
            val resource: Resource<com.zomato.edition.form.additional.models.EditionFormAdditionalPostResponse> =
                input as Resource<com.zomato.edition.form.additional.models.EditionFormAdditionalPostResponse>
            if (resource.status == com.zomato.commons.network.Resource.Status.SUCCESS) {
                val response: com.zomato.edition.form.additional.models.EditionFormAdditionalPostResponse? = resource.data
                response?.nextAction
            } else {
                null
            }
        }
        15 -> {
            val resource: Resource<com.zomato.edition.form.basic.models.EditionFormBasicPollerModel> =
                input as Resource<com.zomato.edition.form.basic.models.EditionFormBasicPollerModel>
            // Like branch 3, this reads the next action item whatever the status.
            val pollerModel: com.zomato.edition.form.basic.models.EditionFormBasicPollerModel? = resource.data
            pollerModel?.nextActionItem
        }
        16 -> {
            val resource: Resource<com.zomato.edition.onboarding.models.EditionOnboardingResponse> =
                input as Resource<com.zomato.edition.onboarding.models.EditionOnboardingResponse>
            if (resource.status == com.zomato.commons.network.Resource.Status.SUCCESS) {
                val response: com.zomato.edition.onboarding.models.EditionOnboardingResponse? = resource.data
                response?.floatingButton
            } else {
                null
            }
        }
        17 -> {
            // Accepts a null input and a Resource of any payload. The safe cast gives null when
            // the data is not an EditionGenericListResponse, instead of throwing.
            val resource: Resource<*>? = input as Resource<*>?
            (resource?.data as? EditionGenericListResponse)?.locationModel
        }
        18 -> {
            val resource: Resource<com.zomato.gamification.trivia.models.TriviaLivePeopleData> =
                input as Resource<com.zomato.gamification.trivia.models.TriviaLivePeopleData>
            // Returns the whole payload on SUCCESS rather than one of its fields.
            if (resource.status == com.zomato.commons.network.Resource.Status.SUCCESS) {
                val livePeopleData: com.zomato.gamification.trivia.models.TriviaLivePeopleData? = resource.data
                livePeopleData
            } else {
                null
            }
        }
        19 -> {
            val resource: Resource<com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel> =
                input as Resource<com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel>
            if (resource.status == com.zomato.commons.network.Resource.Status.SUCCESS) {
                val response: com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel? = resource.data
                response?.bottomSectionData
            } else {
                null
            }
        }
        20 -> {
            // Reduces a status to a loading flag; it needs a non-null Resource.
            val resource: Resource<*> = input as Resource<*>
            when (resource.status) {
                com.zomato.commons.network.Resource.Status.LOADING -> true
                else -> false
            }
        }
        21 -> {
            val resource: Resource<com.zomato.library.editiontsp.dashboard.models.EditionDashboardResponse> =
                input as Resource<com.zomato.library.editiontsp.dashboard.models.EditionDashboardResponse>
            if (resource.status == com.zomato.commons.network.Resource.Status.SUCCESS) {
                val response: com.zomato.library.editiontsp.dashboard.models.EditionDashboardResponse? = resource.data
                response?.pageTitle
            } else {
                null
            }
        }
        22 -> {
            val resource: Resource<com.zomato.library.editiontsp.misc.models.EditionFailureResponse> =
                input as Resource<com.zomato.library.editiontsp.misc.models.EditionFailureResponse>
            if (resource.status == com.zomato.commons.network.Resource.Status.SUCCESS) {
                val response: com.zomato.library.editiontsp.misc.models.EditionFailureResponse? = resource.data
                response
            } else {
                null
            }
        }
        23 -> {
            val resource: Resource<com.zomato.library.editiontsp.redeem.EditionRedeemResponse> =
                input as Resource<com.zomato.library.editiontsp.redeem.EditionRedeemResponse>
            if (resource.status == com.zomato.commons.network.Resource.Status.SUCCESS) {
                // Only on SUCCESS are the response items mapped, and a new mapper is built on each
                // call.
                EditionSnippetMapper2.mapSnippets(EditionSnippetMapper2(), resource.data?.items)
            } else {
                null
            }
        }
        24 -> {
            val resource: Resource<com.zomato.library.editiontsp.redeem.EditionRedeemResponse> = input as Resource<com.zomato.library.editiontsp.redeem.EditionRedeemResponse>
            // Never gives null: overlay data is always built, with the flag true only while the
            // status is LOADING.
            when (resource.status) {
                com.zomato.commons.network.Resource.Status.LOADING -> EditionTSPHelper.Companion.createLoadingOverlayData(
                    true
                )
                else -> EditionTSPHelper.Companion.createLoadingOverlayData(false)
            }
        }
        25 -> {
            val resource: Resource<com.zomato.library.editiontsp.reward.EditionRewardsResponse?> =
                input as Resource<com.zomato.library.editiontsp.reward.EditionRewardsResponse?>
            if (resource.status == com.zomato.commons.network.Resource.Status.SUCCESS) {
                val response: com.zomato.library.editiontsp.reward.EditionRewardsResponse? = resource.data
                response?.toolbarButton
            } else {
                null
            }
        }
        26 -> {
            // This branch and the else branch use the payments Resource. Each of its three
            // statuses is matched, so these when expressions need no else.
            val resource: payments.zomato.network.Resource<CreditLineSignUpData> =
                input as payments.zomato.network.Resource<CreditLineSignUpData>
            when (resource.status) {
                payments.zomato.network.Resource.Status.SUCCESS -> CreditLineSignUpState.Success(
                    resource.data!!
                )
                // An error returns the sign-up flow to its initial state rather than to a separate
                // error state.
                payments.zomato.network.Resource.Status.ERROR -> CreditLineSignUpState.Initial
                payments.zomato.network.Resource.Status.LOADING -> CreditLineSignUpState.Loading
            }
        }
        else -> {
            // Any selector not matched above, negative or over 26, lands here, and its input is
            // treated as an alert box Resource.
            val resource: payments.zomato.network.Resource<AlertBoxDataResponse> =
                input as payments.zomato.network.Resource<AlertBoxDataResponse>
            when (resource.status) {
                payments.zomato.network.Resource.Status.SUCCESS -> {
                    val alertBoxData: AlertBoxDataResponse? = resource.data
                    // A SUCCESS with no data is reported as an error carrying the Resource
                    // message, the same way as an ERROR status.
                    if (alertBoxData != null) TokenisationViewModel.AlertBoxState.AlertBoxSuccess(
                        alertBoxData
                    ) else TokenisationViewModel.AlertBoxState.AlertBoxError(
                        resource.message
                    )
                }
                payments.zomato.network.Resource.Status.ERROR -> TokenisationViewModel.AlertBoxState.AlertBoxError(resource.message)
                payments.zomato.network.Resource.Status.LOADING -> TokenisationViewModel.AlertBoxState.AlertBoxLoading
            }
        }
    }

    /**
     * Selector 0 builds the buy-more view model with a bottom sheet interaction source and false
     * as its last argument; every other selector builds the listing view model. Each call creates
     * new instances, so repeated calls never share a view model.
     */
    override fun get(): Any? = when(selector) {
        0 -> ProductBuyMoreViewModel(
            ProductBuyMoreRepository(),
            CalvizoSnippetInteractionProvider(CalvizoInteractionSources.PRODUCT_BUY_MORE_BOTTOM_SHEET),
            false
        )
        else -> ProductListingViewModel(ProductListingRepository())
    }
}
