/*
 * Gson model of the add-wallet reply: the wallet, whether OTP entry can be skipped, an auth
 * reference id and redirect data, on top of the generic response fields of its parent. The nested
 * container maps the outer "response" key to this object. A body is therefore parsed into the
 * container first, and this object is then read from it.
 */
package payments.zomato.paymentkit.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import payments.zomato.paymentkit.models.CheckoutRedirectData;
import payments.zomato.paymentkit.models.GSONGenericResponseObject;

public class GSONGenericAddWalletResponse extends GSONGenericResponseObject {

    @Expose
    @SerializedName("wallet")
    public ZWallet zWallet;

    @Expose
    @SerializedName("skip_otp_verification")
    public int skipOtpVerification;

    /**
     * Starts as "", and Gson runs the no-arg constructor, so a reply without "auth_reference_id"
     * yields an empty string; an explicit JSON null still sets it to null.
     */
    @Expose
    @SerializedName("auth_reference_id")
    public String authReferenceId = "";

    /**
     * Where a redirect-linked wallet (Dana) continues: checkout and response urls and the zoom flag.
     */
    @Expose
    @SerializedName("add_wallet_info")
    public CheckoutRedirectData addWalletInfo;

    public String getAuthReferenceId() {
        return authReferenceId;
    }

    public boolean getSkipOtpVerification() {
        return skipOtpVerification == 1;
    }

    public ZWallet getzWallet() {
        return zWallet;
    }

    public void setAuthReferenceId(String authReferenceId) {
        this.authReferenceId = authReferenceId;
    }

    public void setSkipOtpVerification(int skipOtpVerification) {
        this.skipOtpVerification = skipOtpVerification;
    }

    public void setzWallet(ZWallet zWallet) {
        this.zWallet = zWallet;
    }

    public static class GsonGenericAddWalletResponseContainer implements Serializable {
        @Expose
        @SerializedName("response")
        public GSONGenericAddWalletResponse addWalletResponse = new GSONGenericAddWalletResponse();

        public GSONGenericAddWalletResponse getAddWalletResponse() {
            return addWalletResponse;
        }

        public void setAddWalletResponse(GSONGenericAddWalletResponse addWalletResponse) {
            this.addWalletResponse = addWalletResponse;
        }
    }
}
