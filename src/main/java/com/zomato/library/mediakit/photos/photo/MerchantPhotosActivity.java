/*
 * Screen that shows one restaurant's photo album inside a PhotoFragment. onCreate copies the
 * launch extras into a MerchantPhotosPresenter, then builds the fragment's arguments from the
 * presenter's fields. It adds the fragment to the container. If the extras lack res_id or a
 * non-empty res_name, the activity finishes instead. onDestroy breaks the presenter's link back to
 * the activity.
 */
package com.zomato.library.mediakit.photos.photo;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.application.zomato.R;
import com.zomato.library.mediakit.photos.photo.fragments.PhotoFragment;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.android.utils.FragmentUtils;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;

public class MerchantPhotosActivity extends ToolbarActivity implements PhotosHost {
    public MerchantPhotosPresenter presenter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_merchant_photos);
        showTitleToolbarWithIcon("", true, 0, null);
        findViewById(R.id.merchant_photos_root);
        // The presenter keeps this activity as its view; the code below reaches the activity again
        // through that field.
        presenter = new MerchantPhotosPresenter(this);

        Bundle extras = null;
        if (getIntent() != null)
            extras = getIntent().getExtras();

        if (extras != null && extras.containsKey("res_id") && !TextUtils.isEmpty(extras.getString("res_name"))) {
            presenter.resId = extras.getInt("res_id");
            presenter.resName = extras.getString("res_name");
            presenter.resLocality = extras.getString("res_locality_verbose");
            presenter.thumbImage = extras.getString("res_thumb_image");
            // The photo_album extra must be present, because its total photo count is read when
            // the fragment arguments are built.
            presenter.photoAlbum = (PhotoAlbum) extras.getSerializable("photo_album");

            // presenter.view was set to this activity at construction, so this cast yields the
            // same instance.
            MerchantPhotosActivity activity = (MerchantPhotosActivity) presenter.view;
            PhotoAlbum photoAlbum = activity.presenter.photoAlbum;
            Bundle arguments = new Bundle();
            arguments.putSerializable("photo_fragment_data", photoAlbum);
            arguments.putInt("total_photo_count", photoAlbum.getTotalPhotoCount());
            arguments.putInt("res_id", activity.presenter.resId);
            arguments.putString("res_name", activity.presenter.resName);
            arguments.putString("res_locality_verbose", activity.presenter.resLocality);
            arguments.putString("res_thumb_image", activity.presenter.thumbImage);
            arguments.putSerializable("photo_fragment_source", PhotoConstants.Source.MERCHANT_PHOTO);
            Fragment fragment = new PhotoFragment();
            fragment.setArguments(arguments);
            FragmentUtils.addFragment(fragment, R.id.merchant_photo_fragment_container,
                    activity.getSupportFragmentManager(), "MerchantPhotosActivity");
        } else {
            ((MerchantPhotosActivity) presenter.view).finish();
        }
    }

    @Override
    public final void onDestroy() {
        // Clearing the view here leaves the presenter with no reference to a destroyed activity.
        presenter.view = null;
        super.onDestroy();
    }
}
