package com.application.zomato.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class RecentLocationEntity(@PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Int = 0,@SerializedName("entity_id")
    val entityId: Int,@SerializedName("entity_name")
    val entityType: String,@SerializedName("timestamp")
    val timestamp: Long,@SerializedName("bundle")
    @ColumnInfo(name= "bundle")val bundle: ByteArray?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RecentLocationEntity) return false

        if(id != other.id) return false
        if(entityId != other.entityId) return false
        if(entityType != other.entityType) return false
        if(timestamp != other.timestamp) return false
        // Arrays.equals compares the bundle contents and treats two null bundles as equal, where a
        // plain array comparison would compare references.
        if(!java.util.Arrays.equals(bundle, other.bundle)) return false
        return true
    }

    /**
     * Uses the same fields as equals, combined with the usual multiplier of 31. A null bundle adds
     * 0, so equal entities always hash alike.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + entityId
        result = 31 * result + entityType.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (bundle?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZRecentLocationEntity(id=$id, EntityId=$entityId, EntityType=$entityType, Timestamp=$timestamp, Bundle=${bundle?.contentToString()})"
    }
}
