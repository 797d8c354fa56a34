/*
 * Shows a user card as a data-bound layout whose bound model is one UserSnippetViewModel held by
 * the view. That model is filled first from XML attributes, and later through setters or from a
 * UserSnippetData. Setters change the model's fields and then either notify the binding or force
 * pending bindings to run. Clicks are wired onto the whole view, the toggle follow button and the
 * overflow badge icon, and the whole-view click goes through NitroUserSnippetClickListener.
 */
package com.zomato.ui.android.nitro.snippets.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;


import com.application.zomato.R;
import com.zomato.crystal.data.AppStyleableHolder;
import com.zomato.ui.android.buttons.EnabledChangeListener;
import com.zomato.ui.android.databinding.UserCardBinding;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickListener;

public class NitroUserSnippet extends FrameLayout {
    /**
     * Bound in the constructor; every getter reads from this instance, even after
     * setCompleteSnippetData binds a different model.
     */
    public final UserSnippetViewModel snippetData = new UserSnippetViewModel<>();
    public UserCardBinding binding;
    public static final int SNIPPET_CLICK_TYPE;

    public NitroUserSnippet(Context context) {
        this(context, null);
    }

    public NitroUserSnippet(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attributeSet,
                AppStyleableHolder.userInfoAttrs, 0, 0);
        try {
            // Attributes fill the model before the layout is inflated, so the first binding
            // already sees them; the finally block recycles the array even if a read throws.
            this.snippetData.userName = typedArray.getString(5);
            this.snippetData.imageUrl = typedArray.getString(4);
            int followersCount = typedArray.getInt(3, 0);
            // Indices 6, 3 and 2 are passed as the reviews, followers and blogs counts, each 0
            // when unset, and updateFollowersText picks the string from them.
            this.snippetData.updateFollowersText(typedArray.getInt(6, 0), followersCount, typedArray.getInt(2, 0));
            // Both separators default to shown when their attribute is absent; only the bottom one
            // goes through a setter that notifies.
            this.snippetData.setShowBottomSeparator(typedArray.getBoolean(0, true));
            this.snippetData.showTopSeparator = typedArray.getBoolean(1, true);
        } finally {
            typedArray.recycle();
        }
        this.binding = UserCardBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding.setUserData(this.snippetData);
        ViewUtils.expandTouchArea(getFollowButton(), this, 100);
    }

    private View getFollowButton() {
        return this.binding.toggleButton;
    }

    public String getUserImageUrl() {
        return this.snippetData.imageUrl;
    }

    public String getUserName() {
        return this.snippetData.userName;
    }

    public String getUserReviewsFollowersString() {
        return this.snippetData.followersReviewsString;
    }

    public void setBottomSeparatorStartMargin(int margin) {
        UserSnippetViewModel snippetData = this.snippetData;
        snippetData.bottomSeparatorStartMargin = margin;
        // Notifying and then rebinding through setCompleteSnippetData makes the new margin show at
        // once.
        snippetData.notifyPropertyChanged(55);
        setCompleteSnippetData(snippetData);
    }

    public void setCompleteSnippetData(UserSnippetViewModel viewModel) {
        // A null model is ignored and the current binding stays.
        if (viewModel == null) {
            return;
        }
        this.binding.setUserData(viewModel);
        this.binding.executePendingBindings();
    }

    public void setFollow(boolean isFollowing) {
        this.binding.toggleButton.setToggleState(isFollowing, false);
    }

    public void setFollowButtonClickInterface(EnabledChangeListener enabledChangeListener) {
        // The callback gets the toggle's selected state, read at the moment it is clicked.
        this.binding.toggleButton.setToggleButtonClickListener(toggleButton -> enabledChangeListener.onEnabledChanged(toggleButton.getSelectedState()));
    }

    public void setOnOverflowClickListener(View.OnClickListener onClickListener) {
        this.binding.badgeIcon.setOnClickListener(onClickListener);
    }

    public void setOverflowVisible(boolean visible) {
        this.binding.badgeIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSnippetClickListener(SnippetClickListener snippetClickListener) {
        // This type makes the wrapper do nothing when snippetClickListener is null.
        setOnClickListener(new NitroUserSnippetClickListener(SNIPPET_CLICK_TYPE, snippetClickListener));
    }

    public void setUserImageUrl(String url) {
        this.snippetData.imageUrl = url;
    }

    public void setUserName(String name) {
        this.snippetData.userName = name;
    }

    public void setUserReviewsFollowersString(String text) {
        UserSnippetViewModel snippetData = this.snippetData;
        snippetData.followersReviewsString = text;
        // Notifying lets the bound text update without a full rebind.
        snippetData.notifyPropertyChanged(738);
    }

    public void setUserSnippetData(UserSnippetData userSnippetData) {
        // setItem ignores null and copies the data's fields into the shared model; running pending
        // bindings then shows them straight away.
        this.snippetData.setItem(userSnippetData);
        this.binding.executePendingBindings();
    }

    static {
        // 0 is the type that NitroUserSnippetClickListener handles with a null check.
        SNIPPET_CLICK_TYPE = 0;
    }
}
