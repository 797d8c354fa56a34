/*
 * Handles taps with a single listener class whose behaviour is chosen by the click type given at
 * construction. Only type 2 has a visible effect: it logs an in-app update success event and then
 * finishes the pending app update through the shared update manager. Every other type reads one
 * static value and returns.
 */
package com.application.zomato.newRestaurant.viewholders;

import android.view.View;

import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder;
import com.zomato.ui.android.baseClasses.InAppUpdateHelperImpl;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70View;
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7View;

import payments.zomato.upibind.flows.onboarding.fragments.suggestions.views.SuggestionsFragment;

public final class MerchantPostClickListener
  implements View.OnClickListener
{
  /**
   * Fixed at construction and chosen by the switch in onClick; values outside 0 to 4 go to the
   * default branch.
   */
  public final int clickType;
  
  public MerchantPostClickListener(int paramInt)
  {
    this.clickType = paramInt;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    switch (this.clickType)
    {
    default: 
      SuggestionsFragment.Companion companion = SuggestionsFragment.Companion;
      return;
    case 4: 
      return;
    case 3: 
      int k = ImageTextSnippetType70View.DEFAULT_VALUE;
      return;
    case 2: 
      // Logs the success event before completing the update, then unregisters the helper from the
      // update manager so it stops receiving install state callbacks.
      InAppUpdateHelperImpl helper = InAppUpdateHelperImpl.INSTANCE;
      CustomEventMetric.Builder builder = new CustomEventMetric.Builder();
      builder.eventName = "inAppUpdate_success_aerobar";
      JumboLogger.log(builder.build());
      InAppUpdateHelperImpl.appUpdateManager.completeUpdate();
      InAppUpdateHelperImpl.appUpdateManager.unregisterListener(helper);
      return;
    case 1: 
      int m = MenuItemViewHolder.MENU_GRID_IMAGE_WIDTH;
      return;
    case 0: 
      int n = NotifyMeSnippetViewHolder.DEFAULT_VALUE;
      return;
    }
  }
}
