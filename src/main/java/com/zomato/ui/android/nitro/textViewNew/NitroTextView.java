/*
 * Text view on top of ZTextView that turns an integer nitro type into a typography, applied
 * through setTextViewType or a text appearance plus typeface, together with a default color, and
 * turns a separate color type into a color. Every setTextColor call stores its color in
 * customTextColor, so after setNitroTextViewType the field holds that type's color unless the type
 * sets none; the XML constructors therefore copy the attribute color first and apply it last.
 * Helper methods color or make clickable the first case-insensitive match of a phrase in the
 * current text, truncate text behind a clickable subtitle, or hide the view when the text is
 * empty.
 */
package com.zomato.ui.android.nitro.textViewNew;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineHeightSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.crystal.data.AppStyleableHolder;
import com.zomato.ui.android.snippets.SnippetTextUtils;
import com.zomato.ui.android.utils.ColoredClickableSpan;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.FontWrapper;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;

import java.util.HashMap;

/**
 * Text view with a set of predefined text types (nitro types) and color types.
 */

@Deprecated
public class NitroTextView extends ZTextView {

    /**
     * Sentinel for no color: colorForType returns it for unknown color types, and each check
     * before a setTextColor call skips it. Java runs this initializer after the superclass
     * constructor, so anything stored here during super construction is replaced.
     */
    public int customTextColor = -2147483647;

    /**
     * Each instance holds its own type, which setText and the constructors read.
     */
    public int nitroType = 4;

    /**
     * Programmatic constructor
     */
    public NitroTextView(Context context, int nitroTextViewType) {
        super(context);
        // Stored first so the value is kept even when setNitroTextViewType has no case for it and
        // leaves nitroType untouched.
        this.nitroType = nitroTextViewType;
        // In the layout editor preview the type, color lookups and styling are skipped.
        if (!isInEditMode()) {
            setNitroTextViewType(nitroType);

            // After setNitroTextViewType this field holds the type's color or, for types that set
            // none, the value it had before; the sentinel skips the call.
            if (customTextColor != -2147483647)
                setTextColor(customTextColor);
        }
    }

    /**
     * Constructor with attributes from xml
     */
    public NitroTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {

            // Sets nitroType, customTextColor and the optional touch handler from XML.
            readAttributes(context, attrs);
            // Copied before setNitroTextViewType because the setTextColor calls inside it
            // overwrite customTextColor with the type's color. Example: color type 2 with nitro
            // type 4 applies the primary color first, then the saved green last, so the XML color
            // wins.
            int attrTextColor = customTextColor;
            setNitroTextViewType(nitroType);

            if (attrTextColor != -2147483647)
                setTextColor(attrTextColor);
        }
    }

    public NitroTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {

            // Same order as the two-argument constructor: read attributes, save the color, apply
            // the type, reapply the saved color.
            readAttributes(context, attrs);
            int attrTextColor = customTextColor;
            setNitroTextViewType(nitroType);

            if (attrTextColor != -2147483647)
                setTextColor(attrTextColor);
        }
    }

    public NitroTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {

            readAttributes(context, attrs);
            int attrTextColor = customTextColor;
            setNitroTextViewType(nitroType);

            if (attrTextColor != -2147483647)
                setTextColor(attrTextColor);
        }
    }

    public NitroTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            // Applies the default type 4.
            setNitroTextViewType(nitroType);

            if (customTextColor != -2147483647)
                setTextColor(customTextColor);
        }
    }


    /**
     * returns the text color for the given color type
     */
    public static int colorForType(int type) {
        // Theme-attribute colors come from getStyledColor and fixed palette colors from getColor;
        // types 1, 11 and 12 give the same grey. Any other value, the sentinel included, returns
        // the sentinel, so readAttributes maps a missing attribute back to it.
        int color;
        switch (type) {
            case 0:
                color = ResourceHelper.getStyledColor(android.R.attr.textColorPrimary);
                break;
            case 1:
                color = ResourceHelper.getColor(R.color.sushi_grey_500);
                break;
            case 2:
                color = ResourceHelper.getColor(R.color.sushi_green_500);
                break;
            case 3:
                color = ResourceHelper.getColor(R.color.sushi_blue_500);
                break;
            case 4:
                color = ResourceHelper.getStyledColor(R.attr.themeColor400);
                break;
            case 5:
                color = ResourceHelper.getStyledColor(android.R.attr.textColorPrimaryInverse);
                break;
            case 6:
                color = ResourceHelper.getStyledColor(R.attr.themeColor700);
                break;
            case 7:
                color = ResourceHelper.getColor(R.color.sushi_orange_500);
                break;
            case 8:
                color = ResourceHelper.getColor(R.color.sushi_yellow_400);
                break;
            case 9:
                color = ResourceHelper.getColor(R.color.sushi_yellow_700);
                break;
            case 10:
                color = ResourceHelper.getColor(R.color.sushi_blue_400);
                break;
            case 11:
                color = ResourceHelper.getColor(R.color.sushi_grey_500);
                break;
            case 12:
                color = ResourceHelper.getColor(R.color.sushi_grey_500);
                break;
            default:
                color = -2147483647;
                break;
        }
        return color;
    }

    /**
     * setTextAppearance(int) exists only from API 23; older versions need the overload that takes
     * a Context.
     */
    private void setZTextAppearance(int typographyStyleId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(typographyStyleId);
        } else {
            setTextAppearance(getContext(), typographyStyleId);
        }
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        // Indices 2, 3 and 4 are positions in newzTextViewAttrs: the feedback flag, the nitro type
        // (default 4) and the color type.
        TypedArray a = context.obtainStyledAttributes(attributeSet, AppStyleableHolder.newzTextViewAttrs);
        nitroType = a.getInt(3, 4);
        // With no color attribute the sentinel default passes through colorForType's default case
        // and comes back unchanged.
        customTextColor = colorForType(a.getInt(4, -2147483647));
        if (a.getBoolean(2, false)) {
            SnippetTextUtils.Companion.applyTouchHandler(this);
        }
        // The TypedArray is recycled once the values are read, as the framework requires.
        a.recycle();
    }

    public void setNitroTextViewType(int nitroTextViewType) {
        // Each listed case records nitroType and sets a typography and usually a default color;
        // values with no case (15, 25 to 29, above 46, negative) change nothing, nitroType
        // included, apart from the color check after the switch.
        switch (nitroTextViewType) {
            case 0:
                nitroType = 0;
                setTextViewType(28);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 1:
                nitroType = 1;
                setTextViewType(14);
                setTextColor(ViewUtilsKt.getTextColorSecondary(getContext()));
                break;
            case 2:
                nitroType = 2;
                setTextViewType(26);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 3:
                nitroType = 3;
                setTextViewType(22);
                setTextColor(ViewUtilsKt.getTextColorSecondary(getContext()));
                break;
            case 4:
                nitroType = 4;
                setTextViewType(23);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 5:
                nitroType = 5;
                setTextViewType(24);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 6:
                nitroType = 6;
                setTextViewType(23);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 7:
                nitroType = 7;
                setTextViewType(14);
                setTextColor(ViewUtilsKt.getAccentColor(getContext()));
                break;
            case 8:
                nitroType = 8;
                setTextViewType(24);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 9:
                nitroType = 9;
                setTextViewType(21);
                setTextColor(ViewUtilsKt.getTextColorSecondary(getContext()));
                break;
            case 10:
                nitroType = 10;
                setTextViewType(21);
                setTextColor(ViewUtilsKt.getAccentColor(getContext()));
                break;
            case 11:
                nitroType = 11;
                setTextViewType(26);
                setTextColor(ViewUtilsKt.getAccentColor(getContext()));
                break;
            case 12:
                nitroType = 12;
                setTextViewType(26);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 13:
                nitroType = 13;
                setTextViewType(13);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 14:
                nitroType = 14;
                setTextViewType(24);
                setTextColor(ViewUtilsKt.getAccentColor(getContext()));
                break;
            case 16:
                nitroType = 16;
                setTextViewType(26);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 17:
                nitroType = 17;
                setTextViewType(12);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 18:
                nitroType = 18;
                setTextViewType(12);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 19:
                nitroType = 19;
                // Appearance-based types set no color here; the check after the switch reapplies
                // customTextColor, replacing any color the style brought.
                setZTextAppearance(R.style.TagText);
                setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
                break;
            case 20:
                nitroType = 20;
                setTextViewType(12);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 21:
                nitroType = 21;
                setTextViewType(21);
                setTextColor(ResourceHelper.getStyledColor(R.attr.themeColor500));
                break;
            case 22:
                nitroType = 22;
                setTextViewType(22);
                setTextColor(ResourceHelper.getColor(R.color.sushi_blue_500));
                break;
            case 23:
                nitroType = 23;
                setTextViewType(13);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                // Adds a fixed extra line spacing equal to elevation_1dp with multiplier 1; no
                // other case resets it, so it stays if the type changes later.
                setLineSpacing(ResourceHelper.getDimension(R.dimen.elevation_1dp), 1.0f);
                break;
            case 24:
                nitroType = 24;
                setTextViewType(11);
                setTextColor(ViewUtilsKt.getTextColorSecondary(getContext()));
                break;
            case 30:
                nitroType = 30;
                setTextViewType(22);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 31:
                nitroType = 31;
                setTextViewType(13);
                setTextColor(ViewUtilsKt.getTextColorSecondary(getContext()));
                break;
            case 32:
                nitroType = 32;
                setTextViewType(24);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 33:
                nitroType = 33;
                setTextViewType(24);
                setTextColor(ViewUtilsKt.getAccentColor(getContext()));
                break;
            case 34:
                nitroType = 34;
                setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
                setZTextAppearance(R.style.HighlighterTiny);
                break;
            case 35:
                nitroType = 3;
                setTextViewType(22);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 36:
                nitroType = 36;
                setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
                setZTextAppearance(R.style.FoodieLevelTag);
                break;
            case 37:
                nitroType = 37;
                setTextViewType(27);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 38:
                nitroType = 38;
                setTextViewType(12);
                setTextColor(ResourceHelper.getColor(R.color.sushi_blue_500));
                break;
            case 39:
                nitroType = 39;
                setTextViewType(15);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 40:
                nitroType = 40;
                setTextViewType(25);
                setTextColor(ViewUtilsKt.getTextColorSecondary(getContext()));
                break;
            case 41:
                nitroType = 41;
                setTextViewType(28);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 42:
                nitroType = 42;
                setZTextAppearance(R.style.TagBig);
                setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
                break;
            case 43:
                nitroType = 43;
                setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Semibold));
                setZTextAppearance(R.style.HighlighterItalic);
                break;
            case 44:
                nitroType = 44;
                setTextViewType(16);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 45:
                nitroType = 45;
                setTextViewType(15);
                setTextColor(ViewUtilsKt.getTextColorSecondary(getContext()));
                break;
            case 46:
                nitroType = 46;
                setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
                setZTextAppearance(R.style.HighlighterSuperTiny);
                break;
            default:
                break;
        }
        // For types that called setTextColor this repeats the color just stored; otherwise it
        // restores the last color set on the view.
        if (customTextColor != -2147483647)
            setTextColor(customTextColor);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Every branch calls super.setText the same way, so the type has no effect on how text is
        // set.
        switch (nitroType) {
            case 11:
                super.setText(text, type);
                break;
            case 12:
                super.setText(text, type);
                break;
            case 20:
                super.setText(text, type);
                break;
            default:
                super.setText(text, type);
                break;
        }
    }

    public void setTextColorType(int colorType) {
        // An unknown color type yields the sentinel and the current color is left as is; e.g.
        // setTextColorType(99) does nothing.
        int colorValue = colorForType(colorType);
        if (colorValue != -2147483647)
            setTextColor(colorValue);
    }

    @Override
    public void setTextColor(int textColor) {
        // Every int color passes here, type defaults included, so customTextColor is the last
        // color set through this overload; the ColorStateList overload is not overridden and does
        // not update it.
        customTextColor = textColor;
        super.setTextColor(textColor);
    }


    public void setFeedback(boolean showFeedback) {
        // Passing false does not remove a touch handler applied earlier.
        if (showFeedback) {
            SnippetTextUtils.Companion.applyTouchHandler(this);
        }
    }

    /**
     * Callback type accepted by setClickableSpanClickListener.
     */
    public interface SpanClickCallback {
        /**
         * Called when span is clicked
         */
        void onSpanClicked();
    }

    public void setClickableSpanClickListener(SpanClickCallback listener) {
        // No-op
    }

    public void setTextOrHide(String value) {
        // Null or empty hides the view and leaves the previous text in place; visibility is
        // restored before new text is set.
        if(TextUtils.isEmpty(value)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            setText(value);
        }
    }

    public void setSpan(String spanText) {
        if (!TextUtils.isEmpty(spanText)) {
            // Only the first case-insensitive match is styled; e.g. text "Order Now" with "now"
            // colors offsets 6 to 9.
            int start = getText().toString().toLowerCase().indexOf(spanText.toLowerCase());
            if (start != -1) {
                int end = start + spanText.length();
                String jsonString = getText().toString();
                if (!TextUtils.isEmpty(getText().toString())) {
                    // Built from the plain string, so spans already on the text are dropped and
                    // only the blue span remains.
                    SpannableString string = new SpannableString(jsonString);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.z_color_blue));
                    string.setSpan(colorSpan, start, end, 0);
                    setText(string);
                }
            }
        }
    }

    public void setClickableSpans(HashMap<String, String> clickableSpanMap) {
        if (clickableSpanMap == null || clickableSpanMap.isEmpty()) {
            return;
        }

        // Makes sure the span click happens
        setMovementMethod(LinkMovementMethod.getInstance());

        // HashMap key order is unspecified, so phrases are styled in no set order; empty keys and
        // phrases not found are skipped.
        for (String toBeStyledPhrase : clickableSpanMap.keySet()) {
            String stringData = clickableSpanMap.get(toBeStyledPhrase);
            if (!TextUtils.isEmpty(toBeStyledPhrase)) {
                int start = getText().toString().toLowerCase().indexOf(toBeStyledPhrase.toLowerCase());
                if (start != -1) {
                    int end = start + toBeStyledPhrase.length();
                    String jsonString = getText().toString();
                    if (!TextUtils.isEmpty(jsonString)) {
                        CharSequence text = getText();
                        // Copies the spans already on the text, so each phrase's span is added to
                        // those set in earlier iterations; only the first match of each phrase is
                        // covered.
                        SpannableString ss = new SpannableString(text);
                        // The map value goes to SpanClickListener together with this view; the
                        // span uses the accent color.
                        ColoredClickableSpan clickableSpan = new ColoredClickableSpan(ViewUtilsKt.getAccentColor(getContext()), new SpanClickListener(this, stringData), false);
                        ss.setSpan(clickableSpan, start, end, 0);
                        setText(ss);
                    }
                }
            }
        }
    }

    /**
     * Truncates the text to maxLength, appends the padded string and a clickable subtitle.
     * Without a listener, clicking the subtitle shows the full text.
     */
    public final void setTruncatedText(final CharSequence userText, final CharSequence subTitle, int maxLength,
                                       String paddedString, View.OnClickListener viewListener) {

        // A fixed palette color, not a theme attribute, for the subtitle span.
        final int activeTextColor = ResourceHelper.getColor(R.color.z_color_green);

        // Null or empty userText leaves the view unchanged.
        if(!TextUtils.isEmpty(userText)) {
            // Text is shown whole when there is no subtitle or it already fits: length 100 with
            // maxLength 100 is not truncated.
            if(TextUtils.isEmpty(subTitle) || userText.length() <= maxLength){
                setText(userText);
            }
            else{
                // A null padding defaults to "..."; an empty string is used as given.
                if(paddedString==null)paddedString = "...";

                // Needed so the clickable span receives taps.
                setMovementMethod(LinkMovementMethod.getInstance());

                if (viewListener == null) {
                    // Without a listener, a click sets userText back in full through setText,
                    // which drops the subtitle span.
                    viewListener = new RestoreTextClickListener(this, userText);
                }
                ColoredClickableSpan span = new ColoredClickableSpan(activeTextColor, viewListener, false);
                // Example: 120 characters, maxLength 100, subTitle "more" and no padding pass the
                // first 100 characters plus "..." to applyStyles with "more" and the span. A
                // negative maxLength makes subSequence throw.
                setText(SpannableTextUtils.applyStyles(TextUtils.concat(userText.subSequence(0,maxLength), paddedString), subTitle, span));
            }

        }
    }

    public void setAdditionalPaintFlags(int flags) {
        // Only adds flags to the paint; clearing one needs setPaintFlags directly. Example:
        // UNDERLINE_TEXT_FLAG joins whatever flags were already set.
        setPaintFlags(flags | getPaintFlags());
    }

    /**
     * Line height span that adds padding pixels above each line it covers by moving the line's top
     * and ascent upward.
     */
    public static final class TopPaddingSpan implements LineHeightSpan {
        public final int padding;
        public TopPaddingSpan(int padding) {
            this.padding = padding;
        }

        @Override
        public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v,
                                 Paint.FontMetricsInt fm) {
            // Both metrics are negative above the baseline, so subtracting makes the line taller;
            // e.g. ascent -20 with padding 8 becomes -28.
            fm.top -= this.padding;
            fm.ascent -= this.padding;
        }
    }
}
