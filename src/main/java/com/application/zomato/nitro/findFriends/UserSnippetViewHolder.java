/*
 * A holder that wraps a NitroUserSnippet view as its item view, with no binding done here.
 */
package com.application.zomato.nitro.findFriends;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;

public final class UserSnippetViewHolder extends RecyclerView.ViewHolder{

    public UserSnippetViewHolder(NitroUserSnippet userSnippet) {
        super(userSnippet);
    }
}
