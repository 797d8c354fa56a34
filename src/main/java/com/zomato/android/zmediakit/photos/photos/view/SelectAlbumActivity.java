/*
 * Album picker screen. It binds the select-album layout, builds a SelectAlbumViewModel for the
 * media type named in the launch intent, and lets that view model fill the recycler view. The
 * binding and view model are assigned in the createBinding and createViewModel overrides, and
 * onCreate relies on both being set once super.onCreate returns. The back arrow closes the screen
 * the same way system back does.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.android.zmediakit.databinding.AbstractActivitySelectAlbumBinding;
import com.zomato.android.zmediakit.photos.photos.PhotoMediaUtils;
import com.zomato.android.zmediakit.photos.photos.model.MediaType;
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectAlbumViewModel;
import com.zomato.ui.atomiclib.utils.viewmodel.BaseViewModelActivity;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public class SelectAlbumActivity extends BaseViewModelActivity {

    public AbstractActivitySelectAlbumBinding binding;
    public SelectAlbumViewModel viewModel;

    @Override
    public final ViewDataBinding createBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_album);
        return binding;
    }


    @Override
    public final ViewModel createViewModel(Bundle savedState) {

        // Holds this activity, so that the album row's click can close the screen.
        AlbumCallback callback = new SelectAlbumActivityRef(this);

        // The intent must carry extras, because getExtras returns null otherwise and the getString
        // call would throw. The string is mapped to a MediaType by PhotoMediaUtils.
        String mediaType = getIntent().getExtras().getString("media_type");
        MediaType type = PhotoMediaUtils.mediaTypeFromString(mediaType);
        // The view model gets the application context, so it reaches this activity only through
        // the callback.
        viewModel = new SelectAlbumViewModel(getApplicationContext(), callback, type);
        return viewModel;
    }

    @Override
    public final void initViews() {
        binding.refresh();
        binding.backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding call follows super.onCreate because viewModel and binding are assigned
        // through the overrides above, not in this method.
        viewModel.bind(binding.recyclerView);
    }

    /**
     * Callback handed to the view model; SelectAlbumActivityRef carries the activity.
     */
    public interface AlbumCallback {

    }

}
