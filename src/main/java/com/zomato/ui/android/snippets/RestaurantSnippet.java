/*
 * Restaurant card view. Its attribute-taking constructors read flags for the right icon, rating,
 * padding, background and image alignment before initView runs. initView inflates a left-image or
 * right-image layout, looks up the child views, and applies background and padding. Callers then
 * fill the card with setRestaurant or setRestaurantFromWishlistItem, which set name, address,
 * thumbnail, bookmark icon and rating visibility according to those flags. The click setters wrap
 * a ViewClickListener for a tap on the whole card, for a long press, or for the right icon, which
 * also flips its bookmark glyph locally.
 */
package com.zomato.ui.android.snippets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.application.zomato.R;
import com.zomato.crystal.data.AppStyleableHolder;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.animations.GlowAnimations;
import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.userModals.Wishlistitem;
import com.zomato.zimageloader.ZImageLoader;

/**
 * Restaurant card snippet layout with basic functionality of showing restaurant data.
 */
public class RestaurantSnippet extends RelativeLayout {


    public ZTextView nameText;
    public ZTextView addressText;
    public ZImageView imageView;
    public View photoMask;
    public ZRatingView ratingView;
    public IconFont rightIcon;
    public View rightIconClickDummy;
    /**
     * These defaults stand when the one-argument constructor is used; readAttributes may replace
     * them.
     */
    public BackgroundType backgroundType = BackgroundType.LIGHT;
    public RestImageAlignment imageAlignment = RestImageAlignment.LEFT;

    //Initialize boolean values which indicate the cutomizations in the snippet
    public boolean showRightIcon = false;
    public boolean hasSidePadding = false;
    public boolean smallTopBottomPadding = false;
    public boolean hasBackground = true;
    public boolean showRating;

    //Enum for switching type of background
    public enum BackgroundType {
        LIGHT, DARK
    }

    //Enum for alignment
    public enum RestImageAlignment {
        LEFT, RIGHT
    }

    public RestaurantSnippet(Context context) {
        super(context);
        // Reads no attributes, so the card uses the field defaults: left-image layout, no right
        // icon, no rating, medium top and bottom padding, no side padding, and a background.
        initView(context);
    }

    public RestaurantSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        //Read from xml
        readAttributes(context, attrs);
        // Attributes must be read before initView, because initView picks the layout from
        // imageAlignment and sets visibility and padding from the flags.
        initView(context);
    }

    public RestaurantSnippet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
    }

    //Read values from xml
    public final void readAttributes(Context context, AttributeSet attrs) {
        // Values are read by index from the styleable array held by AppStyleableHolder; every
        // boolean defaults to false except hasBackground, which defaults to true.
        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleableHolder.restaurantSnippetBackgroundAttrs);
        showRightIcon = a.getBoolean(6, false);
        showRating = a.getBoolean(5, false);
        hasSidePadding = a.getBoolean(1, false);
        smallTopBottomPadding = a.getBoolean(2, false);
        int backgroundTypeEnum = a.getInt(0, 0);
        int imageAlignmentEnum = a.getInt(3, 0);
        //Background type enum
        switch (backgroundTypeEnum) {
            case 0:
                backgroundType = BackgroundType.LIGHT;
                break;
            case 1:
                backgroundType = BackgroundType.DARK;
                break;
        }

        //Image alignment enum
        switch (imageAlignmentEnum) {
            case 0:
                imageAlignment = RestImageAlignment.LEFT;
                break;
            case 1:
                imageAlignment = RestImageAlignment.RIGHT;
                break;
        }
        hasBackground = a.getBoolean(4, true);
        // The TypedArray must not be read after it is recycled.
        a.recycle();
    }

    //Generic startup code for view
    public final void initView(Context context) {

        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
        // The ripple is the starting background; the hasBackground and background-type steps below
        // may replace it.
        setBackgroundResource(R.drawable.feedback_ripple);

        //Inflate the view based on restaurant image alignment
        if (imageAlignment == RestImageAlignment.LEFT) {
            // The chosen layout is attached to this view, so both layouts must define every id
            // looked up below.
            LayoutInflater.from(context).inflate(R.layout.snippets_restaurant, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.snippets_restaurant_right, this, true);
        }

        //Assign data from xml layout
        rightIcon = (IconFont) findViewById(R.id.restaurant_snippet_iconfont_right);
        nameText = (ZTextView) findViewById(R.id.restaurant_snippet_name);
        addressText = (ZTextView) findViewById(R.id.restaurant_snippet_address);
        imageView = (ZImageView) findViewById(R.id.restaurant_snippet_image);
        rightIconClickDummy = findViewById(R.id.iconfont_right_click_dummy);
        ratingView = (ZRatingView) findViewById(R.id.restaurant_snippet_rating);

        //set initials for photoMask
        photoMask = findViewById(R.id.restaurant_photo_mask);
        // Sizes the mask to the normal restaurant image dimensions; the float from getDimension is
        // truncated to whole pixels by the cast.
        photoMask.getLayoutParams().height = (int) getResources().getDimension(R.dimen.zimageview_restaurant_normal_height);
        photoMask.getLayoutParams().width = (int) getResources().getDimension(R.dimen.zimageview_restaurant_normal_width);

        // A transparent color resource replaces the ripple set above.
        if (!hasBackground){
            setBackgroundResource(R.color.color_transparent);
        }

        if (!showRightIcon) {
            rightIcon.setVisibility(View.GONE);
        } else {
            rightIcon.setVisibility(View.VISIBLE);
        }
        // Runs after the hasBackground check, so DARK still sets a color background when
        // hasBackground is false.
        setZBackgroundType(backgroundType);
        int resourcePadding = getTopBottomPadding();
        //Account for padding
        if (hasSidePadding) {
            // Side padding comes from getDimension truncated to int, while top and bottom padding
            // come from getDimensionPixelOffset in getTopBottomPadding.
            setPadding((int) getResources().getDimension(R.dimen.padding_side), resourcePadding, (int) getResources().getDimension(R.dimen.padding_side), resourcePadding);
        } else {
            setPadding(0, resourcePadding, 0, resourcePadding);
        }
        //invalidate
        invalidate();
    }

    public int getTopBottomPadding() {
        // Returns the small padding in pixels when smallTopBottomPadding is set, otherwise the
        // medium padding.
        return smallTopBottomPadding ? getResources().getDimensionPixelOffset(R.dimen.padding_small)
                : getResources().getDimensionPixelOffset(R.dimen.padding_medium);
    }

    //Get restaurant name
    public String getRestaurantName(){
        // String.valueOf never returns null; a null text yields the string "null".
        return String.valueOf(nameText.getText());
    }

    //Big setRestaurant function takes care of setting everything in snippet
    public void setRestaurant(RestaurantCompact restaurant) {
        // A null restaurant leaves every view unchanged.
        if (restaurant != null) {
            nameText.setText(restaurant.getName());
            // The verbose locality wins when non-empty. With locality A and an empty verbose
            // locality, A is shown.
            String address = restaurant.getLocality();
            if (!TextUtils.isEmpty(restaurant.getLocalityVerbose())) {
                address = restaurant.getLocalityVerbose();
            }
            addressText.setText(address);
            // An OutOfMemoryError while loading the thumbnail is printed and the rest of the card
            // is still filled.
            try {
                ZImageLoader.load(imageView, null, restaurant.getThumbimage());
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            // The bookmark glyph is only touched when the right icon is enabled.
            if (showRightIcon) {
                ViewUtils.setBookmarkIcon(restaurant.isUserWishlist(), getContext(), rightIcon);
            }
            if (showRating) {
                // Visibility is set only when it differs from the target, so repeated binds skip
                // the call.
                if (ratingView.getVisibility() != View.VISIBLE) {
                    ratingView.setVisibility(VISIBLE);
                }
                ratingView.setBackgroundColor(restaurant.getRatingColor());
                ratingView.setRating(restaurant.getRatingEditorOverall());
            } else {
                if (ratingView.getVisibility() != View.GONE) {
                    ratingView.setVisibility(GONE);
                }
            }
        }
    }

    //AIO way to set restaurant data with wishlist data
    public void setRestaurantFromWishlistItem(final Wishlistitem wishlistitem){
        if (wishlistitem != null) {
            nameText.setText(wishlistitem.getName());
            String address = wishlistitem.getLocality();
            if (!TextUtils.isEmpty(wishlistitem.getLocalityVerbose())) {
                address = wishlistitem.getLocalityVerbose();
            }
            addressText.setText(address);
            try {
                ZImageLoader.load(imageView, null, wishlistitem.getThumb());
            } catch (Error | Exception e) {
                e.printStackTrace();
            }
            if (showRightIcon) {
                ViewUtils.setBookmarkIcon(wishlistitem.isWishList(), getContext(), rightIcon);
                // After the shared bookmark helper runs, text and color are set here directly: a
                // red filled glyph when wishlisted, a grey outline glyph otherwise.
                if (wishlistitem.isWishList()) {
                    rightIcon.setTextColor(getResources().getColor(R.color.color_red));
                    rightIcon.setText(getResources().getString(R.string.iconfont_navbar_bookmark_filled_thick));
                } else {
                    rightIcon.setTextColor(getResources().getColor(R.color.color_disabled_grey));
                    rightIcon.setText(getResources().getString(R.string.iconfont_navbar_bookmark_thick));
                }
            }
        }
        // Sits outside the null check, so the rating is hidden even for a null item.
        ratingView.setVisibility(GONE);
    }

    //Helper method for setting only image of snippet
    public void setImage(String url){
        ZImageLoader.load(imageView, null, url);
    }

    //Helper method for settings wishlist button
    public void setWishList(boolean presence) {
        ViewUtils.setBookmarkIcon(presence, getContext(), rightIcon);
    }

    //Helper to set background type
    public void setZBackgroundType(BackgroundType type) {
        backgroundType = type;
        // LIGHT changes nothing, so switching from DARK to LIGHT keeps the color that DARK set.
        if (type == BackgroundType.DARK) {
            setBackgroundColor(getResources().getColor(com.appsflyer.R.color.background_material_light));
        }
    }

    /* Snippet wide on clicks, so user just needs to define on click listener */
    public void setOnSnippetClickListener(final ViewClickListener clickListener) {
        // Wraps the listener so a tap anywhere on the card calls it with this view.
        setOnClickListener(new SnippetClickWrapper(clickListener));
    }

    public void setOnLongSnippetClickListener(final ViewClickListener clickListener) {
        // The wrapper returns true, so each long press is consumed.
        setOnLongClickListener(new SnippetLongClickWrapper(clickListener));
    }


    //Helper for overriding wishlist onclick listener
    public void setOnClickListenerOnRightIcon(final ViewClickListener clickListener) {
        // When the right icon is disabled, nothing is attached and the listener is never called.
        if (showRightIcon) {
            rightIconClickDummy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When offline, a toast is shown and both the glyph and the listener are left
                    // untouched.
                    if (NetworkUtils.isNetworkConnected(getContext())) {
                        //Toggle bookmark icon
                        Context context = getContext();
                        TextView iconFont = rightIcon;
                        int defaultValue = ViewUtils.DEFAULT_VALUE;
                        int defaultColor = context.getResources().getColor(R.color.color_disabled_grey);
                        // Toggles by comparing the current glyph with the outline string: outline
                        // becomes a red filled glyph, and anything else becomes a grey outline.
                        if (iconFont.getText().equals(context.getResources().getString(R.string.iconfont_navbar_bookmark_thick))) {
                            iconFont.setText(context.getResources().getString(R.string.iconfont_navbar_bookmark_filled_thick));
                            iconFont.setTextColor(context.getResources().getColor(R.color.color_red));
                        } else {
                            iconFont.setText(context.getResources().getString(R.string.iconfont_navbar_bookmark_thick));
                            iconFont.setTextColor(defaultColor);
                        }

                        // The caller's listener runs after the glyph flip, so it can read the new
                        // icon state; the spring animation then plays on the tapped view.
                        clickListener.onClick(v);
                        GlowAnimations.getInstance().playScaleSpring(v, 100, 0.7f, 0.2f, 0.1f);
                    } else {
                        Toast.makeText(getContext(), R.string.emptycases_no_internet, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

}
