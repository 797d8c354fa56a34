/*
 * Fragment base whose onResume is final and only calls through to the superclass.
 */
package com.application.zomato.activities.baseActivites;

import androidx.fragment.app.Fragment;

public abstract class ZFragment extends Fragment {
    @Override
    public final void onResume() {
        super.onResume();
    }

}
