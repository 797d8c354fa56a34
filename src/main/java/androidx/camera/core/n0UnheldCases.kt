// The else branch of n0.apply (n0.kt): nothing in the source builds n0 for apply (the project builds only
// n0(0), used as a Supplier), and the branch reads EditionCardUpgradeResponse.topSection, which the source
// does not hold; so it stays outside the build. n0 does not call this function; the branch's lines stand here
// as they stood in apply's when, whose else now throws.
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

internal fun n0.unheldApply(x: Any?): Any? = when (type) {
        else -> {
            // Every type above 0x14 lands here. Data that is not an EditionCardUpgradeResponse
            // gives null instead of throwing.
            val res = x as Resource<*>
            if (res.status == Resource.Status.SUCCESS) {
                (res.data as? EditionCardUpgradeResponse)?.topSection
            } else {
                null
            }
        }
    }
