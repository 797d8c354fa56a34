/*
 * Builds an About Us screen from a data-bound layout that holds a drawer, three fixed list cells
 * and a container. Further rows come from a JSON list cached in shared preferences: each valid
 * section becomes a ZListItem, appended in stored order. Taps on the fixed cells come back to
 * onClick, which routes on view id to the drawer or to one of two web pages. The drawer is locked
 * closed, so it can only be opened through code.
 */
package com.application.zomato.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.application.zomato.R;
import com.application.zomato.databinding.AboutUsLayoutBinding;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.library.zomato.ordering.data.AboutUsSection;
import com.library.zomato.ordering.webview.WebViewActivity;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import unnamed.ViewBuilderUtils;

/**
 * The activity registers itself as the click listener of each fixed cell, so every cell tap passes
 * through onClick.
 */
public class AboutUsActivity extends ToolbarActivity implements View.OnClickListener {

    final public static int DEFAULT_INDEX = 0;
    public AboutUsLayoutBinding binding;

    /**
     * Empty view model that is passed to the binding as its handler.
     */
    public static final class AboutUsViewModel extends ViewModel {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any step below, because every view is reached through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        binding.setHandler(new AboutUsViewModel());
        DrawerLayout debugDrawer = binding.drawerLayout;
            showTitleToolbarWithIcon(
                    ResourceHelper.getString(R.string.about_us),
                    true,
                    0,
                    null);

            // Each cell takes a proceed listener, then refreshView so the changed list-item data
            // is drawn.
            binding.thirdItem.setOnClickListener(this);
            binding.thirdItem.listItemData.setProceedOnClickListener(new ActivityCallback(this, 0));
            binding.thirdItem.refreshView();

            binding.secondItem.setOnClickListener(this);
            binding.secondItem.listItemData.setProceedOnClickListener(new SecondItemProceedListener(this, 0));
            binding.secondItem.refreshView();

            binding.firstItem.setOnClickListener(this);
            binding.firstItem.listItemData.setProceedOnClickListener(new FirstItemProceedListener(this, 0));
            binding.firstItem.refreshView();

        // A missing preference gives null, and Gson returns null for null input, so the null check
        // below skips parsing with no rows added.
        String openSourceLibrariesSectionItemString = SharedPrefs.getString("KEY_ABOUT_US_SECTION_LIST_PREF", null);
        // A TypeToken subclass keeps the List<AboutUsSection> type, which erasure would lose on a
        // plain class literal.
        Type listType = new AboutUsSectionListToken().getType();
        // Parse failures are logged rather than thrown, so the screen still opens; rows added
        // before a failure stay in place.
        try {
            List<AboutUsSection> snippetData = ZomatoNetworkHelper.getGson2().fromJson(openSourceLibrariesSectionItemString, listType);
            if (snippetData != null) {
                for (AboutUsSection data : snippetData) {
                    ZListItem item = createSectionItem(data);
                    // Invalid sections come back as null and are skipped.
                    if (item != null) {
                        binding.firstContainer.addView(item);
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.logException(e);
        }


        binding.firstItem.setVisibility(View.GONE);
        binding.secondContainer.setVisibility(View.GONE);

        // Locked closed means the user cannot swipe the drawer open; openDrawer in onClick can
        // still open it.
        debugDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }

    /**
     * Returns null for an invalid section or a missing container, and otherwise a full-width row
     * with side padding, the section title and a bottom separator.
     */
    public final ZListItem createSectionItem(AboutUsSection sectionData) {
        if (sectionData.isInvalid()) {
            return null;
        }

        String title = sectionData.getTitle().getText();
        final String deepLink = sectionData.getDeeplinkUrl();

        View parentView = binding.firstContainer;
        if (parentView == null) {
            return null;
        }

        Context context = parentView.getContext();
        ZListItem item = new ZListItem(context);
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Resources resources = context.getResources();
        int defaultPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side);
        item.setPadding(defaultPadding, 0, defaultPadding, 0);
        item.setTitleText(title);
        item.setShowBottomSeparator(true);

        // Only a non-empty deep link adds the arrow and a row click listener; a row without one
        // shows no arrow.
        if (deepLink != null && !deepLink.isEmpty()) {
            item.setShowRightArrow(true);
            item.setOnClickListener(new ClickDispatchListener(this, 0, title, deepLink));
        }

        // The proceed listener is set even when deepLink is null or empty.
        item.listItemData.setProceedOnClickListener(new SnippetClickListener(this, 0, title, deepLink));
        item.refreshView();

        return item;
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here fall to the default branch and are ignored.
        switch (view.getId()) {
            case R.id.about_us_debug_drawer:
                binding.drawerLayout.openDrawer(binding.secondContainer);
                break;
            case R.id.about_us_open_source_libraries_cell:
                openOpenSourceLibraries();
                break;
            case R.id.about_us_terms_conditions_cell:
                openTermsOfUse();
                break;
            default:
                return;
        }
    }

    /**
     * Appends the device language code, for example "en", to the lang parameter, then opens the
     * page in a web view with a localized title.
     */
    public final void openTermsOfUse() {

        String title = getResources().getString(R.string.about_us_terms_of_use);
        String url = ViewBuilderUtils.newBuilder("https://www.foodapp.example/conditions?isApp=1&lang=").append(Locale.getDefault().getLanguage()).append("&user_lang_change=1").toString();
        startActivity(WebViewActivity.createIntent(this, url, title));
    }

    /**
     * Builds its URL the same way as openTermsOfUse and shows the open source libraries page.
     */
    public final void openOpenSourceLibraries() {

        String title = getResources().getString(R.string.open_source_libraries);
        String url = ViewBuilderUtils.newBuilder("https://www.foodapp.example/open_source?isApp=1&lang=").append(Locale.getDefault().getLanguage()).append("&user_lang_change=1").toString();
        startActivity(WebViewActivity.createIntent(this, url, title));
    }
}
