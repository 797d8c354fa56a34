/*
 * Observable base for view models whose usable constructor takes and ignores an int.
 */
package payments.zomato.ui.android.mvvm.viewmodel;

import androidx.databinding.BaseObservable;

public abstract class BaseViewModel2 extends BaseObservable {
    /**
     * The working constructor; subclasses pass any value.
     */
    public BaseViewModel2(int unused) {}

    // Unsupported: always throws a NullPointerException.
    public BaseViewModel2() {
        super();
        throw null;
    }
}
