/*
 * A plain view model that holds a confirmation item's texts, enabled flag and click listener as
 * public fields, with no logic of its own.
 */
package com.zomato.ui.android.nitro.confirmationitem;

import android.view.View;

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public final class ConfirmationItemData extends ViewModel {
    public String title;
    public String subtitle;
    public String description;
    public String buttonText;
    public boolean enabled;
    public View.OnClickListener clickListener;
}
