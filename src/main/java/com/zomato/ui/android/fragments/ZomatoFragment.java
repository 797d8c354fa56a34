package com.zomato.ui.android.fragments;

import androidx.fragment.app.Fragment;

public abstract class ZomatoFragment extends Fragment {

    @Override public void onResume() {
        super.onResume();
    }

    /**
     * Every subclass must implement this.
     */
    public abstract boolean canReload();

    /**
     * Asked first when the host activity's back is pressed; true means the fragment handled it.
     * By default it does not.
     */
    public boolean handleBackPressed() {
        return false;
    }

}
