/*
 * Suspending contract for loading and saving aerobar cool-down entities.
 */
package com.zomato.ui.android.aerobar

interface AeroBarCoolDownRepository {
    suspend fun loadCoolDownEntities() : List<AeroBarCoolDownEntity>
    suspend fun saveCoolDownEntity(entity: AeroBarCoolDownEntity)
}
