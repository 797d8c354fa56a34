/*
 * Abstract binding base for a feed type row: it holds the FeedTypeViewModel in mFeedTypeData and
 * observes one slot through its super call, while subclasses implement setFeedTypeData.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.snippets.feed.FeedTypeView;

public abstract class FeedTypeViewBinding extends ViewDataBinding {

    public final static int DEFAULT_ID = 0;

    public FeedTypeView.FeedTypeViewModel mFeedTypeData;

    public FeedTypeViewBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }

    public abstract void setFeedTypeData(FeedTypeView.FeedTypeViewModel feedTypeData);

}
