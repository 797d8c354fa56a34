/*
 * Serializes a value to JSON with a Gson TypeAdapter and wraps the bytes as an OkHttp request
 * body. convert writes through an OutputStreamWriter and a JsonWriter into an in-memory Okio
 * buffer. It then reads the whole buffer out as the body content, tagged with the shared JSON
 * media type.
 */
package retrofit2.converter.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Writer
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

class GsonRequestBodyConverter<T>(
        @JvmField val gson: Gson,
        @JvmField val adapter: TypeAdapter<T>) : Converter<T, RequestBody> {
    companion object {
        @JvmField
        val MEDIA_TYPE: MediaType
        @JvmField
        val UTF_8: Charset = Charset.forName("UTF-8")

        init {
            MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
        }
    }

    @Throws(IOException::class)
    override fun convert(value: T): RequestBody? {
        val buffer: Buffer = Buffer()
        val writer: Writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter: JsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer chain into the buffer; reading the buffer before this would
        // miss characters still held by the writers.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }
}
