/*
 * Handles the two actions of a comment's popup menu on the photo comments screen: item 1 asks to
 * delete the comment, and item 0 opens it for editing in place. Editing turns the stored comment
 * text and its tag map into bold name spans in a TagEditTextRegular, and records which span
 * belongs to which user id. When the keyboard's done action fires, the spans become placeholders
 * again and the text goes to UploadManager.EditCommentTask on the shared thread pool, after which
 * the edit view is hidden. Holder, position and comment are fixed at construction, so both actions
 * work on that one comment.
 */
package com.application.zomato.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.upload.UploadManager;
import com.application.zomato.views.TagEditTextRegular;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zimageloader.ZImageLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import unnamed.CommonHelpers;

public final class CommentMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ZComment comment;
    /**
     * holder.likes is the screen whose views, photo and activity both branches read.
     */
    public final ZPhotoCommentsLikes.CommentsAdapter holder;
    /**
     * Index of the comment in the photo's comment list; it is checked against the list size before
     * deleting and passed to the edit task.
     */
    public final int position;

    public CommentMenuItemClickListener(ZPhotoCommentsLikes.CommentsAdapter holder, int position, View view, ZComment comment) {
        this.holder = holder;
        this.position = position;
        this.comment = comment;
    }

    /**
     * Only menu ids 0 and 1 are acted on; any other id does nothing.
     */
    public final boolean onMenuItemClick(MenuItem item) {
        final MenuItem menuItem = item;
        if (menuItem.getItemId() == 1) {
            // Skips the delete when the list has shrunk to the position or below; for example, a
            // list of 2 with position 2 does nothing.
            if (holder.likes.photo.getComments().size() > position) {
                ZPhotoCommentsLikes commentsLikes = holder.likes;
                String photoId = commentsLikes.photo.getId();
                // Deletes the comment this listener was created with.
                ZComment selectedComment = comment;
                int commentPosition = position;
                int commentId = selectedComment.getId();
                // Only a logged-in user (stored uid above 0, with 0 as the default) gets the
                // confirm dialog, and the dialog is made non-cancelable so it closes only through
                // yes or no.
                if (SharedPrefs.getInt("uid", 0) > 0) {
                    Intent intent = new Intent(commentsLikes, ZGallery.class);
                    CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(commentsLikes);
                    builder.setMessage(R.string.comment_delete_ask);
                    builder.setPositiveText(R.string.yes);
                    builder.setNegativeText(R.string.no);
                    // The dialog's answer goes to CommentDialogListener along with the comment,
                    // photo id, comment id and position captured here.
                    builder.setActionListener(new CommentDialogListener(selectedComment, photoId, commentId, commentPosition));
                    builder.show().setCancelable(false);
                    intent.putExtra("USERID", SharedPrefs.getInt("uid", 0));
                }
                View commentEditText = holder.likes.commentEditText;
                int i = ViewUtils.DEFAULT_VALUE;
                // Focus is cleared from the comment input whether or not the dialog was shown; a
                // failure here is only logged.
                try {
                    commentEditText.clearFocus();
                } catch (Exception e) {
                    CrashReporter.logException(e);
                }
            }
        } else if (menuItem.getItemId() == 0) {
            final int position2 = position;
            // Edit mode swaps the comment list for the edit view, and the done action swaps them
            // back.
            holder.likes.findViewById(R.id.gallery_comments_container).setVisibility(View.GONE);
            holder.likes.findViewById(R.id.view_edit_comment).setVisibility(View.VISIBLE);
            HashMap<StyleSpan, Integer> comment_taggings = new HashMap<>();
            final TagEditTextRegular et_text = (TagEditTextRegular) holder.likes.findViewById(R.id.view_edit_comment_text);
            // The listener stays off while the text, tag map and cursor are loaded, and is
            // switched on again only after all three are set.
            et_text.setListener(false);
            Map<Integer, String> tags = comment.getCommentTagMap();
            SpannableStringBuilder formatted = SpannableTextUtils.formatUserTags(comment.getText(), tags, false, null);
            // Each bold name span is mapped back to its tagged user's id, so that done writes the
            // tag as {uid:N} again.
            for (StyleSpan span : tags != null ? formatted.getSpans(0, formatted.length(), StyleSpan.class) : new StyleSpan[0]) {
                for (Map.Entry<Integer, String> tag : tags.entrySet()) {
                    // Text is compared exactly, so a span is mapped only if it equals a tagged
                    // name; if several tags carry the same name, the one iterated last overwrites
                    // the others.
                    if (formatted.subSequence(formatted.getSpanStart(span), formatted.getSpanEnd(span)).toString().equals(tag.getValue())) {
                        comment_taggings.put(span, tag.getKey());
                    }
                }
            }
            et_text.setText(formatted);
            et_text.setTagMap(comment_taggings);
            // Puts the cursor at the end of the loaded text.
            et_text.setSelection(((EditText) holder.likes.findViewById(R.id.view_edit_comment_text)).getText().toString().length());
            et_text.setListener(true);
            // Lets the edit box wrap over many lines instead of scrolling sideways.
            et_text.setMaxLines(Integer.MAX_VALUE);
            et_text.setHorizontallyScrolling(false);
            ImageView userImage = (ImageView) holder.likes.findViewById(R.id.comment_user_image);
            String thumbImage = comment.getUser().get_thumb_image();
            int imageSize = holder.likes.screenWidth / 10;
            // Loads the commenting user's thumbnail into the avatar beside the edit box.
            ZImageLoader.loadUrl(userImage, thumbImage, 5);
            ((TagEditTextRegular) holder.likes.findViewById(R.id.view_edit_comment_text)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Other actions fall through to the default handling.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Text and tag map are read from the edit box when done fires, so they
                        // reflect the user's edits rather than the values loaded above.
                        SpannableStringBuilder spl = (SpannableStringBuilder) ((TagEditTextRegular) holder.likes.findViewById(R.id.view_edit_comment_text)).getText();
                        HashMap<StyleSpan, Integer> map = ((TagEditTextRegular) holder.likes.findViewById(R.id.view_edit_comment_text)).getTagMapping();
                        int defaultValue = ViewUtils.DEFAULT_VALUE;
                        // The spans are rewritten in a copy, which leaves the visible text
                        // untouched.
                        SpannableStringBuilder ssb = new SpannableStringBuilder(spl);
                        StyleSpan[] spans = ssb.getSpans(0, ssb.length(), StyleSpan.class);
                        // Replace each tagged user span with a {uid:N} placeholder
                        for (int i = 0; i < spans.length; i++) {
                            StyleSpan span = spans[i];
                            // Bold spans with no entry in the tag map stay as their visible text.
                            if (map.containsKey(span)) {
                                int uid = map.get(span).intValue();
                                ssb.subSequence(ssb.getSpanStart(span), ssb.getSpanEnd(span)).toString();
                                // Span bounds are read again for each span because each
                                // replacement shifts the text after it; for example, a span over a
                                // 5-letter name mapped to 42 becomes the 8-character {uid:42},
                                // moving later spans 3 places right.
                                ssb.replace(ssb.getSpanStart(span), ssb.getSpanEnd(span), CommonHelpers.concatWithInt("{uid:", uid, "}"));
                            }
                        }
                        String actualCommentText = ssb.toString();
                        String commentId = "" + comment.getId();
                        String currentPhotoId = holder.likes.photo.getId();
                        int currentPosition = position2;
                        Context context = UploadManager.appContext;
                        UploadManager.EditCommentTask editCommentTask = new UploadManager.EditCommentTask();
                        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
                        // The task takes five strings in this order: edited text, comment id,
                        // photo id, the fixed type photo_comment, and the list position.
                        String[] objArr = new String[5];
                        objArr[0] = actualCommentText;
                        objArr[1] = commentId;
                        objArr[2] = currentPhotoId;
                        objArr[3] = "photo_comment";
                        objArr[4] = Integer.toString(currentPosition);
                        editCommentTask.executeOnExecutor(executor, objArr);
                        // The comment is flagged as soon as the task is queued, before the task
                        // completes.
                        comment.setEditCommentRunning(true);
                        holder.likes.findViewById(R.id.view_edit_comment).setVisibility(View.GONE);
                        holder.likes.findViewById(R.id.gallery_comments_container).setVisibility(View.VISIBLE);
                        // Hiding the keyboard comes last, and a failure here is only logged.
                        try {
                            ((InputMethodManager) holder.likes.activity.getSystemService("input_method")).hideSoftInputFromWindow(et_text.getWindowToken(), 0);
                        } catch (Exception e) {
                            CrashReporter.logException(e);
                        }
                    }
                    // Returning false leaves the action unconsumed, done included, so the editor's
                    // default handling still runs.
                    return false;
                }
            });
        }
        // Every menu click reports as handled, including unknown ids.
        return true;
    }
}
