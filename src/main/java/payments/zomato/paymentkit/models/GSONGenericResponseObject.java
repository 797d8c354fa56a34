package payments.zomato.paymentkit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The plain status/message reply of the payments API; specific replies extend it.
 */
public class GSONGenericResponseObject implements Serializable {

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("message")
    public String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The envelope the API wraps the reply in, under "response".
     */
    public static class GsonGenericResponseContainer implements Serializable {
        @Expose
        @SerializedName("response")
        public GSONGenericResponseObject response;

        public GSONGenericResponseObject getResponse() {
            return response;
        }
    }
}
