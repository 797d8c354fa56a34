/*
 * Binds a photo tile to a PhotoViewModel: it loads the model's thumbnail into a rounded image and
 * forwards taps to the model's click listener. Bit 0x1 in dirtyFlags marks a replaced or changed
 * model and 0x2 marks a full invalidate; executeBindings applies them on the next rebind. Taps go
 * through a CallbackClickListener that calls back into _internalCallbackOnClick.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.newRestaurant.models.PhotoItemData;
import com.application.zomato.newRestaurant.viewmodel.PhotoViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

public final class RestaurantPhotoBinding extends ImageFrameBinding implements CallbackClickListener.ClickCallback {

    public long dirtyFlags = -1L;

    public final CallbackClickListener clickListener;

    public RestaurantPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // The array has two slots: index 0 is the root FrameLayout and index 1 is the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RestaurantPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                (RoundedImageView) bindings[1],
                (FrameLayout) bindings[0]);
        this.imageView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Source id 1 is the value that _internalCallbackOnClick receives when the image is
        // tapped.
        clickListener = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is also part of the image mask 0x3, so a full invalidate both attaches the click
            // listener and reloads the image.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 759 leaves the binding unchanged and returns false.
        if (759 == variableId) {
            setViewModel((PhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(PhotoViewModel ViewModel) {
        // Registering the model in slot 0 makes its property changes arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PhotoViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PhotoViewModel ViewModel, int fieldId) {
        // Only property id 0, a change of all properties, marks the binding dirty; a specific
        // property change is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PhotoViewModel viewModel = this.mViewModel;
        String viewModelPhotoDetailsThumbUrl = null;
        long imageDirtyFlags = dirtyFlags & 0x3L;

        // Walks from photoData to photoDetails to the thumb URL. A null anywhere leaves the URL
        // null, and that null is still passed to loadImageOrPlaceholder.
        if (imageDirtyFlags != 0 && viewModel != null) {
            PhotoItemData viewModelPhotoData = viewModel.photoData;
            if (viewModelPhotoData != null) {
                ZPhotoDetails viewModelPhotoDetails = viewModelPhotoData.photoDetails;
                if (viewModelPhotoDetails != null) {
                    viewModelPhotoDetailsThumbUrl = viewModelPhotoDetails.getThumbUrl();
                }
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached only on a full invalidate, because it reads the view model
            // at tap time rather than at bind time.
            this.imageView.setOnClickListener(clickListener);
        }
        if (imageDirtyFlags != 0) {
            ViewBindingAdapters.loadImageOrPlaceholder(this.imageView, viewModelPhotoDetailsThumbUrl);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The latest view model set is used. With no model or no listener the tap is dropped, and
        // a missing photoData yields a null argument.
        PhotoViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            PhotoViewModel.ClickListener listener = viewModel.clickListener;
            if (listener != null) {
                PhotoItemData viewModelPhotoData = viewModel.photoData;
                listener.onPhotoClicked(viewModelPhotoData != null ? viewModelPhotoData.photoDetails : null);
            }
        }
    }
}
