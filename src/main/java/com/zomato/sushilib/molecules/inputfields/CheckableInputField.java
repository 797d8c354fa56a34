package com.zomato.sushilib.molecules.inputfields;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A row holding a compound button (check box or radio button) whose checked state is the row's.
 * A tap on the row toggles it. Written in Java so Kotlin callers can use both {@code checked}
 * and {@code setChecked(..)}.
 */
public class CheckableInputField extends LinearLayout implements SushiCheckable {

    @Nullable
    private CompoundButton compoundButton;

    private boolean checked;

    @Nullable
    private SushiCheckableStrip.OnCheckedChangeListener onCheckedChangeListener;

    public CheckableInputField(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOnClickListener(v -> toggle());
    }

    @Nullable
    public CompoundButton getCompoundButton() {
        return compoundButton;
    }

    /**
     * Takes {@code button} as the row's control; its changes come back through setChecked (as
     * CartTipCheckedListener's kind 3 does).
     */
    protected void setCompoundButton(@Nullable CompoundButton button) {
        compoundButton = button;
        if (button != null) {
            button.setChecked(checked);
            button.setOnCheckedChangeListener((b, isChecked) -> setChecked(isChecked));
        }
    }

    public boolean getChecked() {
        return checked;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        if (compoundButton != null && compoundButton.isChecked() != checked) {
            // The button's listener calls back here once the button has changed; a vetoed change
            // leaves both unchanged.
            compoundButton.setChecked(checked);
            return;
        }
        this.checked = checked;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Only a check box can veto; with a radio button or no button this does nothing.
     */
    @Override
    public void setCheckChangeAllowedListener(@Nullable SushiCheckBox.CheckChangeAllowedListener listener) {
        if (compoundButton instanceof SushiCheckBox) {
            ((SushiCheckBox) compoundButton).setCheckChangeAllowedListener(listener);
        }
    }

    @Override
    public void setOnCheckedChangeListener(@Nullable SushiCheckableStrip.OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }
}
