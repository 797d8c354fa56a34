package com.zomato.library.mediakit.photos.photos.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.library.mediakit.databinding.PhotoItemBinding;
import com.zomato.library.mediakit.photos.photos.viewmodel.PhotoCaptionViewModel;
import com.zomato.ui.android.databinding.PageHeaderBaseBinding;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.nitro.pageheader.viewholder.PageHeaderViewHolder;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter;

/**
 * Preview list of the chosen media. View types follow the items' getType(): 4 the page header
 * (MediaHeaderData), 1 a photo row with its caption (Photo), 3 the bottom spacer (AddVideoItem).
 */
public final class GalleryPhotoAdapter extends MvvmRecyclerAdapter<RecyclerItem> {

    /** Click handler of one photo row; PhotoItemBinding reads it from the row's view model. */
    public interface PhotoItemListener {
    }

    /** Host of the rows' delete and edit taps; PhotoItemBinding casts it to PhotoCaptionListener. */
    public interface CaptionCallback {
    }

    /** Captions can be typed only when true; read when a photo row is created. */
    public boolean isEditable;

    public CaptionCallback captionListener;

    @Override
    public BindingViewHolder<?, ?> onCreateViewHolder(RecyclerView parent, int viewType) {
        switch (viewType) {
            case 1: {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_selected_media, parent, false);
                PhotoItemBinding binding = new PhotoItemBinding(null, itemView);
                PhotoCaptionViewModel viewModel = new PhotoCaptionViewModel(isEditable);
                viewModel.captionListener = captionListener;
                binding.setViewModel(viewModel);
                BindingViewHolder<Object, PhotoCaptionViewModel> holder =
                        new BindingViewHolder<>(itemView, binding, viewModel);
                viewModel.itemListener = new PhotoItemClickHandler(this, holder);
                return holder;
            }
            case 3: {
                // Same bottom spacer as the media grid.
                View spacer = new View(parent.getContext());
                spacer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_dummy_bottom_space)));
                return new BindingViewHolder<>(spacer, null, null);
            }
            case 4: {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.page_header_layout, parent, false);
                PageHeaderViewModel viewModel = new PageHeaderViewModel(new PageHeaderItem());
                PageHeaderBaseBinding binding = DataBindingUtil.bind(itemView);
                binding.setPageHeader(viewModel);
                return new PageHeaderViewHolder(binding, viewModel);
            }
            default:
                return null;
        }
    }
}
