/*
 * Renders a rating as a badge with white centred text, whose size, padding and background drawable
 * come from a numeric style code and a corner mode read from XML attributes. The constructors that
 * take attributes run applyAttributes before initView, so applyStyle sees the XML values. The
 * Context-only constructor skips the attributes and keeps the field initializers. setRating
 * chooses the text (a formatted number, custom text, a dash, or nothing for the fake-review
 * image). It switches styleType to a string variant when custom text is present, reapplies the
 * style, and then tints the background drawable that was just loaded.
 */
package com.zomato.ui.android.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.crystal.data.AppStyleableHolder;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.utils.FontWrapper;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.zdatakit.userModals.UserRating;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ZRatingView extends ZTextView {

    /**
     * The initializer 1 (SMALL) applies only to styleType; defaultStyle starts at 0 until
     * applyAttributes sets both. setRating rewrites styleType and restores it from defaultStyle.
     */
    public int defaultStyle, styleType = 1;
    /**
     * One instance is shared by every view and uses the default locale. When it is a
     * DecimalFormat, the static block forces a visible separator and at least one fraction digit,
     * so 4 prints as "4.0" rather than "4" in a locale that uses '.'.
     */
    public static final NumberFormat numberFormat = NumberFormat.getInstance();

    static {
        // If the default-locale instance is another NumberFormat subclass, neither setting is
        // applied.
        if (numberFormat instanceof DecimalFormat) {
            ((DecimalFormat) numberFormat).setDecimalSeparatorAlwaysShown(true);
            numberFormat.setMinimumFractionDigits(1);
        }
    }

    /**
     * Style codes read from attribute index 6 and switched on in applyStyle. Codes 5 to 8 are the
     * string variants that setRating swaps in when a rating carries custom text.
     */
    private static final int VERY_SMALL = 0;
    private static final int SMALL = 1;
    private static final int NORMAL = 2;
    private static final int SMALL_RED = 3;
    private static final int NORMAL_RED = 4;
    private static final int VERY_SMALL_RED_STRING = 5;
    private static final int SMALL_STRING = 6;
    private static final int NORMAL_STRING = 7;
    private static final int MINI_STRING = 8;
    private static final int ITEM_RATING = 9;
    private static final int SNIPPET_RATING = 10;

    /**
     * Corner modes choose the drawable loaded by setBorderBackground and setSmallBorderBackground.
     * Any value outside 0 to 3 falls back to the same drawable as CORNER_MODE_NONE.
     */
    private static final int CORNER_MODE_NONE = 0;
    private static final int CORNER_MODE_ALL = 1;
    private static final int CORNER_MODE_LEFT = 2;
    private static final int CORNER_MODE_RIGHT = 3;
    public int cornerMode = 0;
    /**
     * Consulted only in CORNER_MODE_LEFT, where true selects the alternative two-side drawable.
     */
    public boolean reversedCorners = false;
    /**
     * Set only by applyAttributes and read only by the SNIPPET_RATING style; without attributes
     * they stay 0.
     */
    public float paddingLeft, paddingTop, textSize;

    /**
     * Without attributes the view starts in the SMALL style with CORNER_MODE_NONE and zero snippet
     * dimensions.
     */
    public ZRatingView(Context context) {
        super(context);
        initView();
    }

    /**
     * Attributes must be applied before initView, because initView ends with applyStyle, which
     * reads styleType, cornerMode and the snippet dimensions.
     */
    public ZRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
        initView();
    }

    /**
     * defStyleAttr is passed only to the superclass; obtainStyledAttributes in applyAttributes
     * does not receive it, so it does not affect the values read there.
     */
    public ZRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
        initView();
    }

    /**
     * Tints the current background with the rating's ColorData when present, rebuilding a
     * ColorData from its fields and resolving it for this context through resolveColorData.
     * Otherwise it uses the rating's colour string through setBackgroundColor(String). Only a
     * GradientDrawable is recoloured; any other background is set back unchanged. setRating calls
     * applyStyle first, so the drawable tinted here is the one just loaded.
     */
    private void setBackgroundColorUtil(UserRating b) {
        if (b != null && b.getColorData() != null) {

            ColorData colorData = new ColorData(b.colorData.getType(), b.getColorData().getTint(), b.getColorData().getDarkType(), b.getColorData().getDarkTint(),
                    b.getColorData().getTransparency(), b.getColorData().getAlpha());
            Drawable drawable = getBackground();
            if (drawable instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                Integer color = ViewUtilsKt.resolveColorData(getContext(), colorData);
                gradientDrawable.setColor(color);
            }

            setBackground(drawable);
        } else {
            setBackgroundColor(b.getRatingColor());
        }
    }

    /**
     * Reads the style, corner and snippet settings, then recycles the TypedArray. Example: a
     * layout that sets only the boolean at index 4 to true gets CORNER_MODE_LEFT, while an
     * explicit corner mode at index 0 overrides that boolean. Padding and text-size defaults come
     * from dimension resources, so SNIPPET_RATING has sizes even when the attributes are unset.
     */
    public final void applyAttributes(AttributeSet attrs) {
        // Indices into the rating view's styleable attribute array
        TypedArray a = getContext().obtainStyledAttributes(attrs, AppStyleableHolder.ratingViewAttrs);
        // Both fields take the XML style, defaulting to SMALL; defaultStyle is the value setRating
        // returns to for ratings without custom text.
        defaultStyle = styleType = a.getInt(6, SMALL);
        cornerMode = a.getInt(0, a.getBoolean(4, false) ? CORNER_MODE_LEFT : CORNER_MODE_NONE);
        reversedCorners = a.getBoolean(5, false);
        paddingTop = a.getDimension(3, ResourceHelper.getDimensionPixelSize(R.dimen.padding_small));
        paddingLeft = a.getDimension(1, ResourceHelper.getDimensionPixelSize(R.dimen.padding_small));
        textSize = a.getDimension(2, ResourceHelper.getDimensionPixelSize(R.dimen.textview_rating_normal));
        a.recycle();
    }

    /**
     * The text colour is set only here. Neither applyStyle nor setRating changes it, so every
     * style and every rating keeps white text.
     */
    public final void initView() {
        setTextColor(ResourceHelper.getColor(R.color.color_white));
        setGravity(Gravity.CENTER);
        setTextFontWeight(600);

        applyStyle();
    }

    /**
     * Sets text size, minimum width, padding and a background drawable for styleType; a value
     * outside 0 to 10 matches no case and leaves the view as it was. Styles 0, 3, 4 and 5 load the
     * small border drawable and the rest load the regular one. Styles 0 to 4 use zero vertical
     * padding and 5 to 10 set it. Loading a drawable discards any earlier tint, so colours must be
     * applied after this call.
     */
    public final void applyStyle() {
        switch (styleType) {
            case VERY_SMALL:
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.textview_rating_tiny));
                // minWidth, padH and padV are declared in earlier case labels and share the
                // switch's scope, so later cases only assign them. Moving a declaring case below a
                // case that uses its variable stops the code from compiling.
                int minWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width);
                int padH = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_tiny);
                setPadding(padH, 0, padH, 0);
                setMinimumWidth(minWidth);
                setSmallBorderBackground();
                break;

            case SMALL:
                padH = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_small);
                setMinimumWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width_normal));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.textview_rating_normal));
                setPadding(padH, 0, padH, 0);
                setBorderBackground();
                break;

            case SMALL_RED:
                padH = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_very_small);
                setMinimumWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.internal_textview_ten));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.internal_textview_ten));
                setPadding(padH, 0, padH, 0);
                getContext();
                // Only this style sets a typeface, the Regular font from FontWrapper.
                setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
                setSmallBorderBackground();
                break;

            case NORMAL_RED:
                padH = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_very_small);
                setMinimumWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width_normal));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.textview_rating_tiny));
                setPadding(padH, 0, padH, 0);
                setSmallBorderBackground();
                break;

            case NORMAL:
                padH = ResourceHelper.getDimensionPixelOffset(R.dimen.new_padding_7);
                setMinimumWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.textview_primarytext_rating));
                setPadding(padH, 0, padH, 0);
                setBorderBackground();
                break;

            case VERY_SMALL_RED_STRING:
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.textView_rating_string_normal));
                minWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width);
                padH = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_tiny);
                int padV = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_very_small);
                setPadding(padH, padV, padH, padV);
                setMinimumWidth(minWidth);
                setSmallBorderBackground();
                break;

            case SMALL_STRING:
                padH = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_small);
                padV = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_very_small);
                setMinimumWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width_normal));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.textView_rating_string_normal));
                setPadding(padH, padV, padH, padV);
                setBorderBackground();
                break;

            case NORMAL_STRING:
                padH = ResourceHelper.getDimensionPixelOffset(R.dimen.new_padding_7);
                padV = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_small);
                setMinimumWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.textview_rating_normal));
                setPadding(padH, padV, padH, padV);
                setBorderBackground();
                break;

            case MINI_STRING:
                padV = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_very_small);
                setMinimumWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width_normal));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.textView_rating_string_mini));
                // This style uses the same small padding on all four sides.
                setPadding(padV, padV, padV, padV);
                setBorderBackground();
                break;

            case ITEM_RATING:
                padH = ResourceHelper.getDimensionPixelOffset(R.dimen.size9);
                padV = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_6);
                setMinimumWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width));
                setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        ResourceHelper.getDimension(R.dimen.textview_primarytext_rating));
                setPadding(padH, padV, padH, padV);
                setBorderBackground();
                break;

            case SNIPPET_RATING:
                // The casts truncate the float dimensions toward zero; for example, 8.6 px becomes
                // 8 px of padding.
                padH = (int) paddingLeft;
                padV = (int) paddingTop;
                setMinimumWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.ratingview_min_width));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                setPadding(padH, padV, padH, padV);
                setBorderBackground();
                break;
        }
    }

    /**
     * Differs from setSmallBorderBackground only in the drawable for CORNER_MODE_NONE and unknown
     * modes, so a change to the other modes has to be made in both.
     */
    public final void setBorderBackground() {
        switch (cornerMode) {
            case CORNER_MODE_RIGHT:
                setBackgroundResource(R.drawable.rating_button_all_left_rounded);
                break;

            case CORNER_MODE_LEFT:
                if (reversedCorners) {
                    setBackgroundResource(R.drawable.rating_button_two_side_rounded_border_top_left_bottom_right);
                } else {
                    setBackgroundResource(R.drawable.rating_button_two_side_rounded_border);
                }
                break;

            case CORNER_MODE_ALL:
                setBackgroundResource(R.drawable.rating_button_one_side_rounded_border);
                break;

            case CORNER_MODE_NONE:
            default:
                setBackgroundResource(R.drawable.rating_button_border_regular);
        }
    }

    /**
     * The counterpart used by styles 0, 3, 4 and 5.
     */
    public final void setSmallBorderBackground() {
        switch (cornerMode) {
            case CORNER_MODE_RIGHT:
                setBackgroundResource(R.drawable.rating_button_all_left_rounded);
                break;

            case CORNER_MODE_LEFT:
                if (reversedCorners) {
                    setBackgroundResource(R.drawable.rating_button_two_side_rounded_border_top_left_bottom_right);
                } else {
                    setBackgroundResource(R.drawable.rating_button_two_side_rounded_border);
                }
                break;

            case CORNER_MODE_ALL:
                setBackgroundResource(R.drawable.rating_button_one_side_rounded_border);
                break;

            case CORNER_MODE_NONE:
            default:
                setBackgroundResource(R.drawable.rating_button_border_small);
        }
    }

    /**
     * Overloads View.setBackgroundColor(int) with a colour string. The parsed colour tints the
     * current GradientDrawable; any other background is left untouched. A string for which
     * parseColor returns 0 falls back to the black colour resource, so a colour whose packed value
     * is 0 cannot be applied this way.
     */
    public void setBackgroundColor(String colorHex) {
        int color = SpannableTextUtils.parseColor(colorHex) != 0 ? SpannableTextUtils.parseColor(colorHex) : ResourceHelper.getColor(R.color.color_black);
        Drawable drawable = getBackground();

        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(color);
        }
    }

    /**
     * Zero, negative values and NaN all fail the > 0 test and show "-". This overload changes
     * neither the style nor the background.
     */
    public void setRating(double rating) {
        if (rating > 0) {
            setText(numberFormat.format(rating));
        } else {
            setText("-");
        }
    }

    /**
     * Shows a rating in priority order: the fake-review flag, then custom text, then a positive
     * aggregate, then a dash. A null rating shows a dash and reapplies the current styleType
     * without resetting it to defaultStyle.
     */
    public void setRating(UserRating rating) {
        if (rating == null) {
            setText("-");
            applyStyle();
            return;
        }
            double val = 0;
            // A non-empty aggregateRating must parse as a double, because Double.valueOf throws
            // NumberFormatException otherwise. Null or empty leaves val at 0, which ends in the
            // dash branch unless the fake flag or custom text applies.
            String aggregateRating = rating.aggregateRating;
            if (!(aggregateRating == null || aggregateRating.isEmpty())) {
                val = Double.valueOf(rating.aggregateRating);
            }

            Boolean hasCustomText = !TextUtils.isEmpty(rating.getCustomRatingText());

            // Without custom text the style returns to the XML one. With custom text, VERY_SMALL
            // becomes VERY_SMALL_RED_STRING, SMALL becomes SMALL_STRING, NORMAL becomes
            // NORMAL_STRING and NORMAL_RED becomes MINI_STRING. The mapping starts from the
            // current styleType, so a second custom-text call finds SMALL_STRING, matches no case
            // and keeps it. Styles 3 and 5 to 10 also stay unchanged.
            if(!hasCustomText){
                styleType = defaultStyle;
            }else{
                switch (styleType){
                    case VERY_SMALL :
                        styleType = VERY_SMALL_RED_STRING;
                        break;
                    case SMALL :
                        styleType = SMALL_STRING;
                        break;
                    case NORMAL :
                        styleType = NORMAL_STRING;
                        break;
                    case NORMAL_RED :
                        styleType = MINI_STRING;
                }
            }

            // Must run before the colour calls below, because it loads the fresh background
            // drawable that those calls tint.
            applyStyle();

            // The fake-review case wins over custom text and the value. It replaces the styled
            // background with a fixed-size drawable and clears the text.
            if (rating.hasFakeReviewsFlag()) {
                setWidth(ResourceHelper
                        .getDimensionPixelOffset(R.dimen.nitro_vertical_padding_32));
                setHeight(ResourceHelper.
                        getDimensionPixelOffset(R.dimen.nitro_vertical_padding_20));
                setBackground(ResourceHelper.getDrawable(R.drawable.ic_fake_rating));
                setText("");
            } else if (hasCustomText) {
                setText(rating.getCustomRatingText());
                setBackgroundColor(rating.getCustomRatingColor());
            } else if (val > 0) {
                setText(numberFormat.format(val));
                setBackgroundColorUtil(rating);
            } else {
                setText("-");
                setBackgroundColorUtil(rating);
            }
    }
}
