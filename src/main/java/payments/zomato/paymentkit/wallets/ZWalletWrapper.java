/*
 * Gson model of a wallet screen reply. It holds one wallet, a page of transaction containers with
 * paging fields, a list of wallet containers and a referral-promo flag. Container wraps the whole
 * reply under the "response" key.
 */
package payments.zomato.paymentkit.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains the wallet and the wallet transactions.
 */
public class ZWalletWrapper implements Serializable {

    @Expose
    @SerializedName("wallet")
    private ZWallet zWallet;

    @Expose
    @SerializedName("transactions")
    private List<ZTransaction.Container> ZWalletTransactionContainerList;

    /**
     * Kept as an int flag; getHas_more turns it into text.
     */
    @Expose
    @SerializedName("has_more")
    private int has_more;

    @Expose
    @SerializedName("page")
    private String pages;

    @Expose
    @SerializedName("wallets")
    public ArrayList<ZWallet.Container> walletContainers;

    @Expose
    @SerializedName("can_apply_referral_promo")
    private boolean canApplyReferralPromo;

    public ArrayList<ZWallet> wallets;
    public List<ZTransaction> transactions;

    private ZWallet zomatoWallet;

    public boolean getCanApplyReferralPromo() {
        return canApplyReferralPromo;
    }

    /**
     * Turns the int into text, so an absent key gives "0" and a set flag gives "1".
     */
    public String getHas_more() {
        return String.valueOf(has_more);
    }

    /**
     * Parses the page string, so "3" gives 3; a null or non-numeric value throws
     * NumberFormatException instead of returning a default.
     */
    public int getPages() {
        return Integer.valueOf(pages);
    }

    public ArrayList<ZWallet.Container> getWalletContainers() {
        return walletContainers;
    }

    public List<ZTransaction.Container> getZWalletTransactionContainerList() {
        return ZWalletTransactionContainerList;
    }

    public static class Container implements Serializable {
        @Expose
        @SerializedName("response")
        private ZWalletWrapper walletWrapper;

        public ZWalletWrapper getWalletWrapper() {
            return walletWrapper;
        }
    }
}
