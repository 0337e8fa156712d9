/*
 * Turns the fused provider's stream of updates into a one-shot suspend call that returns a single
 * device location. fetchLocation switches to the IO dispatcher and calls the extension. The
 * extension registers a high-accuracy, one-second request and suspends until the first result, a
 * failed registration, or cancellation. Nothing here checks location permission, so callers must
 * hold it before calling.
 */
package id.ac.elvodex.nakula.data.repository

import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationRepository(application: Application) {
  private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(application)
  /**
   * Uses a one-second interval at high accuracy; only the first delivery is used, so the interval
   * mainly bounds how soon that fix can arrive.
   */
  private val locationRequest = LocationRequest.create().apply {
    interval = 1_000
    fastestInterval = 1_000
    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
  }

  @SuppressLint("MissingPermission")
  suspend fun fetchLocation(): Location? = withContext(Dispatchers.IO) {
    fusedLocationClient.requestLocationUpdates()
  }

  // Resumes with the first reported location; updates are removed then, or when the caller is
  // cancelled.
  @SuppressLint("MissingPermission")
  suspend fun FusedLocationProviderClient.requestLocationUpdates() =
    suspendCancellableCoroutine<Location?> { emitter ->
      val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
          // An update already queued can still arrive after the removal, so the isActive check
          // stops a second resume from throwing.
          if (emitter.isActive) emitter.resume(result.lastLocation)
          // Unregistering after the first delivery is what makes the request one-shot.
          fusedLocationClient.removeLocationUpdates(this)
        }
      }
      // Callbacks run on the main looper, so the IO dispatcher in fetchLocation only hosts the
      // suspension, not the delivery.
      requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
        .addOnFailureListener {
          // A failed registration surfaces as an exception thrown from fetchLocation.
          emitter.resumeWithException(it)
        }
      emitter.invokeOnCancellation { fusedLocationClient.removeLocationUpdates(callback) }
    }
}
