/*
 * Gson model of the delete-account reply, holding its "message" and "status" values as strings.
 */
package com.application.zomato.settings.account.accountDeletion.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DeleteAccountResponse {

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("status")
    public String status;

}
