/*
 * Reports a photo as flagged by posting its content id to the server's flag_content endpoint on a
 * background thread. On the UI thread it then shows a confirmation toast when the server answers
 * with "success". The outcome is carried from doInBackground to onPostExecute as a Boolean.
 */
package com.application.zomato.gallery;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.app.PostWrapper;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.utils.NetworkUtils;

public final class FlagContentTask extends AsyncTask<Void, Void, Boolean> {

    public Context context;
    public String contentId;
    public FlagContentTask(Context context, String contentId) {
        super();
        this.context = context;
        this.contentId = contentId;
    }

    @Override
    public final Boolean doInBackground(Void... args) {
        // Stays false for a null or empty reply, for a first element other than "success", or for
        // any exception while building or sending the request.
        Boolean bRet = Boolean.valueOf(false);
        try {
            String requestPath = ZomatoNetworkHelper.getBaseUrl() + "flag_content.json?" + NetworkUtils.getLocaleQueryString();
            okhttp3.FormBody.Builder formBody = new okhttp3.FormBody.Builder();
            formBody.add("content_id", this.contentId);
            formBody.add("content_type", "photo");
            // The first element of the returned array is compared with "success"; if that element
            // is null, equals throws, and the exception is caught and logged below.
            Object[] rets = PostWrapper.executeAction(requestPath, "flag content", formBody.build());
            if (rets != null) {
                try {
                    if (rets.length > 0) {
                        return Boolean.valueOf(rets[0].equals("success"));
                    }
                } catch (Exception e) {
                    CrashReporter.logException(e);
                }
            }
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
        return bRet;
    }

    @Override
    public final void onPostExecute(Boolean result) {
        // Failure is silent.
        if (result.booleanValue()) {
            try {
                Toast.makeText(this.context, ResourceHelper.getString(R.string.flag_content_sucess_text), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }
        super.onPostExecute(result);
    }
}
