/*
 * Shows one review as a list card. Each constructor inflates a fixed layout and caches its child
 * views. The static bindReview stores the review in the base class and then calls bindReviewData,
 * which fills in the time, text, photo collage, blog link and tag pills from getReview().
 * Listeners are kept in fields and read when a tap happens, so most setters work whether they run
 * before or after binding. The snippet also serves as the translation view's interaction: it
 * rebinds when a translation loads and hands translation loading and feedback to
 * ReviewTagPillBinder, keyed by the review id.
 */
package com.zomato.library.mediakit.reviews.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.UiUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.chatsdk.activities.ClickDispatcher;
import com.zomato.chatsdk.activities.MultiTargetClickListener;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.library.mediakit.reviews.display.common.ReviewTagPillBinder;
import com.zomato.library.mediakit.reviews.display.listener.ReviewTagListener;
import com.zomato.ui.android.snippets.ImageCollageView;
import com.zomato.ui.android.snippets.ReviewTranslationView;
import com.zomato.ui.android.snippets.ReviewTranslationViewModel;
import com.zomato.ui.android.snippets.ReviewTranslationCallbacks;
import com.zomato.ui.android.snippets.SnippetTextUtils;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.interfaces.ClickListener;
import com.zomato.ui.atomiclib.molecules.FlowLayout;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.zdatakit.interfaces.ImageBindListener;
import com.zomato.zdatakit.interfaces.ReviewImageClickListener;
import com.zomato.zdatakit.interfaces.ReviewListener2;
import com.zomato.zdatakit.interfaces.ItemCallback;
import com.zomato.zdatakit.restaurantModals.BaseReview;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.List;

public class ReviewTextSnippetForList extends BaseReviewSnippet {

    /**
     * The first two constructors pass this as the defStyle argument to the base class.
     */
    public static final int DEFAULT_VALUE = 0;
    public ZTextView reviewTextView;
    public ZTextView reviewTimeView;
    public View reviewTextLayout;
    public LinearLayout blogUrlContainer;
    public ZButton blogUrl;
    public RoundedImageView featuredPhotoView;
    public FrameLayout featuredPhotoContainer;
    public IconFont featuredPhotoLikeIcon;
    public FlowLayout reviewTagsContainer;
    public ImageCollageView imageCollageView;
    // Parts the feed bindings toggle: the expert-subzone stats and photos rows, the review's header,
    // rating and footer rows, and the read-more link.
    public View readMoreView;
    public View statsLayout;
    public ZTextView statsTextView;
    public View photosLayout;
    public View reviewHeaderView;
    public View reviewRatingView;
    public View reviewFooterView;

    /**
     * Shared by setPhotos, both setOnReviewImageClickListeners overloads and the collage
     * callbacks. The callbacks read it on each tap, so replacing it also affects photos that are
     * already bound.
     */
    public ImageBindListener reviewImageClickListener;
    /**
     * Set from XML only by the two constructors that take attributes; the Context-only constructor
     * leaves it false.
     */
    public boolean readMoreEnabled = false;
    public ClickListener reviewTextClickListener;
    /**
     * The listener from the latest bindReviewData call. It is reused when a translation loads and
     * is passed to the user-tag formatting, so it stays null until the first bind.
     */
    public ItemCallback reviewActionListener;
    /**
     * Read at tap time by ReviewInteractionRelay, so setTagInteraction can run before or after the
     * tag pills are bound.
     */
    public ReviewTagListener tagInteractionListener;

    // Re-binds the review content with the last used action listener
    @Override
    public final void onTranslationLoaded() {
        // Repeats the whole bind with the listener stored by the last bindReviewData call.
        bindReviewData(reviewActionListener);
    }

    @Override
    public final void onViewModelBound(ReviewTranslationViewModel viewModel) {
        // Needs a review to be set already, because the id is taken from getReview() without a
        // null check.
        String id = getReview().getId();
        // Both translation calls go through the Kotlin companion of ReviewTagPillBinder and pass
        // only the review id.
        ReviewTagPillBinder.Companion.loadTranslation(id, viewModel);
    }

    @Override
    public final void onFeedbackButtonClick(int feedBackType, String sourceLangCode, String translationLangCode, String translatedText, ReviewTranslationCallbacks callbacks) {
        // The feedback arguments are passed on unchanged, together with the current review's id.
        String id = getReview().getId();
        ReviewTagPillBinder.Companion.submitTranslationFeedback(id, feedBackType, sourceLangCode, translationLangCode, translatedText, callbacks);
    }

    public static void bindReview(final ReviewTextSnippetForList view, Review review, ItemCallback reviewActionListener) {
        // The featured photo is always hidden for list rows; visibility is changed only when it is
        // not already GONE.
        if (view.featuredPhotoContainer.getVisibility() != View.GONE) {
            view.featuredPhotoContainer.setVisibility(View.GONE);
        }
        // The review must be stored before bindReviewData runs, because that method reads every
        // value back through getReview().
        view.setReview(review);
        view.bindReviewData(reviewActionListener);
    }

    public ReviewTextSnippetForList(Context context) {
        super(context, null, DEFAULT_VALUE);
        initViews();
    }

    public ReviewTextSnippetForList(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_VALUE);
        // Whether read-more is enabled comes from the attribute at index 1 of UiUtils.photoAttrs;
        // when the attribute is absent it is false.
        TypedArray a = getContext().obtainStyledAttributes(attrs, UiUtils.photoAttrs);
        readMoreEnabled = a.getBoolean(1, false);
        // A TypedArray must be recycled once its values have been read.
        a.recycle();
        initViews();
    }

    public ReviewTextSnippetForList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = getContext().obtainStyledAttributes(attrs, UiUtils.photoAttrs);
        readMoreEnabled = a.getBoolean(1, false);
        a.recycle();
        initViews();
    }

    public final void initViews() {
        // In a layout editor preview nothing is inflated, so every cached view field stays null.
        if (isInEditMode())
            return;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true, the layout's children are added straight into this view, so the
        // findViewById calls below search this snippet's own tree.
        inflater.inflate(R.layout.snippets_review_text_for_list, this, true);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.color.color_white);
        reviewTextView = (ZTextView) findViewById(R.id.review_snippet_review_text);
        reviewTextLayout = findViewById(R.id.review_text_layout);
        blogUrlContainer = (LinearLayout) findViewById(R.id.blog_url_container);
        blogUrl = (ZButton) findViewById(R.id.blog_url);
        // The rating container, rating bar and tag view are passed to the base class rather than
        // kept in fields here.
        setRatingContainer(findViewById(R.id.rating_container));
        setRatingSnippetView((RatingSnippetItem) findViewById(R.id.ratingBar));
        setTagView((ZTag)findViewById(R.id.urban_spoon_rating));
        reviewTimeView = (ZTextView) findViewById(R.id.review_snippet_review_time);
        featuredPhotoView = (RoundedImageView) findViewById(R.id.featured_photo_view);
        featuredPhotoView.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.corner_radius_small));
        featuredPhotoContainer = (FrameLayout) findViewById(R.id.featured_photo_container);
        featuredPhotoLikeIcon = (IconFont) findViewById(R.id.featured_photo_like_icon);
        // LinkMovementMethod lets the clickable spans added to the review text, such as user tags
        // and read-more, receive taps.
        reviewTextView.setMovementMethod(LinkMovementMethod.getInstance());
        reviewTagsContainer = (FlowLayout) findViewById(R.id.review_tags_container);
        imageCollageView = (ImageCollageView) findViewById(R.id.imageCollageView);
        readMoreView = findViewById(R.id.review_snippet_read_more);
        statsLayout = findViewById(R.id.review_snippet_stats_layout);
        statsTextView = (ZTextView) findViewById(R.id.review_snippet_stats_text);
        photosLayout = findViewById(R.id.review_snippet_photos_layout);
        reviewHeaderView = findViewById(R.id.review_snippet_header);
        reviewRatingView = findViewById(R.id.review_snippet_rating);
        reviewFooterView = findViewById(R.id.review_snippet_footer);
        // findViewById returns null when the layout has no such id, so the interaction is
        // registered only when a translation view exists.
        setTranslationView((ReviewTranslationView) findViewById(R.id.translation_handler_view));
        if (getTranslationView() != null) {
            // Registering this snippet sends onTranslationLoaded, onViewModelBound and
            // onFeedbackButtonClick from the translation view to the methods above.
            getTranslationView().setInteraction(this);
        }
    }

    /**
     * The photos after a featured one, shown in the collage; the listener gets each photo's index
     * among these photos (so the caller adds the featured one's place).
     */
    public final void addMorePhotos(List<ZPhotoDetails> photos, ImageBindListener clickListener) {
        // Delegates to setPhotos, so it also replaces the stored image listener.
        setPhotos(photos, clickListener);
    }

    public final void setPhotos(final List<ZPhotoDetails> photos, ImageBindListener clickListener) {
        // A null or empty list hides the collage and returns early, leaving both the stored
        // listener and the collage's old listener as they were.
        if(photos == null || photos.isEmpty()) {
            imageCollageView.setVisibility(View.GONE);
            return;
        }

        imageCollageView.setVisibility(View.VISIBLE);
        // The callbacks below read this field at tap time, not the parameter, so a later
        // setOnReviewImageClickListeners call takes effect for these photos.
        this.reviewImageClickListener = clickListener;
        imageCollageView.setListener(new ImageCollageView.ImageCollageListener() {
            @Override
            public void onPhotoClick(ZPhotoDetails photo) {
                ImageBindListener l = reviewImageClickListener;
                if(l != null && photo != null) {
                    // The index comes from the list captured here, found with indexOf. For photos
                    // [a, b, c], tapping c reports 2; a photo missing from the list gives -1, and
                    // equal duplicates report the first match.
                    l.bindImage(photos.indexOf(photo), null);
                }
            }

            @Override
            public void onCollageClick() {
                ImageBindListener l = reviewImageClickListener;
                if(l != null) {
                    // A tap on the collage as a whole reports the fixed index 4 instead of a
                    // photo's index.
                    l.bindImage(4, null);
                }
            }
        });
        imageCollageView.setImages(photos);

    }

    /**
     * Stores the listener so onTranslationLoaded can rebind with it. With a null review, the time view
     * stays visible with its previous text.
     */
    public final void bindReviewData(ItemCallback reviewActionListener) {
        // This is stored first, so the user-tag formatting below and any later onTranslationLoaded
        // use the same listener.
        this.reviewActionListener = reviewActionListener;
        BaseReview review = getReview();
        // The time view is made visible on every bind, whether or not a review is present.
        reviewTimeView.setVisibility(View.VISIBLE);

        if (review != null) {
            // The last-updated time is preferred; the original review time is shown when the
            // last-updated value is null or empty.
            if (TextUtils.isEmpty(review.getReviewLastUpdatedTimeFriendly()))
            reviewTimeView.setText(review.getReviewTimeFriendly());
            else
            reviewTimeView.setText(review.getReviewLastUpdatedTimeFriendly());
        }

        // This is the inherited one-argument bindReview, not the static three-argument method of
        // this class.
        bindReview(getReview());

        BaseReview revPhoto = getReview();
        // The collage is shown only when the review has at least one photo. The stored image
        // listener is passed back into setPhotos, so it survives each rebind.
        if(revPhoto != null && revPhoto.getPhotos() != null && revPhoto.getPhotos().size() != 0) {
            imageCollageView.setVisibility(View.VISIBLE);
            setPhotos(revPhoto.getPhotos(), reviewImageClickListener);
        } else {
            imageCollageView.setVisibility(View.GONE);
        }

        BaseReview revText = getReview();
        if(revText != null){
            // Any exception raised while building the text is reported to CrashReporter; the text
            // layout then keeps its previous visibility and content. For example, a null review
            // text throws at trim.
            try{
                boolean hasRating = false;
                SpannableStringBuilder sb = new SpannableStringBuilder();
                // hasRating is true only for a rating above zero, so a rating of 0 or below
                // formats the tags with false.
                if(revText.getRating() > 0) {
                    hasRating = true;
                }
                String reviewTextContentFormatted = revText.getReviewText().trim();
                // Each branch formats the same trimmed text and tag map. Only the first branch is
                // reached with hasRating true; the Urbanspoon branch and the final branch both
                // pass false.
                if(revText.getRating() > 0){
                    sb.append(SpannableTextUtils.formatUserTags(reviewTextContentFormatted, revText.getReviewTagMap(), hasRating, this.reviewActionListener));
                } else if(revText.getUrbanspoonStatus() > 0){
                    sb.append(SpannableTextUtils.formatUserTags(reviewTextContentFormatted, revText.getReviewTagMap(), hasRating, this.reviewActionListener));
                } else {
                    sb.append(SpannableTextUtils.formatUserTags(reviewTextContentFormatted, revText.getReviewTagMap(), hasRating, this.reviewActionListener));
                }

                // When formatting yields no characters, the whole text section is hidden rather
                // than showing an empty view.
                if(TextUtils.isEmpty(sb)) {
                    reviewTextLayout.setVisibility(View.GONE);

                } else {
                    if(readMoreEnabled) {
                        String readMore = ResourceHelper.getString(R.string.read_more_all_small);
                        // The read-more label is added to the formatted text as clickable text,
                        // and its tap goes through a ClickDispatcher built with this snippet.
                        SnippetTextUtils.Companion.bindClickableText(
                                reviewTextView,
                                sb,
                                readMore,
                                new ClickDispatcher(this, 17));
                    } else {
                        reviewTextView.setText(sb);
                    }
                    reviewTextLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e){
                CrashReporter.logException(e);
            }
        }

        BaseReview revImg = getReview();
        // The blog link appears only when the external URL has a non-whitespace character, so "  "
        // hides it just as null does.
        if(revImg != null && revImg.getExternalUrl() != null && revImg.getExternalUrl().trim().length() > 0) {
            blogUrlContainer.setVisibility(View.VISIBLE);
        } else {
            blogUrlContainer.setVisibility(View.GONE);
        }

        // A new relay is created on each bind. Because it reads tagInteractionListener on every
        // tap, this bind does not need to know whether that listener has been set yet.
        ReviewTagPillBinder.bindTagPills(this, getReview(), new ReviewInteractionRelay(this));
    }

    public void setOnFullPostClick(ClickListener postClickListener ) {
        // Taps on the blog link reach postClickListener through a ForwardingClickListener built
        // with position 0.
        blogUrl.setOnClickListener(new ForwardingClickListener(0, postClickListener));
    }

    public void setOnReviewImageClickListeners(ImageBindListener clickListener ) {
        // This replaces the listener that the collage callbacks read, including for photos already
        // shown.
        reviewImageClickListener = clickListener;
    }

    /** Stores an image listener of the other type; an ImageBindListener is kept as it is. */
    public void setOnReviewImageClickListeners(ReviewImageClickListener clickListener) {
        // A null value or an object that is already an ImageBindListener is stored as it is. Any
        // other listener is wrapped by a method reference to its bindImage.
        if (clickListener == null || clickListener instanceof ImageBindListener) {
            reviewImageClickListener = (ImageBindListener) clickListener;
        } else {
            reviewImageClickListener = clickListener::bindImage;
        }
    }

    /** A tap on the review text reports this snippet's review, when it is a full Review, to the listener. */
    public void setReviewTextClickListener(ReviewListener2 listener) {
        // A null listener clears the text click. Otherwise the lambda checks getReview() at tap
        // time and reports it only when it is a full Review, not another BaseReview.
        setReviewTextClickListener(listener == null ? null : (ClickListener) v -> {
            if (getReview() instanceof com.zomato.zdatakit.restaurantModals.Review) {
                listener.onReviewSelected(getReview());
            }
        });
    }

    public void setReviewTextClickListener(ClickListener listener) {
        // The touch handler is applied, and the click listener is installed again, on every call.
        // The ClickListener itself is kept in reviewTextClickListener, and the view's listener
        // refers back to this snippet.
        SnippetTextUtils.Companion.applyTouchHandler(reviewTextView);
        this.reviewTextClickListener = listener;
        this.reviewTextView.setOnClickListener(new MultiTargetClickListener(this, 12));
    }


    public void setTagInteraction(ReviewTagListener tagInteractionListener) {
        this.tagInteractionListener = tagInteractionListener;
    }
}
