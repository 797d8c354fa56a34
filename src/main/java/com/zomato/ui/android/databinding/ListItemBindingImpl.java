/*
 * Binds a table-cell layout to an observable ZListItemData. The layout has top and bottom
 * separators, a padded container, an icon font, an image, a title, a caption, right-hand text and
 * a proceed icon. setListItemData registers the item in observer slot 0 and raises dirty bit 1;
 * property notifications from the item raise one of bits 1 to 0x40 through onFieldChange, and
 * invalidateAll raises 0x80. executeBindings takes the flags under the lock and re-reads only the
 * groups whose mask matches, so a top-padding change touches only the padding. Every mask contains
 * 0x81, so a new item or a full invalidation refreshes everything.
 */
package com.zomato.ui.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.application.zomato.R;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public final class ListItemBindingImpl extends ListItemBinding {
    /**
     * Lists ids of views that carry no binding expressions so mapBindings still stores them, in
     * slots 9 and 10 of the 11-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every group is applied on the first pass. Bits 1 to 0x80 are raised by the
     * methods below and always touched under this object's lock.
     */
    public long mDirtyFlags = -1L;
    public final NitroZSeparator topSeparator;
    public final RelativeLayout paddingLayout;
    public final NitroZSeparator bottomSeparator;

    static {
        sViewsWithIds.put(R.id.image_holder, 9);
        sViewsWithIds.put(R.id.right_container, 10);
    }

    public ListItemBindingImpl(DataBindingComponent dataBindingComponent, View[] views) {
        // The layout has an array of root views, and mapBindings searches all of them to fill the
        // 11 slots.
        this(dataBindingComponent, views, ViewDataBinding.mapBindings(dataBindingComponent, views, 11, null, sViewsWithIds));
    }

    private ListItemBindingImpl(DataBindingComponent dataBindingComponent, View[] views, Object[] bindings) {
        // The base class receives the views from slots 5, 3, 2, 6, 7 and 4. Slots 0, 1 and 8
        // become this class's separator and padding fields.
        super(dataBindingComponent, views[0], (NitroTextView) bindings[5], (ImageView) bindings[3], (IconFont) bindings[2], (IconFont) bindings[6], (NitroTextView) bindings[7], (NitroTextView) bindings[4]);
        this.captionView.setTag(null);
        this.iconImage.setTag(null);
        this.leftIcon.setTag(null);
        this.topSeparator = (NitroZSeparator) bindings[0];
        this.topSeparator.setTag(null);
        this.paddingLayout = (RelativeLayout) bindings[1];
        this.paddingLayout.setTag(null);
        this.bottomSeparator = (NitroZSeparator) bindings[8];
        this.bottomSeparator.setTag(null);
        this.rightIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ZListItemData zListItemData = this.listItem;
        float iconFontSize = 0.0F;
        int drawableSize;
        int descriptionVisibility;
        int descriptionColor;
        int bottomSeparatorVisibility;
        int titleCenterVertical;
        int topPadding;
        String imageUrl;
        int rightTextVisibility;
        int topSeparatorVisibility;
        CharSequence titleText;
        Drawable drawableResource;
        CharSequence descriptionText;
        int bottomPadding;
        int iconFontColor;
        int imageViewVisibility;
        int iconFontVisibility;
        String iconFontSource;
        int titleColor;
        String rightText;
        int proceedIconVisibility;
        int rightTextColor;
        int titleTextViewType;
        int descriptionTextViewType;
        // 0xff covers every bit a setter can raise. When none is set, all values stay at their
        // defaults, and because each apply block below also tests a mask, no view is written.
        if ((0xffL & dirtyFlags) != 0L) {
            // Drawable size also depends on bit 8 (property id 164). For example, flags 0x08 read
            // it here while the large whole-item block is skipped.
            if ((dirtyFlags & 0x89L) != 0L && zListItemData != null) {
                drawableSize = zListItemData.getDrawableSize();
            } else {
                drawableSize = 0;
            }
            // The whole-item group is read only for a new item, a whole-item notification
            // (property id 0) or invalidateAll. A null item yields null text, zero ints and hidden
            // separators.
            long itemDirty = dirtyFlags & 0x81L;
            if (itemDirty != 0L) {
                boolean showTopSeparator;
                boolean showBottomSeparator;
                if (zListItemData != null) {
                    iconFontSize = zListItemData.getIconFontSize();
                    imageUrl = zListItemData.getImageUrl();
                    descriptionVisibility = zListItemData.getDescriptionVisibility();
                    descriptionColor = zListItemData.getDescriptionColor();
                    rightTextVisibility = zListItemData.getRightTextVisibility();
                    showTopSeparator = zListItemData.isShowTopSeparator();
                    titleText = zListItemData.getTitleText();
                    drawableResource = zListItemData.getDrawableResource();
                    descriptionText = zListItemData.getDescriptionText();
                    showBottomSeparator = zListItemData.isShowBottomSeparator();
                    iconFontColor = zListItemData.getIconFontColor();
                    imageViewVisibility = zListItemData.getImageViewVisibility();
                    iconFontVisibility = zListItemData.getIconFontVisibility();
                    iconFontSource = zListItemData.getIconFontSource();
                    titleColor = zListItemData.getTitleColor();
                    rightText = zListItemData.getRightText();
                    proceedIconVisibility = zListItemData.getProceedIconVisibility();
                } else {
                    descriptionVisibility = 0;
                    descriptionColor = 0;
                    imageUrl = null;
                    rightTextVisibility = 0;
                    showTopSeparator = false;
                    titleText = null;
                    drawableResource = null;
                    descriptionText = null;
                    showBottomSeparator = false;
                    iconFontColor = 0;
                    imageViewVisibility = 0;
                    iconFontVisibility = 0;
                    iconFontSource = null;
                    titleColor = 0;
                    rightText = null;
                    proceedIconVisibility = 0;
                }
                if (itemDirty != 0L) {
                    dirtyFlags |= showTopSeparator ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x81L) != 0L) {
                    dirtyFlags |= showBottomSeparator ? 8192L : 4096L;
                }
                // Defaults to 8 (View.GONE) and becomes 0 (View.VISIBLE) only when a bottom
                // separator is requested, giving the same mapping as the top separator's ternary.
                bottomSeparatorVisibility = 8;
                // The title is centered vertically when the description is gone
                if (descriptionVisibility == 8) {
                    titleCenterVertical = 1;
                } else {
                    titleCenterVertical = 0;
                }
                topSeparatorVisibility = showTopSeparator ? 0 : 8;
                if (showBottomSeparator) {
                    bottomSeparatorVisibility = 0;
                }
                if ((dirtyFlags & 0x81L) != 0L) {
                    dirtyFlags |= titleCenterVertical != 0 ? 512L : 256L;
                }
            } else {
                // Only a field-specific bit is set here, and these defaults are not applied
                // because the block that writes them also requires mask 0x81.
                bottomSeparatorVisibility = 0;
                descriptionVisibility = 0;
                descriptionColor = 0;
                imageUrl = null;
                rightTextVisibility = 0;
                topSeparatorVisibility = 0;
                titleText = null;
                drawableResource = null;
                descriptionText = null;
                iconFontColor = 0;
                imageViewVisibility = 0;
                iconFontVisibility = 0;
                iconFontSource = null;
                titleColor = 0;
                rightText = null;
                proceedIconVisibility = 0;
                titleCenterVertical = 0;
            }
            // Each value is read only if its own bit or a whole-item bit is set: 0x83 bottom
            // padding (id 54), 0xc1 right text color (id 516), 0x91 title type (id 716), 0xa1
            // description type (id 150) and 0x85 top padding (id 723).
            bottomPadding = (dirtyFlags & 0x83L) != 0L && zListItemData != null ? zListItemData.getBottomPadding() : 0;
            rightTextColor = (dirtyFlags & 0xc1L) != 0L && zListItemData != null ? zListItemData.getRightTextColor() : 0;
            titleTextViewType = (dirtyFlags & 0x91L) != 0L && zListItemData != null ? zListItemData.getTitleTextViewType() : 0;
            descriptionTextViewType = (dirtyFlags & 0xa1L) != 0L && zListItemData != null ? zListItemData.getDescriptionTextViewType() : 0;
            topPadding = (dirtyFlags & 0x85L) != 0L && zListItemData != null ? zListItemData.getTopPadding() : 0;
        } else {
            topPadding = 0;
            drawableSize = 0;
            bottomSeparatorVisibility = 0;
            descriptionText = null;
            drawableResource = null;
            descriptionVisibility = 0;
            descriptionColor = 0;
            imageUrl = null;
            titleCenterVertical = 0;
            iconFontSource = null;
            rightText = null;
            titleText = null;
            iconFontSize = 0.0F;
            rightTextVisibility = 0;
            topSeparatorVisibility = 0;
            bottomPadding = 0;
            iconFontColor = 0;
            imageViewVisibility = 0;
            iconFontVisibility = 0;
            titleColor = 0;
            proceedIconVisibility = 0;
            rightTextColor = 0;
            titleTextViewType = 0;
            descriptionTextViewType = 0;
        }
        if ((0x81L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.captionView, descriptionText);
            this.captionView.setVisibility(descriptionVisibility);
            this.captionView.setTextColor(descriptionColor);
            this.captionView.setTextColorType(descriptionColor);
            this.iconImage.setImageDrawable(drawableResource);
            // The drawable is set first and loadImageOrHide then gets the URL. setVisibility comes
            // after both, so imageViewVisibility is the last visibility written in this pass.
            ViewUtils2.loadImageOrHide(this.iconImage, imageUrl, true);
            this.iconImage.setVisibility(imageViewVisibility);
            TextViewBindingAdapter.setText(this.leftIcon, iconFontSource);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the icon font size is applied as raw
            // pixels.
            this.leftIcon.setTextSize(0, iconFontSize);
            this.leftIcon.setVisibility(iconFontVisibility);
            ZListItemData.ztextview_iconfont_color(this.leftIcon, iconFontColor);
            this.topSeparator.setVisibility(topSeparatorVisibility);
            this.bottomSeparator.setVisibility(bottomSeparatorVisibility);
            this.rightIcon.setVisibility(proceedIconVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, rightText);
            this.subtitleView.setVisibility(rightTextVisibility);
            View titleLayoutView = this.titleView;
            // The title view's parent must be a RelativeLayout, or this cast throws. The params
            // are edited in place and set back so the change takes effect.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleLayoutView.getLayoutParams();
            if (titleCenterVertical != 0) {
                layoutParams.addRule(15);
            } else {
                layoutParams.removeRule(15);
            }
            titleLayoutView.setLayoutParams(layoutParams);
            TextViewBindingAdapter.setText(this.titleView, titleText);
            this.titleView.setTextColor(titleColor);
        }
        // Text appearance types have their own blocks, so a notification for id 150 or 716
        // restyles one view without rebinding the rest.
        if ((0xa1L & dirtyFlags) != 0L) {
            this.captionView.setNitroTextViewType(descriptionTextViewType);
        }
        if ((0x89L & dirtyFlags) != 0L) {
            // Height and width both take drawableSize, which is 0 when the item is null.
            ViewUtils.setViewHeight(drawableSize, this.iconImage);
            ViewUtils.setViewWidth(this.iconImage, drawableSize);
        }
        if ((dirtyFlags & 0x83L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.paddingLayout, bottomPadding);
        }
        if ((dirtyFlags & 0x85L) != 0L) {
            ViewBindingAdapter.setPaddingTop(this.paddingLayout, topPadding);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            this.subtitleView.setTextColor(rightTextColor);
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            this.titleView.setNitroTextViewType(titleTextViewType);
        }
    }

    @Override
    public final void setListItemData(ZListItemData zListItemData) {
        // Registers the item under local field 0, replacing any earlier one there, so its property
        // notifications reach onFieldChange with i == 0.
        updateRegistration(0, zListItemData);
        this.listItem = zListItemData;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies variable 136, the same id that setVariable routes to this setter.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x80, which every apply mask includes, so the next pass rewrites all
            // views from the current item.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the registered list item, is observed.
        if (i != 0) {
            return false;
        }
        // Property id 0 means the whole item changed and maps to bit 1. Each other recognised id
        // raises one narrower bit; for example, id 54 sets 2, which only the bottom-padding mask
        // 0x83 tests.
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (i2 == 54) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
        } else if (i2 == 723) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        } else if (i2 == 164) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
        } else if (i2 == 716) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
        } else if (i2 == 150) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
        } else {
            // An unrecognised property id returns false, leaving the flags unchanged, and
            // ViewDataBinding then requests no rebind.
            if (i2 != 516) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z;
        if (136 == i) {
            // A null value passes the cast and binds every view to its default.
            setListItemData((ZListItemData) obj);
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
