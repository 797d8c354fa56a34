/*
 * A clickable list-row view whose content comes from one ZListItemData object held in a data
 * binding. init inflates the binding into this frame, installs a new data object with default
 * title and description colors, sets a ripple background, and turns the right icon 180 degrees in
 * right-to-left layouts. Most setters write one field into the shared data object and then call
 * refresh, which sets the data on the binding again and runs pending bindings so the views update
 * at once. The attribute constructor reads XML attributes only after init, so the data object
 * exists before any of those setters run.
 */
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
    /**
     * Created in init, which every constructor calls first, so setters and refresh can rely on it.
     */
    public ListItemBinding binding;
    /**
     * Shared row state that refresh pushes into the binding; replace it only through
     * setzListItemData, which also applies the default colors.
     */
    public ZListItemData data;

    public ZActionView(Context context) {
        super(context);
        init(context);
    }

    /**
     * These private separator and arrow setters do the same write-and-refresh as the public
     * setShouldShow variants; the attribute constructor uses them.
     */
    private void setShowBottomSeparator(boolean show) {
        this.data.setShowBottomSeparator(show);
        refresh();
    }

    private void setShowRightArrow(boolean show) {
        this.data.setShowRightArrow(show);
        refresh();
    }

    private void setShowTopSeparator(boolean show) {
        this.data.setShowTopSeparator(show);
        refresh();
    }

    public final void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated layout to this frame as its child.
        this.binding = ListItemBinding.inflate(inflater, this, true);
        // The data object is installed before anything else, so no setter ever runs against a null
        // data object.
        setzListItemData(new ZListItemData());
        this.binding.setListItemData(this.data);
        setClickable(true);
        // Press feedback is on by default; setShowFeedback can remove this ripple later.
        setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.universal_ripple_effect));
        // In right-to-left layouts the arrow is turned so it points toward the end side.
        if (ViewUtils.isRtlLayout(context)) {
            this.binding.rightIcon.setRotation(180.0f);
        }
    }

    public final void refresh() {
        // executePendingBindings applies the change now instead of on the next frame, so views
        // read right after a setter already show the new state.
        this.binding.setListItemData(this.data);
        this.binding.executePendingBindings();
    }

    public CharSequence getDescriptionText() {
        return this.data.getDescriptionText();
    }

    public CharSequence getTitleText() {
        return this.data.getTitleText();
    }

    public void setBottomPadding(int padding) {
        this.data.setBottomPadding(padding);
        refresh();
    }

    public void setDescriptionColor(int color) {
        this.data.setDescriptionColor(color);
        refresh();
    }

    public void setDescriptionText(String text) {
        this.data.setDescriptionText(text);
        refresh();
    }

    public void setDrawableSize(int size) {
        this.data.setDrawableSize(size);
        refresh();
    }

    public void setDrawableSource(int drawableRes) {
        this.data.setDrawableResourceId(drawableRes);
        refresh();
    }

    public void setIconFontColor(int color) {
        this.data.setIconFontColor(color);
        refresh();
    }

    public void setIconFontSize(int size) {
        // -1 is the value the attribute constructor passes when the size attribute is absent, and
        // it leaves the data's size unchanged and skips the refresh.
        if (size != -1) {
            this.data.setIconFontSize(size);
            refresh();
        }
    }

    public void setIconFontSource(String iconFont) {
        this.data.setIconFontSource(iconFont);
        refresh();
    }

    public void setImageUrl(String url) {
        this.data.setImageUrl(url);
        refresh();
    }

    public void setRightText(String text) {
        this.data.setRightText(text);
        refresh();
    }

    public void setRightTextColor(int color) {
        this.data.setRightTextColor(color);
        refresh();
    }

    public void setSecondaryDescriptionText(String text) {
        this.data.setSecondaryDescriptionText(text);
        refresh();
    }

    public void setShouldShowBottomSeparator(boolean show) {
        this.data.setShowBottomSeparator(show);
        refresh();
    }

    public void setShouldShowRightArrow(boolean show) {
        this.data.setShowRightArrow(show);
        refresh();
    }

    public void setShouldShowTopSeparator(boolean show) {
        this.data.setShowTopSeparator(show);
        refresh();
    }

    /**
     * Changes only the background. It does not touch the data object and does not refresh.
     */
    public void setShowFeedback(boolean showFeedback) {
        if (showFeedback) {
            setBackground(ResourceHelper.getDrawable(R.drawable.universal_ripple_effect));
        } else {
            setBackground(null);
        }
    }

    public void setTextColorType(int colorType) {
        this.data.setTitleColorType(colorType);
        refresh();
    }

    public void setTextViewType(int textViewType) {
        this.data.setTextViewType(textViewType);
        refresh();
    }

    public void setTitleText(String text) {
        this.data.setTitleText(text);
        refresh();
    }

    public void setTitleTextViewType(int textViewType) {
        this.data.setTitleTextViewType(textViewType);
        refresh();
    }

    /**
     * Same effect as setTitleTextViewType.
     */
    public void setTitleType(int textViewType) {
        this.data.setTitleTextViewType(textViewType);
        refresh();
    }

    public void setTopPadding(int padding) {
        this.data.setTopPadding(padding);
        refresh();
    }

    /**
     * The default colors are written into the object that is passed in, so the caller's object is
     * changed. The argument must not be null, because the color calls dereference it.
     */
    public void setzListItemData(ZListItemData zListItemData) {
        this.data = zListItemData;
        zListItemData.setDefaultColor(NitroTextView.colorForType(4));
        this.data.setDefaultDescriptionColor(ResourceHelper.getColor(R.color.z_color_grey));
        refresh();
    }

    public ZActionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
        // Each attribute is read by its index in actionViewAttrs. The finally block recycles the
        // TypedArray even if one of the setters throws.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, AppStyleableHolder.actionViewAttrs, 0, 0);
        try {
            setTitleText(attributes.getString(2));
            setIconFontSize(attributes.getInt(4, -1));
            setDescriptionText(attributes.getString(1));
            setIconFontSource(attributes.getString(5));
            setDrawableSource(attributes.getResourceId(3, 0));
            setShowBottomSeparator(attributes.getBoolean(6, false));
            setShowTopSeparator(attributes.getBoolean(9, false));
            setShowRightArrow(attributes.getBoolean(8, false));
            // The title view type and the color type both default to 4. That is the same type
            // setzListItemData uses for the default title color.
            setTitleTextViewType(attributes.getInt(0, 4));
            // Feedback defaults to on, which keeps the ripple that init set.
            setShowFeedback(attributes.getBoolean(7, true));
            setTextColorType(attributes.getInt(11, 4));
            // With no color attribute, the icon uses the theme's accent color.
            setIconFontColor(attributes.getColor(10, ViewUtilsKt.getAccentColor(getContext())));
        } finally {
            attributes.recycle();
        }
    }
}
