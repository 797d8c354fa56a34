/*
 * Writes a batch of entities inside one database transaction, so the whole batch is committed
 * together or not at all.
 */
package com.application.zomato.language.data

import java.util.ArrayList
import java.util.concurrent.Callable

class VernacStringsInsertCallable(
    val dao: VernacStringsRepository,
    entities: ArrayList<VernacStringsEntity>
) : Callable<Unit> {
    val entities: List<VernacStringsEntity> = entities

    override fun call() {
        dao.database.beginTransaction()
        try {
            dao.insertAdapter.insert(entities)
            // Reached only when insert does not throw; otherwise endTransaction in finally rolls
            // the batch back.
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}
