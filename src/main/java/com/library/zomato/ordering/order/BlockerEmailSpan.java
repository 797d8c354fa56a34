/*
 * Makes the support address in a blocker message clickable and styles it. A tap disables the
 * fragment's message view and opens a chooser of e-mail apps, filled with the address, a subject
 * from resources and a body of device and session details. BlockerFragment re-enables the view
 * when the result for request code 1500 comes back. The span reads the fragment's activity and
 * messageView, so it must be clicked only after BlockerFragment.onActivityCreated has set them.
 */
package com.library.zomato.ordering.order;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.application.zomato.R;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.library.zomato.ordering.location.LocationController;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.atomiclib.utils.FontWrapper;

public final class BlockerEmailSpan extends ClickableSpan {
    /**
     * Host fragment; it supplies the activity, the message view and the target for
     * startActivityForResult.
     */
    public final BlockerFragment fragment;
    public final String email;

    public BlockerEmailSpan(BlockerFragment fragment,
                            String email) {
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public void onClick(View widget) {
        // Disabling the view stops further taps from opening a second chooser until
        // BlockerFragment.onActivityResult sees request code 1500.
        fragment.messageView.setEnabled(false);
        BlockerFragment blockerFragment = fragment;
        String email = this.email;
        ComponentActivity activity = blockerFragment.activity;
        String[] address = {email};
        String subject = ResourceHelper.getString(R.string.blocker_email_subject);
        String mailto = "mailto:";
        String title = ResourceHelper.getString(R.string.send_mail);

        // ACTION_SENDTO with a bare mailto: URI limits the matches to e-mail apps; recipient,
        // subject and body travel as extras.
        Intent chooser = new Intent(Intent.ACTION_SENDTO);
        chooser.setData(Uri.parse(mailto));
        // Diagnostic body with one labelled line per value: app version, city id twice, connection
        // type, app id, latitude and longitude, user id, the locale query string plus
        // manufacturer, brand and model, device info, and the app id again. Missing prefs fall
        // back to an empty string or 0.
        String body = new StringBuilder()
                .append("App Version  : ")
                .append(ZomatoNetworkHelper.getAppVersion())
                .append("\nPresent City : ")
                .append(LocationController.LocationHelper.getCityId())
                .append("\nGeo City     : ")
                .append(LocationController.LocationHelper.getCityId())
                .append("\nConnection   : ")
                .append(NetworkUtils.getConnectionType(activity))
                .append("\nIdentifier   : ")
                .append(SharedPrefs.getString("app_id", ""))
                .append("\nLocation     : ")
                .append(LocationController.LocationHelper.getLatitude())
                .append(" , ")
                .append(LocationController.LocationHelper.getLongitude())
                .append("\nUser Id      : ")
                .append(SharedPrefs.getInt("uid", 0))
                .append("\nUser Agent   : ")
                .append(NetworkUtils.getLocaleQueryString())
                .append("&device=")
                .append(Build.MANUFACTURER)
                .append(",")
                .append(Build.BRAND)
                .append(",")
                .append(Build.MODEL)
                .append("\nDevice Info      : ")
                .append(Build.MANUFACTURER)
                .append(", ")
                .append(Build.BRAND)
                .append(", ")
                .append(Build.MODEL)
                .append("\nIdentifier(uuid) : ")
                .append(SharedPrefs.getString("app_id", ""))
                .append("\n").toString();
        chooser.putExtra(Intent.EXTRA_EMAIL, address);
        chooser.putExtra(Intent.EXTRA_SUBJECT, subject);
        chooser.putExtra(Intent.EXTRA_TEXT, body);
        try {
            // Request code 1500 must match the check in BlockerFragment.onActivityResult, which
            // re-enables the message view.
            blockerFragment.startActivityForResult(Intent.createChooser(chooser, title), 1500);
        } catch (ActivityNotFoundException ex) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, ResourceHelper.getString(R.string.no_email_clients), 0).show();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Removes the default link underline; typeface, size and color then come from shared
        // resources, so the address shows as red body subtext.
        ds.setUnderlineText(false);
        androidx.fragment.app.FragmentActivity hostActivity = fragment.activity;
        ds.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
        ds.setTextSize(ResourceHelper.getDimension(R.dimen.textview_subtext));
        ds.setColor(ResourceHelper.getColor(R.color.z_red_feedback));
    }
}
