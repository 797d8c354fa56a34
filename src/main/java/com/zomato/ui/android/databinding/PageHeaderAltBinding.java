/*
 * Binds a PageHeaderViewModel to a header row: an image from imageUrl, a title, a subtitle that is
 * hidden when empty, and a click listener on the whole row. The image and text views and
 * pageHeaderData come from PageHeaderBinding2; this class adds the root LinearLayout and the
 * dirty-flag tracking. Setting the model or a property event sets bits, and executeBindings
 * applies them and clears them.
 */
package com.zomato.ui.android.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class PageHeaderAltBinding extends PageHeaderBinding2 {
    /**
     * Bits: 1 model swapped or wholly changed, 2 property 315, 4 full refresh; guarded by
     * synchronized(this).
     */
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    public PageHeaderAltBinding(DataBindingComponent bindingComponent, View root) {
        // The view array has to exist before the superclass constructor runs, so it is built here
        // and handed to a private constructor that fills both the base fields and mboundView0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private PageHeaderAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go up in layout binding order: index 1 the image, then indices 3 and 2 the two
        // text views; index 0, the root, is kept here.
        super(bindingComponent, root, (ImageView) bindings[1], (ZTextView) bindings[3], (ZTextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.iconView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (136 != variableId) {
            return false;
        }
        setPageHeaderData((PageHeaderViewModel) variable);
        return true;
    }

    @Override
    public final void setPageHeaderData(PageHeaderViewModel PageHeaderData) {
        updateRegistration(0, PageHeaderData);
        this.pageHeaderData = PageHeaderData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 alone matches both mask 5 and mask 7, so one pass after invalidation rewrites
            // every view.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangePageHeaderData((PageHeaderViewModel) object, fieldId);
    }

    /**
     * Id 315 sets bit 2, which only mask 7 contains, so it refreshes just the row's click
     * listener; id 0 sets bit 1 and refreshes everything.
     */
    private boolean onChangePageHeaderData(PageHeaderViewModel PageHeaderData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 315) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String pageHeaderDataImageUrl = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String pageHeaderDataTitle = null;
        View.OnClickListener pageHeaderDataClickListenerAndroidViewViewOnClickListenerValue = null;
        String pageHeaderDataSubtitleAndroidStringValue = null;
        PageHeaderViewModel pageHeaderData = this.pageHeaderData;
        int pageHeaderDataSubtitleVisibility = 0;
        if ((7 & dirtyFlags) != 0) {
            // Mask 5 = 4 + 1 gates the text and image reads; with a null model they stay null and
            // subtitle visibility stays 0.
            if ((5 & dirtyFlags) != 0) {
                if (pageHeaderData != null) {
                    pageHeaderDataTitle = pageHeaderData.title;
                    pageHeaderDataSubtitleAndroidStringValue = pageHeaderData.subtitle;
                    // Example: a subtitle that is null or "" gives 8 (View.GONE); any non-empty
                    // text keeps 0.
                    if (TextUtils.isEmpty(pageHeaderDataSubtitleAndroidStringValue)) {
                        pageHeaderDataSubtitleVisibility = 8;
                    }
                    pageHeaderDataImageUrl = pageHeaderData.imageUrl;
                }
            }
            // The listener is read on any set bit, because mask 7 also covers bit 2.
            if (pageHeaderData != null) {
                pageHeaderDataClickListenerAndroidViewViewOnClickListenerValue = pageHeaderData.clickListener;
            }
        }
        if ((5 & dirtyFlags) != 0) {
            // Image, subtitle and title are rewritten together on a model change or full refresh;
            // with a null model loadImageOrHide gets a null URL.
            ViewUtils2.loadImageOrHide(this.iconView, pageHeaderDataImageUrl, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, pageHeaderDataSubtitleAndroidStringValue);
            this.subtitleView.setVisibility(pageHeaderDataSubtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, pageHeaderDataTitle);
        }
        if ((7 & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(pageHeaderDataClickListenerAndroidViewViewOnClickListenerValue);
        }
    }
}
