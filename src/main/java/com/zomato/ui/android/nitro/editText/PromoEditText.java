/*
 * A promo-code version of the secondary search field. Each constructor calls setupPadding after
 * the superclass has set up the field, which replaces the outer padding, makes the input
 * single-line with no inner padding, colors the progress view and pads the right action button.
 * The other methods change the holder's views directly: padding from LayoutConfigData dimension
 * resource ids, the right button's color, size and padding, and the visibility of the left icon
 * and the error text. The click listener for the field is attached to the inner field, its
 * container and this view. The right action listener goes on the action container instead of the
 * button.
 */
package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.data.config.LayoutConfigData;

public class PromoEditText extends SecondarySearchEditText {
    public PromoEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupPadding();
    }

    /**
     * This runs after the superclass constructor, so it overrides that padding. The sides get
     * dimen_0, the top gets sushi_spacing_page_side and the bottom gets sushi_spacing_extra.
     */
    private void setupPadding() {
        setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0), ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side), ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0), ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra));
        this.finalHolder.etFinal.setMaxLines(1);
        this.finalHolder.etFinal.setPadding(0, 0, 0, 0);
        this.finalHolder.progressView.setCustomColor(R.color.sushi_blue_500);
        // The right action gets nitro_padding_8 on both sides and a micro bottom padding.
        this.finalHolder.rightActionButton.setPadding(getPadding(), 0, getPadding(), ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro));
    }

    public int getPadding() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_padding_8);
    }

    /**
     * The config fields are dimension resource ids and are turned into pixels here. A null config
     * leaves the padding unchanged.
     */
    public void setEditTextFinalPadding(LayoutConfigData layoutConfigData) {
        if (layoutConfigData != null) {
            this.finalHolder.etFinal.setPadding(getResources().getDimensionPixelOffset(layoutConfigData.getPaddingStart()), getResources().getDimensionPixelOffset(layoutConfigData.getPaddingTop()), getResources().getDimensionPixelOffset(layoutConfigData.getPaddingEnd()), getResources().getDimensionPixelOffset(layoutConfigData.getPaddingBottom()));
        }
    }

    public void setLeftIconVisibilty(boolean visible) {
        this.finalHolder.leftIconFont.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListenerOnEditText(View.OnClickListener onClickListener) {
        EditTextFinalHolder editTextFinalHolder = this.finalHolder;
        // Without touch-mode focus, a tap on the inner field delivers a click instead of first
        // taking focus.
        editTextFinalHolder.etFinal.setFocusableInTouchMode(false);
        editTextFinalHolder.etFinal.setOnClickListener(onClickListener);
        editTextFinalHolder.etFinalContainer.setOnClickListener(onClickListener);
        setOnClickListener(onClickListener);
    }

    @Override
    public void setOnRightActionClickListener(View.OnClickListener onClickListener) {
        this.rightActionListener = onClickListener;
        this.finalHolder.rightActionContainer.setOnClickListener(onClickListener);
    }

    /**
     * A disabled look uses sushi_grey_400 and an enabled look uses sushi_blue_500. Only the color
     * changes, not the click handling.
     */
    public void setRightButtonColor(boolean enabled) {
        if (enabled) {
            this.finalHolder.rightActionButton.setColor(ResourceHelper.getColor(R.color.sushi_blue_500));
        } else {
            this.finalHolder.rightActionButton.setColor(ResourceHelper.getColor(R.color.sushi_grey_400));
        }
    }

    public void setRightButtonPadding(LayoutConfigData layoutConfigData) {
        if (layoutConfigData != null) {
            this.finalHolder.rightActionButton.setPadding(getResources().getDimensionPixelOffset(layoutConfigData.getPaddingStart()), getResources().getDimensionPixelOffset(layoutConfigData.getPaddingTop()), getResources().getDimensionPixelOffset(layoutConfigData.getPaddingEnd()), getResources().getDimensionPixelOffset(layoutConfigData.getPaddingBottom()));
        }
    }

    public void setRightButtonSize(int sizeType) {
        this.finalHolder.rightActionButton.setTextSizeType(sizeType);
    }

    public void setSubtextViewVisibility(boolean visible) {
        if (visible) {
            this.finalHolder.errorText.setVisibility(View.VISIBLE);
        } else {
            this.finalHolder.errorText.setVisibility(View.GONE);
        }
    }

    public PromoEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setupPadding();
    }

    public PromoEditText(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        setupPadding();
    }
}
