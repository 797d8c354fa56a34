/*
 * Runs the write-review screen. It builds or restores a Draft inside a ReviewDraftPresenter from
 * the Bundle, sets the starting rating and asks the presenter to submit it. The ReviewView
 * callbacks then carry the page response. onRatingPosted hands the section list to parseSections,
 * which fills bindable fields, posts LiveData for toasts and tag questions, and calls the fragment
 * listener. Rating changes go through setRating, which resubmits to the presenter. isInitialLoad,
 * ratingChanged and canSubmit together decide when isSubmittable can pass. saveDraft copies the
 * current text, tags, photos and rating back into the presenter's draft and hands it to
 * UploadManager. onDestroy detaches the presenter, after which most methods do nothing.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.db.DraftDBWrapper
import com.application.zomato.newRestaurant.tracking.ReviewPageTrackerImpl
import com.application.zomato.upload.UploadManager
import com.library.zomato.jumbo2.JumboLogger
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.library.mediakit.MediaKitTextUtils
import com.zomato.library.mediakit.initialise.MediaKitInitializer
import com.zomato.library.mediakit.model.Draft
import com.zomato.library.mediakit.model.SelectedPhoto
import com.zomato.library.mediakit.model.UserTag
import com.zomato.library.mediakit.photos.photos.PhotoGalleryLoader
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemRendererData
import com.zomato.library.mediakit.reviews.api.model.HeadingDescriptionData
import com.zomato.library.mediakit.reviews.api.model.PostRatingResponseData
import com.zomato.library.mediakit.reviews.api.model.RatingItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewTextSectionItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData
import com.zomato.library.mediakit.reviews.api.model.SubmitButtonItemData
import com.zomato.library.mediakit.reviews.api.model.TagQuestionItemData
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.library.mediakit.reviews.writereview.tag.RvUserTag
import com.zomato.library.mediakit.reviews.writereview.tag.UserTagAdapter
import com.zomato.library.mediakit.reviews.writereview.tag.UserTagsPresenter
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewViewModel
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.zdatakit.restaurantModals.Review
import java.util.Calendar
import java.util.UUID

/**
 * The bundle is read only during construction. The listener may be null, so every call on it goes
 * through a safe call. galleryPhotosFetcher is used only in onDestroy, to remove its observer.
 */
class ReviewWriteViewModel(
    bundle: Bundle,
    val listener: WriteReviewFragment.WriteReviewListener?,
    val galleryPhotosFetcher: PhotoGalleryLoader,
) : RecyclerViewViewModel<UserTagAdapter>(), ReviewDraftPresenter.ReviewView,
    ZGalleryPhotoRow.GalleryInteractionListener {

    /**
     * Set from the SUBMIT_BUTTON section's minimumTextLength, falling back to 100 when that value
     * is missing.
     */
    var maxLength: Int = 100
    /**
     * Set from the SUBMIT_BUTTON section's minimumTagRequired, falling back to 1 when that value
     * is missing.
     */
    var minLength: Int = 1
    val reviewToastLiveData = MutableLiveData<ReviewToastSectionItemData>()
    val photoToastLiveData = MutableLiveData<ReviewToastSectionItemData>()
    /**
     * reviewToast refers to the same LiveData object as reviewToastLiveData, so observing either
     * one sees the same posts.
     */
    val reviewToast: MutableLiveData<ReviewToastSectionItemData> = reviewToastLiveData
    val photoToast: MutableLiveData<ReviewToastSectionItemData> = photoToastLiveData
    /**
     * Posted at most once per onRatingPosted, and only when the response carries a pageloadAction.
     */
    val pageloadAction = SingleEventLiveData<ActionItemData>()
    val selectedPhotosLiveData = MutableLiveData(ArrayList<Photo>())
    val selectedPhotosData: MutableLiveData<ArrayList<Photo>> = selectedPhotosLiveData
    val finishEventLiveData = SingleEventLiveData<Unit>()
    val finishEvent: SingleEventLiveData<Unit> = finishEventLiveData
    val titleLiveData = MutableLiveData<String>()

    /**
     * Falls back to a new empty list when the LiveData holds null. Changes made to that fallback
     * list are not stored anywhere.
     */
    val selectedPhotos: ArrayList<Photo>
        get() = selectedPhotosData.value ?: ArrayList()

    /**
     * onRatingPosted replaces this with either the edit-review or the add-review string.
     */
    @Bindable
    var title: String = ResourceHelper.getString(R.string.ncv_add_review)

    @Bindable
    var reviewTextVisibility: Int = View.GONE

    @Bindable
    var reviewPlaceholder: String? = ResourceHelper.getString(R.string.write_detailed_review_here)

    @Bindable
    var mediaVisibility: Int = View.GONE

    private val rvColor = ColorData("red", "400")
    private val bgDrawable = ViewUtils.createBorderedDrawable(
        ResourceHelper.getColor(R.color.sushi_grey_100),
        ResourceHelper.getColor(R.color.sushi_color_disabled2),
        ResourceHelper.getDimension(R.dimen.half_dp).toInt(),
        ResourceHelper.getDimension(R.dimen.corner_radius_base),
    )

    @Bindable
    var reviewToastVisibility: Int = View.GONE

    @Bindable
    var photoToastVisibility: Int = View.GONE

    /**
     * Holds one entry per TAG_QUESTION with non-null data, collected across nested sections and
     * posted once per onRatingPosted.
     */
    val tagSelectionsLiveData = MutableLiveData<List<ReviewTagSelectionData>>()
    private var isFirstLoad: Boolean = true
    /**
     * Stays true until the first setExperienceType call. While true, it lets the draft's rating be
     * restored and keeps enableSubmit from setting canSubmit.
     */
    private var isInitialLoad: Boolean = true

    /**
     * Assigned in the init block. The tag presenter's callbacks and createAdapter both use this
     * same instance.
     */
    lateinit var adapter: UserTagAdapter

    /**
     * Each tag-loading outcome sets a rating on the listener. Success uses the tag count, so 3
     * tags gives 3. Start, failure and empty each use 1, and each passes its own status value to
     * the adapter.
     */
    private val tagPresenter = UserTagsPresenter(object : UserTagsPresenter.UserTagsListener {
        override fun onStart() {
            listener?.setRating(1)
            adapter.updateStatus(0)
        }

        override fun onSuccess(tags: ArrayList<RvUserTag>) {
            listener?.setRating(tags.size)
            adapter.replaceItems(tags)
        }

        override fun onFailure() {
            listener?.setRating(1)
            adapter.updateStatus(1)
        }

        override fun onEmpty() {
            listener?.setRating(1)
            adapter.updateStatus(2)
        }
    })

    // Whether the response has a tap-to-rate section
    @Bindable
    var hasTapToRate: Boolean = false

    // Whether the response has an empty reviews section
    @Bindable
    var hasEmptyReviews: Boolean = false

    /**
     * Only enableSubmit sets this to true, and only onDataChanged sets it back to false.
     * isSubmittable requires it.
     */
    private var canSubmit = false

    @Bindable
    var submitEnabled: Boolean = false

    @Bindable
    var submitColor: ColorData? = null

    @Bindable
    var submitText: String? = null

    @Bindable
    var isLoading: Boolean = false

    /**
     * Written only through setRatingValue, which also sends the change notifications.
     */
    @Bindable
    var rating: Int = 0
        private set

    @Bindable
    var tagText: String? = null

    @Bindable
    var tagColor: Int = 0

    @Bindable
    var showReviewsSection: Boolean = false

    @Bindable
    var isEnabled: Boolean = false

    @Bindable
    var userTag: UserTag? = null

    @Bindable
    var photoSnippet: V2ImageTextSnippetDataType10? = null

    @Bindable
    var reviewSnippet: V2ImageTextSnippetDataType10? = null

    @Bindable
    var sectionItems: List<ReviewSectionItem>? = null

    /**
     * The JVM setter is renamed because the default name would clash with the fun
     * setExperienceType(String) declared below.
     */
    @Bindable
    @set:JvmName("setExperienceTypeValue")
    var experienceType: String? = null

    @Bindable
    var isDiscarded: Boolean = false

    @Bindable
    var reviewTitle: String? = null

    @Bindable
    var reviewSubtitle: String? = null

    @Bindable
    var mediaTitle: String? = null

    @Bindable
    var mediaSubtitle: String? = null

    @Bindable
    var nameAddress: String? = null

    /**
     * Set when setExperienceType restores a draft rating. While it is true, enableSubmit leaves
     * canSubmit unchanged.
     */
    var ratingChanged: Boolean = false
    var hasReviewText: Boolean = false
    var hasMedia: Boolean = false
    /**
     * Kept up to date by focusChangeListener.
     */
    var isReviewFocused: Boolean = false
    /**
     * Kept up to date by textLengthListener.
     */
    var reviewTextLength: Int = 0

    /**
     * Set by the fragment when the selected tags meet minLength (or there are no tag views).
     */
    var isSubmitPending: Boolean = false

    val focusChangeListener: (Boolean) -> Unit = { isReviewFocused = it }
    val textLengthListener: (Int) -> Unit = { reviewTextLength = it }

    /**
     * Mirrors reviewModel.draft. It is refreshed in init, refreshReviewUi and setExperienceType,
     * so a later change to the presenter's draft is not seen until one of those runs.
     */
    var draft: Draft? = null
    /**
     * Set to null in onDestroy. After that, the safe calls throughout this class skip their work.
     */
    var reviewModel: ReviewDraftPresenter? = null

    init {
        // A tag tap stores the chosen tag, notifies the binding and empties the tag list.
        adapter = UserTagAdapter {
            userTag = it
            notifyPropertyChanged(549)
            adapter.clearItems()
        }
        // The presenter is given this view model as its view, the whole bundle as its arguments,
        // and a trigger page that defaults to "" when the key is absent.
        reviewModel = ReviewDraftPresenter()
        reviewModel?.view = this
        reviewModel?.arguments = bundle
        reviewModel?.triggerPage = bundle.getString("trigger_page", "")
        // The page-load event is logged with the presenter's resId as it is at this point, before
        // res_id from the bundle is copied in further down.
        ReviewPageTrackerImpl.instance?.trackEvent(
            "CreationReviewPageLoad",
            reviewModel!!.resId.toString(),
            reviewModel!!.triggerPage ?: "",
            "",
        )
        // The passed-in draft is reused only when its experience equals the bundle's
        // experience_type. Two null values also count as equal.
        reviewModel?.draft = bundle.getSerializable("draft") as Draft?
        reviewModel?.experience = bundle.getString("experience_type")
        if (reviewModel?.draft != null && reviewModel?.draft!!.experience == reviewModel?.experience) {
            reviewModel!!.draftExists = true
            // Draft photos are turned into selected Photo objects, with the caption taken from the
            // saved name. They are stored on the presenter, not in selectedPhotosLiveData.
            val draftSelectedPhotos = reviewModel!!.draft!!.selectedPhotos.orEmpty()
            if (!ListUtils.isNullOrEmpty(draftSelectedPhotos)) {
                val size = draftSelectedPhotos.size
                val photos = ArrayList<Photo>(size)
                reviewModel!!.selectedPhotos = photos
                for (i in 0 until size) {
                    val selectedPhoto = draftSelectedPhotos[i]
                    val photo = Photo(selectedPhoto.imageUri)
                    photo.caption = selectedPhoto.name
                    photo.isSelected = true
                    photos.add(photo)
                }
            }
            // The rating, the copy of the draft and the selected rating all start from the saved
            // draft rating.
            reviewModel!!.initialRating = reviewModel!!.draft!!.rating.toDouble()
            reviewModel!!.draftCopy = reviewModel!!.draft!!.copy()
            reviewModel!!.selectedRating = reviewModel!!.initialRating
        } else {
            // Bundle.getInt returns 0 when res_id is missing. In that case the resid of the
            // non-matching passed-in draft is used, if there is one.
            reviewModel?.resId = bundle.getInt("res_id")
            if (reviewModel!!.resId == 0) {
                if (reviewModel?.draft != null) {
                    reviewModel!!.resId = reviewModel!!.draft!!.resid.toInt()
                }
            }
            // A draft is looked up or created only when an experience is given. This needs
            // MediaKitInitializer.config to be non-null, or the !! throws.
            if (!reviewModel!!.experience.isNullOrEmpty()) {
                reviewModel!!.draft = MediaKitInitializer.config!!.getDraft(
                    reviewModel!!.resId,
                    reviewModel!!.experience!!,
                )
                val uuid = UUID.randomUUID().toString()
                val friendlyTime =
                    MediaKitTextUtils.formatTimeAgo(System.currentTimeMillis() / 1000)
                val userReview =
                    bundle.getSerializable("user_review") as Review?
                if (reviewModel!!.draft!!.resid != reviewModel!!.resId) {
                    var reviewText: String? = ""
                    var reviewId = 0
                    var tagsReviewMap: Map<Int, String>? = null
                    if (userReview != null) {
                        reviewText = userReview.reviewText
                        reviewId = userReview.reviewId
                        tagsReviewMap = userReview.getReviewTagMap()
                    }
                    reviewModel!!.reviewId = reviewId
                    reviewModel!!.draft = Draft(
                        reviewModel!!.restaurantName, reviewModel!!.resId,
                        friendlyTime, reviewModel!!.initialRating.toFloat(), reviewText,
                    )
                    reviewModel!!.draft!!.revId = reviewId
                    reviewModel!!.draft!!.tagReviewMap = tagsReviewMap
                    reviewModel!!.draft!!.resThumbUrl = reviewModel!!.restaurantThumbUrl
                    reviewModel!!.draft!!.locality = reviewModel!!.locality
                } else {
                    reviewModel!!.draftExists = true
                }
                // A unique key is assigned only when the draft has none, so a reopened draft keeps
                // its earlier key.
                if (TextUtils.isEmpty(reviewModel!!.draft!!.reviewUniqueKey)) {
                    reviewModel!!.draft!!.reviewUniqueKey = uuid
                }
                if (reviewModel!!.experience != null) {
                    reviewModel!!.draft!!.experience = reviewModel!!.experience
                }
                // The friendly time is rewritten on every open, even for a draft that already
                // existed.
                reviewModel!!.draft!!.friendly = friendlyTime
            }
        }
        // When a draft exists, its fields overwrite the presenter's restaurant fields, rating and
        // experience, so the draft is the source for them.
        if (reviewModel!!.draftExists) {
            reviewModel!!.resId = reviewModel!!.draft!!.resid.toInt()
            reviewModel!!.restaurantName = reviewModel!!.draft!!.name
            reviewModel!!.restaurantThumbUrl = reviewModel!!.draft!!.resThumbUrl
            reviewModel!!.locality = reviewModel!!.draft!!.locality
            reviewModel!!.initialRating = reviewModel!!.draft!!.rating.toDouble()
            reviewModel!!.experience = reviewModel!!.draft!!.experience
        }
        // The double rating is cut to an Int, so 3.5 becomes 3.
        setRatingValue(if (reviewModel != null) reviewModel!!.initialRating.toInt() else DEFAULT_VALUE)
        draft = reviewModel?.draft
        notifyPropertyChanged(544)
        // experienceType is still null at this point, because only setExperienceType assigns it
        // and that runs later, in onRatingPosted.
        reviewModel?.submitRating(rating, experienceType)
    }

    override fun createItemDecoration(): RecyclerView.OnScrollListener? {
        return null
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager? {
        return LinearLayoutManager(context)
    }

    override fun createAdapter(): UserTagAdapter {
        // Returns the adapter built in init, so the tag click handler and the RecyclerView share
        // one instance.
        return adapter
    }

    override fun onRatingPosted(resultData: PostRatingResponseData) {
        // Find out if this is an edit review
        val editMode =
            reviewModel?.draft != null && reviewModel?.draft?.revId != 0
        // The screen counts as an edit when the presenter's draft has a non-zero revId.
        title = ResourceHelper.getString(if (editMode) R.string.edit_review else R.string.ncv_add_review)
        notifyPropertyChanged(524)
        val newSectionItems = ArrayList<ReviewTagSelectionData>()

        // Loading is turned off before the sections are parsed, so the flags set during parsing
        // are not overridden by the loading state.
        isLoading = false
        notifyPropertyChanged(566)
        resultData.pageloadAction?.let {
            pageloadAction.postValue(it)
        }
        parseSections(newSectionItems, resultData.items)
        notifyPropertyChanged(546)
        // The tag-question list is posted only after parseSections has walked all nested sections.
        tagSelectionsLiveData.postValue(newSectionItems)
        try {
            // The !! throws when the experience is null. That exception is caught and logged with
            // the resId, and in that case isInitialLoad stays true.
            setExperienceType(reviewModel?.experience!!)
        } catch (e: NullPointerException) {
            CrashReporter.logMessage(e.localizedMessage + "resId-" + reviewModel?.resId?.toString())
        }
        // A successful setExperienceType has already cleared isInitialLoad, so this also clears a
        // ratingChanged that was set just now. ratingChanged stays set only when the call above
        // threw.
        if (!isInitialLoad) {
            ratingChanged = false
        }
        // Uses the formatted "name, locality" string only when both parts are non-empty; otherwise
        // it is an empty string.
        nameAddress =
            if (!TextUtils.isEmpty(reviewModel?.restaurantName) && !TextUtils.isEmpty(
                    reviewModel?.locality
                )
            ) {
                ResourceHelper.getFormattedString(
                    R.string.name_address_separator, reviewModel?.restaurantName,
                    reviewModel?.locality
                )
            } else {
                ""
            }
        notifyPropertyChanged(497)
        listener?.showToast(title, nameAddress ?: "", resultData.items)
        // The success event is tracked only when MediaKitInitializer.config has been set.
        if (MediaKitInitializer.config != null) {
            ReviewPageTrackerImpl.instance?.trackEvent(
                type = "review_write_page_success",
                param1 = "write_review_page"
            )
        }
    }

    /**
     * Calls itself for REVIEW_CREATION and TAG_QUESTIONS sections. Each call reassigns
     * sectionItems and the has-flags from the list it is given, so a nested list overwrites the
     * values set from its parent. saveDraft later searches that final sectionItems value for
     * TAP_TO_RATE.
     */
    fun parseSections(
        newSectionItems: ArrayList<ReviewTagSelectionData>,
        items: List<ReviewSectionItem>?,
    ) {
        // A null list returns before any state or flag is touched.
        if (items == null) {
            return
        }
        sectionItems = items
        hasTapToRate = items.firstOrNull { it.type == "TAP_TO_RATE" } != null
        notifyPropertyChanged(573)

        val emptyReviewSection = items.firstOrNull { it.type == "EMPTY_REVIEWS_SECTION" }
        hasEmptyReviews = emptyReviewSection != null
        notifyPropertyChanged(36)

        // The reviews section is shown exactly when there is no empty-reviews section.
        showReviewsSection = emptyReviewSection == null
        notifyPropertyChanged(508)

        hasMedia = items.firstOrNull { it.type == "MEDIA" } != null
        notifyPropertyChanged(570)

        hasReviewText = items.firstOrNull { it.type == "REVIEW_TEXT" } != null
        notifyPropertyChanged(568)

        for (item in items) {
            when (item.type) {
                "TAP_TO_RATE" -> {
                    // Missing rating data sets the rating to DEFAULT_VALUE. A missing tag color
                    // falls back to yellow 400.
                    val ratingData = item.data as RatingItemData?
                    setRatingValue(ratingData?.raing ?: DEFAULT_VALUE)
                    val textData = ratingData?.tagText
                    tagText = textData?.text
                    notifyPropertyChanged(141)
                    notifyPropertyChanged(451)
                    notifyPropertyChanged(462)
                    tagColor = resolveColorData(ResourceHelper.getContext(), ratingData?.tagColorData)
                        ?: ResourceHelper.getColor(R.color.sushi_yellow_400)
                    notifyPropertyChanged(451)
                }

                "REVIEW_CREATION" -> parseSections(
                    newSectionItems,
                    item.items
                )

                "TAG_QUESTIONS" -> parseSections(newSectionItems, item.items)
                "TAG_QUESTION" -> {
                    // Only sub-items of type TAG are collected. A TAG with null or wrongly typed
                    // data makes the non-safe cast throw. The question is added only when its own
                    // data is non-null.
                    val tagQuestionData = item.data as TagQuestionItemData?
                    val tagsData = ArrayList<ReviewTagItemData>()
                    val subItems: List<ReviewSectionItem>? = item.items
                    if (subItems != null) {
                        for (subItem in subItems) {
                            if (subItem.type == "TAG") {
                                tagsData.add(subItem.data as ReviewTagItemData)
                            }
                        }
                    }
                    tagQuestionData?.let {
                        newSectionItems.add(
                            ReviewTagSelectionData(
                                it,
                                tagsData
                            )
                        )
                    }
                }

                "MEDIA" -> {
                    // The title comes from the description and the subtitle from the heading.
                    // Visibility depends on the heading alone.
                    val mediaData = item.data as HeadingDescriptionData?
                    mediaTitle = mediaData?.description
                    notifyPropertyChanged(334)
                    mediaSubtitle = mediaData?.heading
                    notifyPropertyChanged(335)
                    mediaVisibility =
                        if (mediaData?.heading.isNullOrBlank()) View.GONE else View.VISIBLE
                    notifyPropertyChanged(336)
                }

                "REVIEW_TEXT" -> {
                    // Visibility depends on the description being non-blank, whatever the heading
                    // holds.
                    val textData = item.data as ReviewTextSectionItemData?
                    reviewTitle = textData?.heading
                    notifyPropertyChanged(113)
                    reviewSubtitle = textData?.description
                    notifyPropertyChanged(115)
                    reviewPlaceholder = textData?.placeholderText
                    notifyPropertyChanged(114)
                    reviewTextVisibility =
                        if (textData?.description.isNullOrBlank()) View.GONE else View.VISIBLE
                    notifyPropertyChanged(116)
                }

                "SUBMIT_BUTTON" -> {
                    // The button is enabled only when its text is non-empty. A missing color
                    // becomes red 400, and the two length limits fall back to 1 and 100.
                    val buttonData = item.data as SubmitButtonItemData?
                    submitEnabled = !TextUtils.isEmpty(buttonData?.text)
                    notifyPropertyChanged(655)
                    submitText = buttonData?.text
                    notifyPropertyChanged(654)
                    submitColor = buttonData?.submitButtonColor ?: ColorData("red", "400")
                    notifyPropertyChanged(653)
                    minLength = buttonData?.minimumTagRequired ?: 1
                    maxLength = buttonData?.minimumTextLength ?: 100
                    notifyPropertyChanged(101)
                }

                "UNRATED_O2_ORDERS" -> {
                    // The listener receives a list even when it is empty. The safe cast turns data
                    // of the wrong type into null.
                    val items1 = item.items
                    val tags = ArrayList<DeliveryOrderItemRendererData>()
                    if (items1 != null) {
                        for (item2 in items1) {
                            if (item2?.type == "UNRATED_O2_ORDER") {
                                tags.add(DeliveryOrderItemRendererData(item2.data as? DeliveryOrderItemData))
                            }
                        }
                    }
                    listener?.showTags(tags)
                }

                "TOAST" -> {
                    // The button size in the response object is set to "medium" before use. Only
                    // the types "review" and "photo" produce a snippet; any other type is ignored.
                    val toastData = item.data as ReviewToastSectionItemData?
                    toastData?.run {
                        buttonData?.size = "medium"
                        if (type == "review") {
                            reviewSnippet = V2ImageTextSnippetDataType10(
                                titleData = title,
                                imageData = imageData,
                                rightButton = buttonData,
                                bgColor = bgColor,
                                clickAction = clickAction,
                            )
                            notifyPropertyChanged(513)
                            reviewToastVisibility = View.VISIBLE
                            notifyPropertyChanged(514)
                            reviewToastLiveData.postValue(toastData)
                        } else if (type == "photo") {
                            photoSnippet = V2ImageTextSnippetDataType10(
                                titleData = title,
                                imageData = imageData,
                                rightButton = buttonData,
                                bgColor = bgColor,
                                clickAction = clickAction,
                            )
                            notifyPropertyChanged(418)
                            photoToastVisibility = View.VISIBLE
                            notifyPropertyChanged(419)
                            photoToastLiveData.postValue(toastData)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    fun trackDraftPopupLoaded() {
        // Falls back to resId 0 when the presenter is gone.
        val resId = reviewModel?.resId ?: 0
        val eventAction = resId.toString()
        if (MediaKitInitializer.config != null) {
            ReviewPageTrackerImpl.instance?.trackEvent(
                type = "ReviewDraftPopUpLoaded",
                param1 = eventAction,
                param2 = rating.toString(),
                param3 = experienceType ?: ""
            )
        }
    }

    override fun onGalleryClick() {
        onAddMediaTapped()
    }

    /**
     * Only tracks the event and passes the current selected list to the listener. It does not
     * change the list itself.
     */
    override fun onPhotoSelected(
        photo: Photo,
        position: Int,
    ) {
        if (MediaKitInitializer.config != null) {
            ReviewPageTrackerImpl.instance?.trackPreloadedImageSelection(
                photo.isSelected,
                "delivery_dining_flow",
                reviewModel?.resId,
                null,
                reviewModel?.selectedRating,
                photo.imageUri,
                position,
                photo.isPreloaded
            )
        }
        listener?.showSuggestions(selectedPhotos)

        JumboLogger.trackUserEvent(
            "review_preview_selected_photos",
            "write_review",
            "button",
            "",
            "button_tap"
        )
    }

    override fun onPhotoDeleted(
        photo: Photo,
        position: Int,
    ) {
        // Removal goes by equality. The same list is assigned back so that observers are notified;
        // setValue must run on the main thread.
        val newPhotos = selectedPhotosLiveData.value
        newPhotos?.remove(photo)
        selectedPhotosLiveData.value = newPhotos
    }

    /**
     * Clears the rating-derived UI and disables submit until the next response arrives through
     * onRatingPosted.
     */
    override fun showProgress() {
        hasEmptyReviews = false
        notifyPropertyChanged(36)
        isLoading = true
        notifyPropertyChanged(566)
        submitEnabled = false
        notifyPropertyChanged(655)
        showReviewsSection = false
        notifyPropertyChanged(508)
        tagText = null
        notifyPropertyChanged(141)
        notifyPropertyChanged(451)
        notifyPropertyChanged(462)
    }

    /**
     * isDiscarded blocks both saveDraft and isSubmittable until setRating clears it.
     */
    override fun showError() {
        showReviewsSection = false
        notifyPropertyChanged(508)
        isDiscarded = true
        notifyPropertyChanged(171)
        listener?.showToast("", "", null)
    }

    override fun onDataChanged() {
        canSubmit = false
    }

    override fun onAddPhotosClick() {
        onAddMediaTapped()
    }

    /**
     * Resets the displayed rating to the presenter's initialRating, truncated to an Int, or to
     * DEFAULT_VALUE when there is no presenter.
     */
    override fun refreshReviewUi() {
        draft = reviewModel?.draft
        notifyPropertyChanged(544)
        setRatingValue(if (reviewModel != null) reviewModel!!.initialRating.toInt() else DEFAULT_VALUE)
    }

    /**
     * Unregisters the presenter from UploadManager before clearing its view and dropping the
     * reference. The gallery loader stops observing its media repository.
     */
    override fun onDestroy() {
        reviewModel?.let {
            UploadManager.unregisterListener(it)
        }
        reviewModel?.view = null
        reviewModel = null
        galleryPhotosFetcher.mediaRepository.deleteObserver(galleryPhotosFetcher)
    }

    /**
     * Whether the review can be submitted in the current state.
     */
    fun isSubmittable(
        reviewText: String?,
        userTagsBasket: HashMap<String, ArrayList<ReviewTagItemData>>,
    ): Boolean {
        // Every condition must hold at once. The presenter's change check runs with false as its
        // second argument, and a null result counts as no change.
        return isEnabled && !hasEmptyReviews && !isDiscarded && !isLoading && reviewModel != null && reviewModel?.hasUnsavedChanges(
            reviewText,
            false,
            userTagsBasket
        ) == true && canSubmit
    }

    fun onAddMediaTapped() {
        listener?.showPhotos(selectedPhotos)
        // The event is logged with resId 0 when the presenter is gone.
        ReviewPageTrackerImpl.instance?.let {
            val eventAction = if (reviewModel != null) reviewModel!!.resId else 0
            it.trackEvent(
                type = "ReviewPageAddMediaTapped",
                param1 = eventAction.toString(),
                param3 = experienceType ?: "",
            )
        }
        JumboLogger.trackUserEvent(
            "review_select_photos",
            "write_review",
            "button",
            "",
            "button_tap"
        )
    }

    /**
     * The draft rating is restored only on the first call, and only when it is non-zero and
     * differs from the current rating. For example, a draft rating of 4.0 against a current rating
     * of 0 calls setRating(4) and marks ratingChanged.
     */
    fun setExperienceType(experienceType: String) {
        this.experienceType = experienceType
        draft = reviewModel?.draft
        notifyPropertyChanged(544)
        val ratingFromDraft = reviewModel?.draft?.rating
        if (ratingFromDraft != null && reviewModel?.draft?.rating != 0.0f && reviewModel?.draft?.rating!!.toInt() != rating
            && isInitialLoad
        ) {
            setRating(reviewModel?.draft?.rating?.toInt() ?: DEFAULT_VALUE)
            ratingChanged = true
        }
        isInitialLoad = false
    }

    /**
     * Clears isDiscarded and treats DEFAULT_VALUE as having no rating. enableSubmit runs before
     * the value is compared. The presenter is asked again only when the rating actually changes,
     * but the tracking event fires on every call.
     */
    fun setRating(rating: Int) {
        isDiscarded = false
        notifyPropertyChanged(171)
        hasEmptyReviews = rating == DEFAULT_VALUE
        notifyPropertyChanged(36)
        reviewModel?.selectedRating = rating.toDouble()
        enableSubmit()
        if (this.rating != rating) {
            setRatingValue(rating)
            reviewModel?.submitRating(rating, experienceType)
        }
        ReviewPageTrackerImpl.instance?.let {
            val resId = reviewModel?.resId
            it.trackEvent(
                type = "ResRatingSelected",
                param1 = resId?.toString() ?: "",
                param2 = "write_review_page",
                param3 = experienceType ?: "",
                param4 = rating.toString()
            )
        }
    }

    /**
     * Updates the value and the bindings only, with no presenter call and no tracking.
     */
    fun setRatingValue(rating: Int) {
        this.rating = rating
        notifyPropertyChanged(141)
        notifyPropertyChanged(462)
    }

    /**
     * Works one way only: it can set canSubmit to true, and only after the first load when the
     * rating was not restored automatically.
     */
    fun enableSubmit() {
        if (!isInitialLoad && !ratingChanged) {
            canSubmit = true
        }
    }

    fun trackDraftBoxEvent(eventAction: String?) {
        val resId = reviewModel?.resId ?: 0
        // "delivery" maps to delivery_review. Every other value, null included, maps to
        // dining_review.
        val categoryName =
            if (experienceType == "delivery") "delivery_review" else "dining_review"
        if (MediaKitInitializer.config != null) {
            ReviewPageTrackerImpl.instance?.trackActionSheetEngaged(
                null,
                eventAction,
                categoryName,
                resId,
                rating
            )
        }
    }

    fun saveDraft(
        text: Editable,
        spanArrayMap: HashMap<StyleSpan, Int>,
        tags: HashMap<String, ArrayList<ReviewTagItemData>>,
    ) {
        // A discarded review is never saved.
        if (isDiscarded) {
            return
        }
        if (reviewModel != null) {
            val selectedPhotos = selectedPhotos
            val experienceType = experienceType
            // Uses the TAP_TO_RATE tag color from sectionItems, falling back to yellow 400.
            val tagColorData: ColorData = sectionItems?.firstOrNull { it.type == "TAP_TO_RATE" }
                ?.let {
                    it.data as? RatingItemData
                }
                ?.tagColorData ?: ColorData("yellow", "400")
            // The text must be a SpannableStringBuilder, or this cast throws.
            val builder = text as SpannableStringBuilder
            val reviewText = MediaKitTextUtils.replaceSpansWithUids(
                builder,
                spanArrayMap
            )
            // Needs the presenter's draft to be non-null, or the !! throws.
            val resId = reviewModel!!.draft!!.resid.toInt()
            var tagsAdded = false
            // Tags count as added as soon as any bucket has at least one entry.
            for ((_, value) in tags.entries) {
                if (value != null && value.size > 0) {
                    tagsAdded = true
                    break
                }
            }
            val safeRating = reviewModel!!.selectedRating
            // With no text, no photos, no tags and a rating of 0 or less, UploadManager gets a
            // null draft and a different code from the two save paths below.
            if (TextUtils.isEmpty(reviewText) && ListUtils.isNullOrEmpty(selectedPhotos) && !tagsAdded && !(safeRating > 0.0)) {
                UploadManager.saveDraft(
                    resId,
                    null,
                    1523,
                    SharedPrefs.getUid().toString(),
                    experienceType
                )
            } else {
                // The span texts become the draft's tag-to-text map through the unchecked cast
                // below.
                val reviewTags = MediaKitTextUtils.extractSpanTexts(
                    builder,
                    spanArrayMap
                )
                reviewModel!!.draft!!.timestamp = Calendar.getInstance().timeInMillis
                reviewModel!!.draft!!.rating = reviewModel!!.selectedRating.toFloat()
                reviewModel!!.draft!!.text = reviewText
                @Suppress("UNCHECKED_CAST")
                reviewModel!!.draft!!.tagReviewMap = reviewTags as Map<Int, String>
                reviewModel!!.draft!!.reviewTags = tags
                reviewModel!!.draft!!.experience = experienceType
                reviewModel!!.draft!!.ratingColorData = tagColorData
                // Photos become device-type SelectedPhoto entries that keep the caption as the
                // name. With no photos, the draft's photo list is set to null.
                if (!ListUtils.isNullOrEmpty(selectedPhotos)) {
                    val size = selectedPhotos.size
                    val newPhotos = ArrayList<SelectedPhoto>(size)
                    for (i in 0 until size) {
                        val src = selectedPhotos[i]
                        val dest = SelectedPhoto(src.imageUri, "TYPE_DEVICE", null, null)
                        dest.name = src.caption
                        newPhotos.add(dest)
                    }
                    reviewModel!!.draft!!.selectedPhotos = newPhotos
                } else {
                    reviewModel!!.draft!!.selectedPhotos = null
                }
                val currentDraft = reviewModel!!.draft!!
                val uid = SharedPrefs.getUid().toString()
                val draftDBWrapper = DraftDBWrapper(ZomatoApp.instance)
                // The stored draft is read again on every save. A stored resid above 0 takes the
                // update path; otherwise the insert path runs.
                val oldDraft = draftDBWrapper.getDraft(resId, SharedPrefs.getUid(), currentDraft.experience)
                if (oldDraft.resid > 0) {
                    //Update
                    UploadManager.saveDraft(
                        resId,
                        currentDraft,
                        1521,
                        uid,
                        currentDraft.experience
                    )
                } else {
                    //Insert
                    UploadManager.saveDraft(
                        resId,
                        currentDraft,
                        1520,
                        uid,
                        currentDraft.experience
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Stands for having no rating. setRating treats it as having empty reviews, and it is the
         * fallback wherever a rating is missing.
         */
        const val DEFAULT_VALUE = 0
    }
}
