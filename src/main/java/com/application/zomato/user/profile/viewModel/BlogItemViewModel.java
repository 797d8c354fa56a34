/*
 * Review row view model for blog entries. It adds a click listener that reports the bound blog
 * item to onBlogClicked, and it keeps the constructor's listener both as the base
 * ReviewItemListener and as blogItemListener.
 */
package com.application.zomato.user.profile.viewModel;

import android.view.View;

import com.application.zomato.user.profile.model.journey.UserJourneyBlogItemRvData;
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener;

public final class BlogItemViewModel extends BaseReviewViewModel<UserJourneyBlogItemRvData> {
    public BlogItemListener blogItemListener;

    public OnViewClickListener clickListener = new OnViewClickListener() {
        @Override
        public void onClick(View view) {
            // The generic parameter types item as UserJourneyBlogItemRvData, so no cast is needed;
            // with a null listener the click does nothing.
            if (blogItemListener != null)
                blogItemListener.onBlogClicked(item);
        }
    };

    public BlogItemViewModel(BlogItemListener listener) {
        super(listener);
        this.blogItemListener = listener;
    }

    public interface BlogItemListener extends ReviewItemListener {
        void onBlogClicked(UserJourneyBlogItemRvData item);
    }
}
