/*
 * Shows a static screen telling the user to contact support to change their email: a header and a
 * sentence ending in a clickable support address. It hands BaseListActivity a ChangeEmailFragment
 * built with these items, and gives the link a SettingsContract pointing back at this activity.
 */
package com.application.zomato.settings.account.activities;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;

import com.application.zomato.R;
import com.application.zomato.settings.account.SupportEmailSpan;
import com.application.zomato.settings.account.fragments.ChangeEmailFragment;
import com.application.zomato.settings.generic.activities.BaseListActivity;
import com.application.zomato.settings.generic.data.NitroPageHeaderData;
import com.application.zomato.settings.generic.data.NitroSimpleTextData;
import com.application.zomato.settings.generic.fragments.ListFragment;
import com.application.zomato.settings.interfaces.SettingsContract;
import com.library.zomato.jumbo2.JumboLogger;
import com.zomato.commons.helpers.ResourceHelper;

import java.util.ArrayList;

public class ChangeEmailActivity extends BaseListActivity {

    /**
     * Created with the instance, so it already exists when the base onCreate calls createFragment;
     * createFragment casts it to ChangeEmailActivityListener, so assigning another
     * SettingsContract type would fail there.
     */
    public SettingsContract actionListener = new ChangeEmailActivityListener(this);

    /**
     * Gives the support-email link a path back to this screen, to open the mail app from it.
     */
    public static final class ChangeEmailActivityListener implements SettingsContract {
        public final ChangeEmailActivity activity;

        public ChangeEmailActivityListener(ChangeEmailActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate has already read the trigger page from the intent and built the
        // fragment, so triggerPage holds that value here.
        JumboLogger.trackUserEvent("Account settings change email", triggerPage, "", "", "");
    }

    @Override
    public final ListFragment createFragment() {
        Bundle args = new Bundle();
        final ChangeEmailActivityListener actionListener = (ChangeEmailActivityListener) this.actionListener;
        ArrayList data = new ArrayList<>();
        data.add(new NitroPageHeaderData(ResourceHelper.getString(R.string.change_email_subject), ""));
        String email = ResourceHelper.getString(R.string.help_email);
        String supportEmail;
        supportEmail = ResourceHelper.getString(R.string.to_change_email_get_in_touch_at) + email;
        SpannableString ss = new SpannableString(supportEmail);
        // The e-mail address at the end of the text is made clickable
        int startIndexOfLink = supportEmail.length() - email.length();
        ss.setSpan(new SupportEmailSpan(actionListener),
                startIndexOfLink,
                supportEmail.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        data.add(new NitroSimpleTextData(ss));
        args.putParcelableArrayList("UI_DATA", data);
        ChangeEmailFragment fragment = new ChangeEmailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void initPage() { }

    /**
     * BaseListActivity also uses this tag to look up an existing fragment after a restore, so it
     * must stay stable.
     */
    @Override
    public final String getFragmentTag() {
        return "ChangeEmail";
    }

}
