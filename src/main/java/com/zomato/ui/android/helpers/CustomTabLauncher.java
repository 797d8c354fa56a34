/*
 * Opens a URL in an androidx custom tab with an opaque white toolbar and slide-up enter and
 * slide-down exit animations. If no activity can resolve the custom tab intent, it retries with a
 * plain ACTION_VIEW intent. Any other exception is logged to the crash reporter instead of
 * reaching the caller.
 */
package com.zomato.ui.android.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityOptionsCompat;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;

public final class CustomTabLauncher {
    public static void openInCustomTab(String url, Activity context) {
        try {
            CustomTabsIntent.Builder customTabsIntent = new CustomTabsIntent.Builder(); //the builder
            int abc_tint_color = ResourceHelper.getColor(R.color.color_white);
            // OR-ing in 0xFF000000 forces full alpha so the toolbar is always opaque; for example,
            // 0x00FFFFFF becomes 0xFFFFFFFF.
            customTabsIntent.setToolbarColor(abc_tint_color | 0xFF000000);

            Bundle animEnter = ActivityOptionsCompat.makeCustomAnimation(context,
                    R.anim.slide_in_bottom_fast, R.anim.no_anim).toBundle();

            Bundle animExit = ActivityOptionsCompat.makeCustomAnimation(context,
                    R.anim.no_anim, R.anim.slide_out_bottom_fast).toBundle();

            customTabsIntent.setStartAnimations(context, R.anim.slide_in_bottom_fast, R.anim.no_anim);
            customTabsIntent.setExitAnimations(context, R.anim.no_anim, R.anim.slide_out_bottom_fast);

            CustomTabsIntent intent = customTabsIntent.build();
            Uri parse = Uri.parse(url);
            intent.intent.setData(parse);
            // The start-animation bundle is passed at launch so the slide-in is played, since the
            // builder only records it.
            androidx.core.content.ContextCompat.startActivity(context, intent.intent, intent.startAnimationBundle);
        } catch (ActivityNotFoundException e) {
            try {
                // If the customtabs intent is unable to be resolved then we will try and just open this in the browser, if we can !!
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }  catch (ActivityNotFoundException e1) {
                // When even the plain view intent has no handler, the error is only logged and the
                // URL stays unopened.
                CrashReporter.logException(e1);
            }
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }
}
