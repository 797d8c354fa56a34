package com.zomato.sushilib.molecules.inputfields;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A text input of the design system: a Material text input layout (hint, error, counter, prefix /
 * suffix and box styling are the layout's own) around an edit text whose start and end compound
 * drawables can be tapped ({@link #setEdgeDrawableClickListener}). A check box added as a child is
 * reachable through {@link #getCheckBox()}. Written in Java so Kotlin callers can use both
 * {@code editText} and {@code getEditText()}.
 */
public class InputFieldView extends TextInputLayout {

    /**
     * Taps on the edit text's start and end drawables.
     */
    public interface InputFieldListener {
        void onStartDrawableClicked();

        void onEndDrawableClicked();
    }

    @NonNull
    private final EditText editText;

    @Nullable
    private InputFieldListener listener;

    public InputFieldView(Context context) {
        this(context, null, 0);
    }

    public InputFieldView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputFieldView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        editText = new TextInputEditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Never null: the layout adopts the edit text made in the constructor.
     */
    @NonNull
    @Override
    public EditText getEditText() {
        return editText;
    }

    /**
     * The edit text itself; the same view as {@link #getEditText()}.
     */
    @NonNull
    public EditText getInputEditText() {
        return editText;
    }

    @Nullable
    public InputFieldListener getListener() {
        return listener;
    }

    /**
     * The first check box among the children, if any.
     */
    @Nullable
    public CheckBox getCheckBox() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CheckBox) {
                return (CheckBox) child;
            }
        }
        return null;
    }

    /**
     * Taps that land on the edit text's start or end drawable go to the listener; other touches
     * reach the edit text as usual.
     */
    public void setEdgeDrawableClickListener(@Nullable InputFieldListener listener) {
        this.listener = listener;
        editText.setOnTouchListener(listener == null ? null : new EdgeDrawableTouchListener(this));
    }

    /**
     * 100..900, as in font-weight, applied to the edit text. Before API 28 only bold (600 and
     * above) or normal can be shown.
     */
    public void setTextFontWeight(int weight) {
        Typeface typeface = editText.getTypeface();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            editText.setTypeface(Typeface.create(typeface, weight, false));
        } else {
            editText.setTypeface(Typeface.create(typeface, weight >= 600 ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    /**
     * On ACTION_UP, a lift over the start drawable (relative first, else the absolute left one)
     * reports onStartDrawableClicked, else one over the end drawable reports onEndDrawableClicked;
     * both consume the touch. The start side is the left in LTR, the right in RTL. Other touches
     * reach the edit text. (The same handling as the app's shared ViewTouchListener kind 5.)
     */
    private static final class EdgeDrawableTouchListener implements View.OnTouchListener {
        private final InputFieldView view;

        EdgeDrawableTouchListener(InputFieldView view) {
            this.view = view;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            EditText editText = view.editText;
            Drawable end = editText.getCompoundDrawablesRelative()[2];
            if (end == null) end = editText.getCompoundDrawables()[2];
            Drawable start = editText.getCompoundDrawablesRelative()[0];
            if (start == null) start = editText.getCompoundDrawables()[0];
            if (event.getAction() != MotionEvent.ACTION_UP) return false;
            boolean ltr = view.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
            float x = event.getX() + editText.getLeft();
            if (start != null) {
                boolean onStart = ltr
                        ? x <= start.getBounds().width() + editText.getLeft() + editText.getPaddingLeft()
                        : x >= editText.getRight() - start.getBounds().width();
                if (onStart) {
                    if (view.listener != null) view.listener.onStartDrawableClicked();
                    return true;
                }
            }
            if (end != null) {
                boolean onEnd = ltr
                        ? x >= editText.getRight() - end.getBounds().width()
                        : x <= editText.getLeft() + editText.getPaddingLeft() + end.getBounds().width();
                if (onEnd) {
                    if (view.listener != null) view.listener.onEndDrawableClicked();
                    return true;
                }
            }
            return false;
        }
    }
}
