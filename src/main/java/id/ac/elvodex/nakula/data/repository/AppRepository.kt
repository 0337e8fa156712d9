package id.ac.elvodex.nakula.data.repository

import com.onesignal.OneSignal
import id.ac.elvodex.nakula.data.model.History
import id.ac.elvodex.nakula.data.model.Kehadiran
import id.ac.elvodex.nakula.data.model.Profile
import id.ac.elvodex.nakula.data.model.Response
import id.ac.elvodex.nakula.data.model.User
import id.ac.elvodex.nakula.data.model.Version
import id.ac.elvodex.nakula.data.model.location.Geocoding
import id.ac.elvodex.nakula.data.network.LocationService
import id.ac.elvodex.nakula.data.network.WebService
import id.ac.elvodex.nakula.helper.Helpers
import id.ac.elvodex.nakula.helper.formatter
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppRepository : KoinComponent {
    private val webService: WebService by inject()
    private val locationService: LocationService by inject()
    val authRepository: AuthRepository by inject()
    val sharedRepository: SharedRepository by inject()
    val locationRepository: LocationRepository by inject()

    private fun playerId(): String? {
        // Yields null when OneSignal has no device state or no user id yet, so callers must handle
        // a missing id.
        val deviceState = OneSignal.getDeviceState()
        return deviceState?.userId
    }

    /**
     * Get current date
     */
    val date: Flow<String> = flow {
        // Cold flow: each collector runs its own endless loop, which stops only when the
        // collecting coroutine is cancelled at delay(). The first value is emitted at once, then
        // about once per second, not aligned to second boundaries.
        while (true) {
            emit(Date().formatter("EEEE, dd MMMM yyyy"))
            delay(1000)
        }
    }

    /**
     * Get current time
     */
    val time: Flow<String> = flow {
        // Same ticking pattern as date; HH gives a 24-hour clock, so 13:05:09 rather than
        // 01:05:09.
        while (true) {
            emit(Date().formatter("HH:mm:ss"))
            delay(1000)
        }
    }

    /**
     * Sync versioning app
     * @param versionCode Version code
     */
    suspend fun version(versionCode: Int): Response<Version> = withContext(Dispatchers.IO) {
        // The request and Helpers.responseOrThrow run on the IO dispatcher, so callers may invoke
        // these functions from the main thread.
        Helpers.responseOrThrow(webService.version(versionCode))
    }

    /**
     * Request login
     * @param username Username
     * @param password Password
     */
    suspend fun login(username: String, password: String): Response<User> = withContext(Dispatchers.IO) {
        Helpers.responseOrThrow(webService.login(username, password))
    }

    /**
     * Push OneSignal player id
     * @return Response<Void> from server
     */
    suspend fun setOnesignal(): Response<Void> = withContext(Dispatchers.IO) {
        // If playerId() is null, this sends the same request as unsetOnesignal, clearing the
        // stored id instead of setting it.
        Helpers.responseOrThrow(webService.onesignal(this@AppRepository.playerId()))
    }

    /**
     * Unregister player id
     * @return Response<Void> from server
     */
    suspend fun unsetOnesignal(): Response<Void> = withContext(Dispatchers.IO) {
        // Passing null to the same endpoint is what unregisters; there is no separate delete call.
        Helpers.responseOrThrow(webService.onesignal(null))
    }

    /**
     * Get current day presensi
     * @return Response<Kehadiran> from server
     */
    suspend fun presensi(): Response<Kehadiran> = withContext(Dispatchers.IO) {
        Helpers.responseOrThrow(webService.presensi())
    }

    /**
     * Get presensi history in selected month & year
     * @param month Selected month
     * @param year Selected year
     */
    suspend fun presensiHistory(month: Int, year: Int): Response<History> = withContext(Dispatchers.IO) {
        Helpers.responseOrThrow(webService.presensiHistory(month, year))
    }

    /**
     * Request checkin
     * @param location Current user location
     * @param jobs List of jobs
     */
    suspend fun checkIn(location: String, jobs: List<String>): Response<Void> = withContext(Dispatchers.IO) {
        Helpers.responseOrThrow(webService.checkIn(location, jobs))
    }

    /**
     * Request checkout
     * @param location Current user location
     * @param jobs List of jobs
     */
    suspend fun checkOut(location: String, jobs: List<Int>): Response<Void> = withContext(Dispatchers.IO) {
        Helpers.responseOrThrow(webService.checkOut(location, jobs))
    }

    /**
     * Get current user profile
     * @return Response<Profile> from server
     */
    suspend fun profile(): Response<Profile> = withContext(Dispatchers.IO) {
        Helpers.responseOrThrow(webService.profile())
    }

    /**
     * Request reverse geocoding address
     * @param latitude Latitude
     * @param longitude Longitude
     */
    suspend fun geocoding(latitude: Double, longitude: Double): Response<Geocoding> = withContext(Dispatchers.IO) {
        Helpers.responseOrThrow(webService.geocoding(latitude, longitude))
    }
}
