/*
 * A single-line search-style field built on ZEditTextFinal. The four-argument constructor, which
 * the others delegate to, reads the hint, right action text, compact-padding flag and margin flag
 * from XML. It then sets up the holder: the container hint is turned off, the left icon is shown,
 * font face 1 is used, done is the keyboard action, the icon margins are cleared unless hasMargin
 * is set, and the outer padding depends on compactPadding. The right action button shows only when
 * rightActionText is non-empty. Both setRightActionText and setRightAction store the text and
 * apply that rule again, and setRightAction also sets the button color.
 */
package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.crystal.data.AppStyleableHolder;

public class SecondarySearchEditText extends ZEditTextFinal {
    public boolean compactPadding;
    public boolean hasMargin;
    public String hint;
    public View.OnClickListener rightActionListener;
    public String rightActionText;

    public SecondarySearchEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0);
    }

    /**
     * Works like updateRightAction but also applies the color. When the text is empty the color is
     * not applied.
     */
    private void setRightActionText(int color) {
        if (TextUtils.isEmpty(this.rightActionText)) {
            this.finalHolder.rightActionButton.setVisibility(View.GONE);
            return;
        }
        this.finalHolder.rightActionButton.setVisibility(View.VISIBLE);
        this.finalHolder.rightActionButton.setText(this.rightActionText);
        this.finalHolder.rightActionButton.setColor(color);
    }

    public final void updateRightAction() {
        if (TextUtils.isEmpty(this.rightActionText)) {
            this.finalHolder.rightActionButton.setVisibility(View.GONE);
            return;
        }
        this.finalHolder.rightActionButton.setVisibility(View.VISIBLE);
        this.finalHolder.rightActionButton.setText(this.rightActionText);
    }

    @Override
    public void setHint(String hintText) {
        this.finalHolder.etFinal.setHint(hintText);
    }

    /** Shows or hides the loader at the end of the field (read from the name). */
    public void setLoaderVisible(boolean visible) {
        this.finalHolder.progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * In search mode the left search icon shows and the keyboard action is search; otherwise the
     * icon is hidden and the action is done (read from the name).
     */
    public void setSearchMode(boolean searchMode) {
        int visibility = searchMode ? View.VISIBLE : View.GONE;
        this.finalHolder.leftContainer.setVisibility(visibility);
        this.finalHolder.leftIconFont.setVisibility(visibility);
        this.finalHolder.etFinal.setImeOptions(searchMode ? EditorInfo.IME_ACTION_SEARCH : EditorInfo.IME_ACTION_DONE);
    }

    public void setImeOptions(int imeOptions) {
        this.finalHolder.etFinal.setImeOptions(imeOptions);
    }

    /**
     * Puts the listener on the button only. PromoEditText overrides this to use the container
     * instead.
     */
    public void setOnRightActionClickListener(View.OnClickListener onClickListener) {
        this.rightActionListener = onClickListener;
        this.finalHolder.rightActionButton.setOnClickListener(onClickListener);
    }

    public final void setRightAction(int color, String text) {
        this.rightActionText = text;
        setRightActionText(color);
    }

    @Override
    public void setRightActionText(String text) {
        this.rightActionText = text;
        updateRightAction();
    }

    public SecondarySearchEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }

    public SecondarySearchEditText(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // hasMargin is false unless the attribute sets it, so by default the icon's margins are
        // cleared.
        this.hasMargin = false;
        // With no attribute set, the hint and right action text stay null and both flags stay
        // false. The button is then hidden and the full padding is used.
        if (attributeSet != null) {
            TypedArray attributes = context.obtainStyledAttributes(attributeSet, AppStyleableHolder.sushiSearchAttrs);
            try {
                this.hint = attributes.getString(1);
                this.rightActionText = attributes.getString(3);
                this.compactPadding = attributes.getBoolean(2, false);
                this.hasMargin = attributes.getBoolean(0, false);
            } finally {
                attributes.recycle();
            }
        }
        // The container's own hint is turned off, and the hint is set on the inner field through
        // setHint instead.
        this.finalHolder.etFinalContainer.setHintEnabled(false);
        String hintText = this.hint;
        if (hintText != null) {
            setHint(hintText);
        }
        updateRightAction();
        this.finalHolder.leftContainer.setVisibility(View.VISIBLE);
        this.finalHolder.leftIconFont.setVisibility(View.VISIBLE);
        this.finalHolder.etFinal.setFontFace(1);
        this.finalHolder.etFinal.setSingleLine();
        this.finalHolder.etFinal.setImeOptions(EditorInfo.IME_ACTION_DONE);
        if (!this.hasMargin) {
            ((FrameLayout.LayoutParams) this.finalHolder.iconFont.getLayoutParams()).setMargins(0, 0, 0, 0);
            this.finalHolder.iconFont.setLayoutParams((FrameLayout.LayoutParams) this.finalHolder.iconFont.getLayoutParams());
        }
        // With compact padding the sides use nitro_padding_8 and the top is 0. Otherwise the sides
        // use nitro_side_padding and the top uses nitro_between_padding. The bottom is
        // nitro_between_padding in both cases.
        int topPadding = 0;
        int sidePadding = ResourceHelper.getDimensionPixelOffset(this.compactPadding ? R.dimen.nitro_padding_8 : R.dimen.nitro_side_padding);
        if (!this.compactPadding) {
            topPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding);
        }
        setPadding(sidePadding, topPadding, sidePadding, ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding));
    }
}
