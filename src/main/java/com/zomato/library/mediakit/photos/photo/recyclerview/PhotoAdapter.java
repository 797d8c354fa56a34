/*
 * Grid adapter that creates and binds one view per row type: a count header, square rounded photo
 * tiles, a progress footer, a logo footer and a page header. Rows arrive as CustomRecyclerViewData
 * through setData and are read back from the inherited items list, and each row's type comes from
 * getItemViewType. Photo tiles are sized for three columns and padded by their column, which
 * depends on how many header rows sit before the first photo. removeProgressFooter lets the paging
 * callback swap the trailing spinner for the next page.
 */
package com.zomato.library.mediakit.photos.photo.recyclerview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.library.mediakit.photos.photo.recyclerview.viewholder.NitroTextViewHolder;
import com.zomato.library.mediakit.photos.photo.recyclerview.viewholder.PhotoViewClickListener;
import com.zomato.library.mediakit.photos.photo.recyclerview.viewholder.RoundedImageViewHolder;
import com.zomato.library.mediakit.photos.photo.recyclerview.viewmodel.HeaderRvData;
import com.zomato.library.mediakit.photos.photo.recyclerview.viewmodel.PhotoRvData;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.viewholder.PageHeaderViewHolder2;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;

import unnamed.ViewBuilderUtils;

public final class PhotoAdapter extends SexyAdapter {

    /**
     * View type codes. PhotoSpanSizeLookup gives these types a full row, and type 1 is used below
     * for photo tiles.
     */
    public static final int HEADER_ITEM = 0;
    public static final int PROGRESS = 2;
    public static final int LIST_END = 3;
    public static final int PAGE_HEADER = 4;

    /**
     * Passed into each photo tile's click handler at bind time, so it must be set before any rows
     * are bound.
     */
    public OnPhotoClickListener clickListener;

    /**
     * Count of header rows before the first photo (0 or 2), passed to each photo holder.
     */
    public int columns;

    public PhotoAdapter(ArrayList<CustomRecyclerViewData> rv, int columns) {
        setData(rv);
        this.columns = columns;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        switch (viewType) {
            case HEADER_ITEM:
                GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(GridLayoutManager.LayoutParams.WRAP_CONTENT, GridLayoutManager.LayoutParams.WRAP_CONTENT);
                // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so these are
                // the pixel sizes of the dimension resources.
                int sidePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.nitro_vertical_padding_12), ResourceHelper.getDisplayMetrics());
                int topPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.nitro_vertical_padding_20), ResourceHelper.getDisplayMetrics());
                layoutParams.setMargins(sidePadding, topPadding, sidePadding, sidePadding);
                NitroTextView itemView = new NitroTextView(parent.getContext());
                itemView.setLayoutParams(layoutParams);
                itemView.setNitroTextViewType(2);
                return new NitroTextViewHolder(itemView);

            case 1:
                int rrPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.padding_bit_small), ResourceHelper.getDisplayMetrics());
                // Each tile has an rrPadding margin on both sides, giving six margins across three
                // columns. For example, a 1080px parent with 6px padding gives (1080 - 36) / 3 =
                // 348px. The width is read when the holder is created, so this relies on the
                // parent already being measured.
                int itemWidth = (parent.getMeasuredWidth() - 6 * rrPadding) / 3;

                // Using itemWidth as the height as well keeps the tiles square.
                layoutParams = new GridLayoutManager.LayoutParams(GridLayoutManager.LayoutParams.MATCH_PARENT, itemWidth);
                layoutParams.setMargins(rrPadding, rrPadding, rrPadding, rrPadding);

                RoundedImageView roundedImageView = new RoundedImageView(parent.getContext());
                roundedImageView.setCornerRadius(ResourceHelper.getDimension(R.dimen.corner_radius_small));
                roundedImageView.setLayoutParams(layoutParams);
                roundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                roundedImageView.setBorderWidth(ResourceHelper.getDimension(R.dimen.half_dp));
                // From Android M any view supports setForeground, so the ripple is used there;
                // older versions fall back to a pressed-state background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    roundedImageView.setForeground(ResourceHelper.getDrawable(R.drawable.universal_foreground_ripple));
                } else {
                    int pressedBgColor = ResourceHelper.getColor(R.color.color_disabled_grey_with_alpha);
                    float rRadius = ResourceHelper.getDimension(R.dimen.corner_radius_small);
                    int rippleState = ViewUtils.rippleState;

                    // Pressed, focused and activated states show the grey overlay
                    StateListDrawable background = new StateListDrawable();
                    background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedBgColor));
                    background.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(pressedBgColor));
                    background.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(pressedBgColor));
                    // The empty state set matches every state, so the tile has no background when
                    // idle. It must be added last because StateListDrawable picks the first state
                    // that matches.
                    background.addState(new int[0], null);
                    roundedImageView.setBackground(background);

                }
                roundedImageView.setBorderColor(ResourceHelper.getColor(R.color.color_light_grey));
                return new RoundedImageViewHolder(roundedImageView, columns);


            case PROGRESS:
                View progress = ViewBuilderUtils.inflateView(parent, R.layout.progress_footer, parent, false);
                return new ProgressViewHolder(progress);

            case LIST_END:
                View footer = SexyAdapter.inflateView(parent, R.layout.zomato_logo_footer);
                return new LogoFooterViewHolder(footer);

            case PAGE_HEADER:
                View headerLayout = SexyAdapter.inflateView(parent, R.layout.page_header_layout);
                return new PageHeaderViewHolder2(headerLayout);

            // Unknown view types return null.
            default:
                return null;
        }

    }

    /**
     * Removes the last row only when it is a progress row, so a list-end footer or a photo is
     * never dropped and an empty list is left alone.
     */
    public final void removeProgressFooter() {
        if (items.size() > 0 && getItemViewType(items.size() - 1) == PROGRESS) {
            removeItem(items.size() - 1);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Binds by view type; progress and list-end rows need no data.
        switch (getItemViewType(position)) {
            case HEADER_ITEM:
                NitroTextViewHolder nitroTextViewHolder = (NitroTextViewHolder) holder;
                String titleStr = ((HeaderRvData) items.get(position)).title;
                nitroTextViewHolder.textView.setText(titleStr);
                nitroTextViewHolder.textView.setNitroTextViewType(2);
                nitroTextViewHolder.textView.setTextColorType(0);
                break;
            case 1:
                RoundedImageViewHolder roundedImageViewHolder = (RoundedImageViewHolder) holder;
                String url = ((PhotoRvData) items.get(position)).photoUrl;
                // Loads the image from the thumbnail URL stored in the row's PhotoRvData.
                ZImageLoader.load(roundedImageViewHolder.imageView, null, url);
                // The adapter position is captured at bind time and passed, together with
                // clickListener, to the tile's handler.
                roundedImageViewHolder.imageView.setOnClickListener(new PhotoViewClickListener(clickListener, position));
                // Subtracting the holder's index offsets the header rows. For example, with an
                // index of 2, position 2 is column 0 and gets left padding, position 3 is column 1
                // with none, and position 4 is column 2 with right padding.
                int column = (position - roundedImageViewHolder.index) % 3;
                if (column == 0) {
                    roundedImageViewHolder.imageView.setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_padding_8), 0, 0, 0);
                } else if (column == 2) {
                    roundedImageViewHolder.imageView.setPadding(0, 0, ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_padding_8), 0);
                } else {
                    roundedImageViewHolder.imageView.setPadding(0, 0, 0, 0);
                }
                break;
            case PAGE_HEADER:
                PageHeaderItem item = (PageHeaderItem) items.get(position);
                ((PageHeaderViewHolder2) holder).bind(item);
                break;
        }

    }

    /**
     * Declares no methods; PhotoItemClickListener implements it.
     */
    public interface OnPhotoClickListener {

    }
}
