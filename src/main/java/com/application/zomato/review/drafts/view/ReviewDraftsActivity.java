/*
 * Screen listing review drafts. Its DraftsViewModel, which holds this activity as navigator,
 * drives the list and dismisses any earlier delete prompt kept in dialog before showing a new one.
 */
package com.application.zomato.review.drafts.view;

import android.os.Bundle;

import com.application.zomato.review.drafts.viewModel.DraftsViewModel;
import com.zomato.ui.android.simpleRvActivity.RecyclerViewActivity;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public class ReviewDraftsActivity extends RecyclerViewActivity implements DraftsViewModel.DraftsNavigator {
    public CustomDialog dialog;

    @Override
    public final ViewModel createViewModel(Bundle savedInstanceState) {
        return new DraftsViewModel(this);
    }
}
