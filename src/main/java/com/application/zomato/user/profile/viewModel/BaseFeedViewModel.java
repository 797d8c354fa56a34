package com.application.zomato.user.profile.viewModel;

import com.application.zomato.user.profile.recyclerView.UserProfileAdapter;
import com.application.zomato.user.profile.repository.NewsFeedRepository;
import com.application.zomato.user.profile.repository.NewsFeedView;
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewViewModel;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/**
 * Base of the profile feed list view models: a RecyclerView of feed rows (a UserProfileAdapter)
 * filled page by page from a NewsFeedRepository, which reports to this view model as its
 * NewsFeedView.
 */
public abstract class BaseFeedViewModel<A extends UserProfileAdapter> extends RecyclerViewViewModel<A> implements NewsFeedView {

    /**
     * Opens a deeplink coming from a feed row.
     */
    public interface DeeplinkListener {
        void fireDeeplink(String deeplink);
    }

    public NewsFeedRepository repository;

    /**
     * Built once by createAdapter and reused afterwards.
     */
    public A adapter;

    public BaseFeedViewModel(ViewModel.State state, NewsFeedRepository repository) {
        super(state);
        this.repository = repository;
    }
}
