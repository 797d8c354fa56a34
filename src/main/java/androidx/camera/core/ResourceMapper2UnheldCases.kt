// Cases of ResourceMapper2 that nothing in the source constructs: the project builds it only for 1, 11, 13, 14
// and 15 (the else branch). These cases need classes and members the source does not hold
// (EditionOnboardingViewModel.mapOverlayData, TriviaTrackingUtils' trackResultConfig/trackImpression,
// EditionTransactionsViewModel), so they
// stay outside the build. ResourceMapper2 does not call this function; the cases' lines stand here as they
// stood in its when.
package androidx.camera.core

import com.zomato.library.editiontsp.misc.helpers.ProgressCircleSnippetType1Data
import android.graphics.Typeface
import android.os.BaseBundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.arch.core.util.Function
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.curators.RefundTextRendererFactory
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipBannerSection
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipPageHeaderSection
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRefundInfoSection
import com.application.zomato.red.screens.cancelmembership.data.RedMembershipImproveExperienceSection
import com.application.zomato.red.screens.cancelmembership.data.RedMembershipSavingsSection
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipResponse
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetBody
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetData
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetHead
import com.application.zomato.red.screens.cancelmembership.snippets.MemberRefundHeaderData
import com.application.zomato.red.screens.refundMembership.domain.RefundMembershipViewModel
import com.application.zomato.tabbed.fragment.TabsFragment
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.library.zomato.ordering.searchv14.data.SearchSnippetHeaderData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.edition.form.basic.viewmodels.EditionFormBasicViewModel
import com.zomato.edition.onboarding.viewmodels.EditionOnboardingViewModel
import com.zomato.edition.poller.EditionPollerResponse
import com.zomato.gamification.trivia.TriviaTrackingUtils
import com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel
import com.zomato.gamification.trivia.lobby.TriviaLobbyViewModel
import com.zomato.library.editiontsp.dashboard.EditionDashboardSnippetMapper
import com.zomato.library.editiontsp.dashboard.EditionDashboardViewModel
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardResponse
import com.zomato.library.editiontsp.misc.helpers.EditionFormDeserializer
import com.zomato.library.editiontsp.misc.helpers.EditionFormViewDataBuilder
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import com.zomato.library.editiontsp.misc.models.EditionDashboardErrorModel
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import com.zomato.library.editiontsp.misc.models.EditionGenericBottomSectionModel
import com.zomato.library.editiontsp.misc.models.EditionSpaceData
import com.zomato.library.editiontsp.misc.models.EditionTitleBGModel
import com.zomato.library.editiontsp.misc.models.EditionZAPIDataInputTypeData
import com.zomato.library.editiontsp.reward.EditionRewardViewModel
import com.zomato.library.editiontsp.reward.EditionRewardsResponse
import com.zomato.library.editiontsp.transactions.EditionTransactionsViewModel
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.android.snippets.LocationSnippetData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox2Data
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.library.editiontsp.misc.helpers.EditionSpacingConfiguration
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import payments.zomato.paymentkit.verification.viewmodel.PaymentVerificationViewModel
import payments.zomato.upibind.generic.qrscreen.data.BottomSheetCollapsed
import payments.zomato.upibind.generic.qrscreen.data.BottomSheetExpanded
import payments.zomato.upibind.generic.qrscreen.data.QrScanPageNetworkData
import payments.zomato.upibind.generic.qrscreen.data.ZQrScanPageData

/**
 * Maps one emitted input to a result chosen by the ResourceMapper2's caseId, using its target as
 * the object the mapping acts on. The function returns whatever the matching branch yields, and
 * null for any other id.
 */
internal fun ResourceMapper2.unheldApply(input: Any?): Any? {
        // The when is the function's result. Only 7, 9 and 12 produce a mapped value, and every
        // other caseId gives null without touching target or input.
        return when (caseId) {
            // The target must be an EditionOnboardingViewModel and the input a Resource, or the
            // casts throw ClassCastException. The value mapOverlayData returns is passed back
            // unchanged.
            7 -> EditionOnboardingViewModel.mapOverlayData(target as EditionOnboardingViewModel, input as Resource<*>)
            9 -> {
                // Case 9 needs a TriviaLobbyViewModel as target, and a cast failure here surfaces
                // as ClassCastException to the caller.
                val viewModel = target as TriviaLobbyViewModel
                // The cast to a Resource with a nullable TriviaLobbyResponseModel payload is
                // unchecked for the type argument. A Resource with some other payload type fails
                // only later, at the first use of data.
                val it = input as Resource<TriviaLobbyResponseModel?>
                // Both tracking calls run for every emission, including LOADING and ERROR, and
                // before the items are curated.
                TriviaTrackingUtils.trackResultConfig(it.data?.preResultConfig,
                        viewModel.lobbyId)
                // When data is non-null, it must be a BaseTrackingData, or this cast throws.
                TriviaTrackingUtils.trackImpression(it.data as BaseTrackingData?)
                // The safe calls pass null to curate when data, preResultConfig or result is
                // missing. Its return value, whatever it is for null, becomes this branch's
                // result.
                val items = viewModel.curator.curate(it.data?.preResultConfig?.result)
                // This runs on every emission, so one without data resets resultConfig to null
                // rather than keeping the earlier value.
                viewModel.resultConfig = it.data?.postResultConfig
                // pollingData follows the same rule: an emission with no data clears it to null.
                viewModel.pollingData = it.data?.pollingData
                it.data?.overlayAnimationData
                // animationData is likewise replaced on each emission, with null when data is
                // absent. The fields are written after curate has already run.
                viewModel.animationData = it.data?.countDownAnimation
                // The curated items become this branch's result. The view-model fields set above
                // are side effects that the caller does not receive.
                items
            }
            // The target must be an EditionTransactionsViewModel and the input a Resource.
            // mapTransactionsResource's result is returned as it stands.
            12 -> EditionTransactionsViewModel.mapTransactionsResource(target as EditionTransactionsViewModel, input as Resource<*>)
            else -> null
        }
}
