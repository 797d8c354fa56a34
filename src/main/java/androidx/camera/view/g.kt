/*
 * Routes each observed value to one of thirty handlers, picked by the caseIndex given at
 * construction. Each handler casts the stored target to the screen, view model or live data it
 * expects, casts the value to its payload type, and then updates views, forwards data or starts a
 * navigation. A target or value of the wrong type throws a ClassCastException at the cast. Besides
 * the two constructor fields there is no shared state. The casts are unchecked, so the pairing of
 * caseIndex and target must match where each instance is created.
 */
package androidx.camera.view

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActivityButtonActionHandler
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.gold.newgold.history.GenericTabsPagerAdapter
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.gold.newgold.history.HistoryHeaderData
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.otpBottomSheet.OTPBottomSheet
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.application.zomato.reviewv2.views.ReviewListFragment
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.data.SideMenuData
import com.application.zomato.tracking.TrackingHelper
import com.application.zomato.user.bookmarks.BookmarksViewModel
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.genericlisting.view.GenericListingFragment
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.application.zomato.zomatoPay.success.ZomatoPaySuccessFragment
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.databinding.FrameCompositeBinding
import com.zomato.crystal.view.CrystalFragmentV2
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.feed.model.action.payload.LikePostPayload
import com.library.zomato.ordering.feed.ui.fragment.FeedPostFragment
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedPostFragment
import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseFeedViewModel
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.android.zcommons.nocontentview.NoContentViewResources
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.ToastDialog
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData

/** Forwards an observed value to the screen selected by [caseIndex]. */
@Suppress("UNCHECKED_CAST")
class g(@JvmField val target: Any, @JvmField val caseIndex: Int) : Observer<Any?> {
  /**
   * caseIndex is fixed for the observer's lifetime, so every change on one instance runs the same
   * branch. Any index outside 0 to 28, negative ones included, runs the final else branch.
   */
  override fun onChanged(value: Any?) {
    when (caseIndex) {
      // The value, null included, is forwarded unchanged to the wrapped live data.
      0 -> (target as ForwardingLiveData<Any?>).setValue(value)
      1 -> {
        val fragment = target as BottomSheetBookmarkCollectionAction
        val toastData = value as ToastType2ActionData?
        if (toastData != null) {
          val activity = fragment.activity
          // A dialog is shown only while the host activity is neither finishing nor destroyed, and
          // a null toast payload shows nothing.
          if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            ToastDialog.showToastSafely(activity, toastData, ActivityButtonActionHandler(activity))
          }
        }
      }
      2 -> {
        val fragment = target as BrandReferralFragment
        val message = value as String?
        val activity = if (fragment.isAdded) fragment.activity else null
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
          Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
      }
      3 -> {
        val activity = target as GoldHistoryActivity
        val resource = value as Resource<*>?
        if (resource != null) {
          // Only SUCCESS, LOADING and ERROR act, and any other status is ignored. The overlay type
          // is written both to the view and to its current data item before that item is set
          // again.
          when (resource.status) {
            Resource.Status.SUCCESS -> {
              activity.overlay?.setOverlayType(0)
              activity.overlay?.let { overlay ->
                overlay.setItem(overlay.data?.apply { overlayType = 0 })
              }
              val headerData = resource.data as HistoryHeaderData?
              if (headerData != null) {
                val tab = getItemAt(0, headerData.tabs)
                // The tab strip is hidden only when a first tab exists and its title is non-null
                // and empty. A tab list [{title=""}] hides it, while a missing list or a missing
                // first tab leaves it visible.
                val emptyTab = tab != null && tab.title?.isEmpty() == true
                activity.tabLayout?.visibility = if (emptyTab) View.GONE else View.VISIBLE
                // Each successful result builds a fresh pager adapter, and the tab layout is
                // linked only after the adapter is set, so the tabs are built from the new pages.
                activity.viewPager?.adapter = GenericTabsPagerAdapter(activity.supportFragmentManager, headerData)
                activity.tabLayout?.setupWithViewPager(activity.viewPager)
                // A blank title such as "  " is skipped and the previous title stays on screen.
                headerData.headerTitle?.takeIf { title -> !title.isBlank() }?.let { title ->
                  activity.pageTitle.bindTextDataWithDefaults(
                    ZTextData.create(26, text = title, textColorAttr = android.R.attr.textColorPrimary)
                  )
                }
                // The right button is shown only when the header carries button data and is hidden
                // otherwise, so a later response without a button removes an earlier one.
                val rightButtonData = headerData.headerRightActionButton
                if (rightButtonData != null) {
                  activity.rightButton?.setButtonData(rightButtonData, R.dimen.sushi_spacing_micro)
                  activity.rightButton?.visibility = View.VISIBLE
                } else {
                  activity.rightButton?.visibility = View.GONE
                }
              }
            }
            Resource.Status.LOADING -> {
              activity.overlay?.setOverlayType(2)
              activity.overlay?.let { overlay ->
                overlay.setItem(overlay.data?.apply { overlayType = 2 })
              }
            }
            // On ERROR only the overlay data item gets type 1 and is set again. No direct
            // setOverlayType call is made here.
            Resource.Status.ERROR -> {
              activity.overlay?.let { overlay ->
                overlay.setItem(overlay.data?.apply { overlayType = 1 })
              }
            }
            else -> {}
          }
        }
      }
      4 -> {
        val fragment = target as NotificationPrefsFragment
        // The value must be a non-null Int, and it is passed straight through as the overlay type.
        fragment.overlay?.setOverlayType(value as Int)
      }
      5 -> {
        val sheet = target as OTPBottomSheet
        val seconds = value as Long?

        if (seconds != -1L) {
          sheet.resendOTPButton.setButtonEnabled(false)
          // The enabled flag was just set to false, so the style call receives false.
          sheet.styleButton(sheet.resendOTPButton, sheet.resendOTPButton.isButtonEnabled() == true, "text", "medium", sheet.buttonSubtext + " " + seconds + "s")
        } else {
          sheet.resendOTPButton.setButtonEnabled(true)
          sheet.styleButton(sheet.resendOTPButton, sheet.resendOTPButton.isButtonEnabled() == true, "text", "medium", "Resend OTP")
        }
      }
      6 -> {
        val fragment = target as PhoneVerificationFragment
        // The observed value is ignored. A null verificationType falls back to 3 for the tracking
        // source.
        val verificationType = fragment.verificationType ?: 3
        TrackingHelper.trackRecord("country_selector_tapped", PhoneVerificationActivity.getTrackingSource(verificationType), "", "", "", "", "")
        val countryChooser = Intent(fragment.activity, CountryChooserActivity::class.java)
        // The chosen country comes back through the fragment's activity result, tagged with
        // request code 1037.
        fragment.startActivityForResult(countryChooser, 1037)
      }
      7 -> {
        val activity = target as QrCaptureActivity
        // The value is ignored, and every emission shows progress.
        activity.showProgress()
      }
      8 -> {
        val fragment = target as GoldFaqFragment
        val title = value as String?
        fragment.listener?.setTitle(title)
      }
      9 -> {
        val fragment = target as ProMembershipRefundFragment
        // The list cast is unchecked, so wrong element types surface only when the adapter uses
        // them.
        val items = value as List<Nothing>

        fragment.adapter.replaceItems(items)
      }
      10 -> {
        val fragment = target as ProMembershipRefundSuccessFragment
        val title = value as String
        // The parent fragment is tried first and the context only when there is no parent. A
        // parent that does not implement the listener means the title is dropped, even if the
        // context implements it.
        val listener = fragment.parentFragment ?: fragment.context
        if (listener is ProMembershipRefundSuccessFragment.SuccessFragmentListener) {
          listener.onTitleChanged(title)
        }
      }
      11 -> {
        val fragment = target as ReviewDisplayFragment
        val pair = value as Pair<*, *>
        // Only the resource in the pair's first slot is read. INVISIBLE on ERROR keeps the
        // holder's layout space, unlike GONE.
        if ((pair.first as Resource<*>).status == Resource.Status.ERROR) {
          fragment.fragmentHolder?.visibility = View.INVISIBLE
        } else {
          fragment.fragmentHolder?.visibility = View.VISIBLE
        }
      }
      12 -> {
        val fragment = target as ReviewListFragment
        val pair = value as Pair<*, *>
        // Error results are ignored entirely and leave hasMore unchanged. Otherwise hasMore is
        // taken from the pair's second slot before handleResults runs.
        if ((pair.first as Resource<*>).status != Resource.Status.ERROR) {
          val first = pair.first as Resource<*>
          fragment.viewModel.hasMore = pair.second as Boolean
          fragment.handleResults(first as Resource<out List<UniversalRvData>>)
        }
      }
      13 -> {
        val fragment = target as SubscriptionFragment
        // requireContext throws once the fragment is detached, so the whole block is skipped
        // without a context.
        if (fragment.context != null) {
          // If the color data resolves to null, indigo 050 is used, and the same color goes to all
          // four containers.
          val resolvedColor = resolveColorData(fragment.requireContext(), value as ColorData?)
          (resolvedColor ?: ContextCompat.getColor(fragment.requireContext(), R.color.sushi_indigo_050)).let { color ->
            fragment.rootLayout?.setBackgroundColor(color)
            fragment.bottomButtonLayout?.setBackgroundColor(color)
            fragment.contentContainerLayout?.setBackgroundColor(color)
            fragment.appBarLayout?.setBackgroundColor(color)
          }
        }
      }
      14 -> {
        // The value is ignored, and each emission triggers a repository refresh.
        val activity = target as NitroBookmarksActivity
        (activity.viewModel as BookmarksViewModel).repository.refresh()
      }
      15 -> {
        val fragment = target as CoverPhotoFragment
        // Null overlay data is passed on to the overlay as is.
        fragment.binding.overlay.setItem(value as NitroOverlayData?)
      }
      16 -> {
        val fragment = target as DrawerFragment
        // Nothing happens when the view model or its drawerData is null.
        fragment.viewModel?.drawerData?.value = value as SideMenuData?
      }
      17 -> {
        val fragment = target as GenericListingFragment
        val data = value as NitroOverlayData
        fragment.overlay?.setItem(data)
        val overlayType = data.overlayType
        // Types 1 and 2 both show the overlay with the fragment's background color, falling back
        // to white. Every other type hides the overlay.
        if (overlayType == 1) {
          fragment.overlay?.apply {
            visibility = View.VISIBLE
            setBackgroundColor(context?.let { resolveColorData(it, fragment.bgColorData) } ?: ContextCompat.getColor(context, R.color.sushi_white))
          }
        } else if (overlayType == 2) {
          fragment.overlay?.apply {
            visibility = View.VISIBLE
            setBackgroundColor(context?.let { resolveColorData(it, fragment.bgColorData) } ?: ContextCompat.getColor(context, R.color.sushi_white))
          }
        } else {
          fragment.overlay?.visibility = View.GONE
        }
      }
      18 -> {
        val fragment = target as BeenHereFragment
        // A null list does not clear the adapter. Instead it sets FAILED when the network is
        // connected and INTERNET_NOT_AVBL when it is not.
        val pagedList = value as PagedList<Any>?
        if (pagedList != null) {
          (fragment.adapter as PagedListAdapter<Any, *>?)?.submitList(pagedList)
        } else {
          fragment.adapter?.setNetworkState(if (NetworkUtils.isNetworkConnected()) LoadState.FAILED else LoadState.INTERNET_NOT_AVBL)
        }
      }
      19 -> {
        val fragment = target as ZomatoPaySuccessFragment
        val resource = value as Resource<*>?
        when (resource?.status) {
          Resource.Status.LOADING -> {
            // Loading clears the old items before the overlay switches to type 2.
            fragment.adapter.clearItems()
            fragment.overlay.setOverlayType(2)
          }
          Resource.Status.ERROR -> {
            val errorMessage = resource.message
            // The existing overlay data is modified in place. If the overlay has no data, setItem
            // receives null.
            val overlayData = fragment.overlay.data?.apply {
              overlayType = 1
              val state = NoContentViewState()
              if (NetworkUtils.isNetworkConnected()) {
                // While connected, an empty message gives state type 1 and a non-empty one gives
                // type -1 with the empty icon and the message as title. While offline the type is
                // 0.
                when {
                  TextUtils.isEmpty(errorMessage) -> state.type = 1
                  else -> {
                    state.type = -1
                    state.drawableRes = NoContentViewResources.emptyIcon
                    state.title = errorMessage ?: ResourceHelper.getString(R.string.nothing_here_yet)
                  }
                }
              } else {
                state.type = 0
              }
              setNoContentViewData(state)
            }
            fragment.overlay.setItem(overlayData)
          }
          Resource.Status.SUCCESS -> {
            // SUCCESS requires non-null data, and the !! throws otherwise. The overlay is set to
            // type 0 before the items replace the list.
            val items = resource.data!! as List<Nothing>
            fragment.overlay.setOverlayType(0)
            fragment.adapter.replaceItems(items)
          }
          else -> {}
        }
      }
      20 -> {
        val fragment = target as ZPLFragment
        val buttonData = value as ButtonData

        // A null or empty label leaves the button's current text in place.
        if (!buttonData.text.isNullOrEmpty()) {
          fragment.actionButton?.setText(buttonData.text)
        }
      }
      21 -> {
        val fragment = target as CrystalFragmentV2
        // The value is ignored, and every emission hides the shimmer.
        fragment.shimmerCrystalLayout?.visibility = View.GONE
      }
      22 -> {
        val fragment = target as CrystalTopFragmentV2
        // The map view is looked up by id inside the map container. Nothing is reset when it has
        // no controller.
        fragment.binding.mapContainer.findViewById<CrystalMapView>(R.id.map_fragment_container).mapController?.resetState()
      }
      23 -> {
        val activity = target as PostOrderPaymentActivity
        val showProgress = value as Boolean

        // true shows the progress bar and false removes it from the layout.
        if (showProgress) {
          activity.progressBar?.visibility = View.VISIBLE
        } else {
          activity.progressBar?.visibility = View.GONE
        }
      }
      24 -> {
        val fragment = target as DineTableReviewFragment
        val pair = value as Pair<*, *>
        // Both header texts may be null and are handed to the listener as is. Nothing happens
        // without a listener.
        fragment.listener?.onHeaderTextChanged(pair.first as ZTextData?, pair.second as ZTextData?)
      }
      25 -> {
        val fragment = target as DineWelcomeFragment
        val actionItemData = value as ActionItemData?

        if (actionItemData != null && fragment.isAdded) {
          val activity = fragment.activity
          if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            OrderingUtils.orderingHost?.handleItemAction(activity, actionItemData, null)
          }
        }
      }
      26 -> {
        // The value is ignored. The cancel callback reaches the context only if the context
        // implements the listener.
        val fragment = target as FeedPostFragment
        (fragment.context as? FeedPostFragment.FeedPostActionListener)?.onSheetCancelled()
      }
      27 -> {
        val fragment = target as BaseFeedPostFragment<*>
        val pair = value as Pair<*, *>
        // The first slot must be a list and the second a Number, which is converted to Int. No
        // activity starts when the host is missing or it returns no intent.
        if (fragment.context != null && fragment.isAdded) {
          OrderingUtils.orderingHost?.let { host ->
            host.buildPhotoGalleryIntent(fragment.requireContext(), pair.first as List<Nothing>, (pair.second as Number).toInt(), true, false)?.let { intent ->
              fragment.startActivity(intent)
            }
          }
        }
      }
      28 -> {
        val viewModel = target as BaseFeedViewModel
        // Only events whose data is a like payload are forwarded, and all others are dropped.
        val event = value as EventMessage
        (event.data as? LikePostPayload)?.let { payload ->
          viewModel.mutableActions.postValue(payload)
        }
      }
      else -> {
        // This branch handles every index not matched above, and the value may be null.
        val fragment = target as GiftingFragment
        val message = value as String?
        fragment.showToast(message)
      }
    }
  }
}
