/*
 * Supplies a map of four entry-source keys, all set to "#-NA"; each createDefaultEntrySource call
 * builds a new mutable map.
 */
package com.daldelia.blinkitanalytics.screen.entrysource

import java.util.HashMap

object EntrySourceDefaults {

    /**
     * Built once at object initialization, then shared, mutable and reassignable.
     */
    var defaultEntrySource: HashMap<String, Any?> = createDefaultEntrySource()

    fun createDefaultEntrySource(): HashMap<String, Any?> {
        return hashMapOf(
            "entry_source_id" to "#-NA",
            "entry_source_title" to "#-NA",
            "entry_source_name" to "#-NA",
            "entry_source_position" to "#-NA"
        )
    }

}
