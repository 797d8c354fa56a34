package com.application.zomato.user.expertDetail.viewModel;

import com.application.zomato.user.expertDetail.model.ZPhotoRowData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedItemListener;
import com.zomato.ui.atomiclib.utils.recyclerview.ItemBindable;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.zdatakit.interfaces.ImageBindListener;

/**
 * The expert screen's photo row: the photos it shows, and a tap on one of them reported to the
 * FeedItemListener with the tapped photo's position and the row.
 */
public class ExpertDetailVM extends ViewModel implements ItemBindable<ZPhotoRowData> {

    public final FeedItemListener listener;

    public ZPhotoRowData photoRowData;

    public final ImageBindListener imageClickListener;

    public ExpertDetailVM(FeedItemListener listener) {
        this.listener = listener;
        this.imageClickListener = (position, imageView) -> {
            if (this.listener != null) {
                this.listener.onFeedItemClicked(position, photoRowData);
            }
        };
    }

    @Override
    public void setItem(ZPhotoRowData item) {
        photoRowData = item;
        notifyChange();
    }
}
