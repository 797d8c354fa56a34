package com.zomato.sushilib.molecules.inputfields;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.library.zomato.ordering.utils.ThemeUtils;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A checkable row with a primary and a secondary text. Control type 0 gives a radio button,
 * 1 a check box. In the normal layout the button comes first and carries the primary text
 * itself, followed by the secondary text; with reverseLayout the primary text comes first, then
 * the secondary text, and the button sits at the end. A non-zero compoundButtonStyle is the
 * button's default style attribute. Written in Java so Kotlin callers can use both the property
 * and the setter forms ({@code primaryText = x}, {@code setPrimaryText(x)}, {@code controlColor}).
 */
public class CompoundInputField extends CheckableInputField {

    private final boolean reversed;

    @Nullable
    private final TextView primaryTextView;

    @Nullable
    private final TextView secondaryTextView;

    @Nullable
    private String primaryText;

    @Nullable
    private String secondaryText;

    @ColorInt
    private int controlColor;

    public CompoundInputField(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes,
                              int controlType, boolean reverseLayout, int compoundButtonStyle) {
        super(context, attrs, defStyleAttr, defStyleRes);
        reversed = reverseLayout;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        controlColor = ThemeUtils.resolveThemeColor(android.R.attr.colorControlActivated, context);

        CompoundButton button;
        if (controlType == 1) {
            button = compoundButtonStyle != 0 ? new SushiCheckBox(context, null, compoundButtonStyle) : new SushiCheckBox(context);
        } else {
            button = compoundButtonStyle != 0 ? new SushiRadioButton(context, null, compoundButtonStyle) : new SushiRadioButton(context);
        }
        // The row handles taps; the button only shows the state.
        button.setClickable(false);
        button.setFocusable(false);
        setCompoundButton(button);

        primaryTextView = new SushiTextView(context);
        secondaryTextView = new SushiTextView(context);
        secondaryTextView.setVisibility(GONE);
        if (reverseLayout) {
            addView(primaryTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            addView(secondaryTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        } else {
            primaryTextView.setVisibility(GONE);
            addView(primaryTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            addView(secondaryTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Nullable
    public TextView getPrimaryTextView() {
        return primaryTextView;
    }

    @Nullable
    public TextView getSecondaryTextView() {
        return secondaryTextView;
    }

    @Nullable
    public String getPrimaryText() {
        return primaryText;
    }

    public void setPrimaryText(@Nullable String text) {
        primaryText = text;
        if (reversed) {
            if (primaryTextView != null) {
                primaryTextView.setText(text);
            }
        } else if (getCompoundButton() != null) {
            getCompoundButton().setText(text);
        }
    }

    @Nullable
    public String getSecondaryText() {
        return secondaryText;
    }

    /**
     * An empty or null text hides the secondary text view.
     */
    public void setSecondaryText(@Nullable String text) {
        secondaryText = text;
        if (secondaryTextView != null) {
            secondaryTextView.setText(text);
            secondaryTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
    }

    @ColorInt
    public int getControlColor() {
        return controlColor;
    }

    public void setControlColor(@ColorInt int color) {
        controlColor = color;
        View button = getCompoundButton();
        if (button instanceof SushiCheckBox) {
            ((SushiCheckBox) button).setControlColor(color);
        } else if (button instanceof SushiRadioButton) {
            ((SushiRadioButton) button).setControlColor(color);
        }
    }

    /**
     * Colour of the primary text (on the primary text view and on the button, which carries it
     * in the normal layout).
     */
    public void setTitleColor(@ColorInt int color) {
        if (primaryTextView != null) {
            primaryTextView.setTextColor(color);
        }
        if (getCompoundButton() != null) {
            getCompoundButton().setTextColor(color);
        }
    }

    /**
     * Colour of the secondary text.
     */
    public void setDefaultColor(@ColorInt int color) {
        if (secondaryTextView != null) {
            secondaryTextView.setTextColor(color);
        }
    }
}
