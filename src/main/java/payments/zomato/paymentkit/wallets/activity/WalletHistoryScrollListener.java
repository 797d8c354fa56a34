/*
 * Requests the next page of wallet history when the base endless-scroll listener calls onLoadMore.
 * It loads only when the activity allows it and the network is connected, and otherwise rolls back
 * the base class's loading flag and page counter. Before fetching, it appends a single loading row
 * of view type 5, then sets the fetcher's page and starts the request.
 */
package payments.zomato.paymentkit.wallets.activity;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.zomato.ui.android.helpers.EndlessScrollListener;
import payments.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.commons.helpers.ListUtils;

public final class WalletHistoryScrollListener extends EndlessScrollListener {

    public final WalletActivity activity;

    public WalletHistoryScrollListener(final WalletActivity activity, final LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(final int page, final RecyclerView view) {
        // connected stays false when canLoadMore is false, so both cases take the rollback path
        // below.
        boolean connected = false;
        if (activity.canLoadMore) {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
        // Undo the page advance when the next page can't be requested now
        if (!connected) {
            loading = false;
            currentPage--;
            return;
        }

        // Append a loading row at the end while the next page is fetched
        if (activity.adapter != null && !ListUtils.isCollectionEmpty(activity.adapter.items)
            && activity.adapter.getItemViewType(activity.adapter.getItemCount() - 1) != 5) {
            CustomRecyclerViewData newSpinnerData = new CustomRecyclerViewData(5);
            if (activity.adapter.items == null) {
                activity.adapter.items = new ArrayList<>();
            }
            activity.adapter.items.add(newSpinnerData);
            activity.adapter.notifyItemInserted(activity.adapter.items.size() - 1);
        }

        if (activity.viewModel != null) {
            // The requested page is one past the page passed in, so a page argument of 2 makes the
            // fetcher request page 3.
            activity.viewModel.page = page + 1;
            activity.viewModel.fetchHistory();
        }
    }
}
