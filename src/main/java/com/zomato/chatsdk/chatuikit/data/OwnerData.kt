/*
 * Identifies who sent a chat message by type, client id and id, with an optional display name and
 * picture. Equality depends only on the identifying fields.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class OwnerData(
    val ownerType: OwnerType,
    val ownerClientId: Int,
    val ownerId: String,
    val ownerName: TextData? = null,
    val ownerPicture: ImageData? = null
    ) : Serializable {

    /**
     * Two owners of the same type are equal when ownerId and ownerClientId match, whatever their
     * name or picture. Otherwise this falls back to the identity check from Any.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is OwnerData && this.ownerType == other.ownerType) {
            this.ownerId == other.ownerId && this.ownerClientId == other.ownerClientId
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        var result = ownerType.hashCode()
        result = 31 * result + ownerClientId
        result = 31 * result + ownerId.hashCode()
        result = 31 * result + (ownerName?.hashCode() ?: 0)
        result = 31 * result + (ownerPicture?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all five fields in the shape a data class would generate.
     */
    override fun toString(): String {
        return buildString {
            append("OwnerData(ownerType=")
            append(ownerType)
            append(", ownerClientId=")
            append(ownerClientId)
            append(", ownerId=")
            append(ownerId)
            append(", ownerName=")
            append(ownerName)
            append(", ownerPicture=")
            append(ownerPicture)
            append(")")
        }
    }
}
