/*
 * Full-screen editor for a photo's friend tags, caption and attached restaurant. onCreate sizes
 * the layout from the screen width and points an arrow at the x position of the button that opened
 * it. When editing an existing photo, it prefills the friend box and caption from ZPhotoDetails,
 * maps each name span to its user id, then springs the panel open. A picked restaurant comes back
 * through onActivityResult. Back press scales the panel shut toward the same point before
 * finishing. The tag boxes carry an async flag that is false only while the activity is resumed.
 */
package com.application.zomato.gallery;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.views.TagEditTextRegular;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.baseClasses.BaseActivity;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.HashMap;
import java.util.Map;

import unnamed.ViewBuilderUtils;

public class ZPhotoTagging extends BaseActivity {
    public View rootView;
    /**
     * X position of the opening button, taken from the intent. onCreate shifts it left by
     * screenWidth/40 and by half the pointer image width, and the open and close animations pivot
     * on it.
     */
    public int tagButtonX;
    public TagEditTextRegular captionBox;
    public TagEditTextRegular friendTagBox;
    public String photoId = "";
    public ZPhotoDetails photoDetails;
    public String restaurantName = "";
    public int restaurantId;
    /**
     * Only results carrying this request code update the restaurant.
     */
    public int requestCode = 714;
    public int screenWidth;
    public int screenHeight;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The picked restaurant replaces the current one. The result intent is expected to carry
        // extras.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // A missing res_id or res_name falls back to 0 or to an empty name.
            this.restaurantId = intent.getExtras().getInt("res_id", 0);
            this.restaurantName = intent.getExtras().getString("res_name", "");
            ((TextView) findViewById(R.id.attach_to_restaurant)).setText(this.restaurantName);
        }
    }

    @Override
    public final void onBackPressed() {
        // getCurrentFocus can be null when nothing has focus; the resulting exception is logged
        // and back still proceeds.
        try {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
        setResult(RESULT_CANCELED);
        try {
            // Pivot example: with screenWidth 1080, screenHeight 1920 and an adjusted tagButtonX
            // of 453, the panel shrinks toward (480, 1812). If the animation cannot start, the
            // activity finishes at once instead.
            animateCloseAndFinish(findViewById(R.id.gallery_tag_root_view), (float) (this.tagButtonX + (this.screenWidth / 40)), (float) (this.screenHeight - (this.screenWidth / 10)));
        } catch (Exception e2) {
            CrashReporter.logException(e2);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ZomatoApp zomatoApp = ZomatoApp.instance;
        // These are display sizes in pixels; every size and margin below is an integer fraction of
        // screenWidth.
        this.screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        this.screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        this.rootView = LayoutInflater.from(this).inflate(R.layout.gallery_tag, null, false);
        setContentView(this.rootView);
        View view = this.rootView;
        if (!(getIntent() == null || getIntent().getExtras() == null)) {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("tagButtonLocationX")) {
                this.tagButtonX = extras.getInt("tagButtonLocationX");
            }
            if (extras.containsKey("photoId")) {
                this.photoId = extras.getString("photoId");
            }

            // photo is read as a Serializable and must be a ZPhotoDetails; all the prefilling
            // below depends on it.
            if (getIntent().getSerializableExtra("photo") != null) {
                this.photoDetails = (ZPhotoDetails) getIntent().getSerializableExtra("photo");
            }
        }
        final View tagRootView = findViewById(R.id.gallery_tag_root_view);
        // Runs on every layout pass. Once the root view and this panel differ in height by at most
        // 100 pixels, the horizontal scroll row and its separator are hidden if still visible, and
        // nothing here shows them again.
        tagRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = tagRootView.getRootView().getHeight() - tagRootView.getHeight();
                if (height <= 100 && ZPhotoTagging.this.findViewById(R.id.horiz_scroll) != null && ZPhotoTagging.this.findViewById(R.id.horiz_scroll).getVisibility() == View.VISIBLE) {
                    ZPhotoTagging.this.findViewById(R.id.horiz_scroll).setVisibility(View.GONE);
                    ZPhotoTagging.this.findViewById(R.id.horiz_scroll_separator).setVisibility(View.GONE);
                }
            }
        });
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.findViewById(R.id.gallery_tag_parent).getLayoutParams();
        int width = this.screenWidth;
        // For a screenWidth of 1080, the margins are 27 on the left, top and right and 108 at the
        // bottom, the header is 162 tall and the caption box is 324 tall.
        layoutParams.setMargins(width / 40, width / 40, width / 40, width / 10);
        view.findViewById(R.id.page_header).getLayoutParams().height = (this.screenWidth * 3) / 20;
        view.findViewById(R.id.header_button_right).setVisibility(View.VISIBLE);
        // The right header button saves through TagSaveClickListener, while the left button and a
        // tap anywhere on the root view leave through the two back listeners.
        view.findViewById(R.id.header_button_right_next).setOnClickListener(new TagSaveClickListener(this));
        view.findViewById(R.id.header_button_left).setVisibility(View.VISIBLE);
        view.findViewById(R.id.header_button_left).setClickable(true);
        ((TextView) view.findViewById(R.id.header_button_left)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size16));
        view.findViewById(R.id.header_button_left).measure(0, 0);
        view.findViewById(R.id.header_button_left).setOnClickListener(new TagBackClickListener(this));
        view.setOnClickListener(new TaggingBackClickListener(this));
        this.captionBox = (TagEditTextRegular) view.findViewById(R.id.caption_textbox_friend_tag);
        this.captionBox.getLayoutParams().height = (3 * this.screenWidth) / 10;
        this.captionBox.setPadding(this.screenWidth / 40, this.screenWidth / 40, this.screenWidth / 40, this.screenWidth / 40);
        this.captionBox.setup(view.findViewById(R.id.scroll_view_parent), 1, (this.screenWidth / 10) - ResourceHelper.getDimensionPixelOffset(R.dimen.padding_small));
        this.captionBox.setMaxLines(Integer.MAX_VALUE);
        this.captionBox.setHorizontallyScrolling(false);
        this.friendTagBox = (TagEditTextRegular) view.findViewById(R.id.textbox_friend_tag);
        this.friendTagBox.setup(view.findViewById(R.id.scroll_view_parent), 0, (this.screenWidth / 10) - ResourceHelper.getDimensionPixelOffset(R.dimen.padding_small));
        // First of two left shifts that turn the button's x into the arrow's left margin.
        this.tagButtonX -= this.screenWidth / 40;
        // Only the bounds of the pointer image are needed to center the arrow
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.pointer, options);
        // Example: tagButtonX 500, screenWidth 1080 and a 40-pixel-wide pointer give 500 - 27 - 20
        // = 453, which centres the pointer image on the button's x less the panel margin.
        this.tagButtonX -= options.outWidth / 2;
        ((RelativeLayout.LayoutParams) view.findViewById(R.id.gallery_options_arrow_down).getLayoutParams()).setMargins(this.tagButtonX, -1, 0, 0);
        // Focus goes to a dummy field so neither tag box holds it on open; the friend box takes
        // focus only when it is prefilled below.
        view.findViewById(R.id.dummy_edit_text_for_focus).requestFocus();
        // Prefilling and the open animation happen only for an existing photo, that is, when
        // photoDetails is present and photoId is not blank.
        if (this.photoDetails != null && this.photoId != null && this.photoId.trim().length() > 0) {
            if (!(this.photoDetails.getTagWithMap() == null || this.photoDetails.getTagWithMap().isEmpty())) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
                HashMap<StyleSpan, Integer> hashMap = new HashMap<>();
                Map<Integer, String> tagWithMap = this.photoDetails.getTagWithMap();
                // Each tagged friend's name is joined with a comma by ViewBuilderUtils, styled
                // over its full length and followed by a space. Its span is stored against the
                // user id key, and the names appear in the map's iteration order.
                for (Integer key : tagWithMap.keySet()) {
                    int intValue = key;
                    SpannableString spannableString = new SpannableString(ViewBuilderUtils.appendTwoAndBuild(new StringBuilder(), tagWithMap.get(Integer.valueOf(intValue)), ","));
                    StyleSpan styleSpan = new StyleSpan(1);
                    spannableString.setSpan(styleSpan, 0, spannableString.length(), 33);
                    spannableStringBuilder.append(spannableString);
                    spannableStringBuilder.append(" ");
                    hashMap.put(styleSpan, Integer.valueOf(intValue));
                }
                // The spanned text and its span map are handed to the box only when its mode field
                // is 0.
                if (this.friendTagBox.mode == 0) {
                    this.friendTagBox.spannableText = spannableStringBuilder;
                    this.friendTagBox.tagSpanMap = hashMap;
                    this.friendTagBox.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                    this.friendTagBox.requestFocus();
                }
            }
            // The caption is formatted with its own tag map, and each bold name span is mapped back
            // to its tagged user's id, so that saving writes the tag as {uid:N} again.
            if (this.photoDetails.getCaption() != null && this.photoDetails.getCaption().trim().length() > 0) {
                HashMap<StyleSpan, Integer> hashMap2 = new HashMap<>();
                Map<Integer, String> tags = this.photoDetails.getTagCaptionMap();
                SpannableStringBuilder formatted = SpannableTextUtils.formatUserTags(this.photoDetails.getCaption(), tags, false, null);
                // With no caption tag map, the span array is empty, so the caption is shown
                // formatted but hashMap2 stays empty. When two tags share a name, a span matching
                // both keeps the key met last.
                for (StyleSpan span : tags != null ? formatted.getSpans(0, formatted.length(), StyleSpan.class) : new StyleSpan[0]) {
                    for (Map.Entry<Integer, String> tag : tags.entrySet()) {
                        if (formatted.subSequence(formatted.getSpanStart(span), formatted.getSpanEnd(span)).toString().equals(tag.getValue())) {
                            hashMap2.put(span, tag.getKey());
                        }
                    }
                }
                // The map's keys are the span objects inside formatted, so it must go with this
                // exact text.
                this.captionBox.setText(formatted);
                this.captionBox.setTagMap(hashMap2);
            }
            // A restaurant with an id of 0 or less counts as none and leaves the fields at their
            // defaults.
            if (this.photoDetails.getRestaurant() != null && this.photoDetails.getRestaurant().getId() > 0) {
                this.restaurantId = this.photoDetails.getRestaurant().getId();
                this.restaurantName = this.photoDetails.getRestaurant().getName();
                ((TextView) findViewById(R.id.attach_to_restaurant)).setText(this.restaurantName);
            }
            try {
                View openView = findViewById(R.id.gallery_tag_root_view);
                float pivotX = this.tagButtonX + (this.screenWidth / 40);
                float pivotY = this.screenHeight - (this.screenWidth / 10);
                // The spring heads toward 1.0 with a starting velocity of 12.
                // ViewScaleSpringListener2 gets the same pivot as the close animation, so the
                // panel opens from the point it later shrinks to. Any failure is logged and the
                // panel stays as laid out.
                com.facebook.rebound.Spring spring = com.facebook.rebound.SpringSystem.create().createSpring();
                spring.setVelocity(12.0);
                spring.setSpringConfig(com.facebook.rebound.SpringConfig.fromOrigamiTensionAndFriction(8.0, 6.0));
                spring.addListener(new ViewScaleSpringListener2(openView, pivotX, pivotY));
                spring.setEndValue(1.0d);
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Both boxes end with the async flag set and their focus and click listeners cleared
        // before the base class tears the activity down.
        if (this.friendTagBox != null) {
            this.friendTagBox.setAsyncFlag(true);
            this.friendTagBox.setOnFocusChangeListener(null);
            this.friendTagBox.setOnClickListener(null);
        }
        if (this.captionBox != null) {
            this.captionBox.setAsyncFlag(true);
            this.captionBox.setOnFocusChangeListener(null);
            this.captionBox.setOnClickListener(null);
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.friendTagBox != null) {
            // Paired with onStop and onDestroy, so the flag is false only between onResume and the
            // next onStop.
            this.friendTagBox.setAsyncFlag(false);
        }
        if (this.captionBox != null) {
            this.captionBox.setAsyncFlag(false);
        }
    }

    @Override
    public final void onStop() {
        if (this.friendTagBox != null) {
            this.friendTagBox.setAsyncFlag(true);
        }
        if (this.captionBox != null) {
            this.captionBox.setAsyncFlag(true);
        }
        super.onStop();
    }

    /**
     * Scales the view from full size to zero around (pivotX, pivotY) over 200 ms. It is hidden and the
     * activity finished only when the animation ends.
     */
    public final void animateCloseAndFinish(final View view, float pivotX, float pivotY) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, pivotX, pivotY);
        scaleAnimation.setDuration(200);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding before finish keeps the panel from reappearing at full size, since the
                // scale animation does not hold its end state.
                view.setVisibility(View.GONE);
                ZPhotoTagging.this.finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        view.startAnimation(scaleAnimation);
    }
}
