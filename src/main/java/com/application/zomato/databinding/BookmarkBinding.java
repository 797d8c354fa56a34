/*
 * Abstract binding that reserves one tracked-object slot in ViewDataBinding and leaves the
 * BookmarksViewModel setter to subclasses.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.bookmarks.BookmarksViewModel;

public abstract class BookmarkBinding
extends ViewDataBinding {
    public BookmarkBinding(Object object, View view) {
        super(object, view, 1);
    }

    public abstract void setViewModel(BookmarksViewModel var1);
}
