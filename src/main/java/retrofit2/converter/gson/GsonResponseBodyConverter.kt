package retrofit2.converter.gson

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseBodyConverter<T>(
        @JvmField val gson: Gson,
        @JvmField val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        // Reuse the body's cached reader, creating it on first use: charStream() keeps it on the
        // body. UTF-8 is used when there is no content type or it names no charset.
        val `in`: java.io.Reader = value.charStream()
        // newJsonReader applies the Gson instance's leniency setting.
        val jsonReader: JsonReader = gson.newJsonReader(`in`)
        return try {
            val result: T = adapter.read(jsonReader)
            // Anything left after the first value is an error, so a body like {}{} fails instead
            // of silently dropping the rest.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            result
        } finally {
            // The body is closed on success and on every exception, including the trailing-data
            // one above.
            value.close()
        }
    }
}
