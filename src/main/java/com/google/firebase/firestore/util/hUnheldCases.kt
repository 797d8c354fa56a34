// Case 3 of h (h.kt): nothing in the source constructs h with type 3 (the project builds it for 4, 6, 8, 22
// and 24), and the case needs OrderCancelBinding, which the source does not hold; so it stays outside the
// build. h does not call this function; the case's lines stand here as they stood in its when.
package com.google.firebase.firestore.util

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daldelia.quickdelivery.common.ProgressBarAnimation
import com.daldelia.quickdelivery.databinding.OrderCancelBinding
import com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBBottomHeaderData
import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.AnimationEndListener
import com.library.zomato.ordering.menucart.views.CartOosBottomSheetCallback
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.menucart.views.ViewAlphaUpdateListener
import com.library.zomato.ordering.menucart.views.ViewYUpdateListener
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment
import com.library.zomato.ordering.postordercart.view.POCAnimatorListener
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.searchv14.filterv14.DeferredViewAction
import com.library.zomato.ordering.utils.OfferPopupHelper
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.chatsdk.chatuikit.snippets.BaseChatBubbleView
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.gamification.trivia.quiz.TriviaQuizFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.getViewBottomWithMargin
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BaseItemAnimator
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType11View
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailDataType10
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailSnippetType10
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.jvm.internal.Ref.IntRef
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.upibind.flows.onboarding.UpiActivity
import payments.zomato.upibind.flows.search.UpiSearchActivity

/**
 * Extension on h that chooses its work by a_5 and reads its two inputs from b_3 and c_3: the
 * fragment whose progress bar animates, and the animation to start on it.
 */
internal fun h.unheldRun() {
        // Because this when is a statement with no else branch, any a_5 other than 3 does nothing
        // and raises no error.
        when (a_5) {
            3 -> {
                // b_3 must hold the fragment. If it holds any other type, this cast throws
                // ClassCastException before any view is touched.
                val orderCancelFragment = b_3 as OrderCancelBottomSheetFragment
                // c_3 must hold a non-null ProgressBarAnimation, because casting null to this
                // non-null type throws. Both casts run before the binding is read, so a wrong
                // input fails here and never partly starts the animation. The fragment's binding
                // is then cast to OrderCancelBinding to reach progressBar, and the animation
                // starts on that view.
                val progressBarAnimation = c_3 as ProgressBarAnimation
                (orderCancelFragment.binding as OrderCancelBinding).progressBar.startAnimation(progressBarAnimation)
            }
        }
}
