// Kinds 2, 4 and 14 of UiActionRunnable: a location search, the menu cart view model set-up and
// the change animations of atomiclib's BaseItemAnimator. Nothing in the source builds a
// UiActionRunnable with these kinds, and the members they call are not in the source
// (LocationSearch repository's search, MenuCartViewModelImpl.ViewModelFactory, the item
// animator's holder listeners), so these cases stay outside the build. UiActionRunnable does not
// call this function; the cases' lines stand here as they stood in its when.
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.util

import android.animation.ObjectAnimator
import android.app.Activity
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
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
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.NewHolderChangeListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.OldHolderChangeListener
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

/**
 * Runs one of three cases picked by opcode; any other opcode does nothing. The casts on first and
 * second are unchecked, so an argument of the wrong type throws ClassCastException at the cast.
 */
internal fun UiActionRunnable.runUnheldKind() {
        when (opcode) {
            2 -> {
                val vm: LocationSearchViewModel = first as LocationSearchViewModel
                val query: String = second as String
                // Starts a search for query on the view model's repository, then sets
                // debounceCount back to 0. The count therefore starts over after each search.
                vm.repository.search(query)
                vm.debounceCount = 0
            }

            4 -> {
                val activity = first as MenuCartActivity
                // subOrigin may be null; the factory call below replaces null with 0.
                val subOrigin = second as Int?
                if (activity.initModel == null) {
                    // A missing init model is logged together with the intent's extras before the
                    // !! below throws. The crash report then carries those extras.
                    CrashReporter.logMessage("MenuCartInitModel is null:" + activity.intent?.extras)
                }
                // ViewModelProvider returns the view model already stored for this activity if
                // there is one. Only when there is none does it build a new one through this
                // factory, which wraps the init model in a shared model.
                val vmFactory = MenuCartViewModelImpl.ViewModelFactory(
                    MenuCartSharedModelImpl(activity.initModel!!),
                    subOrigin ?: 0
                )
                activity.apply {
                    cartViewModel =
                        ViewModelProvider(this, vmFactory).get(MenuCartViewModelImpl::class.java)
                }
            }

            14 -> {
                // first is the animator's pending batch of change records, second is the animator
                // that owns it.
                val mPendingChanges = first as ArrayList<BaseItemAnimator.ChangeInfo>
                val atomicItemAnimator: BaseItemAnimator = second as BaseItemAnimator
                // Each change fades its old holder's view out to alpha 0 and its new holder's view
                // in to alpha 1. Both views slide back to translation 0 over changeDuration.
                for (changeInfo in mPendingChanges) {
                    val oldHolderView = changeInfo.oldHolder?.itemView
                    if (oldHolderView != null) {
                        val view: View = oldHolderView
                        val oldViewAnim =
                            oldHolderView.animate().setDuration(atomicItemAnimator.changeDuration)

                        // The holder is added to changeAnimations before start(). A listener
                        // callback can only fire after start, so the set already holds the holder
                        // when its listener runs.
                        changeInfo.oldHolder?.let { atomicItemAnimator.changeAnimations.add(it) }

                        oldViewAnim.translationX(0f)
                        oldViewAnim.translationY(0f)
                        // The listener gets the animator, the change record, this
                        // ViewPropertyAnimator and the view, so it can finish that one change when
                        // the fade ends.
                        oldViewAnim.alpha(0f).setListener(
                            OldHolderChangeListener(
                                atomicItemAnimator,
                                changeInfo,
                                oldViewAnim,
                                view
                            )
                        ).start()
                    }
                    // The checks mirror the old-holder branch: a change with no new holder view
                    // starts no fade-in. itemView is read again after this check, and the !! below
                    // relies on both reads seeing the same view.
                    if (changeInfo.newHolder?.itemView != null) {
                        val newView: View? = changeInfo.newHolder?.itemView
                        val newViewAnimation = newView!!.animate()

                        changeInfo.newHolder?.let { atomicItemAnimator.changeAnimations.add(it) }

                        // Here the duration is set in the same chain as the fade-in, after the
                        // translations. For the old view it was set when the animator was first
                        // taken.
                        newViewAnimation.translationX(0f).translationY(0f)
                            .setDuration(atomicItemAnimator.changeDuration)
                            .alpha(1f)
                            .setListener(
                                NewHolderChangeListener(
                                    atomicItemAnimator,
                                    changeInfo,
                                    newViewAnimation,
                                    newView
                                )
                            )
                            .start()
                    }
                }
                // The batch is emptied in place once every animation in it has started, and is
                // then removed from pendingChangeSets.
                mPendingChanges.clear()
                atomicItemAnimator.pendingChangeSets.remove(mPendingChanges)
            }
        }
}
