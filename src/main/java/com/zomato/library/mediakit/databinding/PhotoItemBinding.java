/*
 * Binds a photo tile with an editable caption. executeBindings fills the image, its height and the
 * caption from the Photo inside the PhotoCaptionViewModel. Two click callbacks either start the
 * photo editor or show a delete confirmation, reaching the host through the item listener chain.
 * Dirty bit 0x1 tracks changes on the Photo, 0x2 on the view model, and 0x4 marks full
 * invalidation. Any of the three reloads the photo data, 0x2 and 0x4 also refresh the caption
 * watcher and visibility, and only 0x4 attaches the click listeners.
 */
package com.zomato.library.mediakit.databinding;

import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.zomato.android.zmediakit.photos.photos.model.Photo;
import com.zomato.library.mediakit.generated.callback.ClickCallback;
import com.zomato.library.mediakit.photos.photos.adapter.GalleryPhotoAdapter;
import com.zomato.library.mediakit.photos.photos.adapter.PhotoItemClickHandler;
import com.zomato.library.mediakit.photos.photos.view.EditPhotoActivity;
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity;
import com.zomato.library.mediakit.photos.photos.view.PhotoDeleteListener;
import com.zomato.library.mediakit.photos.photos.viewmodel.PhotoCaptionListener;
import com.zomato.library.mediakit.photos.photos.viewmodel.PhotoCaptionViewModel;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.textViewNew.ZBaseTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;
import com.zomato.zimageloader.ZImageLoader;

public final class PhotoItemBinding extends EditTextBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final ClickCallback mCallback1;
    public final ClickCallback mCallback2;

    public PhotoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots and no extra ids: index 0 is the root LinearLayout, and 1 to 4 are handed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private PhotoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root,
            (ZEditTextFinal) bindings[4],
            (ZBaseTextView) bindings[3],
            (IconFont) bindings[2],
            (ImageView) bindings[1]
            );
        this.editText.setTag(null);
        this.inputText.setTag(null);
        this.clearIcon.setTag(null);
        this.imageView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source id 1 takes the else branch, 2 takes this branch, and any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // open the photo editor for this photo
                PhotoCaptionViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    GalleryPhotoAdapter.PhotoItemListener itemListener = viewModel.itemListener;
                    if (itemListener != null) {
                        String imageUri = viewModel.photo.getImageUri();
                        // The listener chain is cast to PhotoItemClickHandler,
                        // PhotoCaptionListener and MediaPreviewActivity.PreviewHost, so other
                        // implementations throw ClassCastException.
                        GalleryPhotoAdapter.CaptionCallback actionListener = ((PhotoItemClickHandler) itemListener).adapter.captionListener;
                        if (actionListener != null) {
                            MediaPreviewActivity.PreviewHost handler = (MediaPreviewActivity.PreviewHost) ((PhotoCaptionListener) actionListener).viewModel.getListener();
                            Intent intent = new Intent(handler.getActivity(), EditPhotoActivity.class);
                            // The editor receives the photo URI as the original_path extra, and
                            // its result returns to the host activity under request code 1.
                            intent.putExtra("original_path", imageUri);
                            handler.getActivity().startActivityForResult(intent, 1);
                        }
                    }
                }
            }
        } else {
            // ask for confirmation before deleting this photo
            PhotoCaptionViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // The photo is deselected before any listener check, so this happens even when no
                // listener is set.
                viewModel.photo.setSelected(false);
                GalleryPhotoAdapter.PhotoItemListener itemListener = viewModel.itemListener;
                if (itemListener != null) {
                    String imageUri = viewModel.photo.getImageUri();
                    PhotoItemClickHandler clickHandler = (PhotoItemClickHandler) itemListener;
                    if (clickHandler.adapter.captionListener != null) {
                        // The adapter position is read at click time and passed, together with the
                        // URI, to the PhotoDeleteListener set as the dialog's action listener.
                        int position = clickHandler.viewHolder.getAdapterPosition();
                        MediaPreviewActivity.PreviewHost handler = (MediaPreviewActivity.PreviewHost) ((PhotoCaptionListener) clickHandler.adapter.captionListener).viewModel.getListener();
                        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(handler.getActivity());
                        builder.setTitle(R.string.delete_photo_title);
                        builder.setMessage(R.string.delete_photo_message);
                        builder.setPositiveText(R.string.yes);
                        builder.setNegativeText(R.string.no);
                        builder.setActionListener(new PhotoDeleteListener(handler, position, imageUri));
                        builder.show();
                    }
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so that bits set during the bind survive for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PhotoCaptionViewModel viewModel = this.viewModel;
        String photoCaption = null;
        int photoHeight = 0;
        TextWatcher viewModelCaptionTextWatcher;
        int viewModelCaptionVisibility;
        String photoImageUri;
        // Mask 0x7 matches any of the three bits. Fetched values keep their null or zero defaults
        // when the model or the photo is null.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                boolean viewModelShowCaption;
                if (viewModel != null) {
                    viewModelCaptionTextWatcher = viewModel.captionWatcher;
                    viewModelShowCaption = viewModel.isEditable;
                } else {
                    viewModelCaptionTextWatcher = null;
                    viewModelShowCaption = false;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelShowCaption) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // isEditable becomes VISIBLE or GONE, so with a null model the caption field is
                // hidden and has no watcher.
                viewModelCaptionVisibility = viewModelShowCaption ? View.VISIBLE : View.GONE;
            } else {
                viewModelCaptionTextWatcher = null;
                viewModelCaptionVisibility = 0;
            }
            Photo photo;
            if (viewModel != null) {
                photo = viewModel.photo;
            } else {
                photo = null;
            }
            // Observes under local id 0 whichever Photo the model now holds, so a photo swapped
            // inside the model is tracked from the next bind on.
            updateRegistration(0, photo);
            if (photo != null) {
                photoHeight = photo.getHeight();
                photoCaption = photo.getCaption();
                photoImageUri = photo.getImageUri();
            } else {
                photoImageUri = null;
            }
        } else {
            photoImageUri = null;
            viewModelCaptionTextWatcher = null;
            viewModelCaptionVisibility = 0;
        }
        // A null photo yields height 0 and a null caption and URI, which clears the previous
        // item's content.
        if ((dirtyFlags & 0x7L) != 0) {
            this.editText.setText(photoCaption);
            ZImageLoader.loadUrlInto(photoImageUri, this.imageView);
            ViewUtils.setViewHeight(photoHeight, this.imageView);
        }
        // Runs only on bit 0x2 or 0x4, so a Photo change alone leaves the watcher and the
        // visibility as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            this.editText.setTextWatcher(viewModelCaptionTextWatcher);
            this.editText.setVisibility(viewModelCaptionVisibility);
        }
        // The handlers read the model at click time, so the listeners are attached only on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.inputText.setOnClickListener(mCallback2);
            this.clearIcon.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 762 is accepted; any other id returns false.
            if (762 == variableId) {
                setViewModel((PhotoCaptionViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable PhotoCaptionViewModel ViewModel) {
        // Observed under local id 1, which matches case 1 in onFieldChange.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the Photo registered in executeBindings.
                return onChangeViewModelCaption((Photo) object
                    , fieldId);
            case 1 :
                return onChangeViewModel((PhotoCaptionViewModel) object
                    , fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaption(Photo ViewModelCaption, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other field ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PhotoCaptionViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x2; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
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
                // Assigns 0x4, which drops pending 0x1 and 0x2. Because 0x4 lies inside both the
                // 0x7 and 0x6 masks, everything is rebound anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
