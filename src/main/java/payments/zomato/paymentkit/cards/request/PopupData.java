/*
 * Carries a popup's title, message and continue and close labels read from JSON; only the title
 * and message have getters.
 */
package payments.zomato.paymentkit.cards.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PopupData {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("continue_title")
    private String continueTitle;

    @Expose
    @SerializedName("close_title")
    private String closeTitle;

    public final String getMessage() {
        return this.message;
    }

    public final String getTitle() {
        return this.title;
    }
}
