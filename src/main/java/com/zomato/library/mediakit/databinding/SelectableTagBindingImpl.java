/*
 * Binds a ReviewTagViewModel to a tag chip made of a FrameLayout container and a ZTextView label.
 * Setting the model, or a change to one of its observed fields, ORs a bit into dirtyFlags.
 * executeBindings then takes and clears those bits and refreshes only the view properties whose
 * mask they hit: background for 0x13, elevation for 0x15, text for 0x19, and the click listener
 * only on a full refresh (0x10). Clicks on the container reach _internalCallbackOnClick through
 * ClickCallback, which hands the model's tag to its interaction listener.
 */
package com.zomato.library.mediakit.databinding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.application.zomato.databinding.ContentBinding;
import com.zomato.library.mediakit.generated.callback.ClickCallback;
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewTagViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;

public final class SelectableTagBindingImpl extends ContentBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Pending-change bits: 0x1 for the model being set or changed as a whole, 0x2, 0x4 and 0x8 for
     * single observed fields, and 0x10 for a full refresh. The all-ones start value is replaced by
     * 0x10 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final ClickCallback clickCallback;

    public SelectableTagBindingImpl(@Nullable DataBindingComponent rootBindingComponent, @NonNull View root) {
        // mapBindings fills two slots: slot 0 holds the FrameLayout and slot 1 the ZTextView, so
        // no id map is needed.
        this(rootBindingComponent, root, mapBindings(rootBindingComponent, root, 2, null, null));
    }

    private SelectableTagBindingImpl(DataBindingComponent rootBindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model, at local field 0, is
        // ever registered.
        super(rootBindingComponent, root, 1, (FrameLayout) bindings[0], (ZTextView) bindings[1]);
        ((FrameLayout) mFirstView).setTag(null);
        ((ZTextView) mSecondView).setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives while binding
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With no model, tagDrawable and tagTextData stay null, and they are still applied to the
        // views whenever their bits are set.
        ReviewTagViewModel reviewTagViewModel = (ReviewTagViewModel) mObject;
        ZTextData tagTextData = null;
        GradientDrawable tagDrawable = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a change to field 24 sets 0x2. Since 0x2 & 0x13 is nonzero, the background
            // is rebuilt, and since 0x2 & 0x19 is zero, the text is left alone.
            if ((dirtyFlags & 0x13L) != 0 && reviewTagViewModel != null) {
                // Three colour pairs: selected clickable tags use blue 400 twice, unselected
                // clickable tags use blue 050 and blue 200, and non-clickable tags use grey 100
                // twice.
                if (reviewTagViewModel.getTag().isClickable()) {
                    if (reviewTagViewModel.getTag().isSelected()) {
                        tagDrawable = reviewTagViewModel.createTagDrawable(R.color.sushi_blue_400, R.color.sushi_blue_400);
                    } else {
                        tagDrawable = reviewTagViewModel.createTagDrawable(R.color.sushi_blue_050, R.color.sushi_blue_200);
                    }
                } else {
                    tagDrawable = reviewTagViewModel.createTagDrawable(R.color.sushi_grey_100, R.color.sushi_grey_100);
                }
            }
            if ((dirtyFlags & 0x19L) != 0 && reviewTagViewModel != null) {
                TextData tagTextObject = reviewTagViewModel.getTag().getTextObject();
                ZTextData.Companion companion = ZTextData.Companion;
                String tagText;
                int textColor;
                // bits of the arguments that are left at their defaults
                int defaultsMask;
                // A rich text object wins over the plain string; only one of the two reaches
                // ZTextData.create, and the other is passed as null.
                if (tagTextObject != null) {
                    // Both branches pick the colour the same way: grey 800 when unselected and
                    // white when selected.
                    textColor = !reviewTagViewModel.getTag().isSelected() ? R.color.sushi_grey_800 : R.color.sushi_white;
                    tagText = null;
                    defaultsMask = 67108604;
                } else {
                    tagText = reviewTagViewModel.getTag().getText();
                    textColor = !reviewTagViewModel.getTag().isSelected() ? R.color.sushi_grey_800 : R.color.sushi_white;
                    defaultsMask = 67108602;
                    tagTextObject = null;
                }
                tagTextData = ZTextData.Companion.create(23, tagTextObject, tagText, null, null, null, null, Integer.MIN_VALUE,
                        textColor);
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ((FrameLayout) mFirstView).setBackground(tagDrawable);
        }
        // Elevation is always reset to 0, and only on API 21 and above.
        if ((dirtyFlags & 0x15L) != 0 && getBuildSdkInt() >= 21) {
            ((FrameLayout) mFirstView).setElevation(0);
        }
        // The listener is attached only on a full refresh, not on model or field changes, because
        // clickCallback reads the current model when it fires.
        if ((dirtyFlags & 0x10L) != 0) {
            ((FrameLayout) mFirstView).setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapters.setTextData((ZTextView) mSecondView, tagTextData);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only the 0x10 bit is set, but it matches every mask in executeBindings, so every
                // view property is refreshed.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any bit being set until executeBindings clears them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 136 is accepted; any other id returns false and changes nothing.
        if (136 == variableId) {
            ReviewTagViewModel tagViewModel = (ReviewTagViewModel) variable;
            // Registers the model as an observable at local field 0, in place of whatever was
            // registered there before, so its change notifications reach onFieldChange.
            updateRegistration(0, tagViewModel);
            this.mObject = tagViewModel;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(136);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTagViewModel((ReviewTagViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the model's field ids to dirty bits. Returning true tells the base binding that a
     * rebind is needed; unknown ids set no bit and return false.
     */
    private boolean onChangeTagViewModel(ReviewTagViewModel tagViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 168) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 682) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The model is read at click time, so a model set later is the one used; a null model or
        // null interaction makes the click do nothing.
        ReviewTagViewModel tagViewModel = (ReviewTagViewModel) mObject;
        if (tagViewModel != null) {
            ReviewTagViewModel.ReviewTagInteraction tagClickListener = tagViewModel.getInteraction();
            if (tagClickListener != null) {
                tagClickListener.onTagClick(tagViewModel.getTag());
            }
        }
    }
}
