// Parts of ResourceMapper that nothing in the source builds: ExoPlayer's analytics ListenerSet event (R8 merged it
// into this class: it implemented com.google.android.exoplayer2.util.k.a<Any?> and called the R8-named
// analytics.q.j()/k(); its three-argument constructor took R8-named analytics.q.a and source.v), and the
// TV_BANNER_DATA mode (it needs EditionPayBillResponse.bannerData, which the source does not hold). The project
// builds ResourceMapper only as ResourceMapper(14), so these stay outside the build. ResourceMapper does not call
// these functions; the lines stand here as they stood in the class.
package com.application.zomato.newRestaurant.viewmodel

import androidx.arch.core.util.Function
import com.application.zomato.R
import com.application.zomato.tabbed.data.FooterData2
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.SideBarItem
import com.application.zomato.tabbed.data.SideMenuData
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.feedback.data.FeedbackResponse
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailHeaderData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.edition.address.models.EditionAddressResponse
import com.zomato.edition.address.viewmodels.EditionAddressListSectionSpacing
import com.zomato.edition.faq.models.EditionFaqResponse
import com.zomato.gamification.trivia.models.TriviaLobbyEventTimelineResponse
import com.zomato.gamification.trivia.models.TriviaLobbyResponse
import com.zomato.library.editiontsp.cardtracking.EditionCardTrackingPageResponse
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.TextSnippetData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import com.zomato.library.editiontsp.misc.models.EditionContainerModel
import com.zomato.library.editiontsp.misc.models.EditionDashboardErrorModel
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import com.zomato.library.editiontsp.misc.models.EditionToolbarModel
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.library.editiontsp.paybill.EditionPayBillResponse
import com.zomato.library.editiontsp.redeem.EditionRedeemResponse
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

    /**
     * Mode 0 calls j() and every other mode calls k(); the listener must be a q, or the cast
     * throws ClassCastException.
     */
internal fun ResourceMapper.unheldInvoke(listener: Any?) {
        when (mode) {
            0 -> (listener as com.google.android.exoplayer2.analytics.q).j()
            else -> (listener as com.google.android.exoplayer2.analytics.q).k()
        }
    }

// ResourceMapper(listener, mediaSource, mode): the constructor ExoPlayer's side used.
internal fun unheldResourceMapper(listener: com.google.android.exoplayer2.analytics.q.a?, mediaSource: com.google.android.exoplayer2.source.v?, mode: Int): ResourceMapper {
    return ResourceMapper(mode)
}
/* As it stood:
    constructor(listener: com.google.android.exoplayer2.analytics.q.a?, mediaSource: com.google.android.exoplayer2.source.v?, mode: Int) {
        this.mode = mode
    }
*/

internal fun ResourceMapper.unheldApply(input: Any?): Any? {
        val v: Any?
        when (mode) {
            TV_BANNER_DATA -> {
                val resource = input as Resource<EditionPayBillResponse>
                if (resource.status === Resource.Status.SUCCESS) {
                    val payBillResponse: EditionPayBillResponse? = resource.data
                    val response: EditionPayBillResponse? = payBillResponse
                    val bannerData = if (response != null) response.bannerData else null
                    v = bannerData
                } else {
                    v = null
                }
            }
            else -> v = null
        }
        return v
}
