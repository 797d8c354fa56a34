package com.zomato.loginkit.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An email (or login hash) with the OTP/token that proves it; passed in intents as "login_data".
 */
class LoginData(val email: String, val otp: String) : Parcelable {

    /** The login-link token is carried in the OTP slot. */
    val token: String
        get() = otp

    constructor(parcel: Parcel) : this(parcel.readString().orEmpty(), parcel.readString().orEmpty())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(otp)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoginData> {
        override fun createFromParcel(parcel: Parcel): LoginData = LoginData(parcel)
        override fun newArray(size: Int): Array<LoginData?> = arrayOfNulls(size)
    }
}
