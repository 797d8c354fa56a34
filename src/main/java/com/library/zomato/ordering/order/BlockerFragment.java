/*
 * Shows a blocking message screen whose text and support address come from the fragment arguments,
 * with fallbacks when they are missing. onActivityCreated finds the message view in the host
 * activity, links the first occurrence of the address with BlockerEmailSpan, and pads the view by
 * a share of the screen width. The span disables the view on tap, and onActivityResult re-enables
 * it for request code 1500. canReload answers true, so ZFragmentContainerActivity gives this
 * fragment the default back handling.
 */
package com.library.zomato.ordering.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.OrderUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.fragments.ZomatoFragment;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.utils.RefreshCallbacks;

import java.text.DecimalFormat;

public class BlockerFragment extends ZomatoFragment implements RefreshCallbacks {
    /**
     * Display width in pixels, read once in onActivityCreated and used for the padding.
     */
    public int screenWidth;
    public String message;
    public String supportEmail;
    /**
     * Shared with BlockerEmailSpan, which disables it on click.
     */
    public ZTextView messageView;
    public FragmentActivity activity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        SharedPrefs.getInt("uid", 0);
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both keys default to an empty string, and a missing bundle leaves the fields null;
            // either case falls through to the fallbacks below.
            message = bundle.getString("blocker_message", "");
            supportEmail = bundle.getString("support_email", "");
        }
        // Any failure while hiding the Up arrow, such as a host that is not an AppCompatActivity
        // or has no action bar, is logged and otherwise ignored.
        try {
            ((AppCompatActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } catch (Exception ex) {
            CrashReporter.logException(ex);
        }
        messageView = (ZTextView) activity.findViewById(R.id.blocker_text);
        messageView.setTextViewType(13); // body text: regular weight (tens digit 1), size 300
        String text = message;
        String email = supportEmail;
        if (TextUtils.isEmpty(text)) {
            text = ResourceHelper.getString(R.string.blocker_text);
        }
        if (TextUtils.isEmpty(email)) {
            // Fixed fallback address; it is also the text searched for in the message below.
            email = "support@company.example";
        }
        SpannableString spannable = new SpannableString(text);
        BlockerEmailSpan span = new BlockerEmailSpan(this, email);
        // Make the e-mail address inside the message clickable
        if (text.contains(email)) {
            // Only the first occurrence is linked; if the message does not contain the address, no
            // span is set and the text shows unlinked.
            int start = text.indexOf(email);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does
            // not extend the link.
            spannable.setSpan(span, start, start + email.length(), 33);
        }
        messageView.setText(spannable, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod routes taps to the ClickableSpan; without it the span would never
        // fire.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // A twentieth of the width on the left, top and right, and none at the bottom: a width of
        // 1080 px gives 54 px.
        messageView.setPadding(screenWidth / 20, screenWidth / 20, screenWidth / 20, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        toString();
        DecimalFormat decimalFormat = OrderUtils.decimalFormat;
        return inflater.inflate(R.layout.ordering_blocker_fragment_layout, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1500) {
            messageView.setEnabled(true);
        }
    }

    @Override
    public boolean canReload() {
        // Returning true makes ZFragmentContainerActivity.onBackPressed use the default back
        // behaviour for this fragment.
        return true;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onViewClicked(View viewClicked) {

    }
}
