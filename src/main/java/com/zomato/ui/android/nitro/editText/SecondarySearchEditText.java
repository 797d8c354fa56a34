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

    private void setRightActionText(int i) {
        if (TextUtils.isEmpty(this.rightActionText)) {
            this.finalHolder.rightActionButton.setVisibility(8);
            return;
        }
        this.finalHolder.rightActionButton.setVisibility(0);
        this.finalHolder.rightActionButton.setText(this.rightActionText);
        this.finalHolder.rightActionButton.setColor(i);
    }

    public final void updateRightAction() {
        if (TextUtils.isEmpty(this.rightActionText)) {
            this.finalHolder.rightActionButton.setVisibility(8);
            return;
        }
        this.finalHolder.rightActionButton.setVisibility(0);
        this.finalHolder.rightActionButton.setText(this.rightActionText);
    }

    @Override
    public void setHint(String str) {
        this.finalHolder.etFinal.setHint(str);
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

    public void setImeOptions(int i) {
        this.finalHolder.etFinal.setImeOptions(i);
    }

    public void setOnRightActionClickListener(View.OnClickListener onClickListener) {
        this.rightActionListener = onClickListener;
        this.finalHolder.rightActionButton.setOnClickListener(onClickListener);
    }

    public final void setRightAction(int i, String str) {
        this.rightActionText = str;
        setRightActionText(i);
    }

    @Override
    public void setRightActionText(String str) {
        this.rightActionText = str;
        updateRightAction();
    }

    public SecondarySearchEditText(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, 0);
    }

    public SecondarySearchEditText(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        this.hasMargin = false;
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AppStyleableHolder.sushiSearchAttrs);
            try {
                this.hint = obtainStyledAttributes.getString(1);
                this.rightActionText = obtainStyledAttributes.getString(3);
                this.compactPadding = obtainStyledAttributes.getBoolean(2, false);
                this.hasMargin = obtainStyledAttributes.getBoolean(0, false);
            } finally {
                obtainStyledAttributes.recycle();
            }
        }
        this.finalHolder.etFinalContainer.setHintEnabled(false);
        String str = this.hint;
        if (str != null) {
            setHint(str);
        }
        updateRightAction();
        this.finalHolder.leftContainer.setVisibility(0);
        this.finalHolder.leftIconFont.setVisibility(0);
        this.finalHolder.etFinal.setFontFace(1);
        this.finalHolder.etFinal.setSingleLine();
        this.finalHolder.etFinal.setImeOptions(6);
        if (!this.hasMargin) {
            ((FrameLayout.LayoutParams) this.finalHolder.iconFont.getLayoutParams()).setMargins(0, 0, 0, 0);
            this.finalHolder.iconFont.setLayoutParams((FrameLayout.LayoutParams) this.finalHolder.iconFont.getLayoutParams());
        }
        int i3 = 0;
        int dimensionPixelOffset = ResourceHelper.getDimensionPixelOffset(this.compactPadding ? R.dimen.nitro_padding_8 : R.dimen.nitro_side_padding);
        if (!this.compactPadding) {
            i3 = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding);
        }
        setPadding(dimensionPixelOffset, i3, dimensionPixelOffset, ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding));
    }
}
