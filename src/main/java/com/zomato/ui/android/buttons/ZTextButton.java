package com.zomato.ui.android.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * A text-only button: a centred ZTextView (getZTextView) whose text, text size type, colour and
 * caps the button sets.
 */
public class ZTextButton extends FrameLayout {

    private final ZTextView zTextView;

    public ZTextButton(Context context) {
        this(context, null);
    }

    public ZTextButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        zTextView = new ZTextView(context);
        zTextView.setGravity(Gravity.CENTER);
        addView(zTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
    }

    public ZTextView getZTextView() {
        return zTextView;
    }

    public CharSequence getText() {
        return zTextView.getText();
    }

    public void setText(CharSequence text) {
        zTextView.setText(text);
    }

    public void setButtonText(CharSequence text) {
        zTextView.setText(text);
    }

    public void setAllCaps(boolean allCaps) {
        zTextView.setAllCaps(allCaps);
    }

    /** Text colour of the label (a colour int). */
    public void setColor(int color) {
        zTextView.setTextColor(color);
    }

    /** ZTextView type of the label, which sets its text size and weight. */
    public void setTextSizeType(int textSizeType) {
        zTextView.setTextViewType(textSizeType);
    }
}
