/*
 * Binds the title from a RatingPageViewModel's page data into a title text view, in a layout with
 * several root views that are mapped together from one views array. Bit 0x1 marks the view model
 * as replaced or fully changed, 0x2 marks property 705, and 0x4 marks a full invalidation. Any of
 * these (mask 7) rewrites the title.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.npsreview.viewmodel.RatingPageViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;
import payments.zomato.ViewBindingExtensionsKt;

public final class NpsTitleBinding extends NpsReviewBinding {
    public long dirtyFlags = -1L;
    public final ZTextView titleTextView;

    public NpsTitleBinding(DataBindingComponent bindingComponent, View[] views) {
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 4, null, null));
    }

    private NpsTitleBinding(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // views[0] serves as the binding root. Bindings index 1 is the content layout, and indexes
        // 2 and 3 are a spacer and an image whose tags are only cleared.
        super(bindingComponent, views[0], (LinearLayout) bindings[1]);
        titleTextView = (ZTextView) bindings[0];
        titleTextView.setTag(null);
        ((Space) bindings[2]).setTag(null);
        ((ImageView) bindings[3]).setTag(null);
        contentLayout.setTag(null);
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RatingPageViewModel viewModel = this.viewModel;
        // With no view model the title becomes null even when bits are set, which clears the text
        // view.
        long changed = dirtyFlags & 7L;
        String title = changed != 0L && viewModel != null ? viewModel.getPageData().getTitle() : null;
        if (changed != 0L) {
            ViewBindingExtensionsKt.setText(titleTextView, title, null);
        }
    }

    @Override
    public final void setViewModel(RatingPageViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 759 is the binding variable id of the view model
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 discards older bits, and because it lies within mask 7 the next pass
            // rewrites the title.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Property 705 and property 0 are the only changes that mark the title dirty. Any other id
        // returns false.
        if (localFieldId != 0) {
            return false;
        }
        RatingPageViewModel viewModel = (RatingPageViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else {
            if (fieldId != 705) {
                return changed;
            }
            synchronized (this) {
                dirtyFlags |= 2L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (759 == variableId) {
            setViewModel((RatingPageViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
