/*
 * Full-screen pager of photos, with a header over each showing the uploader's avatar and a caption
 * built from the restaurant name, locality and a relative upload time. onCreate builds the views
 * holder and the presenter, whose data and ready flag the other methods read. setupViewPager and
 * setErrorState switch between the pager and the no-data view. Page changes go through
 * PhotoPageChangeListener to showPhotoDetails, which picks an avatar and caption by upload source
 * and, for user uploads, hands off to showCaption. A confirmed single tap toggles the header, and
 * showPhotoDetails reapplies that choice on every page.
 */
package com.zomato.library.mediakit.photos.photodetails;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.app.AppConfig2;
import com.library.zomato.ordering.common.OrderSDK;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.library.mediakit.initialise.MediaKitInitializer;
import com.zomato.ui.android.baseClasses.BaseActivity;
import com.zomato.ui.android.gallery.ParallaxPageTransformer;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zimageloader.ZImageLoader;

import java.util.Map;

public class PhotoDetailsActivity extends BaseActivity implements PhotoDetailsView, NoSwipeViewPager.ItemTouchedListener {
    /**
     * Holds presenter.data and the ready flag that gates the reads of that data in showCaption and
     * showPhotoDetails.
     */
    public PhotoDetailsPresenter presenter;
    /**
     * True while the header should show; a confirmed single tap flips it, and showPhotoDetails
     * reapplies it at its end so a new page keeps the user's choice.
     */
    public boolean isUiVisible;
    /**
     * Gets the pager's touch events through onItemTouched and reports confirmed single taps to
     * SingleTapListener.
     */
    public GestureDetector gestureDetector;
    /**
     * Created in setupViewPager; PhotoPageChangeListener reads its URL list and page count to find
     * pages whose URL is dummy_url.
     */
    public PhotoPagerAdapter pagerAdapter;

    public PhotoDetailsViews views;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_details);
        views = new PhotoDetailsViews(findViewById(R.id.photo_details_root));
        presenter = new PhotoDetailsPresenter(this);
        // savedInstanceState is null on a fresh launch and, after a restore, holds the keys
        // written by onSaveInstanceState.
        presenter.initialize(savedInstanceState);
        isUiVisible = true;
        // GestureDetector reports onSingleTapConfirmed only after it has ruled out a double tap,
        // so a double tap does not toggle the header twice.
        gestureDetector = new GestureDetector(this, new SingleTapListener());
    }

    @Override
    public void onDestroy() {
        // clear the shared static state
        PhotoDetailsData.instance = null;
        PhotoDetailsData.initialized = false;
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the fields needed to rebuild the screen under fixed string keys. presenter.data
        // is read here without checking ready.
        outState.putString("source", presenter.data.source);
        outState.putInt("res_id", presenter.data.restaurantId);
        outState.putString("res_name", presenter.data.restaurantName);
        outState.putString("category_id", presenter.data.categoryId);
        outState.putInt("position", presenter.data.position);
        outState.putString("res_thumb_image", presenter.data.thumbImage);
        outState.putString("res_locality_verbose", presenter.data.localityVerbose);
        super.onSaveInstanceState(outState);
    }

    /**
     * Gesture listener whose only override flips header visibility.
     */
    public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        public SingleTapListener() {
            super();
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            isUiVisible = !isUiVisible;
            if (isUiVisible) {
                views.header.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the header's space reserved in the layout, unlike the GONE that
                // setErrorState uses.
                views.header.setVisibility(View.INVISIBLE);
            }
            // Returning false reports the tap as not consumed.
            return false;
        }
    }

    @Override
    public void onItemTouched(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
    }

    /**
     * Installs LinkMovementMethod unless the view already has one or linksClickable is off.
     * Without a link movement method, ClickableSpans in the text do not receive taps.
     */
    public static void enableLinkClicks( ZTextView textView) {
        boolean hasLinkMovement = false;
        final MovementMethod movementMethod = textView.getMovementMethod();
        if ((movementMethod != null) && (movementMethod instanceof LinkMovementMethod)) {
            hasLinkMovement = true;
        }
        if ((!hasLinkMovement && textView.getLinksClickable())) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setupViewPager() {

        // Shows the pager and header and hides the no-data view, the reverse of
        // setErrorState(true, ...).
        views.noDataContainer.setVisibility(View.GONE);
        views.viewPager.setVisibility(View.VISIBLE);
        views.header.setVisibility(View.VISIBLE);
        // The second argument is true while fewer URLs are loaded than totalPhotoCount reports;
        // for example 20 loaded of 45 gives true, and 45 of 45 gives false.
        pagerAdapter = new PhotoPagerAdapter(presenter.data.photoUrls, presenter.data.photoUrls.size() < presenter.data.totalPhotoCount, this);
        views.viewPager.setAdapter(pagerAdapter);
        views.viewPager.setItemTouchedListener(this);
        // Keeps two pages on each side of the current one alive, so neighbouring photos are
        // already built when swiped in.
        views.viewPager.setOffscreenPageLimit(2);
        // Applies the parallax to the view with id photo_details_image_view inside each page; true
        // makes the pager draw pages in reverse order.
        views.viewPager.setPageTransformer(true, new ParallaxPageTransformer(0.5f, 0.5f, R.id.photo_details_image_view));
        views.viewPager.addOnPageChangeListener(new PhotoPageChangeListener(PhotoDetailsActivity.this));
        views.viewPager.setSwipeable(true);
        // Posted, so PhotoDetailsRunnable runs on a later main-thread pass, after this setup has
        // returned.
        views.viewPager.post(new PhotoDetailsRunnable(this));

        views.leftIcon.setOnClickListener(new BackClickListener(this));
        // The retry button is a square one seventh of the display width; for example 980 px wide
        // gives 140 px.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        views.noInternetRetry.getLayoutParams().height = width / 7;
        views.noInternetRetry.getLayoutParams().width = width / 7;

    }

    /**
     * visible true shows the no-data view and hides the pager and header, false does the reverse,
     * and the full-screen progress bar is hidden either way.
     */
    public void setErrorState(final boolean visible, final Bundle savedInstanceState) {
        views.noDataContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        views.viewPager.setVisibility(visible ? View.GONE : View.VISIBLE);
        views.header.setVisibility(visible ? View.GONE : View.VISIBLE);
        views.fullProgressBar.setVisibility(View.GONE);

        // Retry reruns presenter.initialize with the bundle passed here; each call replaces the
        // previous listener.
        views.noInternetRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.initialize(savedInstanceState);
            }
        });
    }

    /**
     * Used for verified uploaders. The badge is sized to one 25th of the display width (40 px on a
     * 1000 px screen) and shown, and the avatar loads in the circular style.
     */
    public void showUserAvatar(final String url) {
        int width = getWindowManager().getDefaultDisplay().getWidth();
        views.verifiedIcon.getLayoutParams().width = width / 25;
        views.verifiedIcon.getLayoutParams().height = width / 25;
        this.views.uploaderImage.setImageViewType(ZImageView.ZImageViewType.USER_CIRCULAR);
        ZImageLoader.loadUrl(views.uploaderImage, url, 5);
        this.views.verifiedIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Fallback caption holding only locality and time, used by showPhotoDetails when a caption
     * naming the restaurant or uploader can't be built.
     */
    public void showLocationTime(final String location, final String time) {
        String locTime = ResourceHelper.getFormattedString(R.string.order_photo_details_location_time_only, location, time);
        views.imageInfo.setText(locTime);
    }

    public void showCaption(final String user,
                            final String location,
                            int captionType, final String timestamp,
                            int position) {
        SpannableString userSpannable = new SpannableString(user);
        // The name span, covering the whole user name, is added only when clicks are not disabled
        // in the app config.
        if (!((AppConfig2) MediaKitInitializer.config).isClickDisabled()) {
            InactiveLinkSpan userNameClickSpan = new InactiveLinkSpan(this);
            userSpannable.setSpan(userNameClickSpan, 0, userSpannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        String restaurantName = null;
        int restaurantId = 0;
        String photoId = null;
        Map<Integer, String> tags = null;

        // Each read of presenter.data waits for ready; before that, the caption is built from a
        // null restaurant name, id 0, a null photo id and null tags.
        if (presenter.ready) {
            restaurantName = presenter.data.restaurantName;
        }
        if (presenter.ready) {
            restaurantId = presenter.data.restaurantId;
        }
        if (presenter.ready) {
            // position indexes presenter.data.photos, the list showPhotoDetails bounds-checks
            // before calling here.
            photoId = presenter.data.photos.get(position).getPhotoDetails().getId();
        }
        if (presenter.ready) {
            tags = presenter.data.photos.get(position).getPhotoDetails().getTagWithMap();
        }

        // Text built from the photo's tags on an empty base; caption type 0 shows it after the
        // user name.
        SpannableStringBuilder captionSpannableUsers = SpannableTextUtils.buildUserNamesText(
                tags,
                this,
                "",
                photoId,
                new InactiveItemCallback());

        // String formatting turns captionSpannableUsers into plain text and drops its spans; the
        // formatted string is then the base text passed to buildUserNamesText for type 2.
        String captionWithAt = ResourceHelper.getFormattedString(R.string.order_photo_details_caption_with_at, captionSpannableUsers, restaurantName, location, timestamp);
        SpannableStringBuilder captionSpannableAt = SpannableTextUtils.buildUserNamesText(
                tags,
                this,
                captionWithAt,
                photoId,
                new InactiveItemCallback());

        // Types: 0 is the tag text, 1 the restaurant line without tags, 2 the tag text with the
        // restaurant line, and 3 the user name alone. Any other value leaves the text view
        // unchanged.
        switch (captionType) {
            case 0:
                views.imageInfo.setText(TextUtils.concat(userSpannable, " ", captionSpannableUsers), TextView.BufferType.SPANNABLE);
                break;

            case 2:
                if (!((AppConfig2) MediaKitInitializer.config).isClickDisabled()) {
                    TagClickSpan tagClickSpan = new TagClickSpan(this);
                    // indexOf finds the first occurrence, so the span covers the name where it
                    // first appears. For example, a name first found at index 10 with length 4
                    // gives a span from 10 to 14. restaurantName has to be non-null here.
                    int startIndex = captionWithAt.indexOf(restaurantName);
                    int endIndex = captionWithAt.indexOf(restaurantName) + restaurantName.length();
                    captionSpannableAt.setSpan(tagClickSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                views.imageInfo.setText(TextUtils.concat(userSpannable, " ", captionSpannableAt), TextView.BufferType.SPANNABLE);
                break;

            case 1:
                // Restaurant, location and time only; MentionClickSpan styles the restaurant name.
                String captionWithoutAt = ResourceHelper.getFormattedString(R.string.order_photo_details_caption_at, restaurantName, location, timestamp);
                SpannableString captionSpannableWithoutAt = new SpannableString(captionWithoutAt);
                if (!((AppConfig2) MediaKitInitializer.config).isClickDisabled()) {
                    MentionClickSpan mentionClickSpan = new MentionClickSpan(this);
                    int startIndex = captionWithoutAt.indexOf(restaurantName);
                    int endIndex = captionWithoutAt.indexOf(restaurantName) + restaurantName.length();
                    captionSpannableWithoutAt.setSpan(mentionClickSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                views.imageInfo.setText(TextUtils.concat(userSpannable, " ", captionSpannableWithoutAt), TextView.BufferType.SPANNABLE);
                break;

            case 3:
                // Chosen by showPhotoDetails when there are no tags and no usable restaurant id or
                // name.
                views.imageInfo.setText(userSpannable, TextView.BufferType.SPANNABLE);
                break;
        }

        // Runs after every case, so the spans on the name and restaurant can receive taps.
        enableLinkClicks(views.imageInfo);
    }

    /**
     * Fills the header for the photo at position. It first works out a relative upload time, then
     * picks an avatar and caption by source, checked in order: isInstagramUpload, isZomatoPhoto,
     * isOwnerUpload, then any photo that has a user. When data isn't ready, the position is past
     * the loaded list, or the photo has no details, only the header visibility changes.
     */
    public void showPhotoDetails(int position) {
        if (presenter.ready && position < presenter.data.photos.size()) {
            ZPhotoDetails photoDetail = presenter.data.photos.get(position).getPhotoDetails();
            if (photoDetail != null) {
                String locationTime;
                int resId = presenter.data.restaurantId;
                String resName = presenter.data.restaurantName;
                String locality = presenter.data.localityVerbose;
                // A timestamp of 0 leaves the time text empty.
                if (photoDetail.getTimestamp() != 0) {
                    // relative upload time, in seconds since the photo was posted
                    long timestamp = photoDetail.getTimestamp();
                    // Wall-clock seconds minus the stored timestamp; a timestamp in the future
                    // gives a negative diff, which falls in the first bucket and reads as now.
                    long diff = System.currentTimeMillis() / 1000L - timestamp;
                    // Buckets: under 60 s reads now, under 2 min one minute, under 1 h whole
                    // minutes (600 s gives 10), under 2 h one hour, under 1 day whole hours, under
                    // 2 days one day, and under 7 days whole days.
                    if (diff < 60L) {
                        if (diff < 60L) {
                            locationTime = ResourceHelper.getString(R.string.order_now);
                        } else {
                            locationTime = ResourceHelper.getFormattedString(R.string.order_x_seconds, diff);
                        }
                    } else if (diff < 120L) {
                        locationTime = ResourceHelper.getString(R.string.order_one_minute);
                    } else if (diff < 3600L) {
                        locationTime = ResourceHelper.getStringWithInt(R.string.order_x_minutes, (int) Math.floor(diff / 60L));
                    } else if (diff < 7200L) {
                        locationTime = ResourceHelper.getString(R.string.order_one_hour);
                    } else if (diff < 86400L) {
                        locationTime = ResourceHelper.getStringWithInt(R.string.order_x_hours, (int) Math.floor(diff / 3600L));
                    } else if (diff < 172800L) {
                        locationTime = ResourceHelper.getString(R.string.order_one_day);
                    } else if (diff < 604800L) {
                        locationTime = ResourceHelper.getStringWithInt(R.string.order_x_days, (int) Math.floor(diff / 86400L));
                    } else if (diff < 2592000L) {
                        // From 7 to under 30 days: under 14 days reads one week, otherwise whole
                        // weeks, so 20 days (1728000 s) gives 2.
                        if (diff < 1209600L) {
                            locationTime = ResourceHelper.getString(R.string.order_one_week);
                        } else {
                            locationTime = ResourceHelper.getStringWithInt(R.string.order_x_weeks,
                                    (int) Math.floor(diff / 86400L / 7L));
                        }
                    } else if (diff < 31104000L) {
                        // Months count as 30 days, so 40 days gives 1 and reads one month, while
                        // 100 days gives 3.
                        int months = (int) Math.floor(diff / 86400L / 30L);
                        if (months <= 1) {
                            locationTime = ResourceHelper.getString(R.string.order_one_month);
                        } else {
                            locationTime = ResourceHelper.getStringWithInt(R.string.order_x_months, months);
                        }
                    } else {
                        // From 31104000 s (360 days) on, a year counts as 360 days, so 500 days
                        // gives 1 and reads one year, while 800 days gives 2.
                        int years = (int) Math.floor(diff / 86400L / 30L / 12L);
                        if (years <= 1) {
                            locationTime = ResourceHelper.getString(R.string.order_one_year);
                        } else {
                            locationTime = ResourceHelper.getStringWithInt(R.string.order_x_years, years);
                        }
                    }
                } else {
                    locationTime = "";
                }
                // Avatar comes from the user's thumbnail, with the badge when the user is
                // verified, or from the insta drawable when there is no user or thumbnail.
                if (photoDetail.isInstagramUpload()) {
                    if (photoDetail.getUser() != null && !TextUtils.isEmpty(photoDetail.getUser().get_thumb_image())) {
                        if (photoDetail.getUser().isVerifiedUser()) {
                            ((PhotoDetailsActivity) presenter.activity).showUserAvatar(photoDetail.getUser().get_thumb_image());
                        } else {
                            // Unverified uploaders get the same circular avatar with the badge
                            // hidden.
                            String thumb = photoDetail.getUser().get_thumb_image();
                            PhotoDetailsActivity activity = (PhotoDetailsActivity) presenter.activity;
                            activity.views.verifiedIcon.setVisibility(View.GONE);
                            activity.views.uploaderImage.setImageViewType(ZImageView.ZImageViewType.USER_CIRCULAR);
                            ZImageLoader.loadUrl(activity.views.uploaderImage, thumb, 5);
                        }
                    } else {
                        PhotoDetailsActivity activity = (PhotoDetailsActivity) presenter.activity;
                        activity.views.verifiedIcon.setVisibility(View.GONE);
                        activity.views.uploaderImage.setImageViewType(ZImageView.ZImageViewType.USER_CIRCULAR);
                        activity.views.uploaderImage.setImageDrawable(ResourceHelper.getDrawable(R.drawable.insta));
                    }

                    // A full caption needs a non-blank restaurant name and an uploader name; trim
                    // rejects a name made only of spaces.
                    if (!TextUtils.isEmpty(resName) && presenter.data.restaurantName.trim().length() != 0 && !TextUtils.isEmpty(photoDetail.getUserName())) {
                        PhotoDetailsActivity activity = (PhotoDetailsActivity) presenter.activity;
                        String caption = ResourceHelper.getFormattedString(R.string.order_photo_details_caption_with_at,
                                photoDetail.getUserName(), resName, locality, locationTime);
                        SpannableStringBuilder captionBuilder = new SpannableStringBuilder(caption);
                        // The restaurant name gets a span at its first occurrence only when clicks
                        // are enabled.
                        if (!((AppConfig2) MediaKitInitializer.config).isClickDisabled()) {
                            NoOpLinkSpan resNameSpan = new NoOpLinkSpan(activity);
                            int startIndex = caption.indexOf(resName);
                            int endIndex = caption.indexOf(resName) + resName.length();
                            captionBuilder.setSpan(resNameSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        activity.views.imageInfo.setText(captionBuilder, TextView.BufferType.SPANNABLE);
                    } else {
                        ((PhotoDetailsActivity) presenter.activity).showLocationTime(locality, locationTime);
                    }
                } else if (photoDetail.isZomatoPhoto()) {
                    // Avatar is the logo drawable from OrderSDK in the restaurant image style; the
                    // caption needs a positive restaurant id and a non-empty name, otherwise
                    // showLocationTime is used.
                    PhotoDetailsActivity activity = (PhotoDetailsActivity) presenter.activity;
                    activity.views.verifiedIcon.setVisibility(View.GONE);
                    activity.views.uploaderImage.setImageViewType(ZImageView.ZImageViewType.RESTAURANT_NORMAL);
                    activity.views.uploaderImage.setImageDrawable(ResourceHelper.getDrawable(OrderSDK.getInstance().logoRes));
                    if (resId > 0 && !TextUtils.isEmpty(resName)) {
                        PhotoDetailsActivity captionActivity = (PhotoDetailsActivity) presenter.activity;
                        String caption;
                        if (!TextUtils.isEmpty(resName)) {
                            caption = ResourceHelper.getFormattedString(R.string.order_photo_details_by_zomato_for_small, resName,
                                    locality, locationTime);
                        } else {
                            caption = "";
                        }
                        if (!TextUtils.isEmpty(caption)) {
                            SpannableString captionSpannable = new SpannableString(caption);
                            if (!((AppConfig2) MediaKitInitializer.config).isClickDisabled()) {
                                // Spans the first occurrence of the restaurant name, and only when
                                // clicks are enabled.
                                OrderMenuBackSpan resNameSpan = new OrderMenuBackSpan(captionActivity);
                                int startIndex = caption.indexOf(resName);
                                int endIndex = caption.indexOf(resName) + resName.length();
                                captionSpannable.setSpan(resNameSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                            captionActivity.views.imageInfo.setText(captionSpannable, TextView.BufferType.SPANNABLE);
                            enableLinkClicks(captionActivity.views.imageInfo);
                        } else {
                            captionActivity.views.imageInfo.setText("");
                        }
                    } else {
                        ((PhotoDetailsActivity) presenter.activity).showLocationTime(locality, locationTime);
                    }
                } else if (photoDetail.isOwnerUpload()) {
                    // Owner uploads use the restaurant thumbnail from presenter.data; when it is
                    // empty, the avatar views are left as they were.
                    if(!TextUtils.isEmpty(presenter.data.thumbImage)) {
                        String thumb = presenter.data.thumbImage;
                        PhotoDetailsActivity activity = (PhotoDetailsActivity) presenter.activity;
                        activity.views.verifiedIcon.setVisibility(View.GONE);
                        activity.views.uploaderImage.setImageViewType(ZImageView.ZImageViewType.RESTAURANT_NORMAL);
                        ZImageLoader.loadUrl(activity.views.uploaderImage, thumb, 5);
                    }
                    if (resId > 0 && !TextUtils.isEmpty(resName)) {
                        PhotoDetailsActivity captionActivity = (PhotoDetailsActivity) presenter.activity;
                        String caption;
                        if (!TextUtils.isEmpty(resName)) {
                            // Same layout as the isZomatoPhoto branch, but with the by_user string
                            // and OrderMenuBackLinkSpan on the restaurant name.
                            caption = ResourceHelper.getFormattedString(R.string.order_photo_details_by_user, resName, locality, locationTime);
                        } else {
                            caption = "";
                        }
                        if (!TextUtils.isEmpty(caption)) {
                            SpannableString captionSpannable = new SpannableString(caption);
                            if (!((AppConfig2) MediaKitInitializer.config).isClickDisabled()) {
                                OrderMenuBackLinkSpan resNameSpan = new OrderMenuBackLinkSpan(captionActivity);
                                int startIndex = caption.indexOf(resName);
                                int endIndex = caption.indexOf(resName) + resName.length();
                                captionSpannable.setSpan(resNameSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                            captionActivity.views.imageInfo.setText(captionSpannable, TextView.BufferType.SPANNABLE);
                            enableLinkClicks(captionActivity.views.imageInfo);
                        } else {
                            captionActivity.views.imageInfo.setText("");
                        }
                    } else {
                        ((PhotoDetailsActivity) presenter.activity).showLocationTime(locality, locationTime);
                    }
                } else if (photoDetail.getUser() != null) {
                    // Avatar is handled as in the isInstagramUpload branch, except that nothing is
                    // set when the thumbnail is empty.
                    if(!TextUtils.isEmpty(photoDetail.getUser().get_thumb_image())) {
                        if (photoDetail.getUser().isVerifiedUser()) {
                            ((PhotoDetailsActivity) presenter.activity).showUserAvatar(photoDetail.getUser().get_thumb_image());
                        } else {
                            String thumb = photoDetail.getUser().get_thumb_image();
                            PhotoDetailsActivity activity = (PhotoDetailsActivity) presenter.activity;
                            activity.views.verifiedIcon.setVisibility(View.GONE);
                            activity.views.uploaderImage.setImageViewType(ZImageView.ZImageViewType.USER_CIRCULAR);
                            ZImageLoader.loadUrl(activity.views.uploaderImage, thumb, 5);
                        }
                    }
                    // Caption type: tags with a positive id and a non-blank name give 2, tags
                    // alone give 0, no tags and no usable restaurant give 3, and no tags with a
                    // usable restaurant give 1. For example, an untagged photo at restaurant id 5
                    // named Cafe gets 1.
                    if (photoDetail.getTagWithMap() != null && !photoDetail.getTagWithMap().isEmpty() && resId > 0 && !TextUtils.isEmpty(resName) && presenter.data.restaurantName.trim().length() > 0) {
                        String userName = photoDetail.getUser().get_name();
                        photoDetail.getUser().getId();
                        ((PhotoDetailsActivity) presenter.activity).showCaption(userName, locality,2, locationTime, position);
                    } else if (photoDetail.getTagWithMap() != null && !photoDetail.getTagWithMap().isEmpty()) {
                        String userName = photoDetail.getUser().get_name();
                        photoDetail.getUser().getId();
                        ((PhotoDetailsActivity) presenter.activity).showCaption(userName, locality,0, locationTime, position);
                    } else if (resId <= 0 || TextUtils.isEmpty(resName) || resName.trim().length() <= 0) {
                        String userName = photoDetail.getUser().get_name();
                        photoDetail.getUser().getId();
                        ((PhotoDetailsActivity) presenter.activity).showCaption(userName, locality,3, locationTime, position);
                    } else {
                        String userName = photoDetail.getUser().get_name();
                        photoDetail.getUser().getId();
                        ((PhotoDetailsActivity) presenter.activity).showCaption(userName, locality,1, locationTime, position);
                    }
                }
            }
        }
        // Runs on every call, so the header follows the last tap toggle even when no details were
        // shown.
        if (isUiVisible) {
            this.views.header.setVisibility(View.VISIBLE);
        } else {
            this.views.header.setVisibility(View.INVISIBLE);
        }
    }
}
