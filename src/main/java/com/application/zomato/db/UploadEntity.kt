package com.application.zomato.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UploadEntity(

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    var userId : Int,

    var timeStamp : Long,

    var type : Int,

    var bundle: ByteArray?
) {
    /**
     * Two entities are equal when they have the same class and the same id, whatever their other
     * fields hold. hashCode returns the id to match.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        if (javaClass != other.javaClass) return false
        val that = other as UploadEntity
        return if (id != that.id) false else true
    }

    override fun hashCode(): Int {
        val result = id
        return result
    }

    override fun toString(): String {
        return "UploadEntity(id=" + id + ", userId=" + userId + ", timeStamp=" + timeStamp + ", type=" + type + ", bundle=" + bundle.contentToString() + ")"
    }
}
