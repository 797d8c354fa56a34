package com.zomato.ui.atomiclib.atom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;

/**
 * A {@link ZButton} with a progress spinner over it. While loading, the spinner shows and the
 * button's text is hidden (the button keeps its size and colors).
 * JAVA on purpose: Kotlin callers use both {@code progressBartColor = c} and
 * {@code setProgressBartColor(c)}, {@code isLoading} and {@code setLoading(b)}.
 */
public class ZButtonWithLoader extends FrameLayout {

    private final ZButton button;
    private final ProgressBar progressBar;
    private boolean loading;
    private ColorData progressBartColor;
    private ColorStateList textColorsBeforeLoading;

    public ZButtonWithLoader(Context context) {
        this(context, null);
    }

    public ZButtonWithLoader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZButtonWithLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        button = new ZButton(context);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        int size = context.getResources().getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_extra);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
        // Drawn over the (elevated) material button.
        progressBar.setElevation(100f);
    }

    public ZButton getButton() {
        return button;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Shows the spinner and hides the button text, or the other way round. */
    public void setLoading(boolean loading) {
        if (this.loading == loading) return;
        this.loading = loading;
        if (loading) {
            textColorsBeforeLoading = button.getTextColors();
            button.setTextColor(Color.TRANSPARENT);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            if (textColorsBeforeLoading != null) button.setTextColor(textColorsBeforeLoading);
            textColorsBeforeLoading = null;
            progressBar.setVisibility(View.GONE);
        }
    }

    public void showLoader(boolean show) {
        setLoading(show);
    }

    public ColorData getProgressBartColor() {
        return progressBartColor;
    }

    public void setProgressBartColor(ColorData color) {
        progressBartColor = color;
        Integer resolved = ViewUtilsKt.resolveColorData(getContext(), color);
        progressBar.setIndeterminateTintList(resolved == null ? null : ColorStateList.valueOf(resolved));
    }

    /** Binds the button (see {@link ZButton#setButtonData}); this view takes the button's visibility. */
    public void setButtonData(ButtonData buttonData) {
        button.setButtonData(buttonData);
        if (loading) {
            textColorsBeforeLoading = button.getTextColors();
            button.setTextColor(Color.TRANSPARENT);
        }
        setVisibility(button.getVisibility());
    }

    public static void setButtonData(ZButtonWithLoader view, ButtonData buttonData) {
        if (view != null) view.setButtonData(buttonData);
    }

    public CharSequence getText() {
        return button.getText();
    }

    public void setText(CharSequence text) {
        button.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (button != null) button.setEnabled(enabled);
    }

    public void setButtonEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public boolean isButtonEnabled() {
        return isEnabled();
    }

    /** The button takes the taps, so the listener goes on it. */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        button.setOnClickListener(listener);
    }
}
