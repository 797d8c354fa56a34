/*
 * List fragment for the change-email screen that supplies no interaction listener; its content
 * comes from arguments set by ChangeEmailActivity.
 */
package com.application.zomato.settings.account.fragments;

import com.application.zomato.settings.generic.fragments.ListFragment;
import com.application.zomato.settings.generic.interfaces.AeroBarClickListener;

public class ChangeEmailFragment extends ListFragment {

    @Override
    public final AeroBarClickListener getInteractionListener() {
        return null;
    }

}
