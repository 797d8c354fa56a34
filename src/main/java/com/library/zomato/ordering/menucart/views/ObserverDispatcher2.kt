package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.order.address.v2.rv.LocationTagViewRenderer
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardCustomisationFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.crystal.view.CrystalSupportPageFragment
import com.zomato.edition.cardsuccess.EditionCardSuccessFragment
import com.zomato.edition.confirmaddress.EditionConfirmAddressActivity
import com.zomato.edition.form.basic.views.EditionBasicFormFragment
import com.zomato.edition.options.EditionKYCOptionsFragment
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData

/**
 * Observer that routes every emission to one screen, chosen by kind; target must be the type the
 * kind's branch casts to. Each kind is registered at exactly one call site.
 */
class ObserverDispatcher2(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            // CartOosRecommendationFragment.overlayLiveData
            1 -> (target as CartOosRecommendationFragment).overlay?.setItem(value as NitroOverlayData?)

            // ChangeCustomizationFragment.dineoutEvent: a blank item id has nothing to customise.
            2 -> (target as ChangeCustomizationFragment).run {
                val data = value as CustomizationHelperData
                if (data.itemId.isNotBlank()) {
                    communicator.onCustomisationsDone(data)
                }
            }

            // MenuSearchFragment.adapterEventLiveData: (index, payload) of a row to refresh.
            5 -> (target as MenuSearchFragment).run {
                val change = value as Pair<Int, Any?>? ?: return
                adapter?.notifyItemChanged(change.first, change.second)
            }

            // MenuTabFragment: favourite updates of the tab view model, by item id.
            6 -> (target as MenuTabFragmentViewModelImpl).onFavoriteToggled(value as String? ?: return)

            // LocationTagViewRenderer: the selected tag index is brought into view.
            8 -> (target as LocationTagViewRenderer).run {
                (value as Int?)?.let { binding?.tagsRecyclerView?.smoothScrollToPosition(it) }
            }

            // FullScreenVideoPlayer2Activity.deeplinkEvent
            13 -> (target as FullScreenVideoPlayer2Activity).run {
                val deeplink = value as String?
                if (!deeplink.isNullOrBlank()) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
                }
            }

            // TvShowDetailActivity.seasonsData: the bottom sheet tabs show only when there are seasons.
            14 -> (target as TvShowDetailActivity).run {
                layoutBottomSheetTabs.visibility = if ((value as List<*>?).isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            // GiftCardBalanceFragment.headerLiveData: the title and the first right button go to the host's header.
            15 -> (target as GiftCardBalanceFragment).run {
                val header = value as com.library.zomato.ordering.zomatoGiftCards.balancePage.data.HeaderData?
                listener?.onTextActionClick(header?.titleData)
                header?.buttonList?.firstOrNull()?.let { listener?.onButtonActionClick(it) }
            }

            // GiftCardCustomisationFragment.rvItemsLiveData
            16 -> (target as GiftCardCustomisationFragment).run {
                (value as List<UniversalRvData>?)?.let { adapter?.replaceItems(it) }
            }

            // GiftCardOrderSummaryFragment.buttonDataLiveData: no button hides the bottom bar.
            17 -> (target as GiftCardOrderSummaryFragment).run {
                val buttonData = value as ButtonData?
                shareBottomButton?.setButtonData(buttonData)
                bottomButtonLayout?.visibility = if (buttonData == null) View.GONE else View.VISIBLE
            }

            // CrystalSupportPageFragment.nudgeLiveData: nudge rows are added at the top of the page.
            22 -> (target as CrystalSupportPageFragment).run {
                (value as List<UniversalRvData>?)?.takeIf { it.isNotEmpty() }?.let { nudges ->
                    nudges.asReversed().forEach { adapter?.addItem(0, it) }
                }
            }

            // EditionCardSuccessFragment.bottomSectionLD: (footer text, submit button).
            24 -> (target as EditionCardSuccessFragment).run {
                val section = value as Pair<TextData?, ButtonData?>?
                footerText?.setTextData(ZTextData.create(13, section?.first))
                submitButton?.setButtonData(section?.second)
            }

            // EditionConfirmAddressActivity.overlayLD
            25 -> (target as EditionConfirmAddressActivity).run {
                EditionTSPHelper.showOverlayFullSize(overlay, value as NitroOverlayData?)
            }

            // EditionBasicFormFragment.mTag: the form's tag, sent back with the form.
            27 -> (target as EditionBasicFormFragment).formType = value as String?

            // EditionKYCOptionsFragment.timelineProgressStepper
            else -> (target as EditionKYCOptionsFragment).run {
                (value as ZTimelineProgressStepperData?)?.let { listener?.setTimelineProgressStepperData(it) }
            }
        }
    }
}
