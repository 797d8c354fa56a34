/*
 * Handles clicks on the load-more row of the comments list. A row that already holds a view tagged
 * "progress" is ignored, so repeated taps send one request. Otherwise the row's image is swapped
 * for a small spinner and the label changes to the loading text. PhotoService is then asked for
 * the next batch of comments after those already held, and PhotoCommentsCallback handles the
 * reply.
 */
package com.application.zomato.gallery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import java.util.HashMap;

public final class LoadMoreCommentsClickListener implements View.OnClickListener {
    public final ZPhotoCommentsLikes likes;

    public LoadMoreCommentsClickListener(ZPhotoCommentsLikes likes) {
        this.likes = likes;
    }

    @Override
    public final void onClick(View view) {
        // Swap the load image for a spinner and fetch the next 10 comments
        if (view.findViewWithTag("progress") == null) {
            LinearLayout.LayoutParams imageParams;
            ProgressBar progressBar = new ProgressBar(this.likes.activity, null, android.R.attr.progressBarStyleSmallInverse);
            // The spinner is a tenth of the screen wide, e.g. 108 px on a 1080 px screen; -2 is
            // WRAP_CONTENT height.
            imageParams = new LinearLayout.LayoutParams(this.likes.screenWidth / 10, -2);
            progressBar.setLayoutParams(imageParams);
            progressBar.setTag("progress");
            NitroTextView textView = (NitroTextView) view.findViewWithTag("text_view");
            View imageView = view.findViewWithTag("load_image");
            LinearLayout layout = (LinearLayout) view;
            // Both views are removed and only the text is re-added after the spinner, so the
            // spinner sits first and the load image is dropped.
            layout.removeView(textView);
            layout.removeView(imageView);
            textView.setText(ResourceHelper.getString(R.string.loading_comments));
            layout.addView(progressBar);
            layout.addView(textView);
            PhotoCommentsCallback commentDownloader = new PhotoCommentsCallback(this.likes);
            String photoId = this.likes.photo.getId();
            // The offset is the count already loaded: with 20 comments held, the request asks for
            // 10 starting at 20.
            int offset = this.likes.photo.getComments().size();
            String[] params = new String[]{photoId, offset + "", "10"};
            HashMap commentParams = NetworkUtils.getLocaleParams();
            // The parameters are built as strings and parsed back to ints for the call, together
            // with the locale parameters.
            PhotoService photoService = RetrofitHelper.createRetrofitService(PhotoService.class, "Zomato");
            photoService.postPhotoComments(params[0], Integer.parseInt(params[1]), Integer.parseInt(params[2]), commentParams).enqueue(commentDownloader);
        }
    }
}
