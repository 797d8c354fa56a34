package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import java.io.Serializable;

/**
 * Reply of the create/update address calls: "success" in status with the saved address and its
 * id, or an error message / error action when the address was not saved.
 */
public class GsonGenericAddAddressResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("error_message")
    private String errorMessage;

    @Expose
    @SerializedName("address_save_error_action")
    private ActionItemData addressSaveErrorAction;

    @Expose
    @SerializedName("address")
    private UserAddress userAddress;

    @Expose
    @SerializedName("address_id")
    private int addressId;

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ActionItemData getAddressSaveErrorAction() {
        return addressSaveErrorAction;
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public int getAddressId() {
        return addressId;
    }

    /** The envelope the API wraps the reply in. */
    public static class GsonGenericAddAddressResponseContainer implements Serializable {

        @Expose
        @SerializedName("response")
        private GsonGenericAddAddressResponse responseContainer;

        public GsonGenericAddAddressResponse getResponseContainer() {
            return responseContainer;
        }
    }
}
