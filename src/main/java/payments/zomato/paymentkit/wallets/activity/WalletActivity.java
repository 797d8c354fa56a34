/*
 * Shows wallet credit history in a paged RecyclerView. onCreate reads an optional city id, finds
 * the views, attaches a scroll listener for loading further pages and a retry listener on the
 * no-content view, then calls loadWallet. loadWallet builds a history fetcher for the city with a
 * callback back to this activity, shows only the progress view and starts the fetch.
 */
package payments.zomato.paymentkit.wallets.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;

import payments.zomato.paymentkit.base.BaseActivity;
import payments.zomato.paymentkit.wallets.adapter.WalletAdapter;
import payments.zomato.paymentkit.wallets.viewmodel.WalletHistoryFetcher;
import payments.zomato.ui.android.emptyStates.RenamedNoContentView;
import payments.zomato.ui.android.progressView.RenamedZProgressView;

public class WalletActivity extends BaseActivity {

    public static final int INITIAL_PAGE_INDEX = 0;
    public RecyclerView historyRecyclerView;
    public WalletAdapter adapter;
    public RenamedZProgressView progressView;
    public RenamedNoContentView noContentView;
    /**
     * Calls onLoadMore as the user scrolls. It reads canLoadMore and adapter, and sets the page on
     * viewModel.
     */
    public WalletHistoryScrollListener scrollListener;
    public WalletHistoryFetcher viewModel;
    /**
     * Checked by the scroll listener before it requests another page.
     */
    public boolean canLoadMore;
    /**
     * Stays 0 when the intent has no city_id extra.
     */
    public int cityId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renamedactivity_wallet_renamed);
        setToolbarTitle(getResources().getString(R.string.renamedpayment_zomato_credits_only));

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("city_id")) {
            cityId = extras.getInt("city_id");
        }

        historyRecyclerView = findViewById(R.id.renamedwallet_history_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        historyRecyclerView.setLayoutManager(layoutManager);
        scrollListener = new WalletHistoryScrollListener(this, layoutManager);
        historyRecyclerView.addOnScrollListener(scrollListener);
        progressView = findViewById(R.id.renamedwallet_progressview);
        noContentView = findViewById(R.id.renamedwallet_nocontent);
        noContentView.setOnRefreshClickListener(new WalletRetryListener(this));
        // loadWallet sets visibility on the views found above, so it must run after them.
        loadWallet();
    }

    public final void loadWallet() {
        // Each call creates a fresh fetcher and drops the previous one, which also happens when
        // the retry listener reloads.
        viewModel = new WalletHistoryFetcher(new WalletActivityViewModelListener(this), cityId);
        progressView.setVisibility(View.VISIBLE);
        historyRecyclerView.setVisibility(View.GONE);
        noContentView.setVisibility(View.GONE);
        viewModel.fetchHistory();
    }
}
