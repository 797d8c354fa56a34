/*
 * Posts a new photo comment when the keyboard action fires in the comment box of a
 * ZPhotoCommentsLikes screen. Logged-out users have the box cleared and are sent to login. For a
 * logged-in user with non-blank text, a ZComment is built from the editor, with tagged-user spans
 * rewritten to placeholders. That comment is appended to the photo's list and shown at once, the
 * header count is bumped, and UploadManager.AddPhotoCommentTask sends it in the background.
 * Afterwards the box is cleared and the keyboard hidden.
 */
package com.application.zomato.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.data.User;
import com.application.zomato.login.v2.LoginActivityV2;
import com.application.zomato.upload.UploadManager;
import com.library.zomato.jumbo2.JumboLogger;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.restaurantModals.ZComment;

import java.util.ArrayList;
import java.util.HashMap;

public final class CommentEditorActionListener implements TextView.OnEditorActionListener {
    public final ZPhotoCommentsLikes likes;

    public CommentEditorActionListener(ZPhotoCommentsLikes likes) {
        this.likes = likes;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE; any other action skips all of this and returns false.
        if (actionId == 6) {
            if (AppNavigator.isLoggedIn()) {
                // Returning true for blank or whitespace-only input consumes the action and leaves
                // the box and keyboard untouched.
                if (this.likes.commentEditText.getText().toString().trim().equals("")) {
                    return true;
                }
                ZComment comment = new ZComment();
                HashMap<Integer, String> tagMap = new HashMap<>();
                HashMap<StyleSpan, Integer> linkMap = this.likes.commentEditText.getTagMapping();
                // The constructor copies the text and spans, so the replacements below do not
                // alter the editor's contents.
                SpannableStringBuilder strBuilder = new SpannableStringBuilder((SpannableStringBuilder) this.likes.commentEditText.getText());
                // Tagged users are sent as "{uid:<id>}" placeholders, with their names kept in the tag map
                for (StyleSpan style : strBuilder.getSpans(0, strBuilder.length(), StyleSpan.class)) {
                    // Only spans registered in the tag mapping are treated as tags; other bold
                    // spans stay plain text. Example: a span mapped to user 42 has its covered
                    // name replaced by "{uid:42}".
                    if (linkMap.containsKey(style)) {
                        int userId = linkMap.get(style).intValue();
                        String username = strBuilder.subSequence(strBuilder.getSpanStart(style), strBuilder.getSpanEnd(style)).toString();
                        strBuilder.replace(strBuilder.getSpanStart(style), strBuilder.getSpanEnd(style), "{uid:" + userId + "}");
                        // A user tagged twice keeps one map entry, and the later name wins.
                        tagMap.put(userId, username);
                    }
                }
                comment.setText(strBuilder.toString());
                comment.setCommentTagMap(tagMap);
                comment.setTimestamp(System.currentTimeMillis());
                // The label lets a missing photo jump past the whole posting block, so nothing is
                // uploaded; the box is still cleared below.
                postComment:
                if (SharedPrefs.getInt("uid", 0) > 0) {
                    // Blank text after the placeholder rewrite posts nothing.
                    if (!comment.getText().trim().equals("")) {
                        try {
                            if (this.likes.photo == null) {
                                break postComment;
                            }
                            comment.setEditCommentRunning(true);
                            User user = new User();
                            // The locally added comment gets a user built from the post_comment
                            // string and the stored uid, so its row has an author while the upload
                            // runs.
                            user.setName(ResourceHelper.getString(R.string.post_comment));
                            user.setId(SharedPrefs.getInt("uid", 0));
                            comment.setUser(user);
                            this.likes.photo.setCommentsCount(this.likes.photo.getCommentsCount() + 1);
                            // The header follows the new count: exactly 1 uses the singular
                            // string, and above 1 the count is formatted in, e.g. 3 fills
                            // n_comments with 3.
                            if (this.likes.photo.getCommentsCount() == 1) {
                                ((NitroTextView) this.likes.findViewById(R.id.comment_popup_header)).setText(ResourceHelper.getString(R.string.one_comment));
                            } else if (this.likes.photo.getCommentsCount() > 1) {
                                ((NitroTextView) this.likes.findViewById(R.id.comment_popup_header)).setText(ResourceHelper.getStringWithInt(R.string.n_comments, this.likes.photo.getCommentsCount()));
                            }
                            // A null list is replaced by a fresh one; either way it is written
                            // back with setComments.
                            ArrayList<ZComment> listAsArray = this.likes.photo.getComments();
                            if (listAsArray != null) {
                                listAsArray.add(comment);
                            } else {
                                listAsArray = new ArrayList<>();
                                listAsArray.add(comment);
                            }
                            this.likes.photo.setComments(listAsArray);
                            if (this.likes.commentsList != null && this.likes.commentsList.getAdapter() != null) {
                                // A ListView with header or footer views wraps its adapter in
                                // HeaderViewListAdapter, so the real CommentsAdapter must be
                                // unwrapped before notifying it.
                                if (this.likes.commentsList.getAdapter() instanceof HeaderViewListAdapter) {
                                    ((ZPhotoCommentsLikes.CommentsAdapter) ((HeaderViewListAdapter) this.likes.commentsList.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
                                } else {
                                    ((ZPhotoCommentsLikes.CommentsAdapter) this.likes.commentsList.getAdapter()).notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            // A failure in the local update is only logged; the upload below still
                            // runs.
                            CrashReporter.logException(e);
                        }
                        Context context = UploadManager.appContext;
                        // Parameters are the comment object, the parent pager position as a
                        // string, and the photo id.
                        new UploadManager.AddPhotoCommentTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{comment, this.likes.parentPagerPosition + "", this.likes.photo.getId()});
                        JumboLogger.trackUserEvent("posted_photo_comment", "photo_page", "", "", "button_tap");
                    }
                } else {
                    Intent loginIntent = LoginActivityV2.Companion.newIntent(this.likes.activity, "ReviewAddComment");
                    loginIntent.putExtra("REQUEST_CODE", 200);
                    this.likes.startActivityForResult(loginIntent, 200);
                }
                // This runs after both the posting branch and the login-for-result branch.
                this.likes.commentEditText.setText("");
                View editText = this.likes.commentEditText;
                try {
                    // Focus is cleared before the keyboard is hidden; a failure here is only
                    // logged.
                    editText.clearFocus();
                } catch (Exception e) {
                    CrashReporter.logException(e);
                }
                ViewUtils.hideKeyboard(this.likes.activity);
            } else {
                this.likes.commentEditText.setText("");
                View editText = this.likes.commentEditText;
                try {
                    editText.clearFocus();
                } catch (Exception e) {
                    CrashReporter.logException(e);
                }
                // Logged-out users lose their typed text before the login screen opens.
                AppNavigator.openLogin(false, this.likes.activity, "ReviewAddComment", null);
            }
        }
        // False tells the framework the action was not consumed, so its default handling still
        // runs.
        return false;
    }
}
