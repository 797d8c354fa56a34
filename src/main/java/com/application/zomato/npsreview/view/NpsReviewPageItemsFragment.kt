/*
 * Renders one survey page from its fragment arguments and keeps the page's completion state in
 * step with user input. onCreateView reads the page's ReviewSectionItem list, builds a child view
 * for each known item type inside contentLayout, and binds an NpsRatingViewModel whose interaction
 * is an NpsReviewPageCallbacks for this fragment. Tag and text question views call back into this
 * fragment, which logs analytics events, scrolls the touched view into place, and in onUpdate
 * recomputes per-question progress from the live child views. That progress is then pushed to the
 * view model and its interaction. onCreateView must run before any callback, because binding and
 * viewModel are lateinit.
 */
package com.application.zomato.npsreview.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Space
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.application.zomato.databinding.NpsReviewFragmentBinding
import com.application.zomato.newRestaurant.viewrenderers.ViewTouchListener
import com.application.zomato.npsreview.tracking.NpsTracking
import com.application.zomato.npsreview.viewmodel.NpsRatingViewModel
import com.application.zomato.npsreview.viewmodel.ComponentState
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.mediakit.reviews.api.model.LabelData
import com.zomato.library.mediakit.reviews.api.model.LottieLargeImageData
import com.zomato.library.mediakit.reviews.api.model.RatingPageItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.api.model.TagQuestionItemData
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTextData
import com.zomato.library.mediakit.reviews.writereview.view.ReviewTextView
import com.zomato.library.mediakit.reviews.writereview.view.TagSelectionView
import com.zomato.library.mediakit.reviews.writereview.view.TagSelectionViewInteraction
import com.zomato.library.mediakit.reviews.writereview.view.TextInputInteraction
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import java.util.ArrayList

class NpsReviewPageItemsFragment : BaseFragment(), TagSelectionViewInteraction, TextInputInteraction {

    lateinit var binding: NpsReviewFragmentBinding
    lateinit var viewModel: NpsRatingViewModel
    /**
     * Stays true until the first tag question view is built, so only that first view receives
     * setFocus(false).
     */
    var focusPending = true

    override fun onTouched(view: ReviewTextView) {
        // The scroll runs 200 ms after the touch, and the target offset is measured at that later
        // time rather than at touch time.
        Handler().postDelayed({ smoothScrollToView(binding.scrollView, view) }, 200)
    }

    override fun onTagDetailsChanged(
        tagName: String?,
        tagId: String?,
        extra: String?,
        questionId: String?,
        tagPosition: Int,
        isSelected: Boolean
    ) {
        // A selected tag is logged as NpsTagTapped with its list position as the tag id. Otherwise
        // NpsTagcreated is logged with the tag's own id.
        if (isSelected) {
            NpsTracking.trackEvent(
                eventName = "NpsTagTapped",
                surveyId = viewModel.surveyId,
                pageNumber = viewModel.pageNumber.toString(),
                questionId = questionId,
                tagName = tagName,
                tagId = tagPosition.toString()
            )
        } else {
            NpsTracking.trackEvent(
                eventName = "NpsTagcreated",
                surveyId = viewModel.surveyId,
                pageNumber = viewModel.pageNumber.toString(),
                questionId = questionId,
                tagName = tagName,
                tagId = tagId
            )
        }
    }

    override fun onTagViewClicked(view: TagSelectionView) {
        Handler().postDelayed({ smoothScrollToView(binding.scrollView, view) }, 200)
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before the arguments are read, because every built view is added
        // to binding.contentLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.nps_review_page_items_fragment, container, false, null)
        // Arguments are required: without them viewModel is never initialised, and the read after
        // this block throws UninitializedPropertyAccessException. Missing keys fall back to
        // "consumer", page 0 and no footer button.
        arguments?.let {
            val surveyId = it.getString("survey_id") ?: "consumer"
            val pageNumber = it.getInt("page_number")
            val showFooterButton = it.getBoolean("footer_button_enabled")
            val interaction = NpsReviewPageCallbacks(this)
            viewModel = NpsRatingViewModel(surveyId, pageNumber, showFooterButton, interaction)
            binding.setViewModel(viewModel)

            @Suppress("UNCHECKED_CAST")
            val ratings = it.getSerializable("page_items") as List<ReviewSectionItem>
            viewModel.ratings = ratings
            // Becomes true once any TAG_QUESTION item is seen, even one that yields no view. It
            // decides whether the bottom spacer is added.
            var textItems = false
            // Counts every item, including unknown types and items that produced no view, so
            // position > 0 means the item is not the first in the list.
            var position = 0
            for (item in ratings) {
                // Each branch returns the view to add, or null when the type is unknown or the
                // data cannot be used.
                val view = when (item.type) {
                    "TAG_QUESTION" -> {
                        val hasLineSeparator = position > 0
                        var view: View? = null

                        // Items with sub-items become a tag picker, and items without them become
                        // a free-text question.
                        if (item.items != null) {
                            // If the question data is null, no tag view is created, although the
                            // TAG sub-items are still collected.
                            val timelineItem = item.data as TagQuestionItemData?
                            val tagItems: ArrayList<ReviewTagItemData> = ArrayList()
                            item.items?.let { sectionItems ->
                                for (subItem in sectionItems) {
                                    run {
                                        // Only sub-items typed TAG are kept, and all other
                                        // sub-item types are dropped.
                                        if ("TAG" == subItem.type) {
                                            val tag = subItem.data as ReviewTagItemData
                                            tagItems.add(tag)
                                        }
                                    }
                                }
                            }
                            if (timelineItem != null) {
                                val data = ReviewTagSelectionData(timelineItem, tagItems)
                                val tagView = TagSelectionView(activity, hasLineSeparator, this)
                                view = tagView
                                tagView.setData(data)
                                if (focusPending) {
                                    focusPending = false
                                    tagView.setFocus(false)
                                }
                                KeyboardPaddingHelper.hideKeyboardForActivity(activity)
                            }
                        } else {
                            val questionData = item.data as? TagQuestionItemData
                            if (questionData != null) {
                                val data = ReviewTextData(questionData)
                                val context = context
                                // Without an attached context the text question is skipped and
                                // view stays null.
                                if (context != null) {
                                    val textView = ReviewTextView(context, hasLineSeparator, this)
                                    textView.setData(data)
                                    KeyboardPaddingHelper.hideKeyboardForActivity(activity)
                                    view = textView
                                }
                            }
                        }
                        textItems = true
                        view
                    }
                    "RATING_SCALE" -> {
                        val data = item.data as RatingPageItemData
                        // requireActivity() throws if the fragment is detached, unlike the
                        // nullable activity used by the other branches.
                        val ratingScaleItemView = RatingScaleItemView(requireActivity())
                        ratingScaleItemView.setData(data)
                        // Rating changes from this view are delivered straight to viewModel.
                        ratingScaleItemView.setInteraction(viewModel)
                        val observer = binding.contentLayout.viewTreeObserver
                        // A new PageLayoutListener is registered for each rating scale and holds
                        // both this fragment and that view. It is attached to contentLayout's tree
                        // observer, not to the rating view itself.
                        observer.addOnGlobalLayoutListener(PageLayoutListener(this, ratingScaleItemView))
                        // Lets the rating scale's children draw outside its bounds and padding.
                        ratingScaleItemView.clipChildren = false
                        ratingScaleItemView.clipToPadding = false
                        ratingScaleItemView
                    }
                    "LABEL" -> {
                        val data = item.data as LabelData?
                        val viewLabel =
                            LayoutInflater.from(activity).inflate(R.layout.nps_label_text, binding.contentLayout, false)
                        val text = viewLabel.findViewById<ZTextView>(R.id.text)
                        text.setTextDataWithDefaults(data)
                        viewLabel
                    }
                    "LOTTIE_IMAGE" -> {
                        val data = item.data as LottieLargeImageData?
                        val view = LayoutInflater.from(activity)
                            .inflate(R.layout.lottie_nps_large_image, binding.contentLayout, false)
                        // Width is a fraction of the screen width (default 0.5), and height
                        // follows heightRatio (default 1). For example, on a 1080 px screen with
                        // width 0.8 and heightRatio 0.5, the image is 864 by 432 px.
                        val imageWidth = (ViewUtils.getScreenWidth() * (data?.width ?: 0.5f)).toInt()
                        val imageHeight = (imageWidth * (data?.heightRatio ?: 1f)).toInt()
                        val animationView = view.findViewById<ZLottieAnimationView>(R.id.animatedImage)
                        val params = animationView.layoutParams as FrameLayout.LayoutParams
                        params.width = imageWidth
                        params.height = imageHeight
                        params.gravity = Gravity.CENTER_HORIZONTAL
                        animationView.layoutParams = params
                        data?.let {
                            // Asset names resolve like this: "done.json" is kept, "done" becomes
                            // "done.json", a null name becomes "nps_complete.json", and an empty
                            // name becomes "nps_complete".
                            val imageName = data.imageName ?: "nps_complete"
                            val assetName = when {
                                TextUtils.isEmpty(imageName) -> "nps_complete"
                                imageName.endsWith(".json") -> imageName
                                else -> "$imageName.json"
                            }
                            animationView.setAnimation(assetName)
                            if (data.animate) {
                                animationView.repeatMode = ValueAnimator.RESTART
                                // A positive repeat count is reduced by one because the animator's
                                // repeat count excludes the first play. So 3 gives repeatCount 2,
                                // which means three plays in all, while zero or negative values
                                // pass through unchanged.
                                if (data.repeat) {
                                    val repeatCount = data.repeatCount
                                    var count = data.repeatCount
                                    if (repeatCount > 0) {
                                        count -= 1
                                    }
                                    animationView.repeatCount = count
                                } else {
                                    animationView.repeatCount = 0
                                }
                                animationView.playAnimation()
                            } else {
                                animationView.pauseAnimation()
                            }
                        }
                        view
                    }
                    else -> null
                }

                // Every view gets full width, wrap-content height and a loose top margin. The type
                // switch below then overrides margins per type.
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.topMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                layoutParams.bottomMargin = 0
                layoutParams.leftMargin = 0
                layoutParams.rightMargin = 0

                // Question and label items use the smaller macro top margin, and labels are also
                // inset on both sides by the base spacing. Lottie images get extra space below
                // them.
                when(item.type){
                    "RATING_SCALE" -> {
                        layoutParams.rightMargin = 0
                        layoutParams.leftMargin = 0
                    }
                    "LOTTIE_IMAGE" ->{
                        layoutParams.bottomMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                    }
                    "TAG_QUESTION" -> {
                        layoutParams.topMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    }
                    "LABEL" -> {
                        layoutParams.topMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        layoutParams.rightMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        layoutParams.leftMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    }
                }

                // Null views are not added, but position is still advanced for them.
                view?.let {
                    binding.contentLayout.addView(view, layoutParams)
                }
                position++
            }

            if (textItems) {
                // A spacer a quarter of the screen high after the last item gives the scroll view
                // room to bring lower questions upward. It is added only when the page had a
                // TAG_QUESTION item.
                val space = Space(context)
                val layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.getScreenHeight() / 4)
                binding.contentLayout.addView(space, layoutParams)
            }

            // The footer button is applied only when the argument holds ButtonData; anything else
            // yields null from the as? cast and is ignored.
            val footerButton = it.getSerializable("footer_button") as? ButtonData
            footerButton?.let { footerButtonData ->
                binding.primaryButton.setButtonData(footerButtonData)
            }
        }

        val hasPrevPage = viewModel.interaction.hasNextPage()
        binding.secondaryButton.visibility = if (hasPrevPage) View.VISIBLE else View.GONE
        binding.scrollView.setOnTouchListener(ViewTouchListener(this, 1))
        return binding.root
    }

    /**
     * Rebuilds progress from the current children of contentLayout, in order. Tag pickers report
     * their selected and maximum tag counts, text questions report 1 for non-empty text or 0 for
     * empty text against 2, and all other views contribute nothing.
     */
    override fun onUpdate() {
        val progress = ArrayList<ComponentState>()
        var index = 0
        var selected = false
        while (index < binding.contentLayout.childCount) {
            val view = binding.contentLayout.getChildAt(index)

            when (view) {
                is TagSelectionView -> {
                    progress.add(ComponentState(view.selectedTags.size, view.maximumSelectedTagsCount, 0))
                }
                is ReviewTextView -> {
                    progress.add(ComponentState(if (view.viewModel.reviewText == "") 0 else 1, 2, 0))
                }
            }
            index++
        }

        viewModel.progressItems = progress

        // selected starts false and turns true when an entry is satisfied: madotary -1 always
        // counts, 0 counts when current > 0, and a positive value needs current >= madotary. An
        // unmet positive madotary forces false and stops the loop, so [(madotary 0, current 1),
        // (madotary 2, current 1)] gives false. An entry with madotary 0 and current 0 leaves an
        // earlier true untouched, and an empty page gives false.
        for (item in progress) {
            val pending = item.madotary
            when {
                pending == -1 -> {
                    selected = true
                }
                pending == 0 -> {
                    if (item.current > 0) {
                        selected = true
                    }
                }
                pending > 0 -> {
                    when {
                        item.current >= pending -> selected = true
                        item.current < pending -> {
                            selected = false
                            break
                        }
                    }
                }
            }
        }
        // The result is stored and announced to bindings first, then passed with the full progress
        // list to the interaction, so bindings and interaction see the same value.
        viewModel.selected = selected
        // data binding id of the selected property
        viewModel.notifyPropertyChanged(213)
        viewModel.interaction.updateProgress(progress, viewModel.selected)
    }

    override fun onTagSearchResult(id: Int, name: String?, questionId: String?, extra: String?) {
        // This event is built by hand rather than through NpsTracking so that extra is kept in
        // q_3_yes_no, which NpsTracking always blanks. The numeric id is logged as the tag id.
        val event = CustomEventMetric.TrackingEvent()
        event.eventName = "NpsTagRemoved"
        event.survey_id = viewModel.surveyId
        event.page_no = viewModel.pageNumber.toString()
        event.question_id = questionId
        event.tag_name = name
        event.tag_id = id.toString()
        event.q_3_yes_no = extra
        event.send()
    }

    /**
     * No action is taken on search text changes on this page.
     */
    override fun onSearchTextChanged(text: String) {
    }

    companion object {
        /**
         * Adds child's left and top to point, then climbs one parent at a time, adding each
         * ancestor's offset within its own parent, and stops once parent is reached. For a child
         * at top 40 inside a layout at top 100 in the scroll view, y ends at 140. view must be
         * child's parent and parent must be an ancestor; otherwise a non-ViewGroup is cast and
         * ClassCastException is thrown. Because point is added to, callers pass a fresh Point.
         */
        fun accumulateOffset(
            parent: ViewGroup,
            view: ViewParent,
            child: View,
            point: Point
        ) {
            val vParent = view as ViewGroup
            point.x += child.left
            point.y += child.top
            if (vParent == parent) return
            else accumulateOffset(parent, vParent.parent, vParent, point)

        }

        /**
         * Animates the scroll view's scrollY from its current value to the view's top offset over
         * 300 ms, so the view's top lines up with the visible top. ScrollView clamps targets
         * beyond its content, which is where the bottom spacer makes room.
         */
        fun smoothScrollToView(scrollView: ScrollView, view: LinearLayout) {
            val point = Point()
            accumulateOffset(scrollView, view.parent, view, point)
            val objectAnimator = ObjectAnimator.ofInt(scrollView, "scrollY", point.y)
            objectAnimator.duration = 300
            objectAnimator.start()
        }
    }
}
