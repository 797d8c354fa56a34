package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.Serializable

/**
 * The salt details a promo response applied. Nothing reads inside them: they are kept as the
 * server sent them and written back unchanged (the next request's salt hash is built from them).
 */
@JsonAdapter(PromoAppliedSaltDetails.Adapter::class)
class PromoAppliedSaltDetails(val json: String) : Serializable {

    class Adapter : TypeAdapter<PromoAppliedSaltDetails>() {
        override fun write(out: JsonWriter, value: PromoAppliedSaltDetails?) {
            if (value == null) out.nullValue() else out.jsonValue(value.json)
        }

        override fun read(reader: JsonReader): PromoAppliedSaltDetails =
            PromoAppliedSaltDetails(JsonParser.parseReader(reader).toString())
    }
}
