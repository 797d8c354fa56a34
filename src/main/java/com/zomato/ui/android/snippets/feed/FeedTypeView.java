package com.zomato.ui.android.snippets.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import com.application.zomato.R;
import com.zomato.ui.android.databinding.FeedTypeViewBinding;

/**
 * This view describes the little icon which shows if a feed is a review , a photo, a blog etc.
 */
public class FeedTypeView extends LinearLayout {


    /**
     * A simple Data class that takes the type of feed and shows it accordingly.
     */
    public static final  class FeedTypeData {
        /**
         * Type of feed
         * See {@link FeedType}
         */
        public FeedType feedType;

        /**
         * Constructor that takes in the data for the type of feed
         *
         * @param feedType Type of feed this is
         */
        public FeedTypeData(FeedType feedType) {
            this.feedType = feedType;
        }
    }


    public static final  class FeedTypeViewModel extends BaseObservable {
        public FeedTypeData data;
    }

    /**
     * Cached binding class that contains the binding details related to the bindingModel
     */
    public FeedTypeViewBinding binding;

    /**
     * Cached view model for the view
     */
    public FeedTypeViewModel viewModel;

    public FeedTypeView(final Context context) {
        super(context);
        initLayout(context);
    }

    public FeedTypeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public FeedTypeView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void setViewModel(final FeedTypeViewModel vm) {
        viewModel = vm;
        binding.setFeedTypeData(viewModel);
    }

    public final void initLayout(final Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.feed_type, this, true);

        FeedTypeViewModel fd = new FeedTypeViewModel();
        setViewModel(fd);
    }

    public void setData(final FeedTypeData feedTypeData) {
        viewModel.data = feedTypeData;
        binding.setFeedTypeData(viewModel);
        binding.executePendingBindings();
    }
}
