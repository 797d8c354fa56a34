package com.zomato.ui.android.nitro.actionviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.crystal.data.AppStyleableHolder;
import com.zomato.ui.android.databinding.ListItemBinding;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;

public class ZActionView extends FrameLayout {
    public ListItemBinding binding;
    public ZListItemData data;

    public ZActionView(Context context) {
        super(context);
        init(context);
    }

    private void setShowBottomSeparator(boolean z) {
        this.data.setShowBottomSeparator(z);
        refresh();
    }

    private void setShowRightArrow(boolean z) {
        this.data.setShowRightArrow(z);
        refresh();
    }

    private void setShowTopSeparator(boolean z) {
        this.data.setShowTopSeparator(z);
        refresh();
    }

    public final void init(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        this.binding = ListItemBinding.inflate(from, this, true);
        setzListItemData(new ZListItemData());
        this.binding.setListItemData(this.data);
        setClickable(true);
        setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.universal_ripple_effect));
        if (ViewUtils.isRtlLayout(context)) {
            this.binding.rightIcon.setRotation(180.0f);
        }
    }

    public final void refresh() {
        this.binding.setListItemData(this.data);
        this.binding.executePendingBindings();
    }

    public CharSequence getDescriptionText() {
        return this.data.getDescriptionText();
    }

    public CharSequence getTitleText() {
        return this.data.getTitleText();
    }

    public void setBottomPadding(int i) {
        this.data.setBottomPadding(i);
        refresh();
    }

    public void setDescriptionColor(int i) {
        this.data.setDescriptionColor(i);
        refresh();
    }

    public void setDescriptionText(String str) {
        this.data.setDescriptionText(str);
        refresh();
    }

    public void setDrawableSize(int i) {
        this.data.setDrawableSize(i);
        refresh();
    }

    public void setDrawableSource(int i) {
        this.data.setDrawableResourceId(i);
        refresh();
    }

    public void setIconFontColor(int i) {
        this.data.setIconFontColor(i);
        refresh();
    }

    public void setIconFontSize(int i) {
        if (i != -1) {
            this.data.setIconFontSize(i);
            refresh();
        }
    }

    public void setIconFontSource(String str) {
        this.data.setIconFontSource(str);
        refresh();
    }

    public void setImageUrl(String str) {
        this.data.setImageUrl(str);
        refresh();
    }

    public void setRightText(String str) {
        this.data.setRightText(str);
        refresh();
    }

    public void setRightTextColor(int i) {
        this.data.setRightTextColor(i);
        refresh();
    }

    public void setSecondaryDescriptionText(String str) {
        this.data.setSecondaryDescriptionText(str);
        refresh();
    }

    public void setShouldShowBottomSeparator(boolean z) {
        this.data.setShowBottomSeparator(z);
        refresh();
    }

    public void setShouldShowRightArrow(boolean z) {
        this.data.setShowRightArrow(z);
        refresh();
    }

    public void setShouldShowTopSeparator(boolean z) {
        this.data.setShowTopSeparator(z);
        refresh();
    }

    public void setShowFeedback(boolean z) {
        if (z) {
            setBackground(ResourceHelper.getDrawable(R.drawable.universal_ripple_effect));
        } else {
            setBackground(null);
        }
    }

    public void setTextColorType(int i) {
        this.data.setTitleColorType(i);
        refresh();
    }

    public void setTextViewType(int i) {
        this.data.setTextViewType(i);
        refresh();
    }

    public void setTitleText(String str) {
        this.data.setTitleText(str);
        refresh();
    }

    public void setTitleTextViewType(int i) {
        this.data.setTitleTextViewType(i);
        refresh();
    }

    public void setTitleType(int i) {
        this.data.setTitleTextViewType(i);
        refresh();
    }

    public void setTopPadding(int i) {
        this.data.setTopPadding(i);
        refresh();
    }

    public void setzListItemData(ZListItemData zListItemData) {
        this.data = zListItemData;
        zListItemData.setDefaultColor(NitroTextView.colorForType(4));
        this.data.setDefaultDescriptionColor(ResourceHelper.getColor(R.color.z_color_grey));
        refresh();
    }

    public ZActionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, AppStyleableHolder.actionViewAttrs, 0, 0);
        try {
            setTitleText(obtainStyledAttributes.getString(2));
            setIconFontSize(obtainStyledAttributes.getInt(4, -1));
            setDescriptionText(obtainStyledAttributes.getString(1));
            setIconFontSource(obtainStyledAttributes.getString(5));
            setDrawableSource(obtainStyledAttributes.getResourceId(3, 0));
            setShowBottomSeparator(obtainStyledAttributes.getBoolean(6, false));
            setShowTopSeparator(obtainStyledAttributes.getBoolean(9, false));
            setShowRightArrow(obtainStyledAttributes.getBoolean(8, false));
            setTitleTextViewType(obtainStyledAttributes.getInt(0, 4));
            setShowFeedback(obtainStyledAttributes.getBoolean(7, true));
            setTextColorType(obtainStyledAttributes.getInt(11, 4));
            setIconFontColor(obtainStyledAttributes.getColor(10, ViewUtilsKt.getAccentColor(getContext())));
        } finally {
            obtainStyledAttributes.recycle();
        }
    }
}
