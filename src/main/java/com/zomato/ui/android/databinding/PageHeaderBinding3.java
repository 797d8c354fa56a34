/*
 * Binds a PageHeaderViewModel to a header row with the fields declared in PageHeaderBaseBinding.
 * primaryText shows the model's subtitle in subtitleColor and is hidden when the subtitle is
 * empty, while secondaryText shows the title. The image goes through loadImageOrHide and the click
 * listener sits on the root LinearLayout. Model swaps and property events set dirty bits that
 * executeBindings applies and clears.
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

public final class PageHeaderBinding3 extends PageHeaderBaseBinding {
    /**
     * Bits: 1 model swapped or wholly changed, 2 property 315, 4 full refresh; guarded by
     * synchronized(this).
     */
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    public PageHeaderBinding3(DataBindingComponent bindingComponent, View root) {
        // The view array is built before the superclass constructor runs and passed to the private
        // constructor, which needs it for the base fields and for mboundView0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private PageHeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes imageView, bindings[3] primaryText, bindings[2] secondaryText, and
        // bindings[0] the root is kept here.
        super(bindingComponent, root, (ImageView) bindings[1], (ZTextView) bindings[3], (ZTextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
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
        setPageHeader((PageHeaderViewModel) variable);
        return true;
    }

    @Override
    public final void setPageHeader(PageHeaderViewModel PageHeader) {
        updateRegistration(0, PageHeader);
        this.viewModel = PageHeader;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is contained in both masks 5 and 7, so invalidation rebinds text, color, image and
            // listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((PageHeaderViewModel) object, fieldId);
    }

    /**
     * Id 315 sets bit 2, found only in mask 7, so it refreshes just the click listener; id 0 sets
     * bit 1 and refreshes everything.
     */
    private boolean onChangeViewModel(PageHeaderViewModel PageHeader, int fieldId) {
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
        String viewModelSubtitleAndroidStringValue = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // subtitleColor defaults to 0, which as an ARGB int is fully transparent, so a null model
        // leaves primaryText with a transparent color.
        int viewModelSubtitleColor = 0;
        View.OnClickListener viewModelClickListenerAndroidViewViewOnClickListenerValue = null;
        int viewModelSubtitleVisibility = 0;
        String viewModelTitle = null;
        String viewModelImageUrl = null;
        PageHeaderViewModel viewModel = this.viewModel;
        if ((7 & dirtyFlags) != 0) {
            if ((5 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                    viewModelSubtitleAndroidStringValue = viewModel.subtitle;
                    if (TextUtils.isEmpty(viewModelSubtitleAndroidStringValue)) {
                        viewModelSubtitleVisibility = 8;
                    }
                    viewModelImageUrl = viewModel.imageUrl;
                    viewModelSubtitleColor = viewModel.subtitleColor;
                }
            }
            // The listener is read on any pending bit, because mask 7 also covers bit 2.
            if (viewModel != null) {
                viewModelClickListenerAndroidViewViewOnClickListenerValue = viewModel.clickListener;
            }
        }
        if ((5 & dirtyFlags) != 0) {
            ViewUtils2.loadImageOrHide(this.imageView, viewModelImageUrl, true);
            // primaryText receives the subtitle, its color and its visibility; the title goes to
            // secondaryText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelSubtitleAndroidStringValue);
            this.primaryText.setTextColor(viewModelSubtitleColor);
            this.primaryText.setVisibility(viewModelSubtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelTitle);
        }
        if ((7 & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(viewModelClickListenerAndroidViewViewOnClickListenerValue);
        }
    }
}
