/*
 * Hosts the bookmarks screen. It builds a BookmarksViewModel from an action delegate and the
 * "mycollection" intent extra, binds it to the layout, and passes lifecycle and bookmark-change
 * events on to it. Action items chosen on the screen arrive in onActionItemClick, which checks the
 * action data type and starts the matching remote call through a new BookmarksActionHandler,
 * usually after showing progress with onBookmarkChanged. onLoadingFinished and
 * onCollectionFetchFailed hide that progress again. The listeners added in onCreate are removed in
 * onDestroy.
 */
package com.application.zomato.user.bookmarks;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.app.uikit.ActionItemsResolverKt;
import com.application.zomato.bookmarks.BookmarksActionHandler;
import com.application.zomato.bookmarks.CreateCollectionCallback;
import com.application.zomato.bookmarks.UserCollectionFetchCallback;
import com.application.zomato.bookmarks.UserCollectionRefreshCallback;
import com.application.zomato.bookmarks.UserCollectionRetryCallback;
import com.application.zomato.bookmarks.UserCollectionSaveCallback;
import com.application.zomato.bookmarks.data.RemoveAllInCollectionActionData;
import com.application.zomato.bookmarks.data.RemoveBookmarkActionData;
import com.application.zomato.bookmarks.data.RemoveCollectionActionData;
import com.application.zomato.bookmarks.data.RemoveFromCollectionActionData;
import com.application.zomato.bookmarks.data.SaveToCollectionActionData;
import com.application.zomato.bookmarks.repo.BookmarkRemoteDataSource;
import com.application.zomato.databinding.BookmarksFragmentBinding;
import com.application.zomato.genericHeaderFragmentComponents.MultiTargetClickListener;
import com.library.zomato.ordering.api.AddressAndBookmarkManager;
import com.library.zomato.ordering.home.BookmarkListenerAdapter;
import com.library.zomato.ordering.home.BookmarkStateListener;
import com.library.zomato.ordering.utils.ViewFinder;
import com.zomato.commons.events.EventBus;
import com.zomato.commons.helpers.KeyboardPaddingHelper;
import com.zomato.ui.android.mvvm.viewmodel.activity.BaseResumableViewModelActivity;
import com.zomato.ui.atomiclib.data.ToastType2ActionData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.snippets.ToastDialog;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.ui.lib.data.bottomsheet.ActionItemListener;

import okhttp3.FormBody;

public class NitroBookmarksActivity extends BaseResumableViewModelActivity
  implements ActionItemListener, BookmarksActionHandler.BookmarksActionListener, BookmarkStateListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Wraps this activity for the bookmark manager; it is registered in onCreate and unregistered
     * in onDestroy, and the same instance must be used for both calls.
     */
    public BookmarkListenerAdapter homeListener = new BookmarkListenerAdapter(this);
    /**
     * Subscribed on the event bus under ViewFinder.EVENT_KEY in onCreate and unsubscribed in
     * onDestroy with the same key and instance.
     */
    public androidx.camera.view.g eventListener = new androidx.camera.view.g(this, 14);

    @Override
    public final void onCollectionFetchFailed() {
        BookmarksViewModel bookmarksViewModel = (BookmarksViewModel) viewModel;
        bookmarksViewModel.showProgress = false;
        bookmarksViewModel.notifyPropertyChanged(572);
        Toast.makeText(this, R.string.something_went_wrong_generic, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onLoadingFinished() {
        BookmarksViewModel bookmarksViewModel = (BookmarksViewModel) viewModel;
        bookmarksViewModel.showProgress = false;
        bookmarksViewModel.notifyPropertyChanged(572);
    }

    @Override
    public final void onActionItemClick(ActionItemData actionItemData, Object o) {
        BookmarksActionHandler handler = new BookmarksActionHandler(this);
        Activity activity = handler.getActivityRef().get();
        if (activity == null) {
            return;
        }
        Object actionData = actionItemData.getActionData();
        if (actionData instanceof RemoveCollectionActionData) {
            // Each branch that sends a request shows progress first through the activity's
            // onBookmarkChanged. A null id becomes an empty string, so the request is still sent
            // rather than skipped.
            BookmarksActionHandler.BookmarksActionListener callback =
              activity instanceof BookmarksActionHandler.BookmarksActionListener
                ? (BookmarksActionHandler.BookmarksActionListener) activity : null;
            if (callback != null) {
                callback.onBookmarkChanged();
            }
            // Collection removal goes to fetchCollectionList with the collection id, and
            // UserCollectionFetchCallback handles the reply.
            BookmarkRemoteDataSource bookmarkRemoteDataSource = (BookmarkRemoteDataSource) handler.getDataFetcher();
            String collectionId = ((RemoveCollectionActionData) actionData).getCollectionId();
            bookmarkRemoteDataSource.fetchCollectionList(collectionId != null
                ? collectionId : "", new UserCollectionFetchCallback(handler));
        } else if (actionData instanceof RemoveAllInCollectionActionData) {
            BookmarksActionHandler.BookmarksActionListener callback =
              activity instanceof BookmarksActionHandler.BookmarksActionListener
                ? (BookmarksActionHandler.BookmarksActionListener) activity : null;
            if (callback != null) {
                callback.onBookmarkChanged();
            }
            // Removing everything in a collection calls fetchCollectionItems, and
            // UserCollectionRetryCallback handles the reply.
            BookmarkRemoteDataSource bookmarkRemoteDataSource = (BookmarkRemoteDataSource) handler.getDataFetcher();
            String collectionId = ((RemoveAllInCollectionActionData) actionData).getCollectionId();
            bookmarkRemoteDataSource.fetchCollectionItems(collectionId != null
                ? collectionId : "", new UserCollectionRetryCallback(handler));
        } else if (actionData instanceof RemoveBookmarkActionData) {
            BookmarksActionHandler.BookmarksActionListener callback =
              activity instanceof BookmarksActionHandler.BookmarksActionListener
                ? (BookmarksActionHandler.BookmarksActionListener) activity : null;
            if (callback != null) {
                callback.onBookmarkChanged();
            }
            // Bookmark removal sends the resId to deleteCollection, and
            // UserCollectionRefreshCallback handles the reply.
            BookmarkRemoteDataSource bookmarkRemoteDataSource = (BookmarkRemoteDataSource) handler.getDataFetcher();
            String resId = ((RemoveBookmarkActionData) actionData).getResId();
            bookmarkRemoteDataSource.deleteCollection(resId != null
                ? resId : "", new UserCollectionRefreshCallback(handler));
        } else if (actionData instanceof RemoveFromCollectionActionData) {
            BookmarksActionHandler.BookmarksActionListener callback =
              activity instanceof BookmarksActionHandler.BookmarksActionListener
                ? (BookmarksActionHandler.BookmarksActionListener) activity : null;
            if (callback != null) {
                callback.onBookmarkChanged();
            }
            BookmarkRemoteDataSource bookmarkRemoteDataSource = (BookmarkRemoteDataSource) handler.getDataFetcher();
            RemoveFromCollectionActionData removeFromCollectionActionData =
              (RemoveFromCollectionActionData) actionData;
            String resId = removeFromCollectionActionData.getResId();
            if (resId == null) {
                resId = "";
            }
            // Both values fall back to empty strings. For example, a null resId and removed
            // collections "a,b" send "" and "a,b" to updateCollectionName.
            String removedCollections = removeFromCollectionActionData.getRemovedCollections();
            String newCollections = removedCollections != null ? removedCollections : "";
            bookmarkRemoteDataSource.updateCollectionName(
              resId, newCollections, new UserCollectionSaveCallback(handler));
        } else if (actionData instanceof SaveToCollectionActionData) {
            // Postback params are added only when present; otherwise nothing is added before build()
            // builds the params.
            FormBody.Builder builder = new FormBody.Builder();
            SaveToCollectionActionData saveToCollectionActionData = (SaveToCollectionActionData) actionData;
            String postBackParams = saveToCollectionActionData.getPostBackParams();
            if (postBackParams != null) {
                builder.add("postback_params", postBackParams);
            }
            BookmarksActionHandler.BookmarksActionListener callback =
              activity instanceof BookmarksActionHandler.BookmarksActionListener
                ? (BookmarksActionHandler.BookmarksActionListener) activity : null;
            if (callback != null) {
                callback.onBookmarkChanged();
            }
            // The toast is skipped for a finishing or destroyed activity, but progress has already
            // been shown and the request below is still sent.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                ToastType2ActionData toastSnippet = saveToCollectionActionData.getToastSnippet();
                if (toastSnippet != null) {
                    ToastDialog.Companion.showToastSafely(activity, toastSnippet, null);
                }
            }
            BookmarkRemoteDataSource bookmarkRemoteDataSource = (BookmarkRemoteDataSource) handler.getDataFetcher();
            // The body holds either postback_params alone or no fields, and
            // CreateCollectionCallback handles the reply.
            FormBody params = builder.build();
            bookmarkRemoteDataSource.createCollection(
              params, new CreateCollectionCallback(handler));
        } else {
            // Any other action type clears progress and resolves the item generically. The
            // activity reference is read again for each step, so a reference cleared in between
            // skips that step.
            Object current = handler.getActivityRef().get();
            BookmarksActionHandler.BookmarksActionListener listener =
              current instanceof BookmarksActionHandler.BookmarksActionListener
                ? (BookmarksActionHandler.BookmarksActionListener) current : null;
            if (listener != null) {
                listener.onLoadingFinished();
            }
            Activity currentActivity = handler.getActivityRef().get();
            if (currentActivity != null) {
                ActionItemsResolverKt.resolveActionItem(currentActivity, actionItemData, null);
            }
        }
    }

    @Override
    public final void onBookmarkChanged() {
        BookmarksViewModel bookmarksViewModel = (BookmarksViewModel) viewModel;
        // Only shows progress; hiding it is left to onLoadingFinished or onCollectionFetchFailed.
        bookmarksViewModel.showProgress = true;
        bookmarksViewModel.notifyPropertyChanged(572);
    }

    @Override
    public final void onBackPressed() {
        // The keyboard is hidden before the default back handling runs.
        KeyboardPaddingHelper.hideKeyboardForActivity(this);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both listeners added here are removed in onDestroy, in reverse order and before
        // super.onDestroy.
        EventBus.INSTANCE.subscribe(ViewFinder.EVENT_KEY, eventListener);
        AddressAndBookmarkManager.registerBookmarkListener(homeListener);
        // The layout must contain back_icon, because the result is used without a null check;
        // clicks go through MultiTargetClickListener with code 20.
        View requireViewById = findViewById(R.id.back_icon);
        requireViewById.setOnClickListener(new MultiTargetClickListener(this, 20));
    }

    @Override
    public final void onDestroy() {
        // Dismisses the current toast dialog before the listeners are removed and the activity is
        // destroyed.
        ToastDialog.Companion.dismissCurrent();
        AddressAndBookmarkManager.unregisterBookmarkListener(homeListener);
        EventBus.INSTANCE.unsubscribe(ViewFinder.EVENT_KEY, eventListener);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((BookmarksViewModel) viewModel).onResume();
    }

    @Override
    public final void updateRestaurantBookmarkState(boolean isBookmarked, String resId, Object data, String bookmarkType) {
        ((BookmarksViewModel) viewModel).repository.refresh();
    }

    @Override
    public final ViewDataBinding createBinding() {
        // Sets the content view and returns the generated binding, which initViews later gives the
        // view model.
        BookmarksFragmentBinding bookmarksFragmentBinding = DataBindingUtil.setContentView(this, R.layout.activity_nitro_bookmarks);
        return bookmarksFragmentBinding;
    }

    @Override
    public final ViewModel createViewModel(Bundle bundle) {
        // getStringExtra returns null when the intent has no "mycollection" extra, so the view
        // model can receive null.
        BookmarksViewModel bookmarksViewModel = new BookmarksViewModel(new BookmarksActionDelegate(this), getIntent().getStringExtra("mycollection"));
        return bookmarksViewModel;
    }

    @Override
    public final void initViews() {
        ((BookmarksFragmentBinding) binding).setViewModel((BookmarksViewModel) viewModel);
    }
}
