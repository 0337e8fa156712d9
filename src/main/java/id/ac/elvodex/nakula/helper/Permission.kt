/*
 * Runs the block only when the permission is already granted; otherwise it sends a permission
 * request through an Activity and does not run or queue the block, so the caller must act again
 * once permission is given.
 */
package id.ac.elvodex.nakula.helper

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object Permission {
    private const val REQUEST_CODE = 1

    /**
     * Runs block when the permission is held; otherwise asks for it through the activity.
     */
    fun withPermission(context: Context, permission: String, block: () -> Unit) {
        // The activity is found by following baseContext links from the given context; first()
        // throws when none of them is an Activity.
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) block()
        else ActivityCompat.requestPermissions(
            generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first(),
            arrayOf(permission),
            REQUEST_CODE
        )
    }
}
