/*
 * Binds a guide layout to a data holder kept in the inherited loaderButton field; the layout is a
 * frame with a rounded image, a tag and a text view. setVariable stores the holder and raises
 * dirty bit 1, and invalidateAll raises bit 2. executeBindings takes the flags under the lock and
 * writes the views when either bit is set. Each such pass hands null to the image, the tag text
 * and the text view.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.databinding.ButtonWithLoaderBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.android.nitro.snippets.guide.data.GuideDataHolder;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.tags.Tag;

public final class GuideBindingImpl extends ButtonWithLoaderBinding {
    /**
     * Starts at -1, so every bit counts as dirty before the first pass. It is read and written
     * only inside blocks synchronized on this object.
     */
    public long mDirtyFlags = -1L;
    public final RoundedImageView imageView;
    public final Tag tag;
    public final NitroTextView textView;

    public GuideBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the root view and collects 4 slots into an array, and the private
        // constructor picks the views from it by index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private GuideBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        this.imageView = (RoundedImageView) bindings[1];
        this.imageView.setTag(null);
        this.tag = (Tag) bindings[2];
        this.tag.setTag(null);
        this.textView = (NitroTextView) bindings[3];
        this.textView.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first binding pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed in one locked step, so a setter running during this pass
        // raises fresh bits and gets another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GuideDataHolder guideDataHolder = (GuideDataHolder) this.loaderButton;
        // Mask 3 covers bit 1 from setVariable and bit 2 from invalidateAll. With neither set, no
        // view is touched.
        if ((dirtyFlags & 3L) != 0L) {
            ViewUtils2.loadImageOrHide(this.imageView, null, true);
            Tag guideTag = this.tag;
            guideTag.setTagText(null);
            TextViewBindingAdapter.setText(this.textView, null);
        }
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
            // Assigns bit 2 rather than ORing it in, and mask 3 still matches it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z;
        // Only variable id 136 is accepted. Any other id returns false and changes nothing.
        if (136 == i) {
            this.loaderButton = (GuideDataHolder) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(136);
            super.requestRebind();
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so a field change never marks this binding dirty.
        return false;
    }
}
