/*
 * Backs the attendance screen by exposing today's attendance record, the addresses of its check-in
 * and check-out coordinates, and the repository's date and time as LiveData. Check in and check
 * out follow one path. Each fetches the location and refuses with a posted message when it is
 * missing, mocked, on an emulator or already recorded today. Otherwise it sends the coordinates
 * and jobs, posts the server's message, stores today's key and reloads. Reloading fetches the
 * record, reverse-geocodes each stored coordinate pair, then publishes the record.
 */
package id.ac.elvodex.nakula.ui.check

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.asLiveData

import id.ac.elvodex.nakula.custom.ViewModel
import id.ac.elvodex.nakula.data.model.Kehadiran
import id.ac.elvodex.nakula.helper.Helpers
import id.ac.elvodex.nakula.helper.string

import java.util.Calendar

class CheckViewModel : ViewModel() {
  private val _kehadiran = MutableLiveData<Kehadiran>()
  val kehadiran: LiveData<Kehadiran> = _kehadiran

  private val _geocodeOut = MutableLiveData<String>()
  val geocodeOut: LiveData<String> = _geocodeOut

  private val _geocodeIn = MutableLiveData<String>()
  val geocodeIn: LiveData<String> = _geocodeIn

  val date = repository.date.asLiveData()
  val time = repository.time.asLiveData()

  /**
   * The guards run in a fixed order, so a missing location is reported before a mock location, an
   * emulator or a same-day repeat.
   */
  fun checkIn(jobs: List<String>) {
    launchDataLoad {
      val location = repository.locationRepository.fetchLocation()
      val day = today()
      // Today's key is compared with the stored value, which is written after the server call
      // returns, so a repeat tap that day is refused without a request.
      val alreadyCheckedIn = repository.sharedRepository.lastDayCheckIn == day
      if (location == null) {
        postMessage("Aktifkan gps anda!")
        return@launchDataLoad
      }
      if (location.isFromMockProvider) {
        postMessage("Harap matikan lokasi palsu anda!")
        return@launchDataLoad
      }
      if (Helpers.isEmulator()) {
        postMessage("Aplikasi hanya dapat berjalan pada perangkat android")
        return@launchDataLoad
      }
      if (alreadyCheckedIn) {
        postMessage("Anda terdeteksi sudah check in")
        return@launchDataLoad
      }
      // If this call throws, the line that stores today's key is never reached, so the user can
      // try again that day.
      val response = repository.checkIn(location.string(), jobs)
      postMessage(response.message)
      repository.sharedRepository.lastDayCheckIn = day
      fetchKehadiran()
    }
  }

  /**
   * Follows the same path as checkIn, but checks lastDayCheckOut and sends the jobs as integers.
   */
  fun checkOut(jobs: List<Int>) {
    launchDataLoad {
      val location = repository.locationRepository.fetchLocation()
      val day = today()
      val alreadyCheckedOut = repository.sharedRepository.lastDayCheckOut == day
      if (location == null) {
        postMessage("Aktifkan gps anda!")
        return@launchDataLoad
      }
      if (location.isFromMockProvider) {
        postMessage("Harap matikan fake gps anda!")
        return@launchDataLoad
      }
      if (Helpers.isEmulator()) {
        postMessage("Aplikasi hanya dapat berjalan pada perangkat android")
        return@launchDataLoad
      }
      if (alreadyCheckedOut) {
        postMessage("Anda terdeteksi sudah check out")
        return@launchDataLoad
      }
      val response = repository.checkOut(location.string(), jobs)
      postMessage(response.message)
      repository.sharedRepository.lastDayCheckOut = day
      fetchKehadiran()
    }
  }

  /**
   * unsetOnesignal runs before the auth data is cleared, and checkIfAuthenticated runs only after
   * the clear.
   */
  fun logout() {
    launchDataLoad {
      repository.unsetOnesignal()
      repository.authRepository.clear()
      checkIfAuthenticated()
    }
  }

  /**
   * Runs on each resume event of a lifecycle this model observes, and after each check in or out
   * that reaches the server.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  private fun fetchKehadiran() {
    launchDataLoad {
      val kehadiran = repository.presensi().data
      val presensi = kehadiran.presensi
      // Locations are stored as "lat,long"
      val checkInCoords = presensi?.locationCheckIn?.split(",")
      if (checkInCoords != null) {
        // Destructuring takes the first two parts, so "-6.2,106.8" gives latitude -6.2 and
        // longitude 106.8.
        val (inLat, inLong) = checkInCoords
        val areaIn = repository.geocoding(inLat.toDouble(), inLong.toDouble())
          .data
        _geocodeIn.value = areaIn.body.localityInfo.fullAddress
      }

      val checkOutCoords = kehadiran.presensi?.locationCheckOut?.split(",")
      if (checkOutCoords != null) {
        val (outLat, outLong) = checkOutCoords
        val areaOut = repository.geocoding(outLat.toDouble(), outLong.toDouble())
          .data
        _geocodeOut.value = areaOut.body.localityInfo.fullAddress
      }

      // The record is set after both addresses, so geocodeIn and geocodeOut are updated before
      // kehadiran observers see the new record.
      _kehadiran.value = kehadiran
    }
  }

  /**
   * The key stored for the last check in and out: year and day of year, so the same day of another
   * month or year is a different day.
   */
  private fun today() = with(Calendar.getInstance()) { get(Calendar.YEAR) * 1000 + get(Calendar.DAY_OF_YEAR) }
}
