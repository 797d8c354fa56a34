/*
 * Groups mobile number, device ID and VPA into one non-null serializable value with no Gson
 * annotations.
 */
package payments.zomato.upibind.flows.manage.data.request

import java.io.Serializable

data class PendingRequest(
    var mobileNumber: String,
    var deviceId: String,
    var vpa: String
) : Serializable {

    /**
     * Folds the three hashes as (mobile*31 + device)*31 + vpa, so it matches the generated equals,
     * which compares the same three fields.
     */
    override fun hashCode(): Int {
        var result = mobileNumber.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + vpa.hashCode()
        return result
    }
}
