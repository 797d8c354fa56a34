/*
 * Turns repository outcomes into view changes on the bookmarks screen. A refresh clears the list
 * and shows loading, and an error shows either the offline view or the cached list. onCancel binds
 * the header, search bar and empty-state views from the repository's data, then shows either the
 * empty state or the list. Views are looked up on the activity held by the view model's navigator,
 * which must be a BookmarksActionDelegate.
 */
package com.application.zomato.user.bookmarks;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.gold.newgold.cart.views.ViewClickDispatcher;
import com.application.zomato.views.spannables.DashedUnderlineSpan;
import com.application.zomato.utils.IconViewModel;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.repository.DataRepository;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.text.TextData;

public final class BookmarksViewBinder implements DataRepository.ActionListener {

    public final BookmarksViewModel viewModel;

    public BookmarksViewBinder(BookmarksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(String errorMessage) {
        viewModel.setEmptyState(false);
        viewModel.setViewState(1);
        // With nothing cached, the offline view is shown; otherwise the cached bookmarks stay
        // visible through updateList.
        if (ListUtils.isNullOrEmpty(viewModel.repository.wishlistItems)) {
            viewModel.setLoading(false);
            viewModel.setOfflineVisible(true);
        } else {
            BookmarksViewModel.updateList(viewModel);
        }
    }

    @Override
    public void onRefresh() {
        // refresh calls this before resetting the offset and fetching, so the adapter is empty
        // when the first page arrives.
        viewModel.adapter.clearItems();
        viewModel.setLoading(true);
        viewModel.setOfflineVisible(false);
        viewModel.showOffline = false;
        viewModel.notifyPropertyChanged(571);
    }

    @Override
    public void onCancel() {
        viewModel.setLoading(false);
        viewModel.setOfflineVisible(false);

        // The header is bound only when the repository has title data; without it, the title and
        // right icon are left as they were.
        TextData titleData = viewModel.repository.titleData;
        if (titleData != null) {
            BookmarksButtonData buttonData = viewModel.repository.headerButtonData;
            BookmarksActionDelegate headerDelegate = (BookmarksActionDelegate) viewModel.navigator;
            TextView title = (ZTextView) headerDelegate.activity.findViewById(R.id.title);
            if (titleData.getText() != null) {
                title.setText(titleData.getText());
            }
            ZIconFontTextView rightIcon = (ZIconFontTextView) headerDelegate.activity.findViewById(R.id.right_icon);
            // With button data, the right icon is shown and its click dispatches action 7 with
            // that data; without it, the click listener is removed and the icon hidden.
            if (buttonData != null) {
                rightIcon.setVisibility(View.VISIBLE);
                IconData iconData = buttonData.getIconData();
                IconViewModel.Companion.bindIcon(rightIcon, iconData);
                rightIcon.setOnClickListener(new ViewClickDispatcher(headerDelegate, 7, buttonData));
            } else {
                rightIcon.setOnClickListener(null);
                rightIcon.setVisibility(View.GONE);
            }
        }

        // The search hint keeps its default unless the search bar supplies hint text.
        if (viewModel.repository.searchBar != null) {
            viewModel.hasSearchBar = true;
            if (viewModel.repository.searchBar.getHint() != null &&
                    viewModel.repository.searchBar.getHint().getText() != null) {
                viewModel.searchHint = viewModel.repository.searchBar.getHint().getText();
            }
            viewModel.notifyPropertyChanged(526);
        } else
            viewModel.hasSearchBar = false;

        viewModel.notifyPropertyChanged(604);

        // wishlistCount, not the list size, decides between the empty state and the list.
        if (viewModel.repository.wishlistCount == 0) {
            viewModel.setEmptyState(true);
            BookmarksActionDelegate bookmarksActionDelegate = (BookmarksActionDelegate) viewModel.navigator;
            BookmarkEmptyStateConfig config = viewModel.repository.emptyStateConfig;
            if (config != null) {
                // The button part of the empty state is bound only when its text is non-null.
                if (config.getButtonData() != null && config.getButtonData().getText() != null) {
                    View container = bookmarksActionDelegate.activity.findViewById(R.id.empty_state_container);
                    ZIconFontTextView icon = (ZIconFontTextView) container.findViewById(R.id.icon);
                    IconData iconData = config.getButtonData().getIconData();
                    IconViewModel.Companion.bindIcon(icon, iconData);
                    String text = config.getButtonData().getText();
                    TextView buttonText = (ZTextView) bookmarksActionDelegate.activity.findViewById(R.id.button_text);
                    // Null text was ruled out above, so the fallback string is used only for an
                    // empty string.
                    if (text == null || text.isEmpty()) {
                        text = ResourceHelper.getString(R.string.add_places);
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    // The dashed underline covers every character except the last, because the end
                    // index is length - 1.
                    builder.setSpan(new DashedUnderlineSpan(ResourceHelper.getColor(R.color.sushi_black),
                            text), 0, builder.length() - 1, 17);
                    buttonText.setText(builder, TextView.BufferType.SPANNABLE);
                    container.setOnClickListener(new EmptyStateClickListener(bookmarksActionDelegate, config));
                }
                // Title and subtitle are bound even when the button part was skipped.
                BookmarksActionDelegate.bindText((ZTextView) bookmarksActionDelegate.activity.findViewById(R.id.title1), config.getTitle());
                BookmarksActionDelegate.bindText((ZTextView) bookmarksActionDelegate.activity.findViewById(R.id.title2), config.getSubtitle());
            }
        } else {
            viewModel.setEmptyState(false);
            BookmarksViewModel.updateList(viewModel);
        }
    }

    /**
     * The repository never sends a dismiss to this listener.
     */
    @Override
    public void onDismiss() {
    }
}
