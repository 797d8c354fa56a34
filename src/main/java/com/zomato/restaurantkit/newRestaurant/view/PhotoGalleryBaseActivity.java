/*
 * A full-screen swipeable image gallery that takes all its settings from intent extras in
 * onCreate, shows a progress view first, then either calls the subclass's empty state when no
 * photos array arrived or builds the pager in showGallery. Subclasses supply data loading, empty
 * and error views, the bottom button and home navigation through the abstract hooks, and
 * loadMenuData and loadVendorData run inside onCreate once most extras are stored in the public
 * fields. Touches on a page travel from the pager through onItemTouched into the GestureDetector,
 * where a confirmed single tap in GalleryTapListener toggles the toolbar and bottom bar. A scroll
 * that settles refreshes the counter, title and prev/next arrows. Back and up navigation share one
 * rule that picks home navigation or finish.
 */
package com.zomato.restaurantkit.newRestaurant.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.application.zomato.R;
import com.zomato.android.zcommons.permissions.PermissionDialogHelper;
import com.zomato.android.zcommons.permissions.PermissionRequest;
import com.zomato.chatsdk.activities.ClickDispatcher;
import com.zomato.chatsdk.activities.MultiTargetClickListener;
import com.zomato.chatsdk.chatuikit.rv.viewholders.DispatchingClickListener;
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.edition.confirmaddress.ViewClickDispatcher;
import com.zomato.library.editiontsp.misc.views.EditionClickDispatcher;
import com.zomato.restaurantkit.newRestaurant.adapters.MenuImagePagerAdapter;
import com.zomato.restaurantkit.newRestaurant.data.RedData;
import com.zomato.restaurantkit.newRestaurant.models.ZListButtonData;
import com.zomato.ui.android.baseClasses.BaseActivity;
import com.zomato.ui.android.gallery.ParallaxPageTransformer;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.atomiclib.atom.ZMultiLineButton;
import com.zomato.ui.atomiclib.atom.ZUKButton;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.molecules.toolbar.ZToolBar;

/**
 * Implements the pager's touch callback so that every touch on a page reaches the gesture detector
 * created in onCreate.
 */
public abstract class PhotoGalleryBaseActivity extends BaseActivity implements NoSwipeViewPager.ItemTouchedListener {

    /**
     * Image entries from the "photos" extra, passed to the pager adapter. Null sends onCreate to
     * showEmptyState, and its length drives the counter and the arrow rules.
     */
    public String[] photos;
    /**
     * A non-empty value shows the toolbar's second action. A null extra is skipped on read, so
     * this field keeps its empty default instead of becoming null.
     */
    public String resPhone = "";
    /**
     * Per-page toolbar titles indexed by pager item. Each use checks the length first, so a
     * shorter array leaves the previous title in place.
     */
    public String[] titles;
    public NoSwipeViewPager viewPager;
    public String title = "";
    /**
     * Display size in pixels, captured in onCreate. The width scales the retry box, the no-data
     * padding and the arrow hit areas, and both values go to the adapter.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * When positive, a tap that reveals the bars hides the second action even if a phone number
     * exists. showGallery does not check this value.
     */
    public int recommendedDishesId = 0;
    /**
     * Start page from the "position" extra, applied in showGallery. Later page changes are read
     * from the pager and are not stored here.
     */
    public int position = 0;
    public GestureDetector gestureDetector;
    public RedData redData;
    public ButtonData bottomButtonData;

    public static final int DEFAULT_INDEX = 0;

    public int vendorId;
    public int subzoneId;
    public int resId;

    public String triggerIdentifier = "";
    public ZListButtonData actionButtonData;
    public ZMultiLineButton multiLineButton;

    /**
     * Cleared by the first showGallery call, so the initial toolbar and bottom-bar visibility is
     * set only once per activity instance, even if showGallery runs again.
     */
    public boolean initialToolbarPending = true;
    /**
     * The value "menu" turns on the bottom bar, the arrow padding and the arrow click handlers.
     * Any other value keeps the bottom bar gone.
     */
    public String type = "";
    /**
     * Used together with source for back navigation: source "zpush" or "DeepLinkRouter" without
     * this flag goes home. The default source of a single space matches neither, so by default the
     * activity just finishes.
     */
    public boolean fromNotification = false;
    public String source = " ";

    /**
     * Both loaders are called once each from onCreate, inside the extras branch. With no extras on
     * the intent, neither runs.
     */
    public abstract void loadMenuData();
    public abstract void loadVendorData();
    /**
     * Called by onCreate instead of showGallery when photos is still null after reading the
     * extras.
     */
    public abstract void showEmptyState();
    public abstract void showError();
    public abstract void setupBottomButton(ButtonData buttonData);
    public abstract void bindRedData(RedData data);
    public abstract void navigateBackToHome();

    public final ZToolBar getToolbar() {
        return (ZToolBar)findViewById(R.id.menu_gallery_toolbar);
    }

    /**
     * The "should_hide_toolbar" extra overrides the requested visibility, so every show path that
     * goes through here keeps the toolbar gone when that extra is true.
     */
    public final void setToolbarVisibility(ZToolBar barView, int visibility) {
        if (getIntent().getExtras()!= null && getIntent().getExtras().getBoolean("should_hide_toolbar", false)) {
            barView.setVisibility(View.GONE);
        } else {
            barView.setVisibility(visibility);
        }
    }

    @Override
    public final void onItemTouched(MotionEvent event) {
        // Forwards raw pager touches. The detector decides when a touch is a confirmed single tap
        // and then calls GalleryTapListener.
        gestureDetector.onTouchEvent(event);
    }

    public final class GalleryTapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            // Toggles the bars. If the toolbar is gone, the whole visible state is rebuilt from
            // the pager's current item; otherwise both bars are hidden. Exceptions are logged
            // instead of thrown, and returning false leaves the event unconsumed.
            try {
                ZToolBar barView = getToolbar();
                View barBottom = findViewById(R.id.menu_bottom_bar);
                if (barView.getVisibility() == View.GONE) {
                    setToolbarVisibility(barView, View.VISIBLE);
                    // Shown here, then overridden just below by the type check, so galleries whose
                    // type is not "menu" end with the bottom bar gone.
                    barBottom.setVisibility(View.VISIBLE);
                    if(titles != null && titles.length > viewPager.getCurrentItem()){
                        barView.setTitleString(titles[viewPager.getCurrentItem()]);
                    }
                    if(type != null && type.equals("menu")){
                        findViewById(R.id.menu_bottom_bar).setVisibility(View.VISIBLE);
                    }else{
                        findViewById(R.id.menu_bottom_bar).setVisibility(View.GONE);
                    }
                    if (resPhone != null && !resPhone.isEmpty()) {
                        barView.setSecondActionVisibility(View.VISIBLE);
                    } else {
                        barView.setSecondActionVisibility(View.GONE);
                    }
                    // Checked after the phone rule, so a positive recommended-dishes id always
                    // hides the second action.
                    if (recommendedDishesId > 0) {
                        barView.setSecondActionVisibility(View.GONE);
                    }
                    ((TextView) barBottom.findViewById(R.id.menu_image_no)).setText(String.format(getResources().getString(R.string.menu_image_current_no), viewPager.getCurrentItem() + 1, photos.length));

                    // Arrow rules: one photo hides both arrows, the first page hides prev, the
                    // last page hides next, and any middle page shows both. With 5 photos, item 4
                    // hides next and shows prev.
                    if(photos.length == 1){
                        findViewById(R.id.menu_image_prev).setVisibility(View.GONE);
                        findViewById(R.id.menu_image_next).setVisibility(View.GONE);
                    }else if (viewPager.getCurrentItem() == 0) {
                        findViewById(R.id.menu_image_prev).setVisibility(View.GONE);
                        findViewById(R.id.menu_image_next).setVisibility(View.VISIBLE);
                    } else if (viewPager.getCurrentItem() == photos.length - 1) {
                        findViewById(R.id.menu_image_prev).setVisibility(View.VISIBLE);
                        findViewById(R.id.menu_image_next).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.menu_image_prev).setVisibility(View.VISIBLE);
                        findViewById(R.id.menu_image_next).setVisibility(View.VISIBLE);
                    }
                } else {
                    setToolbarVisibility(barView, View.GONE);
                    // INVISIBLE rather than GONE keeps the bottom bar's space in the layout while
                    // it is hidden.
                    barBottom.setVisibility(View.INVISIBLE);
                }
            } catch (Exception ex) {
                CrashReporter.logException(ex);
            }
            return false;
        }
    }

    @Override
    public final void onBackPressed() {
        // Opened from "zpush" or "DeepLinkRouter" and not flagged fromShowNotification goes
        // through the subclass's home navigation. Every other case finishes the activity.
        if (!fromNotification &&
            (source.equals("zpush") || source.equals("DeepLinkRouter"))) {
            navigateBackToHome();
        } else {
            finish();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Same rule as onBackPressed. When it does not hold, onBackPressed checks it again and
            // finishes, so the up button and the back button end the same way.
            if (!fromNotification &&
                (source.equals("zpush") || source.equals("DeepLinkRouter"))) {
                navigateBackToHome();
            } else {
                onBackPressed();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Default display size in pixels. These values are read before the layout is set because
        // the sizing below and the adapter depend on them.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        final Bundle intentExtras = this.getIntent().getExtras();

        // A failed inflation is logged and tried once more. A second failure is only logged, and
        // onCreate carries on.
        try {
            setContentView(R.layout.parallax_photo_gallery_page);
        } catch (Exception | Error e) {
            CrashReporter.logException(e);
            try {
                setContentView(R.layout.parallax_photo_gallery_page);
            } catch (Exception | Error e1) {
                CrashReporter.logException(e1);
            }
        }

        try {
            // Sizes come from the screen width. On a 1080-pixel-wide screen the retry box is 162
            // tall and 270 wide, and the no-data text gets 54 pixels of padding on each side.
            findViewById(R.id.no_data_retry_container).getLayoutParams().height = screenWidth * 3 / 20;
            findViewById(R.id.no_data_retry_container).getLayoutParams().width = screenWidth / 4;
            findViewById(R.id.no_data_text).setPadding(screenWidth / 20,
                    screenWidth / 20,
                    screenWidth / 20,
                    screenWidth / 20);
        } catch (Exception ex) {
            CrashReporter.logException(ex);
        }

        // Created before showGallery registers this activity as the pager's touch listener,
        // because onItemTouched uses the detector without a null check.
        gestureDetector = new GestureDetector(this, new GalleryTapListener());

        viewPager = (NoSwipeViewPager) findViewById(R.id.view_pager);
        multiLineButton = (ZMultiLineButton) findViewById(R.id.multiLineButton);
        // Keeps two pages on each side of the current one alive. The pager and its container stay
        // hidden behind the progress view until showGallery swaps them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setVisibility(View.GONE);
        findViewById(R.id.view_pager_container).setVisibility(View.GONE);
        findViewById(R.id.no_data_container).setVisibility(View.GONE);
        findViewById(R.id.progress_container).setVisibility(View.VISIBLE);

        // Each field keeps its default when its key is absent.
        if (intentExtras != null) {
            if (intentExtras.containsKey("photos")) photos = intentExtras.getStringArray("photos");

            if (intentExtras.containsKey("menu_recommended_dishes_id"))
                recommendedDishesId = intentExtras.getInt("menu_recommended_dishes_id");

            if (intentExtras.containsKey("menu_red_data"))
                redData = (RedData) intentExtras.getSerializable("menu_red_data");

            // Falls back to the localized "Menu" string when no EXTRA_TITLE is given.
            if (intentExtras.containsKey("EXTRA_TITLE"))
                title = intentExtras.getString("EXTRA_TITLE");
            else
                title = ResourceHelper.getString(R.string.Menu);

            if (intentExtras.containsKey("position")) position = intentExtras.getInt("position");

            if (intentExtras.containsKey("EXTRA_BOTTOM_BUTTON"))
                bottomButtonData = (ButtonData) intentExtras.getSerializable("EXTRA_BOTTOM_BUTTON");

            if (intentExtras.containsKey("res_id")) {
                resId = intentExtras.getInt("res_id");
            }

            if (intentExtras.containsKey("trigger_identifier")) {
                triggerIdentifier = intentExtras.getString("trigger_identifier");
            }

            if (intentExtras.containsKey("res_phone") && intentExtras.getString("res_phone") != null)
                resPhone = intentExtras.getString("res_phone");

            if (intentExtras.containsKey("title")) titles = intentExtras.getStringArray("title");

            // As with res_phone, a null value is skipped, so type never becomes null from the
            // extras.
            if (intentExtras.containsKey("type") && intentExtras.getString("type") != null)
                type = intentExtras.getString("type");

            if (intentExtras.containsKey("fromShowNotification")) fromNotification = intentExtras.getBoolean("fromShowNotification");

            if (intentExtras.containsKey("source")) source = intentExtras.getString("source");

            // Runs after photos, titles, type and source are stored but before subzone_id,
            // vendor_id and the action button are read, so the loaders see those fields at their
            // defaults. Reordering these reads changes what the subclass hooks observe.
            loadMenuData();

            if (intentExtras.containsKey("subzone_id")) subzoneId = intentExtras.getInt("subzone_id");

            loadVendorData();

            if (intentExtras.containsKey("vendor_id")) vendorId = intentExtras.getInt("vendor_id");

            // Read without a containsKey check. A missing key yields null, which skips the action
            // button setup below.
            actionButtonData = (ZListButtonData) intentExtras.getSerializable("action_button_bundle_key");
        }

        // The button type name chooses the gradient colour, and the type "disabled" also turns the
        // button off. The button stays hidden unless this block runs.
        if(actionButtonData != null) {
            ZUKButton btn = findViewById(R.id.action_button);
            btn.setButtonPrimaryText(actionButtonData.getButtonTitle());
            btn.setButtonSubText(actionButtonData.getButtonSubTitle());
            btn.setGradientColor(ViewUtils.getColorCodeForName(actionButtonData.getButtonType()));
            btn.setEnabled(!actionButtonData.getButtonType().equals("disabled"));
            btn.refreshViews();
            btn.setOnClickListener(new SnippetClickListener(this, 15));
            btn.setVisibility(View.VISIBLE);
        }

        // Initial title from the extras. showGallery may replace it with the per-page title for
        // the start position.
        getToolbar().setTitleString(title);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Counter, title, bars and arrows refresh only when state is idle or settling. The
                // values shown come from the pager's current item.
                if (state == ViewPager.SCROLL_STATE_SETTLING || state == ViewPager.SCROLL_STATE_IDLE) {
                    try {
                        ((TextView) findViewById(R.id.menu_image_no)).setText(String.format(getResources().getString(R.string.menu_image_current_no), viewPager.getCurrentItem() + 1, photos.length));

                        if(titles != null && titles.length > viewPager.getCurrentItem()){
                            String title = titles[viewPager.getCurrentItem()];
                            ZToolBar toolbar = getToolbar();
                            if (toolbar != null) {
                                toolbar.setTitleString(title);
                            }
                        }

                        // Menu galleries force both bars visible after every swipe, even when a
                        // tap had hidden them. Other types hide only the bottom bar and leave the
                        // toolbar as it was.
                        if(type != null && type.equals("menu")){
                            findViewById(R.id.menu_bottom_bar).setVisibility(View.VISIBLE);
                            setToolbarVisibility(getToolbar(), View.VISIBLE);
                        }else{
                            findViewById(R.id.menu_bottom_bar).setVisibility(View.GONE);
                        }

                        if(photos.length == 1){
                            findViewById(R.id.menu_image_prev).setVisibility(View.GONE);
                            findViewById(R.id.menu_image_next).setVisibility(View.GONE);
                        }else if (viewPager.getCurrentItem() == 0) {
                            findViewById(R.id.menu_image_prev).setVisibility(View.GONE);
                            findViewById(R.id.menu_image_next).setVisibility(View.VISIBLE);
                        } else if (viewPager.getCurrentItem() == photos.length - 1) {
                            findViewById(R.id.menu_image_next).setVisibility(View.GONE);
                            findViewById(R.id.menu_image_prev).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.menu_image_prev).setVisibility(View.VISIBLE);
                            findViewById(R.id.menu_image_next).setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                        CrashReporter.logException(ex);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }
        });

        // photos is null when the "photos" key was missing or the intent had no extras. In that
        // case the subclass shows its empty state; otherwise the gallery is built at once.
        if (photos == null) {
            showEmptyState();
        } else {
            showGallery();
        }

        findViewById(R.id.no_data_retry_container).setOnClickListener(new ClickDispatcher(this, 21));
    }

    /**
     * Swaps the progress view for the pager, builds the adapter, and sets the toolbar, counter,
     * arrows and listeners for the start position. It expects photos to be set, and onCreate calls
     * it only in that case.
     */
    public final void showGallery() {
        // The bottom button appears only when EXTRA_BOTTOM_BUTTON supplied data; otherwise it is
        // hidden.
        if (bottomButtonData != null) {
            multiLineButton.setVisibility(View.VISIBLE);
            multiLineButton.setMultiLineButtonData(bottomButtonData);
            multiLineButton.setOnClickListener(new DispatchingClickListener(this, 20));
        } else {
            multiLineButton.setVisibility(View.GONE);
        }

        findViewById(R.id.progress_container).setVisibility(View.GONE);
        findViewById(R.id.no_data_container).setVisibility(View.GONE);
        findViewById(R.id.view_pager_container).setVisibility(View.VISIBLE);

        viewPager.setVisibility(View.VISIBLE);
        viewPager.setSwipeable(true);
        MenuImagePagerAdapter adapter = new MenuImagePagerAdapter(this, photos, resPhone, screenWidth, screenHeight);
        viewPager.setAdapter(adapter);

        //reference of the toolbar

        ZToolBar toolbar = getToolbar();

        //adding background color to it

        toolbar.setBackgroundColor(ResourceHelper.getColor(R.color.color_black_with_alpha));

        //adding parallax effect to the image
        viewPager.setPageTransformer(false, new ParallaxPageTransformer(0.5f, 0.5f, R.id.menu_image));
        // Applied after the adapter and the transformer are in place, so the start page can be
        // selected.
        viewPager.setCurrentItem(position);

        if (resPhone != null && !resPhone.isEmpty()) {
            toolbar.setSecondActionVisibility(View.VISIBLE);
        } else {
            toolbar.setSecondActionVisibility(View.GONE);
        }

        viewPager.setItemTouchedListener(this);

        if(titles != null && titles.length>position){
            toolbar.setTitleString(titles[position]);
        }

        if (photos != null) {
            ((TextView) findViewById(R.id.menu_image_no)).setTextColor(getResources().getColor(R.color.sushi_white));
            ((TextView) findViewById(R.id.menu_image_no)).setText(String.format(getResources().getString(R.string.menu_image_current_no), position + 1, photos.length));
            // Unlike the tap and scroll paths, the first-page and last-page cases here hide only
            // one arrow and leave the other as the layout set it.
            if(photos.length == 1){
                findViewById(R.id.menu_image_prev).setVisibility(View.GONE);
                findViewById(R.id.menu_image_next).setVisibility(View.GONE);
            }else if (position == 0) {
                findViewById(R.id.menu_image_prev).setVisibility(View.GONE);
            } else if (position == photos.length - 1) {
                findViewById(R.id.menu_image_next).setVisibility(View.GONE);
            }
        }
        toolbar.bringToFront();
        toolbar.invalidate();

        if(type != null && type.equals("menu")){
            //adjusting the hit area for the left and right triangle
            findViewById(R.id.menu_image_prev).setPadding(screenWidth / 5, screenWidth / 40, screenWidth / 20, screenWidth / 40);
            findViewById(R.id.menu_image_next).setPadding(screenWidth / 20, screenWidth / 40, screenWidth / 5, screenWidth / 40);
            findViewById(R.id.menu_bottom_bar).bringToFront();
            findViewById(R.id.menu_bottom_bar).invalidate();
        }


        toolbar.setOnLeftIconClickListener(new ViewClickDispatcher(this, 13));

        if(type != null && type.equals("menu")){
            findViewById(R.id.menu_image_next).setOnClickListener(new EditionClickDispatcher(this, 4));
            findViewById(R.id.menu_image_prev).setOnClickListener(new MultiTargetClickListener(this, 14));
        }

        // Sets the initial bar state only on the first call: the toolbar is shown unless the hide
        // extra is set, and the bottom bar appears only for type "menu".
        if (initialToolbarPending) {
            setToolbarVisibility(toolbar, View.VISIBLE);  // on launching hide/show the toolbar initialy.
            if(type != null && type.equals("menu")){
                findViewById(R.id.menu_bottom_bar).setVisibility(View.VISIBLE);
            }else{
                findViewById(R.id.menu_bottom_bar).setVisibility(View.GONE);
            }
            initialToolbarPending = false;
        }

        // This extra overrides the sushi_white colour set on the counter above.
        if(getIntent().getExtras() != null && getIntent().getExtras().getBoolean("should_enforce_white_bottom_color", false)) {
            ((TextView) findViewById(R.id.menu_image_no)).setTextColor(Color.WHITE);
        }

        // Applied last, so a toolbar hidden by the extra stays hidden after all the visibility
        // changes above.
        if(getIntent().getExtras() != null && getIntent().getExtras().getBoolean("should_hide_toolbar", false)) {
            getToolbar().setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 6 is handled. A denied or empty result for it opens the permission
        // dialog for the first requested permission, if there is one.
        if (requestCode == 6) {

            // Check if the only required permission has been granted
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (permissions.length > 0) {
                    PermissionDialogHelper.showPermissionDialog(new PermissionRequest(permissions[0], this), this, requestCode, null);
                }
            }
        }
    }
}
