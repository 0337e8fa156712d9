/*
 * Small extension helpers for null and zero checks, activity and navigation shortcuts, toasts,
 * LiveData tweaks, location and date formatting, and view visibility. Message toasts go through
 * Event and EventObserver, so each posted message is shown at most once.
 */
package id.ac.elvodex.nakula.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.FusedLocationProviderClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

fun Any?.isNull() = this == null

fun Any?.isNotNull() = this != null

/**
 * Null counts as zero; otherwise the value is widened to Double, so 0, 0L and 0.0f all return
 * true.
 */
fun Number?.isNullOrZero() = isNull() || this?.toDouble() == 0.0


inline fun <reified T : Activity> Context.startActivity(): Intent {
    val intent = Intent(this, T::class.java)
    startActivity(intent)
    return intent
}

/**
 * Finishing after the start removes the current activity from the back stack.
 */
inline fun <reified T : Activity> Activity.navigateTo() {
    startActivity(Intent(this, T::class.java))
    finish()
}

/**
 * requireActivity throws if the fragment is not attached to an activity.
 */
inline fun <reified T : Activity> Fragment.navigateTo() {
    requireActivity().run {
        startActivity(Intent(this, T::class.java))
        finish()
    }
}

fun Fragment.phone(phone: String) {
    startActivity(
        Intent(Intent.ACTION_DIAL).also {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            it.data = Uri.fromParts("tel", phone, null)
        }
    )
}


fun Context.toast(@StringRes resId: Int, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, resId, length).show()
}

fun Context.toast(message: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, length).show()
}

fun LifecycleOwner.setupMessage(
    context: Context,
    messageEvent: LiveData<Event<*>>,
    length: Int = Toast.LENGTH_SHORT
) {
    // Int content is treated as a string resource id and String as plain text; any other type is
    // ignored.
    messageEvent.observe(this, EventObserver<Any?> {
        when (it) {
            is Int -> context.toast(it, length)
            is String -> context.toast(it, length)
        }
    })
}

fun <T> MutableLiveData<T>.clear() {
    value = null;
}

fun MutableLiveData<Int>.inc() {
    // A null value stays null instead of becoming 1.
    value = value?.plus(1)
}

fun MutableLiveData<Int>.dec() {
    value = value?.minus(1)
}

fun <T> MutableLiveData<T>.reset() {
    // Reassigning the same value makes observers fire again with it.
    value = value;
}

fun Location.string(): String {
    // For example, latitude -6.2 and longitude 106.8 give "-6.2,106.8".
    return "$latitude,$longitude"
}

/**
 * Resumes with null when the client has no cached location, and rethrows the task's failure to the
 * caller.
 */
suspend fun FusedLocationProviderClient.awaitLastLocation() =
    suspendCancellableCoroutine<Location?> { continuation ->
        lastLocation.addOnSuccessListener { location: Location? ->
            continuation.resume(location)
        }.addOnFailureListener { exception -> continuation.resumeWithException(exception) }
    }

fun Date.formatter(format: String, locale: Locale = Locale.getDefault()): String =
    SimpleDateFormat(format, locale).format(this)

fun NavDirections.navigate(fragment: Fragment) {
    fragment.findNavController().navigate(this)
}


fun <X : List<Y>, Y, Z> LiveData<X>.mapToMap(transform: Y.() -> Z): LiveData<List<Z>> =
    Transformations.map(this) { it.map(transform) }

fun Fragment.navigate(directions: NavDirections, fragment: Fragment = this) = directions.navigate(fragment)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.INVISIBLE
}
