/*
 * Maps an email verification response into a Parcelable model whose status flags are derived from
 * its numeric code: 200 for success, 404 for not found, 409 for conflict.
 */
package com.melrazo.core.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.melrazo.core.domain.models.dto.EmailVerificationResponseDTO

data class EmailVerificationModel(
    val expire: Long,
    val code: Int,
    val message: String,
) : Parcelable {

    /**
     * Computed once at construction from code and left out of the data-class equals and the
     * parcel; reading from a Parcel reruns the constructor, so a code of 404 again gives
     * isNotFound true and the other two false.
     */
    val isSuccess: Boolean = code == 200
    val isNotFound: Boolean = code == 404
    val isConflict: Boolean = code == 409

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(expire)
        parcel.writeInt(code)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object {
        fun testInstance() = EmailVerificationModel(
            expire = 30L,
            code = 200,
            message = "Success",
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<EmailVerificationModel> {
            // Field order must match writeToParcel: expire, code, then message.
            override fun createFromParcel(parcel: Parcel): EmailVerificationModel =
                EmailVerificationModel(
                    expire = parcel.readLong(),
                    code = parcel.readInt(),
                    message = parcel.readString()!!,
                )

            override fun newArray(size: Int): Array<EmailVerificationModel?> = arrayOfNulls(size)
        }

        operator fun invoke(dto: EmailVerificationResponseDTO): EmailVerificationModel =
            EmailVerificationModel(dto.expire, dto.code, dto.message)
    }
}
