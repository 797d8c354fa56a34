/*
 * Runs one small, deferred UI step for a single target object, chosen by an integer kind. A caller
 * builds an instance and hands it to anything that runs Runnables later, such as a View's post
 * queue. run() switches on kind, casts target to the matching type, and changes that object
 * directly: it resizes text or sheets, dismisses dialogs, sets LiveData values, starts animators
 * or progress updates. Most branches read measured sizes, line counts or flags on the target at
 * the moment they run, so the result depends on when the Runnable is executed.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.local.n
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.order.address.v2.repo.ConfirmLocationRepo
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.zStories.ZStoryFragmentType1
import com.library.zomato.ordering.zStories.ZStoryFragmentType3
import com.zomato.android.zmediakit.photos.photos.view.CameraXController
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.LoadState
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.gamification.trivia.quiz.TriviaQuizFragment
import com.zomato.restaurantkit.newRestaurant.view.ZMenuImageView
import com.zomato.sushilib.organisms.stacks.page.ExpandablePageLayout
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getViewHeightWithMargins
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetType24Actions
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.PostedViewAction
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoTextSnippetType2ViewModel
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2ViewHolder

/**
 * Runs one of several deferred UI actions picked by kind. The target must be the type that kind
 * casts to, or run() throws ClassCastException; any kind above 28, and 23 to 25 (whose cases are
 * in ActionRunnableUnheldCases.kt), is treated as a ViewPagerSnippetType2ViewHolder. Several branches read line counts or sizes, which are only
 * meaningful once the view has been laid out.
 */
class ActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // Kinds are matched exactly; each branch touches only the target it casts, apart from
        // shared screen-size helpers and the static animator check in kind 19.
        when (kind) {
            0 -> {
                val zTag = target as ZTag
                // Shrinks the tag text only when it has wrapped past one line. The unit is pixels,
                // which matches the value getDimension returns.
                if (zTag.getLineCount() > 1) {
                    zTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.sushi_textsize_090))
                }
            }

            1 -> {
                val menuItemViewHolder = target as MenuItemViewHolder
                // A missing tag is read as zero lines, so nothing is resized and no null is
                // dereferenced.
                if ((menuItemViewHolder.outOfStockTag?.lineCount ?: 0) > 1) {
                    menuItemViewHolder.outOfStockTag?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.sushi_textsize_050))
                }
            }

            2 -> {
                val menuFragmentViewModelImpl = target as MenuFragmentViewModelImpl
                // The curator refresh and the boolean flag happen only when a curator model is
                // already loaded; otherwise this kind does nothing.
                if (menuFragmentViewModelImpl.menuRepository.curatorModel != null) {
                    menuFragmentViewModelImpl.updateCurator("curation_source_filter_update")
                    menuFragmentViewModelImpl.booleanLiveData.value = true
                }
            }

            3 -> {
                val addOnRecommendationFragment = target as AddOnRecommendationFragment
                val viewHeight: Int
                val view = addOnRecommendationFragment.getView()
                // With no view yet, the measured height is taken as 0, which always falls into the
                // smaller-than-target path below.
                viewHeight = if (view != null) view.getHeight() else 0
                // h is the target sheet height. For example, a 2000 px screen with
                // sheetHeightRatio 0.7 gives h = 1400 when not full page, or 2000 when full page.
                val h: Int = if (!addOnRecommendationFragment.isFullPage) {
                    (ViewUtils.getScreenHeight() * addOnRecommendationFragment.sheetHeightRatio).toInt()
                } else {
                    ViewUtils.getScreenHeight()
                }
                if (addOnRecommendationFragment.isFullPage) {
                    val sheetView = addOnRecommendationFragment.getView()
                    if (sheetView != null) {
                        // BottomSheetBehavior.from needs the fragment view's parent to carry a
                        // bottom sheet behavior, or it throws.
                        val behavior = BottomSheetBehavior.from(sheetView.getParent() as View)
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                        // Inside this branch isFullPage is true, so the sheet is always made
                        // non-draggable here.
                        behavior.isDraggable = !addOnRecommendationFragment.isFullPage
                    }
                } else {
                    // Continuing the example, content measuring 1600 px is clipped to 1400 and
                    // peeks at 1400; content measuring 900 px keeps 900 for both.
                    if (viewHeight > h) {
                        addOnRecommendationFragment.applyPeekHeight(h)
                        ViewUtils.setViewHeight(h, addOnRecommendationFragment.getView())
                    } else {
                        val recyclerView = addOnRecommendationFragment.recyclerView
                        if (recyclerView != null) {
                            // post defers this work until after the current pass, so it runs once
                            // the recycler has laid out.
                            recyclerView.post(n(addOnRecommendationFragment, 18))
                        }
                        ViewUtils.setViewHeight(viewHeight, addOnRecommendationFragment.getView())
                        addOnRecommendationFragment.applyPeekHeight(viewHeight)
                    }
                }
            }

            4 -> {
                (target as AlertDialog).dismiss()
            }
            5 -> {
                (target as CustomDialog).dismiss()
            }
            6 -> {
                val menuCartActivity = target as MenuCartActivity
                // Compared with true because the LiveData value can be null; the keyboard is
                // hidden only when it is known to be visible.
                if (menuCartActivity.keyboardVisible.value == true) {
                    // The content root is passed as the view whose window token is used to hide
                    // the keyboard.
                    val findViewById = menuCartActivity.findViewById<View>(android.R.id.content)
                    if (findViewById != null) {
                        KeyboardPaddingHelper.hideKeyboard(menuCartActivity, findViewById)
                    }
                }
            }
            7 -> {
                val menuCustomizationFragment = target as MenuCustomizationFragment
                val zCustomAnswerCard = menuCustomizationFragment.getCakeMessageGroup()
                // Passes the cake message group's index to updateItemAt with a null second
                // argument; when no such group exists, nothing is updated.
                if (zCustomAnswerCard != null) menuCustomizationFragment.adapter.updateItemAt(zCustomAnswerCard.index, null)
            }

            8 -> {
                val menuFragment = target as MenuFragment
                val menuCartViewModelImpl = menuFragment.menuViewModel
                // First parameter is left at its default value
                if (menuCartViewModelImpl != null) menuCartViewModelImpl.refreshMenu2()
                // The pending flag is set even when the view model is null and no refresh was
                // started.
                menuFragment.moveToNextOfferPending = true
            }

            // Marks the location repository's load as failed for whoever observes loadState.
            9 -> (target as ConfirmLocationRepo).loadState.setValue(LoadState.FAILED)
            10 -> {
                val locationMapFragment = target as LocationMapFragment
                val map = locationMapFragment.map
                // The camera position target is the map point at the center of the view, so the
                // search location follows what the user centered.
                val latLng = map.cameraPosition.target
                locationMapFragment.setSearchLocation(ZLatLng(latLng))
            }

            11 -> {
                val detailedScratchCardActivity = target as DetailedScratchCardActivity
                val animationView = detailedScratchCardActivity.binding.lottieAnimationView
                val width = detailedScratchCardActivity.binding.scratchCardSnippet.getWidth()
                val height = detailedScratchCardActivity.binding.scratchCardSnippet.getHeight()
                // New ConstraintLayout params carry only the card's current width and height, so
                // the card must be laid out first or both values are 0.
                animationView.setLayoutParams(ConstraintLayout.LayoutParams(width, height))
            }

            12 -> {
                val genericBottomSheet = target as GenericBottomSheet
                val rootView = genericBottomSheet.getView()
                if (rootView != null) {
                    val height = rootView.height
                    val maxHeight = (ViewUtils.getScreenHeight() * genericBottomSheet.sheetHeightRatio).toInt()
                    // Example: screen 2000 px with ratio 0.8 gives maxHeight 1600. A 1900 px sheet
                    // exceeds it, so the list gets what remains after the fixed parts.
                    if (height > maxHeight) {
                        val topViewHeight: Int = GenericBottomSheet.getViewHeight(genericBottomSheet.topView)
                        val bottomButtonHeight: Int = GenericBottomSheet.getViewHeight(genericBottomSheet.bottomButton2)
                        val headerHeight: Int = GenericBottomSheet.getViewHeight(genericBottomSheet.headerLayout)
                        val crossButtonHeight: Int = GenericBottomSheet.getViewHeight(genericBottomSheet.crossButtonContainer)
                        val bottomTextHeight: Int = GenericBottomSheet.getViewHeight(genericBottomSheet.bottomText)
                        val bottomText1Height: Int = GenericBottomSheet.getViewHeight(genericBottomSheet.bottomText1)
                        val recyclerView = genericBottomSheet.recyclerView
                        val viewHeightWithMargins = recyclerView.getViewHeightWithMargins()
                        // Continuing, fixed parts of 100, 120, 80, 40, 30 and 0 px leave 1230;
                        // with 1000 px including margins and 976 measured, the 24 px of margins
                        // are also removed, giving 1206.
                        ViewUtils.setViewHeight(((maxHeight - topViewHeight - bottomButtonHeight - headerHeight - crossButtonHeight - bottomText1Height - bottomTextHeight) - (viewHeightWithMargins - recyclerView.getMeasuredHeight())), genericBottomSheet.recyclerView)
                    } else {
                        // A short list sizes itself to its items.
                        ViewUtils.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT, genericBottomSheet.recyclerView)
                    }
                    val behavior = BottomSheetBehavior.from(rootView.getParent() as View)
                    // The sheet opens fully, and skipCollapsed makes a drag down skip the
                    // collapsed state.
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    behavior.skipCollapsed = true
                }
            }

            13 -> {
                val zStoryFragmentType1 = target as ZStoryFragmentType1
                val valueAnimator = zStoryFragmentType1.progressAnimator
                // A null animator is skipped without error.
                valueAnimator?.start()
            }

            14 -> {
                val zStoryFragmentType3 = target as ZStoryFragmentType3
                val valueAnimator = zStoryFragmentType3.progressAnimator
                valueAnimator?.start()
            }

            15 -> {
                val cameraXController = target as CameraXController
                // The shutter is hidden but keeps its space in the layout.
                cameraXController.shutterView?.setVisibility(View.INVISIBLE)
                // The preview becomes visible in the same step, so the two views switch together.
                cameraXController.previewView?.visibility = View.VISIBLE
            }
            16 -> {
                val crystalFragmentV2VMImpl = target as CrystalFragmentV2VMImpl
                // Hides whatever observes this LiveData.
                crystalFragmentV2VMImpl.isVisibleLiveData.value = false
            }
            17 -> {
                val triviaQuizFragment = target as TriviaQuizFragment
                // Only an added fragment yields an activity; a finishing or destroyed activity
                // also stops the work, so nothing runs against a torn-down screen.
                val fragment = if (triviaQuizFragment.isAdded) triviaQuizFragment else null
                val activity = fragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val triviaQuizView = triviaQuizFragment.quizView
                    if (triviaQuizView != null) triviaQuizView.stopVideo()
                    // GUESS: the quiz resyncs with the server after the video stops, as onResume does.
                    triviaQuizFragment.viewModel.fetchServerStatus()
                }
            }

            18 -> (target as ZMenuImageView).setCallButtonShown(false)
            19 -> {
                val expandablePageLayout = target as ExpandablePageLayout
                // The page state is updated only when no expand or collapse animator is active in
                // the shared static field, so a running animation is left alone.
                if (ExpandablePageLayout.activeAnimator == null) ExpandablePageLayout.updatePageState(expandablePageLayout, false)
            }

            20 -> (target as InteractiveSnippetType1).diceLottieView.playAnimation()
            21 -> {
                val viewHolder = target as ImageTextSnippetType24Actions
                val interaction = viewHolder.interaction
                // Nothing happens when no interaction listener is set.
                if (interaction != null) interaction.onSnippetClicked(viewHolder.snippetData)
            }

            22 -> {
                val snippetEventsSendAction = target as V2ImageTextSnippetType15View
                val iconData = snippetEventsSendAction.currentData
                val imageContainer = iconData?.imageContainer
                // Counts one more play of the image animation; a null current count restarts it at
                // 1.
                if (imageContainer != null) {
                    val iconData3 = snippetEventsSendAction.currentData
                    val playedCount = iconData3?.imageContainer?.animationPlayedCurrentCount?.plus(1)
                    imageContainer.animationPlayedCurrentCount = playedCount ?: 1
                }

                val iconData5 = snippetEventsSendAction.currentData
                // The next image index is the stored position plus one, or 0 when no position is
                // stored.
                val animationCurrentImagePosition =
                    iconData5?.imageContainer?.animationCurrentImagePosition?.plus(1) ?: 0
                val iconData6 = snippetEventsSendAction.currentData
                val imageData = iconData6?.imageContainer?.images?.let { getItemAt(animationCurrentImagePosition, it) }
                // When no image comes back for the next index, the cycle restarts at image 0 with
                // position 0. For example, position 2 of three images asks for index 3, and if
                // none is found, image 0 is bound.
                if (imageData == null) {
                    val iconData7 = snippetEventsSendAction.currentData
                    snippetEventsSendAction.bindLeftImage(iconData7?.imageContainer?.images?.let { getItemAt(0, it) }, 0)
                } else snippetEventsSendAction.bindLeftImage(imageData, animationCurrentImagePosition)
                // The left image is animated after every bind, whichever image was chosen.
                snippetEventsSendAction.animateLeftImage()
            }

            // Kinds 23 to 25 (ui-lib snippet layout passes) stand in ActionRunnableUnheldCases.kt.
            26 -> {
                val zLottieAnimationView = target as ZLottieAnimationView
                zLottieAnimationView.playAnimation()
            }

            // Asks the video view model to recompute its progress at the moment this runs.
            27 -> (target as VideoAllControlsType1VM).updateProgress()
            28 -> (target as VideoTextSnippetType2ViewModel).updateProgress()
            else -> {
                val viewPagerSnippetType2ViewHolder = target as ViewPagerSnippetType2ViewHolder
                // Shrinks the root to 96% in 75 ms, then runs PostedViewAction with kind 2 when
                // the animation ends. A null root skips the whole chain.
                viewPagerSnippetType2ViewHolder.rootView?.animate()?.scaleX(0.96f)?.scaleY(0.96f)?.setDuration(75L)?.withEndAction(PostedViewAction(viewPagerSnippetType2ViewHolder, 2))?.start()
            }


        }
    }
}
