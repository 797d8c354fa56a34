/*
 * Binds a ProfileCardViewModel, held in mObject, to a profile card made of a clickable constraint
 * layout, a profile image and the two views held by the base class: a frame whose width is set and
 * a text view that shows the title. setVariable and a full change notification from the card raise
 * bit 0x1, and invalidateAll raises 0x2. Whenever either bit is dirty, executeBindings reads every
 * card field and pushes it to its view.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.zomato.ui.android.internal.listeners.DelayedClickListener;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ProfileItemBinding extends com.application.zomato.databinding.ReviewBindingBase  {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Receives the card's image URL and placeholder value through loadImage.
     */
    public final com.zomato.ui.android.imageViews.ZImageView profileImage;

    public ProfileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 5 views from the root, with no included layouts and no id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ProfileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (a frame) and slot 4 (a text view) go to the base class, which exposes them as
        // mFirstView and mSecondView.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[4]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.profileImage = (com.zomato.ui.android.imageViews.ZImageView) bindings[3];
        this.profileImage.setTag(null);
        ((FrameLayout) this.mFirstView).setTag(null);
        ((ZTextView) this.mSecondView).setTag(null);
        setRootTag(root);
        // The first bind is scheduled with the invalidate-all bit 0x2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        // Only variable id 136 is accepted. It registers the card in listener slot 0, stores it in
        // mObject and raises 0x1; any other id returns false.
        if (136 == variableId) {
            com.application.zomato.user.profile.viewModel.ProfileCardViewModel object = (com.application.zomato.user.profile.viewModel.ProfileCardViewModel) variable;
            updateRegistration(0, object);
            this.mObject = object;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(136);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObject((com.application.zomato.user.profile.viewModel.ProfileCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObject(com.application.zomato.user.profile.viewModel.ProfileCardViewModel Object, int fieldId) {
        // Only fieldId 0, a change of all properties, triggers a rebind. Changes to single
        // properties return false, so the card is re-read only after a full change or after it is
        // set again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.application.zomato.user.profile.viewModel.ProfileCardViewModel object = (com.application.zomato.user.profile.viewModel.ProfileCardViewModel) mObject;
        // 0x3 joins the object bit and the invalidate-all bit; there is no bit per field, so any
        // rebind rewrites every view.
        long objectFlags = dirtyFlags & 0x3L;
        java.lang.String titleObject;
        java.lang.String imageUrlObject;
        DelayedClickListener clickListenerObject;
        // Starts at 0 so that a null object sets the frame width to 0.
        int viewWidthObject = 0;
        int imagePlaceholderObject;

        if (objectFlags != 0) {
                java.lang.Integer imagePlaceholderBoxed;
                if (object != null) {
                    // read object.title
                    titleObject = object.title;
                    // read object.imageUrl
                    imageUrlObject = object.imageUrl;
                    // read object.viewWidth
                    viewWidthObject = object.viewWidth;
                    // read object.clickListener
                    clickListenerObject = object.clickListener;
                    // read object.imagePlaceholder
                    imagePlaceholderBoxed = object.imagePlaceholder;
                } else {
                    titleObject = null;
                    imageUrlObject = null;
                    clickListenerObject = null;
                    imagePlaceholderBoxed = null;
                }
                // safeUnbox turns a null boxed placeholder into 0, so a missing object or
                // placeholder gives loadImage a placeholder of 0.
                imagePlaceholderObject = safeUnbox(imagePlaceholderBoxed);
        } else {
            titleObject = null;
            imageUrlObject = null;
            clickListenerObject = null;
            imagePlaceholderObject = 0;
        }
        if (objectFlags != 0) {
            // With a null object every view gets null or 0: no click listener, no image URL, width
            // 0 and a null title.
            this.rootLayout.setOnClickListener(clickListenerObject);
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.loadImage(this.profileImage, imageUrlObject, imagePlaceholderObject);
            com.zomato.ui.android.utils.ViewUtils.setViewWidth((FrameLayout) this.mFirstView, viewWidthObject);
            // The title goes to the base class's text view, with null passed as the color
            // argument.
            payments.zomato.ViewBindingExtensionsKt.bindTextAndColor((ZTextView) this.mSecondView, titleObject, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: object
        0x2L: invalidate all
    */
}
