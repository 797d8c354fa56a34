/*
 * Vertical social bar that inflates like, comment and share controls, like and comment counts, and
 * an impression count. It tracks the like state in liked and changes the like glyph only when that
 * state changes, optionally with a transition. Each click setter wraps the given ViewClickListener
 * in a different forwarding listener and attaches it to one child view.
 */
package com.zomato.ui.android.snippets;

import android.content.Context;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionDispatcher;
import com.library.zomato.ordering.order.address.v2.rv.ActionClickListener;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.library.mediakit.reviews.views.ForwardingClickListener;
import com.zomato.ui.android.customViews.LikeAndCommentView;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippetClickListener;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

/**Snippet for like, comment and share actions
 */
public class SocialActionSnippet extends LinearLayout {

    public LinearLayout actionLayout;
    public View likeContainer;
    public ZIconFontTextView likeIcon;

    public View commentLayout;
    public View shareLayout;
    public LikeAndCommentView likeAndCommentView;
    public ZTextView impressionCountText;

    /**
     * Starts false, so setLiked(false) on a new snippet hits the early return in updateLikeState
     * and leaves the glyph as inflated.
     */
    public boolean liked = false;
    public boolean actionNetworkDependent = true;

    public static final int DEFAULT_INDEX = 0;

    public SocialActionSnippet(Context context) {
        super(context);
        initViews();
    }

    public SocialActionSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SocialActionSnippet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public SocialActionSnippet(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public final void initViews() {
        // The white background is set first, then the layout is attached to this view and stacked
        // vertically.
        setBackgroundResource(R.color.color_white);
        LayoutInflater.from(getContext()).inflate(R.layout.snippet_social_action, this, true);

        setOrientation(VERTICAL);

        //Init views
        likeIcon = (ZIconFontTextView) findViewById(R.id.social_snippet_like_icon);
        ZTextView likeCount = (ZTextView) findViewById(R.id.social_snippet_like_text);
        likeContainer = findViewById(R.id.social_snippet_like_container);
        commentLayout = findViewById(R.id.social_comment_layout);
        shareLayout = findViewById(R.id.social_share_layout);
        likeAndCommentView = (LikeAndCommentView) findViewById(R.id.like_and_comment_view);
        impressionCountText = (ZTextView) findViewById(R.id.review_impression_count);
        actionLayout = (LinearLayout) findViewById(R.id.social_action_layout);
    }

    public void setActionNetworkDependent(boolean actionNetworkDependent) {
        this.actionNetworkDependent = actionNetworkDependent;
    }


    /**
     * Null or empty impression text hides the count view. A later non-empty value sets the text
     * and makes the view visible again.
     */
    public static void bindCounts(SocialActionSnippet socialActionSnippet, int likes, int comments, String impressionCount) {

        // Counts go to the combined like-and-comment view; the impression text is handled
        // separately below.
        socialActionSnippet.likeAndCommentView.setNumLikes(likes);
        socialActionSnippet.likeAndCommentView.setNumComments(comments);
        if (!TextUtils.isEmpty(impressionCount)) {
            socialActionSnippet.impressionCountText.setText(impressionCount);
            socialActionSnippet.impressionCountText.setVisibility(VISIBLE);
        } else {
            socialActionSnippet.impressionCountText.setVisibility(GONE);
        }
    }

    public final void updateLikeState(boolean liked, boolean animate) {

        // Returns when the state is unchanged, so no transition starts and the glyph is not reset.
        if (this.liked == liked) {
            return;
        }


        if (animate) {
            // Must run before the glyph change so the transition captures the old state and
            // animates to the new one.
            TransitionManager.beginDelayedTransition(this);
        }

        // The glyph checks below skip setting the same text again.
        this.liked = liked;

        if (liked) {

            String tmpString = getResources().getString(R.string.icon_font_thumb_up_fill);
            if (!likeIcon.getText().toString().equals(tmpString)) {
                likeIcon.setText(tmpString);
            }

        } else {

            String tmpString = getResources().getString(R.string.icon_font_thumb_up_1);
            if (!likeIcon.getText().toString().equals(tmpString)) {
                likeIcon.setText(tmpString);
            }


        }
    }

    public void setLiked(boolean liked) {
        // Never animates.
        updateLikeState(liked, false);
    }

    public void setOnCommentButtonClickListener(ViewClickListener listener) {
        // The comment click goes through ActionClickListener with this snippet and the given
        // listener.
        commentLayout.setOnClickListener(new ActionClickListener(this, 11, listener));
    }

    public void setOnLikeAndCommentViewClickListener(ViewClickListener listener) {
        // A null listener passes null to ForwardingClickListener instead of a method reference.
        likeAndCommentView.setOnClickListener(new ForwardingClickListener(1, listener == null ? null : listener::onClick));
    }

    public void setOnLikeButtonClickListener(ViewClickListener listener) {
        likeContainer.setOnClickListener(new ClickActionDispatcher(this, 23, listener));
    }

    public void setOnShareButtonClickListener(ViewClickListener listener) {
        // The lambda calls the listener at click time, so it must be non-null by then.
        shareLayout.setOnClickListener(new NitroUserSnippetClickListener(1, v -> listener.onClick(v)));
    }


    @Override
    public float getWeightSum() {

        // Returns 3 when reading actionLayout throws, for example a NullPointerException while
        // actionLayout is still unset; the exception is reported to CrashReporter.
        float weightSum = 3;
        try {
            weightSum = actionLayout.getWeightSum();
        } catch (Exception e) {
            CrashReporter.logException(e);
        }

        return weightSum;

    }
}
