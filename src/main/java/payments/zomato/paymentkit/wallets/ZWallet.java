/*
 * Gson model of a user wallet that extends PaymentMethodType. It holds identity, balance and its
 * display strings, contact details, display text and colors, recharge data, status flags and the
 * data for a cancellation bottom sheet. Most getters return raw fields, but a few derive values.
 * getMaxRechargeAmount parses a string into a double, getIsWalletInvokeFlowEnabled turns a
 * nullable Boolean into true or false, and isCurrencySuffix tests the affix string. The nested
 * Container maps one wallet under a "wallet" key and is the list element used by ZWalletWrapper.
 */
package payments.zomato.paymentkit.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import payments.zomato.paymentkit.common.PaymentMethodType;
import payments.zomato.paymentkit.paymentmethodsv2.response.AutoPayBottomSheetData;

/**
 * The wallet model for a zwallet
 */
public class ZWallet extends PaymentMethodType {

    /**
     * Kept as the server's string and parsed only when getMaxRechargeAmount is called.
     */
    @Expose
    @SerializedName("max_recharge_amount")
    public String maxRechargeAmount;

    @Expose
    @SerializedName("wallet_type")
    private String mWalletType;

    @Expose
    @SerializedName("phone")
    private String mPhone;

    @Expose
    @SerializedName("email")
    private String mEmail;

    @Expose
    @SerializedName("country_isd_code")
    private Long mCountryIsdCode;

    @Expose
    @SerializedName("img_url")
    public String walletImage;

    /**
     * Boxed Boolean, so a missing key leaves it null; getIsWalletInvokeFlowEnabled reads null as
     * false.
     */
    @Expose
    @SerializedName("wallet_app_invoke")
    private Boolean walletInvokeFlow;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("subtitle_color")
    private String subtitleColor;

    @Expose
    @SerializedName("description_color")
    private String descriptionColor;

    /**
     * Defaults to 1 because Gson runs the no-arg constructor, so a reply without
     * "recharge_available" reads as 1, while a present key, including 0, overwrites it; status at
     * "status" behaves the same way.
     */
    @Expose
    @SerializedName("recharge_available")
    private int rechargeAvailable = 1;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("status")
    private int status = 1;

    @Expose
    @SerializedName("refresh_wallet")
    private int refreshWallet;

    @Expose
    @SerializedName("wallet_id")
    public int wallet_id;

    /**
     * Primitive double, so an absent "balance" key reads as 0.0, which looks the same as a real
     * zero balance.
     */
    @Expose
    @SerializedName("balance")
    public double balance;

    @Expose
    @SerializedName("balance_display")
    public String balance_display;

    @Expose
    @SerializedName("user_id")
    public int user_id;

    @Expose
    @SerializedName("country_id")
    public int country_id;

    @Expose
    @SerializedName("display_text")
    public String displayText;

    @Expose
    @SerializedName("affix")
    public String affix;

    @Expose
    @SerializedName("display_text_with_balance")
    private String displayTextWithBalance;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("storage_state")
    public String storage_state;

    @Expose
    @SerializedName("vault")
    public String vault;

    @Expose
    @SerializedName("last_updated")
    public String wallet_last_updated;

    @Expose
    @SerializedName("currency")
    public String wallet_currency;

    @Expose
    @SerializedName("cancellation_bottom_sheet")
    private AutoPayBottomSheetData autoPayBottomSheetData;

    public double getBalance() {
        return balance;
    }

    public String getBalance_display() {
        return balance_display;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getDisplayTextWithBalance() {
        return displayTextWithBalance;
    }

    public AutoPayBottomSheetData getCancellationBottomSheetData() {
        return autoPayBottomSheetData;
    }

    public Boolean getIsWalletInvokeFlowEnabled() {
        // The null check runs before the comparison that unboxes, which avoids a
        // NullPointerException; null and false both give false.
        return walletInvokeFlow != null && walletInvokeFlow == true;
    }

    /**
     * A null or non-numeric string such as "abc" gives 0, while "500.50" gives 500.5, so a 0
     * result can't be told apart from a real zero limit.
     */
    public double getMaxRechargeAmount() {
        if (maxRechargeAmount == null) {
            return 0;
        }
        try {
            return Double.parseDouble(maxRechargeAmount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getRechargeAvailable() {
        return rechargeAvailable;
    }

    public int getRefreshWallet() {
        return refreshWallet;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getType() {
        return type;
    }

    public String getWalletImage() {
        return walletImage;
    }

    public String getWallet_currency() {
        return wallet_currency;
    }

    public int getWallet_id() {
        return wallet_id;
    }

    public String getmWalletType() {
        return mWalletType;
    }

    public boolean isCurrencySuffix() {
        // Only the exact, case-sensitive "suffix" gives true; null, "prefix" and "Suffix" all give
        // false.
        return affix != null && affix.equals("suffix");
    }

    /**
     * Changes only the number. balance_display and displayTextWithBalance stay as they were, so a
     * caller that needs them to agree must update them itself.
     */
    public void setBalance(double amount) {
        this.balance = amount;
    }

    public void setDisplayTextWithBalance(final String displayTextWithBalance) {
        this.displayTextWithBalance = displayTextWithBalance;
    }

    public static class Container implements Serializable {
        @Expose
        @SerializedName("wallet")
        public ZWallet wallet;

        public ZWallet getWallet() {
            return wallet;
        }
    }
}
