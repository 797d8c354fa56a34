/*
 * Binds a BeenHereItemViewModel to a list row made of a restaurant snippet and a text button. Both
 * views get click callbacks that route into _internalCallbackOnClick by source id. Source 1 passes
 * the restaurant id to the view model's interaction as a restaurant click, and source 2 passes the
 * snippet item as a write-review click. executeBindings pushes the item into the snippet and hides
 * the button when that item already has a review, driven by dirtyFlags bits from setViewModel,
 * onFieldChange and invalidateAll.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.user.profile.beenhere.rv.BeenHereItemViewModel;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetData;

public final class ProfileBeenHereItemBinding extends BeenHereSnippetBinding implements CallbackClickListener.ClickCallback {

    /**
     * Views found by id with no bound expressions: been_here_icon goes to slot 3 and
     * been_here_text to slot 4.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.been_here_icon, 3);
        VIEWS_WITH_IDS.put(R.id.been_here_text, 4);
    }

    /**
     * Click callback for the snippet, carrying source id 1.
     */
    public final CallbackClickListener firstClickCallback;

    /**
     * Click callback for the button, carrying source id 2.
     */
    public final CallbackClickListener secondClickCallback;

    /**
     * Bits: 0x1 for a new view model or field id 0, 0x2 for field 500, and 0x4 for the full
     * refresh set by invalidateAll. The value -1 holds until the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ProfileBeenHereItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private ProfileBeenHereItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (NitroRestaurantSnippet) bindings[1],
                (ZTextButton) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.snippet.setTag(null);
        this.button.setTag(null);
        this.setRootTag(root);
        // The callbacks are built once and read mViewModel only at click time, so they keep
        // working after the view model is replaced.
        this.firstClickCallback = new CallbackClickListener(this, 1);
        this.secondClickCallback = new CallbackClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {
        // A click with a null view model does nothing; any other click goes to whichever view
        // model is current at that moment.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                final BeenHereItemViewModel viewModel = mViewModel;
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.getInteraction().onRestaurantClick(viewModel.getResId());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                final BeenHereItemViewModel viewModel = mViewModel;
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.getInteraction().onWriteReviewClick(viewModel.getItem());
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RestaurantSnippetData viewModelItem = null;
        // localize variables for thread safety
        final BeenHereItemViewModel viewModel = mViewModel;
        int buttonVisibility = View.VISIBLE;
        // Mask 7 is 0x1 | 0x2 | 0x4, so the snippet data and button visibility refresh on a new
        // view model, on field 500, or on a full refresh.
        final long itemDirtyFlags = dirtyFlags & 7L;

        if (itemDirtyFlags != 0L) {
            if (viewModel != null) {
                viewModelItem = viewModel.getItem();
            }
            // A field 500 change alone (0x2) refreshes both the snippet and the button's
            // visibility.
            if (viewModel != null) {
                final RestaurantSnippetData item = viewModel.getItem();
                // the button is hidden once the restaurant has a review
                if (item != null && item.isHasRestaurantReview()) {
                    buttonVisibility = View.GONE;
                }
            }
        }
        // Listeners are attached only on the full-refresh bit, which invalidateAll sets during
        // construction.
        if ((dirtyFlags & 4L) != 0L) {
            this.button.setOnClickListener(this.secondClickCallback);
            this.snippet.setOnClickListener(this.firstClickCallback);
        }
        if (itemDirtyFlags != 0L) {
            // With a null view model, the snippet receives null data and the button stays VISIBLE.
            this.snippet.setRestaurantSnippetData(viewModelItem);
        }
        if (itemDirtyFlags != 0L) {
            this.button.setVisibility(buttonVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        // Variable id 136 is routed through setViewModel; other ids return false and change
        // nothing.
        boolean variableSet = true;
        if (136 == variableId) {
            setViewModel((BeenHereItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(final BeenHereItemViewModel ViewModel) {
        // Registering slot 0 makes the view model's property changes arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within mask 7 and is the only bit that attaches the click listeners,
                // so a full refresh rebinds everything.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0 is observed: field 0 sets 0x1, field 500 sets 0x2, and anything else returns
        // false, so no rebind follows.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
        }
        else if (fieldId == 500) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
        }
        else {
            return false;
        }
        return true;
    }

}
