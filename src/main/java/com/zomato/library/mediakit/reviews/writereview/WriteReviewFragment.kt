/*
 * Runs the write-review screen. onViewInflated merges the fragment arguments and saved state into
 * one bundle, builds a ReviewWriteViewModel from it, wires the rating bar, text box, snippets and
 * buttons, and observes the view model's live data. Each emission of tag selections rebuilds the
 * TagSelectionView rows in tagsContainer with the draft's saved tags filled in. onUpdate and
 * collectSelectedTags both read those rows back: the first to recompute whether submit is allowed,
 * the second to build a type-to-tags map for draft saving and back-press checks. Action items
 * either finish the activity, show an alert popup, or go to the app config's resolver.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged

import com.application.zomato.R
import com.application.zomato.app.AppConfig2
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.application.zomato.newRestaurant.tracking.ReviewPageTrackerImpl
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.chatsdk.activities.ClickDispatcher
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.view.CallbackObserver
import com.zomato.edition.address.views.AddressViewObserver
import com.zomato.library.editiontsp.misc.views.ObserverDispatcher
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.zomato.library.mediakit.databinding.WriteReviewBinding
import com.zomato.library.mediakit.initialise.MediaKitInitializer
import com.zomato.library.mediakit.photos.photos.PhotoGalleryLoader
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData
import com.zomato.library.mediakit.reviews.writeReviewV2.WriteReviewRenderer
import com.zomato.library.mediakit.reviews.writereview.DeliveryOrderClickHandler
import com.zomato.library.mediakit.reviews.writereview.ReviewActionHandler
import com.zomato.library.mediakit.reviews.writereview.AlertPopupHolder
import com.zomato.library.mediakit.reviews.writereview.ReviewWriteViewModel
import com.zomato.library.mediakit.reviews.writereview.view.TagSelectionView
import com.zomato.library.mediakit.reviews.writereview.view.TagSelectionViewInteraction
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.ToastDialog
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10

import java.lang.ref.WeakReference

/**
 * Fragment for writing a review. It acts as the tag rows' interaction for tag events and as the
 * interaction for both image-text snippets, so their callbacks land in the overrides below.
 */
class WriteReviewFragment :
    LazyStubFragment(),
    TagSelectionViewInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ImageTextSnippetType10Interaction {

    /**
     * Assigned from viewBinding in onViewInflated and null before that, so every access goes
     * through safe calls and does nothing until inflation.
     */
    var binding: WriteReviewBinding? = null
    /**
     * Created in onViewInflated. Until then hasDraftRating reports false and tracking, tag syncing
     * and back handling skip their view-model work.
     */
    var viewModel: ReviewWriteViewModel? = null
    /**
     * Handler() binds to the looper of the thread that runs onViewInflated.
     */
    var handler: Handler? = null
    /**
     * Built in onViewInflated around a single WriteReviewRenderer whose delivery-order clicks come
     * back to this fragment.
     */
    var adapter: UniversalAdapter? = null
    var isTagRowAttached = false
    val suggestionRect = Rect()

    /**
     * Pushes the editor text, its tag spans and the currently selected tags to the view model.
     */
    fun syncTagsToViewModel() {
        val textView = binding?.bottomInputBox
        val editable = textView?.editableText
        val tagMap = textView?.tagMap
        // saveDraft is only called when both the editable text and the tag span map exist. If the
        // view is not inflated, nothing is saved and no error is raised.
        if (editable != null && tagMap != null) {
            @Suppress("UNCHECKED_CAST")
            viewModel?.saveDraft(editable, tagMap, collectSelectedTags())
        }
    }

    /**
     * Builds only the dialog data with three buttons (save or update, discard, continue) and
     * attaches no click handling. Title and message text come from ResourceHelper, while the
     * button labels use the passed context.
     */
    fun buildDraftDialog(context: Context): AlertData {
        return AlertData().apply {
            title = TextData(
                ResourceHelper.getString(R.string.post_the_progress),
                null,
                TextSizeData("medium", "500"),
            )
            message = TextData(
                ResourceHelper.getString(R.string.draft_save_confirmation_msg),
                null,
                TextSizeData("regular", "300"),
            )
            positiveAction = ButtonData().apply {
                text = context.getString(
                    if (hasDraftRating()) {
                        R.string.update_draft_review
                    } else {
                        R.string.save_draft
                    }
                )
                size = "medium"
                bgColor = ColorData("blue", "500")
            }
            negativeAction = ButtonData().apply {
                text = context.getString(R.string.discard_and_exit)
                size = "medium"
                bgColor = ColorData("red", "500")
            }
            neutralAction = ButtonData().apply {
                text = context.getString(R.string.continue_writing)
                size = "medium"
                bgColor = ColorData("blue", "500")
            }
        }
    }

    /**
     * Callbacks that the view model reaches through its listener. onBackPressed calls
     * showDiscardDialog, setDraftChanged and setPostEnabled on it directly.
     */
    interface WriteReviewListener {
        fun showMessage(message: String)

        fun showPhotos(photos: ArrayList<Photo>?)

        fun setRating(rating: Int)

        fun setPostEnabled(enabled: Boolean)

        fun setDraftChanged(enabled: Boolean)

        fun showSavedDraft()

        fun onUpdate()

        fun showTitle(title: String?)

        /**
         * Carries a header, an optional message and optional section items for a toast-style
         * message.
         */
        fun showToast(header: String, message: String?, sectionItems: List<ReviewSectionItem>?)

        fun showTags(suggestions: ArrayList<*>?)

        fun showSuggestions(suggestions: ArrayList<*>?)

        fun showDiscardDialog()

        fun hideProgress()
    }

    /**
     * Setup order matters: the binding and view model must exist before the snippets, listeners
     * and observers are attached, because those all read them through safe calls and would
     * otherwise do nothing.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        this.binding = viewBinding as WriteReviewBinding
        val listener = WriteReviewListener(this)
        // Arguments are copied first and saved state second, so a saved key replaces an argument
        // with the same name when the screen is restored.
        val reviewArguments = Bundle()
        if (arguments != null) {
            arguments?.let { reviewArguments.putAll(it) }
        }
        if (savedInstanceState != null) {
            reviewArguments.putAll(savedInstanceState)
        }
        // The gallery loader gets a weak reference to the context, so it does not keep the context
        // alive by itself.
        val weakActivity = WeakReference(requireContext())
        val galleryLoader = PhotoGalleryLoader(
            weakActivity,
            com.zomato.android.zmediakit.photos.photos.model.MediaLoader.getInstance(context, null),
        )
        viewModel = ReviewWriteViewModel(reviewArguments, listener, galleryLoader)
        // Below API 33, READ_EXTERNAL_STORAGE alone is enough. Otherwise, or if that is not
        // granted, READ_MEDIA_IMAGES decides. On API 34 only READ_MEDIA_IMAGES counts.
        val hasReadPermission =
            (
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                    PermissionHelper.hasStoragePermissionForFragment(Manifest.permission.READ_EXTERNAL_STORAGE, this)
                ) ||
                PermissionHelper.hasStoragePermissionForFragment(Manifest.permission.READ_MEDIA_IMAGES, this)
        // Without read access the gallery container is hidden, while the rest of the photo row
        // stays.
        if (!hasReadPermission) {
            binding?.galleryPhotoRow?.setGalleryContainerVisibility(View.GONE)
        }
        handler = Handler()

        // Both image snippets get the same interaction, image scaling and bottom padding through
        // setupSnippet.
        binding?.firstImageSnippet?.let {
            setupSnippet(it)
        }
        binding?.secondImageSnippet?.let {
            setupSnippet(it)
        }
        // The gallery row reports its events to the view model, not to the fragment.
        binding?.galleryPhotoRow?.let {
            viewModel?.let { itInner -> it.interaction = itInner }
        }
        binding?.bottomInputBox?.setBackground(ColorDrawable(Color.TRANSPARENT))
        // The review text reports its length, which onUpdate checks against the page's minimum.
        binding?.bottomInputBox?.doAfterTextChanged {
            // A null editable counts as length 0. onUpdate then runs on every edit, so submit
            // state follows the typed text.
            viewModel?.textLengthListener?.invoke(it?.length ?: 0)
            onUpdate()
        }
        // Each rating change goes straight to the view model, and the listener returns true for
        // every rating.
        binding?.zomatoRatingBar?.setOnRatingChangeListener { rating ->
            viewModel?.setRating(rating)
            true
        }

        binding?.overlayContainer?.setOnClickListener(SnippetClickListener(this, 12))

        val rendererList = arrayListOf(WriteReviewRenderer(DeliveryOrderClickHandler(this)))

        adapter = UniversalAdapter(rendererList)
        binding?.zomatoSubmitButton?.setOnClickListener(
            ClickDispatcher(
                this,
                18,
            ),
        )
        // The view model is handed to data binding before any observer fires, so the property
        // notifications in onUpdate reach the bound views.
        binding?.setViewModel(viewModel)
        // observeForever keeps this observer registered independently of the view lifecycle,
        // unlike the observers below that use viewLifecycleOwner.
        viewModel?.tagSelectionsLiveData?.observeForever(
            CallbackObserver(
                { value ->
                    val list = value as List<ReviewTagSelectionData>?
                    binding?.tagsContainer?.removeAllViews()
                    // With no activity attached, no rows are built, but onUpdate still runs. With
                    // zero rows it marks submit as pending.
                    activity?.let { context ->
                        var focused = false
                        list?.forEach { tagSelectionData ->
                            val customView = TagSelectionView(context, false, this)
                            binding?.tagsContainer?.addView(customView)
                            customView.setMarginsFromDimensWithDefaults(
                                bottom = R.dimen.sushi_spacing_between_large,
                            )
                            // reviewModel must be non-null here, because the !! throws otherwise.
                            // A missing draft or a type with no saved tags gives an empty list, so
                            // that row starts with nothing selected.
                            val savedTags = (viewModel?.reviewModel)!!.draft?.reviewTags?.get(tagSelectionData.type)
                                ?: ArrayList()
                            tagSelectionData.selectedTags = savedTags
                            customView.setData(tagSelectionData)
                            // Only the first row built in each emission gets setFocus(false).
                            if (!focused) {
                                focused = true
                                customView.setFocus(false)
                            }
                        }
                        // After the rows are rebuilt, focus leaves the text box and the keyboard
                        // is hidden.
                        binding?.bottomInputBox?.clearFocus()
                        KeyboardPaddingHelper.hideKeyboardForActivity(context)
                    }
                    onUpdate()
                },
                22,
            ),
        )
        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // Each passes this fragment and its own integer to its observer class.
        viewModel?.reviewToastLiveData?.observe(
            viewLifecycleOwner,
            AddressViewObserver(
                this,
                11,
            ),
        )
        viewModel?.photoToastLiveData?.observe(
            viewLifecycleOwner,
            com.zomato.edition.form.additional.views.SwitchObserver(
                this,
                9,
            ),
        )
        viewModel?.let {
            it.pageloadAction?.observe(
                viewLifecycleOwner,
                SwitchingObserver(
                    this,
                    26,
                ),
            )
            it.selectedPhotosLiveData?.observe(
                viewLifecycleOwner,
                TaggedObserver(
                    this,
                    27,
                ),
            )
            it.titleLiveData?.observe(viewLifecycleOwner, ObserverDispatcher(this, 4))
            // Shows the limit_exceeded string formatted with 10, but only while the activity is
            // neither finishing nor destroyed. The non-short-circuit "and" evaluates both checks.
            it.finishEventLiveData?.observe(
                viewLifecycleOwner,
                CallbackObserver(
                    {
                        activity?.let { resolvedActivity ->
                            if (!resolvedActivity.isFinishing and !resolvedActivity.isDestroyed) {
                                Toast.makeText(
                                    context,
                                    ResourceHelper.getFormattedString(R.string.limit_exceeded, 10),
                                    Toast.LENGTH_SHORT,
                                ).show()
                            }
                        }
                    },
                    23,
                ),
            )
        }
    }

    /**
     * Returns early when the binding or tagsContainer is missing. Otherwise it counts selected
     * tags across the TagSelectionView rows and skips any other child views.
     */
    override fun onUpdate() {
        val tagsViewCount: Int = binding?.tagsContainer?.getChildCount() ?: return
        var totalTags = 0
        var i = 0
        while (i < tagsViewCount) {
            val view = binding?.tagsContainer?.getChildAt(i)
            if (view is TagSelectionView) {
                totalTags += view.selectedTags.size
            }
            i++
        }
        // Submit is pending when there are no tag rows or enough tags are selected. For example,
        // rows with 1 and 2 selected give 3, which meets a minLength of 3. enableSubmit runs after
        // the pending flag changes but before isEnabled is recomputed.
        viewModel?.let { vm ->
            vm.isSubmitPending = (tagsViewCount == 0 || totalTags >= vm.minLength)
            vm.enableSubmit()
            // With maxLength 50, a text of 20 characters fails the second clause, so the page is
            // disabled whatever the rating. An empty text with a rating of 4 is enabled.
            vm.isEnabled = (vm.isSubmitPending || vm.reviewTextLength >= vm.maxLength || vm.rating > 0) &&
                (vm.reviewTextLength == 0 || vm.reviewTextLength >= vm.maxLength)
            // data binding property ids
            vm.notifyPropertyChanged(100)
            vm.notifyPropertyChanged(660)
            vm.notifyPropertyChanged(660)
        }
    }

    override fun onTagViewClicked(viewHolder: TagSelectionView) {
    }

    /**
     * Tracks a tag tap. The origin is "Suggested" when shouldResetTag is set and "Add new"
     * otherwise. It logs only when a view model exists and the media kit config is set, and the
     * restaurant id falls back to 0.
     */
    override fun onTagDetailsChanged(
        text: String?,
        tagType: String?,
        position: String?,
        subType: String?,
        count: Int,
        shouldResetTag: Boolean,
    ) {
        viewModel?.let {
            val origin =
                if (shouldResetTag) {
                    "Suggested"
                } else {
                    "Add new"
                }
            val resId = it.reviewModel?.resId ?: 0
            if (MediaKitInitializer.config != null) {
                ReviewPageTrackerImpl.instance?.trackEvent(
                    "ReviewPageTagTapped",
                    resId.toString(),
                    text,
                    tagType,
                    origin,
                    position,
                    it.experienceType ?: "",
                )
            }
        }
    }

    /**
     * Maps each row's type to its selected tags. Rows with an empty type are left out, and a later
     * row with the same type replaces an earlier one. With no binding the map is empty.
     */
    fun collectSelectedTags(): HashMap<String, ArrayList<ReviewTagItemData>> {
        val tagsMap = hashMapOf<String, ArrayList<ReviewTagItemData>>()
        val tagsViewCount: Int = binding?.tagsContainer?.getChildCount() ?: 0
        for (i in 0 until tagsViewCount) {
            val view = binding?.tagsContainer?.getChildAt(i)
            if (view is TagSelectionView) {
                val key = view.type
                val selectedTags = view.selectedTags
                if (!TextUtils.isEmpty(key)) {
                    tagsMap[key] = selectedTags
                }
            }
        }
        return tagsMap
    }

    /**
     * A null action, or no attached activity, does nothing. "dismiss_page" finishes the activity,
     * AlertData opens a popup, and any other action goes to the app config's resolver.
     */
    fun handleAction(actionItemData: ActionItemData?) {
        if (actionItemData == null) {
            return
        }
        activity?.let { activity ->
            if (actionItemData.actionType == "dismiss_page") {
                activity?.finish()
            } else {
                if (actionItemData.actionData is AlertData) {
                    val alertData = actionItemData.actionData as AlertData
                    // The popup layout is inflated without a parent, and the dialog builder then
                    // uses it as the dialog's whole view.
                    val view = LayoutInflater.from(activity)
                        .inflate(R.layout.write_review_popup, null, false)
                    val widthRatio = 0.8
                    val builder = AlertDialog.Builder(activity).apply {
                        setView(view)
                    }
                    val dialog = builder.create()
                    dialog.window?.let { BrandReferralHelper.setWindowBackgroundColor(0, it) }
                    val actionHandler = ReviewActionHandler(this, dialog)
                    AlertPopupHolder(view, actionHandler).apply {
                        // The dialog can be cancelled only when isBlocking is exactly false, so a
                        // null isBlocking makes it blocking. The holder binds the alert's content,
                        // and its buttons reach ReviewActionHandler, which holds this fragment and
                        // the dialog.
                        dialog.setCancelable(alertData.isBlocking == false)
                        bind(alertData)
                    }
                    dialog.show()
                    // The width is applied after show(). The current window attributes are copied
                    // and only the width is replaced with 0.8 of the screen width, so 1080 px
                    // gives 864.
                    val windowLayoutParams = WindowManager.LayoutParams()
                    windowLayoutParams.copyFrom(dialog.window?.attributes)
                    windowLayoutParams.width = (ViewUtils.getScreenWidth() * widthRatio).toInt()
                    dialog.window?.attributes = windowLayoutParams
                } else {
                    (MediaKitInitializer.config as AppConfig2).resolveActionItem(
                        activityInput = activity,
                        actionItemData = actionItemData,
                        trackingData = null,
                    )
                }
            }
        }
    }

    /**
     * Does nothing without a context or when the item's color cannot be resolved. Otherwise it
     * gives the snippet a solid background with micro-spacing corner radius.
     */
    fun applyToastStyle(snippet: ZV2ImageTextSnippetType10?, item: ReviewToastSectionItemData) {
        context?.let { ctx ->
            val bgColor = ctx.resolveColorData(item.bgColor) ?: return
            setSolidBackgroundWithRadius(
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                bgColor,
                snippet,
            )
        }
    }

    /**
     * The snippet must contain an R.id.image view, or the scaleType assignment fails. Left, top
     * and right padding are kept, and only the bottom is replaced.
     */
    private fun setupSnippet(snippet: ZV2ImageTextSnippetType10) {
        snippet.interaction = this
        snippet.findViewById<ZRoundedImageView>(R.id.image)
            .scaleType = ImageView.ScaleType.CENTER_INSIDE
        snippet.setPadding(
            snippet.paddingLeft,
            snippet.paddingTop,
            snippet.paddingRight,
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
        )
    }

    fun hasDraftRating(): Boolean {
        // A missing view model, review model, draft or rating counts as 0f, so the result is
        // false. Any positive rating gives true.
        return (viewModel?.let { it.reviewModel?.draft?.rating } ?: 0f) > 0f
    }

    /**
     * Returns true when it closed a visible suggestion list. In that case it also resets the text
     * box's tagStart to -1 and clears the footer padding, so onBackPressed stops there.
     */
    fun dismissTagSuggestions(): Boolean {
        val etText = binding?.bottomInputBox
        val rv = binding?.photoRecyclerView
        if (rv != null && rv.visibility == View.VISIBLE) {
            rv.visibility = View.GONE
            etText?.tagStart = -1
            binding?.footerLayout?.setPadding(0, 0, 0, 0)
            return true
        }
        return false
    }

    /**
     * The first tracking event fires on every back press, even when the press only closes the
     * suggestion list.
     */
    fun onBackPressed() {
        viewModel?.let { vm ->
            val resId = vm.reviewModel?.resId ?: 0
            if (MediaKitInitializer.config != null) {
                ReviewPageTrackerImpl.instance?.trackEvent(
                    "WriteReviewPageXTapped",
                    resId.toString(),
                    vm.rating.toString(),
                    null,
                    null,
                    vm.experienceType ?: "",
                )
            }
        }
        // A visible suggestion list takes the press, so no tracking of the back button and no
        // draft check happen.
        if (dismissTagSuggestions()) {
            return
        }
        val etText = binding?.bottomInputBox
        viewModel?.let { vm ->
            val text = etText?.text?.toString()
            val textLength = etText?.text?.length ?: 0
            val tagsMap = collectSelectedTags()
            // Collect tag names
            val tagetList = StringBuilder()
            tagsMap.values.forEach {
                it.forEach { i ->
                    tagetList.append(i.text).append(",")
                }
            }
            // fails when the app config has not been set up
            MediaKitInitializer.config as AppConfig2
            // Logs the rating, text length, photo count and tag list only when a tracker instance
            // exists.
            ReviewPageTrackerImpl.instance?.let { tracker ->
                val resId = vm.reviewModel?.resId ?: 0
                tracker.trackEvent(
                    "ReviewPageBackButtonTapped",
                    resId.toString(),
                    vm.rating.toString(),
                    textLength.toString(),
                    vm.selectedPhotos.size.toString(),
                    tagetList.toString(),
                )
            }
            // Submittable content opens the discard dialog. Otherwise the listener gets a
            // draft-changed flag and posting is enabled.
            if (vm.isSubmittable(text, tagsMap)) {
                vm.listener?.showDiscardDialog()
            } else {
                vm.listener?.run {
                    // With no review model or no draft the block yields null, and "== true" turns
                    // that into false.
                    setDraftChanged(vm.reviewModel?.run {
                        val draft = draft ?: return@run null
                        val tags = draft.reviewTags
                        val comment = draft.text
                        // Without a saved copy, the draft counts as changed when it has text or
                        // tags and has no selected photos.
                        if (draftCopy == null) {
                            return@run (!comment.isNullOrEmpty() || !ReviewDraftPresenter.hasNoTags(tags)) &&
                                draft.selectedPhotos.isNullOrEmpty()
                        }

                        // With a saved copy, any difference in text, tags or photo list marks the
                        // draft as changed.
                        return@run comment != draftCopy.text ||
                            ReviewDraftPresenter.hasTagChanges(draftCopy.reviewTags, draft.reviewTags) ||
                                ReviewDraftPresenter.hasListChanged(draft.selectedPhotos, draftCopy.selectedPhotos)
                    } == true)
                }
                vm.listener?.setPostEnabled(true)
            }
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_write_review
    }

    override fun onSearchTextChanged(text: String) {

    }

    /**
     * Logs ReviewPageTagXTapped with only the restaurant id (0 when missing) and the experience
     * type, and only when the config is set.
     */
    override fun onTagSearchResult(position: Int, id: String?, title: String?, desc: String?) {
        viewModel?.let { vm ->
            val resId = vm.reviewModel?.resId ?: 0
            if (MediaKitInitializer.config != null) {
                ReviewPageTrackerImpl.instance?.trackEvent(
                    "ReviewPageTagXTapped",
                    resId.toString(),
                    null,
                    null,
                    null,
                    vm.experienceType ?: "",
                )
            }
        }
    }

    override fun onDestroy() {
        // Any toast dialog still showing is dismissed before the fragment is destroyed.
        ToastDialog.dismissCurrent()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        /**
         * Read through ResourceHelper when the companion object is first initialised, not per
         * instance.
         */
        val userTagCellHeight =
            ResourceHelper.getDimensionPixelOffset(R.dimen.user_tag_cell_height)

        internal const val DELIVERY_TYPE = "delivery"

        const val maxTagsPerRow = 5

        internal const val REVIEW_REQUEST_CODE = 6968

        internal const val DINING_TYPE = "dining"

        const val spanCount = 3

        internal const val dialogWidthRatio = 0.8
    }

    /**
     * Resolves the snippet's click action through the app config when an activity is attached. A
     * null data or click action does nothing.
     */
    override fun onImageTextType7V10ActionClick(
        data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10?,
    ) {
        data?.clickAction?.let { clickAction ->
            activity?.let { activity ->
                (MediaKitInitializer.config as AppConfig2).resolveActionItem(
                    activityInput = activity,
                    actionItemData = clickAction,
                    trackingData = null,
                )
            }
        }
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(
        v2ImageTextSnippetDataType10: com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10?,
    ) {
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(
        v2ImageTextSnippetDataType10: com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10?,
    ) {
    }

    override fun onBottomButtonClicked(
        data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10?,
    ) {
        // Resolves the bottom button's click action in the same way as the snippet action click.
        data?.button?.clickAction?.let { clickAction ->
            activity?.let { activity ->
                (MediaKitInitializer.config as AppConfig2).resolveActionItem(
                    activityInput = activity,
                    actionItemData = clickAction,
                    trackingData = null,
                )
            }
        }
    }

    /**
     * Unlike the other snippet handlers, this one also requires the fragment to be added and the
     * activity to be neither finishing nor destroyed before resolving the action.
     */
    override fun onV2ImageTextType10RightAction2Click(
        data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10?,
    ) {
        data?.rightButton2Data?.clickAction?.let { clickAction ->
            if (isAdded) {
                (activity)?.let { activity ->
                    if (!activity.isFinishing and !activity.isDestroyed) {
                        ((MediaKitInitializer.config) as AppConfig2).resolveActionItem(
                            activityInput = activity,
                            actionItemData = clickAction,
                            trackingData = null,
                        )
                    }
                }
            }
        }
    }
}
