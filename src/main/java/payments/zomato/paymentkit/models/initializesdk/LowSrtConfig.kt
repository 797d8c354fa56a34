/*
 * Serializable Gson model holding a maximum bottom-sheet count and the value under the key
 * "duration"; either is null when absent.
 */
package payments.zomato.paymentkit.models.initializesdk

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LowSrtConfig(
        @SerializedName("max_bottomsheet_shown_count")
        @Expose
        val maxBottomSheetCount: Int?,

        @SerializedName("duration")
        @Expose
        val minBottomSheetShownInterval: Long?,

        ): Serializable {
}
