/*
 * A Runnable that picks one of many small UI or state actions by the integer code in a_5, and
 * casts the two untyped arguments b_3 and c_3 to the types that case needs. The code and both
 * arguments are fixed at construction, and each run only does the work of the matching branch.
 * Many branches read a view's height, width or measured size, so they give real values only after
 * that view has been laid out. When an argument does not match its branch's expected type, the
 * cast throws ClassCastException.
 */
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
 * The constructor arguments are kept as they are. Their meaning depends entirely on a_5: in most
 * branches b_3 is the view, fragment or activity being changed, and c_3 carries the data or
 * callback.
 */
class h(
    val b_3: Any?,
    val a_5: Int,
    val c_3: Any?,
) : Runnable {
    /**
     * Runs the action selected by [a_5] on [b_3] and [c_3].
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any code that matches no branch below falls through to the final else branch, not only
        // 24, and is treated as a UpiSearchActivity call.
        when (a_5) {
            // Type 3 (OrderCancelBottomSheetFragment's progress bar) stands in hUnheldCases.kt.
            4 -> {
                val leaderboardFragment = b_3 as LeaderBoardFragment
                val headerData = c_3 as LBBottomHeaderData?
                val colorData = headerData?.container2?.topLeftTag?.tagColorData
                // Falls back to sushi_red_500 when the fragment has no context or the tag color
                // cannot be resolved.
                val color =
                    leaderboardFragment.context?.let { resolveColorData(it, colorData) }
                        ?: ResourceHelper.getColor(R.color.sushi_red_500)
                // A radius of half the height makes a pill shape, so a 40px tall tag gets a 20f
                // radius. A tag not yet laid out has height 0, so its corners come out square.
                leaderboardFragment.binding?.llUserInfo?.ivUserTag?.let { userTag ->
                    ViewUtils.setCornerBackground(
                        (userTag.height / 2).toFloat(),
                        color,
                        userTag,
                    )
                }
            }
            5 -> {
                val calculateCartLambda = b_3 as (() -> Unit)
                val cartRepo = c_3 as CartRepoImpl
                // The lambda runs before the cap is lowered. A null cartCacheConfig or null
                // maxCount leaves nothing to change, and a maxCount of 3 becomes 2.
                calculateCartLambda.invoke()
                cartRepo.cartCacheConfig?.maxCount = cartRepo.cartCacheConfig?.maxCount?.minus(1)
            }
            6 -> {
                val menuFragmentViewModel = b_3 as MenuFragmentViewModelImpl
                // postValue hands the value to observers on the main thread later. Several posts
                // made before that dispatch collapse into the last one.
                val updateItemEventModel = c_3 as UpdateItemEventModel
                (menuFragmentViewModel.linkedDishAddedLiveData as MutableLiveData<Any?>)
                    .postValue(updateItemEventModel.additionalInfo)
            }
            7 -> {
                val containerToAppear = b_3 as View
                val runAfterAnimation = c_3 as (() -> Unit)?
                containerToAppear.apply {
                    // Alpha is set to zero before the view becomes visible, so it never shows
                    // fully opaque before the fade starts.
                    alpha = 0f
                    visibility = View.VISIBLE
                    // Uses the measured height, else a positive layout height, else 0.
                    // MATCH_PARENT and WRAP_CONTENT are negative and so are skipped. With height 0
                    // and layout height 120, the slide runs from -120 to 0.
                    val containerHeight = height.takeIf { it > 0 } ?: layoutParams.height.takeIf { it > 0 } ?: 0
                    val slideAnimator = ValueAnimator.ofInt(-containerHeight, 0)
                    val fadeAnimator = ObjectAnimator.ofFloat(containerToAppear, "alpha", 0f, 1f)
                    slideAnimator.duration = 300
                    fadeAnimator.duration = 300
                    slideAnimator.addUpdateListener(ViewYUpdateListener(containerToAppear))
                    fadeAnimator.addUpdateListener(ViewAlphaUpdateListener(containerToAppear))
                    // The completion callback is tied only to the fade. Both animators share the
                    // 300ms duration, so it fires as the slide also ends.
                    fadeAnimator.addListener(AnimationEndListener(runAfterAnimation))
                    slideAnimator.start()
                    fadeAnimator.start()
                }
            }
            8 -> {
                val view = b_3 as View
                // The bottom-sheet behavior is looked up on the parent view.
                // BottomSheetBehavior.from throws if that parent's layout params carry no
                // BottomSheetBehavior.
                val cartOosRecommendationFragment = c_3 as CartOosRecommendationFragment
                (BottomSheetBehavior.from(view.parent as View) as? BottomSheetBehavior<*>)?.apply {
                    addBottomSheetCallback(CartOosBottomSheetCallback(cartOosRecommendationFragment))
                }
            }
            9 -> {
                val promptFragment = b_3 as UpdateLocationPromptFragment
                val bottomSheetView = c_3 as View
                // The resize is skipped when the fragment is detached or its activity is finishing
                // or destroyed.
                if (promptFragment.isAdded) {
                    val activity = promptFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        promptFragment.apply {
                            // The peek height and the sheet's own height are set to the same sum.
                            // For example, a 48px cross-button container plus a 400px content
                            // layout gives 448 for both, so the sheet opens at its full content
                            // height.
                            val heightSum = crossButtonContainer.measuredHeight + constraintLayout.measuredHeight
                            val parsedBottomSheetView = bottomSheetView.parent as View
                            BottomSheetBehavior.from(parsedBottomSheetView).setPeekHeight(heightSum)
                            ViewUtils.setViewHeight(heightSum, bottomSheetView)
                        }
                    }
                }
            }
            10 -> {
                val saveAddressFragment = b_3 as SaveAddressFragment
                val evaluatedRectFromCoordinates = c_3 as Rect
                saveAddressFragment.binding.apply {
                    recyclerView.run {
                        // Left, top and right padding are reset to 0. The bottom padding grows by
                        // the distance from the rect's bottom to the button's bottom including
                        // margin. For example, 1800 minus 1500 adds 300 to an existing 16, giving
                        // 316. A negative difference is applied as it is.
                        setPadding(
                            0,
                            0,
                            0,
                            paddingBottom +
                                getViewBottomWithMargin(buttonSaveAddress) -
                                evaluatedRectFromCoordinates.bottom,
                        )
                    }
                    buttonLayout.run {
                        // Unlike the list above, the button layout's bottom padding is replaced
                        // outright by the same difference, not added to.
                        setPadding(
                            0,
                            0,
                            0,
                            getViewBottomWithMargin(buttonSaveAddress) - evaluatedRectFromCoordinates.bottom,
                        )
                    }
                }
            }
            11 -> {
                val pocFragment = b_3 as POCFragment
                val animationData = c_3 as AnimationData
                pocFragment.apply {
                    fullPageConfettiView.apply {
                        visibility = View.VISIBLE
                        setAnimationFromUrl(animationData.url)
                        playAnimation()
                        // The end listener is attached after playback has already begun.
                        addAnimatorListener(POCAnimatorListener(pocFragment))
                    }
                }
            }
            12 -> {
                val ref = b_3 as WeakReference<Activity>
                val dialog = c_3 as android.app.Dialog
                // The showing flag is cleared even when the activity is gone or the dialog is not
                // showing.
                OfferPopupHelper.popupShowing = false
                ref.get()?.let {
                    if (!it.isFinishing && !it.isDestroyed) {
                        // Dismissal happens only for a live activity and a dialog that is still on
                        // screen.
                        dialog.run {
                            if (isShowing) dismiss()
                        }
                    }
                }
            }
            13 -> {
                val baseChatBubbleView = b_3 as BaseChatBubbleView
                val supportView = c_3 as View
                val width = baseChatBubbleView.snippetView?.width ?: 0
                val bubbleData = baseChatBubbleView.bubbleData
                // The padding values are dimension resource ids, and dimen_0 is used when any link
                // in the owner chain is null. getDimensionPixelOffset truncates the scaled value
                // to an int.
                val startOffset =
                    supportView.resources.getDimensionPixelOffset(
                        bubbleData
                            ?.owner
                            ?.ownerType
                            ?.paddingConfig
                            ?.paddingStart ?: R.dimen.dimen_0,
                    )
                val endOffset =
                    supportView.resources.getDimensionPixelOffset(
                        bubbleData
                            ?.owner
                            ?.ownerType
                            ?.paddingConfig
                            ?.paddingEnd ?: R.dimen.dimen_0,
                    )
                // For example, a snippet width of 600 with a start offset of 16 and an end offset
                // of 24 gives 560.
                val margins = width - startOffset - endOffset

                // The support view is only ever widened to this value, never narrowed. With no
                // snippet view the target width is negative, so nothing changes.
                if (supportView.width < margins) {
                    supportView.layoutParams.width = margins
                    supportView.requestLayout()
                }
            }
            14 -> {
                with(b_3 as LinearLayout) {
                    val fragment = c_3 as TriviaQuizFragment

                    val alphaAnimator = ViewAnimations.fadeIn(this, 300L)
                    // The view starts twice its own height below its resting place, so an 80px row
                    // begins 160px down. An OvershootInterpolator with tension 1.5 makes it pass
                    // its resting place briefly before settling.
                    val translateYAnimator =
                        ViewAnimations.translateY(
                            this,
                            300L,
                            OvershootInterpolator(1.5f),
                            height.toFloat() * 2,
                            0f,
                        )
                    fragment.showAnimator.playTogether(alphaAnimator, translateYAnimator)
                    // Setting the duration on the set applies 700ms to both child animators,
                    // replacing their 300ms.
                    fragment.showAnimator.duration = 700L
                    fragment.showAnimator.start()
                }
            }
            15 -> {
                val baseItemAnimator = b_3 as BaseItemAnimator
                val additionList = c_3 as ArrayList<RecyclerView.ViewHolder>
                // The animations start only if this batch was still pending. A batch that has
                // already been removed or cancelled elsewhere is neither animated nor cleared
                // here.
                if (baseItemAnimator.pendingAdditions.remove(additionList)) {
                    for (holder in additionList) {
                        baseItemAnimator.startAddAnimation(holder)
                        // Each holder is tracked in addAnimations once its animation starts, and
                        // the batch is emptied afterwards.
                        baseItemAnimator.addAnimations.add(holder)
                    }
                    additionList.clear()
                }
            }
            16 -> {
                val view = b_3 as HeaderSnippetType11View
                val it = c_3 as ImageData?
                view.lottieImageView?.lottieAnimationView?.layoutParams?.width = -1

                val ratio = it?.aspectRatio ?: view.LOTTIE_ASPECT_RATIO

                // The height is taken from the screen width rather than the view width. For
                // example, 1080 / 2.0 gives 540. LOTTIE_ASPECT_RATIO is used when the image data
                // or its ratio is null.
                view.lottieImageView?.lottieAnimationView?.layoutParams?.height =
                    (getScreenWidthPx(view.context) / ratio).toInt()
            }
            17 -> {
                val interactiveView = b_3 as InteractiveSnippetType1
                val lottieUrl = c_3 as String
                interactiveView.diceLottieView.setAnimationFromUrl(lottieUrl)
                // The played flag is recorded both through the interaction callback and on the
                // snippet data before the view is shown and started.
                interactiveView.interaction?.interactiveSnippetType1UpdateAnimationPlayedFlag(true)
                interactiveView.snippetData?.animationPlayed = true
                interactiveView.diceLottieView.visibility = View.VISIBLE
                interactiveView.diceLottieView.playAnimation()
            }
            18 -> {
                val snippetView = b_3 as ZImageTextSnippetType10
                val margin = c_3 as IntRef

                (snippetView.imageContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // Only the left margin is replaced, with the value in the IntRef. The right
                    // side is given marginEnd. Assigning layoutParams back makes the change take
                    // effect.
                    setMargins(margin.element, topMargin, marginEnd, bottomMargin)
                    snippetView.imageContainer?.layoutParams = this
                }
            }
            19 -> {
                val snippetView = b_3 as ZV2ImageTextSnippetType19
                val data = c_3 as V2ImageTextSnippetDataType19

                val tagHeight = snippetView.bottomTag.height
                // The tag is centred on the image's bottom edge: an image 300px tall with a 40px
                // tag gives a top margin of 280, so the tag spans 280 to 320. tagHeight / 2 is
                // integer division.
                val margin = snippetView.imageContainer.height - tagHeight / 2

                (snippetView.bottomTag.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    setMargins(marginStart, margin, marginEnd, bottomMargin)
                    snippetView.bottomTag.layoutParams = this
                }
                // If there is no gradient color data, the tag's background is cleared to null.
                snippetView.bottomTag.background =
                    data.tagData?.gradientColorData?.run {
                        val radius = snippetView.resources.getDimension(R.dimen.sushi_spacing_micro)
                        // This writes cornerRadius onto the gradient data object itself. A true
                        // flag gives half the tag height (40 becomes 20f); false or null uses the
                        // micro spacing dimension.
                        cornerRadius = if (data.bottomTagRadiusEqualToHeight == true) tagHeight / 2f else radius
                        val tagBackground =
                            getLinearGradientColorDrawable(
                                snippetView.context,
                                orientation = GradientDrawable.Orientation.TOP_BOTTOM,
                            )
                        return@run tagBackground
                    }
            }
            20 -> {
                val snippetView = b_3 as V2ImageTextSnippetView
                val data = c_3 as V2ImageTextSnippetDataType56?

                val leftTextView = snippetView.leftTextView
                val colorData = resolveColorData(snippetView.context, data?.topLeftTagData?.tagColorData)
                val bgColor = colorData ?: ThemeUtils.resolveThemeColor(R.attr.themeColor500, snippetView.context)

                // The radius is half the whole snippet's height, not the text view's, and the
                // color falls back to the theme's 500 color when the tag color is absent or
                // unresolved.
                setSolidBackgroundWithRadius(
                    snippetView.height / 2,
                    bgColor,
                    leftTextView,
                )
            }
            21 -> {
                val data = b_3 as InfoRailDataType10
                val snippet = c_3 as InfoRailSnippetType10
                // The laid-out height is copied into the data object, and it is 0 if the snippet
                // has not been measured yet.
                data.viewHeight = snippet.height
            }
            22 -> {
                val fragment = b_3 as MultipleEligibleFragment
                val targetView = c_3 as View
                fragment.activity?.let { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        val bottomSheetData = fragment.bottomSheetData
                        // A missing ratio defaults to 0.75. On a 2000px tall display that gives a
                        // 1500 peek, and adding a 56px cross-button container gives 1556.
                        val ratio = bottomSheetData?.heightRatio ?: 0.75
                        val peekHeight =
                            (activity.resources.displayMetrics.heightPixels * ratio).toInt()
                        val totalHeight =
                            peekHeight + (fragment.crossButtonContainer?.measuredHeight ?: 0)

                        BottomSheetBehavior
                            .from(targetView.parent as View)
                            .setPeekHeight(totalHeight)
                        targetView.layoutParams?.let { layoutParams ->
                            if (layoutParams.height != totalHeight) {
                                layoutParams.height = totalHeight
                                targetView.layoutParams = layoutParams
                            }
                        }
                    }
                }
            }
            23 -> {
                val activity = b_3 as UpiActivity
                val data = c_3 as ZTimelineProgressStepperData?

                activity.timelineStepper.setData(data)
                // The deferred action is posted on the stepper view and runs 400ms after the data
                // has been set.
                activity.timelineStepper.postDelayed(DeferredViewAction(activity, 17), 400)
            }
            else -> {
                /* 24 */
                val activity = b_3 as UpiSearchActivity
                // true shows the empty-state view and false removes it from layout. Nothing
                // happens if noContentView is null.
                val show = c_3 as Boolean

                activity.noContentView?.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }
}
