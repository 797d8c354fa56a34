/*
 * Media grid screen that lists device media, shows a camera preview while camera permission is
 * held, and hands the selection over to SelectMediaGridViewModel. The view model is built from the
 * launch extras with any saved state laid over them, and the media loader writes its state back in
 * onSaveInstanceState, so the selection survives recreation. Loading starts only once media
 * permission is present, which can happen at create, on a grant for request 5, or on a later
 * resume. cameraActive keeps initCamera to one CameraXController until onDestroy releases it.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.language.sideProfile.ClickAndResultHandler;
import com.library.zomato.ordering.utils.ThemeUtils;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.android.zcommons.permissions.PermissionDialogHelper;
import com.zomato.android.zcommons.permissions.PermissionHelper;
import com.zomato.android.zcommons.permissions.PermissionRequest;
import com.zomato.android.zmediakit.databinding.AbstractActivitySelectMediaBinding;
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource;
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaGridViewModel;
import com.zomato.crystal.data.ResourceHelper;
import com.zomato.ui.atomiclib.utils.viewmodel.BaseViewModelActivity;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.util.ArrayList;

public class SelectMediaActivity extends BaseViewModelActivity {
    public static final int NO_RESULT = 0;

    public AbstractActivitySelectMediaBinding binding;
    public SelectMediaGridViewModel viewModel;

    /**
     * This stays null until initCamera succeeds, and onDestroy releases it only when it is set.
     */
    public CameraXController cameraHelper = null;
    /**
     * onStop clears this flag, so the permission re-check in onResume runs only after the screen
     * has been stopped and shown again.
     */
    public boolean firstResume = true;
    /**
     * initCamera creates a camera only while this is false.
     */
    public boolean cameraActive;

    @Override
    public final ViewDataBinding createBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_media);
        return binding;
    }

    @Override
    public final ViewModel createViewModel(Bundle savedState) {

        MediaCallback callback = new ActivityMediaCallback(this);

        Intent intent = getIntent();
        // Extras go in first and saved state second, and putAll overwrites, so a key present in
        // both keeps the saved value.
        Bundle args = new Bundle();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                args.putAll(extras);
            }
        }

        if (savedState != null) {
            args.putAll(savedState);
        }

        // The application context is passed here; the activity itself reaches the view model only
        // through the callback.
        viewModel = new SelectMediaGridViewModel(getApplicationContext(), callback, args);
        return viewModel;
    }

    @Override
    public final void initViews() {
        binding.setViewModel(viewModel);
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public final void initCamera() {
        // The controller is built only when none is active and camera permission is already
        // granted. Otherwise this does nothing, and later calls from onResume try again.
        if (!cameraActive && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraHelper = new CameraXController(this, this, binding.cameraPreview);
            cameraActive = true;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request 6969 completes the selection through handleSelectionDone with
        // false, whereas back presses pass true.
        if (requestCode == 6969 && resultCode == Activity.RESULT_OK) {
            viewModel.handleSelectionDone(false);
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<String> items = data.getStringArrayListExtra("image_paths");
                if (items != null && items.size() > 0) {
                    SelectMediaGridViewModel gridViewModel = viewModel;
                    gridViewModel.getMediaLoader().loadMedia(true);
                    if (gridViewModel.getSource() == SelectMediaSource.EDIT_PROFILE)
                        gridViewModel.getMediaLoader().clearSelection();

                    gridViewModel.getMediaLoader().selectByUris(items);

                    for (String item : items) {
                        if (item != null) {
                            Context context = gridViewModel.getContext();
                            // One scan broadcast goes out per non-null path so the system media
                            // store learns about each new file. Null entries are skipped because
                            // Uri.parse throws on null.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(item));
                            context.sendBroadcast(intent);
                        }
                    }
                }
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // An OK result for request 2 simply closes this screen.
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // The view model gets the first chance to handle back through handleSelectionDone; only
        // when it returns false does normal back close the screen.
        if (!viewModel.handleSelectionDone(true))
            super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With media permission, loading is switched on and starts at once. Without it,
        // canLoadMore stays false until onRequestPermissionsResult or onResume finds the
        // permission granted.
        if (PermissionHelper.ensureMediaPermission(this, true, null)) {
            // had permission
            viewModel.setCanLoadMore(true);
            // Property 408 is notified by hand after setCanLoadMore so that bound views re-read
            // the flag; the same pair appears wherever the flag changes.
            viewModel.notifyPropertyChanged(408);
            viewModel.fetchData();
        } else {
            // no permission
            viewModel.setCanLoadMore(false);
            viewModel.notifyPropertyChanged(408);
        }

        // initCamera is tried even without media permission because it checks camera permission on
        // its own.
        initCamera();
        // The container dims while it is touched.
        binding.container.setOnTouchListener(new TouchAlphaListener());

        // bind recycler view
        viewModel.bind(binding.mediaList);

        // styling
        int accentColor = getIntent().getIntExtra("primaryColor",
                ThemeUtils.resolveThemeColor(R.attr.themeColor500, this));
        NoContentView emptyView = binding.emptyView;
        emptyView.setActionButton(ResourceHelper.getString(R.string.grant_permission), new ClickAndResultHandler(this, 13));
        emptyView.actionButton.setButtonColor(accentColor);

        // albumNameColor colors both the title and the close icon, and falls back to sushi green
        // 500 when the extra is absent.
        int albumNameColor = getIntent().getIntExtra("albumNameColor",
                ResourceHelper.getColor(R.color.sushi_green_500));
        binding.titleText.setTextColor(albumNameColor);
        binding.closeIcon.setTextColor(albumNameColor);

        int buttonBg = getIntent().getIntExtra("primaryColor",
                ThemeUtils.resolveThemeColor(R.attr.themeColor500, this));
        binding.actionButton.setButtonColor(buttonBg);
    }

    @Override
    public final void onDestroy() {
        // Resetting the flag lets a later initCamera call build a fresh controller.
        cameraActive = false;

        if (cameraHelper != null) {
            cameraHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The fallback here is the 400 shade, whereas onCreate falls back to the 500 shade.
        int accentColor = getIntent().getIntExtra("primaryColor",
                ThemeUtils.resolveThemeColor(R.attr.themeColor400, this));
        // Request 5: a grant switches loading on and fetches, while a denial that names a
        // permission opens a dialog for the first permission.
        if (requestCode == 5) {
            // An empty grantResults array, which Android returns for an interrupted request,
            // counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission now granted, load data
                viewModel.setCanLoadMore(true);
                viewModel.notifyPropertyChanged(408);
                viewModel.fetchData();
            } else {
                if (permissions.length > 0) {
                    // permission denied, show dialog
                    PermissionRequest request = new PermissionRequest(permissions[0], accentColor, this);
                    PermissionDialogHelper.showPermissionDialog(request, this, requestCode, null);
                }
            }
        } else if (requestCode == 4) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (permissions.length > 0) {
                    // permission denied, show dialog
                    PermissionRequest request = new PermissionRequest(permissions[0], accentColor, this);
                    PermissionDialogHelper.showPermissionDialog(request, this, requestCode, null);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The selected count is re-read from the media loader on every resume, then property 545
        // and the done button are refreshed, so the header and button match the loader.
        SelectMediaGridViewModel gridViewModel = viewModel;
        gridViewModel.setSelectedCount(gridViewModel.getMediaLoader().getSelectedCount());
        gridViewModel.notifyPropertyChanged(545);
        gridViewModel.updateDoneButton();

        // Once the screen has been stopped at least once and loading is still off, permissions are
        // checked again. Below Android 13 this needs both read and write external storage; from
        // Android 13 it needs both read-media images and read-media video. When they are granted,
        // loading and the camera start.
        if (!viewModel.getCanLoadMore() && !firstResume) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // had permission, fetch data
                    viewModel.setCanLoadMore(true);
                    viewModel.notifyPropertyChanged(408);
                    viewModel.fetchData();
                    initCamera();
                }
            } else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
                    // had permission, fetch data
                    viewModel.setCanLoadMore(true);
                    viewModel.notifyPropertyChanged(408);
                    viewModel.fetchData();
                    initCamera();
                }
            }
        } else if (!cameraActive) {
            initCamera();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The loader writes into the bundle that createViewModel later lays over the intent
        // extras.
        viewModel.getMediaLoader().saveState(outState);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // This makes the next onResume eligible to re-check permissions.
        firstResume = false;
    }

    /**
     * ActivityMediaCallback implements this type, and the grid view model receives it.
     */
    public interface MediaCallback {

    }

    /**
     * The callback the grid view model gets: it reaches this activity's binding, result and finish.
     */
    public static final class ActivityMediaCallback implements MediaCallback {
        /**
         * This is a strong reference, so the activity stays reachable for as long as the view
         * model keeps the callback.
         */
        public final SelectMediaActivity activity;

        public ActivityMediaCallback(SelectMediaActivity activity) {
            this.activity = activity;
        }
    }
}
