/*
 * A configurable button, built as a RelativeLayout that inflates new_zuk_button into itself, that
 * keeps its look in plain fields: type, size, color index, texts, icon glyph and enabled flag. The
 * XML constructor, bindData and the setters fill these fields, and most setters then call
 * refreshViews. refreshViews resizes the layout params, restyles through setEnabled, draws a
 * background chosen by type, and shows or hides the title, subtitle and icon. Types 2, 3 and 4
 * form a login style with larger corners and a visible separator; type 1 shows its title in the
 * primary color; other types are filled with the primary color. The views holder must exist before
 * refreshViews or setEnabled runs, which is why every constructor ends in inflateViews.
 */
package com.zomato.ui.atomiclib.atom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.location.LocationHelpers;
import com.application.zomato.login.v2.LoginHelper;
import com.library.zomato.ordering.utils.AttributeUtils;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.data.button.ButtonData2;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.zimageloader.ZImageLoader;

public class ZUKButton extends RelativeLayout {

    /**
     * Shared by every instance; used for the disabled gradient, whose two stops are the same
     * color.
     */
    public static GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
    /**
     * Drawable resource for the optional background image; setupBackgroundImage treats 0 as none
     * and hides the image.
     */
    public int backgroundImageRes;
    /**
     * A color index, not a color: getPrimaryColor maps 0 to 8 to palette or theme colors and any
     * other value to the theme accent, and colorIndexOf turns names into these indices.
     */
    public int buttonColor;
    /**
     * Size code 0 to 5, read by updateLayoutSize and refreshViews.
     */
    public int buttonSize;
    /**
     * Type code: 1, the login codes 2 to 4, or any other value for the filled style.
     */
    public int buttonType;
    /**
     * Pixel size used by size codes 3 and 5; -2147483647 marks it as unset.
     */
    public int customHeight;
    public int customWidth;
    /**
     * Styling state; the framework enabled flag can differ when clickableWhenDisabled is true.
     */
    public boolean enabled;
    /**
     * Large radius for login types 2 to 4, small for all others; chosen in getButtonCornerRadius.
     */
    public final int cornerRadiusLarge = LocationHelpers.getButtonDimension(this, R.dimen.size_26);
    public final int cornerRadiusSmall = LocationHelpers.getButtonDimension(this, R.dimen.sushi_spacing_micro);
    public CharSequence primaryText;
    public Spannable spannableTitle;
    public String subtitle;
    /**
     * When true and spannableTitle is non-null, refreshViews shows the spannable instead of
     * primaryText.
     */
    public boolean useSpannable;
    public ButtonViews views;
    public String iconText;
    public boolean clickableWhenDisabled;

    /**
     * Holds the children inflated from new_zuk_button; a new holder is made on every inflateViews,
     * so references taken from an older one are stale after setTitle.
     */
    public final class ButtonViews {
        public View separatorView;
        public TextView subtitleView;
        public ZProgressView progressView;
        public TextView titleView;
        public IconFont leftIcon;
        public LinearLayout verticalLayout;

        public ButtonViews(View v) {
            this.separatorView = v.findViewById(R.id.vertical_separator);
            this.verticalLayout = (LinearLayout) v.findViewById(R.id.vertical_button_layout);
            this.leftIcon = (IconFont) v.findViewById(R.id.left_iconfont);
            this.titleView = (TextView) v.findViewById(R.id.title_textview);
            this.subtitleView = (TextView) v.findViewById(R.id.subtitle_textview);
            this.progressView = (ZProgressView) v.findViewById(R.id.zprogressview);
            v.findViewById(R.id.main_layout);
        }
    }

    public ZUKButton(Context context) {
        super(context);
        this.primaryText = "";
        this.subtitle = "";
        this.iconText = "";
        this.useSpannable = false;
        this.buttonType = 0;
        this.buttonSize = 0;
        this.buttonColor = -2147483647;
        this.customWidth = -2147483647;
        this.customHeight = -2147483647;
        this.enabled = true;
        this.clickableWhenDisabled = false;
        inflateViews();
    }

    /**
     * Null data changes nothing. An empty text keeps the current title, while subtitle, enabled,
     * clickable-when-disabled and color are always overwritten; clickableWhenDisabled is assigned
     * before refreshViews so setEnabled sees the new value.
     */
    public static void bindData(ZUKButton button, ButtonData2 data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.text)) {
                button.primaryText = data.text;
            }
            button.subtitle = data.subText;
            button.enabled = data.enabled;
            button.clickableWhenDisabled = data.clickableIfDisabled;
            button.buttonColor = data.color;
            button.refreshViews();
        }
    }

    private int getButtonCornerRadius() {
        int isLoginType = 0;
        // For example, type 3 gives cornerRadiusLarge and type 1 gives cornerRadiusSmall.
        if (this.buttonType == 3 || this.buttonType == 2 || this.buttonType == 4) {
            isLoginType = 1;
        }
        return isLoginType != 0 ? this.cornerRadiusLarge : this.cornerRadiusSmall;
    }

    private int getPrimaryColor() {
        // Indices match colorIndexOf: 0 green, 1 blue, 3 and 7 grey, 4 yellow, 6 black and 8
        // white, while 2 reads the theme's themeColor500 attribute. Index 5 and any value outside
        // 0 to 8, including the unset value, fall to the theme accent.
        switch (this.buttonColor) {
            case 0:
                return LoginHelper.getButtonColor(this, R.color.sushi_green_500);
            case 1:
                return LoginHelper.getButtonColor(this, R.color.sushi_blue_500);
            case 2:
                return ViewUtilsKt.getThemeColor(R.attr.themeColor500, getContext());
            case 3:
            case 7:
                return LoginHelper.getButtonColor(this, R.color.sushi_grey_500);
            case 4:
                return LoginHelper.getButtonColor(this, R.color.sushi_yellow_500);
            case 5:
            default:
                return ViewUtilsKt.getThemeColor(android.R.attr.colorAccent, getContext());
            case 6:
                return LoginHelper.getButtonColor(this, R.color.sushi_black);
            case 8:
                return LoginHelper.getButtonColor(this, R.color.sushi_white);
        }
    }

    private void setElevation(View view) {
        view.setElevation(getContext().getResources().getDimension(R.dimen.elevation_small));
    }

    private void setFilledButtonFeedback(View view) {
        int sdkInt = Build.VERSION.SDK_INT;
        // View.setForeground is applied only from API 23, so older devices get no foreground
        // ripple.
        if (sdkInt >= Build.VERSION_CODES.M) {
            int isLoginType = 0;
            if (this.buttonType == 3 || this.buttonType == 2 || this.buttonType == 4) {
                isLoginType = 1;
            }
            // Login types 2 to 4 use the login variant of the white overlay ripple.
            view.setForeground(getContext().getResources().getDrawable(isLoginType != 0 ? R.drawable.rounded_feedback_ripple_white_overlay_for_login_button : R.drawable.rounded_feedback_ripple_white_overlay));
        }
    }

    private void setupBackgroundImage(int imageRes) {
        // A disabled button hides the image whatever resource is stored.
        if (!this.enabled) {
            imageRes = 0;
        }
        ImageView imageView = (ImageView) findViewById(R.id.background_image);
        if (imageRes == 0) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        // ImageLoadCallback hides the view again if loading fails.
        ZImageLoader.loadResourceWithOptions(imageRes, 0, -2147483647, -2147483647, imageView, null, new ImageLoadCallback(imageView));
    }

    public final void applyDisabledStyle(TextView textView) {
        if (textView != null) {
            // Grey text with a translucent white shadow offset one unit down.
            textView.setTextColor(getContext().getResources().getColor(R.color.sushi_grey_500));
            textView.setShadowLayer(2.0f, 0.0f, 1.0f, getContext().getResources().getColor(R.color.color_white_trans_ninety));
        }
    }

    public final void applyEnabledStyle(TextView textView) {
        if (textView != null) {
            // Type 1 text takes the primary color; otherwise color index 6 gets yellow text and
            // every other index white. The shadow is cleared in all cases.
            if (this.buttonType == 1) {
                textView.setTextColor(getPrimaryColor());
            } else if (this.buttonColor == 6) {
                textView.setTextColor(getContext().getResources().getColor(R.color.sushi_yellow_500));
            } else {
                textView.setTextColor(getContext().getResources().getColor(R.color.sushi_white));
            }
            textView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        }
    }

    public final void inflateViews() {
        // Clears old children first so repeated calls do not stack copies of the layout, then
        // rebuilds the holder before refreshViews reads it.
        removeAllViews();
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.new_zuk_button, this, true);
        this.views = new ButtonViews(rootView);
        refreshViews();
    }

    public final void updateLayoutSize() {
        // Layout params are null until the view has a parent, so nothing changes then;
        // onAttachedToWindow calls this again.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            int size = this.buttonSize;
            // Size 0 sets height size_52; 1 width size_140 and height size_52; 2 height size_44; 3
            // custom width and height only when both are set; 4 width size_64 and height
            // sushi_spacing_loose; 5 custom width when set and custom height or else size_44.
            // Other codes leave the params as they are. For example, size 5 with customWidth 300
            // and no custom height gives width 300 and height size_44.
            if (size == 0) {
                layoutParams.height = LocationHelpers.getButtonDimension(this, R.dimen.size_52);
            } else if (size != 1) {
                if (size != 2) {
                    if (size != 3) {
                        if (size == 4) {
                            layoutParams.width = LocationHelpers.getButtonDimension(this, R.dimen.size_64);
                            layoutParams.height = LocationHelpers.getButtonDimension(this, R.dimen.sushi_spacing_loose);
                        } else if (size == 5) {
                            int width = this.customWidth;
                            if (width != -2147483647) {
                                layoutParams.width = width;
                            }
                            int height = this.customHeight;
                            if (height != -2147483647) {
                                layoutParams.height = height;
                            } else {
                                layoutParams.height = LocationHelpers.getButtonDimension(this, R.dimen.size_44);
                            }
                        }
                    } else if (!(this.customWidth == -2147483647 || this.customHeight == -2147483647)) {
                        layoutParams.height = this.customHeight;
                        layoutParams.width = this.customWidth;
                    }
                } else {
                    layoutParams.height = LocationHelpers.getButtonDimension(this, R.dimen.size_44);
                }
            } else {
                layoutParams.width = LocationHelpers.getButtonDimension(this, R.dimen.size_140);
                layoutParams.height = LocationHelpers.getButtonDimension(this, R.dimen.size_52);
            }
            // Reassigning the params requests a new layout with the changed sizes.
            setLayoutParams(layoutParams);
        }
    }

    public final void setLoading(boolean isLoading) {
        // The progress view replaces the text content while loading; the icon shows only when not
        // loading and iconText is non-empty.
        this.views.progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        this.views.verticalLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        this.views.titleView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        this.views.leftIcon.setVisibility((isLoading || TextUtils.isEmpty(this.iconText)) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(this.subtitle)) {
            this.views.subtitleView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        } else {
            this.views.subtitleView.setVisibility(View.GONE);
        }
        // Goes to the superclass directly, so clicks stop during loading while the enabled styling
        // stays as it is.
        super.setClickable(!isLoading);
    }

    /**
     * Turns a color name into the index getPrimaryColor reads; null and unknown names return
     * -2147483647, which getPrimaryColor treats as the theme accent. For example, gold gives 4,
     * which is drawn in yellow.
     */
    public static int colorIndexOf(String colorName) {
        if (colorName == null) {
            return -2147483647;
        }
        switch (colorName) {
            case "purple":
                return 7;
            case "blue":
                return 1;
            case "gold":
                return 4;
            case "grey":
                return 3;
            case "black":
                return 6;
            case "green":
                return 0;
            case "white":
                return 8;
            case "disabled":
                return 5;
            default:
                return -2147483647;
        }
    }

    public final void refreshViews() {
        // Login types (2, 3, 4) switch to CENTER_VERTICAL below.
        setGravity(Gravity.CENTER);
        // Size 5 resizes both texts, sizes 4 and 2 change only the title, and other sizes keep the
        // layout's text sizes.
        if (this.buttonSize != 5) {
            if (this.buttonSize == 4) {
                this.views.titleView.setTextSize(getResources().getDimension(R.dimen.padding_very_small));
                this.views.titleView.setAllCaps(true);
            } else if (this.buttonSize == 2) {
                this.views.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_15));
            }
        } else {
            this.views.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sushi_spacing_extra));
            this.views.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sushi_spacing_macro));
        }
        updateLayoutSize();
        // Applies the enabled or disabled text styles and a background; the type branches below
        // then draw their own background over it.
        setEnabled(this.enabled);
        int buttonCornerRadius = getButtonCornerRadius();
        float radius = (float) buttonCornerRadius;
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        // Type 1 keeps primary-colored text only while enabled and switches to grey text on a
        // plain rect background when disabled.
        if (this.buttonType == 1) {
            if (this.enabled) {
                this.views.titleView.setTextColor(getPrimaryColor());
                ViewUtilsKt.setRippleBackground(this, getContext().getResources().getColor(R.color.color_transparent), radii, getPrimaryColor(), LoginHelper.getButtonColor(this, R.color.z_color_divider), LocationHelpers.getButtonDimension(this, R.dimen.sushi_spacing_nano));
            } else {
                this.views.titleView.setTextColor(getContext().getResources().getColor(R.color.z_color_button_grey));
                ViewUtilsKt.setRectBackground(this, getContext().getResources().getColor(R.color.color_transparent), (float) buttonCornerRadius, LoginHelper.getButtonColor(this, R.color.z_color_divider), LocationHelpers.getButtonDimension(this, R.dimen.sushi_spacing_nano), null, null);
            }
        } else if (!(this.buttonType == 3 || this.buttonType == 2 || this.buttonType == 4)) {
            this.views.leftIcon.setPadding(LocationHelpers.getButtonDimension(this, R.dimen.size_24), 0, LocationHelpers.getButtonDimension(this, R.dimen.padding_big), 0);
            // Filled style: enabled uses the primary color for fill, ripple and stroke, disabled
            // uses grey_200 for all three. setEnabled runs after this background, so the
            // background it applies is the one left in place.
            if (this.enabled) {
                ViewUtilsKt.setRippleStrokedBackground(this, getPrimaryColor(), radii, getPrimaryColor(), getPrimaryColor(), LocationHelpers.getButtonDimension(this, R.dimen.sushi_spacing_nano));
                setEnabled(true);
                setupBackgroundImage(this.backgroundImageRes);
            } else {
                ViewUtilsKt.setRippleStrokedBackground(this, LoginHelper.getButtonColor(this, R.color.sushi_grey_200), radii, LoginHelper.getButtonColor(this, R.color.sushi_grey_200), LoginHelper.getButtonColor(this, R.color.sushi_grey_200), LocationHelpers.getButtonDimension(this, R.dimen.sushi_spacing_nano));
                setEnabled(false);
                setupBackgroundImage(this.backgroundImageRes);
            }
        } else {
            int buttonCornerRadius2 = getButtonCornerRadius();
            float loginRadius = (float) buttonCornerRadius2;
            float[] loginRadii = {loginRadius, loginRadius, loginRadius, loginRadius, loginRadius, loginRadius, loginRadius, loginRadius};
            setGravity(Gravity.CENTER_VERTICAL);
            // Login style gives the icon the same horizontal padding as the filled style, a fixed
            // text size and a visible separator beside it.
            this.views.leftIcon.setPadding(LocationHelpers.getButtonDimension(this, R.dimen.size_24), 0, LocationHelpers.getButtonDimension(this, R.dimen.padding_big), 0);
            // START left-aligns text beside the separator and icon.
            this.views.verticalLayout.setGravity(Gravity.START);
            ViewUtilsKt.setRippleBackground(this, getContext().getResources().getColor(R.color.color_transparent), loginRadii, getPrimaryColor(), LoginHelper.getButtonColor(this, R.color.z_color_divider), LocationHelpers.getButtonDimension(this, R.dimen.sushi_spacing_nano));
            this.views.leftIcon.setTextSize(LocationHelpers.getButtonDimension(this, R.dimen.iconfont_size_sixdp));
            this.views.separatorView.setVisibility(View.VISIBLE);
            // Types 2, 3 and 4 each get their own stroke color and a darker separator color.
            if (this.buttonType == 2) {
                ViewUtilsKt.setRippleStrokedBackground(this, LoginHelper.getButtonColor(this, R.color.color_transparent), loginRadii, LoginHelper.getButtonColor(this, R.color.color_google), LoginHelper.getButtonColor(this, R.color.z_color_divider), LocationHelpers.getButtonDimension(this, R.dimen.sushi_spacing_nano));
                this.views.separatorView.setBackgroundColor(getContext().getResources().getColor(R.color.color_google_dark));
            } else if (this.buttonType == 3) {
                setBackgroundColor(getContext().getResources().getColor(R.color.color_facebook));
                ViewUtilsKt.setRippleStrokedBackground(this, getContext().getResources().getColor(R.color.color_transparent), loginRadii, LoginHelper.getButtonColor(this, R.color.color_facebook), LoginHelper.getButtonColor(this, R.color.z_color_divider), LocationHelpers.getButtonDimension(this, R.dimen.sushi_spacing_nano));
                this.views.separatorView.setBackgroundColor(getContext().getResources().getColor(R.color.color_facebook_dark));
            } else if (this.buttonType == 4) {
                ViewUtilsKt.setRippleStrokedBackground(this, LoginHelper.getButtonColor(this, R.color.color_transparent), loginRadii, LoginHelper.getButtonColor(this, R.color.sushi_color_dark_grey), LoginHelper.getButtonColor(this, R.color.z_color_divider), LocationHelpers.getButtonDimension(this, R.dimen.sushi_spacing_nano));
                this.views.separatorView.setBackgroundColor(getContext().getResources().getColor(R.color.color_sign_up_dark));
            }
        }
        // The spannable is used only when useSpannable is true and spannableTitle is set; an empty
        // text of either kind hides the title.
        if (this.spannableTitle == null || !this.useSpannable) {
            if (!TextUtils.isEmpty(this.primaryText)) {
                this.views.titleView.setText(this.primaryText);
                this.views.titleView.setVisibility(View.VISIBLE);
            } else {
                this.views.titleView.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(this.spannableTitle.toString())) {
            this.views.titleView.setText(this.spannableTitle);
            this.views.titleView.setVisibility(View.VISIBLE);
        } else {
            this.views.titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(this.subtitle)) {
            this.views.subtitleView.setText(this.subtitle);
            this.views.subtitleView.setVisibility(View.VISIBLE);
        } else {
            this.views.subtitleView.setVisibility(View.GONE);
        }
        // The icon is hidden when iconText is null or empty.
        if (!TextUtils.isEmpty(this.iconText)) {
            this.views.leftIcon.setText(this.iconText);
            this.views.leftIcon.setVisibility(View.VISIBLE);
            return;
        }
        this.views.leftIcon.setVisibility(View.GONE);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layout params exist by now, so sizes skipped while the view had no parent are applied
        // here.
        updateLayoutSize();
    }

    public void setBackgroundImageResource(int imageRes) {
        this.backgroundImageRes = imageRes;
        // Loads or hides the image at once without a full refresh; refreshViews reapplies it only
        // for buttons that are neither login nor type 1.
        setupBackgroundImage(imageRes);
    }

    public void setButtonColor(int color) {
        this.buttonColor = color;
        refreshViews();
    }

    public void setButtonPrimaryText(String text) {
        this.primaryText = text;
        // Clearing the spannable lets the plain text take effect in refreshViews.
        this.useSpannable = false;
        this.spannableTitle = null;
        refreshViews();
    }

    public void setButtonSize(int size) {
        this.buttonSize = size;
        refreshViews();
    }

    public void setButtonSubText(String subText) {
        this.subtitle = subText;
        refreshViews();
    }

    public void setButtonType(int type) {
        this.buttonType = type;
        refreshViews();
    }

    public void setClickableIfDisabled(boolean clickable) {
        this.clickableWhenDisabled = clickable;
        // Only the framework enabled flag changes; the styling is not redrawn until the next
        // setEnabled or refresh.
        super.setEnabled(this.enabled || this.clickableWhenDisabled);
    }

    public void setCustomBackgroundGradient(Drawable drawable) {
        // A null drawable leaves the current background and touch listener in place.
        if (drawable != null) {
            setBackground(drawable);
            setOnTouchListener(null);
        }
    }

    /**
     * The framework enabled state is enabled || clickableWhenDisabled, but styling follows enabled
     * alone. The disabled path returns early and skips the foreground ripple.
     * setCustomBackgroundGradient also clears any touch listener.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled || this.clickableWhenDisabled);
        this.enabled = enabled;
        int buttonCornerRadius = getButtonCornerRadius();
        float radius = (float) buttonCornerRadius;
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        // Disabled path: grey texts and no elevation, then a rect outline for type 1 or a ripple
        // over a solid disabled gradient for other types.
        if (!this.enabled) {
            applyDisabledStyle(this.views.titleView);
            applyDisabledStyle(this.views.subtitleView);
            setElevation(0.0f);
            if (this.buttonType == 1) {
                ViewUtilsKt.setRectBackground(this, LoginHelper.getButtonColor(this, R.color.color_transparent), (float) buttonCornerRadius, LoginHelper.getButtonColor(this, R.color.z_color_divider), LocationHelpers.getButtonDimension(this, R.dimen.sushi_spacing_nano), null, null);
                return;
            }
            int buttonCornerRadius2 = getButtonCornerRadius();
            int disabledStartColor = LoginHelper.getButtonColor(this, R.color.sushi_color_disabled2);
            int disabledEndColor = LoginHelper.getButtonColor(this, R.color.sushi_color_disabled2);
            GradientDrawable gradientDrawable = new GradientDrawable(gradientOrientation, new int[]{disabledStartColor, disabledEndColor});
            gradientDrawable.setCornerRadius((float) buttonCornerRadius2);
            setCustomBackgroundGradient(ViewUtilsKt.getRippleDrawable(getContext().getResources().getColor(R.color.white_feedback_color), gradientDrawable, null, null));
            return;
        }
        applyEnabledStyle(this.views.titleView);
        applyEnabledStyle(this.views.subtitleView);
        if (this.buttonType == 1) {
            ViewUtilsKt.setRippleBackground(this, LoginHelper.getButtonColor(this, R.color.color_transparent), radii, getPrimaryColor(), LoginHelper.getButtonColor(this, R.color.z_color_divider), LocationHelpers.getButtonDimension(this, R.dimen.sushi_spacing_nano));
        } else {
            setElevation(this);
            ViewUtilsKt.setRippleStrokedBackground(this, getPrimaryColor(), radii, getPrimaryColor(), getPrimaryColor(), LocationHelpers.getButtonDimension(this, R.dimen.sushi_spacing_nano));
        }
        // Types 2 and 3 get the small elevation; type 4 does not.
        if (this.buttonType == 3 || this.buttonType == 2) {
            setElevation(LocationHelpers.getButtonDimension(this, R.dimen.elevation_small));
        }
        setFilledButtonFeedback(this);
    }

    public void setGradientColor(int color) {
        // Same effect as setButtonColor: it stores a color index, not a gradient.
        this.buttonColor = color;
        refreshViews();
    }

    public void setIcon(String icon) {
        this.iconText = icon;
        refreshViews();
    }

    public void setSpannable(Spannable spannable) {
        this.useSpannable = true;
        this.spannableTitle = spannable;
        refreshViews();
    }

    public void setSubtitleAllCaps(boolean allCaps) {
        // Applied to the current subtitle view only; lost when setTitle re-inflates the layout.
        this.views.subtitleView.setAllCaps(allCaps);
    }

    public void setTitle(CharSequence title) {
        // Empty titles are ignored. A non-empty title re-inflates the whole layout and leaves
        // useSpannable unchanged, so an active spannable still takes precedence.
        if (!TextUtils.isEmpty(title)) {
            this.primaryText = title;
            inflateViews();
        }
    }

    public ZUKButton(Context context, int type) {
        super(context);
        this.primaryText = "";
        this.subtitle = "";
        this.iconText = "";
        this.useSpannable = false;
        this.buttonType = 0;
        this.buttonSize = 0;
        this.buttonColor = -2147483647;
        this.customWidth = -2147483647;
        this.customHeight = -2147483647;
        this.enabled = true;
        this.clickableWhenDisabled = false;
        // Set before inflateViews so the first refresh already uses this type.
        this.buttonType = type;
        inflateViews();
    }

    public ZUKButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.primaryText = "";
        this.subtitle = "";
        this.iconText = "";
        this.useSpannable = false;
        this.buttonType = 0;
        this.buttonSize = 0;
        this.buttonColor = -2147483647;
        this.customWidth = -2147483647;
        this.customHeight = -2147483647;
        this.enabled = true;
        this.clickableWhenDisabled = false;
        // Indices follow AttributeUtils.buttonAttrs: 6 type, 5 size, 3 title, 4 subtitle, 2 icon,
        // 7 enabled, 8 color, 1 width, 0 height. Missing strings come back null, which the
        // TextUtils.isEmpty checks treat as empty.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, AttributeUtils.buttonAttrs);
        try {
            this.buttonType = attributes.getInt(6, 0);
            this.buttonSize = attributes.getInt(5, 0);
            this.primaryText = attributes.getString(3);
            this.subtitle = attributes.getString(4);
            this.iconText = attributes.getString(2);
            this.enabled = attributes.getBoolean(7, true);
            // The fallback accent value is stored as an index; any value outside 0 to 8 makes
            // getPrimaryColor pick the theme accent.
            this.buttonColor = attributes.getInt(8, ViewUtilsKt.getAccentColor(getContext()));
            this.customWidth = attributes.getDimensionPixelOffset(1, -2147483647);
            this.customHeight = attributes.getDimensionPixelOffset(0, -2147483647);
        } finally {
            attributes.recycle();
        }
        // Inflated last so the first refresh sees every attribute read above.
        inflateViews();
    }
}
