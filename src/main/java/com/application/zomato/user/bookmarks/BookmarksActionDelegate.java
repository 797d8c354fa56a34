/*
 * Connects the bookmarks view model to the activity that owns it. It binds text data onto text
 * views and passes click actions to the shared action resolver, with that activity as the context.
 */
package com.application.zomato.user.bookmarks;

import com.application.zomato.app.uikit.ActionItemsResolverKt;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;

public final class BookmarksActionDelegate implements BookmarksViewModel.BookmarksNavigator {
    public final NitroBookmarksActivity activity;

    public BookmarksActionDelegate(NitroBookmarksActivity activity) {
        this.activity = activity;
    }

    /**
     * Static, so it needs no delegate instance. It wraps the item as ZTextData with code 25, then
     * binds it with 8 and a null final argument.
     */
    public static void bindText(ZTextView textView, TextData item) {
        ZTextData zTextData = ZTextData.Companion.create(25, item);
        ViewUtilsKt.bindTextData(textView, zTextData, 8, null);
    }

    /**
     * Resolution always runs against the activity given at construction, with null as the extra
     * argument.
     */
    public final void handleAction(ActionItemData action) {
        ActionItemsResolverKt.resolveActionItem(activity, action, null);
    }
}
