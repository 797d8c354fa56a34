/*
 * Click handler whose behaviour is fixed at construction by an int type: type 0 returns without
 * touching the clicked view, and every other value passes the view to
 * ImageTextSnippetType27View.setupStepper.
 */
package com.library.zomato.ordering.menucart.rv.viewholders;

import android.view.View;

import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ImageTextSnippetType27View;

public final class RecyclerClickListener implements View.OnClickListener {

    public final int type;

    public RecyclerClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = CustomisationGroupViewHolder.DEFAULT_VALUE;
                return;
            default:
                ImageTextSnippetType27View.setupStepper(view);
                return;
        }
    }
}
