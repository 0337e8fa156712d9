/*
 * Extension functions that convert values to and from Gson JSON, Base64 text, OkHttp request
 * bodies and multipart parts, content URIs and files, and theme attributes, colors and drawables.
 * Most are independent one-liners, but toMultipart builds its body through
 * ByteArray.toRequestBody.
 */
package id.go.calvaza.tello.helper

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.gson.Gson
import id.ac.elvodex.nakula.helper.FileManager
import id.ac.elvodex.nakula.helper.isNull
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

@Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
inline fun <reified T> String.toGson(): T = Gson().fromJson(this, T::class.java)

fun Any.toJson() = Gson().toJson(this)

/**
 * Base64.DEFAULT pads the output and breaks lines every 76 characters.
 */
fun ByteArray.toEncodedString(): String = Base64.encodeToString(this, Base64.DEFAULT)

/**
 * The field name also serves as the part's filename.
 */
fun ByteArray.toMultipart(mediaType: String, field: String) = MultipartBody.Part
    .createFormData(field, field, this.toRequestBody(mediaType))

fun ByteArray.toRequestBody(mediaType: String) = RequestBody
    .create(MediaType.parse(mediaType), this)

fun File.toEncodedString(): String = readBytes().toEncodedString()

/**
 * The authority must match a FileProvider declared by the app, or getUriForFile throws
 * IllegalArgumentException.
 */
fun File.toUri(context: Context) = FileProvider.getUriForFile(
    context,
    context.packageName + ".provider", this
)

fun String.toRequestBody(mediaType: String): RequestBody = RequestBody
    .create(MediaType.parse(mediaType), this)

// Returns a new private file holding the uri's bytes when the uri can be opened, otherwise null
fun Uri.toFile(context: Context) = let {
    val inputStream = context.contentResolver.openInputStream(it)

    return@let if (inputStream.isNull())
        null
    else
        FileManager.createPrivateFile(context).also { file ->
            inputStream!!.use { input -> file.outputStream().use { output -> input.copyTo(output) } }
        }
}

fun Int.toAttrResourceId(context: Context): Int {
    val typedValue = TypedValue()
    val theme = context.theme

    // When the attribute does not resolve to a resource reference, resourceId stays 0.
    theme.resolveAttribute(this, typedValue, true)

    return typedValue.resourceId
}

/**
 * Accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on
 * unparseable input.
 */
fun String.toColor() = Color.parseColor(this)

fun Int.toColorCompat(context: Context) = ContextCompat.getColor(context, this)

fun Int.toColorDrawable() = ColorDrawable(this)

fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)

fun Int.toDrawableCompat(context: Context) = ContextCompat.getDrawable(context, this)

fun Boolean.toInt() = if (this) 1 else 0
