package payments.zomato.paymentkit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to removing a linked wallet.
 */
public class GsonGenericRemoveWalletResponse extends GSONGenericResponseObject {

    /**
     * The envelope the API wraps the reply in, under "response".
     */
    public static class GsonGenericRemoveWalletResponseContainer implements Serializable {
        @Expose
        @SerializedName("response")
        public GsonGenericRemoveWalletResponse removeWalletResponse;

        public GsonGenericRemoveWalletResponse getRemoveWalletResponse() {
            return removeWalletResponse;
        }
    }
}
