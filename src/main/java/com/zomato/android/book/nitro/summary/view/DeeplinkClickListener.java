/*
 * Opens the URL from a type-13 image-text snippet's click action when the snippet is tapped, using
 * the summary activity that shows it as the context.
 */
package com.zomato.android.book.nitro.summary.view;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.lib.data.action.DeeplinkActionData;
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13;
import com.zomato.zdatakit.utils.AppIntentUtils;

public final class DeeplinkClickListener implements View.OnClickListener {
  public final NitroBookingSummaryActivity activity;
  public final ImageTextSnippetDataType13 snippetData;

  public DeeplinkClickListener(
      NitroBookingSummaryActivity nitroBookingSummaryActivity,
      ImageTextSnippetDataType13 imageTextSnippetDataType13) {
    this.activity = nitroBookingSummaryActivity;
    this.snippetData = imageTextSnippetDataType13;
  }

  @Override
  public final void onClick(View view) {
    ActionItemData actionItemData = this.snippetData.getClickAction();
    boolean hasActionData = actionItemData != null && actionItemData.getActionData() != null;
    // Only a DeeplinkActionData with a non-null URL is opened; a missing action, another action
    // type or a null URL makes the tap do nothing.
    if (hasActionData
        && (actionItemData.getActionData() instanceof DeeplinkActionData)
        && ((DeeplinkActionData) actionItemData.getActionData()).getUrl() != null) {
      AppIntentUtils.openDeepLink(
          this.activity, ((DeeplinkActionData) actionItemData.getActionData()).getUrl(), null);
    }
  }
}
