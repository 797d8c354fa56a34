/*
 * Binds a MediaPreviewViewModel to the preview screen and turns action-button taps into
 * navigation. Changes arrive through setViewModel or onFieldChange, which OR bits into mDirtyFlags
 * and request a rebind. executeBindings then snapshots and clears the flags under the lock, reads
 * only the view-model values whose masks are set, and pushes them into the button title, the
 * overlay and the recycler view. The click callback built in the constructor is attached on a full
 * bind and routes taps to _internalCallbackOnClick, which picks a path from the model's source and
 * its res_id argument.
 */
package com.zomato.library.mediakit.databinding;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.app.AppNavigator;
import com.application.zomato.chooserestaurant.ChooseRestaurantActivity;
import com.application.zomato.upload.UploadManager;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.android.zmediakit.photos.photos.PhotoMediaUtils;
import com.zomato.android.zmediakit.photos.photos.model.Photo;
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource;
import com.zomato.library.mediakit.generated.callback.ClickCallback;
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity;
import com.zomato.library.mediakit.photos.photos.viewmodel.MediaPreviewViewModel;
import com.zomato.ui.android.mvvm.viewmodel.RecyclerScrollRunnable;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZUKButton;

import java.util.ArrayList;

public final class MediaPreviewBindingImpl extends MediaPreviewBinding implements ClickCallback.ClickCallbackListener {
    /**
     * Bit meanings: 0x1 is a change to the overlay LiveData, 0x2 is a new or wholly changed model,
     * 0x4 is a change to model field 80, and 0x8 is a full invalidation. The value is -1 only
     * until the constructor's invalidateAll sets it to 0x8.
     */
    public long mDirtyFlags = -1L;

    /**
     * Click listener with source id 1 that calls back into _internalCallbackOnClick on this
     * binding.
     */
    public final ClickCallback mCallback1;
    
    public MediaPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps four views: index 0 is the root FrameLayout, 1 the recycler view, 2 the action
        // button and 3 the overlay, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private MediaPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ZUKButton) bindings[2]
            , (NitroOverlay) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.actionButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.overlay.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that it already exists when the requested bind sets it
        // as the button's click listener.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask in executeBindings (0xe, 0xb, 0xa and 0x8), so a
                // full invalidation refreshes the title, overlay and list and also reattaches the
                // click listener.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Only variable id 762 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (762 == variableId) {
            setViewModel((MediaPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(MediaPreviewViewModel ViewModel) {
        // Registers the new model in slot 1 so its property changes reach onFieldChange with
        // localFieldId 1; this replaces whatever was registered in that slot before.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside masks 0xe, 0xb and 0xa, so a new model refreshes the title, the
            // overlay registration and the list, but does not reattach the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot used at registration: 0 is the overlay LiveData and 1 is
        // the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOverlayData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModel((MediaPreviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOverlayData(androidx.lifecycle.MutableLiveData ViewModelOverlayData, int fieldId) {
        // Only field id 0 counts here. Its bit 0x1 is covered by mask 0xb alone, so a new overlay
        // value re-reads and re-applies only the overlay.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MediaPreviewViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole model as changed with 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 80) {
            // Field id 80 sets 0x4, which only mask 0xe covers, so only the action text is re-read
            // and the button title reset.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock; any flag set while the bind runs
            // stays for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelOverlayData = null;
        NitroOverlayData viewModelOverlayDataValue = null;
        String viewModelActionText = null;
        int viewModelScrollPosition = 0;
        // The model is read into a local once, so every branch below works on the same instance.
        MediaPreviewViewModel viewModel = mViewModel;

        // 0xf is the union of all four bits. Locals keep their null or zero defaults when their
        // mask is clear or the model is null.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.actionText
                            viewModelActionText = viewModel.getActionText();
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.overlayData
                            viewModelOverlayData = viewModel.getOverlayData();
                        }
                        // Slot 0 is re-registered on each pass that touches the overlay, so the
                        // current model's LiveData is the one observed; with a null model, null is
                        // registered.
                        updateLiveDataRegistration(0, viewModelOverlayData);


                    if (viewModelOverlayData != null) {
                        // read viewModel.overlayData.getValue()
                        viewModelOverlayDataValue = (NitroOverlayData) viewModelOverlayData.getValue();
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.scrollPosition
                            viewModelScrollPosition = viewModel.getScrollPosition();
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only under 0x8, which invalidateAll sets; setViewModel alone does not
            // reattach it.
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.actionButton.setTitle(viewModelActionText);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // When the model or its LiveData is null, the overlay receives null.
            this.overlay.setItem(viewModelOverlayDataValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: after setViewModel (0x2) the list is rebound; if the scroll position is 5,
            // a RecyclerScrollRunnable for 5 is posted to run later on the view's thread, while 0
            // or less posts nothing.
            ViewBindingAdapters.bindRecyclerViewModel(this.recyclerView, viewModel);
            RecyclerView recyclerView = this.recyclerView;
            if (viewModelScrollPosition > 0) {
                recyclerView.post(new RecyclerScrollRunnable(viewModelScrollPosition, recyclerView));
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The model is read at tap time; when it is null the tap does nothing.
        MediaPreviewViewModel viewModel = mViewModel;
        final boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNull = viewModel != null;


        if (androidxDatabindingViewDataBindingSafeUnboxViewModelNull) {
            SelectMediaSource source = viewModel.getSource();
            SelectMediaSource externalShareSource = SelectMediaSource.EXTERNAL_PHOTO_SHARE;
            // getInt falls back to -1, so this catches external shares whose arguments lack res_id
            // or hold -1; these need a restaurant choice or a login first.
            if (source == externalShareSource && viewModel.getArguments().getInt("res_id", -1) == -1) {
                // shared from outside the app without a restaurant
                if (AppNavigator.isLoggedIn()) {
                    // Assumes the listener is a MediaPreviewActivity.PreviewHost; any
                    // other implementation throws ClassCastException here and in the branches
                    // below.
                    MediaPreviewActivity.PreviewHost listener = (MediaPreviewActivity.PreviewHost) viewModel.getListener();
                    ComponentActivity activity = listener.getActivity();
                    Intent intent = new Intent(activity, ChooseRestaurantActivity.class);
                    intent.putExtra("target", ChooseRestaurantActivity.Target.TARGET_PHOTOS_RESULT);
                    // Request code 3 identifies this result when it comes back to the host
                    // activity.
                    activity.startActivityForResult(intent, 3);
                } else {
                    MediaPreviewActivity.PreviewHost listener = (MediaPreviewActivity.PreviewHost) viewModel.getListener();
                    MediaPreviewActivity activity = listener.getActivity();
                    // A logged-out user is sent to login with this activity instead of choosing a
                    // restaurant.
                    AppNavigator.openLogin(false, activity, "ReviewPage", null);
                }
            } else if (source != SelectMediaSource.PHOTO_UPLOAD && (source != externalShareSource || viewModel.getArguments().getInt("res_id", -1) == -1)) {
                // Reached only when source is neither PHOTO_UPLOAD nor EXTERNAL_PHOTO_SHARE,
                // because external shares with res_id -1 were already taken by the first branch.
                if (source == SelectMediaSource.WRITE_REVIEW_PHOTO_ROW) {
                    ArrayList<Photo> photos = viewModel.getPhotoManager().getSelectedPhotoList();
                    // The write-review photo row returns the selected photos through
                    // PhotoMediaUtils.finishWithSelection instead of setting a bare result.
                    PhotoMediaUtils.finishWithSelection(((MediaPreviewActivity.PreviewHost) viewModel.getListener()).getActivity(), photos);
                } else {
                    MediaPreviewActivity.PreviewHost listener = (MediaPreviewActivity.PreviewHost) viewModel.getListener();
                    // Result code -1 is Activity.RESULT_OK.
                    listener.getActivity().setResult(-1);
                    listener.getActivity().finish();
                }
            } else {
                // Reached for PHOTO_UPLOAD, or for an external share that carries a res_id; the
                // selected photos are queued for upload against that restaurant before the screen
                // closes.
                String resName = viewModel.getArguments().getString("res_name");
                int resId = viewModel.getArguments().getInt("res_id", -1);
                ArrayList<Photo> photos = viewModel.getPhotoManager().getSelectedPhotoList();
                ArrayList<UploadObject> uploadObjects = UploadManager.toUploadObjects(photos, resId, resName, 0, -1);
                // createUpload is skipped when toUploadObjects returns null, but the activity
                // still finishes with RESULT_OK.
                if (uploadObjects != null) {
                    UploadManager.createUpload(resId, resName, "", uploadObjects);
                }
                MediaPreviewActivity.PreviewHost listener = (MediaPreviewActivity.PreviewHost) viewModel.getListener();
                listener.getActivity().setResult(-1);
                listener.getActivity().finish();
            }
        }
    }
}
