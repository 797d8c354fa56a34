/*
 * Binds a row made of an image, an icon-font label and a title to a ResMenuItemViewModel. Setting
 * the view model, or a change to one of its observed fields, ORs a bit into mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits under the lock, reads only the
 * TagItemData values whose bits are set, and pushes them to the views. A tap on the image is
 * passed back to the view model's listener.
 */
package com.application.zomato.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.newRestaurant.models.TagItemData;
import com.application.zomato.newRestaurant.viewmodel.ResMenuItemViewModel;
import com.zomato.ui.atomiclib.utils.video.toro.widget.VisibilityUtils;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.ViewBindingExtensionsKt;

/**
 * Binds an icon-and-title row to a ResMenuItemViewModel. Bit 0x1 marks a replaced view model. Bits
 * 0x2 to 0x10 each mark one observed field. Bit 0x20 marks a full rebind. Each block checks 0x20
 * and 0x1 plus the bits of the fields it reads.
 */
public final class IconTextBinding2 extends RestaurantIconBinding implements CallbackClickListener.ClickCallback {

    // views
    public final ZTextView titleText;
    // listeners
    public final CallbackClickListener iconClickCallback;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with the
     * full-rebind bit. Every later read and write holds the lock on this.
     */
    public long mDirtyFlags = -1L;

    public IconTextBinding2(DataBindingComponent bindingComponent, final View root) {
        // Maps the four tagged views of the root into an array before delegating. Index 0 is the
        // root RelativeLayout, 1 the IconFont, 2 the title ZTextView and 3 the ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // The views are mapped before the superclass constructor receives them.
    private IconTextBinding2(DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The ImageView and IconFont are handed to the superclass, which exposes them as imageView
        // and iconFont. The title view is kept here and the root layout only has its tag cleared.
        super(bindingComponent, root, (ImageView) bindings[3], (IconFont) bindings[1]);
        this.imageView.setTag(null);
        this.iconFont.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.titleText = (ZTextView) bindings[2];
        this.titleText.setTag(null);
        // Ties this binding to the root view so the binding can be found from the view.
        setRootTag(root);
        // listeners
        iconClickCallback = new CallbackClickListener(this, 1);
        // Must run after every view field and the callback are assigned, because it schedules
        // executeBindings, which uses them all.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough because every block in executeBindings includes 0x20 in its
            // mask. The next pass therefore sets all views, including the click listener.
            mDirtyFlags = 32l;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 759 is accepted. Any other id returns false so the caller knows this
        // layout has no such variable.
        if (759 == variableId) {
            setViewModel((ResMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(ResMenuItemViewModel ViewModel) {
        // Slot 0 is where this view model's change notifications arrive through onFieldChange.
        // Registering before the field is stored releases the previous view model's registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every value mask, so a new view model refreshes every bound value. The
            // click listener is not reapplied, because that block needs 0x20.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ResMenuItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ResMenuItemViewModel ViewModel, int fieldId) {
        // Field id 0 is a change to the whole object and is treated like a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 266) {
            synchronized(this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        else if (fieldId == 255) {
            synchronized(this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized(this) {
                mDirtyFlags |= 0x8l;
            }
            return true;
        }
        else if (fieldId == 686) {
            synchronized(this) {
                mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }



    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A change that arrives while the
            // views are being updated therefore sets a fresh bit for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every value keeps these defaults. The views then get a null title
        // and icon text, colour 0, type 0, no drawable and a hidden icon font.
        int viewModelBadgeColor = 0;
        String viewModelTitle = null;
        int viewModelDataPosition = 0;
        Drawable viewModelDataIcon = null;
        boolean viewModelIsSubtitleVisible = false;
        String viewModelDataIconCode = null;
        ResMenuItemViewModel viewModel = mViewModel;


        // 0x3f covers all six bits. For example, a change to field 257 gives 0x8, which passes
        // here and then matches only the 0x29 badge block, so only the icon font colour is
        // rewritten.
        if ((dirtyFlags & 0x3fl) != 0) {


                if (viewModel != null) {
                    // Mask 0x31 means field 686, a new view model or a full rebind. A missing data
                    // object or a missing title gives an empty string, never null.
                    if ((dirtyFlags & 0x31l) != 0) {
                        TagItemData viewModelTextData = viewModel.getData();
                        if (viewModelTextData != null) {
                            viewModelTitle = viewModelTextData.getTitle();
                            if (viewModelTitle == null) {
                                viewModelTitle = "";
                            }
                        } else {
                            viewModelTitle = "";
                        }
                    }

                    // Mask 0x21 holds no field bit, so the drawable and text view type change only
                    // with a new view model or a full rebind.
                    if ((dirtyFlags & 0x21l) != 0) {
                        TagItemData viewModelTextData = viewModel.getData();
                        // 22 is the text view type used when there is no text data
                        viewModelDataPosition = viewModelTextData != null ? viewModelTextData.getPosition() : 22;
                        viewModelDataIcon = viewModelTextData != null ? viewModelTextData.getIcon() : null;
                    }

                    // This mask also includes 0x2, which field 266 sets. The icon font is shown
                    // only when the data title is non-null and non-empty; for example, a title of
                    // "" gives false, and the icon font becomes GONE.
                    if ((dirtyFlags & 0x33l) != 0) {
                        TagItemData viewModelTextData = viewModel.getData();
                        String viewModelDataTitle = viewModelTextData != null ? viewModelTextData.getTitle() : null;
                        viewModelIsSubtitleVisible = !(viewModelDataTitle == null || viewModelDataTitle.length() == 0);
                    }

                    if ((dirtyFlags & 0x29l) != 0) {
                        TagItemData viewModelTextData = viewModel.getData();
                        if (viewModelTextData != null) {
                            // The badge is an Integer, so a null badge leaves the colour at 0.
                            Integer viewModelDataBadge = viewModelTextData.getBadge();
                            if (viewModelDataBadge != null) {
                                viewModelBadgeColor = viewModelDataBadge;
                            }
                        }
                    }

                    if ((dirtyFlags & 0x25l) != 0) {
                        TagItemData viewModelTextData = viewModel.getData();
                        // The assignment inside the condition reads the subtitle. A null data
                        // object and a null subtitle both become an empty string, so the icon font
                        // text is cleared rather than left stale.
                        if (viewModelTextData == null || (viewModelDataIconCode = viewModelTextData.getSubtitle()) == null) {
                            viewModelDataIconCode = "";
                        }
                    }
                }
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x20l) != 0) {
            this.imageView.setOnClickListener(this.iconClickCallback);
        }
        if ((dirtyFlags & 0x21l) != 0) {
            this.imageView.setImageDrawable(viewModelDataIcon);
            this.titleText.setTextViewType(viewModelDataPosition);
        }
        if ((dirtyFlags & 0x33l) != 0) {
            this.iconFont.setVisibility(viewModelIsSubtitleVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x25l) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconFont, viewModelDataIconCode);
        }
        if ((dirtyFlags & 0x29l) != 0) {
            this.iconFont.setTextColor(viewModelBadgeColor);
        }
        if ((dirtyFlags & 0x31l) != 0) {
            ViewBindingExtensionsKt.setText(this.titleText, viewModelTitle, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ResMenuItemViewModel viewModel = mViewModel;

        // The view model is read once into a local. A click with no view model, or with no
        // listener, does nothing.
        if (viewModel != null) {
            ResMenuItemViewModel.ResMenuItemClickListener viewModelCallback = viewModel.getListener();
            if (viewModelCallback != null) {
                viewModelCallback.onViewAllClicked();
            }
        }
    }
}
