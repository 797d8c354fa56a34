/*
 * Abstract binding for a user snippet layout that holds the NitroUserSnippet view and the
 * UserSnippetViewModel in mUserData. setViewModel just forwards to setUserData, so callers using
 * either method reach the subclass setter.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel;

public abstract class UserSnippetBinding extends LayoutUserSnippetBinding {

    public final static int DEFAULT_ID = 0;

    public UserSnippetViewModel mUserData;

    public final NitroUserSnippet userSnippet;

    public UserSnippetBinding(Object _bindingComponent, View _root,
        NitroUserSnippet userSnippet
    ) {
        super(_bindingComponent, _root, 1);
        this.userSnippet = userSnippet;
    }

    public abstract void setUserData(UserSnippetViewModel userData);

    @Override
    public void setViewModel(UserSnippetViewModel viewModel) {
        setUserData(viewModel);
    }

}
