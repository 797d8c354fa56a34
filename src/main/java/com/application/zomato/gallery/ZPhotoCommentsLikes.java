/*
 * Shows a photo's comments and its likers in a popup activity that scales in from a tag button and
 * scales back toward it on close. onCreate reads the photo details from the intent, builds the
 * comments list with a like-count header and an optional load-previous header, and starts fetching
 * the first page of likers. showLikes, loadMoreLikes and onMoreLikesLoaded then page likers into a
 * second panel, which toggleLikesPanel slides over the comments. Upload-status callbacks add,
 * replace, edit or remove entries in the comment list held by the photo details, update comment
 * like data and refresh liker rows, then redraw the adapters that share those lists.
 */
package com.application.zomato.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.animations.ScaleAnimationHelper;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.app.PostWrapper;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.ThanksLikesCollection;
import com.application.zomato.data.User;
import com.application.zomato.helpers.UserPrefsHelper;
import com.application.zomato.upload.UploadManager;
import com.application.zomato.user.profile.views.UserProfileActivity;
import com.application.zomato.views.TagEditTextRegular;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.zomato.android.zcommons.baseinterface.LoginListenerRegistry;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.baseClasses.BaseActivity;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.utils.FontIconSpan;
import com.zomato.ui.atomiclib.utils.FontWrapper;
import com.zomato.ui.lib.utils.RefreshCallbacks;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.upload.UploadListener;
import com.zomato.zdatakit.userModals.Follow;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registered with UploadManager in onCreate and unregistered in onDestroy, so onUploadStatus runs
 * only between those two calls. Many fields are public because the listener classes and static
 * helpers used below reach into this activity directly.
 */
public class ZPhotoCommentsLikes extends BaseActivity implements UploadListener, RefreshCallbacks {
    /**
     * Passed as both the group id and the order to Menu.add, so the edit item (id 0) and the
     * delete item (id 1) share one group and appear in insertion order.
     */
    public static final int FLAG_NONE = 0;

    /**
     * Number of likers each loadMoreLikes request asks for. The first page from loadComments asks
     * for 20, but later pages start at likers.size(), so the two sizes leave no gap or overlap.
     */
    public int pageSize = 10;

    /**
     * Set at the end of onDestroy. showLikes and onMoreLikesLoaded return without touching any
     * view once it is true, because their network callbacks can arrive after the activity has
     * gone.
     */
    public boolean isDestroyed = false;
    /**
     * Set by onViewClicked and cleared by onCancel. While it is true, a like-count update in
     * onUploadStatus still changes the comment data but skips notifyDataSetChanged.
     */
    public boolean isLikeInProgress = false;

    // 1 while a likes page request is running, 0 otherwise
    public int isLoading = 0;

    /**
     * Created and registered with LoginListenerRegistry only when onCreate runs with no user
     * logged in; onDestroy removes it.
     */
    public LikesLoginSuccessListener uploadListener;
    /**
     * The uid stored in SharedPrefs when onCreate ran, default 0. LikesAdapter compares each
     * liker's id with it to decide whether that row gets follow-button listeners.
     */
    public int currentUserId;
    /**
     * Self reference, used as the Context by the adapters and popup menus and as the target of the
     * static likes helpers.
     */
    public ZPhotoCommentsLikes activity;

    /**
     * Total likers reported by the first likes response. onMoreLikesLoaded removes the paging
     * footer only when likers.size() equals this value exactly.
     */
    public int totalLikesCount;
    /**
     * Loaded likers. The LikesAdapter built in showLikes holds this same list object, so pages
     * appended in onMoreLikesLoaded appear after notifyDataSetChanged without a new adapter. It
     * stays null if the first likes request fails or its body has no user list.
     */
    public ArrayList<Follow> likers;
    public int parentPagerPosition;
    /**
     * Display size in pixels, read once in onCreate. Many margins, paddings and heights are
     * fractions of screenWidth; for example, a 1080 px width gives 108 px header rows (width /
     * 10).
     */
    public int screenHeight;
    public int screenWidth;
    public ListView commentsList;
    /**
     * Guards toggleLikesPanel. It is set when a slide starts and cleared in onAnimationEnd, so
     * toggles requested during the 400 ms slide are ignored.
     */
    public boolean isAnimating;
    public boolean likesExpanded = false;
    // true while the comments panel shows (it shows first); false once the likes panel takes over
    public boolean commentsVisible = true;
    /** The entity id that a retry of the comment-likes request loads again; read from the name. */
    public int taskArgument;
    public ZPhotoDetails photo;
    public CommentsAdapter commentsAdapter;
    public LikesAdapter likesAdapter;
    public RelativeLayout galleryLikesContainer;
    public RelativeLayout galleryCommentsContainer;
    public TagEditTextRegular commentEditText;
    /**
     * Starts as the tag button's x position from the intent extra. onCreate then subtracts the
     * root's side margin and half the pointer width, and uses the result as the arrow's left
     * margin. That result plus screenWidth / 40 is the pivot x for both the opening spring and
     * animateClose.
     */
    public int tagButtonX = 0;
    public int unusedIndex = -1;
    /**
     * Paging footer for the likers list, inflated in onCreate. showLikes attaches it, and
     * onMoreLikesLoaded either swaps its spinner for retry text or removes it.
     */
    public View footerView;

    @Override
    public final void onCancel() {
        this.isLikeInProgress = false;
    }

    @Override
    public final void onRefresh() {

    }

    /**
     * Shows the first page of likers, or the empty state when there are none.
     */
    public static void showLikes(ZPhotoCommentsLikes likes, String photoId) {
        // Called from both the success and failure callbacks of loadComments. When likers is null
        // or empty, it hides the progress container and the list and shows the no-content layout.
        // isLoading is reset only inside the destroyed guard.
        if (!likes.isDestroyed) {
            likes.isLoading = 0;
            ArrayList<Follow> likers = likes.likers;
            if (likers != null && !likers.isEmpty()) {
                ListView list = (ListView) likes.findViewById(R.id.gallery_likes_list);
                // Each call builds a new adapter over the shared likers list itself, not a copy,
                // so later appends show up through notifyDataSetChanged.
                likes.likesAdapter = likes.new LikesAdapter(likes.activity, R.layout.user_snippet_new, likes.likers);
                list.setVisibility(View.VISIBLE);
                list.setAdapter(likes.likesAdapter);
                // The small-spinner footer is added only when fewer likers are loaded than the
                // total and no footer is attached yet. For example, 20 of 45 loaded adds it, while
                // 45 of 45 does not; the footer-count check keeps a repeated call from stacking
                // footers.
                if (likes.likers.size() < likes.totalLikesCount && list.getFooterViewsCount() == 0) {
                    likes.footerView.findViewById(R.id.footer_progress_bar_small).setVisibility(View.VISIBLE);
                    list.addFooterView(likes.footerView);
                }
                // The scroll listener and the footer's retry text each receive photoId along with
                // this activity.
                list.setOnScrollListener(new GalleryScrollListener(likes, photoId));
                likes.footerView.findViewById(R.id.footer_retry_text).setOnClickListener(new RetryClickListener(likes, photoId));
                // The progress container is hidden in both branches, so the spinner gives way to
                // either the list or the empty state.
                likes.findViewById(R.id.progress_container).setVisibility(View.GONE);
            } else {
                likes.findViewById(R.id.progress_container).setVisibility(View.GONE);
                ((ListView) likes.findViewById(R.id.gallery_likes_list)).setVisibility(View.GONE);
                likes.findViewById(R.id.no_content_layout).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Requests the next page of likers, starting after the ones already loaded.
     */
    public static void loadMoreLikes(ZPhotoCommentsLikes likes, String[] params) {
        // params[0] must be the photo id, and likers must already be non-null because its size is
        // the start offset. With 20 likers loaded, the request asks for start 20 and count 10.
        // isLoading is set to 1 here and set back to 0 in onMoreLikesLoaded.
        String photoId = params[0];
        likes.isLoading = 1;
        int uid = SharedPrefs.getInt("uid", 0);
        int start = likes.likers.size();
        int count = likes.pageSize;
        Call<ThanksLikesCollection> call = RetrofitHelper.createRetrofitService(PhotoService.class, "Zomato").getPhotoLikes(photoId, uid, start, count, NetworkUtils.getLocaleParams());
        call.enqueue(new MoreLikesCallback(likes));
    }

    /**
     * Appends a loaded page of likers and drops the footer once all likers are shown.
     */
    public static void onMoreLikesLoaded(ZPhotoCommentsLikes likes, ArrayList list) {
        // A null or empty page counts as a failed load: the footer's spinner is hidden, its retry
        // text is shown and likers is left unchanged. A non-empty page is appended in order to the
        // shared list.
        if (!likes.isDestroyed) {
            likes.isLoading = 0;
            ListView likesList = (ListView) likes.findViewById(R.id.gallery_likes_list);
            if (list != null && !list.isEmpty()) {
                // Unchecked cast: the raw list must hold Follow items, or the loop throws
                // ClassCastException.
                for (Follow follow : (ArrayList<Follow>) list) {
                    likes.likers.add(follow);
                }
            } else {
                likes.footerView.findViewById(R.id.footer_progress_bar_small).setVisibility(View.GONE);
                likes.footerView.findViewById(R.id.footer_retry_text).setVisibility(View.VISIBLE);
            }

            likes.isLoading = 0;

            // Only exact equality drops the footer. With 25 total, pages of 20 and 5 reach 25 and
            // remove it. A failure in removeFooterView is logged, not thrown.
            if (likes.likers.size() == likes.totalLikesCount) {
                try {
                    likesList.removeFooterView(likes.footerView);
                } catch (Exception e) {
                    CrashReporter.logException(e);
                }
            }

            likes.likesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onViewClicked(View view) {
        // This flag is set before the view id is checked, so every click that reaches this method
        // marks a like as in progress until onCancel clears it.
        isLikeInProgress = true;
        if (view.getId() == R.id.like_button) {
            NitroTextView likeButton = (NitroTextView) view;
            ViewGroup parent = (ViewGroup) view.getParent();
            // Siblings are found by child position, so this code depends on the row layout. The
            // like icon is child 1 of the button's parent; child 2 is a container holding the
            // count icon at index 0 and the count text at index 1. Reordering that layout breaks
            // these casts.
            IconFont likeIcon = (IconFont) parent.getChildAt(1);
            ViewGroup likesCountContainer = (ViewGroup) parent.getChildAt(2);
            IconFont likesCountIcon = (IconFont) likesCountContainer.getChildAt(0);
            NitroTextView likesCountText = (NitroTextView) likesCountContainer.getChildAt(1);

            int likesCount;
            // A hidden count means zero. Count text that does not parse is logged and also treated
            // as zero.
            if (likesCountText.getVisibility() == View.VISIBLE) {
                try {
                    likesCount = Integer.parseInt(likesCountText.getText().toString());
                } catch (NumberFormatException e) {
                    CrashReporter.logException(e);
                    likesCount = 0;
                }
            } else {
                likesCount = 0;
            }

            // The button's current label decides the direction of the toggle. Liking relabels the
            // button, shows the icon and count in red and adds one: "3" becomes "4", and a hidden
            // count becomes "1".
            if (likeButton.getText().toString().equals(ResourceHelper.getString(R.string.like))) {
                likeButton.setTextColorType(4);
                likeButton.setText(ResourceHelper.getString(R.string.liked));
                likeIcon.setVisibility(View.VISIBLE);
                likesCountContainer.setVisibility(View.VISIBLE);
                likesCountIcon.setVisibility(View.VISIBLE);
                likesCountText.setVisibility(View.VISIBLE);
                likeIcon.setTextColor(ResourceHelper.getColor(R.color.z_color_primary_red));
                likesCountIcon.setTextColor(ResourceHelper.getColor(R.color.z_color_primary_red));
                likesCountText.setTextColor(ResourceHelper.getColor(R.color.z_color_primary_red));
                likesCountText.setText("" + (likesCount + 1));
            } else {
                likeButton.setTextColor(ResourceHelper.getColor(R.color.z_color_grey));
                likeButton.setText(ResourceHelper.getString(R.string.like));
                likeIcon.setTextColor(ResourceHelper.getColor(R.color.z_color_grey));
                likesCountIcon.setTextColor(ResourceHelper.getColor(R.color.z_color_grey));
                likesCountText.setTextColor(ResourceHelper.getColor(R.color.z_color_grey));
                // Unliking greys everything out and never shows a count below one. "4" becomes
                // "3", while "1" or a hidden count sets "0" and hides both icons and the count
                // container.
                if (likesCount > 1) {
                    likesCountText.setText("" + (likesCount - 1));
                } else {
                    likesCountText.setText("0");
                    likeIcon.setVisibility(View.GONE);
                    likesCountIcon.setVisibility(View.GONE);
                    likesCountText.setVisibility(View.GONE);
                    likesCountContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Renders comments as ZListItem rows. Its comments field is normally the same list object as
     * photo.getComments(); onUploadStatus and refreshCommentsList reassign it from the photo after
     * changing that list.
     */
    public final class CommentsAdapter extends ArrayAdapter<ZComment> {
        public final ZPhotoCommentsLikes likes = ZPhotoCommentsLikes.this;
        public ArrayList<ZComment> comments;

        public CommentsAdapter(Context context, int resource, ArrayList<ZComment> objects) {
            super(context, resource, objects);
            this.comments = objects;
        }

        @Override
        public final int getCount() {
            // getCount and getView read this adapter's own comments field, not the list passed to
            // the superclass. Reassigning the field and calling notifyDataSetChanged therefore
            // switches the rows, and a null field shows no rows.
            return comments == null ? 0 : comments.size();
        }

        final ZPhotoCommentsLikes getOuter() {
            return ZPhotoCommentsLikes.this;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            ZListItem holder;

            if (convertView == null) {
                // Create view if not done yet
                holder = new ZListItem(parent.getContext());

            } else {
                // Reuse item view to avoid memory allocation and save scrolling performance
                holder = (ZListItem) convertView;
            }

            // Side padding is set on every bind, because reused views arrive with whatever padding
            // they already had.
            int padding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding);
            holder.setPadding(padding, 0, padding, 0);

            final ZComment comment = comments.get(position);

            // Entries with id -1 or -2 are given a hidden row and no data is bound to them here.
            if (comment.getId() == -1) {
                holder.setVisibility(View.GONE);
            } else if (comment.getId() == -2) {
                holder.setVisibility(View.GONE);
            } else {
                holder.setVisibility(View.VISIBLE);
                if (comment.getUser() != null) {
                    ZListItemData data = new ZListItemData();
                    data.setTitleText(comment.getUser().get_name());
                    data.setImageUrl(comment.getUser().get_thumb_image());
                    // The description is the comment text with user tags formatted from the
                    // comment's tag map.
                    data.setDescriptionText(SpannableTextUtils.formatUserTags(comment.getText(), comment.getCommentTagMap(), false, null));
                    data.setRightText(comment.getFriendlyTimestamp());
                    data.setCornerRadius(ResourceHelper.getDimension(R.dimen.corner_radius_circular_user_image));
                    data.setDescriptionColor(ResourceHelper.getColor(R.color.z_text_color));
                    data.setImageTopAlign(true);
                    holder.setzListItemData(data);

                    holder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {

                            // A logged-out tap opens login with this page as the source. A
                            // logged-in tap opens the commenter's profile only when the user id is
                            // positive.
                            if (AppNavigator.isLoggedIn()) {
                                if (comment.getUser().getId() > 0) {
                                    Intent intent = new Intent(activity, UserProfileActivity.class);
                                    intent.putExtra("USERID", comment.getUser().getId());
                                    intent.putExtra("source", "photo_likes_comments_page");
                                    startActivity(intent);
                                }
                            } else {
                                AppNavigator.openLogin(false, activity, "photo_likes_comments_page", null);
                            }
                        }
                    });

                    boolean canModify;

                    // Decides who may long-press. When the photo's type check returns true, only
                    // the commenter qualifies; otherwise the commenter or the photo's owner does,
                    // both matched against the uid in SharedPrefs. The check indexes
                    // photo.getComments() with the adapter position, so it lines up only while
                    // that list is the one this adapter shows.
                    if (photo.isZomatoPhoto()) {
                        canModify = (photo.getComments().get(position).getUser().getId() == SharedPrefs.getInt("uid", 0));
                    } else {
                        canModify = ((photo.getUser() != null && photo.getUser().getId() == SharedPrefs.getInt("uid", 0))
                                || (photo.getComments().get(position) != null &&
                                photo.getComments().get(position).getUser().getId() == SharedPrefs.getInt("uid", 0)));
                    }

                    holder.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public final boolean onLongClick(final View v) {
                            // Returning false when the user may not modify the comment leaves the
                            // long press unconsumed, and no menu appears.
                            if (canModify) {
                                final ContextThemeWrapper wrapper = new ContextThemeWrapper(getOuter().activity, R.style.ZomatoActionBarTheme);

                                final PopupMenu popup = new PopupMenu(wrapper, v, Gravity.RIGHT);

                                String title = ResourceHelper.getString(R.string.edit_comment);
                                SpannableString editTitle = new SpannableString(title);
                                // Both menu titles are spanned over their full length with the
                                // regular typeface, black color and the size14 dimension.
                                editTitle.setSpan(new FontIconSpan(FontWrapper.getTypeface(FontWrapper.Fonts.Regular), ResourceHelper.getColor(R.color.color_black),
                                        ResourceHelper.getDimension(R.dimen.size14)), 0, editTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                title = ResourceHelper.getString(R.string.delete_comment);
                                SpannableString deleteTitle = new SpannableString(title);
                                deleteTitle.setSpan(new FontIconSpan(FontWrapper.getTypeface(FontWrapper.Fonts.Regular), ResourceHelper.getColor(R.color.color_black),
                                        ResourceHelper.getDimension(R.dimen.size14)), 0, deleteTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // Menu contents: the commenter gets edit (item id 0) and delete
                                // (item id 1), while a photo owner who did not write the comment
                                // gets only delete. CommentMenuItemClickListener receives the
                                // adapter, position, row view and comment to act on the chosen
                                // item.
                                if (getOuter().photo.isZomatoPhoto()) {
                                    if (getOuter().photo.getComments().get(position).getUser().getId() == SharedPrefs.getInt("uid", 0)) {
                                        popup.getMenu().add(FLAG_NONE, 0, FLAG_NONE, editTitle);
                                        popup.getMenu().add(FLAG_NONE, 1, FLAG_NONE, deleteTitle);
                                    }
                                } else if (getOuter().photo != null && comment != null && comment.getUser().getId() == SharedPrefs.getInt("uid", 0)) {
                                    popup.getMenu().add(FLAG_NONE, 0, FLAG_NONE, editTitle);
                                    popup.getMenu().add(FLAG_NONE, 1, FLAG_NONE, deleteTitle);
                                } else if (getOuter().photo.getUser() != null && getOuter().photo.getUser().getId() == SharedPrefs.getInt("uid", 0)) {
                                    popup.getMenu().add(FLAG_NONE, 1, FLAG_NONE, deleteTitle);
                                }

                                popup.setOnMenuItemClickListener(new CommentMenuItemClickListener(CommentsAdapter.this, position, v, comment));

                                popup.show();
                                return true;
                            } else return false;

                        }
                    });
                }
            }

            return holder;
        }

    }

    /**
     * Renders likers as NitroUserSnippet rows over the list it is given, which in showLikes is the
     * activity's likers list. userSnippet and snippetData are fields overwritten on each getView
     * call, so they hold only the row bound last.
     */
    public final class LikesAdapter extends ArrayAdapter<Follow> {
        public final ZPhotoCommentsLikes likes = ZPhotoCommentsLikes.this;
        public NitroUserSnippet userSnippet;
        public UserSnippetViewModel snippetData;
        public ArrayList<Follow> users = new ArrayList<Follow>();

        public LikesAdapter(Context context, int resource, ArrayList<Follow> objects) {
            super(context, resource, objects);
            this.users = objects;
        }

        @Override
        public final int getCount() {
            // A null list shows no rows; CommentLikesTask may replace users with a fresh list
            // before notifying.
            return users == null ? 0 : users.size();
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            final Follow follow = users.get(position);
            if (convertView == null) {
                userSnippet = new NitroUserSnippet(activity);
            } else {
                userSnippet = (NitroUserSnippet) convertView;
            }

            snippetData = new UserSnippetViewModel<>();
            // Rows for null entries or for ids of zero or below are hidden rather than removed, so
            // positions stay aligned with the list.
            if (follow == null || follow.get_id() <= 0 || userSnippet == null) {
                userSnippet.setVisibility(View.GONE);
            } else {
                snippetData.userName = follow.get_name();
                ResourceHelper.getString(R.string.user_snippet_follow);
                snippetData.updateFollowersText(follow.get_reviews_count(), follow.get_follower_count(), follow.getBlogs_count());
                snippetData.imageUrl = follow.getThumbUrl();
                // The follow button is hidden on the row whose id equals
                // UserPrefsHelper.getUid2(). Follow click handlers are attached only when the id
                // differs from currentUserId. The profile click listener is attached to every
                // visible row.
                snippetData.showFollowButton = follow.get_id() != UserPrefsHelper.getUid2();
                snippetData.userFollowingBack = follow.get_isFollowed();
                snippetData.bottomSeparatorType = 0;
                snippetData.notifyPropertyChanged(56);
                snippetData.setShowBottomSeparator(true);
                snippetData.showTopSeparator = false;
                userSnippet.setCompleteSnippetData(snippetData);

                if (follow.get_id() != currentUserId) {
                    userSnippet.setFollowButtonClickInterface(new FollowButtonListener(this, follow));
                    userSnippet.setFollowButtonClickInterface(new FollowButtonListenerB(this, follow));
                }

                userSnippet.setSnippetClickListener(new FollowProfileClickListener(this, follow));

                userSnippet.setVisibility(View.VISIBLE);
            }

            return userSnippet;
        }
    }

    @Override
    public final void onUploadResult(int entityType, int entityId, Object result) {}

    /**
     * Dispatches on state. 901 updates the text of an existing comment, 902 removes one, 900 adds
     * or replaces one, 1400 and 1401 update a comment's like data, and 300 and 301 update liker
     * rows. showToUser chooses between applying the result and only clearing a running flag. Any
     * exception inside is logged, not rethrown.
     */
    @Override
    public final void onUploadStatus(final int state, final int entityType, final int entityId, final Object result, int position, boolean showToUser, String message) {
        try {
            if (state == 901) {
                if (photo == null) {
                    return;
                }

                // In this state the position argument carries a comment id, not a list index. The
                // loop finds the comment with that id and returns when there is none.
                int commentIndex = -1;
                ArrayList<ZComment> comments = photo.getComments();
                for (int i = 0; i < comments.size(); i++) {
                    if (comments.get(i).getId() == position) {
                        commentIndex = i;
                        break;
                    }
                }

                if (commentIndex == -1) {
                    return;
                }

                if (photo.getComments() != null && !photo.getComments().isEmpty() && !photo.getComments().isEmpty()
                        && photo.getComments().get(commentIndex).getId() == position) {

                    // Text and tag map are copied from the result only when showToUser is set; the
                    // edit-running flag is cleared either way.
                    if (showToUser) {

                        photo.getComments().get(commentIndex).setText(((ZComment) result).getText());

                        photo.getComments().get(commentIndex).setCommentTagMap(((ZComment) result).getCommentTagMap());
                    }

                    photo.getComments().get(commentIndex).setEditCommentRunning(false);

                    // A ListView with header or footer views wraps its adapter in a
                    // HeaderViewListAdapter, so the CommentsAdapter has to be unwrapped before it
                    // can be notified.
                    if (commentsList != null && commentsList.getAdapter() != null) {
                        if (commentsList.getAdapter() instanceof HeaderViewListAdapter) {
                            ((CommentsAdapter) ((HeaderViewListAdapter) commentsList.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
                        } else {
                            ((CommentsAdapter) commentsList.getAdapter()).notifyDataSetChanged();
                        }
                    }


                }
            } else if (state == 902) {

                if (photo == null) {
                    return;
                }

                if (photo.getComments() != null && !photo.getComments().isEmpty()) {

                    // Without showToUser, the comment stays in the list and only its edit-running
                    // flag is cleared.
                    if (!showToUser) {
                        for (ZComment zcomment : photo.getComments()) {
                            if (zcomment.getId() == entityId) {
                                zcomment.setEditCommentRunning(false);
                                break;
                            }
                        }
                    } else {
                        // The count is floored at zero. The header then reads one_comment for 1,
                        // n_comments with the count above 1, or n_comments with 0.
                        photo.setCommentsCount(Math.max(photo.getCommentsCount() - 1, 0));
                        if (photo.getCommentsCount() == 1)
                            ((NitroTextView) findViewById(R.id.comment_popup_header)).setText(ResourceHelper.getString(R.string.one_comment));
                        else if (photo.getCommentsCount() > 1) {
                            ((NitroTextView) findViewById(R.id.comment_popup_header)).setText(ResourceHelper.getStringWithInt(R.string.n_comments, photo.getCommentsCount()));
                        } else {
                            ((NitroTextView) findViewById(R.id.comment_popup_header)).setText(ResourceHelper.getStringWithInt(R.string.n_comments, 0));
                        }

                        // indexOf is called with a probe ZComment that carries only the id, to
                        // find the entry to remove.
                        ZComment zcomment = new ZComment();
                        zcomment.setId(entityId);
                        int index = photo.getComments().indexOf(zcomment);
                        ArrayList<ZComment> comments = photo.getComments();
                        comments.remove(index);
                        photo.setComments(comments);
                    }
                }

                if (commentsList != null && commentsList.getAdapter() != null) {
                    if (commentsList.getAdapter() instanceof HeaderViewListAdapter) {
                        ((CommentsAdapter) ((HeaderViewListAdapter) commentsList.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
                    } else {
                        ((CommentsAdapter) commentsList.getAdapter()).notifyDataSetChanged();
                    }
                }

                // Reassigns the adapter's list from the photo and notifies again, so the rows
                // follow photo.getComments().
                this.commentsAdapter.comments = photo.getComments();
                this.commentsAdapter.notifyDataSetChanged();
            } else if (state == 900) {

                if (photo == null) {
                    return;
                }

                ArrayList<ZComment> comments = photo.getComments();
                // Within this branch, the local photo is the comment from result, while this.photo
                // is still the photo details. A match is an existing entry with the same trimmed
                // text whose edit-running flag is set.
                ZComment photo = (ZComment) result;
                if (showToUser) {
                    if (comments != null) {

                        boolean exists = false;
                        int k;
                        for (k = 0; k < comments.size(); k++) {
                            // For example, a running entry "Nice shot " matches a result "Nice
                            // shot" after trimming and is replaced in place with no count change.
                            // With no match, the result is appended, the count rises by one and
                            // the header text is updated.
                            if (comments.get(k).getText().trim().equals(photo.getText().trim()) && comments.get(k).getEditCommentRunning()) {
                                comments.set(k, photo);
                                exists = true;

                                break;
                            }
                        }
                        if (exists == false || k >= comments.size()) {
                            comments.add(photo);

                            this.photo.setCommentsCount(this.photo.getCommentsCount() + 1);
                            if (this.photo.getCommentsCount() == 1)
                                ((NitroTextView) findViewById(R.id.comment_popup_header)).setText(ResourceHelper.getString(R.string.one_comment));
                            else if (this.photo.getCommentsCount() > 1) {
                                ((NitroTextView) findViewById(R.id.comment_popup_header)).setText(ResourceHelper.getStringWithInt(R.string.n_comments, this.photo.getCommentsCount()));
                            }
                        }
                    } else {
                        // When the photo had no list, a new one holding only the result is created
                        // and stored by setComments below.
                        comments = new ArrayList<ZComment>();
                        comments.add(photo);

                        this.photo.setCommentsCount(this.photo.getCommentsCount() + 1);
                        if (this.photo.getCommentsCount() == 1)
                            ((NitroTextView) findViewById(R.id.comment_popup_header)).setText(ResourceHelper.getString(R.string.one_comment));
                        else if (this.photo.getCommentsCount() > 1) {
                            ((NitroTextView) findViewById(R.id.comment_popup_header)).setText(ResourceHelper.getStringWithInt(R.string.n_comments, this.photo.getCommentsCount()));
                        }
                    }
                } else {
                    // Without showToUser, the first running entry with matching trimmed text is
                    // removed, and the count drops by one, floored at zero.
                    if (comments != null) {

                        for (int k = 0; k < comments.size(); k++) {
                            if (comments.get(k).getText().trim().equals(photo.getText().trim()) && comments.get(k).getEditCommentRunning()) {
                                comments.remove(k);

                                this.photo.setCommentsCount(Math.max(this.photo.getCommentsCount() - 1, 0));
                                if (this.photo.getCommentsCount() == 1)
                                    ((NitroTextView) findViewById(R.id.comment_popup_header)).setText(ResourceHelper.getString(R.string.one_comment));
                                else if (this.photo.getCommentsCount() > 1) {
                                    ((NitroTextView) findViewById(R.id.comment_popup_header)).setText(ResourceHelper.getStringWithInt(R.string.n_comments, this.photo.getCommentsCount()));
                                } else {
                                    ((NitroTextView) findViewById(R.id.comment_popup_header)).setText(ResourceHelper.getStringWithInt(R.string.n_comments, 0));
                                }
                                break;
                            }
                        }
                    } else {
                        comments = new ArrayList<ZComment>();
                    }
                }

                // Stores the list back on the photo, refreshes both adapter references and scrolls
                // the list toward the position equal to the comment count.
                this.photo.setComments(comments);
                if (commentsList.getAdapter() instanceof HeaderViewListAdapter) {
                    ((CommentsAdapter) ((HeaderViewListAdapter) commentsList.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
                } else {
                    ((CommentsAdapter) commentsList.getAdapter()).notifyDataSetChanged();
                }

                this.commentsAdapter.comments = this.photo.getComments();
                this.commentsAdapter.notifyDataSetChanged();

                commentsList.smoothScrollToPosition(this.photo.getComments().size());
            } else if ((state == 1400 || state == 1401) && "PHOTO_COMMENT".equals(((Object[]) result)[1])) {
                try {
                    // Result layout read here: [0] is the value passed to setLikers, [1] the
                    // entity type string, [2] the photo id, and [4] the liked flag, where 1 means
                    // liked. entityId serves as a position in the adapter's comments list. The
                    // update applies only when [2] equals this photo's id.
                    if (commentsAdapter != null && commentsAdapter.comments.get(entityId) != null && photo.getId().equals(((Object[]) result)[2])) {
                        if (showToUser) {
                            commentsAdapter.comments.get(entityId).setLikers(((Integer) ((Object[]) result)[0]).intValue());
                            commentsAdapter.comments.get(entityId).setLiked(((Integer) ((Object[]) result)[4]) == 1 ? true : false);
                            // While a like tap is still in progress, the adapter is not refreshed,
                            // so the optimistic counts set in onViewClicked are not redrawn from
                            // stale data.
                            if (!isLikeInProgress) {
                                commentsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Without showToUser, no data changes and the rows are only redrawn.
                            commentsAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    CrashReporter.logException(e);
                }
            } else if (state == 300 || state == 301) {
                // Follow updates need a likes adapter. Before the likers panel has loaded, they
                // are dropped.
                if (likesAdapter == null || likesAdapter.users == null) {
                    return;
                }

                if (!showToUser) {

                    // Without showToUser, the matching liker keeps its followed value and only its
                    // follow-running flag is cleared.
                    Iterator<Follow> iter = likesAdapter.users.iterator();
                    while (iter.hasNext()) {
                        Follow follow = iter.next();

                        if (follow.get_id() == entityId) {
                            follow.setIsFollowed(follow.get_isFollowed());
                            follow.setFollowRunning(false);

                            likesAdapter.notifyDataSetChanged();

                            break;
                        }
                    }
                } else {

                    // With showToUser, the result is a User converted to a Follow and swapped into
                    // the row that indexOf finds. States 300 and 301 do the same thing, and a user
                    // not in the list is ignored.
                    User user = (User) result;
                    Follow f = user.toFollow();
                    int userIndex = likesAdapter.users.indexOf(f);
                    switch (state) {
                        case 300:
                            if (userIndex > -1) {
                                likesAdapter.users.set(userIndex, f);
                                likesAdapter.notifyDataSetChanged();
                            }
                            break;

                        case 301:
                            if (userIndex > -1) {
                                likesAdapter.users.set(userIndex, f);
                                likesAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                }
            }

        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first unwinds inner views. An open likes panel slides closed; otherwise an open
        // edit view gives way to the comments panel. Only when neither is showing does it close
        // the activity.
        if (findViewById(R.id.gallery_likes_container).getVisibility() == View.VISIBLE) {
            toggleLikesPanel(false);
            return;
        } else if (findViewById(R.id.view_edit_comment).getVisibility() == View.VISIBLE) {
            findViewById(R.id.view_edit_comment).setVisibility(View.GONE);
            findViewById(R.id.gallery_comments_container).setVisibility(View.VISIBLE);
            return;
        }

        try {
            final InputMethodManager imm = (InputMethodManager) getSystemService
                    (Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus can return null. The resulting exception is logged, and closing
            // continues.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }

        setResult(RESULT_CANCELED);

        // Closing scales toward the same pivot the opening spring uses. On a 1080x1920 screen, the
        // pivot y is 1920 - 108 = 1812. setResult runs before the animation, and finish runs when
        // the animation ends.
        animateClose(findViewById(R.id.gallery_comments_likes_root), tagButtonX + screenWidth / 40, screenHeight - screenWidth / 10);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ZomatoApp application = ZomatoApp.instance;
        currentUserId = SharedPrefs.getInt("uid", 0);
        new ScaleAnimationHelper(this);
        activity = this;
        // These pixel sizes drive the layout fractions used throughout the rest of onCreate.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        setContentView(R.layout.gallery_comments_likes);

        // Both extras are optional; when absent, tagButtonX and parentPagerPosition stay 0. The
        // second key must be spelled exactly as written here to match the sender.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("tagButtonLocationX")) {

                tagButtonX = getIntent().getExtras().getInt("tagButtonLocationX");
            }

            if (getIntent().getExtras().containsKey("parentPagerPostion")) {
                parentPagerPosition = getIntent().getExtras().getInt("parentPagerPostion");
            }
        }

        // The photo details are required. Without them, onBackPressed runs at once and return
        // stops the setup, since every later step reads photo.
        if (getIntent().getSerializableExtra("zphoto") != null) {
            photo = (ZPhotoDetails) getIntent().getSerializableExtra("zphoto");
            photo.getCommentsCount();
        } else {
            onBackPressed();
            return;
        }

        // The footer starts with the small spinner shown and the large spinner and retry text
        // hidden. Its rows are 3/20 of screenWidth tall, which is 162 px on a 1080 px screen.
        footerView = getLayoutInflater().inflate(R.layout.footer, null);
        footerView.findViewById(R.id.footer_progress_bar_small).setVisibility(View.VISIBLE);
        footerView.findViewById(R.id.footer_progress_bar).setVisibility(View.GONE);
        footerView.findViewById(R.id.footer_retry_text).setVisibility(View.GONE);
        footerView.setPadding(screenWidth / 20, 0, screenWidth / 20, 0);
        footerView.findViewById(R.id.footer_progress_bar_small).getLayoutParams().height = screenWidth * 3 / 20;
        footerView.findViewById(R.id.footer_retry_text).getLayoutParams().height = screenWidth * 3 / 20;
        footerView.findViewById(R.id.footer_text).getLayoutParams().height = screenWidth * 3 / 20;
        ((NitroTextView) footerView.findViewById(R.id.footer_text)).setGravity(Gravity.CENTER);

        galleryLikesContainer = (RelativeLayout) findViewById(R.id.gallery_likes_container);
        galleryCommentsContainer = (RelativeLayout) findViewById(R.id.gallery_comments_container);
        commentEditText = (TagEditTextRegular) findViewById(R.id.comment_new_text);


        FrameLayout.LayoutParams mainContainerParams = (FrameLayout.LayoutParams) findViewById(R.id.gallery_comments_likes_root).getLayoutParams();
        // Root margins are screenWidth / 40 on each side, / 8 above and / 10 below; on a 1080 px
        // screen that is 27, 135 and 108 px.
        mainContainerParams.setMargins(screenWidth / 40, screenWidth / 8, screenWidth / 40, screenWidth / 10);

        // Converts the tag button's x position into the arrow's left margin inside the root. It
        // subtracts the root's side margin, then half the pointer image's width. For example, with
        // x 300, width 1080 and a 40 px pointer: 300 - 27 - 20 = 253.
        tagButtonX -= screenWidth / 40;
        // Only the pointer image's size is needed to center the arrow on the tag button
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.pointer, options);
        int buttonImageHalfWidth = options.outWidth;
        tagButtonX -= buttonImageHalfWidth / 2;

        RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) findViewById(R.id.arrow_down).getLayoutParams();
        arrowParams.leftMargin = tagButtonX;


        findViewById(R.id.comment_popup_header).getLayoutParams().height = screenWidth / 10;

        findViewById(R.id.gallery_likes_header_counter).getLayoutParams().height = screenWidth / 10;
        findViewById(R.id.gallery_likes_list).setPadding(0, 0, 0, screenWidth / 80);
        findViewById(R.id.zphoto_list).setPadding(0, 0, 0, screenWidth / 80);
        findViewById(R.id.view_edit_header_text).getLayoutParams().height = screenWidth / 10;

        // The edit view's back icon, the likes header, the no-content refresh action and the
        // comment box each get a listener class that takes this activity.
        findViewById(R.id.edit_comment_back_icon).setOnClickListener(new CommentCloseClickListener(this));

        RelativeLayout.LayoutParams commentHeaderParams = (RelativeLayout.LayoutParams) findViewById(R.id.comment_popup_header).getLayoutParams();
        commentHeaderParams.setMargins(0, screenWidth / 60, 0, screenWidth / 60);

        RelativeLayout.LayoutParams likesHeaderParams = (RelativeLayout.LayoutParams) findViewById(R.id.gallery_likes_header).getLayoutParams();
        likesHeaderParams.setMargins(0, screenWidth / 60, 0, screenWidth / 60);

        // Giving a view any click listener makes it clickable, so it consumes taps. Taps inside
        // either panel therefore do not reach the root view's CommentsPopupClickListener.
        findViewById(R.id.gallery_comments_likes_root_view).setOnClickListener(new CommentsPopupClickListener(this));

        findViewById(R.id.gallery_comments_container).setOnClickListener(new NoOpClickListener());

        findViewById(R.id.gallery_likes_container).setOnClickListener(new NoOpSecondaryClickListener());

        ((TagEditTextRegular) findViewById(R.id.view_edit_comment_text)).setupTagSuggestions(findViewById(R.id.gallery_comments_likes_root_view), 1, screenWidth / 10 - ResourceHelper.getDimensionPixelOffset(R.dimen.padding_small));

        // A count of 1 gives one_comment, more gives n_comments with the count, and zero or less
        // gives n_comments with 0. onUploadStatus repeats this choice after each count change.
        if (photo.getCommentsCount() == 1)
            ((NitroTextView) findViewById(R.id.comment_popup_header)).setText(ResourceHelper.getString(R.string.one_comment));
        else if (photo.getCommentsCount() > 1) {
            ((NitroTextView) findViewById(R.id.comment_popup_header)).setText(ResourceHelper.getStringWithInt(R.string.n_comments, photo.getCommentsCount()));
        } else {
            ((NitroTextView) findViewById(R.id.comment_popup_header)).setText(ResourceHelper.getStringWithInt(R.string.n_comments, 0));
        }

        ((NitroTextView) findViewById(R.id.view_edit_header_text)).setText(ResourceHelper.getString(R.string.edit_comment));

        View editCommentContainer = findViewById(R.id.edit_comment_container);
        editCommentContainer.setPadding(screenWidth / 20, screenWidth / 20, screenWidth / 20, screenWidth / 20);

        editCommentContainer.findViewById(R.id.comments_user_image_container).setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 10, screenWidth / 10));
        editCommentContainer.findViewById(R.id.comment_user_image).setLayoutParams(new FrameLayout.LayoutParams(screenWidth / 10, screenWidth / 10));
        // The edit text's width is screenWidth minus the /20 padding and two /10 image widths:
        // 1080 - 54 - 216 = 810 px, with a height of 1080 / 7 = 154 px.
        findViewById(R.id.view_edit_comment_text).setLayoutParams(new LinearLayout.LayoutParams(screenWidth - screenWidth / 20 - screenWidth / 10 - screenWidth / 10, screenWidth / 7));

        findViewById(R.id.gallery_likes_header).setOnClickListener(new CommentsToggleClickListener(this));

        ((NoContentView) findViewById(R.id.no_content_layout)).setOnRefreshClickListener(new LikesRetryClickListener(this));

        // loadComments fetches the first page of likers. Its response arrives through a Retrofit
        // callback after the rest of onCreate has run.
        loadComments(photo.getId());

        commentsList = (ListView) findViewById(R.id.zphoto_list);
        if (commentsList != null) {
            View headerView = LayoutInflater.from(this).inflate(R.layout.comments_like_layout, null);
            boolean addListHeader = true;
            if (headerView != null) {
                // The likes header row joins the comments list only when the photo has likes. One
                // like and several likes attach different click listener classes. With none, both
                // header texts read zero and the row is not added.
                if (photo.getLikesCount() == 1) {
                    headerView.setVisibility(View.VISIBLE);
                    ((NitroTextView) headerView.findViewById(R.id.gallery_likes_header_count)).setText(ResourceHelper.getString(R.string.one_like_camel_case));

                    ((NitroTextView) findViewById(R.id.gallery_likes_header_counter)).setText(ResourceHelper.getString(R.string.one_like_camel_case));

                    headerView.setOnClickListener(new CollapseLikesClickListener(this, headerView));
                } else if (photo.getLikesCount() > 1) {
                    headerView.setVisibility(View.VISIBLE);
                    ((NitroTextView) headerView.findViewById(R.id.gallery_likes_header_count)).setText(ResourceHelper.getStringWithInt(R.string.n_likes_camel_case, photo.getLikesCount()));

                    ((NitroTextView) findViewById(R.id.gallery_likes_header_counter)).setText(ResourceHelper.getStringWithInt(R.string.n_likes_camel_case, photo.getLikesCount()));

                    headerView.setOnClickListener(new ResetLikesCountClickListener(this, headerView));
                } else {
                    //This else block executes when the photo has no likes
                    ((NitroTextView) headerView.findViewById(R.id.gallery_likes_header_count)).setText(ResourceHelper.getStringWithInt(R.string.n_likes_camel_case, 0));

                    ((NitroTextView) findViewById(R.id.gallery_likes_header_counter)).setText(ResourceHelper.getStringWithInt(R.string.n_likes_camel_case, 0));

                    addListHeader = false;
                }
                if (addListHeader) {
                    commentsList.addHeaderView(headerView);
                }
            }


            View bottomView = findViewById(R.id.popup_list_footer);
            // The new-comment bar is shown only for a logged-in user.
            if (AppNavigator.isLoggedIn()) {
                bottomView.setVisibility(View.VISIBLE);
            } else {
                bottomView.setVisibility(View.GONE);
            }


            ArrayList<ZComment> empty = new ArrayList<ZComment>();
            ZComment zComment = new ZComment();
            zComment.setId(-1);
            empty.add(zComment);

            // The adapter receives photo.getComments() itself, so changes onUploadStatus makes to
            // that list show up after notifyDataSetChanged.
            commentsAdapter = new CommentsAdapter(activity, R.layout.comments_snippet, photo.getComments());

            commentEditText.setupTagSuggestions((View) findViewById(R.id.horiz_scroll).getParent(), 1, screenWidth / 10 - ResourceHelper.getDimensionPixelOffset(R.dimen.padding_small));

            commentEditText.setOnClickListener(new CommentsScrollClickListener(this));
            commentEditText.setMaxLines(100);
            commentEditText.setHorizontallyScrolling(false);

            if (!isDestroyed) {
                commentEditText.setOnEditorActionListener(new CommentEditorActionListener(this));
            }

            ((NitroTextView) bottomView.findViewById(R.id.comment_snippet_name)).setText(SharedPrefs.getString("username", ""));
            ImageView bmp = (ImageView) bottomView.findViewById(R.id.comment_new_user_image);

            ZImageLoader.loadUrl(bmp, SharedPrefs.getString("thumbUrl", ""), 5);

            // A load-previous header is added only when some comments are loaded, no such header
            // exists yet and fewer are loaded than the photo's count, for example 5 of 12.
            // refreshCommentsList looks up its tags load_more_header, load_image and text_view.
            // Passing false as isSelectable keeps the list from treating it as a selectable item.
            if (photo.getComments() != null && !photo.getComments().isEmpty()) {
                if (commentsList.findViewWithTag("load_more_header") == null) {
                    if (photo.getComments().size() < photo.getCommentsCount()) {
                        LinearLayout container = new LinearLayout(activity);
                        container.setTag("load_more_header");
                        container.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth / 10));
                        container.setGravity(Gravity.CENTER_VERTICAL);
                        container.setBackgroundColor(ResourceHelper.getColor(R.color.color_background));
                        container.setPadding(screenWidth / 20, 0, 0, 0);


                        IconFont img = new IconFont(activity);
                        img.setLayoutParams(new AbsListView.LayoutParams(screenWidth / 10, -2));
                        img.setGravity(Gravity.CENTER);
                        img.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.size14));
                        img.setText(ResourceHelper.getString(R.string.zicon_rotate));
                        img.setTextColor(ResourceHelper.getColor(R.color.color_black));
                        img.setTag("load_image");
                        container.addView(img);

                        NitroTextView text = new NitroTextView(this);
                        text.setNitroTextViewType(23);
                        text.setTextColorType(0);
                        text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        text.setText(ResourceHelper.getString(R.string.load_previous_comments));
                        text.setPadding(screenWidth / 20, 0, 0, 0);
                        text.setTag("text_view");
                        container.addView(text);

                        container.setOnClickListener(new LoadMoreCommentsClickListener(this));

                        commentsList.addHeaderView(container, null, false);
                    } else {
                        photo.getComments().size();
                        photo.getCommentsCount();
                    }

                }


            }
        }

        // Header views are attached before setAdapter, which older Android versions require for
        // addHeaderView.
        commentsList.setAdapter(commentsAdapter);

        // Spring-driven scale-in of the popup, pivoted at the tag button
        View rootLayout = findViewById(R.id.gallery_comments_likes_root);
        float pivotX = tagButtonX + screenWidth / 40;
        float pivotY = screenHeight - screenWidth / 10;
        // The spring starts with velocity 12 and uses origami tension 8 and friction 6 as it runs
        // toward 1.0. ViewScaleSpringListener receives its updates along with rootLayout and the
        // pivot that animateClose also uses.
        com.facebook.rebound.Spring spring = com.facebook.rebound.SpringSystem.create().createSpring();
        spring.setVelocity(12.0);
        spring.setSpringConfig(com.facebook.rebound.SpringConfig.fromOrigamiTensionAndFriction(8.0, 6.0));
        spring.addListener(new ViewScaleSpringListener(rootLayout, pivotX, pivotY));
        spring.setEndValue(1.0d);


        LinearLayout mEmptyView = new LinearLayout(activity);
        mEmptyView.setLayoutParams(new AbsListView.LayoutParams(0, 0));
        commentsList.addFooterView(mEmptyView);
        ((View) mEmptyView).setVisibility(View.GONE);

        // Paired with unregisterListener in onDestroy; between the two, onUploadStatus receives
        // status callbacks.
        UploadManager.registerListener(this);

        final View rootView = findViewById(R.id.gallery_comments_likes_root_view);

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // heightDiff is how much shorter this layout is than the window's root view. At
                // 100 px or less, the tag suggestion strip and its separator are hidden if they
                // are showing.
                int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
                if (heightDiff <= 100) {
                    if (findViewById(R.id.horiz_scroll) != null && findViewById(R.id.horiz_scroll).getVisibility() == View.VISIBLE) {
                        findViewById(R.id.horiz_scroll).setVisibility(View.GONE);
                        findViewById(R.id.horiz_scroll_separator).setVisibility(View.GONE);
                    }
                }
            }
        });

        // A login listener is registered only when no user is logged in at creation.
        if (!AppNavigator.isLoggedIn()) {
            uploadListener = new LikesLoginSuccessListener(this);
            LoginListenerRegistry.addLoginListener(uploadListener);
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the listeners on both edit texts, unregisters from UploadManager and
        // LoginListenerRegistry, and then sets isDestroyed, which showLikes and onMoreLikesLoaded
        // check before touching views.
        super.onDestroy();
        TagEditTextRegular editCommentText = (TagEditTextRegular) findViewById(R.id.view_edit_comment_text);
        if (editCommentText != null) {
            // setAsyncFlag is true after onStop or onDestroy and false from onResume, for both the
            // edit box and the main comment box.
            editCommentText.setAsyncFlag(true);
            editCommentText.setOnFocusChangeListener(null);
            editCommentText.setOnClickListener(null);
        }
        if (commentEditText != null) {
            commentEditText.setAsyncFlag(true);
            commentEditText.setOnFocusChangeListener(null);
            commentEditText.setOnClickListener(null);
        }

        UploadManager.unregisterListener(this);
        LoginListenerRegistry.removeLoginListener(uploadListener);
        isDestroyed = true;

        // The second clearing is wrapped so that any Exception or even an Error is only logged and
        // teardown finishes.
        try {
            if (commentEditText != null) {
                commentEditText.setOnEditorActionListener(null);
                commentEditText.setOnClickListener(null);
                commentEditText.setOnFocusChangeListener(null);
            }
        } catch (Exception e) {
            CrashReporter.logException(e);
        } catch (Error error) {
            CrashReporter.logException(error);
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        TagEditTextRegular editCommentText = (TagEditTextRegular) findViewById(R.id.view_edit_comment_text);
        if (editCommentText != null) {
            // Reverses the flag that onStop and onDestroy set, on both comment inputs.
            editCommentText.setAsyncFlag(false);
        }
        if (commentEditText != null) {
            commentEditText.setAsyncFlag(false);
        }
    }


    @Override
    public final void onStop() {
        TagEditTextRegular editCommentText = (TagEditTextRegular) findViewById(R.id.view_edit_comment_text);
        // Both flags are set before super.onStop runs.
        if (editCommentText != null)
            editCommentText.setAsyncFlag(true);

        if (commentEditText != null)
            commentEditText.setAsyncFlag(true);

        super.onStop();
    }

    /**
     * Requests likers 0 to 19 for the photo id in params[0], using the stored uid. isLoading is
     * set to 1 here, and showLikes sets it back to 0. Success and failure both end in showLikes,
     * so unless the activity is destroyed, the spinner gives way to the list or the empty state.
     */
    public final void loadComments(final String... params) {
        isLoading = 1;
        final String photoId = params[0];
        final Call<ThanksLikesCollection> call = RetrofitHelper.createRetrofitService(PhotoService.class, "Zomato").postPhotoLikes(photoId, SharedPrefs.getInt("uid", 0), 0, 20, NetworkUtils.getLocaleParams());
        call.enqueue(new BaseRetrofitCallback<ThanksLikesCollection>() {

            @Override
            public final void onResponseImpl(Call<ThanksLikesCollection> call, Response<ThanksLikesCollection> response) {
                ThanksLikesCollection thanksLikesCollection = response.body();

                // likers keeps its previous value when the body or its user list is null, and
                // totalLikesCount is kept when the body is null.
                if (thanksLikesCollection != null && thanksLikesCollection.getUsers() != null)
                    likers = thanksLikesCollection.getUsers();

                if (thanksLikesCollection != null) {
                    totalLikesCount = thanksLikesCollection.getTotalCount();
                }

                showLikes(ZPhotoCommentsLikes.this, photoId);
            }

            @Override
            public final void onFailureImpl(Call<ThanksLikesCollection> call, Throwable t) {
                showLikes(ZPhotoCommentsLikes.this, photoId);
            }
        });
    }

    /**
     * Background fetch of the likers of one entity. params[0] must be an Integer entity id and
     * params[2] a String sent as entity_type. The result goes to the likers panel in
     * onPostExecute.
     */
    public final class CommentLikesTask extends AsyncTask<Object, Void, Object[]> {
        public int entityId;
        public String getUrl;

        @Override
        public final Object[] doInBackground(Object... params) {
            // This default result is returned if the request throws. It has only two elements, so
            // onPostExecute matches neither branch and leaves the views unchanged.
            Object[] response = new Object[]{0, new ArrayList<Object>()};
            entityId = (Integer) params[0];
            ((Integer) params[1]).intValue();
            getUrl = (String) params[2];

            okhttp3.FormBody.Builder apiParams = new okhttp3.FormBody.Builder();
            // The form carries the stored access token, the app's client id, and the entity id and
            // type. PostWrapper.executeAction posts it to commentlikes.json on the base URL.
            apiParams.add("access_token",
                    SharedPrefs.getString("access_token", ""));
            apiParams.add("client_id", ZomatoNetworkHelper.getAppId());
            apiParams.add("entity_id", Integer.toString(entityId));
            apiParams.add("entity_type", getUrl);

            try {
                response = PostWrapper.executeAction(ZomatoNetworkHelper.getBaseUrl() + "commentlikes.json?", "get likes on a comment",
                        apiParams.build());
            } catch (Exception e) {
                CrashReporter.logException(e);
            }

            return response;
        }

        @Override
        public final void onPostExecute(Object[] result) {
            ListView list = ((ListView) activity.findViewById(R.id.gallery_likes_list));
            // The empty state appears when result[0] is the string "failed" or result[2] is a
            // collection whose total is 0. Otherwise, a collection at result[2] fills the list,
            // creating likesAdapter only if none exists yet; an empty user list also shows the
            // empty state.
            if ((result.length > 0 && result[0] instanceof String && ((String) result[0]).equals("failed"))
                    || ((result.length > 2 && result[2] instanceof ThanksLikesCollection
                    && ((ThanksLikesCollection) result[2]).getTotalCount() == 0))) {
                list.setVisibility(View.GONE);
                findViewById(R.id.likes_full_progress_container).setVisibility(View.GONE);
                findViewById(R.id.no_content_layout).setVisibility(View.VISIBLE);
            } else if (result.length > 2 && result[2] instanceof ThanksLikesCollection) {
                ArrayList<Follow> users = ((ThanksLikesCollection) result[2]).getUsers();
                if (likesAdapter == null) {
                    likesAdapter = new LikesAdapter(activity, R.layout.user_snippet_new, users);
                    list.setAdapter(likesAdapter);
                }

                if (users == null || users.isEmpty()) {
                    list.setVisibility(View.GONE);
                    findViewById(R.id.likes_full_progress_container).setVisibility(View.GONE);
                    findViewById(R.id.no_content_layout).setVisibility(View.VISIBLE);
                } else {
                    likesAdapter.users = users;
                    likesAdapter.notifyDataSetChanged();
                    findViewById(R.id.likes_full_progress_container).setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Slides the likes panel horizontally over 400 ms. Opening needs the panel GONE and isOpened
     * true; closing needs it VISIBLE and isOpened false. Comments are hidden when the open slide
     * ends and shown when the close slide starts, so at least one panel is visible throughout each
     * slide.
     */
    public final void toggleLikesPanel(boolean isOpened) {
        if (!isAnimating) {
            isAnimating = true;
            // bringToFront reorders the panel among its siblings; requestLayout and invalidate on
            // the parent apply the new order.
            galleryLikesContainer.bringToFront();
            ((View) galleryLikesContainer.getParent()).requestLayout();
            ((View) galleryLikesContainer.getParent()).invalidate();


            if (galleryLikesContainer.getVisibility() == View.GONE && isOpened) {
                // fromXDelta is screenHeight, so the panel enters from the right by the screen's
                // height in pixels, for example 1920 px on a 1080x1920 screen. The close slide
                // below reverses this.
                Animation sAnimation = new TranslateAnimation(screenHeight, 0, 0, 0);
                sAnimation.setDuration(400);
                sAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public final void onAnimationEnd(Animation animation) {
                        galleryCommentsContainer.setVisibility(View.GONE);
                        isAnimating = false;

                    }

                    @Override
                    public final void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public final void onAnimationStart(Animation animation) {
                        galleryLikesContainer.setVisibility(View.VISIBLE);

                    }
                });
                galleryLikesContainer.startAnimation(sAnimation);
            } else if (galleryLikesContainer.getVisibility() == View.VISIBLE && !isOpened) {
                Animation sAnimation = new TranslateAnimation(0, screenHeight, 0, 0);

                sAnimation.setDuration(400);
                sAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public final void onAnimationEnd(Animation animation) {
                        galleryLikesContainer.setVisibility(View.GONE);
                        isAnimating = false;

                    }

                    @Override
                    public final void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public final void onAnimationStart(Animation animation) {
                        galleryCommentsContainer.setVisibility(View.VISIBLE);

                    }
                });

                galleryLikesContainer.startAnimation(sAnimation);
            }
        }
    }

    public final void animateClose(final View view, float pivotX, float pivotY) {
        // Scales both axes from 1 to 0 over 200 ms about the given pivot in pixels. When the
        // animation ends, it hides the view and finishes the activity.
        Animation mAnimation = new ScaleAnimation(1, 0, 1, 0, pivotX, pivotY);
        mAnimation.setDuration(200);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public final void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                ZPhotoCommentsLikes.this.finish();
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        });
        view.startAnimation(mAnimation);
    }

    public final void refreshCommentsList(Boolean resetList) {
        // resetList is a Boolean and is unboxed here. With true, the list's CommentsAdapter,
        // unwrapped from any header wrapper, is pointed at photo.getComments() and redrawn.
        if (resetList) {
            CommentsAdapter plateItemAdapter;
            if (commentsList.getAdapter() instanceof HeaderViewListAdapter) {
                plateItemAdapter = (CommentsAdapter) ((HeaderViewListAdapter) commentsList.getAdapter()).getWrappedAdapter();
            } else {
                plateItemAdapter = (CommentsAdapter) commentsList.getAdapter();
            }

            plateItemAdapter.comments = photo.getComments();
            plateItemAdapter.notifyDataSetChanged();
        }

        // The load-previous header is removed once every comment is loaded, for example 12 of 12.
        // Otherwise, for example 8 of 12, it is reset to its idle look.
        if (commentsList.findViewWithTag("load_more_header") != null) {
            if (photo.getComments().size() == photo.getCommentsCount()) {
                View itemView = commentsList.findViewWithTag("load_more_header");
                commentsList.removeHeaderView(itemView);
                if (commentsList.getAdapter() instanceof HeaderViewListAdapter) {
                    ((CommentsAdapter) ((HeaderViewListAdapter) commentsList.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
                } else {
                    ((CommentsAdapter) commentsList.getAdapter()).notifyDataSetChanged();
                }
            } else {
                View itemView = commentsList.findViewWithTag("load_more_header");
                // The reset removes the view tagged "progress" and the title, then adds a new
                // rotate icon followed by the title, so the icon sits before the text as it did
                // when onCreate built the header.
                View progressBar = itemView.findViewWithTag("progress");

                IconFont showMoreText = new IconFont(activity);
                showMoreText.setLayoutParams(new AbsListView.LayoutParams(screenWidth / 10, -2));
                showMoreText.setGravity(Gravity.CENTER);
                showMoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.size14));
                showMoreText.setText(ResourceHelper.getString(R.string.zicon_rotate));
                showMoreText.setTextColor(ResourceHelper.getColor(R.color.color_black));
                showMoreText.setTag("load_image");

                NitroTextView showMoreTextTitle = (NitroTextView) itemView.findViewWithTag("text_view");
                showMoreTextTitle.setText(ResourceHelper.getString(R.string.load_previous_comments));
                showMoreTextTitle.setTextColorType(0);

                ((LinearLayout) itemView).removeView(progressBar);
                ((LinearLayout) itemView).removeView(showMoreTextTitle);

                ((LinearLayout) itemView).addView(showMoreText);
                ((LinearLayout) itemView).addView(showMoreTextTitle);
            }
        }
    }

}
