/*
 * A deprecated RelativeLayout row that shows a user's photo, name, review and follower counts,
 * badges and an optional follow toggle. Constructors given an AttributeSet first run
 * readAttributes to fill the layout flags and enums. initView then inflates the layout, caches the
 * child views into the public fields and applies padding, background, name text size and image
 * style from those flags. setUser fills the cached views from either a UserCompact or a Follow
 * model, so it needs initView to have found the children first.
 */
package com.zomato.ui.android.snippets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.crystal.data.AppStyleableHolder;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.data.interfaces.OnFollowButtonClickListener;
import com.zomato.zdatakit.userModals.Follow;
import com.zomato.zdatakit.userModals.UserCompact;
import com.zomato.zimageloader.ZImageLoader;

@Deprecated
public class UserSnippet extends RelativeLayout {

    public enum UserSnippetType {
        REGULAR,
        BIG,
        SMALL,
    }

    public enum UserSnippetImageType {
        USER,
        USER_CIRCULAR,
        USER_SMALL
    }

    public static final UserSnippetType defaultType = UserSnippetType.REGULAR;
    public ZTextView nameText;
    public ZTextView statsText;
    public ZTextView customSubtextView;
    public ZUKToggleButton followButton;
    public IconFont foodieRankIcon;
    public boolean sidePadding = false;
    public boolean showFollowButton = false;
    public boolean hasBackground = true;
    public boolean smallPadding = false;
    public String customSubtext;
    public LinearLayout foodieRankLayout;
    /**
     * Stays REGULAR when the view is built with only a Context, because that constructor skips
     * readAttributes; it is also kept when the XML value is outside 0 to 2.
     */
    public UserSnippetType snippetType = defaultType;
    public UserSnippetImageType imageType = UserSnippetImageType.USER;
    public View userPhotoMask;
    public View verifiedIcon;
    public View expertiseIcon;
    public ZImageView userImage;

    /**
     * Fallback for the name text size; every snippetType case in initView overwrites it, and
     * REGULAR picks this same dimension.
     */
    public final static int defaultTextResource = R.dimen.textview_bodytext;

    public void setOnFollowButtonClickListener(OnFollowButtonClickListener listener) {
    }

    /**
     * Replaces any click listener the follow toggle already had; followButton is assigned only
     * once initView has run outside edit mode, so call this afterwards.
     */
    public void setCustomFollowClickListener(View.OnClickListener listener) {
        followButton.setOnClickListener(listener);
    }

    /**
     * Reads the custom XML attributes by fixed index into the styleable array, so each index must
     * match the attribute order in that array; absent attributes fall back to the defaults passed
     * here, which match the field initialisers.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppStyleableHolder.userSnippetAttrs);

        // Indices into the UserSnippet styleable array
        sidePadding = typedArray.getBoolean(3, false);
        showFollowButton = typedArray.getBoolean(1, false);
        hasBackground = typedArray.getBoolean(
                5, true);
        customSubtext = typedArray.getString(0);
        smallPadding = typedArray.getBoolean(4, false);

        // Integer enum attributes: 0, 1 and 2 select the matching constant, and any other value
        // leaves the current field value untouched.
        int sType = typedArray.getInt(6, 0);
        int iType = typedArray.getInt(2, 0);

        if (sType == 0)
            snippetType = UserSnippetType.REGULAR;
        else if (sType == 1)
            snippetType = UserSnippetType.BIG;
        else if (sType == 2)
            snippetType = UserSnippetType.SMALL;

        if (iType == 0)
            imageType = UserSnippetImageType.USER;
        else if (iType == 1)
            imageType = UserSnippetImageType.USER_CIRCULAR;
        else if (iType == 2)
            imageType = UserSnippetImageType.USER_SMALL;

        // A TypedArray is a pooled resource and must be recycled after the last read.
        typedArray.recycle();
    }

    public UserSnippet(Context context) {
        super(context);
        initView(context);
    }

    public UserSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before initView because initView consults sidePadding,
        // hasBackground, smallPadding, snippetType and imageType.
        readAttributes(context, attrs);
        initView(context);
    }

    public UserSnippet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
    }

    public UserSnippet(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        // In a layout preview nothing is inflated and every view field stays null.
        if (isInEditMode()) {
            return;
        }
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Default background; it is replaced by a transparent colour further down when
        // hasBackground is false.
        setBackgroundResource(R.drawable.feedback_ripple);

        try {
            // Inflates with attachToRoot true, so the findViewById calls below search the newly
            // added children of this view.
            LayoutInflater.from(context).inflate(R.layout.snippets_user, this, true);
        } catch (Throwable e) {
            e.printStackTrace();
            CrashReporter.logException(e);
        }

        userImage = (ZImageView) findViewById(R.id.user_snippet_image);
        userPhotoMask = findViewById(R.id.user_photo_mask);
        // Makes the mask a square whose sides both equal the user image width dimension, truncated
        // to whole pixels by the int cast.
        userPhotoMask.getLayoutParams().height = (int) getResources().getDimension(R.dimen.zimageview_user_width);
        userPhotoMask.getLayoutParams().width = (int) getResources().getDimension(R.dimen.zimageview_user_width);
        nameText = (ZTextView) findViewById(R.id.user_snippet_name);
        statsText = (ZTextView) findViewById(R.id.user_snippet_stats);
        customSubtextView = (ZTextView) findViewById(R.id.user_snippet_custom_subtext);

        followButton = (ZUKToggleButton) findViewById(R.id.nitro_follow_button);
        verifiedIcon = findViewById(R.id.user_snippet_is_verified);
        expertiseIcon = findViewById(R.id.user_expertise_icon);
        foodieRankIcon = (IconFont) findViewById(R.id.foodie_rank_icon);
        ZTextView foodieRankNumber = (ZTextView) findViewById(R.id.leaderboard_user_foodie_rank_number);
        ZTextView foodieRankText = (ZTextView) findViewById(R.id.leaderboard_user_foodie_rank_text);
        foodieRankLayout = (LinearLayout) findViewById(R.id.leaderboard_user_foodie_rank);

        // The mask stays visible only for the plain USER image type.
        if (imageType != UserSnippetImageType.USER) {
            userPhotoMask.setVisibility(GONE);
        }

        if (!hasBackground) {
            setBackgroundResource(R.color.color_transparent);
        }

        // Top and bottom padding is always applied, small or medium. Left and right use
        // padding_side only when sidePadding is set and are 0 otherwise.
        int verticalPadding = smallPadding ? getResources()
                .getDimensionPixelOffset(R.dimen.padding_small) : getResources()
                .getDimensionPixelOffset(R.dimen.padding_medium);
        if (sidePadding) {
            setPadding((int) getResources().getDimension(R.dimen.padding_side), verticalPadding,
                            (int) getResources().getDimension(R.dimen.padding_side), verticalPadding);
        } else {
            setPadding(0, verticalPadding, 0, verticalPadding);
        }

        int textResource = defaultTextResource;
        switch (snippetType) {
            case REGULAR:
                textResource = R.dimen.textview_bodytext;
                break;
            case BIG:
                textResource = R.dimen.textview_titletext;
                break;
            case SMALL:
                textResource = R.dimen.textview_subtext;
                break;
        }
        // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX to avoid scaling the
        // size a second time; for example, BIG ends up using textview_titletext here.
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textResource));

        // USER keeps whatever type the inflated ZImageView already has; only the other two types
        // set it explicitly.
        switch (imageType) {
            case USER:
                break;
            case USER_CIRCULAR:
                userImage.setImageViewType(ZImageView.ZImageViewType.USER_CIRCULAR);
                break;
            case USER_SMALL:
                userImage.setImageViewType(ZImageView.ZImageViewType.USER_SMALL);
                break;
        }
    }

    public void setFollow(boolean follow) {
        this.followButton.setToggleState(follow, false);
    }

    public void setUser(UserCompact userData) {

        userData.setFollowedByBrowser(userData.getFollowedByBrowser());

        nameText.setText(userData.get_name());

        String followers_string = "";

        int follower_count = userData.getFollowersCount();

        // The singular string is used only for a count of exactly 1, while 0 and counts above 1
        // use the plural form; the count is also passed as the format argument.
        if (follower_count == 1)
            followers_string = getResources().getString(R.string.one_follower, follower_count);
        else
            followers_string = getResources().getString(R.string.many_followers, follower_count);

        String reviews_string = "";

        int review_count = userData.getReviewsCount();

        if (review_count == 1)
            reviews_string = getResources().getString(R.string.one_review, review_count);
        else
            reviews_string = getResources().getString(R.string.many_reviews, review_count);

        // The two strings are joined here with no separator, reviews first; for example, 1 review
        // and 5 followers gives the one_review text followed directly by the many_followers text.
        statsText.setText(reviews_string + followers_string);
        setUserImage(userData.get_thumb_image());

        if (userData.isVerifiedUser()) {
            // Visibility is changed only when it differs from the wanted state; the expertise icon
            // below follows the same pattern.
            if (verifiedIcon.getVisibility() != VISIBLE) {
                verifiedIcon.setVisibility(VISIBLE);
            }
        } else {
            if (verifiedIcon.getVisibility() != GONE) {
                verifiedIcon.setVisibility(GONE);
            }
        }

        if (userData.isSubzoneExpert()) {
            if (expertiseIcon.getVisibility() != VISIBLE) {
                expertiseIcon.setVisibility(VISIBLE);
            }
        } else {
            if (expertiseIcon.getVisibility() != GONE) {
                expertiseIcon.setVisibility(GONE);
            }
        }

        // With showFollowButton on, the toggle is shown and its state mirrors whether the browsing
        // user already follows this user; with it off, the toggle is hidden.
        if (showFollowButton && userData.getFollowedByBrowser()) {
            followButton.setVisibility(VISIBLE);
            followButton.setToggleState(true, false);
        } else if (showFollowButton && !userData.getFollowedByBrowser()) {
            followButton.setVisibility(VISIBLE);
            followButton.setToggleState(false, false);
        } else if (!showFollowButton) {
            followButton.setVisibility(GONE);
        } else {
            followButton.setVisibility(GONE);
        }

        // The rank icon is hidden for every user. After that, either the rank block or the custom
        // subtext is shown, never both.
        foodieRankIcon.setVisibility(GONE);
        // Null and the empty string are treated alike: either one shows the foodie rank layout and
        // hides the subtext view.
        if (customSubtext == null || customSubtext.equalsIgnoreCase("")) {
            foodieRankLayout.setVisibility(VISIBLE);
            customSubtextView.setVisibility(GONE);
        } else {
            customSubtextView.setText(customSubtext);
            customSubtextView.setVisibility(VISIBLE);
            foodieRankLayout.setVisibility(GONE);
        }
    }

    /**
     * Uses the same name and stats logic as the UserCompact overload, but expertise is always
     * hidden and verified visibility is set unconditionally. The custom subtext, rank layout and
     * rank icon are left as they were.
     */
    public void setUser(Follow followData) {

        nameText.setText(followData.get_name());

        String followers_string = "";
        int follower_count = followData.get_follower_count();
        if (follower_count == 1)
            followers_string = getResources().getString(R.string.one_follower, follower_count);
        else
            followers_string = getResources().getString(R.string.many_followers, follower_count);

        String reviews_string = "";
        int review_count = followData.get_reviews_count();
        if (review_count == 1)
            reviews_string = getResources().getString(R.string.one_review, review_count);
        else
            reviews_string = getResources().getString(R.string.many_reviews, review_count);

        statsText.setText(reviews_string + followers_string);
        if (expertiseIcon.getVisibility() != GONE) {
            expertiseIcon.setVisibility(GONE);
        }
        setUserImage(followData.getThumbUrl());

        if (followData.isVerified()) {
            verifiedIcon.setVisibility(VISIBLE);
        } else {
            verifiedIcon.setVisibility(GONE);
        }

        if (showFollowButton && followData.get_isFollowed()) {
            followButton.setVisibility(VISIBLE);
            followButton.setToggleState(true, false);
        } else if (showFollowButton && !followData.get_isFollowed()) {
            followButton.setVisibility(VISIBLE);
            followButton.setToggleState(false, false);
        } else if (!showFollowButton) {
            followButton.setVisibility(GONE);
        } else {
            followButton.setVisibility(GONE);
        }
    }

    public void setUserImage(String url) {
        // Hands the URL and the target userImage to ZImageLoader, which does the fetching and
        // display.
        ZImageLoader.load(userImage, null, url);
    }

    public void setUserImage(Bitmap image) {
        // Both Exception and Error are caught and reported, so a failure while setting the bitmap
        // is logged instead of propagating to the caller.
        try {
            userImage.setImageBitmap(image);
        } catch (Exception | Error e) {
            CrashReporter.logException(e);
        }
    }
}
