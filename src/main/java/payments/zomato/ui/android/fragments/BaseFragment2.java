package payments.zomato.ui.android.fragments;

import android.app.Fragment;

/**
 * Base of the payment kit's platform fragments (hosted through getFragmentManager()). The hosting
 * activity hands a back press to the fragment through onBackPressed; subclasses react to it in
 * onBackTapped.
 */
public abstract class BaseFragment2 extends Fragment {

    public void onBackPressed() {
        onBackTapped();
    }

    public void onBackTapped() {
    }
}
