/*
 * Saves an edited photo caption and its tagged users when the save view on the tagging screen is
 * tapped. Bold name spans in the caption box are rewritten as {uid:N} placeholders, and the ids
 * from the friend tag box are joined with commas. Photo id, caption, restaurant id and user ids go
 * to UploadManager.EditPhotoTask on the shared thread pool. The screen then hides the keyboard,
 * sets RESULT_OK and closes with an animation, without waiting for the task.
 */
package com.application.zomato.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.application.zomato.R;
import com.application.zomato.upload.UploadManager;
import com.zomato.commons.logging.CrashReporter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

import unnamed.ComposeUtils;
import unnamed.CommonHelpers;

public final class TagSaveClickListener implements View.OnClickListener {
    public final ZPhotoTagging tagging;

    public TagSaveClickListener(ZPhotoTagging tagging) {
        this.tagging = tagging;
    }

    public final void onClick(View v) {
        String photoId = tagging.photoId;
        SpannableStringBuilder spl = (SpannableStringBuilder) tagging.captionBox.getText();
        HashMap<StyleSpan, Integer> map = tagging.captionBox.getTagMapping();
        SpannableStringBuilder ssb = new SpannableStringBuilder(spl);
        StyleSpan[] spans = ssb.getSpans(0, ssb.length(), StyleSpan.class);
        HashMap<Integer, String> finalMap = new HashMap<>();
        // Replace each tagged user span with a {uid:N} placeholder
        for (int i = 0; i < spans.length; i++) {
            StyleSpan span = spans[i];
            if (map.containsKey(span)) {
                int uid = map.get(span).intValue();
                String taggedName = ssb.subSequence(ssb.getSpanStart(span), ssb.getSpanEnd(span)).toString();
                // Bounds are read again for each span because earlier replacements shift the text
                // after them.
                ssb.replace(ssb.getSpanStart(span), ssb.getSpanEnd(span), CommonHelpers.concatWithInt("{uid:", uid, "}"));
                finalMap.put(Integer.valueOf(uid), taggedName);
            }
        }
        String commentText = ssb.toString();
        int resId = tagging.restaurantId;
        tagging.friendTagBox.getWithUserString();
        // Ids are joined in the map's value order with commas, so 7 and 9 give 7,9; no tagged
        // friends gives an empty string.
        Iterator<Integer> it = tagging.friendTagBox.getTagMapping().values().iterator();
        String withUserId = "";
        while (it.hasNext()) {
            withUserId = withUserId + it.next().intValue();
            if (it.hasNext()) {
                withUserId = ComposeUtils.concat(withUserId, ",");
            }
        }
        // The task's result toast uses UploadManager's context, which only some flows set before this.
        if (UploadManager.appContext == null) {
            UploadManager.setContext(tagging.getApplicationContext());
        }
        Context context = UploadManager.appContext;
        UploadManager.EditPhotoTask editPhotoTask = new UploadManager.EditPhotoTask();
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        ZPhotoTagging zPhotoTagging = tagging;
        // Arguments go in this order: photo id, caption text, restaurant id, joined user ids.
        editPhotoTask.executeOnExecutor(executor, new String[]{photoId, commentText, String.valueOf(resId), withUserId});
        try {
            ((InputMethodManager) zPhotoTagging.getSystemService("input_method")).hideSoftInputFromWindow(zPhotoTagging.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
        // The result is set before the screen closes.
        zPhotoTagging.setResult(Activity.RESULT_OK);
        try {
            // Animates the screen closed toward the tag button's position; if that throws, the
            // exception is logged and the screen simply finishes.
            zPhotoTagging.animateCloseAndFinish(zPhotoTagging.findViewById(R.id.gallery_tag_root_view), zPhotoTagging.tagButtonX + (zPhotoTagging.screenWidth / 40), zPhotoTagging.screenHeight - (zPhotoTagging.screenWidth / 10));
        } catch (Exception e2) {
            CrashReporter.logException(e2);
            zPhotoTagging.finish();
        }
    }
}
