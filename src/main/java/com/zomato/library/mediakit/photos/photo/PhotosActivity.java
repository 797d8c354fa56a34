/*
 * Photos screen for a restaurant. It hides the action bar, shows the alternate header with a back
 * icon, the title and the restaurant name as subtitle, and wires an add action. It then hosts a
 * PhotosParentFragment built from the launch extras. The fragment is added only when rootLayout is
 * empty, so an existing fragment there is kept. The launching intent must carry extras, because
 * they are read for the subtitle, the add action and the fragment's arguments.
 */
package com.zomato.library.mediakit.photos.photo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.application.zomato.R;
import com.library.zomato.ordering.order.address.v2.rv.ActionClickListener;
import com.zomato.chatsdk.activities.ClickDispatcher;
import com.zomato.library.mediakit.photos.photo.fragments.PhotosParentFragment;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import unnamed.ViewBuilderUtils;

public class PhotosActivity extends ToolbarActivity {

    public static final int REQUEST_CODE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photos);
        showTitleToolbarWithIcon("", true, 0, null);
        Bundle extras = getIntent().getExtras();

        // The toolbar set up above is hidden; the layout's header views, switched below, take its
        // place.
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.hide();
        }

        findViewById(R.id.photos_page_header).setVisibility(View.GONE);
        findViewById(R.id.orp_page_header).setVisibility(View.VISIBLE);

        ZIconFontTextView icon = findViewById(R.id.toolbar_arrow_back);
        icon.setTextColor(getResources().getColor(R.color.sushi_black));
        icon.setOnClickListener(new ClickDispatcher(this, 15));
        ((ZTextView) findViewById(R.id.pageTitle)).setText(getResources().getString(R.string.Photos));
        ((ZTextView) findViewById(R.id.pageSubTitle)).setText(extras.getString("res_name", ""));

        ((ZIconFontTextView) findViewById(R.id.right_action_icon)).setText(getResources().getString(R.string.icon_font_camera_add));
        ((ZTextView) findViewById(R.id.right_action_text)).setText(getResources().getString(R.string.add));
        ((LinearLayout) findViewById(R.id.right_action_container)).setOnClickListener(
                new ActionClickListener(this, 8, extras));

        // A restored fragment is kept; BaseActivity may drop the saved fragments, so the container
        // is checked rather than the bundle.
        if (getSupportFragmentManager().findFragmentById(R.id.rootLayout) != null) {
            return;
        }
        Fragment fragment = new PhotosParentFragment();
        // The whole extras bundle becomes the fragment's arguments, so every key the activity was
        // launched with reaches the fragment.
        fragment.setArguments(extras);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = ViewBuilderUtils.beginTransaction(supportFragmentManager, supportFragmentManager);
        transaction.add(R.id.rootLayout, fragment, null);
        transaction.commit();
    }
}
