/*
 * Runs one deferred step, picked by an integer action id, on a target object that each branch
 * casts to the type that id expects. These steps are mostly UI work: resizing views after layout,
 * advancing carousels, focusing fields and showing the keyboard, starting animations, or sending a
 * logging payload. Whoever posts this runnable must pair each id with a target of the matching
 * type, because every branch casts unchecked and a mismatch throws ClassCastException when run.
 * The branches share no state; ids 0 to 28 each have their own branch and any other id goes to the
 * NativeOTPActivity branch. Several branches read measured or laid-out sizes, which stay zero
 * until a layout pass has run.
 */
package com.library.zomato.jumbo2

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.application.zomato.R
import com.library.zomato.jumbo2.tables.AppEventMetrics
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.feedback.snippets.viewholders.CheckboxViewHolder
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.menucart.gold.views.GoldUnlockPopupViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCarouselViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoCarouselViewHolder
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.order.address.v2.repo.ConfirmLocationRepo
import com.library.zomato.ordering.order.address.v2.rv.AddressFieldViewHolder
import com.library.zomato.ordering.order.address.v2.rv.AddressTagWithTextViewHolder
import com.library.zomato.ordering.referralScratchCard.view.CardBounceAnimatorListener
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity
import com.library.zomato.ordering.searchv14.filterv14.DeferredViewAction
import com.library.zomato.ordering.zStories.ProgressListener
import com.library.zomato.ordering.zStories.ZStoryFragmentType4
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.chatuikit.helpers.getScreenWidth
import com.zomato.chatsdk.chatuikit.helpers.microSpacing
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.LoadState
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.gamification.trivia.quiz.TriviaQuizProgressView
import com.zomato.ui.android.aerobar.MultiCardAeroBarView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetView
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.snippets.PhoneNumberView
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity

/**
 * Both target and actionId are fixed at construction, so running the same instance again repeats
 * the same action on the same object.
 */
class SwitchActionRunnable(val target: Any, val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                val flow = target as AppEventMetrics
                try {
                    // Building the JSON or sending it may throw; any Throwable is caught and
                    // logged, so this branch never lets an exception escape run().
                    JumboLogger.sendPayload("app_performance_metrics", null,
                            EventJsonMapper.appLaunchToJson(flow)
                    )
                } catch (e: Throwable) {
                    JumboLogger.logError(e)
                }
            }
            1 -> {
                (target as CheckboxViewHolder).run {
                    // A null checkboxText ends the whole branch with nothing changed.
                    val checkboxText = checkboxText ?: return@run
                    try {
                        // Measuring with UNSPECIFIED gives the width the text would take with no
                        // limit, which is then compared with the width it was actually laid out
                        // at.
                        checkboxText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                        // Text that needs at least its current width shares the remaining space by weight
                        val shouldJustDream = checkboxText.measuredWidth >= checkboxText.width
                        // Example: text wanting 300px in a 250px slot gives true, so the width
                        // becomes the dimen_0 size with weight 1. Text wanting 200px in the same
                        // slot gives false, so it wraps its content with weight 0.
                        val width = if (shouldJustDream) getDimenPixels(R.dimen.dimen_0, view.context) else ViewGroup.LayoutParams.WRAP_CONTENT
                        val weight = if (shouldJustDream) 1f else 0f
                        val layoutParams = checkboxText.layoutParams
                        layoutParams.width = width
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        (layoutParams as? LinearLayout.LayoutParams)?.weight = weight
                        // Reassigning the params, rather than only changing them in place, is what
                        // makes the view request a new layout.
                        checkboxText.layoutParams = layoutParams
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                    }
                }
            }
            2 -> {
                (target as LocationSearchActivity).run {
                    // The three checks are separate ifs evaluated in order, so each one sees
                    // visibility as left by any earlier back press. Only the save-address and
                    // add-address cases set dismissHandled before pressing back.
                    if (binding.changeLocationContainer.visibility == View.VISIBLE) {
                        onBackPressed()
                    }
                    if (binding.saveAddressContainer.visibility == View.VISIBLE) {
                        dismissHandled = true
                        onBackPressed()
                    }
                    if (binding.addAddressContainer.visibility == View.VISIBLE) {
                        dismissHandled = true
                        onBackPressed()
                    }
                }
            }
            3 -> {
                (target as GoldUnlockPopupViewHolder).run {
                    // With no listener set, this id does nothing.
                    listener?.onCancelClicked()
                }
            }
            4 -> {
                (target as MenuCarouselViewHolder).run {
                    if (carousel != null) {
                        // The next position wraps to the start: with 3 images, position 2 becomes
                        // 3, which is not below 3, so it becomes 0.
                        val newPosition = (carousel!!.carouselCurrentPosition + 1)
                            .takeIf { it < imageList.size } ?: 0
                        viewPager.setCurrentItem(newPosition, true)
                        // The new position is stored back on the carousel so the next tick
                        // advances from it, and startAutoScroll is called again after every
                        // advance.
                        carousel?.carouselCurrentPosition = newPosition
                        startAutoScroll()
                    }
                }
            }
            5 -> {
                (target as PromoCarouselViewHolder).run {
                    val viewPager = viewPager
                    if (viewPager != null) {
                        // The position counts up from the holder's own currentPosition, not from
                        // the pager's current item, and is not checked against the adapter size
                        // here.
                        currentPosition += 1
                        // Loop back to the first page after 1000 pages
                        if (currentPosition == 1000) {
                            currentPosition = 0
                        }
                        viewPager.setCurrentItem(currentPosition, true)
                    }
                }
            }
            6 -> {
                (target as BaseCartFragment).showPaymentFailure(false, null)
            }
            7 -> {
                (target as BaseMenuCustomizationFragment).run {
                    // activity?.isFinishing == false can only be true when activity is non-null,
                    // so the !! on isDestroyed that follows cannot hit null.
                    if (isAdded && activity?.isFinishing == false
                        && !activity?.isDestroyed!!) {
                        val height = mView.height
                        // The sheet is capped at 90% of the screen. With a 2000px screen the cap
                        // is 1800: a 2100px view gets peek height 1800, the recycler is sized by
                        // getBottomButtonOffset(1800), and the view gets 1800. A 1500px view keeps
                        // 1500 as both height and peek.
                        val maxHeight = (ViewUtils.getScreenHeight() * 0.9).toInt()
                        if (height > maxHeight) {
                            setPeekHeight(maxHeight)
                            val recyclerView = recyclerView
                            ViewUtils.setViewHeight(getBottomButtonOffset(maxHeight), recyclerView)

                            ViewUtils.setViewHeight(maxHeight, mView)
                        } else {
                            ViewUtils.setViewHeight(height, mView)
                            setPeekHeight(height)
                        }
                    }
                }
            }
            8 -> {
                (target as MenuSearchFragment).run {
                    if (isAdded) {
                        // The dismiss only goes through while the fragment is still attached; a
                        // null viewModel skips it.
                        viewModel?.dismissDialog()
                    }
                }
            }
            9 -> {
                (target as MenuTabFragment).run {
                    // The sticky header's elevation is set to the pico spacing dimension.
                    stickyHeaderContainer.elevation = ResourceHelper.getDimension(R.dimen.sushi_spacing_pico)
                }
            }
            10 -> {
                (target as CheckPhoneVerificationFragment).run {
                    (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                        ?.showSoftInput(otpEditText, InputMethodManager.SHOW_FORCED)
                }
            }
            11 -> {
                (target as ConfirmLocationRepo).run {
                    // Setting the observable value to LOADED lets observers of loadState react to
                    // the finished load.
                    loadState.value = LoadState.LOADED
                }
            }
            12 -> {
                (target as AddressTagWithTextViewHolder).run {
                    // The field takes focus first so the keyboard opened next is attached to it;
                    // any null along the binding chain skips that step.
                    binding?.textLayout?.editText?.requestFocus()
                    KeyboardPaddingHelper.showKeyboard(binding?.textLayout?.editText)
                }
            }
            13 -> {
                (target as AddressFieldViewHolder).run {
                    // If the binding or the nested edit text is null, neither focus nor keyboard
                    // happens.
                    binding?.editTextOtherAddress?.editText?.apply {
                        requestFocus()
                        KeyboardPaddingHelper.showKeyboard(this)
                    }
                }
            }
            14 -> {
                (target as DetailedScratchCardActivity).run {
                    // The card scales to 1.1 over 350 ms; the listener is given this activity, and
                    // an accelerate-decelerate interpolator is set before start().
                    ViewAnimations.FACTORY.scaleXY(binding.cardView, 350, 1.1f).apply {
                        addListener(CardBounceAnimatorListener(this@run))
                        interpolator = AccelerateDecelerateInterpolator()
                    }.start()
                }
            }
            15 -> {
                (target as ZStoryFragmentType4).run {
                    // The progress animator starts if present, then the progress bar listener is
                    // attached; binding must be non-null here or !! throws NullPointerException.
                    progressAnimator?.start()
                    binding!!.vibesProgressBar.setZProgressChangeListener(ProgressListener(this))
                }
            }
            16 -> {
                (target as ImagePreviewFragment).run {
                    context?.let {
                        viewPager.layoutParams?.apply {
                            // Both layout-param blocks run only with a non-null context; the width
                            // becomes the screen width.
                            width = it.getScreenWidth()
                        }
                        viewPager.layoutParams?.apply {
                            val paddingInPx = microSpacing
                            val screenHeight =
                                it.resources.displayMetrics.heightPixels

                            // The height is the display height minus the close icon's measured
                            // height, e.g. 2000 - 120 = 1880px; the icon must already be measured
                            // or 0 is subtracted.
                            height = (
                                    screenHeight - closeIcon.measuredHeight
                                    )
                        }
                        // The params were changed in place rather than reassigned, so an explicit
                        // layout request is needed for them to take effect.
                        viewPager.requestLayout()
                    }
                }
            }
            17 -> {
                (target as CrystalTopFragmentV2).run {
                    // This branch only runs while attached to a live activity. It then observes
                    // the view model, clears the map if one exists, records mapShown and asks the
                    // view model to hide the map.
                    if (isAdded && activity?.isFinishing == false && activity?.isDestroyed == false) {
                        observeViewModel()
                        mapView?.run {
                            clearMap()
                        }
                        mapShown = true
                        crystalViewModel?.hideMap()
                    }
                }
            }
            18 -> {
                (target as TriviaQuizProgressView).run {
                    val builder = CustomEventMetric.Builder()
                    // The event is logged before the flag is set. If quizProgressData is null, no
                    // flag is set and setData receives null.
                    builder.eventName = "trivia_low_internet_config_shown"
                    builder.source = "lic_source_player_error"
                    JumboLogger.pushEvent(builder.build())
                    quizProgressData?.shouldShowLowInternetConfig = true
                    setData(quizProgressData)
                }
            }
            19 -> {
                (target as MultiCardAeroBarView).setAeroBarItems()
            }
            20 -> {
                (target as StateListDrawable).run {
                    // An empty state array means no states are active, so the drawable switches to
                    // its item that matches no state.
                    setState(IntArray(0))
                }
            }
            21 -> {
                // The button's height, known after layout, is copied to the shimmer.
                (target as CrystalOfferSnippetView).run {
                    buttonShimmerView.updateLayoutParams { height = button.height }
                }
            }
            22 -> {
                // The background is applied by a helper on FloatingPillView's companion, with this
                // view passed in.
                FloatingPillView.applyBackground(target as FloatingPillView)
            }
            23 -> {
                (target as ZLottieAnimationView).run {
                    playAnimation()
                }
            }
            // This branch calls run() on the view's runAutoScrollTick directly, on the current
            // thread, instead of posting it.
            24 -> {
                (target as CarouselGalleryView).runAutoScrollTick.run()
            }
            25 -> {
                (target as ZInputTextType4).run {
                    // The container shrinks to half size and moves down by a fifth of its height
                    // (200px gives 40px) over 700 ms after a 450 ms delay. Confetti shows as it
                    // starts, and a DeferredViewAction with id 12 runs when it ends; a null
                    // container skips it all.
                    inputContainer?.animate()?.scaleX(0.5f)
                        ?.scaleY(0.5f)?.translationY((
                                inputContainer?.run {
                                    (height / 5).toFloat()
                                } ?: 0f
                                ))
                        ?.setDuration(700)
                        ?.setInterpolator(DecelerateInterpolator())
                        ?.setStartDelay(450)
                        ?.withStartAction { showConfetti() }
                        ?.withEndAction(DeferredViewAction(this, 12))

                }
            }
            26 -> {
                (target as PlanWidgetViewHolder).run {
                    itemsContainer?.let { container ->
                        val gorillaGotHeight = container.measuredHeight
                        imageContainer?.run {
                            layoutParams = layoutParams?.apply {
                                height = gorillaGotHeight
                            }
                        }
                    }
                }
            }
            27 -> {
                (target as ZV2ResCardType13).run {
                    // The card's own delayed exit step (its bottom-item cycle posts the same
                    // call); the animator sets are built by the card when it is shown.
                    exitAnimatorSet?.start()
                }
            }
            28 -> {
                (target as PhoneNumberView).run {
                    editField?.run {
                        // Focus is requested before the keyboard is shown; SHOW_IMPLICIT requests
                        // it as a non-explicit request, and a null editField skips both.
                        editText.requestFocus()
                        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
            else -> {
                (target as NativeOTPActivity).run {
                    // Every id outside 0 to 28 lands here. Nothing happens once the activity is
                    // finishing or destroyed.
                    if (!isFinishing && !isDestroyed) {
                        // The visible OTP input field gets focus and the keyboard; otherwise,
                        // including when the field is null, the OTP edit box gets them.
                        if (otpInputField?.visibility == View.VISIBLE) {
                            focusAndShowKeyboard(otpInputField?.editText)
                        } else {
                            focusAndShowKeyboard(otpEditBox)
                        }
                    }
                }
            }
        }
    }
}
