/*
 * Forwards a view click to a SnippetClickListener, and chooses how by the type given at
 * construction.
 */
package com.zomato.ui.android.nitro.snippets.user;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.SnippetClickListener;

public final class NitroUserSnippetClickListener implements View.OnClickListener {
    public final int type;
    public final SnippetClickListener clickListener;

    public NitroUserSnippetClickListener(int type, SnippetClickListener snippetClickListener) {
        this.type = type;
        this.clickListener = snippetClickListener;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 tolerates a null listener and then does nothing; any other type calls the
        // listener directly, so for those types it must be non-null.
        switch (this.type) {
            case 0:
                SnippetClickListener snippetClickListener = this.clickListener;
                int i = NitroUserSnippet.SNIPPET_CLICK_TYPE;
                if (snippetClickListener != null) {
                    snippetClickListener.onClick(view);
                    return;
                }
                return;
            default:
                this.clickListener.onClick(view);
                return;
        }
    }
}
