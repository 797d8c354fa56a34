/*
 * Collapses the likes panel of a ZPhotoCommentsLikes screen when clicked. It clears the expanded
 * flag, resets the arrow icon and writes the fixed one-like string into two header labels. It then
 * refills the likes adapter from the stored likers and asks the screen to toggle the panel.
 */
package com.application.zomato.gallery;

import android.view.View;
import android.widget.ImageView;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public final class CollapseLikesClickListener implements View.OnClickListener {
    public final ZPhotoCommentsLikes likes;
    public final View view;

    public CollapseLikesClickListener(ZPhotoCommentsLikes likes, View view) {
        this.likes = likes;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The flag is cleared first, and toggleLikesPanel(true) runs last, after the headers and
        // list are updated.
        this.likes.likesExpanded = false;
        ((ImageView) this.likes.findViewById(R.id.arrow_down)).setImageDrawable(ResourceHelper.getDrawable(R.drawable.pointer));
        ((NitroTextView) this.view.findViewById(R.id.gallery_likes_header_count)).setText(ResourceHelper.getString(R.string.one_like_camel_case));
        ((NitroTextView) this.likes.findViewById(R.id.gallery_likes_header_counter)).setText(ResourceHelper.getString(R.string.one_like_camel_case));
        // The adapter is refilled only when a likers list exists, is non-empty and an adapter is
        // present; otherwise the list keeps what it showed.
        if (!(this.likes.likers == null || this.likes.likers.isEmpty() || this.likes.likesAdapter == null)) {
            this.likes.likesAdapter.users = this.likes.likers;
            this.likes.likesAdapter.notifyDataSetChanged();
        }
        this.likes.toggleLikesPanel(true);
    }
}
