/*
 * Runs a step-by-step account deletion flow. The first fragment lists six reasons. Each
 * onOptionNClicked callback stores a reason, logs a tap and swaps in the next fragment, built from
 * item lists kept in AccountDeletionPage's static fields. The reason and comments fields are
 * shared state: reason handlers reset comments, onTextEntered fills it, and onOption12Clicked
 * posts both and hands the reply to DeleteAccountCallback. onProgressTimeout clears drafts, logs
 * out and restarts at the login screen, and both fields survive activity recreation through the
 * saved instance state.
 */
package com.application.zomato.settings.account.accountDeletion.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.db.DraftDBWrapper;
import com.application.zomato.feedback.FeedbackPage;
import com.application.zomato.helpers.UserPrefsHelper;
import com.application.zomato.login.v2.LoginActivityV2;
import com.application.zomato.main.LogoutHelper;
import com.application.zomato.main.MainCallback;
import com.application.zomato.notification.NotificationPrefActivity;
import com.application.zomato.settings.account.accountDeletion.AccountDeletionPage;
import com.application.zomato.settings.account.accountDeletion.fragments.DeleteAccountFragment;
import com.application.zomato.settings.account.accountDeletion.interfaces.DeleteAccountActionListener;
import com.application.zomato.settings.account.accountDeletion.interfaces.TextInputListener;
import com.application.zomato.settings.account.accountDeletion.network.DeleteAccountApi;
import com.application.zomato.settings.account.accountDeletion.network.DeleteAccountResponse;
import com.application.zomato.settings.generic.activities.BaseProgressActivity;
import com.application.zomato.settings.generic.data.EditTextItem;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.data.NitroPageHeaderData;
import com.application.zomato.settings.generic.dialog.LoadingDialog;
import com.application.zomato.settings.generic.fragments.ListFragment;
import com.library.zomato.jumbo2.JumboLogger;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.lib.molecules.toolbar.ZToolBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.FormBody;

public class DeleteAccountActivity extends BaseProgressActivity implements DeleteAccountActionListener, TextInputListener {
    /**
     * Free text typed by the user, posted as the "comment" form field. Each reason handler resets
     * it to "" so text typed on an earlier page is not sent with a newly chosen reason.
     */
    public String comments = "";
    /**
     * Reason posted as the "reason" form field. It holds the _en variant of the chosen option's
     * string and stays "" until an option sets it.
     */
    public String reason = "";
    public static final int DEFAULT_ID = 0;
    /**
     * Kept so that onPause can cancel an in-flight request; null until the first send.
     */
    public retrofit2.Call<DeleteAccountResponse> deleteCall;

    @Override
    public final ListFragment createFragment() {
        Bundle bundle = new Bundle();
        // The static list is replaced rather than cleared, so any earlier reference to the old
        // list keeps its items.
        AccountDeletionPage.firstItems = new ArrayList<>();
        NitroPageHeaderData headerData = new NitroPageHeaderData(ResourceHelper.getString(R.string.delete_account), ResourceHelper.getString(R.string.why_would_you_like_to_delete_your_account));
        AccountDeletionPage.firstItems.add(headerData);
        // The third argument is the row's numeric id; ids 1 to 6 follow the same numbering as
        // onOption1Clicked to onOption6Clicked.
        NitroListItemData itemData = new NitroListItemData(ResourceHelper.getString(R.string.dont_want_to_use_zomato_anymore), "", 1);
        // Every reason row hides its subtitle and draws separators above and below.
        itemData.showSubtitle = false;
        itemData.showStartSeparator = true;
        itemData.showEndSeparator = true;
        AccountDeletionPage.firstItems.add(itemData);
        itemData = new NitroListItemData(ResourceHelper.getString(R.string.i_am_using_different_account), "", 2);
        itemData.showSubtitle = false;
        itemData.showStartSeparator = true;
        itemData.showEndSeparator = true;
        AccountDeletionPage.firstItems.add(itemData);
        itemData = new NitroListItemData(ResourceHelper.getString(R.string.i_am_worried_about_my_privacy), "", 3);
        itemData.showSubtitle = false;
        itemData.showStartSeparator = true;
        itemData.showEndSeparator = true;
        AccountDeletionPage.firstItems.add(itemData);
        itemData = new NitroListItemData(ResourceHelper.getString(R.string.you_are_sending_me_too_many_email_notifications), "", 4);
        itemData.showSubtitle = false;
        itemData.showStartSeparator = true;
        itemData.showEndSeparator = true;
        AccountDeletionPage.firstItems.add(itemData);
        itemData = new NitroListItemData(ResourceHelper.getString(R.string.the_app_is_not_working_properly), "", 5);
        itemData.showSubtitle = false;
        itemData.showStartSeparator = true;
        itemData.showEndSeparator = true;
        AccountDeletionPage.firstItems.add(itemData);
        itemData = new NitroListItemData(ResourceHelper.getString(R.string.other), "", 6);
        itemData.showSubtitle = false;
        itemData.showStartSeparator = true;
        itemData.showEndSeparator = true;
        AccountDeletionPage.firstItems.add(itemData);
        // DeleteAccountFragment reads its rows from the "UI_DATA" key, which every page in this
        // flow uses.
        bundle.putParcelableArrayList("UI_DATA", AccountDeletionPage.firstItems);
        return DeleteAccountFragment.newInstance(bundle);
    }

    @Override
    public final void initPage() {
    }

    @Override
    public final String getFragmentTag() {
        // Tag for the first reason list; later pages get their own tags through replaceFragment.
        return "AllReasonPage";
    }

    /**
     * Called to move from a follow-up page to the final page. It logs the tap with an item name
     * based on comments: "slow app" gives "continue_deletion|text", and an empty or blank value
     * gives "continue_deletion|no_text". It then shows the final page and logs its load.
     */
    @Override
    public final void confirmAccountDeletion() {
        Bundle bundle = new Bundle();
        String event = "Delete_followup_tap_continuedeletion";
        String pageName = "Delete_followup_page";
        String itemName;
        if(!Strings.isBlank(comments)){
            itemName = "continue_deletion|text";
        }
        else{
            itemName = "continue_deletion|no_text";
        }
        trackDeleteTap(0,event,pageName,itemName);

        // The final page's rows come from AccountDeletionPage.buildItems(), on a white background
        // with elevation 5, the same setup onOption2Clicked uses.
        bundle.putParcelableArrayList("UI_DATA", AccountDeletionPage.buildItems());
        bundle.putInt("BACKGROUND_COLOR", ResourceHelper.getColor(R.color.color_white));
        bundle.putFloat("ELEVATION", 5);
        replaceFragment(DeleteAccountFragment.newInstance(bundle), "FinalDelete", true);
        // delete account final page load
        event = "Delete_page_load";
        pageName = "Delete_followup_page";
        itemName = "";
        // The page-load event reuses trackDeleteTap, so it is sent with the fixed "button_tap"
        // type and index 0.
        trackDeleteTap(0,event,pageName,itemName);
    }

    /**
     * Builds the "anything else" page used by both onOption6Clicked and onOption11Clicked. It
     * holds a blank-subtitle header and a comment box (item type 14, at least 5 lines), with a
     * single-title toolbar whose text action is "next" and whose action type is 1. The rows are
     * also stored in AccountDeletionPage.fifthItems.
     */
    public final Bundle buildAnythingElseBundle() {
        Bundle bundle = new Bundle();
        AccountDeletionPage.fifthItems = new ArrayList<>();
        NitroPageHeaderData header = new NitroPageHeaderData(ResourceHelper.getString(R.string.anything_else_you_would_add), "");
        AccountDeletionPage.fifthItems.add(header);
        EditTextItem item = new EditTextItem();
        item.itemType = 14;
        item.minLines = 5;
        item.hint = ResourceHelper.getString(R.string.app_do_you_have_additional_comments);
        AccountDeletionPage.fifthItems.add(item);
        bundle.putParcelableArrayList("UI_DATA", AccountDeletionPage.fifthItems);
        bundle.putSerializable("TOOLBAR_TYPE", ZToolBar.ZToolbarType.SINGLE_TITLE_TEXT_ACTION);
        bundle.putString("TOOLBAR_ACTION_STRING", getString(R.string.next));
        bundle.putInt("TOOLBAR_ACTION_TYPE", 1);
        return bundle;
    }

    /**
     * "Don't want to use" leads to a comment page. Unlike the other follow-up pages, its rows live
     * in a local list and are not stored in AccountDeletionPage.
     */
    @Override
    public final void onOption1Clicked() {
        // The posted reason comes from the _en resource, while the list row shows the non-_en
        // string.
        reason = getString(R.string.dont_want_to_use_zomato_anymore_en);
        comments = "";
        String event = "Delete_reason_tap";
        String pageName = "Account settings - delete account reasons";
        String itemName = "";
        // The first argument is the option number, sent as the fourth field of the tracking event.
        trackDeleteTap(1,event,pageName,itemName);

        Bundle bundle = new Bundle();
        ArrayList itemsList = new ArrayList<>();
        itemsList.add(new NitroPageHeaderData(ResourceHelper.getString(R.string.dont_want_to_use_zomato_anymore), ""));
        EditTextItem item = new EditTextItem();
        item.itemType = 14;
        item.minLines = 5;
        item.hint = ResourceHelper.getString(R.string.app_do_you_have_additional_comments);
        itemsList.add(item);
        bundle.putParcelableArrayList("UI_DATA", itemsList);
        bundle.putSerializable("TOOLBAR_TYPE", ZToolBar.ZToolbarType.SINGLE_TITLE_TEXT_ACTION);
        bundle.putString("TOOLBAR_ACTION_STRING", getString(R.string.next));
        bundle.putInt("TOOLBAR_ACTION_TYPE", 1);
        replaceFragment(DeleteAccountFragment.newInstance(bundle), "DontWantToUseZomato", true);
    }

    /**
     * "Using a different account" skips any follow-up or comment page and goes straight to the
     * final page. comments stays "" unless text is entered later.
     */
    @Override
    public final void onOption2Clicked() {
        comments = "";
        String event = "Delete_reason_tap";
        String pageName = "Account settings - delete account reasons";
        String itemName = "";
        trackDeleteTap(2,event,pageName,itemName);

        reason = getString(R.string.i_am_using_different_account_en);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("UI_DATA", AccountDeletionPage.buildItems());
        bundle.putInt("BACKGROUND_COLOR", ResourceHelper.getColor(R.color.color_white));
        bundle.putFloat("ELEVATION", 5);
        // Uses the same "FinalDelete" tag as confirmAccountDeletion, but this path logs no
        // continue-deletion tap before the page-load event.
        replaceFragment(DeleteAccountFragment.newInstance(bundle), "FinalDelete", true);

        // delete account final page load event
        event = "Delete_page_load";
        pageName = "Delete_followup_page";
        itemName = "";
        trackDeleteTap(0,event,pageName,itemName);
    }

    /**
     * "Privacy" builds a four-row page: a header with subtext, a support row (id 8), a "would you
     * rather delete" heading, and a continue row (id 15). onOption4Clicked and onOption5Clicked
     * follow the same layout.
     */
    @Override
    public final void onOption3Clicked() {
        reason = getString(R.string.i_am_worried_about_my_privacy_en);
        comments = "";
        String event = "Delete_reason_tap";
        String pageName = "Account settings - delete account reasons";
        String itemName = "";
        trackDeleteTap(3,event,pageName,itemName);

        // privacy concerns
        Bundle bundle = new Bundle();
        AccountDeletionPage.secondItems = new ArrayList<>();
        NitroPageHeaderData header = new NitroPageHeaderData(ResourceHelper.getString(R.string.privacy_concerns), ResourceHelper.getString(R.string.app_privacy_concern_subtext));
        AccountDeletionPage.secondItems.add(header);

        NitroListItemData itemData = new NitroListItemData(ResourceHelper.getString(R.string.contact_zomato_support), "", 8);
        itemData.showSubtitle = false;
        itemData.showStartSeparator = true;
        itemData.showEndSeparator = true;
        AccountDeletionPage.secondItems.add(itemData);
        CustomRecyclerViewData headerRvData = new HeaderRvData(ResourceHelper.getString(R.string.would_you_rather_delete_your_account), "");
        // Sets the heading's view type to 11 instead of the HeaderRvData default.
        headerRvData.setType(11);
        AccountDeletionPage.secondItems.add(headerRvData);
        itemData = new NitroListItemData(ResourceHelper.getString(R.string.continue_with_deletion), "", 15);
        itemData.showSubtitle = false;
        itemData.showStartSeparator = true;
        itemData.showEndSeparator = true;
        AccountDeletionPage.secondItems.add(itemData);
        bundle.putParcelableArrayList("UI_DATA", AccountDeletionPage.secondItems);
        replaceFragment(DeleteAccountFragment.newInstance(bundle), "PrivacyConcerns", true);

    }

    /**
     * "Too many notifications" uses the privacy page layout, but its middle row (id 9) leads to
     * notification settings.
     */
    @Override
    public final void onOption4Clicked() {
        reason = getString(R.string.you_are_sending_me_too_many_email_notifications_en);
        comments = "";
        String event = "Delete_reason_tap";
        String pageName = "Account settings - delete account reasons";
        String itemName = "";
        trackDeleteTap(4,event,pageName,itemName);

        // too many notifications
        Bundle bundle = new Bundle();
        AccountDeletionPage.thirdItems = new ArrayList<>();
        NitroPageHeaderData header = new NitroPageHeaderData(ResourceHelper.getString(R.string.too_many_communications_from_us), ResourceHelper.getString(R.string.app_notifications_sub_text));
        AccountDeletionPage.thirdItems.add(header);
        NitroListItemData itemData = new NitroListItemData(ResourceHelper.getString(R.string.edit_notification_settings), "", 9);
        itemData.showSubtitle = false;
        itemData.showStartSeparator = true;
        itemData.showEndSeparator = true;
        AccountDeletionPage.thirdItems.add(itemData);
        CustomRecyclerViewData headerRvData = new HeaderRvData(ResourceHelper.getString(R.string.would_you_rather_delete_your_account), "");
        headerRvData.setType(11);
        AccountDeletionPage.thirdItems.add(headerRvData);
        itemData = new NitroListItemData(ResourceHelper.getString(R.string.continue_with_deletion), "", 15);
        itemData.showSubtitle = false;
        itemData.showStartSeparator = true;
        itemData.showEndSeparator = true;
        AccountDeletionPage.thirdItems.add(itemData);
        bundle.putParcelableArrayList("UI_DATA", AccountDeletionPage.thirdItems);
        replaceFragment(DeleteAccountFragment.newInstance(bundle), "Notifications", true);
    }

    /**
     * "App not working" uses the same layout, with a report-issues row (id 10).
     */
    @Override
    public final void onOption5Clicked() {
        reason = getString(R.string.the_app_is_not_working_properly_en);
        comments = "";
        String event = "Delete_reason_tap";
        String pageName = "Account settings - delete account reasons";
        String itemName = "";
        trackDeleteTap(5,event,pageName,itemName);

        // App issues
        Bundle bundle = new Bundle();
        AccountDeletionPage.fourthItems = new ArrayList<>();
        NitroPageHeaderData header = new NitroPageHeaderData(ResourceHelper.getString(R.string.facing_issues_with_the_app), ResourceHelper.getString(R.string.app_issues_with_app_sub_text));
        AccountDeletionPage.fourthItems.add(header);
        NitroListItemData itemData = new NitroListItemData(ResourceHelper.getString(R.string.app_report_issues), "", 10);
        itemData.showSubtitle = false;
        itemData.showStartSeparator = true;
        itemData.showEndSeparator = true;
        AccountDeletionPage.fourthItems.add(itemData);
        CustomRecyclerViewData headerRvData = new HeaderRvData(ResourceHelper.getString(R.string.would_you_rather_delete_your_account), "");
        headerRvData.setType(11);
        AccountDeletionPage.fourthItems.add(headerRvData);
        itemData = new NitroListItemData(ResourceHelper.getString(R.string.continue_with_deletion), "", 15);
        itemData.showSubtitle = false;
        itemData.showStartSeparator = true;
        itemData.showEndSeparator = true;
        AccountDeletionPage.fourthItems.add(itemData);
        bundle.putParcelableArrayList("UI_DATA", AccountDeletionPage.fourthItems);
        replaceFragment(DeleteAccountFragment.newInstance(bundle), "IssuesWithApp", true);
    }

    /**
     * "Other" goes straight to the comment page, with no follow-up choices.
     */
    @Override
    public final void onOption6Clicked() {
        reason  = getString(R.string.other_en);
        comments= "";
        String event = "Delete_reason_tap";
        String pageName = "Account settings - delete account reasons";
        String itemName = "";
        trackDeleteTap(6,event,pageName,itemName);

        Bundle bundle = buildAnythingElseBundle();
        replaceFragment(DeleteAccountFragment.newInstance(bundle), "AnythingElse", true);
    }

    /**
     * Opens the feedback screen as a new activity and leaves reason, comments and the fragment
     * stack unchanged, so returning resumes the same page.
     */
    @Override
    public final void onOption8Clicked() {
        // follow up privacy
        Intent intent = FeedbackPage.createIntent(this);
        intent.putExtra("trigger_page", "Delete_followup_page");
        intent.putExtra("FEEDBACK_TYPE", "delete_privacy");
        startActivity(intent);
    }

    @Override
    public final void onOption9Clicked() {
        // Opens notification preferences, passing the follow-up page name as the trigger.
        startActivity(NotificationPrefActivity.Companion.createIntent(this, "Delete_followup_page"));
    }

    /**
     * Same as onOption8Clicked, but the feedback type is "delete_bugs".
     */
    @Override
    public final void onOption10Clicked() {
        // follow up bugs
        Intent intent = FeedbackPage.createIntent(this);
        intent.putExtra("trigger_page", "Delete_followup_page");
        intent.putExtra("FEEDBACK_TYPE", "delete_bugs");
        startActivity(intent);
    }

    /**
     * Opens the comment page without touching reason or comments, so the reason from the earlier
     * tap is still the one posted.
     */
    @Override
    public final void onOption11Clicked() {
        Bundle bundle = buildAnythingElseBundle();
        replaceFragment(DeleteAccountFragment.newInstance(bundle), "AnythingElse", true);
    }

    /**
     * Sends the deletion request. The dialog is shown in its progress state only while the
     * activity is active, but the request is sent either way.
     */
    @Override
    public final void onOption12Clicked() {
        if (isActive()) {
            // show only the progress state of the dialog
            LoadingDialog dialog = this.loadingDialog;
            // Only the progress view stays showing.
            dialog.successView.setVisibility(View.GONE);
            dialog.progressView.setVisibility(View.VISIBLE);
            dialog.errorView.setVisibility(View.GONE);
            dialog.show();
        }
        // Both fields are form-encoded. If no reason option was tapped, reason is still "" and is
        // sent as is.
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        bodyBuilder.add("reason", reason);
        bodyBuilder.add("comment", comments);
        // A new service is created for each send, with locale params added. The returned call
        // replaces any earlier one in deleteCall.
        deleteCall = RetrofitHelper.createRetrofitService(DeleteAccountApi.class, "Zomato").deleteAccount(bodyBuilder.build(), NetworkUtils.getLocaleParams());
        // Runs asynchronously. The callback holds this activity and moves the dialog to success or
        // error when the reply arrives.
        deleteCall.enqueue(new DeleteAccountCallback(this));
    }

    /**
     * Leaves the flow without deleting: it logs the tap, returns result code 55 to the caller and
     * closes.
     */
    @Override
    public final void onOption13Clicked() {
        // back to settings
        String event = "Delete_page_tap";
        String pageName = "Delete_final_page";
        String itemName = "Back to Settings";
        trackDeleteTap(0,event,pageName,itemName);

        setResult(55);
        finish();
    }

    /**
     * Clears saved drafts for the current uid, passing DeleteFlowCallback kind 0 as the
     * completion, then logs out. When logout completes, it opens the login screen.
     */
    @Override
    public final void onProgressTimeout() {
        DraftDBWrapper dbWrapper = new DraftDBWrapper(this);
        dbWrapper.clear(UserPrefsHelper.getUid(), new DeleteFlowCallback(0));
        LogoutHelper.logout(new WeakReference<>(this), new MainCallback() {
            @Override
            public final void onComplete() {
                DeleteAccountActivity deleteAccountActivity = DeleteAccountActivity.this;
                Intent intent = LoginActivityV2.Companion.newIntent(deleteAccountActivity, "DeleteAccount");
                intent.putExtra("fromSplash", true);
                // NEW_TASK together with CLEAR_TASK drops the whole existing task, so Back cannot
                // return to signed-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                DeleteAccountActivity.this.startActivity(intent);
                DeleteAccountActivity.this.finish();
            }
        });
    }

    @Override
    public final void onProgressComplete() {
        // The dialog is only touched while the activity is active, matching the guards on the
        // other dialog updates.
        if (this.isActive()) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * A failed delete request turns the dialog to its error state (its text may already hold the
     * server's message), while the activity is active.
     */
    public final void onRequestFailed() {
        if (this.isActive()) {
            LoadingDialog dialog = this.loadingDialog;
            dialog.successView.setVisibility(View.GONE);
            dialog.progressView.setVisibility(View.GONE);
            dialog.errorView.setVisibility(View.VISIBLE);
            dialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs entry to the flow with triggerPage, which is inherited from the base activity.
        JumboLogger.trackUserEvent("Account settings delete account", this.triggerPage, "", "", "");
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing cancels any request still in flight; the null check covers pauses before the
        // first send.
        if (deleteCall!=null) deleteCall.cancel();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Each key is checked, so missing values leave the field at its "" default rather than
        // null.
        if(savedInstanceState.containsKey("REASON")){
            reason = savedInstanceState.getString("REASON");
        }
        if(savedInstanceState.containsKey("COMMENTS")){
            comments = savedInstanceState.getString("COMMENTS");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only reason and comments are saved.
        outState.putString("REASON",reason);
        outState.putString("COMMENTS",comments);
    }

    @Override
    public final void onTextEntered(String text) {
        // Receives the comment box's text; confirmAccountDeletion and onOption12Clicked read the
        // latest value.
        comments = text;
    }

    /**
     * Static so DeleteAccountCallback can log without an instance. The index is sent as a string,
     * and the event type is always "button_tap".
     */
    public static void trackDeleteTap(int i, String event, String pageName, String itemName) {
        String event_type = "button_tap";
        JumboLogger.trackUserEvent(event, pageName, itemName, String.valueOf(i), event_type);
    }

}
