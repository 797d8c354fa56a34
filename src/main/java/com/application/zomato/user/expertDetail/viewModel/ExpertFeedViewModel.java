package com.application.zomato.user.expertDetail.viewModel;

import com.application.zomato.user.expertDetail.view.ExpertRecyclerViewFactory;
import com.application.zomato.user.profile.recyclerView.UserProfileAdapter;
import com.application.zomato.user.profile.repository.NewsFeedRepository;
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/**
 * The expert story feed: the feed list view model whose rows are built by
 * ExpertRecyclerViewFactory (page header, header, photo row and user snippet on top of the feed
 * rows).
 */
public final class ExpertFeedViewModel extends FeedListFragmentViewModel {

    public ExpertFeedViewModel(FeedListFragmentViewModel.FragmentHost host, ViewModel.State state, NewsFeedRepository repository, int userId) {
        super(host, state, repository, userId);
    }

    @Override
    public UserProfileAdapter createAdapter() {
        if (adapter == null) {
            adapter = new ExpertRecyclerViewFactory(owner, feedType);
        }
        return adapter;
    }
}
