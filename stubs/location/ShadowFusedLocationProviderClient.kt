/*
 * Stand-in for the device's part of Google Play services' fused location provider, which this host
 * does not have (the real client's task never completes here). A Robolectric shadow of
 * FusedLocationProviderClient that hands on to Android's LocationManager, which Robolectric
 * serves: a location comes from what a run or test gives the LocationManager's GPS provider, mock
 * flag included. The newest known fix is handed over at once, as the fused provider does; with the
 * GPS provider turned off, a result without any location is.
 */
package stubs

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(FusedLocationProviderClient::class)
class ShadowFusedLocationProviderClient {
    private val listeners = HashMap<LocationCallback, LocationListener>()

    private val locationManager
        get() = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)

    @Implementation
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        listeners[callback] = listener
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f, listener, looper)
        val handler = Handler(looper)
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            handler.post { callback.onLocationResult(LocationResult.create(emptyList())) }
        } else {
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { handler.post { listener.onLocationChanged(it) } }
        }
        return Tasks.forResult(null)
    }

    @Implementation
    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }

    @Implementation
    fun getLastLocation(): Task<Location> = Tasks.forResult(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
}
