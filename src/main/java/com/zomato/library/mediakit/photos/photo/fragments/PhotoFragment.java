/*
 * Shows an album of restaurant photos in a three-column grid that loads more as the user scrolls.
 * onCreateView copies the album and restaurant details from the arguments into a new
 * PhotoDataHolder. onActivityCreated needs that holder: it builds the adapter from it and wires up
 * the click listener, the paging listener and the span lookup. Later pages arrive through
 * PhotoPagingListener and PhotoAlbumCallback, which read this fragment's public adapter, activity
 * and dataHolder fields.
 */
package com.zomato.library.mediakit.photos.photo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.application.zomato.R;
import com.library.zomato.ordering.order.history.OrderHistoryViews;
import com.zomato.android.zcommons.baseClasses.BaseFragment;
import com.zomato.library.mediakit.photos.photo.PhotoConstants;
import com.zomato.library.mediakit.photos.photo.recyclerview.PhotoAdapter;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;

import java.util.ArrayList;

public class PhotoFragment extends BaseFragment implements PhotoView {

    /**
     * Set in onActivityCreated; the callback uses it for connectivity checks and toasts.
     */
    public FragmentActivity activity;

    public OrderHistoryViews contentBinding;
    public PhotoAdapter adapter;
    public PhotoDataHolder dataHolder;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_photo, container, false);

        dataHolder = new PhotoDataHolder(this);

        Bundle bundle = getArguments();

        // Without arguments or an album the holder keeps null photos, so the grid starts empty
        // with no footer.
        if (bundle != null) {

            PhotoAlbum photoAlbum = (PhotoAlbum) bundle.getSerializable("photo_fragment_data");

            if(photoAlbum != null) {
                dataHolder.title = photoAlbum.getName();
                dataHolder.photos = photoAlbum.getPhotos();
                dataHolder.categoryId = photoAlbum.getCategoryId();
                // A missing key makes getInt return 0. loadedCount is then never below the total,
                // so paging never starts.
                dataHolder.totalPhotoCount = bundle.getInt("total_photo_count");
                dataHolder.resId = bundle.getInt("res_id");
                dataHolder.resName = bundle.getString("res_name");
                dataHolder.resLocalityVerbose = bundle.getString("res_locality_verbose");
                dataHolder.resThumbImage = bundle.getString("res_thumb_image");
                dataHolder.source = (PhotoConstants.Source) bundle.getSerializable("photo_fragment_source");
                bundle.getString("photo_type", "");

                if (dataHolder.photos != null) {
                    if (dataHolder.allPhotos == null) {
                        dataHolder.allPhotos = new ArrayList<>();
                    }
                    // The initial photos count toward loadedCount so the first paging request
                    // starts after them. For example, an album passed in with 24 photos makes the
                    // next call ask for offset 24.
                    dataHolder.allPhotos.addAll(dataHolder.photos);
                    int count = dataHolder.photos.size();
                    dataHolder.loadedCount += count;
                }
            }
        }

        return view;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        activity = getActivity();
        View view = getView();
        contentBinding = new OrderHistoryViews(view, 1);
        // The span count of 3 must match the 3 used by PhotoSpanSizeLookup and by the adapter's
        // width and column math.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        // Java evaluates arguments left to right, so buildRvData(true) sets columns before columns
        // is read.
        adapter = new PhotoAdapter(dataHolder.buildRvData(true), dataHolder.columns);
        adapter.clickListener = new PhotoItemClickListener(this);
        contentBinding.recyclerView.setLayoutManager(layoutManager);
        contentBinding.recyclerView.setAdapter(adapter);
        PhotoPagingListener scrollListener = new PhotoPagingListener(this, layoutManager);
        contentBinding.recyclerView.addOnScrollListener(scrollListener);
        // The lookup reads fragment.adapter, which is assigned above, to size each row.
        layoutManager.setSpanSizeLookup(new PhotoSpanSizeLookup(this));
    }


}
