/*
 * Clickable text span that, when tapped, logs a user event and opens an email composer addressed
 * to the help address, with the change-email subject and an empty body. The listener is held as a
 * SettingsContract but cast back to ChangeEmailActivityListener in onClick to reach its activity.
 * Its drawing keeps the base span styling but drops the underline and uses the primary red colour.
 */
package com.application.zomato.settings.account;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.settings.account.activities.ChangeEmailActivity.ChangeEmailActivityListener;
import com.application.zomato.settings.interfaces.SettingsContract;
import com.library.zomato.jumbo2.JumboLogger;
import com.zomato.commons.helpers.ResourceHelper;

public final class SupportEmailSpan extends ClickableSpan {
    public final SettingsContract listener;

    public SupportEmailSpan(ChangeEmailActivityListener changeEmailActivityListener) {
        this.listener = changeEmailActivityListener;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        SettingsContract settingsContract = this.listener;
        // With a null listener a click does nothing: no event is logged and no email is opened.
        if (settingsContract != null) {
            // The cast holds because the constructor only accepts a ChangeEmailActivityListener.
            ChangeEmailActivityListener changeEmailActivityListener = (ChangeEmailActivityListener) settingsContract;
            JumboLogger.trackUserEvent("Change email", "Account settings change email", "email_click", "", "");
            AppNavigator.sendEmail(changeEmailActivityListener.activity, new String[]{ResourceHelper.getString(R.string.help_email)}, changeEmailActivityListener.activity.getString(R.string.change_email_subject), "");
        }
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // These run after super, which sets the default underline and link colour, so they
        // override them.
        textPaint.setUnderlineText(false);
        textPaint.setColor(ResourceHelper.getColor(R.color.z_color_primary_red));
    }
}
