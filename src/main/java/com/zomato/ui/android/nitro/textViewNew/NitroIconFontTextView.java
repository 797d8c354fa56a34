/*
 * Builds displayed text in which each "$" placeholder is replaced by an icon-font string and
 * covered by a FontIconSpan with its own color and size, and does the all-caps conversion itself
 * instead of through the platform transformation. setIconText stores the icon, color and size
 * arrays in fields and then passes the text through applyIconSpans. The overridden setText reruns
 * applyIconSpans with those stored arrays, so later plain setText calls also get icons. Spans
 * already on the input text are carried over to their shifted positions in the result by
 * shiftOffset.
 */
package com.zomato.ui.android.nitro.textViewNew;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ThemeUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.atomiclib.utils.FontIconSpan;

public class NitroIconFontTextView extends NitroTextView {
    /**
     * Icon strings placed in order into successive "$" placeholders; while this is null, setText
     * only applies the uppercasing.
     */
    public String[] iconTexts;
    /**
     * Colors matched to icons by index; a null or short array falls back to getCurrentTextColor
     * for the remaining icons.
     */
    public int[] iconColors;
    /**
     * Sizes matched to icons by index, falling back to getTextSize when the array is null or
     * short.
     */
    public float[] iconSizes;
    /**
     * Uppercasing flag read inside applyIconSpans; setAllCaps and disableNativeAllCaps keep the
     * platform all-caps off so only this flag takes effect.
     */
    public boolean allCaps;

    public NitroIconFontTextView(Context context) {
        super(context);
        // Moves an all-caps transformation left in place by construction into the allCaps flag.
        disableNativeAllCaps();
    }

    public NitroIconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableNativeAllCaps();
    }

    public NitroIconFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableNativeAllCaps();
    }

    /**
     * Replaces each "$" in the text with the matching icon text and applies the icon font span to it.
     */
    public final CharSequence applyIconSpans(CharSequence text, String[] iconTexts,
                                             int[] iconColors, float[] iconSizes) {
        // A null icon array or empty text is returned without icons, uppercased if allCaps is set.
        // During construction the icon fields are still null, so text set then passes through.
        if (iconTexts == null || TextUtils.isEmpty(text)) {
            return allCaps && text != null ? text.toString().toUpperCase() : text;
        }

        final SpannableString ss = new SpannableString(text);
        Object[] spans = ss.getSpans(0, text.length(), Object.class);

        StringBuilder newTextBuilder = new StringBuilder(text);
        // Holds each icon's start offset in the new text, not in the input; both the span loop and
        // shiftOffset depend on that.
        int[] iconLocations = new int[iconTexts.length];
        for (int i = 0; i < iconTexts.length; i++) {
            // Each replace shifts the characters after it, so indexOf on the updated builder
            // reaches the next unreplaced placeholder.
            int currIconIndex = newTextBuilder.indexOf("$");
            if (currIconIndex < 0) {
                // Fewer placeholders than icons returns the input as given, with no icons and no
                // uppercasing; e.g. "Rate $" with two icons stays "Rate $".
                return text;
            }

            // Example: "A $ B $" with icons {"x1","y"} becomes "A x1 B $" with location 2, then "A
            // x1 B y" with location 7.
            newTextBuilder.replace(currIconIndex, currIconIndex + 1, iconTexts[i]);
            iconLocations[i] = currIconIndex;
        }

        // Uppercasing runs after the offsets are recorded and covers the icon strings as well.
        final CharSequence newText = allCaps ? newTextBuilder.toString().toUpperCase() : newTextBuilder.toString();
        SpannableString newSS = new SpannableString(newText);

        for (int i = 0; i < iconLocations.length; i++) {

            final int color = iconColors == null || iconColors.length <= i ?
                    getCurrentTextColor() : iconColors[i];
            final float size = iconSizes == null || iconSizes.length <= i ?
                    getTextSize() : iconSizes[i];

            // If the icon font resource is missing, the exception is logged, this icon gets no
            // span, and the whole text color becomes themeColor500, which
            // NitroTextView.setTextColor also stores as customTextColor; the loop goes on with the
            // next icon.
            try {
                FontIconSpan span = new FontIconSpan(ThemeUtils
                        .resolveThemeFont(R.attr.fontFamilyIcon, getContext()), color, size);
                newSS.setSpan(span, iconLocations[i],
                        iconLocations[i] + iconTexts[i].length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Resources.NotFoundException e) {
                CrashReporter.logException(e);
                setTextColor(ResourceHelper.getStyledColor(R.attr.themeColor500));
            }
        }

        // Spans from the input have their offsets shifted by the icon replacements and are added
        // after the icon spans.
        for (Object span : spans) {
            newSS.setSpan(span, shiftOffset(ss.getSpanStart(span), iconLocations, iconTexts),
                    shiftOffset(ss.getSpanEnd(span), iconLocations, iconTexts), 0);
        }

        return newSS;
    }

    /**
     * Maps an input offset to the new text. Because iconLocations are new-text offsets,
     * subtracting total (the growth from earlier icons) gives each placeholder's input position,
     * and every placeholder strictly before the offset adds its icon length minus one. Example
     * with locations {2,7} and icons {"x1","y"}: offset 4 gains 1 from the first icon, 7 - 1 = 6
     * is not below 4, so the result is 5. An offset equal to a placeholder position is not
     * shifted.
     */
    private static int shiftOffset(int offset, int[] iconLocations, String[] iconTexts) {
        int total = 0;
        int shift = 0;
        for (int i = 0; i < iconLocations.length; i++) {
            if (iconLocations[i] - total < offset) {
                shift += iconTexts[i].length() - 1;
            }
            total += iconTexts[i].length() - 1;
        }
        return offset + shift;
    }

    public final void disableNativeAllCaps() {
        // Matched by simple class name only; super.setAllCaps is called because this class's own
        // override would reset allCaps to false.
        if (getTransformationMethod() != null &&
                getTransformationMethod().getClass().getSimpleName()
                        .equals("AllCapsTransformationMethod")) {
            super.setAllCaps(false);
            allCaps = true;
        }
    }

    /**
     * Arrays are stored before the text is set so later setText calls reuse them; super.setText is
     * called directly so applyIconSpans runs once here.
     */
    public final void setIconText(CharSequence text, String[] iconTexts, int[] iconColors, float[] iconSizes) {
        this.iconTexts = iconTexts;
        this.iconColors = iconColors;
        this.iconSizes = iconSizes;
        super.setText(applyIconSpans(text, iconTexts, iconColors, iconSizes), TextView.BufferType.SPANNABLE);
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        // Only the flag changes; the current text is not re-cased until the next setText.
        this.allCaps = allCaps;
        super.setAllCaps(false);
    }

    @Override
    public final void setText(final CharSequence text, TextView.BufferType type) {
        // Plain setText(CharSequence) calls also arrive here; null text skips applyIconSpans.
        super.setText(text != null ?
                applyIconSpans(text, iconTexts, iconColors, iconSizes)
                : null, type);
    }
}
