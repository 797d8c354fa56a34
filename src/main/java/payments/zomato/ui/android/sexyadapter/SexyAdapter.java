/*
 * Abstract RecyclerView adapter over a raw list of CustomRecyclerViewData, where each row's view
 * type is the item's viewType and subclasses supply only createViewHolder. When a row attaches,
 * the adapter fires item tracking and a holder refresh. When a row detaches, it resets the holder.
 */
package payments.zomato.ui.android.sexyadapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import payments.zomato.ui.android.mvvm.recyclerview.RecyclerViewCallback;
import payments.zomato.ui.android.mvvm.recyclerview.Trackable;

public abstract class SexyAdapter extends RecyclerView.Adapter {

  public ArrayList items;

  public SexyAdapter() {
    // Starts with capacity 1; subclasses fill items directly.
    items = new ArrayList(1);
  }

  @Deprecated
  public SexyAdapter(final Context context) {
    items = (new ArrayList<CustomRecyclerViewData>() {});
  }

  @Override
  public final int getItemViewType(int position) {
    // Every element must be a CustomRecyclerViewData, or this cast throws ClassCastException.
    return ((CustomRecyclerViewData) items.get(position)).viewType;
  }

  public abstract RecyclerView.ViewHolder createViewHolder(RecyclerView parent, int viewType);

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The parent passed in is the RecyclerView itself, which makes the cast hold.
    return createViewHolder((RecyclerView) parent, viewType);
  }

  @Override
  public final int getItemCount() {
    // A null list yields zero rows instead of throwing.
    return items != null ? items.size() : 0;
  }

  @Override
  public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    // NO_POSITION is -1, which passes the size check, hence the second test. The size check covers
    // holders whose item has since been removed.
    if (holder.getAdapterPosition() < items.size() && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
      CustomRecyclerViewData data = (CustomRecyclerViewData) items.get(holder.getAdapterPosition());
      if (data instanceof Trackable) {
        Trackable trackable = (Trackable) data;
        // track runs on every attach while shouldTrack stays true, so an item that should report
        // once has to turn it off.
        if (trackable.shouldTrack()) {
          holder.getAdapterPosition();
          trackable.track();
        }
      }

      // Refresh runs only for holders with a valid position, while reset on detach runs for every
      // holder.
      if (holder instanceof RecyclerViewCallback) {
        ((RecyclerViewCallback) holder).onRefresh();
      }
    }
  }

  @Override
  public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    if (holder instanceof RecyclerViewCallback) {
      ((RecyclerViewCallback) holder).onReset();
    }
  }
}
