package retrofit2.converter.gson

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import retrofit2.Converter

class GsonResponseBodyConverter<T>(
        @JvmField val gson: Gson,
        @JvmField val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        // Reuse the body's cached reader, creating it on first use.
        var `in`: ResponseBody.a? = value.a
        if (`in` == null) {
            val source: BufferedSource = value.source()
            val contentType: MediaType? = value.contentType()
            // UTF-8 is used when there is no content type or it names no charset.
            var charset: Charset = Charsets.UTF_8
            if (contentType != null) {
                val declared: Charset? = contentType.charset(charset)
                if (declared != null) {
                    charset = declared
                }
            }
            `in` = ResponseBody.a(source, charset)
            value.a = `in`
        }
        val jsonReader: JsonReader = JsonReader(`in`)
        jsonReader.isLenient = gson.k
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
