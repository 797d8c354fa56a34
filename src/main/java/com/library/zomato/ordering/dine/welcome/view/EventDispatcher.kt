/*
 * Routes LiveData emissions to screen-specific handlers through one Observer implementation. Each
 * EventDispatcher holds a target object and an integer case id, and onChanged runs only the branch
 * for that id. Every branch casts the held target, and usually the emitted value, to the types it
 * expects, so pairing a target with the wrong id, or emitting a value of another type, throws when
 * the value arrives. Branches then change views, adapters, LiveData fields or repository fields on
 * the target. The final else branch takes every id outside 0 through 28, and no state is kept
 * between calls beyond the two constructor fields.
 */
package com.library.zomato.ordering.dine.welcome.view

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.login.v2.ActionClickListener
import com.application.zomato.newRestaurant.domain.presenters.DeferredUiAction
import com.application.zomato.newRestaurant.viewholders.SnippetClickListener2
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.jumbo2.SwitchActionRunnable
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.feed.model.action.payload.ActionPayload
import com.library.zomato.ordering.feed.model.action.payload.DeleteCommentPayload
import com.library.zomato.ordering.feed.model.action.payload.FollowPersonPayload
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedFragment
import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseFeedViewModel
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoEvent
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitCarouselVH
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.ChooseSidesFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.newpromos.view.adapter.PromoAdapter
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.order.address.v2.rv.AddressFieldViewHolder
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.orderscheduling.data.ResponseData
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import com.library.zomato.ordering.referralScratchCard.RefreshPageData
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabSnippetListener
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsPagerAdapter
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.SeekBarAnimatorListener
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.chatuikit.helpers.ChatDateUtils
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.commons.common.Event
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.crystal.viewmodel.SeekBarViewModel
import com.zomato.library.mediakit.utils.MediaKitUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.createPlaceholderDrawableDefault
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.LabelCountPair
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.StepperCountPayload
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPlayerController
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.zdatakit.utils.AppIntentUtils
import com.zomato.zimageloader.ZImageLoader

/**
 * The target is kept as Any, and the case id alone decides how it is cast. One instance therefore
 * serves only the single target and case it was built with; observing the same LiveData for two
 * screens needs two instances.
 */
class EventDispatcher(val target: Any, val caseId: Int) : Observer<Any?> {
    /**
     * The value is nullable because it is whatever the observed LiveData emits. Branches that cast
     * with a non-null type throw on a null emission, while branches that cast to a nullable type
     * handle null themselves.
     */
    override fun onChanged(value: Any?) {
        when (caseId) {
            // DineWelcomeFragment
            0 -> {
                val target = target as DineWelcomeFragment
                val value = value as NitroOverlayData
                // The emitted overlay object is changed in place before the overlay view receives
                // it, so any other holder of the same object also sees the new sizeType.
                value.sizeType = 5
                target.overlay.setItem(value)
            }
            // BaseFeedFragment
            1 -> {
                val target = target as BaseFeedFragment<*>
                val rvAdapter = target.rvAdapter
                // An ActionPayload removes the last row: with 5 items the index is 4. Any other
                // value looks for the first row whose comment id matches a DeleteCommentPayload,
                // so another payload type matches no row.
                val index = if (value is ActionPayload) {
                    target.rvAdapter.itemCount.dec()
                } else {
                    target.rvAdapter.items.indexOfFirst {
                        // Every adapter item is cast to UniversalRvData during the search, so the
                        // adapter must hold only that type.
                        val data = it as UniversalRvData
                        value is DeleteCommentPayload &&
                                data is FeedSnippetType11Data &&
                                data.commentId == value.commentId
                    }
                }
                rvAdapter.removeAt(index)
            }
            // BaseFeedViewModel
            2 -> {
                val target = target as BaseFeedViewModel
                // The value must be an EventMessage; only data of type FollowPersonPayload is
                // forwarded and anything else is dropped. postValue hands the payload to the main
                // thread, so this branch may run off it.
                val value = value as EventMessage
                (value.data as? FollowPersonPayload)?.let {
                    target.mutableActions.postValue(it)
                }
            }
            // FullScreenVideoPlayer0Fragment
            3 -> {
                val target = target as FullScreenVideoPlayer0Fragment
                // A nullable cast is used here, so a null emission reaches the null branch below
                // and does nothing.
                val value = value as FullScreenVideoEvent?
                when (value) {
                    null -> {}
                    FullScreenVideoEvent.FullScreenClick -> {
                        target.listener?.onClose()
                    }
                    FullScreenVideoEvent.Dismiss -> {
                        target.adapter.clearItems()
                    }
                    is FullScreenVideoEvent.CollapseList -> {
                        // The app bar collapses with animation before the list items are appended
                        // to the adapter.
                        target.binding.appBarLayout.setExpanded(false, true)
                        target.adapter.appendAll(value.list)
                    }
                    is FullScreenVideoEvent.ExpandList -> {
                        target.binding.appBarLayout.setExpanded(true, true)
                        target.binding.recyclerView.scrollToPosition(0)
                        // The view scrolls back to the top, and then the adapter removes a range
                        // that starts at position 1 and is sized by the event's list, so the row
                        // at position 0 stays.
                        target.adapter.removeRange(1, value.list.size)
                    }
                    is FullScreenVideoEvent.OpenDeeplink -> {
                        // The context is null while the fragment is not attached; the deeplink is
                        // opened only when one exists.
                        val context = target.context
                        if (context != null) {
                            AppIntentUtils.openDeepLink(context, value.deeplink, null)
                        }
                    }
                    else -> {}
                }
            }
            // GiftingFragment
            4 -> {
                val target = target as GiftingFragment
                val value = value as GiftingPageFetchResponse
                // This when works as an expression: it yields null when there is no banner or its
                // URL is null or empty, and Unit when the banner was shown. A null result makes
                // the elvis fallback below hide the layout, so a banner with URL "" is hidden
                // exactly like a missing banner.
                when (val headerBanner = value.headerBanner) {
                    null -> null
                    else -> {
                        when (headerBanner.url) {
                            null, "" -> null
                            else -> {
                                // The height is the screen width divided by 1.14 and truncated:
                                // for a width of 1080 px this gives 947.37, so 947.
                                val aspectRatio = (ViewUtils.getScreenWidth() / 1.14).toInt()
                                // The delayed transition starts before the height and visibility
                                // change, so those changes fade in within the container.
                                androidx.transition.TransitionManager.beginDelayedTransition(target.billBoardContainer, androidx.transition.Fade(androidx.transition.Fade.IN))
                                target.billboardImage.layoutParams?.height = aspectRatio
                                target.billBoardLayout.visibility = View.VISIBLE
                                ZImageLoader.loadIntoGradient(
                                    target.billboardImage,
                                    headerBanner.url,
                                    createPlaceholderDrawableDefault(null, target.billboardImage),
                                )
                                // Unit makes the branch non-null, so the hide path in the elvis
                                // block does not also run after the banner is shown.
                                Unit
                            }
                        }
                    }
                } ?: run {
                    // Passing null as the transition makes the transition manager use its default
                    // transition for hiding the layout.
                    androidx.transition.TransitionManager.beginDelayedTransition(target.billBoardContainer, null)
                    target.billBoardLayout.visibility = View.GONE
                }
                val newButtonData = value.bottomButton
                target.bottomButton.setButtonData(newButtonData, R.dimen.dimen_0)
                // The click listener is given the whole response together with the fragment.
                target.bottomButton.setOnClickListener(ActionClickListener(value, 16, target))
                // The button is enabled and clickable only when button data exists and
                // isActionDisabled is exactly 0; a value of 1, or missing data, turns both off.
                target.bottomButton.isEnabled =
                    newButtonData != null && newButtonData.isActionDisabled == 0
                target.bottomButton.isClickable =
                    newButtonData != null && newButtonData.isActionDisabled == 0
            }
            // InstructionsFragment
            5 -> {
                (target as InstructionsFragment).renderOverlay(
                    value as NitroOverlayData
                )
            }
            // LocationSearchActivity
            6 -> {
                val target = target as LocationSearchActivity
                // The emitted value is not read; each emission only queues a SwitchActionRunnable
                // through runAfterKeyboardHidden.
                target.runAfterKeyboardHidden(SwitchActionRunnable(target, 2))
            }
            // SuperHitCarouselVH
            7 -> {
                val target = target as SuperHitCarouselVH
                // The emitted value is ignored. The flag is set on the carousel data when that
                // data exists, and auto scroll is cancelled either way.
                target.carouselData?.autoScrollEnabled = false
                target.cancelAutoScroll()
            }
            // CartFragmentViewModel
            8 -> {
                val target = target as CartFragmentViewModel
                // The emitted value is ignored; this branch reads its state from the view model
                // and first posts whether the cart is in the foreground.
                target.booleanEvent.postValue(target.isForegroundCart)
                if (target.isForegroundCart) {
                    // Only a foreground cart is reloaded. forceRefresh is set and the loading
                    // indicator is shown before either load path starts.
                    target.cartRepo.forceRefresh = true
                    target.isLoadingVisible.value = true
                    target.cartRepo.run {
                        // Elapsed time since the last load is compared with the cache ttl. For
                        // example, with lastLoadedAt at 10000 and now at 70000, a ttl of 60000
                        // gives 60000 >= 60000, so the cart counts as expired. A missing config
                        // gives a ttl of 0, so the cart always counts as expired.
                        val isCartExpired = (System.currentTimeMillis() - lastLoadedAt) >= (cartCacheConfig?.ttl ?: 0L)
                        if (isCartExpired) {
                            // An expired cart is loaded again from scratch; the cached data and
                            // the click timestamp are not used on this path.
                            loadCart(callType = CartPageLoadCallType.EXPIRED)
                        } else {
                            // A cart that has not expired loads its page only when cached cart
                            // data exists and a view-cart click timestamp was recorded (non-zero);
                            // otherwise nothing is loaded here.
                            cartDataLiveData.value?.takeIf { viewCartClickTimestamp != 0L }
                                ?.let { cartData ->
                                    loadCartPage(
                                        cartData,
                                        viewCartClickTimestamp,
                                        cartPageLoadCallType = when (calculateCartJob?.isActive ?: false) {
                                            // If the cart calculation job is still active, the
                                            // page load is marked CONCURRENT; a finished or absent
                                            // job marks it NOT_EXPIRED.
                                            true -> CartPageLoadCallType.CONCURRENT
                                            else -> CartPageLoadCallType.NOT_EXPIRED
                                        },
                                        configMode = target.cartConfigMode
                                    )
                                    // The timestamp is reset after use, so a later emission fails
                                    // the non-zero check and does not load the page again for the
                                    // same click.
                                    viewCartClickTimestamp = 0L
                                }
                        }
                    }
                    // Choose-sides and recommendation checks run after the load is started,
                    // whichever path was taken.
                    target.checkChooseSidesAndRecommendations()
                } else {
                    // A background cart hides loading, posts a payment-failure event holding
                    // (false, null), and clears the refresh and dismiss events.
                    target.isLoadingVisible.value = false
                    target.paymentFailureEvent.postValue(Event(Pair(false, null)))
                    target.refreshEvent.value = null
                    target.dismissEvent2.value = null
                }
            }
            // CartFullPageFragment
            9 -> {
                val target = target as CartFullPageFragment
                // The emitted value is ignored; every emission clears the adapter items.
                target.clearAdapterItems()
            }
            // CartOosRecommendationFragment
            10 -> {
                val target = target as CartOosRecommendationFragment
                val value = value as HeaderData
                // The header is made visible before its title and subtitle are bound from the
                // emitted HeaderData.
                target.headerLayout.visibility = View.VISIBLE
                // Title and subtitle go through the markdown binder, each with its own text type
                // and colour resource.
                target.titleView.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        34,
                        value.title,
                        colorRes = R.color.sushi_black
                    )
                )
                target.subtitleView.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        13,
                        value.subtitle,
                        colorRes = R.color.sushi_grey_700
                    )
                )
            }
            // ChangeCustomizationFragment
            11 -> {
                val target = target as ChangeCustomizationFragment
                val value = value as CustomizationHelperData
                // A blank item id, such as "" or "  ", is ignored and nothing is sent to the
                // communicator.
                if (!value.itemId.isBlank()) {
                    target.communicator.onItemUpdated2(value)
                }
            }
            // ChooseSidesFragment
            12 -> {
                val target = target as ChooseSidesFragment
                // A null emission returns from onChanged before the adapter is touched.
                value ?: return
                // A snapshot is walked from the end, so a removal does not shift the indices still to come.
                target.adapter?.items?.toList()?.withIndex()?.reversed()?.forEach { (index, item) ->
                    val data = item as UniversalRvData
                    when {
                        // The unchanged check runs first, so a row that is unchanged is removed
                        // and never reaches the update check; a null helper or view model counts
                        // as false for both checks.
                        target.viewModel?.getHelper()?.isItemUnchanged(data, value) ?: false -> {
                            target.adapter?.removeAt(index)
                        }
                        target.viewModel?.getHelper()?.shouldUpdateItem(data, value) ?: false -> {
                            when {
                                // Horizontal rows are updated inside by item id, using a
                                // stepper-count payload for quantity changes or a label-count
                                // payload for max-quantity limits. Other payload types leave a
                                // horizontal row as it is.
                                data is HorizontalRvData -> {
                                    when (value) {
                                        is MenuItemPayload -> {
                                            target.replaceItemById(
                                                data,
                                                value.id.orEmpty(),
                                                StepperCountPayload(value.id.orEmpty(), value.qty),
                                                index
                                            )
                                        }
                                        is MenuItemMaxQuantityAllowedPayload -> {
                                            target.replaceItemById(
                                                data,
                                                value.id.orEmpty(),
                                                LabelCountPair(value.id.orEmpty(), value.maxQuantity),
                                                index
                                            )
                                        }
                                    }
                                }
                                else -> target.adapter?.notifyItemChanged(index, value)
                            }
                        }
                    }
                }
                // After the rows are updated, the header button reads the next string if any side
                // is selected and the skip string otherwise. The header view is requested from the
                // ordering host each time, and a null host or a missing button changes nothing.
                if (target.isAnySideSelected()) {
                    OrderingUtils.orderingHost?.createHeaderView(target.activity)
                        ?.findViewById<MenuButton>(R.id.bt_menu)
                        ?.let { menuButton ->
                            menuButton.setNextMessage(menuButton.resources.getString(R.string.next))
                        }
                } else {
                    OrderingUtils.orderingHost?.createHeaderView(target.activity)
                        ?.findViewById<MenuButton>(R.id.bt_menu)
                        ?.let { menuButton ->
                            menuButton.setNextMessage(menuButton.resources.getString(R.string.skip))
                        }
                }
            }
            // EDVFragment
            13 -> {
                val target = target as EDVFragment
                // The value must be a non-null Int scroll position; a null emission throws on this
                // cast.
                val scrollPosition = value as Int
                // The deferred action runs 200 ms later on the fragment's view; it is skipped when
                // the view is null.
                target.view?.postDelayed(
                    DeferredUiAction(target, scrollPosition, 2),
                    200
                )
            }
            // MenuCartActivity
            14 -> {
                val target = target as MenuCartActivity
                // The background flag is set before the cart opens in BACKGROUND mode; the emitted
                // value is ignored.
                target.shouldSendToBackground = true
                target.openCart(CartMode.BACKGROUND, false)
            }
            // PromoActivity
            15 -> {
                val target = target as PromoActivity
                // A null promo, or a promo without a voucher, leaves the list untouched.
                val value = value as PromoDataInterface?
                value?.let { promo ->
                    promo.voucher ?: return@let
                    // Any promo that has a voucher must be a PromoVHData, because it is looked up
                    // by equality among the adapter's promo items.
                    val data = promo as PromoVHData
                    val recyclerView = target.promoRecyclerView
                    // The row is refreshed only when the list uses a PromoAdapter and holds an
                    // equal item; for example, a promo not in the list gives index -1 and is
                    // skipped.
                    if (recyclerView.adapter is PromoAdapter) {
                        val adapter = recyclerView.adapter as PromoAdapter
                        val index = adapter.promoItems().indexOf(data)
                        if (index != -1) {
                            // The promo is passed as the change payload, so the row can rebind in
                            // part.
                            recyclerView.adapter!!.notifyItemChanged(index, data)
                        }
                    }
                }
            }
            // SpecialInstructionsBottomSheet
            16 -> {
                val target = target as SpecialInstructionsBottomSheet
                // A null emission is stored as false.
                val value = value as Boolean?
                target.toggleKeyboardOnDismiss = value ?: false
            }
            // CheckPhoneVerificationFragment
            17 -> {
                val target = target as CheckPhoneVerificationFragment
                // A null resource is handled like a failure: submission is reset and the generic
                // retry message is shown.
                val value = value as Resource<*>?
                if (value != null) {
                    val response = value.data as VerifyPhoneResponse?
                    when (value.status) {
                        // LOADING only marks the OTP as submitted; every other status resets the
                        // flag.
                        Resource.Status.LOADING -> {
                            target.otpSubmitted = true
                        }
                        Resource.Status.ERROR -> {
                            target.otpSubmitted = false
                            // The generic retry string is shown unless the response carries a
                            // non-empty message, which then replaces it.
                            var errorMsg = ResourceHelper.getString(R.string.error_try_again)
                            if (response != null && !TextUtils.isEmpty(response.message)) {
                                errorMsg = response.message
                            }
                            Toast.makeText(target.activity, errorMsg, Toast.LENGTH_SHORT).show()
                        }
                        Resource.Status.SUCCESS -> {
                            target.otpSubmitted = false
                            // A SUCCESS without a response body returns from onChanged and does
                            // nothing more.
                            response ?: return
                            target.let {
                                when {
                                    // Code 1 tells the host activity that the details were saved,
                                    // so this fragment must be hosted by PersonalDetailsActivity.
                                    // Otherwise a request source equal to "call", in any letter
                                    // case, schedules a new OTP send; any other source does
                                    // nothing.
                                    response.code == 1 -> {
                                        (it.activity as PersonalDetailsActivity).onDetailsSaved(it.phoneNumber, it.countryId)
                                    }
                                    "call".equals(it.requestSource, true) -> {
                                        it.scheduleOtpSend(it.phoneNumber, it.countryId)
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                } else {
                    target.otpSubmitted = false
                    val errorMsg = ResourceHelper.getString(R.string.error_try_again)
                    Toast.makeText(target.activity, errorMsg, Toast.LENGTH_SHORT).show()
                }
            }
            // SeekBarViewModel
            18 -> {
                // The view model is typed as AudioPlayerController, so loadAudio is called through
                // that interface with the emitted string.
                val target: AudioPlayerController = target as SeekBarViewModel
                val value = value as String
                target.loadAudio(value)
            }
            // AddressFieldViewHolder
            19 -> {
                val target = target as AddressFieldViewHolder
                val value = value as Boolean?
                target.binding?.run {
                    // A null binding or root layout skips the update, and the hint keeps its old
                    // visibility.
                    rootLayout?.let {
                        // A 200 ms fade is begun on the root layout before the hint visibility
                        // changes, and it is limited to the one target view id added next.
                        val transition = Fade()
                        transition.setDuration(200L)
                        transition.addTarget(com.appsflyer.R.id.image)
                        TransitionManager.beginDelayedTransition(it, transition)
                        // Only true shows the hint; false and null both hide it.
                        hintView.visibility = if (value == true) View.VISIBLE else View.GONE
                    }
                }
            }
            // OrderScheduleSelectorFragment
            20 -> {
                (target as OrderScheduleSelectorFragment).bindResponse(
                    value as ResponseData
                )
            }
            // ReferralScratchCardFragment
            21 -> {
                val target = target as ReferralScratchCardFragment
                val value = value as EventMessage
                // The page is null when the message data is not RefreshPageData. A null page never
                // equals the string, so no refresh happens for it.
                val page = (value.data as? RefreshPageData)?.page
                // The comparison is case-sensitive, so only an exact match of the page key
                // triggers the initial data request.
                if (page.equals("refresh_event_card_scratched", false)) {
                    target.viewModel?.hitInitialData()
                }
            }
            // AutoSuggestionTabsFragment
            22 -> {
                val target = target as AutoSuggestionTabsFragment
                val value = value as BaseTabSnippet?
                when {
                    // Only tab data of type TabSnippetType5Data changes the sticky tab padding;
                    // other tab types keep their current padding.
                    value is TabSnippetType5Data -> {
                        target.stickyTabSnippet?.setPaddingRelative(
                            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_13),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_13),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                        )
                    }
                }

                // A null tab snippet, or one with no items, shows the plain auto-suggest fragment
                // instead of the pager.
                when (value?.items?.isEmpty() ?: true) {
                    true -> {
                        target.showAutoSuggestFragment()
                    }
                    else -> {
                        // With items present, the pager is shown and the plain suggestion
                        // container and its overlay are hidden.
                        target.autoSuggestViewPager?.visibility = View.VISIBLE
                        target.autoSuggestContainer?.visibility = View.GONE
                        target.autoSuggestOverlay?.visibility = View.GONE

                        // The tab strip appears only with two or more items; with exactly one, the
                        // pager is shown without tabs.
                        when ((value?.items?.size ?: 0) > 1) {
                            true -> {
                                target.stickyTabSnippet?.visibility = View.VISIBLE
                                target.stickyTabSnippet?.listener =
                                    AutoSuggestionTabSnippetListener(
                                        target
                                    )
                                
                                target.stickyTabSnippet?.setData(value)
                            }
                            else -> {
                                target.stickyTabSnippet?.visibility = View.GONE
                            }
                        }

                        // A new pager adapter is built from the current items on every emission,
                        // so it replaces the previous one.
                        target.pagerAdapter = AutoSuggestionTabsPagerAdapter(
                            target.childFragmentManager, value?.items, target
                        )

                        target.autoSuggestViewPager?.adapter = target.pagerAdapter

                        // The tab strip is linked to the pager only after the new adapter is set,
                        // and then the pager is moved to the selected tab index.
                        target.stickyTabSnippet?.setupWithViewPager(target.autoSuggestViewPager)
                        target.autoSuggestViewPager?.currentItem = target.getSelectedTabIndex()
                    }
                }
            }
            // GenericBottomSheet
            23 -> {
                val target = target as GenericBottomSheet
                val value = value as ButtonData?
                when (value) {
                    null -> {
                        // A null button hides the second bottom button; the other branch does not
                        // set its visibility.
                        target.bottomButton2.visibility = View.GONE
                    }
                    else -> {
                        // Missing type and size are filled with "solid" and "large" on the emitted
                        // object itself, before the button is bound.
                        value.type = value.type ?: "solid"
                        value.size = value.size ?: "large"
                        val button = target.bottomButton2
                        // A click listener is set only when the button has a click action.
                        value.clickAction?.let {
                            val newActionData = SnippetClickListener2(
                                value,
                                target,
                                it,
                                6
                            )
                            button.setOnClickListener(newActionData)
                        }
                        // The button is bound only when the view is a ViewGroup; the safe cast
                        // passes null otherwise.
                        MediaKitUtils.bindButton(target.bottomButton2 as? ViewGroup, value)
                        // The sheet layout is updated after the button is bound.
                        target.updateLayout()
                    }
                }
            }
            // TvShowDetailActivity
            24 -> {
                val target = target as TvShowDetailActivity
                val value = value as ZTextData?
                target.bottomSheetSubtitle1.bindTextDataWithDefaults(value)
                // The fall-down animation is loaded and started on every emission, so each new
                // subtitle text replays it.
                val animation = AnimationUtils.loadAnimation(
                    target,
                    R.anim.item_animation_fall_down
                )
                target.bottomSheetSubtitle1.startAnimation(animation)
            }
            // AudioInputBottomSheetChatSDKFragment
            25 -> {
                val target = target as AudioInputBottomSheetChatSDKFragment
                // The progress arrives as a nullable Int, but only 0 takes the direct path below.
                val currentProgress = value as Int?
                when {
                    // Any non-zero progress animates the seek bar's progress property over 300 ms
                    // at a constant rate, from its current value to the new one. A null seek bar
                    // skips the animation.
                    currentProgress != 0 -> {
                        target.seekBar?.let {
                            val animator = ObjectAnimator.ofInt(
                                it, "progress", currentProgress!!
                            )
                            animator.run {
                                setDuration(300L)
                                interpolator = LinearInterpolator()
                                addListener(SeekBarAnimatorListener(target, it))
                                start()
                            }
                            target.seekBar?.clearAnimation()
                        }
                    }
                    else -> {
                        // A progress of 0 is set directly with no animation.
                        target.seekBar?.progress = 0
                    }
                }
            }
            // ReadReceiptsFragment
            26 -> {
                val target = target as ReadReceiptsFragment
                // The pair holds a message id first and an API response second.
                val value = value as Pair<*, *>
                when ((value.second as ChatCoreBaseResponse<*>).status) {
                    ChatCoreApiStatus.LOADING -> {
                        target.readProgressBar?.visibility = View.VISIBLE
                    }
                    ChatCoreApiStatus.SUCCESS -> {
                        // Read receipts are built only when the response is non-null and reports
                        // success.
                        val response = (value.second as ChatCoreBaseResponse<*>).data as ReadReceiptsResponse?
                        if (response?.success == true) {
                            val viewModel = target.viewModel
                            var result: ArrayList<ParticipantInfoItemData>? = null
                            // Participants are collected only when the view model and its curator
                            // both exist; otherwise result stays null and the adapter is left as
                            // it is.
                            if (viewModel != null && viewModel.curator != null) {
                                val readEvents = response.events?.readEvents
                                val participants = ArrayList<ParticipantInfoItemData>()
                                readEvents?.forEach { event ->
                                    val userId = event.userId
                                    val clientId = event.clientId
                                    val userName = event.userName
                                    val photoUrl = event.photoUrl
                                    val timestamp = event.timestamp
                                    // Only events with complete participant details are listed
                                    if (userId != null && clientId != null && userName != null &&
                                        photoUrl != null && timestamp != null
                                    ) {
                                        // The raw timestamp and client id are converted to a Long
                                        // and an Int before they are used.
                                        val time = timestamp.toLong()
                                        val client = clientId.toInt()
                                        // The owner type depends on whether the client and user
                                        // ids mark the message as the user's own.
                                        val ownerType = if (ChatUtils.isOwnMessage(client, userId)) {
                                            OwnerType.SENDER
                                        } else {
                                            OwnerType.RECEIVER
                                        }
                                        val ownerData = OwnerData(
                                            ownerType,
                                            client,
                                            userId,
                                            TextData(userName),
                                            ImageData(photoUrl)
                                        )
                                        // The displayed time is the formatted date joined directly
                                        // to the formatted time, with nothing inserted between
                                        // them.
                                        val timeText = ChatDateUtils.formatDate(time) +
                                            ChatDateUtils.formatTime(time)
                                        participants.add(
                                            ParticipantInfoItemData(ownerData, TextData(timeText), null, null)
                                        )
                                    }
                                }
                                result = participants
                            }
                            // The list is replaced only when the response belongs to the message
                            // this fragment shows; a response for any other message id leaves the
                            // list as it is.
                            if (value.first == target.messageId && result != null) {
                                target.adapter.clearItems()
                                target.adapter.appendAll(result)
                            }
                        }

                        // The progress bar is hidden after any SUCCESS, even when the response
                        // reports failure or the list was not replaced.
                        target.readProgressBar?.visibility = View.GONE
                    }
                    ChatCoreApiStatus.ERROR -> {
                        target.readProgressBar?.visibility = View.GONE
                    }
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        // A logout error only calls the listener; the progress bar is not hidden
                        // on this path.
                        target.listener?.onAction()
                    }
                    else -> {}
                }
            }
            // CrystalBottomSheetFragmentV2
            27 -> {
                val target = target as CrystalBottomSheetFragmentV2
                // The pair holds a Boolean flag first and the item list second.
                val value = value as Pair<*, *>
                @Suppress("UNCHECKED_CAST")
                target.adapter?.replaceItems((value.second as List<UniversalRvData>?) ?: ArrayList())
                // The layout animation is scheduled only when the flag is false.
                if (!(value.first as Boolean)) {
                    target.recyclerView?.scheduleLayoutAnimation()
                }
            }
            // CrystalTopFragmentV2
            28 -> {
                val target = target as CrystalTopFragmentV2
                val value = value as Boolean?
                when {
                    // Only true shows the map; false and null both hide it.
                    value == true -> {
                        target.mapView?.visibility = View.VISIBLE
                    }
                    else -> {
                        target.mapView?.visibility = View.GONE
                    }
                }
            }
            // CrystalFragmentV2VMImpl
            else -> {
                // This branch handles every case id other than 0 through 28, so the target must be
                // a CrystalFragmentV2VMImpl.
                val target = target as CrystalFragmentV2VMImpl
                val value = value as EventMessage
                // The message data is read as an Int; any other type gives null.
                val v = value.data as? Int
                target.crystalResponseLiveData.value?.let {
                    it.items?.forEach { snippet ->
                        when {
                            // With a value of 0, the restaurant-rating snippet is updated: its
                            // rating value is set to 0, and the snippet is sent through
                            // notifyItemChange.
                            v == 0 && snippet.snippetConfig?.identifier == target.resRating -> {
                                (snippet.snippetData as? RestaurantRatingSnippetData)?.run {
                                    rating?.value = v
                                    target.notifyItemChange.value = Event(this)
                                }
                            }
                            // Any value other than 0 updates the tab snippet instead. A null value
                            // also goes here, which gives level 0 for the colour and a null title.
                            v != 0 && snippet.snippetConfig?.identifier == target.tabIdValue -> {
                                (snippet.snippetData as? CrystalSnippetDataType2)?.run {
                                    val config = V2TagRatingData().apply {
                                        // The tag background comes from the status colour for the
                                        // value's level; for example, a value of 4 uses the colour
                                        // for level 4 and the title text "4".
                                        bgColor = ViewStyleUtils.getStatusColorForLevel(v ?: 0)
                                        titleData = TextData(v?.toString())
                                        iconData = IconData("", color = ColorData("white", "500"))
                                    }
                                    // The snippet's rating is replaced by a new tag_v2 item built
                                    // from this config, and the changed snippet is then sent
                                    // through notifyItemChange.
                                    ratingSnippet = RatingSnippetItemData(RATING_SNIPPET_ITEM_TYPE.tag_v2.name, config)
                                    target.notifyItemChange.value = Event(this)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
