/*
 * Creates temporary files in the app's private files or cache directory, and passes the URI of a
 * new image or video file to a callback.
 */
package id.ac.elvodex.nakula.helper

import android.content.Context
import android.net.Uri
import id.go.calvaza.tello.helper.toUri
import java.io.File

object FileManager {
    fun createPrivateFile(context: Context, suffix: String? = null): File {
        // createTempFile adds random characters after the timestamp prefix, and a null suffix
        // gives ".tmp".
        return File.createTempFile(
            "TMP_${System.currentTimeMillis()}_",
            suffix,
            context.filesDir
        )
    }

    fun createCacheFile(context: Context): File {
        return File.createTempFile(
            "TMP_${System.currentTimeMillis()}_",
            null,
            context.cacheDir
        )
    }

    fun generateImageFile(context: Context, then: (Uri) -> Unit) {
        then(createPrivateFile(context, ".jpg").toUri(context))
    }

    fun generateVideoFile(context: Context, then: (Uri) -> Unit) {
        then(createPrivateFile(context, ".mp4").toUri(context))
    }

    /**
     * deleteRecursively also removes filesDir itself and reports whether every deletion succeeded.
     */
    fun clearFiles(context: Context) = context.filesDir?.deleteRecursively()
}
