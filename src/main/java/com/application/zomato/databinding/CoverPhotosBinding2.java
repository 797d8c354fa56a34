/*
 * Binds a cover-photo screen: a view model supplies a list adapter and a LiveData of overlay
 * state, and a button click starts a cover-photo update request. The dirty bits are 0x1 for an
 * overlay LiveData change, 0x2 for a replaced view model and 0x4 for full invalidation.
 * executeBindings reads the view model and registers its overlay LiveData in slot 0, so later
 * value changes come back through onFieldChange. It then pushes the overlay item, the adapter and
 * the click listener to the views, each gated by its own mask. On click, a loading state is posted
 * to the repository's LiveData and a network call is enqueued whose callback holds the repository
 * and the photo id.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.user.cover.model.CoverPhotoApi;
import com.application.zomato.user.cover.model.CoverPhotoStore;
import com.application.zomato.user.cover.model.CoverSetCallback;
import com.application.zomato.user.cover.model.data.CoverPhotosResponse;
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.commons.network.Resource;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter;

public final class CoverPhotosBinding2 extends CoverPhotosBinding implements CallbackClickListener.ClickCallback {

    public long mDirtyFlags;
    /**
     * One listener is reused for the button; its source id 1 is passed back to
     * _internalCallbackOnClick.
     */
    public final CallbackClickListener mCallback1;

    public CoverPhotosBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // Receives the views mapped once from the layout.
    private CoverPhotosBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (FrameLayout) bindings[0], (NitroOverlay) bindings[2],
                (RecyclerView) bindings[1], (ZButton) bindings[3]);
        mDirtyFlags = -1L;
        frameLayout.setTag(null);
        overlay.setTag(null);
        recyclerView.setTag(null);
        button.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so the first binding pass already has a listener to attach.
        mCallback1 = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CoverPhotosViewModel viewModel = this.viewModel;
        LiveData<NitroOverlayData> viewModelOverlayData = null;
        NitroOverlayData overlayDataName = null;
        UniversalAdapter viewModelAdapter = null;

        // Any of the three bits means the overlay must be re-read, so the overlay code below is
        // not gated any further.
        if ((dirtyFlags & 0x7L) != 0) {


                // The adapter depends only on the view model, so a change to the overlay alone
                // (0x1 & 0x6 = 0) skips it.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.getAdapter();
                        }
                }

                    if (viewModel != null) {
                        // read viewModel.overlayData
                        viewModelOverlayData = viewModel.getOverlayData();
                    }
                    // Re-registering on every pass keeps slot 0 on the current view model's
                    // LiveData. When the view model changes, the observer moves to the new
                    // LiveData; passing null drops the registration.
                    updateLiveDataRegistration(0, viewModelOverlayData);


                    if (viewModelOverlayData != null) {
                        overlayDataName = viewModelOverlayData.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            overlay.setItem(overlayDataName);
        }
        // The listener never changes, so it is attached only on full invalidation (0x4).
        if ((dirtyFlags & 0x4L) != 0) {
            button.setOnClickListener(mCallback1);
        }
        // With a null view model this sets a null adapter, which detaches any earlier one.
        if ((dirtyFlags & 0x6L) != 0) {
            recyclerView.setAdapter(viewModelAdapter);
        }
    }

    @Override
    public final void setViewModel(CoverPhotosViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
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
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing, and 0x4 falls inside both 0x7 and 0x6, so the next
            // pass rebinds the overlay, the adapter and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOverlayData((MutableLiveData<NitroOverlayData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOverlayData(MutableLiveData<NitroOverlayData> viewModelOverlayData, int fieldId) {
        // Field id 0 means the LiveData value changed. Only bit 0x1 is set, so the next pass
        // re-reads the overlay and leaves the adapter and the listener alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (759 == variableId) {
            setViewModel((CoverPhotosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The field is read at click time, so a view model set after binding is the one used.
        CoverPhotosViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The selected image itself must be non-null here; only its id is checked.
            String photoId = viewModel.getSelectedImage().getId();
            if (photoId != null) {
                CoverPhotoStore repositoryObject = viewModel.getRepository();
                // With no value yet, the status is null, which is not LOADING, so the first click
                // always sends the request.
                Resource currentResource = repositoryObject.getCoverData().getValue();
                // Skip the request while one is already loading
                if ((currentResource != null ? currentResource.status : null) != Resource.Status.LOADING) {
                    MutableLiveData<Resource<CoverPhotosResponse>> coverPhotosData = repositoryObject.getCoverData();
                    Resource.Companion resourceCompanion = Resource.Companion;
                    Resource latestResource = coverPhotosData.getValue();
                    // The previous photos are carried into the loading resource, so observers
                    // still get the old data along with the LOADING status.
                    CoverPhotosResponse currentPhotos = latestResource != null
                            ? (CoverPhotosResponse) latestResource.data : null;
                    // postValue hands the update to the main thread, so this can run from any
                    // thread.
                    coverPhotosData.postValue(resourceCompanion.loading(currentPhotos));
                    // The call is asynchronous and returns at once; the callback gets the
                    // repository and the photo id to handle the response.
                    RetrofitHelper.createRetrofitService(CoverPhotoApi.class, "Zomato").setCoverPhoto(photoId)
                            .enqueue(new CoverSetCallback(repositoryObject, photoId));
                }
            }

            // Runs whether or not a request was sent, including when the photo id is null.
            CoverPhotosViewModel.Callback viewModelPhoto = viewModel.getCallback();
            if (viewModelPhoto != null) {
                viewModelPhoto.onFinished();
            }
        }
    }
}
