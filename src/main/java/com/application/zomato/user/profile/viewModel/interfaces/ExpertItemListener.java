/*
 * Callback contract with two hooks that receive an expert item's row data: one for a tap on the
 * item, one for its action.
 */
package com.application.zomato.user.profile.viewModel.interfaces;

import com.application.zomato.user.profile.model.FeedSubzoneExpertItemRvData;

public interface ExpertItemListener {
    void onExpertItemTap(FeedSubzoneExpertItemRvData feedSubzoneExpertItemRvData);
    void onExpertItemAction(FeedSubzoneExpertItemRvData feedSubzoneExpertItemRvData);
}
