/*
 * Exercises the attendance screen end to end through Host. Each test logs in as the same lecturer,
 * drives the check button, the job fields and the GPS with typed commands, then compares the
 * screen text, toasts and the server's stored record for today. tearDown closes the host, stopping
 * Koin and the server, so each test starts with a new app graph and server.
 */
package id.ac.elvodex.nakula

import android.Manifest
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.descendants
import android.widget.TextView
import id.ac.elvodex.nakula.data.repository.SharedRepository
import java.time.LocalDate
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import start.Host

/** Jobs 3 to 6: today's attendance, check in, check out and the map of a location. */
@RunWith(RobolectricTestRunner::class)
class CheckTest {
    private val host = Host()
    /**
     * A getter, not a stored value: it searches the server's records for today's ISO date on each
     * read, so it sees records the app wrote during the test.
     */
    private val today get() = host.server.lecturer("dosen").presensi.firstOrNull { it.date == LocalDate.now().toString() }

    @After
    fun tearDown() = host.close()

    private fun text(id: Int) = host.view<TextView>(id).text.toString()

    /**
     * Sets a GPS position before check, so send can use it without waiting for a location.
     */
    private fun checkIn() {
        host.command("login dosen rahasia")
        host.command("gps -7.7713,110.3776")
        host.command("check")
        host.command("send")
    }

    @Test
    fun checkScreenShowsTodayOrHoliday() {
        host.command("login dosen rahasia")
        assertEquals("Check In", text(R.id.mb_check))
        // Before check in, three placeholder lines sit above the Check Out card label in the
        // screen text.
        assertTrue(host.screen().contains("--NO DATA--\n--NO DATA--\n--NO DATA--\nCheck Out"))
        assertTrue(host.screen().contains("Pekerjaan hari ini\nMengajar Basis Data,Bimbingan skripsi,Rapat prodi"))
        assertTrue(host.screen().contains(LocalDate.now().year.toString()))

        // Marking today as a holiday on the server and relaunching makes the app toast it and hide
        // the check button; INVISIBLE keeps the button's space in the layout.
        host.server.data.holidays += LocalDate.now().toString()
        host.command("restart")
        assertTrue(ShadowToast.showedToast("Hari ini libur"))
        assertEquals(View.INVISIBLE, host.view<View>(R.id.mb_check).visibility)
    }

    @Test
    fun checkInAsksPermissionThenRecordsJobsAndLocation() {
        host.command("login dosen rahasia")
        host.tap(R.id.mb_check)
        // No dialog yet: without the fine location permission, the first tap only requests it.
        assertNull(host.dialog)
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(host.activity).lastRequestedPermission.requestedPermissions.single())

        shadowOf(host.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        host.tap(R.id.mb_check)
        assertEquals("Mengajar Basis Data", text(R.id.et_jobs_1))
        assertEquals("Rapat prodi", text(R.id.et_jobs_5))
        // A blank rest types empty text into all five fields, so send must refuse with a toast and
        // keep the dialog open.
        host.command("jobs ")
        host.command("send")
        assertTrue(ShadowToast.showedToast("Setidaknya 1 pekerjaan harus dikerjakan!"))
        assertTrue(host.dialog!!.isShowing)

        // The '||' separators leave slots 2, 4 and 5 empty, and the saved list keeps the gaps in
        // place: [Menguji skripsi, "", Mengajar Basis Data, "", ""].
        host.command("jobs Menguji skripsi||Mengajar Basis Data||")
        host.command("send")
        // No GPS position has been given yet, so send shows a spinner; the position given next
        // lets the request finish and hides it.
        val spinner = (host.window as ViewGroup).descendants.filterIsInstance<ProgressBar>().single()
        assertEquals(View.VISIBLE, spinner.visibility)
        host.command("gps -7.7713,110.3776")
        host.settle()
        assertEquals(View.GONE, spinner.visibility)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Check in berhasil"))
        assertEquals("-7.7713,110.3776", today!!.locationCheckIn)
        assertEquals(listOf("Menguji skripsi", "", "Mengajar Basis Data", "", ""), host.server.lecturer("dosen").jobs)
        assertTrue(host.screen().contains("-7.7713,110.3776\nLokasi\nDepok, Kabupaten Sleman, Daerah Istimewa Yogyakarta"))
        assertEquals("Check Out", text(R.id.mb_check))
        // Once the position is used, no GPS location request stays registered.
        assertTrue(shadowOf(host.application.getSystemService(LocationManager::class.java)).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty())
    }

    @Test
    fun checkInRefusesNoLocationMockEmulatorAndSecondTime() {
        host.command("login dosen rahasia")
        // gpsoff disables the GPS provider, so send is refused with a toast asking to turn GPS on.
        host.command("gpsoff")
        host.command("check")
        host.command("send")
        assertEquals("Aktifkan gps anda!", ShadowToast.getTextOfLatestToast())

        host.command("restart")
        // A position flagged as mock is refused.
        host.command("gps -7.7713,110.3776 mock")
        host.command("check")
        host.command("send")
        assertEquals("Harap matikan lokasi palsu anda!", ShadowToast.getTextOfLatestToast())

        host.command("gps -7.7713,110.3776")
        // Hardware "ranchu" makes Helpers.isEmulator true, so check in is refused.
        ShadowBuild.setHardware("ranchu")
        host.command("check")
        host.command("send")
        assertEquals("Aplikasi hanya dapat berjalan pada perangkat android", ShadowToast.getTextOfLatestToast())

        ShadowBuild.reset()
        // The same day number in an earlier month does not count as today.
        GlobalContext.get().get<SharedRepository>().lastDayCheckIn = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        host.command("check")
        host.command("send")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Check in berhasil"))

        // Today's record is deleted on the server and the app relaunched, yet check in is still
        // refused and no check-in request reaches the server, so the refusal is decided on the
        // device.
        host.server.lecturer("dosen").presensi.remove(today!!)
        host.server.requests.clear()
        host.command("restart")
        host.command("check")
        host.command("send")
        assertEquals("Anda terdeteksi sudah check in", ShadowToast.getTextOfLatestToast())
        assertFalse("presensi/dosen_check_in" in host.server.requests)
    }

    @Test
    fun checkOutSendsTickedJobsAndCardsOpenMaps() {
        checkIn()
        host.command("map in")
        // The query is the URL-encoded "lat,long(label)" built by Helpers.showMaps: the comma
        // becomes %2C and the space %20.
        assertEquals("geo:-7.7713,110.3776?q=-7.7713%2C110.3776(Check%20In)", host.opened.last().dataString)

        host.command("gps -7.7956,110.3695 mock")
        host.command("check")
        // An empty job slot gets no box. Slot 2 was empty at check in and is hidden, while slot 3
        // shows its job.
        assertEquals(View.GONE, host.view<View>(R.id.mcb_jobs_2).visibility)
        assertEquals("Bimbingan skripsi", text(R.id.mcb_jobs_3))
        host.command("send")
        assertTrue(ShadowToast.showedToast("Setidaknya 1 pekerjaan harus selesai!"))
        // Boxes 3 and 5 are ticked, and their jobs are joined with a comma into pekerjaan:
        // "Bimbingan skripsi,Rapat prodi".
        host.command("tick 3,5")
        host.command("send")
        assertEquals("Harap matikan fake gps anda!", ShadowToast.getTextOfLatestToast())

        host.command("gps -7.7956,110.3695")
        // As with check in, a stored day number equal to today's does not on its own block check
        // out.
        GlobalContext.get().get<SharedRepository>().lastDayCheckOut = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        host.command("check")
        host.command("tick 3,5")
        host.command("send")
        assertEquals("Bimbingan skripsi,Rapat prodi", today!!.pekerjaan)
        assertEquals("-7.7956,110.3695", today!!.locationCheckOut)
        assertTrue(host.screen().contains("Gondomanan, Kota Yogyakarta, Daerah Istimewa Yogyakarta\nPekerjaan selesai hari ini\nBimbingan skripsi,Rapat prodi"))
        // After check out the button is hidden for the rest of the day.
        assertEquals(View.INVISIBLE, host.view<View>(R.id.mb_check).visibility)
        host.command("map out")
        assertEquals("geo:-7.7956,110.3695?q=-7.7956%2C110.3695(Check%20Out)", host.opened.last().dataString)
    }
}
