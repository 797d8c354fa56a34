/*
 * Packs a deferred UI step into one Runnable: the constructor stores two untyped operands and an
 * opcode, and run() casts the operands to the types that opcode's branch expects, then acts on
 * them. Branches cover dialog dismissal, error-metric logging, menu rail selection, bottom-sheet
 * sizing, story and toolbar animation, image loading, and forwarding values to listeners or web
 * views. Opcodes 2, 4 and 14 have no branch of their own and fall to the else branch, as does any
 * other unmatched value. Because the operands are stored as Any?, a mismatch between the opcode
 * and the operand types surfaces as a ClassCastException when run() executes, not at construction.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.util

import android.animation.ObjectAnimator
import android.app.Activity
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.gold.newgold.cart.views.CartDeferredAction
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.jumbo2.EventJsonMapper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.location.search.ui.LocationSearchViewModel
import com.library.zomato.ordering.location.search.ui.SwitchingRunnable
import com.library.zomato.ordering.menucart.helpers.MenuSubcategoryRailHelper
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl
import com.library.zomato.ordering.menucart.rv.data.MenuSubcategoryRailItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelImpl
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.orderForSomeOne.view.BottomSheetHiddenCallback
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.library.zomato.ordering.zStories.ZStoryFragmentType4
import com.zomato.commons.ZLatLng
import com.zomato.commons.logging.CrashReporter
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.isActivityDestroyed
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BaseItemAnimator
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3View
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetView
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.zimageloader.ImageRequestManager
import java.lang.ref.WeakReference
import kotlin.math.min
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.webview.UpiAppsBridge
import payments.zomato.upibind.flows.onboarding.fragments.account_list.views.AccountListFragment
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet

// Runs one of several deferred UI actions, chosen by opcode, on the two given objects.
class UiActionRunnable(
    val first: Any?,
    val opcode: Int,
    val second: Any?
) : Runnable {
    override fun run() {
        // Each branch relies on the caller pairing the opcode with operands of the expected types.
        when (opcode) {
            0 -> {
                // The activity is held weakly, so this posted runnable does not keep it reachable.
                // A cleared, finishing or destroyed activity skips the dismiss, which matches the
                // rule in DialogDismissCallback.
                val activityReferent = first as WeakReference<Activity>
                val dialog = second as AlertDialog
                val activity: Activity? = activityReferent.get()
                if (activity != null && !activity.isFinishing &&
                    !activity.isDestroyed
                ) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }

            1 -> {
                val errorMetrics = first as AppErrorMetric
                val screenName = second as String
                // Any Throwable from building the JSON or sending the event is caught and passed
                // to logError instead of escaping from run().
                try {
                    JumboLogger.sendDBEvent(
                        "app_error_metrics",
                        screenName,
                        EventJsonMapper.errorMetricsToJson(errorMetrics)
                    )
                } catch (e: Throwable) {
                    JumboLogger.logError(e)
                }
            }

            // Syncs the rail's selection with categoryId. For example, with items A (selected), B
            // and C and a categoryId of B, A is sent Payload(false), B is sent Payload(true) and
            // the rail scrolls to index 1, while C is left untouched.
            3 -> {
                val subcategoryRailHelper: MenuSubcategoryRailHelper =
                    first as MenuSubcategoryRailHelper
                // A null categoryId matches only items whose category id is also null.
                val categoryId: String? = second as String?
                subcategoryRailHelper.adapter.items.forEachIndexed { index, obj ->
                    val item = obj as? MenuSubcategoryRailItemData

                    // Items that are not rail item data are skipped but still advance index, so
                    // notify and scroll positions stay aligned with the adapter.
                    if (item != null) {
                        val catId: String? = item.zMenuCategory.id
                        val isSelected: Boolean = item.isSelected

                        // Only items whose state actually changes are notified, which avoids
                        // rebinding items that are already correct. If several items share
                        // categoryId, each is selected and the rail scrolls to each in turn,
                        // ending on the last.
                        if (catId == categoryId && !isSelected) {
                            item.isSelected = true
                            subcategoryRailHelper.adapter.notifyItemChanged(
                                index,
                                MenuSubcategoryRailItemData.Payload(
                                    true
                                )
                            )
                            subcategoryRailHelper.scrollToIndex(index, true)
                        } else if (catId != categoryId && isSelected) {
                            item.isSelected = false
                            subcategoryRailHelper.adapter.notifyItemChanged(
                                index,
                                MenuSubcategoryRailItemData.Payload(
                                    false
                                )
                            )
                        }
                    }
                }
            }

            5 -> {
                val fragment = first as MenuTabFragment

                val openWithPostMenu = second as OpenAddOnRecommendationModel

                // The sheet is shown only if the fragment is attached and its activity is alive.
                // Otherwise the recommendation is dropped. Using childFragmentManager places the
                // sheet under this fragment rather than the activity.
                fragment.takeIf { it.isAdded }?.takeIf {
                    val parentActivity: Activity? = it.activity
                    parentActivity != null && !(parentActivity.isFinishing) && !(parentActivity.isDestroyed)
                }?.let {
                    AddOnRecommendationFragment.AddOnRecommendationFactory.newInstance(
                        openWithPostMenu
                    ).show(it.childFragmentManager, "AddOnRecommendationFragment")
                }
            }

            6 -> {
                val fragment: LocationMapFragment = first as LocationMapFragment
                val location: ZLatLng = second as ZLatLng
                fragment.setSearchLocation(location)
            }

            7 -> {
                val fragment = first as OrderForSomeOneFragment
                val contentView = second as View
                // Height is the screen height times the fragment's ratio, truncated to Int. For
                // example, a 2000 px screen at ratio 0.6 gives 1200 px.
                val parentHeight: Int = (ViewUtils.getScreenHeight() * fragment.bottomSheetHeightRatio).toInt()
                val p = contentView.parent
                // The behavior belongs to the content view's parent, the sheet container. If the
                // parent is not a View, the behavior setup is skipped, but the content height is
                // still set. BottomSheetBehavior.from throws IllegalArgumentException when the
                // view has no bottom-sheet behavior in its CoordinatorLayout params.
                if (p is View) {
                    with(BottomSheetBehavior.from(p)) {
                        setPeekHeight(parentHeight)
                        // Making the sheet hideable lets it reach the hidden state, which the
                        // registered callback built around the fragment can receive.
                        isHideable = true
                        this.addBottomSheetCallback(BottomSheetHiddenCallback(fragment))
                    }
                }
                // Giving the content the same height as the peek height lets the collapsed sheet
                // show all of it.
                ViewUtils.setViewHeight(parentHeight, contentView)
            }

            // Height is the smaller of the root view's laid-out height and the screen height
            // scaled by the sheet's dimAmount. For example, a 900 px root on a 2000 px screen with
            // dimAmount 0.6 gives min(900, 1200) = 900. A null bottomSheet makes the !! throw.
            8 -> {
                val rootView = first as View
                val bottomSheet = second as InputTextBottomSheet?
                val height = min(
                    rootView.height,
                    (ViewUtils.getScreenHeight() * bottomSheet!!.dimAmount).toInt()
                )
                // The parent is hard-cast to View and must carry a bottom-sheet behavior, or the
                // cast or from() throws.
                val p = rootView.parent as View
                val peekHeight = height
                BottomSheetBehavior.from(p).setPeekHeight(peekHeight)
                // Changing layoutParams.height in place does not request layout by itself. It
                // applies on the next layout pass.
                rootView.layoutParams.height = height
            }

            9 -> {
                val fragment = first as ZStoryFragmentType4
                val progressBarAnimator = second as ObjectAnimator
                // The animations run only while the fragment is attached and its activity is
                // alive.
                if (fragment.isAdded) {
                    val activity: Activity? = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // This bare expression only asserts that binding is non-null before the
                        // animator is reversed.
                        fragment.binding!!
                        progressBarAnimator.reverse()
                        fragment.binding!!.dummyAnimationView.let {
                            it.alpha = 1f
                            // The overlay fades 50 ms and the message 100 ms short of
                            // animationDuration. For example, 500 gives fades of 450 ms and 400
                            // ms. A duration below 100 would give a negative value, which
                            // setDuration rejects with IllegalArgumentException. Setting a null
                            // listener drops any listener left from an earlier animation on the
                            // view.
                            it.animate().alpha(0f).setDuration(fragment.animationDuration - 50)
                                .setListener(null)
                        }
                        fragment.binding!!.animationMessage.let {
                            it.alpha = 1f
                            it.animate().alpha(0f).setDuration(fragment.animationDuration - 100)
                                .setListener(null)
                        }
                        fragment.isVideoPrepared = false
                    }
                }
            }

            10 -> {
                val fragment = first as CrystalFragmentV2
                val transition = second as TransitionSet
                fragment.infoAlertTitle?.visibility = View.GONE
                // The transition is scoped to the toolbar, so only changes inside its hierarchy
                // are animated on the next frame.
                TransitionManager.beginDelayedTransition(
                    fragment.toolbar,
                    transition
                )
            }

            11 -> {
                val activityRootView: ViewGroup = first as ViewGroup
                val mView: ViewGroup = second as ViewGroup
                // If mView is not a child of activityRootView, removeView leaves the group
                // unchanged.
                activityRootView.removeView(mView)
            }

            12 -> {
                val toolBar: EditionToolbar = first as EditionToolbar
                // The cast to the stepper data is non-null, so a null second throws here.
                toolBar.progressStepper.setData(second as ZTimelineProgressStepperData)
            }

            13 -> {
                val searchBar = first as VSearchBar
                // The query reaches no one when the search bar has no listener.
                searchBar.listener?.onSearchQuery(second as String)
            }

            15 -> {
                val snippetView = first as ImageTextSnippetView
                val data = second as V2ImageTextSnippetDataType74
                // The image loads only when the image view has a context that resolves to a live
                // activity. Glide.with(activity) binds the request to that activity's lifecycle,
                // and the result must actually be an ImageRequestManager or the cast throws.
                snippetView.imageView?.context?.let {
                    val activity: Activity? = ViewStyleUtils.getActivityFromContext(it)
                    if (activity != null && !isActivityDestroyed(activity)) {
                        val requestManager = Glide.with(activity) as ImageRequestManager
                        // The URL comes from the first image of the view's own snippetData, not
                        // from data. Any null along that chain yields a null URL. The result is
                        // centre-cropped.
                        val requestBuilder = requestManager.load(
                            snippetView.snippetData?.topContainer?.images.getItemAt(
                                0
                            )?.url
                        ).centerCrop()
                        // The target gets both the view and data, so data travels with the loaded
                        // image to its callback.
                        requestBuilder.into(
                            ImageTextSnippetView.ImageLoadTarget(snippetView, data)
                        )
                    }
                }
            }

            16 -> {
                (first as TextFieldSnippetType3View).run {
                    // The text is forwarded only when the view has both data and an interaction
                    // listener, with data passed as the second argument.
                    data?.let { interaction?.onTextChanged(second as String, it) }
                }
            }

            // Defers the page switch by posting a SwitchingRunnable to the view pager's queue with
            // the same view and data. The opcode 19 passed there is read by SwitchingRunnable, not
            // by this class's 19 branch.
            17 -> {
                (first as ViewPagerSnippetView<*, *, *, *>).viewPager.post(
                    SwitchingRunnable(
                        first,
                        19,
                        second as BaseViewPagerSnippetData<*>
                    )
                )
            }

            18 -> {
                val fragment = first as RetryV2BottomSheetFragment
                val contentView: View = second as View
                // Peek height is the screen height times peekHeightRatio, truncated. For example,
                // 2000 × 0.5 = 1000 px. The value is handed to CartDeferredAction, which is posted
                // on contentView so the sizing runs later on the UI thread rather than now.
                val parentHeight: Int = (getScreenHeight() * fragment.peekHeightRatio).toInt()
                contentView.post(
                    CartDeferredAction(fragment, parentHeight, contentView)
                )
            }

            19 -> {
                val bridge = first as UpiAppsBridge
                val jsUpi = second as String
                // The string is loaded only when webViewRef is non-null and get() still returns a
                // web view. Otherwise it is dropped.
                bridge.webViewRef?.get()?.loadUrl(jsUpi)
            }

            20 -> {
                val item = second as ActionItemData
                val fragment = first as AccountListFragment
                // The click is forwarded only when the fragment's shared view model is set.
                fragment.sharedViewModel?.onActionClicked(item)
            }

            else -> {
                // Every opcode without its own branch lands here, including 2, 4 and 14, so each
                // such opcode must come with a UpiGenericBottomSheet and an IconData, or these
                // casts throw.
                val fragment = first as UpiGenericBottomSheet
                val data = second as IconData
                (fragment).shareSnapshot(data.clickAction)
            }
        }
    }
}
