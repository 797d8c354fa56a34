/*
 * Grid adapter for a media picker that builds holders by view type. Type 0 is a plain clickable
 * camera tile, types 1 and 5 inflate a media tile bound to a new PhotoViewModel, and type 3 is an
 * empty spacer. viewModel and itemHeight are read when holders are created, so both must be set
 * before the list lays out; itemHeight starts at 0. Item binding is left to the base adapter, and
 * onBindViewHolder only adds padding to media tiles.
 */
package com.zomato.android.zmediakit.photos.photos.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.zmediakit.databinding.AbstractItemSelectMediaBinding;
import com.zomato.android.zmediakit.photos.photos.model.MediaItem;
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoListenerAdapter;
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoViewModel;
import com.zomato.crystal.data.ResourceHelper;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter;

import unnamed.ViewBuilderUtils;

public final class MediaAdapter extends MvvmRecyclerAdapter<MediaItem> {
    /**
     * Must be a PhotoListenerAdapter, since media tiles cast it to read the tick colour from its
     * handler's arguments.
     */
    public PhotoViewModel.PhotoListener viewModel;
    /**
     * Both spacings are read from resources once, when the adapter is constructed.
     */
    public int dividerSpacing = ResourceHelper.getDimensionSize(R.dimen.grid_divider);
    public int sidePadding = ResourceHelper.getDimensionSize(R.dimen.nitro_side_padding);
    /**
     * Height in pixels of a tile's content; the camera tile uses it as is, and media tiles add
     * sidePadding to it.
     */
    public int itemHeight;

    @Override
    public final BindingViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        switch (viewType) {
            // camera tile
            case 0:
                View cameraClick = new View(parent.getContext());
                ViewGroup.LayoutParams params = new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        itemHeight);
                cameraClick.setLayoutParams(params);

                // The listener is given this adapter itself, not the viewModel value at creation
                // time.
                cameraClick.setOnClickListener(new CameraClickListener(this));

                // Holds no binding and no view model.
                return new BindingViewHolder(cameraClick, null, null);
            // media tiles
            case 1:
            case 5:
                View root = ViewBuilderUtils.inflateView(parent, R.layout.item_select_media, parent, false);
                // The extra sidePadding of height is taken back by the bottom padding set on bind.
                // For example, itemHeight 300 and sidePadding 16 give a 316 px row with 300 px
                // left for content.
                ViewGroup.LayoutParams containerParams = new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        itemHeight + sidePadding);
                root.setLayoutParams(containerParams);

                AbstractItemSelectMediaBinding binding = (AbstractItemSelectMediaBinding) androidx.databinding.DataBindingUtil.bind(root);

                // The tick colour comes from the "albumTickColor" argument, or from the sushi
                // green resource when the key is absent.
                int strokeColor = ((PhotoListenerAdapter) viewModel)
                        .handler.getArguments()
                        .getInt("albumTickColor", ResourceHelper.getColor(R.color.sushi_green_500));
                // The radius is half the icon width as measured at holder creation.
                GradientDrawable imageDrawable = ViewUtilsKt.createCircleDrawable(strokeColor, 0, 0, binding.iconView.getWidth() / 2);
                binding.iconView.setBackground(imageDrawable);

                // Each holder gets its own PhotoViewModel sharing the one listener, so later
                // changes to viewModel do not reach holders already made.
                PhotoViewModel photoViewModel = new PhotoViewModel();
                photoViewModel.listener = viewModel;

                binding.setViewModel(photoViewModel);
                // Rounds the container's corners with the large corner radius and fills it with
                // the black alpha colour resource.
                ViewUtilsKt.setSolidBackgroundWithRadius(ResourceHelper.getDimensionSize(R.dimen.sushi_corner_radius_large), ResourceHelper.getColor(R.color.color_black_alpha_sixty), binding.container);
                return new BindingViewHolder<>(root, binding, photoViewModel);
            // bottom spacer
            case 3:
                View dummyView = new View(parent.getContext());
                ViewGroup.LayoutParams paramsDummy = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceHelper.getDimensionOffset(R.dimen.nitro_dummy_bottom_space));
                dummyView.setLayoutParams(paramsDummy);
                return new BindingViewHolder<>(dummyView, null, null);

        }
        return null;
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder holder, int position) {
        // The base adapter binds the item first. Padding is then set on every bind, since holders
        // are reused across positions.
        super.onBindViewHolder(holder, position);

        int viewType = holder.getItemViewType();
        // Only media tiles get dividerSpacing on both sides and sidePadding at the bottom; camera
        // and spacer views are left as created.
        if (viewType == 1 || viewType == 5) {
            holder.itemView.setPadding(dividerSpacing, 0, dividerSpacing, sidePadding);
        }
    }
}
