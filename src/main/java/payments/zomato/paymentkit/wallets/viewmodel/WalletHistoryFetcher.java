/*
 * Loads one page of wallet history from the payment service and feeds it into the wallet screen.
 * fetchHistory posts the city, the current page and a fixed type as form fields, and the response
 * handler picks the wallet of the expected type, collects the page's transactions, and updates the
 * screen's load-more flag, views and adapter. The callback field must be a
 * WalletActivityViewModelListener, because both result paths cast it to reach the activity. On
 * failure the handler shows an error view chosen by connectivity and steps the scroll listener's
 * page back by one.
 */
package payments.zomato.paymentkit.wallets.viewmodel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.FormBody;

import payments.zomato.paymentkit.common.PaymentSdkState;
import payments.zomato.paymentkit.network.NetworkCallback;
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFactories;
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2;
import payments.zomato.paymentkit.wallets.ZTransaction;
import payments.zomato.paymentkit.wallets.ZWallet;
import payments.zomato.paymentkit.wallets.ZWalletWrapper;
import payments.zomato.paymentkit.wallets.activity.WalletActivity;
import payments.zomato.paymentkit.wallets.activity.WalletActivityViewModelListener;
import payments.zomato.paymentkit.wallets.adapter.WalletAdapter;
import com.zomato.ui.android.helpers.EndlessScrollListener;
import payments.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.commons.helpers.ListUtils;

import retrofit2.Call;
import retrofit2.Response;

public final class WalletHistoryFetcher {
    /**
     * Page number sent with the next request; it starts at 1 and is overwritten by the response's
     * pages value after each successful reply.
     */
    public int page = 1;
    /**
     * Receiver of results; both result paths cast it to WalletActivityViewModelListener, so
     * passing any other implementation throws ClassCastException.
     */
    public HistoryCallback callback;
    public int cityId;

    /**
     * Has no methods; results reach the screen only through the cast of the callback field.
     */
    public interface HistoryCallback {
    }

    public WalletHistoryFetcher(HistoryCallback historyCallback, int cityId) {
        this.callback = historyCallback;
        this.cityId = cityId;
    }

    /**
     * Enqueues the request and returns at once; all screen updates happen later in the anonymous
     * callback.
     */
    public final void fetchHistory() {
        FormBody.Builder formBuilder = new FormBody.Builder();
        PaymentFactories.addNonBlankHeader(formBuilder, "city_id", String.valueOf(this.cityId));
        PaymentFactories.addNonBlankHeader(formBuilder, "page", String.valueOf(this.page));
        PaymentFactories.addNonBlankHeader(formBuilder, "type", "history");
        PaymentSdkState.getPaymentService().getWallets(formBuilder.build()).enqueue(new NetworkCallback<ZWalletWrapper.Container>() {
            @Override
            public final void onResponse(Call<ZWalletWrapper.Container> retrofitCall, Response<ZWalletWrapper.Container> retrofitResponse) {
                ZWallet zWallet;
                // Only a successful status with a non-null body is processed; anything else falls
                // through to onFailure with a null throwable, so one error path covers both cases.
                if (retrofitResponse.isSuccessful()) {
                    ZWalletWrapper.Container container = retrofitResponse.body();
                    if (container != null) {
                        ZWalletWrapper walletWrapper = container.getWalletWrapper();
                        String hasMoreFlag = walletWrapper.getHas_more();
                        // The page field takes the server's value before loadedPage reads it, so
                        // first-page setup below follows what the server reports.
                        WalletHistoryFetcher.this.page = walletWrapper.getPages();
                        // Keeps the first non-null wallet whose type matches the expected string;
                        // with two containers whose wallets have another type and the matching
                        // type, the second is kept, and with no match zWallet ends as null and is
                        // passed on as null.
                        Iterator it = walletWrapper.getWalletContainers().iterator();
                        while (true) {
                            if (it.hasNext()) {
                                zWallet = ((ZWallet.Container) it.next()).getWallet();
                                if (zWallet != null && zWallet.getmWalletType().equals("zomato_wallet")) {
                                    break;
                                }
                            } else {
                                zWallet = null;
                                break;
                            }
                        }
                        List zWalletTransactionContainerList = walletWrapper.getZWalletTransactionContainerList();
                        // Flattens this page's transaction containers into plain transactions; the
                        // capacity of 5 is only a sizing hint and the list grows as needed.
                        ArrayList pageTransactions = new ArrayList(5);
                        Iterator transactionIterator = zWalletTransactionContainerList.iterator();
                        while (transactionIterator.hasNext()) {
                            pageTransactions.add(((ZTransaction.Container) transactionIterator.next()).getTransaction());
                        }
                        HistoryCallback historyCallback = WalletHistoryFetcher.this.callback;
                        // The has-more flag arrives as a string and only exactly "1" counts as
                        // true; any other value sets canLoadMore to false.
                        boolean hasMore = hasMoreFlag.equals("1");
                        int loadedPage = WalletHistoryFetcher.this.page;
                        boolean canApplyReferralPromo = walletWrapper.getCanApplyReferralPromo();
                        WalletActivityViewModelListener walletActivityViewModelListener = (WalletActivityViewModelListener) historyCallback;
                        WalletActivity walletActivity = walletActivityViewModelListener.activity;
                        walletActivity.canLoadMore = hasMore;
                        // Only on the first page are the spinner and error view hidden and the
                        // list shown; later pages leave that visibility as it is.
                        if (loadedPage == 1) {
                            walletActivity.progressView.setVisibility(View.GONE);
                            walletActivityViewModelListener.activity.noContentView.setVisibility(View.GONE);
                            walletActivityViewModelListener.activity.historyRecyclerView.setVisibility(View.VISIBLE);
                        }
                        // Drop a trailing item of type 5 before the list is updated
                        WalletAdapter walletAdapter = walletActivityViewModelListener.activity.adapter;
                        // notifyItemRemoved gets the new size, which equals the removed item's old
                        // index: with 8 items the last is removed and position 7 is reported.
                        if (walletAdapter != null && !ListUtils.isCollectionEmpty(walletAdapter.items)) {
                            List items = walletAdapter.items;
                            if (((CustomRecyclerViewData) items.get(items.size() - 1)).viewType == 5) {
                                List currentItems = walletAdapter.items;
                                currentItems.remove(currentItems.size() - 1);
                                walletAdapter.notifyItemRemoved(walletAdapter.items.size());
                            }
                        }
                        WalletActivity walletActivity2 = walletActivityViewModelListener.activity;
                        WalletAdapter walletAdapter2 = walletActivity2.adapter;
                        // With no adapter yet, one is built from this page alone and attached to
                        // the list; otherwise the page is appended and the items are rebuilt.
                        if (walletAdapter2 == null) {
                            WalletAdapter newAdapter = walletActivity2.adapter = new WalletAdapter(walletActivity2,
                                    pageTransactions, hasMore, zWallet, canApplyReferralPromo);
                            walletActivity2.historyRecyclerView.setAdapter(newAdapter);
                        } else {
                            List<ZTransaction> transactions = walletAdapter2.getTransactions();
                            if (transactions != null) {
                                // Appending to the adapter's own transaction list keeps earlier
                                // pages, and buildItems then derives every row from the full list.
                                transactions.addAll(pageTransactions);
                                ArrayList newItems = walletAdapter2.buildItems();
                                // items may be null here, so a list is created before it is
                                // cleared and refilled in place; notifyDataSetChanged follows
                                // because every row is replaced.
                                if (walletAdapter2.items == null) {
                                    walletAdapter2.items = new ArrayList<>();
                                }
                                walletAdapter2.items.clear();
                                walletAdapter2.items.addAll(newItems);
                                walletAdapter2.notifyDataSetChanged();
                            }
                        }
                        // The screen-loaded event is sent after each successful page, not only the
                        // first.
                        PaymentTrackingHelper2.trackEvent("SDKZomatoCreditsScreenLoaded");
                        return;
                    }
                }
                onFailure(retrofitCall, null);
            }

            @Override
            public final void onFailure(Call<ZWalletWrapper.Container> retrofitCall, Throwable throwable) {
                // Reached from the network layer and from onResponse for bad or empty replies; the
                // throwable may be null and is never read.
                WalletActivityViewModelListener walletActivityViewModelListener = (WalletActivityViewModelListener) WalletHistoryFetcher.this.callback;
                WalletActivity walletActivity = walletActivityViewModelListener.activity;
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) walletActivity.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                // A connected network selects no-content type 1 and no connection selects type 0;
                // either way the view is shown and the spinner hidden.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    walletActivity.noContentView.setNoContentViewType(1);
                } else {
                    walletActivity.noContentView.setNoContentViewType(0);
                }
                walletActivity.noContentView.setVisibility(View.VISIBLE);
                walletActivity.progressView.setVisibility(View.GONE);
                WalletActivity walletActivity2 = walletActivityViewModelListener.activity;
                EndlessScrollListener endlessScrollListener = walletActivity2.scrollListener;
                // If a scroll listener exists, loading is cleared and currentPage drops by one,
                // e.g. from 3 to 2, so the failed page is not counted as loaded.
                if (endlessScrollListener != null) {
                    endlessScrollListener.loading = false;
                    endlessScrollListener.currentPage--;
                }
            }
        });
    }
}
