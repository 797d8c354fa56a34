/*
 * Click handler that runs the menu fetch again. This signals onRefresh and then success or error
 * through the repository callback.
 */
package com.application.zomato.activities.dailytextmenu;

import android.view.View;

public final class MenuRetryClickListener implements View.OnClickListener {

    public final DailyAndTextMenuViewModel viewModel;


    public MenuRetryClickListener( DailyAndTextMenuViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public final void onClick( View v) {
        viewModel.repository.fetchMenu(null);
    }
}
