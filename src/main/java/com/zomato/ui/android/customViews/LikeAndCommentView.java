/*
 * Horizontal row showing a like count and a comment count as text. Every constructor calls
 * initViews, which sets wrap_content params and horizontal orientation, inflates the
 * like-and-comment layout into this view and caches its two text views. The setters then pick one
 * of three string forms through ViewUtils.pickPluralForm and show the result.
 */
package com.zomato.ui.android.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;

public class LikeAndCommentView extends LinearLayout {

    public ZTextView likesView;
    public ZTextView commentsView;

    public LikeAndCommentView(Context context) {
        super(context);
        initViews();
    }

    public LikeAndCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LikeAndCommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public LikeAndCommentView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initViews();
    }

    public final void initViews() {
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.HORIZONTAL);
        // Passing true for attachToRoot makes the layout's views children of this LinearLayout, so
        // findViewById below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.customview_like_and_comment_view,
                this, true);
        // These casts throw ClassCastException if the ids are not ZTextViews in the layout.
        likesView = (ZTextView) findViewById(R.id.like_and_comment_view_likes);
        commentsView = (ZTextView) findViewById(R.id.like_and_comment_view_comments);
    }

    /**
     * commentsView is cached in initViews, so this can be called straight after any constructor.
     */
    public void setNumComments(int numComments) {
        // All three candidate strings are built with the count before pickPluralForm chooses one,
        // so each resource must accept an integer argument.
        String result = ViewUtils.pickPluralForm(
                ResourceHelper.getStringWithInt(R.string.number_of_comment_1, numComments),
                numComments,
                ResourceHelper.getStringWithInt(R.string.number_of_comments_1, numComments),
                ResourceHelper.getStringWithInt(R.string.number_of_comments_2, numComments));
        commentsView.setText(result);
    }

    /**
     * Uses the same scheme as setNumComments, with the like strings.
     */
    public void setNumLikes(int numLikes) {
        String result = ViewUtils.pickPluralForm(
                ResourceHelper.getStringWithInt(R.string.number_of_like_photo_1, numLikes),
                numLikes,
                ResourceHelper.getStringWithInt(R.string.number_of_likes_photo_1, numLikes),
                ResourceHelper.getStringWithInt(R.string.number_of_likes_photo_2, numLikes));
        likesView.setText(result);

    }
}
