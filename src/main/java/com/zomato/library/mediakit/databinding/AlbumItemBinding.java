/*
 * Binds one album tile. executeBindings copies the image URL, the title, the photo count and a
 * computed height from the AlbumItemBinder into four views, and a tap on the root layout hands the
 * item to the binder's listener. Setting the view model, or a whole-object change notification
 * from it, sets dirty bit 0x1, and invalidateAll sets 0x2. Either bit refreshes the data, but only
 * 0x2 attaches the click listener. mDirtyFlags is read and cleared under the instance lock.
 */
package com.zomato.library.mediakit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appsflyer.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.library.mediakit.generated.callback.ClickCallback;
import com.zomato.library.mediakit.photos.album.AlbumItemBinder;
import com.zomato.library.mediakit.photos.album.AlbumTextItemData;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitro.textViewNew.TextItemData;
import com.zomato.ui.android.utils.ViewUtils;

public final class AlbumItemBinding extends AlbumItemBaseBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Maps two layout ids to binding slots 4 and 5 so that mapBindings can locate those views; no
     * field keeps them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any bind runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RoundedImageView photoImage;
    @NonNull
    public final NitroTextView titleView;
    @NonNull
    public final NitroTextView subtitleView;
    // listeners
    public final ClickCallback mCallback42;

    static {
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.bottom, 5);
    }

    public AlbumItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indexes 0 to 3 become the view fields, and 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private AlbumItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has used it to locate the view.
        this.rootLayout.setTag(null);
        this.photoImage = (RoundedImageView) bindings[1];
        this.photoImage.setTag(null);
        this.subtitleView = (NitroTextView) bindings[3];
        this.subtitleView.setTag(null);
        this.titleView = (NitroTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new ClickCallback(this, 1);
        // Sets the full-invalidation bit and requests the first bind.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The model is read at click time, so a tap after a model swap reaches the new listener.
        // Nothing happens if the model, its item or its listener is null.
        AlbumItemBinder albumViewModel = mAlbumViewModel;
        if (albumViewModel != null) {
            TextItemData albumViewModelItemData = albumViewModel.item;
            if (albumViewModelItemData != null) {
                AlbumItemBinder.AlbumItemClickListener albumViewModelListener = albumViewModel.getListener();
                if (albumViewModelListener != null) {
                    // The item is cast to AlbumTextItemData, so any other TextItemData subtype
                    // throws ClassCastException here.
                    albumViewModelListener.onAlbumClicked((AlbumTextItemData) albumViewModelItemData);
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so that bits set by a concurrent setter during the
        // bind are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AlbumItemBinder albumViewModel = mAlbumViewModel;
        int rootLayoutHeight = 0;
        String albumViewModelImageUrl = null;
        String albumViewModelTitleText = null;
        String albumViewModelPhotoCountText = null;
        // Mask 0x3 covers both a model change and full invalidation.
        long bindFlags = dirtyFlags & 0x3L;
        if (bindFlags != 0 && albumViewModel != null) {
            albumViewModelImageUrl = albumViewModel.getImageUrl();
            AlbumTextItemData albumViewModelItemData = (AlbumTextItemData) albumViewModel.item;
            if (albumViewModelItemData != null) {
                albumViewModelPhotoCountText = albumViewModelItemData.getPhotoCountText();
            }
            // Height is the large placeholder height plus half the width left after three side
            // paddings. With a 1080 px screen and 16 px padding that is (1080 - 48) / 2 = 516 px
            // plus the placeholder. Integer division drops an odd pixel.
            rootLayoutHeight = ResourceHelper.getDimensionPixelSize(com.application.zomato.R.dimen.photo_album_top_placeholder_image_height_large)
                    + (ViewUtils.getScreenWidth() - ResourceHelper.getDimensionPixelSize(com.application.zomato.R.dimen.nitro_side_padding) * 3) / 2;
            albumViewModelTitleText = albumViewModel.getText();
        }
        // With a null model the views still receive height 0 and a null image and text, which
        // clears whatever a previous model left.
        if (bindFlags != 0) {
            ViewUtils.setLayoutHeight(rootLayoutHeight, this.rootLayout);
            ViewUtils2.loadImage(albumViewModelImageUrl, this.photoImage);
            TextViewBindingAdapter.setText(this.titleView, albumViewModelTitleText);
            TextViewBindingAdapter.setText(this.subtitleView, albumViewModelPhotoCountText);
        }
        // The listener reads the model lazily, so it is attached only on full invalidation and
        // need not change when the model does.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback42);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 759 is accepted. Any other id returns false, which tells the caller
            // the value was ignored.
            if (759 == variableId) {
                setAlbumViewModel((AlbumItemBinder) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setAlbumViewModel(@Nullable AlbumItemBinder AlbumViewModel) {
        // Observes the model under local id 0, which routes its change notifications to case 0 of
        // onFieldChange.
        updateRegistration(0, AlbumViewModel);
        this.mAlbumViewModel = AlbumViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlbumViewModel((AlbumItemBinder) object
                    , fieldId);
        }
        return false;
    }
    private boolean onChangeAlbumViewModel(AlbumItemBinder AlbumViewModel, int fieldId) {
        // Only a whole-object notification (fieldId 0) marks the data dirty. Any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
                // Assigns rather than ORs, which drops a pending 0x1. That costs nothing, because
                // 0x2 alone already refreshes the data.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
