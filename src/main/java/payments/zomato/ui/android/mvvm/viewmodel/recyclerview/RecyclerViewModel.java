/*
 * Generic base for list-row view models, built through the non-throwing parent constructor.
 */
package payments.zomato.ui.android.mvvm.viewmodel.recyclerview;

import payments.zomato.ui.android.mvvm.viewmodel.BaseViewModel2;

public abstract class RecyclerViewModel<ITEM_T> extends BaseViewModel2 {
    public RecyclerViewModel() {
        super(0);
    }
}
