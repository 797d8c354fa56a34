/*
 * EditText that styles itself from an optional XML attribute set: readAttributes fills in the
 * type, the bold flag and two colors, and applyStyle turns them into text size, typeface, colors
 * and a minimum height. Each constructor first sets the regular font and STANDARD type, so the
 * attributes can override them, and calls applyStyle last. The fields are public, so code that
 * changes them must call applyStyle again before the change shows.
 */
package com.zomato.ui.android.editTexts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.application.zomato.R;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.crystal.data.AppStyleableHolder;
import com.zomato.ui.atomiclib.utils.FontWrapper;

public class EditTextStandard extends EditText {

    public static final EditTextStandardType DEFAULT_TYPE = EditTextStandardType.STANDARD;
    public static final int DEFAULT_TEXT_SIZE = R.dimen.edittexts_edittext_standard_size;
    public FontWrapper.Fonts font;
    public boolean bold;
    public EditTextStandardType type;
    /**
     * -Integer.MAX_VALUE marks a color as not given, and applyStyle then falls back to the color
     * resources.
     */
    public int textColor = -Integer.MAX_VALUE;
    public int hintTextColor = -Integer.MAX_VALUE;

    public EditTextStandard(Context context) {
        super(context);
        font = FontWrapper.Fonts.Regular;
        type = DEFAULT_TYPE;
        applyStyle();
    }

    public EditTextStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        font = FontWrapper.Fonts.Regular;
        type = DEFAULT_TYPE;
        readAttributes(attrs);
        applyStyle();
    }

    public EditTextStandard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        font = FontWrapper.Fonts.Regular;
        type = DEFAULT_TYPE;
        readAttributes(attrs);
        applyStyle();
    }

    private FontWrapper.Fonts getTypeFace() {
        return this.font;
    }

    public final void readAttributes(AttributeSet attrs) {
        // Attribute indexes are read as 0 for style, 1 for hint color, 2 for text color and 3 for
        // bold; the array is recycled at the end, so it must not be used after that.
        TypedArray a = getContext().obtainStyledAttributes(attrs, AppStyleableHolder.editTextStandardAttrs);
        textColor = a.getColor(2, -Integer.MAX_VALUE);
        hintTextColor = a.getColor(1, -Integer.MAX_VALUE);
        int styleIndex = a.getInt(0, 0);

        // The XML value maps 0 to STANDARD, 1 to PRIMARY, 2 to CUSTOM and 3 to PRIMARY_SIZE, which
        // is not the enum's declaration order; any other value leaves the type as it was set
        // before.
        switch (styleIndex) {
            case 0: {
                type = EditTextStandardType.STANDARD;
            } break;
            case 1: {
                type = EditTextStandardType.PRIMARY;
            } break;
            case 2: {
                type = EditTextStandardType.CUSTOM;
            } break;
            case 3: {
                type = EditTextStandardType.PRIMARY_SIZE;
            } break;
            default:
                break;
        }

        bold = a.getBoolean(3, false);
        a.recycle();
    }

    @SuppressWarnings("deprecation")
    public final void applyStyle() {
        // Styling is skipped in the layout editor preview.
        if(isInEditMode())
            return;

        int textSize = DEFAULT_TEXT_SIZE;

        switch (type) {
            case STANDARD: {
                textSize = R.dimen.edittexts_edittext_standard_size;
            } break;
            case PRIMARY: {
                textSize = R.dimen.edittexts_edittext_primary_size;
            } break;
            case PRIMARY_SIZE: {
                textSize = R.dimen.textview_primarytext;
            } break;
            // CUSTOM keeps whatever size came from XML or code, because the setTextSize call below
            // is skipped for it.
            case CUSTOM: {
            } break;
        }

        font = bold ? FontWrapper.Fonts.Bold : FontWrapper.Fonts.Regular;
        // A failed typeface lookup is logged, and styling continues with the current typeface.
        try
        {
            getContext();
            this.setTypeface(FontWrapper.getTypeface(font));
        } catch(Exception e) {
            CrashReporter.logException(e);
        }
        this.setPaintFlags(this.getPaintFlags() | Paint.ANTI_ALIAS_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The sizes are dimension resources already in pixels, so COMPLEX_UNIT_PX applies them
        // without scaling for density a second time.
        if (!type.equals(EditTextStandardType.CUSTOM))
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSize));

        if (textColor != -Integer.MAX_VALUE) this.setTextColor(textColor);
        else setTextColor(getResources().getColor(R.color.color_edittext_text));

        if (hintTextColor != -Integer.MAX_VALUE) setHintTextColor(hintTextColor);
        else setHintTextColor(getResources().getColor(R.color.color_edittext_hint));

        setMinimumHeight((int)getResources().getDimension(R.dimen.edittexts_editext_min_height));
    }

    public enum EditTextStandardType {
        PRIMARY, STANDARD, CUSTOM,
        PRIMARY_SIZE
    }
}
