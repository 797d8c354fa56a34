package payments.zomato.ui.android.nitro.header.mvvm.viewmodel;

import payments.zomato.ui.android.mvvm.viewmodel.recyclerview.RecyclerViewModel;
import payments.zomato.ui.android.nitro.header.mvvm.data.HeaderItemData;

/**
 * Wraps one header item. Only the item constructor sets it, so the other constructors leave item
 * null.
 */
public final class HeaderViewModel<T extends HeaderItemData> extends RecyclerViewModel<T> {

  public T item;

  public interface Callback {}

  /* Constructors */

  public HeaderViewModel() {}

  public HeaderViewModel(T item) {
    this.item = item;
  }

  public HeaderViewModel(Callback callback) {}

  /** The header item this model wraps (null until one is given). */
  public T getData() {
    return item;
  }
}
