/*
 * Carries the fields of a send-OTP request, where verification type and message id are optional,
 * and gives it value semantics so two requests with the same five fields are equal and hash alike.
 */
package com.zomato.loginkit.model

class SendOtpRequest(
    val phone: String,
    val countryId: Int,
    val packageName: String,
    val verificationType: String? = null,
    val otpMessageUuid: String? = null
) {
    override fun toString(): String {
        return "SendOTPRequest(phone=$phone, countryId=$countryId, packageName=$packageName, verificationType=$verificationType, otpMessageUuid=$otpMessageUuid)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendOtpRequest) return false
        if (phone != other.phone) return false
        if (countryId != other.countryId) return false
        if (packageName != other.packageName) return false
        if (verificationType != other.verificationType) return false
        if (otpMessageUuid != other.otpMessageUuid) return false
        return true
    }

    /**
     * Folds the fields in declaration order, multiplying by 31 at each step; a null optional field
     * contributes 0, which keeps the hash consistent with equals over the same five fields.
     */
    override fun hashCode(): Int {
        var result = phone.hashCode()
        result = 31 * result + countryId
        result = 31 * result + packageName.hashCode()
        result = 31 * result + (verificationType?.hashCode() ?: 0)
        result = 31 * result + (otpMessageUuid?.hashCode() ?: 0)
        return result
    }
}
