// Cases of o (o.kt) that nothing in the source constructs: the project builds o only for 1, 2, 5, 6 and 7.
// These cases need classes and members the source does not hold (TriviaTimerSnippetType2View, the
// heightRatio of the promo bottom sheet data, UpiSearchViewModel's members), so they stay outside the build.
// o does not call this function; the cases' lines stand here as they stood in its when.
package com.google.firebase.firestore.util

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.databinding.ActivityLocationSearchBinding
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.utils.OrderingHelper
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.gamification.trivia.views.TriviaTimerSnippetType2View
import com.zomato.ui.android.internal.listeners.DelayedClickListener
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.image.ColorSwitchData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import com.zomato.ui.atomiclib.utils.setViewWidth
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BaseItemAnimator
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.MoveAnimatorListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ImageTextAnimatorListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.utils.ProgressAnimation
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageAccountFragment
import payments.zomato.upibind.flows.search.UpiSearchActivity
import payments.zomato.upibind.flows.search.viewmodel.UpiSearchViewModel

/**
 * a picks the case, and b and c carry that case's two arguments, each cast to the type the case
 * needs; a wrong type throws ClassCastException at the cast, and a value of a with no branch
 * returns without doing anything.
 */
internal fun o.unheldRun() {
        when (a) {
            11 -> {
                // b is cast as nullable, so a null b reaches applyChildAnimation; c must be
                // non-null, because the cast to View rejects null.
                TriviaTimerSnippetType2View.applyChildAnimation(
                    b as TriviaTimerSnippetType2View?,
                    c as View
                )
            }
            // Gives the sheet's peek height and the view's own height the same value: a fraction
            // of the screen height plus the height of the cross button area. For example, a 2000
            // px screen with heightRatio 0.4 and a 120 px crossButtonContainer gives 800 + 120 =
            // 920 px.
            16 -> {
                val noneEligibleFragment = b as NoneEligibleFragment
                val view = c as View
                val activity = noneEligibleFragment.activity
                // Skips all sizing when the fragment has no activity or the activity is being torn
                // down, because the display metrics are read from that activity's resources.
                if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                    val bottomSheetData = noneEligibleFragment.bottomSheetData
                    // 0.25 is used when there is no bottom sheet data or no ratio.
                    val heightRatio = bottomSheetData?.heightRatio ?: 0.25
                    // toInt truncates the product before the button height is added, so 2001 px
                    // times 0.25 gives 500, not 500.25; measuredHeight is 0 until the container
                    // has been measured.
                    val computedHeightPeek = ((activity.getResources().getDisplayMetrics().heightPixels * heightRatio).toInt() +
                            (if ((noneEligibleFragment.crossButtonContainer != null)) noneEligibleFragment.crossButtonContainer!!.measuredHeight else 0))
                    // BottomSheetBehavior.from reads the behavior from the parent's layout params
                    // and throws IllegalArgumentException when the parent has no
                    // BottomSheetBehavior attached.
                    BottomSheetBehavior.from((view.parent as View)).setPeekHeight(computedHeightPeek)
                    val layoutParams = view.layoutParams
                    // Layout params are reassigned only when the height differs, since setting
                    // them requests a new layout.
                    if (layoutParams != null && layoutParams.height != computedHeightPeek) {
                        layoutParams.height = computedHeightPeek
                        view.layoutParams = layoutParams
                    }
                }
            }
            // Rebuilds the view model's search list from its banks, either all of them or those
            // whose title contains the query text.
            18 -> {
                val upiSearchActivity = b as UpiSearchActivity
                val text = c as String?
                val upiSearchViewModel: UpiSearchViewModel? = upiSearchActivity.viewModel
                if (upiSearchViewModel != null) {
                    // Both flags go true before the list is rebuilt. Only visibility is set back
                    // to false afterwards, and when banks.value is null neither the flags nor the
                    // list change again.
                    upiSearchViewModel.mutableLoading.value = true
                    upiSearchViewModel.mutableVisibility.value = true
                    val value = upiSearchViewModel.banks.value
                    if (value != null) {
                        // A null or blank query lists every bank that has otherBankData.
                        if (text == null || text.isBlank()) {
                            // Null entries in banks are skipped, and the result keeps the order of
                            // the banks list.
                            val allItems = ArrayList<UniversalRvData>()
                            for (bank in value) {
                                val otherBankData =
                                    if ((bank != null)) bank.otherBankData else null
                                if (otherBankData != null) {
                                    allItems.add(otherBankData)
                                }
                            }
                            upiSearchViewModel.mutableSearchItems.value = allItems
                            upiSearchViewModel.mutableVisibility.value = false
                        } else {
                            val matchingItems = ArrayList<UniversalRvData>()
                            // Whitespace is removed from the query as well as from the title, so
                            // the query "hdfc b" becomes "hdfcb" and matches the title "HDFC Bank"
                            // ("hdfcbank"); a bank with no title text never matches.
                            for (bank in value) {
                                // Bank names are compared without whitespace and case
                                val title = bank?.otherBankData?.titleData?.text
                                // Matching ignores case. For example, the title "State Bank"
                                // becomes "statebank", which contains "BANK".
                                val matches = title != null &&
                                        title.filter { !it.isWhitespace() }
                                            .lowercase(Locale.getDefault())
                                            .contains(text.filter { !it.isWhitespace() }, true)
                                // A match means the title was non-null, and therefore
                                // otherBankData was too, so every matching bank is added.
                                if (matches) {
                                    val otherBankData = bank?.otherBankData
                                    if (otherBankData != null) {
                                        matchingItems.add(otherBankData)
                                    }
                                }
                            }
                            // The new list replaces the previous one, so a query that matches no
                            // bank leaves an empty list rather than the earlier results.
                            upiSearchViewModel.mutableSearchItems.value = matchingItems
                            upiSearchViewModel.mutableVisibility.value = false
                        }
                    }
                }
            }
        }
}
