package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.application.zomato.R;

/**
 * The app's text input: a floating-hint text field (finalHolder.etFinal inside etFinalContainer)
 * with an error line under it, an optional clear icon, left icon, right action button and
 * progress. inputType (an android.text.InputType value; 0 means none, the field is then not
 * typed into) is applied by setupFinalEditText. One TextWatcher at a time is attached through
 * setTextWatcher.
 */
public class ZEditTextFinal extends FrameLayout {

    public EditTextFinalHolder finalHolder;
    /** The same holder as {@link #finalHolder}, under the name the personal details screen uses. */
    public EditTextFinalHolder wrapper;
    public int inputType = InputType.TYPE_CLASS_TEXT;
    private TextWatcher textWatcher;
    /** Set by bindings once they have bound a text watcher to the field. */
    public boolean hasTextWatcher;

    public ZEditTextFinal(Context context) {
        this(context, null);
    }

    public ZEditTextFinal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZEditTextFinal(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ZEditTextFinal(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.z_edit_text_final, this, true);
        finalHolder = new EditTextFinalHolder(this);
        wrapper = finalHolder;
        setupFinalEditText();
    }

    public void setupFinalEditText() {
        finalHolder.etFinal.setInputType(inputType);
    }

    /** Re-applies the field's settings (input type) and hides an empty error line; read from the name. */
    public void refreshState() {
        setupFinalEditText();
        setError(getError());
    }

    /** The holder of the field's child views ({@link #finalHolder}). */
    public EditTextFinalHolder getzEditTextFinalViewHolder() {
        return finalHolder;
    }

    /** Listens to the keyboard actions (e.g. Done) of the text field. */
    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        finalHolder.etFinal.setOnEditorActionListener(listener);
    }

    public ZTextInputLayout getTextInput() {
        return finalHolder.etFinalContainer;
    }

    public String getText() {
        CharSequence text = finalHolder.etFinal.getText();
        return text != null ? text.toString() : "";
    }

    public void setText(CharSequence text) {
        finalHolder.etFinal.setText(text);
    }

    public void setHint(String hint) {
        finalHolder.etFinalContainer.setHint(hint);
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public void setTextWatcher(TextWatcher watcher) {
        if (textWatcher != null) {
            finalHolder.etFinal.removeTextChangedListener(textWatcher);
        }
        textWatcher = watcher;
        if (watcher != null) {
            finalHolder.etFinal.addTextChangedListener(watcher);
        }
    }

    public CharSequence getError() {
        return finalHolder.errorText.getVisibility() == View.VISIBLE ? finalHolder.errorText.getText() : null;
    }

    /** Shows the error under the field; null or empty hides it. */
    public void setError(CharSequence error) {
        if (TextUtils.isEmpty(error)) {
            finalHolder.errorText.setVisibility(View.GONE);
        } else {
            finalHolder.errorText.setText(error);
            finalHolder.errorText.setVisibility(View.VISIBLE);
        }
    }

    public void setRightActionText(String text) {
        finalHolder.rightActionButton.setText(text);
        finalHolder.rightActionButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setOnRightActionClickListener(View.OnClickListener listener) {
        finalHolder.rightActionButton.setOnClickListener(listener);
    }

    public void showClearIcon() {
        finalHolder.iconFont.setVisibility(View.VISIBLE);
    }

    public void hideClearIcon() {
        finalHolder.iconFont.setVisibility(View.GONE);
    }

    /** The field can no longer be typed into; it still shows its text. */
    public void disableInput() {
        finalHolder.etFinal.setFocusable(false);
        finalHolder.etFinal.setFocusableInTouchMode(false);
        finalHolder.etFinal.setCursorVisible(false);
    }

    public void disable() {
        setEnabled(false);
        finalHolder.etFinal.setEnabled(false);
        finalHolder.rightActionButton.setEnabled(false);
    }
}
