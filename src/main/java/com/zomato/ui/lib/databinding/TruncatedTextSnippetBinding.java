/*
 * Binds a snippet layout, which may have several roots, holding an image, a title, a subtitle, a
 * truncated description, an images container, a rating snippet and a bottom spacer, and hands
 * these to TruncatedTextBindingBase. Only two views are found by id; the rest come from binding
 * tags. Construction clears the tags of the base's views, tags the roots and schedules a first
 * rebind. After that, a single dirty flag tracks whether executeBindings still has to run.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

public final class TruncatedTextSnippetBinding extends TruncatedTextBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 7 and 8 come from ids; slots 0 to 6 have no entry and are filled from the
        // views' binding tags.
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(com.application.zomato.R.id.ratingSnippet, 8);
    }

    public TruncatedTextSnippetBinding(final DataBindingComponent bindingComponent, final View[] rootViews) {
        // Nine slots: 0 to 6 by tag, and 7 and 8 from the table above.
        this(bindingComponent, rootViews, ViewDataBinding.mapBindings(bindingComponent, rootViews, 9, null, TruncatedTextSnippetBinding.sViewsWithIds));
    }

    private TruncatedTextSnippetBinding(final DataBindingComponent bindingComponent, final View[] rootViews, final Object[] mapBindings) {
        // Views go to the base in its parameter order, not slot order, so slot 5 comes first and
        // slot 0 third.
        super(bindingComponent, rootViews[0], (ZTruncatedTextView)mapBindings[5], (ZTextView)mapBindings[4], (ZCircularImageView)mapBindings[0], (LinearLayout)mapBindings[6], (RatingSnippetItem)mapBindings[8], (View)mapBindings[3], (ZTextView)mapBindings[2], (ZTextView)mapBindings[7], (ConstraintLayout)mapBindings[1]);
        this.mDirtyFlags = -1L;
        // Clears the tags of seven of the base's views now that mapping is done, leaving each tag
        // free for other code.
        this.description.setTag((Object)null);
        this.title.setTag((Object)null);
        this.image.setTag((Object)null);
        this.container.setTag((Object)null);
        this.bottomSpaceView.setTag((Object)null);
        this.subtitle.setTag((Object)null);
        this.imagesContainer.setTag((Object)null);
        // Attaches this binding to every root view so it can be found from any of them.
        this.setRootTag(rootViews);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules the pass that clears the flag; until then hasPendingBindings returns true.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        return true;
    }
}
