/*
 * Binds a UserSnippetViewModel to a single NitroUserSnippet view that is the layout's root.
 * Changes to the model object, or to two of its properties, set dirty bits. executeBindings takes
 * and clears them under the lock, then pushes the snippet data, a follow-button listener and a
 * snippet click listener, each only when its mask hits. There is no included binding, so pending
 * state is just the dirty bits.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.application.zomato.newRestaurant.editorialReview.viewModel.ViewClickListener;
import com.zomato.ui.android.buttons.EnabledChangeListener;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel;

public final class UserSnippetBindingImpl extends UserSnippetBinding {
    public long dirtyFlags;

    public UserSnippetBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // One view slot; slot 0 is the root snippet view itself.
        super(dataBindingComponent, view, (NitroUserSnippet) mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        // Replaced by 8 when invalidateAll runs below, so the first pass applies all three
        // setters.
        this.dirtyFlags = -1;
        this.userSnippet.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserSnippetViewModel userSnippetViewModel = this.mUserData;
        EnabledChangeListener followClickListener = null;
        ViewClickListener viewClickListener;
        // bit 0: userData, bit 1 and 2: its properties, bit 3: invalidateAll
        if ((flags & 15) != 0) {
            // A new click listener is built on each rebind that hits mask 13 (values 1, 4, 8). For
            // example, property 620 sets 4 and rebuilds only this listener.
            viewClickListener = (flags & 13) != 0 && userSnippetViewModel != null
                    ? new ViewClickListener(userSnippetViewModel, 5) : null;
            if ((flags & 11) != 0 && userSnippetViewModel != null) {
                // The follow toggle, like the snippet click above (ViewClickListener 5), has no
                // handler on UserSnippetViewModel, so the toggle does nothing here.
                followClickListener = enabled -> { };
            }
        } else {
            viewClickListener = null;
        }
        // Mask 11 (values 1, 2, 8) covers property 737, which therefore refreshes only the follow
        // listener.
        if ((11 & flags) != 0) {
            this.userSnippet.setFollowButtonClickInterface(followClickListener);
        }
        if ((flags & 9) != 0) {
            // The full data is pushed only for a new model object or a full invalidate (9 is
            // values 1 and 8), not for property changes.
            this.userSnippet.setCompleteSnippetData(userSnippetViewModel);
        }
        if ((flags & 13) != 0) {
            this.userSnippet.setSnippetClickListener(viewClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; 8 hits all three masks.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local id 0, the user data, is observed. Unknown property ids return false and leave
        // the flags unchanged.
        if (i != 0) {
            return false;
        }
        UserSnippetViewModel userSnippetViewModel = (UserSnippetViewModel) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i2 == 737) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i2 != 620) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override // com.zomato.ui.android.databinding.UserSnippetBinding
    public final void setUserData(UserSnippetViewModel userSnippetViewModel) {
        // Observe before storing, so later property changes reach onFieldChange.
        updateRegistration(0, userSnippetViewModel);
        this.mUserData = userSnippetViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 759 is accepted.
        if (759 != i) {
            return false;
        }
        setUserData((UserSnippetViewModel) obj);
        return true;
    }
}
