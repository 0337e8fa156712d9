package id.ac.elvodex.nakula.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject
import retrofit2.Response

object Helpers {
    /**
     * The body of a successful response. A 401 throws AuthenticationException; any other failure
     * throws ApiException with the server's "message".
     */
    fun <T> responseOrThrow(response: Response<T>): T {
        if (response.isSuccessful) return response.body()!!
        if (response.code() == 401) throw AuthenticationException()
        val error = response.errorBody()?.string().orEmpty()
        throw ApiException(runCatching { JSONObject(error).getString("message") }.getOrElse { response.message() })
    }

    /**
     * Reformats the server's "yyyy-MM-dd HH:mm:ss", e.g. to "HH:mm:ss".
     */
    fun convertDateTime(dateTime: String, format: String): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateTime)!!.formatter(format)

    fun isEmulator(): Boolean = Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.MANUFACTURER.contains("Genymotion")
            || Build.HARDWARE.contains("goldfish")
            || Build.HARDWARE.contains("ranchu")
            || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
            || Build.PRODUCT == "google_sdk"

    /**
     * Opens a map at a "lat,long" location, with the label as the pin's name.
     */
    fun showMaps(context: Context, location: String, label: String? = null) {
        val query = if (label == null) location else "$location($label)"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$location?q=${Uri.encode(query)}")))
    }
}
