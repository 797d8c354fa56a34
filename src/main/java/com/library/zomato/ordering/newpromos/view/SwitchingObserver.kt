/*
 * Routes observer callbacks for many unrelated screens through one class. The constructor fixes a
 * target object and an integer case. Each onChanged call casts that target, and the emitted value,
 * to the types its case expects, then updates views, adapters or view-model fields. No state is
 * shared between cases. The case index must match the target's real type, or the opening cast
 * throws ClassCastException. Any index outside 0 to 28, negatives included, falls through to the
 * last branch, which treats the target as AutoPayBottomSheetFragment.
 */
package com.library.zomato.ordering.newpromos.view

import androidx.appcompat.app.AppCompatActivity
import android.animation.ObjectAnimator
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.notification.NitroOverlayActionListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.commonskit.phoneverification.model.MessageVerificationResponse
import com.library.zomato.ordering.databinding.LayoutLocationHeaderV2Binding
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.order.address.v2.rv.LocationTagViewRenderer
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.searchv14.filterv14.DeferredViewAction
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.viewmodel.AnimationEndRunnable
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.edition.address.views.EditionAddressFragment
import com.zomato.edition.confirmaddress.EditionConfirmAddressActivity
import com.zomato.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.edition.onboarding.models.EditionButtonAcceptFooterModel
import com.zomato.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.edition.poller.EditionPollerActivity
import com.zomato.gamification.trivia.lobby.TriviaLobbyFragment
import com.zomato.library.editiontsp.misc.models.EditionGenericBottomSectionModel as EditionGenericBottomSheetModel
import com.zomato.library.editiontsp.misc.views.EditionGenericBottomSheet
import com.zomato.library.editiontsp.reward.EditionRewardFragment
import com.zomato.library.editiontsp.reward.EditionRewardRequestModel
import com.zomato.library.editiontsp.transactions.EditionTransactionsFragment
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.molecules.AudioFab
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.autopay.AutoPayBottomSheetFragment

/**
 * Observer shared by several screens; [caseIndex] selects which handler runs for [target].
 */
class SwitchingObserver(@JvmField val target: Any, @JvmField val caseIndex: Int) : Observer<Any?> {
    /**
     * Casts to generic types such as Pair, Resource and lists check only the raw class at runtime.
     * A wrong element type therefore fails later, when an element is used, and not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Each branch opens with a `target as X` cast that smart-casts target for the rest of that
        // branch, so a mismatched caseIndex throws before any view is touched.
        when (caseIndex) {
            0 -> {
                target as PromoActivity
                // The cast is to a non-null Pair, so a null emission throws here. Only the Intent
                // inside the pair may be null.
                val pair = value as Pair<Intent?, Int>
                when {
                    // A finishing or destroyed activity drops the emission: nothing is launched
                    // and the pair is not kept for later.
                    target.isFinishing -> {
                    }
                    target.isDestroyed -> {
                    }
                    else -> {
                        // A null Intent is ignored. Otherwise the Int becomes the request code, so
                        // Pair(intent, 5) reports back through onActivityResult with requestCode
                        // 5.
                        pair.first?.let { target.startActivityForResult(it, pair.second) }
                        Unit
                    }
                }
            }
            1 -> {
                target as CheckPhoneVerificationFragment
                // The Resource itself may be null. That case is handled like a failure in the
                // outer else branch.
                val resource = value as Resource<MessageVerificationResponse>?
                when {
                    resource != null -> {
                        when (resource.status) {
                            Resource.Status.SUCCESS -> {
                                val otpResponse = resource.data
                                // The progress container is hidden before the data is checked. A
                                // SUCCESS with null data still clears the spinner, but it shows no
                                // toast and saves nothing.
                                target.rootView?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
                                when {
                                    otpResponse != null -> {
                                        // The success steps run only when verificationCode is null
                                        // or blank after trimming, or when otpAutoFilled is true.
                                        // For example, a code of "1234" with otpAutoFilled false
                                        // skips the toast and the save. A whitespace-only code
                                        // counts as empty.
                                        if (!(target.verificationCode != null && target.verificationCode.trim().length >= 1 && !target.otpAutoFilled)) {
                                            // The server's message is preferred. A null or empty
                                            // message falls back to the phone_verified string.
                                            val message = if (!TextUtils.isEmpty(otpResponse.message)) otpResponse.message else ResourceHelper.getString(
                                                R.string.phone_verified
                                            )
                                            // The cast to PersonalDetailsActivity below is
                                            // unchecked, so hosting this fragment in any other
                                            // activity throws. The keyboard step after it uses as?
                                            // and is simply skipped instead.
                                            Toast.makeText(target.activity, message, Toast.LENGTH_LONG).show()
                                            (target.activity as PersonalDetailsActivity).onDetailsSaved(
                                                target.phoneNumber, target.countryId
                                            )
                                            (target.activity as? AppCompatActivity)?.let { OrderUtils.hideKeyboard(it) }
                                        }
                                    }
                                }
                            }
                            Resource.Status.ERROR -> {
                                val response = resource.data
                                // The generic error string is used only when the response or its
                                // message is missing or empty. Otherwise the server's message is
                                // shown.
                                val message = ResourceHelper.getString(R.string.error_try_again)
                                Toast.makeText(
                                    target.activity, if (response == null || TextUtils.isEmpty(response.message)) message else response.message, Toast.LENGTH_LONG
                                ).show()
                                target.rootView?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
                            }
                            Resource.Status.LOADING -> {
                                // The same verificationCode and otpAutoFilled test as the success
                                // path gates the spinner. When that test is false, LOADING leaves
                                // the progress container as it was.
                                if (!(target.verificationCode != null && target.verificationCode.trim().length >= 1 && !target.otpAutoFilled)) {
                                    target.rootView?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
                                }
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                        // A null Resource shows the generic error toast and hides the progress
                        // container, matching an ERROR with no message.
                        Toast.makeText(target.activity, ResourceHelper.getString(R.string.error_try_again), Toast.LENGTH_LONG).show()
                        target.rootView?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
                    }
                }
            }
            2 -> {
                target as LocationTagViewRenderer
                // The cast is to non-null Boolean, so a null emission throws.
                val showTags = value as Boolean
                when {
                    showTags -> {
                        // When binding is null, nothing changes and the boolean is not stored.
                        // When it is present, true shows the tags list and false hides it.
                        when (target.binding) {
                            null -> {
                                null
                            }
                            else -> {
                                (target.binding)!!.tagsRecyclerView.visibility = View.VISIBLE
                            }
                        }
                    }
                    else -> {
                        when (target.binding) {
                            null -> {
                                null
                            }
                            else -> {
                                (target.binding)!!.tagsRecyclerView.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            3 -> {
                target as LayoutLocationHeaderV2Binding
                // The emitted value is ignored; every emission replays this shake. Ten keyframes
                // over 400 ms give nine segments of about 44 ms each. The swing shrinks from 25 to
                // 15 to 6 pixels and ends at 0, so the message returns to its resting position.
                ObjectAnimator.ofFloat(target.tvErrorMessage, "translationX", 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
                    .setDuration(400L)
                    .start()
            }
            4 -> {
                target as OrderForSomeOneFragment
                // The list is force-unwrapped below, so a null emission throws. Null items are
                // filtered out, and when adapter is null the list is discarded.
                val list = value as ArrayList<UniversalRvData?>?
                target.adapter?.replaceItems(list!!.filterNotNull())
            }
            5 -> {
                target as OrderScheduleSelectorFragment
                val nitroOverlayData = value as NitroOverlayData?
                when {
                    // setItem is called only for non-null data, but visibility is recomputed on
                    // every emission.
                    nitroOverlayData != null -> {
                        target.overlay.setItem(nitroOverlayData)
                        Unit
                    }
                }
                target.overlay.visibility = when {
                    // Only overlayType 1 shows the overlay. Null data or any other type hides it,
                    // so data with overlayType 2 is set on the overlay yet stays GONE.
                    nitroOverlayData?.overlayType == 1 -> {
                        View.VISIBLE
                    }
                    else -> {
                        View.GONE
                    }
                }
            }
            6 -> {
                target as AutoSuggestionTabsFragment
                val resource = value as Resource<*>?
                when (resource?.status) {
                    Resource.Status.LOADING -> {
                        // While loading, the overlay gets fixed overlay, progress-bar and size
                        // values, the view pager is hidden and the overlay is shown. The
                        // container's visibility is not touched.
                        target.autoSuggestOverlay?.also {
                            val nitroOverlayData = NitroOverlayData().apply {
                                overlayType = 2
                                progressBarType = 0
                                sizeType = 1
                            }
                            it.setItem(nitroOverlayData)
                        }
                        target.autoSuggestViewPager?.visibility = View.GONE
                        target.autoSuggestOverlay?.visibility = View.VISIBLE
                    }
                    Resource.Status.SUCCESS -> {
                        target.autoSuggestOverlay?.visibility = View.GONE
                        // The tab count comes from the view model's current tabSnippetResult and
                        // is 0 when any link in the chain is null.
                        val tabSnippetSize = target.viewModel?.tabSnippetResult?.value?.items?.size ?: 0
                        // More than one tab shows the pager; zero or one shows the plain container
                        // instead. For example, a single tab shows the container. The view not
                        // chosen keeps whatever visibility it already had.
                        if (tabSnippetSize > 1) {
                            target.autoSuggestViewPager?.visibility = View.VISIBLE
                        } else {
                            target.autoSuggestContainer?.visibility = View.VISIBLE
                        }
                        // The overlay was already hidden above; this also resets its overlayType
                        // to 0.
                        target.autoSuggestOverlay?.overlayType = 0
                    }
                    Resource.Status.ERROR -> {
                        target.autoSuggestOverlay?.also {
                            val nitroOverlayData = NitroOverlayData().apply {
                                sizeType = 5
                                overlayType = 1
                                val noContentViewState = NoContentViewState().apply {
                                    // The no-content type is read from connectivity at the moment
                                    // the error arrives: 1 when connected, 0 otherwise.
                                    type = if (NetworkUtils.isNetworkConnected()) 1 else 0
                                }
                                noContentViewData = noContentViewState
                            }
                            it.setItem(nitroOverlayData)
                        }
                        // A new listener is attached on every error, replacing any earlier click
                        // interface on the overlay.
                        target.autoSuggestOverlay?.overlayClickInterface = NitroOverlayActionListener(target, 2)
                        target.autoSuggestViewPager?.visibility = View.GONE
                        target.autoSuggestOverlay?.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
            7 -> {
                // Hands the view model and the emitted list, which may be null, straight to the
                // companion merge function.
                AutoSuggestViewModel.mergeBlankStateLists(target as AutoSuggestViewModel, value as MutableList<UniversalRvData>?)
            }
            8 -> {
                target as GenericBottomSheet
                val genericBottomsheetData = value as ZTextData?
                val textView = target.bottomText
                // Text is applied from the possibly-null data first. A null emission then reaches
                // the `!!` on the next statement and throws after the text has already been set.
                textView.setMarkdownTextDataWithDefaults(genericBottomsheetData)
                val textView2 = target.bottomText
                val textAlignment = genericBottomsheetData!!.textAlignment
                textView2.gravity = when {
                    textAlignment != null -> {
                        // A server-supplied alignment string is mapped to a Gravity value. Only a
                        // null alignment uses the default below.
                        getGravityFromString(textAlignment)
                    }
                    else -> {
                        // Gravity.CENTER is the default when the server sends no alignment.
                        Gravity.CENTER
                    }
                }
            }
            9 -> {
                target as FullScreenVideoPlayer1Activity
                val shareData = value as ShareData?
                when (shareData) {
                    null -> {
                        val layoutFullScreenVideoPlayer1Binding = target.binding
                        layoutFullScreenVideoPlayer1Binding?.shareButton?.visibility = View.GONE
                        Unit
                    }
                    else -> {
                        val layoutFullScreenVideoPlayer1Binding2 = target.binding
                        layoutFullScreenVideoPlayer1Binding2?.shareButton?.visibility = View.VISIBLE
                    }
                }
            }
            10 -> {
                target as FullScreenVideoPlayer2Activity
                val list = value as List<UniversalRvData>?
                when {
                    // On each non-null list the adapter is attached to the video container again
                    // before its items are replaced. A null list leaves both untouched.
                    list != null -> {
                        val broVideoContainer = target.videoContainer
                        broVideoContainer.setAdapter(target.adapter)
                        target.adapter.replaceItems(list)
                    }
                }
            }
            11 -> {
                target as ZomatoAwardsFragment
                // The emitted value is ignored. Any emission triggers a reload when the view model
                // exists.
                target.viewModel?.reloadAwards()
            }
            12 -> {
                target as GiftCardBalanceFragment
                val nitroOverlayData2 = value as NitroOverlayData?
                target.overlay?.setItem(nitroOverlayData2)
                target.overlay?.visibility = View.VISIBLE
            }
            13 -> {
                target as GiftCardClaimFragment
                val nitroOverlayData3 = value as NitroOverlayData?
                target.overlay?.setItem(nitroOverlayData3)
                target.overlay?.visibility = View.VISIBLE
            }
            14 -> {
                target as GiftCardLandingPageFragment
                val items = value as ArrayList<UniversalRvData?>?
                when {
                    // A null list is ignored. Null items inside a list are dropped before they
                    // replace the adapter's contents.
                    items != null -> {
                        target.adapter?.replaceItems(items.filterNotNull())
                    }
                }
            }
            15 -> {
                target as AudioInputBottomSheetChatSDKFragment
                // The value is force-unwrapped, so null is treated as invalid input, not as no
                // limit.
                val maxLength = value as Int?
                target.seekBar?.max = maxLength!!
            }
            16 -> {
                target as CrystalFragmentV2VMImpl
                // A null EventMessage throws. Data that is not a String, or a string other than
                // the three below, does nothing.
                val eventMessage = value as EventMessage?
                when (eventMessage!!.data as? String) {
                    "connected" -> {
                        // Passing null as the token clears every pending callback and message on
                        // the main handler. The failure counter is then reset to 0.
                        target.mainHandlerValue.removeCallbacksAndMessages(null)
                        target.mainHandlerValue.removeCallbacks(DeferredViewAction(target.defaultAction, 4))
                        target.version = 0
                    }
                    "disconnected" -> {
                        target.updateEligibility()
                    }
                    "connect_fail" -> {
                        // version counts consecutive connect failures since the last reset.
                        target.version++
                        val retries = FirebaseRemoteConfig.getInstance().getLong("fallback_on_mqtt_fail_count").toInt()
                        // Remote config gives 0 for a missing key, and 0 maps to 2. With the key
                        // unset, the fallback fires on the second failure; with a value of 3, on
                        // the third.
                        val fallbackRetries = when (retries) {
                            0 -> {
                                2
                            }
                            else -> {
                                retries
                            }
                        }
                        when {
                            // Only an exact match triggers, so the counter must equal the
                            // threshold on the very emission that is checked.
                            target.version != fallbackRetries -> {
                                Unit
                            }
                            // With the disable flag on, nothing resets version, so later failures
                            // keep counting past the threshold and never match it again.
                            FirebaseRemoteConfig.getInstance().getBoolean("disable_fallback_on_mqtt_fail") -> {
                            }
                            else -> {
                                // The fallback resets the counter, resets the bottom sheet,
                                // schedules an immediate auto refresh under the MQTT_POLLING key,
                                // and posts the default action wrapped in a runnable to run 4
                                // seconds later.
                                target.version = 0
                                target.resetBottomSheet()
                                target.scheduleAutoRefresh("MQTT_POLLING", 0L, false)
                                target.mainHandlerValue.postDelayed(AnimationEndRunnable(0, target.defaultAction), 4000L)
                            }
                        }
                    }
                }
                Unit
            }
            17 -> {
                target as EditionAddressFragment
                val message = value as String?
                when {
                    // A null message shows nothing; any other string is shown as a short toast.
                    message != null -> {
                        Toast.makeText(target.activity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            18 -> {
                target as EditionConfirmAddressActivity
                val editionGenericBottomSheetModel = value as EditionGenericBottomSheetModel?
                when {
                    // A null model leaves the footer, the buttons and the view-model fields
                    // unchanged.
                    editionGenericBottomSheetModel != null -> {
                        target.footerText.bindTextDataWithDefaults(ZTextData.create(23, editionGenericBottomSheetModel.footerTextData?.title))
                        // When resolveColorData returns null, the footer background falls back to
                        // sushi_grey_200.
                        target.footerText.setBackgroundColor(target.resolveColorData(editionGenericBottomSheetModel.footerTextData?.bgColor)
                            ?: ContextCompat.getColor(target, R.color.sushi_grey_200))
                        target.positiveButton.setButtonData(editionGenericBottomSheetModel.submitButtonData, R.dimen.dimen_0)
                        target.negativeButton.setButtonData(editionGenericBottomSheetModel.skipButtonData, R.dimen.dimen_0)
                        // The location model and both button data objects are also stored on the
                        // view model, so it holds the same buttons that were just bound.
                        target.viewModel.mLocationRequestModel = editionGenericBottomSheetModel.locationPopupModel
                        target.viewModel.mPositiveButtonData = editionGenericBottomSheetModel.submitButtonData
                        target.viewModel.mNegativeButtonData = editionGenericBottomSheetModel.skipButtonData
                    }
                }
                Unit
            }
            19 -> {
                target as EditionScheduleFormFragment
                val items = value as MutableList<UniversalRvData?>?
                items?.let {
                    // Items are appended, not replaced, so repeated emissions accumulate in the
                    // adapter. Null items are passed through as they are.
                    BaseItemAdapter.appendAll(target.adapter, items)
                }
                Unit
            }
            20 -> {
                target as EditionOnboardingFragment
                // The emission is dropped when the fragment is detached, has no activity, or its
                // activity is finishing or destroyed.
                if (!target.isAdded) return
                val editionButtonAcceptFooter = value as EditionButtonAcceptFooterModel?
                val appContext = target.activity ?: return
                when {
                    appContext.isFinishing -> {
                        return
                    }
                    appContext.isDestroyed -> {
                        return
                    }
                }
                when {
                    // A null footer hides the accept layout and removes the scroll listener. A
                    // later non-null footer does not add that listener back.
                    editionButtonAcceptFooter == null -> {
                        target.acceptButtonLayout?.visibility = View.GONE
                        target.scrollListener?.let {
                            target.recyclerView?.removeOnScrollListener(it)
                        }
                    }
                    else -> {
                        target.submitButtonTop?.setButtonData(editionButtonAcceptFooter.buttonData, R.dimen.dimen_0)
                        target.acceptButtonText?.bindTextDataWithDefaults(ZTextData.create(13, editionButtonAcceptFooter.ribbonModel?.titleData))
                        // A null ribbon or a colour that cannot be resolved falls back to white.
                        // The same colour is applied to both the text and its layout.
                        val bodyBgColor = appContext.resolveColorData(editionButtonAcceptFooter.ribbonModel?.bgColor)
                            ?: ContextCompat.getColor(appContext, R.color.color_white)
                        target.acceptButtonText?.setBackgroundColor(bodyBgColor)
                        target.acceptButtonLayout?.setBackgroundColor(bodyBgColor)
                        Unit
                    }
                }
                Unit
            }
            21 -> {
                target as EditionPollerActivity
                // The overlay item is replaced even with null, and its visibility is not changed
                // here.
                val nitroOverlayData4 = value as NitroOverlayData?
                target.overlay?.setItem(nitroOverlayData4)
            }
            22 -> {
                target as TriviaLobbyFragment
                val folder = value as EventMessage?
                when {
                    // Only whether the EventMessage is null matters. Its contents are ignored and
                    // any non-null emission refetches.
                    folder != null -> {
                        target.viewModel.fetchData()
                    }
                }
            }
            23 -> {
                target as EditionGenericBottomSheet
                val buttonData = value as ButtonData?
                target.submitLayout?.visibility = when (buttonData) {
                    null -> {
                        View.GONE
                    }
                    else -> {
                        View.VISIBLE
                    }
                }
                target.viewModel.submitButtonData = buttonData
                target.submitButton?.setButtonData(buttonData, R.dimen.dimen_0)
            }
            24 -> {
                target as EditionRewardFragment
                val editionRewardRequestModel = value as EditionRewardRequestModel?
                when {
                    // A null emission keeps the previously stored request model.
                    editionRewardRequestModel != null -> {
                        target.viewModel.requestModel = editionRewardRequestModel
                    }
                }
            }
            25 -> {
                target as EditionTransactionsFragment
                val items = value as MutableList<UniversalRvData?>?
                when {
                    items != null -> {
                        // Each non-null page first marks load-more as FINISHED, then appends its
                        // items. A null emission leaves the load-more state unchanged.
                        target.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                        BaseItemAdapter.appendAll(target.adapter, items)
                    }
                }
            }
            26 -> {
                target as WriteReviewFragment
                val actionItemData = value as ActionItemData?
                target.handleAction(actionItemData)
            }
            27 -> {
                target as AudioFab
                // The cast is to non-null String, so a null emission throws.
                val text = value as String
                target.viewHolder?.buttonView?.text = text
            }
            28 -> {
                target as ADCBTouchPointsActivity
                // This bare cast only smart-casts value to String for the call below, and it
                // throws on null.
                value as String
                target.setUpToolbar(value)
            }
            else -> {
                // Every caseIndex not listed above lands here. The Boolean is non-null, and true
                // shows the view while false hides it.
                target as AutoPayBottomSheetFragment
                val isVisible = value as Boolean
                target.paymentsNcv.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }
}
