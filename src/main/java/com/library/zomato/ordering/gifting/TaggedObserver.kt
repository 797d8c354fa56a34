/*
 * Routes LiveData emissions to one of many screen updates: each TaggedObserver holds a target
 * object and a caseIndex, and onChanged switches on caseIndex, casts target and the new value to
 * the types that branch expects, and applies the change. One class serves fragments, activities,
 * view holders, view models and a MediatorLiveData, so the target type and caseIndex must be
 * paired correctly at construction, or the first emission throws ClassCastException. The only
 * state kept between emissions is pendingRefresh, which the polling branch uses to cancel a
 * scheduled refresh.
 */
package com.library.zomato.ordering.gifting

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager

import com.application.zomato.R
import com.application.zomato.tabbed.ui.listfetchers.positionallistfetcher.ActionRunnable
import com.application.zomato.user.drawer.MainThreadAction
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.location.search.ui.SwitchingRunnable
import com.library.zomato.ordering.menucart.rv.viewholders.PromoCarouselViewHolder
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.order.address.v2.rv.AddressFieldViewHolder
import com.library.zomato.ordering.order.address.v2.rv.LocationAudioViewHolder
import com.library.zomato.ordering.orderForSomeOne.data.OrderForSomeOneHeaderData
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.data.SearchAutoCompleteData
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceActivity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.zomato.android.book.nitro.summary.view.DeeplinkClickListener
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.commons.events.EventMessage
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.edition.address.views.EditionAddressFragment
import com.zomato.edition.cardsuccess.EditionCardSuccessFragment
import com.zomato.edition.confirmaddress.EditionConfirmAddressActivity
import com.zomato.edition.form.basic.views.EditionBasicFormFragment
import com.zomato.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.edition.misc.helpers.EditionActionHelper
import com.zomato.gamification.GamificationUtils
import com.zomato.gamification.trivia.lobby.TriviaLobbyFragment
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.reward.EditionRewardFragment
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRowData
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getActivity
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH

import payments.zomato.atoms.PaymentsButtonWithLoader
import payments.zomato.paymentkit.autopay.AutoPayBottomSheetFragment


/*
    Shared LiveData observer: caseIndex selects which screen update is applied to target
    when a new value arrives.
 */

class TaggedObserver constructor(
    val target: Any,
    val caseIndex: Int,
)
    : Observer<Any?> {

    /**
     * Holds the runnable that case 16 last posted to the view model's handler, so that a later
     * non-polling emission can remove it before refreshing directly. It belongs to this observer
     * instance only.
     */
    private var pendingRefresh: Runnable? = null

    /**
     * Generic casts such as List<UniversalRvData> cannot be checked at runtime, so a wrong element
     * type fails later, when the elements are read, and not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(it: Any?) {
        // No branch checks the target type first. The unchecked casts rely entirely on caseIndex
        // having been chosen for this target.
        when (caseIndex) {
            0 -> {
                val fragment = target as GiftingFragment
                // If the adapter is null, the emission is silently dropped. Otherwise the emitted
                // list replaces the adapter's items.
                fragment.adapter?.setItems(it as List<UniversalRvData>)
            }
            1 -> (target as InstructionsFragment).renderBillboard(it as ImageData)
            2 -> (target as PromoCarouselViewHolder).cancelAutoScroll()
            3 -> {
                val liveData = target as MediatorLiveData<TabFloatingViewData?>
                // Forwards the value unchanged into the mediator, and null stays null because the
                // declared type is nullable.
                liveData.value = it as TabFloatingViewData?
            }
            4 -> {
                val viewModel = target as CartFragmentViewModel
                // The safe cast means that an EventMessage whose data is not CartRefreshPageData
                // yields null. Both repo fields are then cleared before the refresh, so stale
                // params are not reused. For example, with a non-matching payload,
                // setAdditionalPostbackParams(null) runs, postParams becomes null, and
                // refreshCart(false, null) follows.
                val data = (it as EventMessage).data as? CartRefreshPageData
                viewModel.cartRepo.setAdditionalPostbackParams(data?.additionalPostbackParams)
                viewModel.cartRepo.postParams = data?.postParams
                // Runs after both params are set, so the refresh sees the new values.
                viewModel.refreshCart(false, null)
            }
            5 -> {
                val holder = target as LocationAudioViewHolder
                val progress = it as Int
                // With a single target value, ObjectAnimator starts from the seek bar's current
                // progress. A bar at 40 receiving 55 therefore animates 40 to 55 over 300 ms at a
                // linear rate, while 0 resets the bar at once with no animation.
                if (progress != 0) {
                    val animator = ObjectAnimator.ofInt(holder.audioSeekBar, "progress", progress)
                    animator.duration = 300L
                    animator.interpolator = LinearInterpolator()
                    animator.start()
                    holder.audioSeekBar?.clearAnimation()
                } else {
                    holder.audioSeekBar?.progress = 0
                }
            }
            6 -> {
                val holder = target as AddressFieldViewHolder
                // Only a Boolean true enables the field. Null, false or any other value disables
                // it and shows the overlay view.
                val enabled = it == true
                holder.setEnabledState(enabled)
                holder.binding?.disabledView?.visibility = if (enabled) View.GONE else View.VISIBLE
            }
            7 -> {
                val fragment = target as OrderForSomeOneFragment
                val data = it as OrderForSomeOneHeaderData
                fragment.header.findViewById<ZTextView>(R.id.title).setTextData(
                    ZTextData.create(26, data.title, colorRes = com.application.zomato.R.color.sushi_black)
                )
            }
            8 -> {
                val fragment = target as OrderScheduleSelectorFragment
                // The emitted value is ignored and the emission only triggers a refetch from the
                // stored action url and post body. If the viewModel is null, nothing happens.
                fragment.viewModel?.fetchTimings(
                    fragment.initModel?.actionData?.url,
                    fragment.initModel?.actionData?.postBody,
                    null
                )
            }
            9 -> (target as AutoSuggestionTabsFragment).applyAutoComplete(it as SearchAutoCompleteData)
            10 -> {
                val activity = target as FullScreenVideoPlayer2Activity
                // A null position is ignored. The switch is posted to the video container, so it
                // runs on that view's UI thread after pending work.
                val position = it as Int?
                if (position != null) {
                    activity.videoContainer.post(SwitchingRunnable(activity, 9, position))
                }
            }
            11 -> {
                val fragment = target as ZomatoAwardsFragment
                // Clears the remembered expanded id, then redraws the adapter row one past the
                // accordion index. For example, an accordion at index 2 refreshes adapter item 3.
                fragment.lastExpandedId = null
                val position = fragment.indexOfAccordionId(fragment.viewModel?.listener?.id)
                if (position != null) {
                    fragment.adapter?.notifyItemChanged(position + 1)
                }
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    // Refetches award details with the listener's url, post body and id. The
                    // emitted value itself is never read in this case.
                    viewModel.fetchAwardDetails(
                        viewModel.listener?.url,
                        fragment.viewModel?.listener?.postBody,
                        fragment.viewModel?.listener?.id
                    )
                }
            }
            12 -> {
                val activity = target as GiftCardBalanceActivity
                // Restart the screen with its original intent while it is still alive
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // Reads the intent before finishing, so the new start carries the same action
                    // and extras.
                    val intent = activity.intent
                    activity.getActivity()?.finish()
                    activity.startActivity(intent)
                }
            }
            // A null value is passed through to setupTabData as is.
            13 -> (target as GiftCardBalanceFragment).setupTabData(it as TransactionTabsData?)
            14 -> {
                val activity = target as NitroBookingSummaryActivity
                val data = it as ImageTextSnippetDataType13
                val snippetView = activity.binding.top
                // Wraps the existing top view in a fresh ViewHolder on every emission. It binds
                // the data, then forces both the view and its container visible and replaces the
                // click listener.
                val snippetHolder = ZImageTextSnippetType13.ViewHolder(snippetView)
                snippetHolder.setData(data)
                snippetView.visibility = View.VISIBLE
                snippetHolder.containerLayout?.visibility = View.VISIBLE
                snippetView.setOnClickListener(DeeplinkClickListener(activity, data))
            }
            // A null string clears the timer text. A null playingTimeText skips the update.
            15 -> (target as AudioInputBottomSheetChatSDKFragment).playingTimeText?.text = it as String?
            16 -> {
                val viewModel = target as CrystalFragmentV2VMImpl
                // Without a refresh action, onChanged returns at once and nothing is scheduled or
                // cancelled.
                val refreshAction = viewModel.refreshAction ?: return
                if (viewModel.isPollingEnabled()) {
                    // When polling is enabled, the refresh is delayed by pollIntervalMillis. A
                    // null interval becomes 0, which runs it on the handler's next turn.
                    val runnable = ActionRunnable(1, refreshAction)
                    pendingRefresh = runnable
                    viewModel.mainHandlerValue.postDelayed(runnable, viewModel.pollIntervalMillis ?: 0L)
                } else {
                    // When polling is disabled, any refresh still queued is removed first, so the
                    // action runs only once, immediately, on the calling thread.
                    pendingRefresh?.let { viewModel.mainHandlerValue.removeCallbacks(it) }
                    pendingRefresh = null
                    refreshAction.invoke()
                }
            }
            17 -> {
                val fragment = target as EditionAddressFragment
                // The same overlay helper serves case 18. Both cases require a non-null
                // NitroOverlayData.
                EditionTSPHelper.setOverlayData(fragment.overlay, it as NitroOverlayData)
            }
            18 -> {
                val fragment = target as EditionCardSuccessFragment
                EditionTSPHelper.setOverlayData(fragment.overlay, it as NitroOverlayData)
            }
            19 -> {
                val activity = target as EditionConfirmAddressActivity
                val data = it as TextData?
                if (data != null) {
                    activity.toolbar.setToolbarTitle(ZTextData.create(25, data))
                }
            }
            20 -> {
                // The target is typed only as Fragment, so any fragment can use this case. The
                // isAdded check keeps the toast away from a detached fragment whose activity may
                // be null.
                val fragment = target as Fragment
                val message = it as String?
                if (fragment.isAdded && message != null) {
                    Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show()
                }
            }
            21 -> {
                val fragment = target as EditionBasicFormFragment
                val data = it as ActionItemData?
                if (data != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        // Both steps need a non-null activity. If verificationListener is null,
                        // only finishForDeeplink runs.
                        EditionDialogHelper.verificationListener?.performAction(activity, data, true)
                        EditionActionHelper.finishForDeeplink(data, fragment.activity)
                    }
                }
            }
            22 -> {
                val fragment = target as EditionScheduleFormFragment
                val data = it as ActionItemData?
                if (data != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        // Unlike case 21, this case finishes the activity directly after the
                        // action instead of delegating the finish.
                        EditionDialogHelper.verificationListener?.performAction(activity, data, true)
                        activity.finish()
                    }
                }
            }
            // Codes 23 and 25 stand in the sibling file named with the suffix "UnheldCases" (nothing builds TaggedObserver for them).
            24 -> {
                val fragment = target as TriviaLobbyFragment
                // Any non-null value shows the loading overlay, and its content is never read. A
                // null value does nothing.
                if (it != null) {
                    val data = GamificationUtils.createLoadingOverlayData(true)
                    fragment.overlay?.setItem(data)
                }
            }
            // Hands the fragment and the month list to the fragment's static handler.
            26 -> EditionRewardFragment.onMonthListChanged(target as EditionRewardFragment, it as List<Any?>)
            27 -> {
                val fragment = target as WriteReviewFragment
                val list = it as ArrayList<*>?
                val photoRow = fragment.binding?.galleryPhotoRow
                if (photoRow != null) {
                    // A null or empty list hides the gallery container. The row still gets data,
                    // so a null list binds ZGalleryPhotoRowData(ArrayList()) and clears any old
                    // photos.
                    if (list == null || list.isEmpty()) {
                        photoRow.setGalleryContainerVisibility(View.GONE)
                    } else {
                        photoRow.setGalleryContainerVisibility(View.VISIBLE)
                    }
                    photoRow.setData(ZGalleryPhotoRowData((it as ArrayList<Photo>?) ?: ArrayList()))
                }
            }
            28 -> {
                val viewHolder = target as TitleVH
                // The transition must begin before the visibility change so that the change is
                // animated within the root.
                TransitionManager.beginDelayedTransition(viewHolder.root, viewHolder.seeAllTransition)
                // True hides the see-all label and false shows it.
                viewHolder.seeAllTV.visibility = if (it as Boolean) View.GONE else View.VISIBLE
            }
            else -> {
                // Catches every caseIndex not matched above, including negative values. The target
                // is treated as the auto-pay sheet, and the value is its loading flag.
                val fragment = target as AutoPayBottomSheetFragment
                val submitButton: PaymentsButtonWithLoader = fragment.submitButton
                submitButton.setLoading(it as Boolean)
            }
        }
    }

}
