/*
 * Covers the history list, the profile dialog and logout through Host, plus one test that drives
 * HistoryAdapter directly without an activity. History rows are read from Host.screen, where each
 * RecyclerView row is a line starting with "  | ", and the rows run from the latest day of the
 * month down to day 1.
 */
package id.ac.elvodex.nakula

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.descendants
import android.widget.TextView
import id.ac.elvodex.nakula.activity.AuthActivity
import id.ac.elvodex.nakula.adapter.HistoryAdapter
import id.ac.elvodex.nakula.data.model.Filter
import id.ac.elvodex.nakula.data.model.History
import id.ac.elvodex.nakula.data.model.Holiday
import id.ac.elvodex.nakula.data.model.Presensi
import id.ac.elvodex.nakula.data.repository.AuthRepository
import id.ac.elvodex.nakula.helper.formatter
import java.time.LocalDate
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.Host

/** Jobs 7 to 9: history by month and year, the profile dialog and log out. */
@RunWith(RobolectricTestRunner::class)
class HistoryProfileLogoutTest {
    private val host = Host()

    @After
    fun tearDown() = host.close()

    @Test
    fun historyFetchesChosenMonthAndRowsOpenMaps() {
        host.command("login dosen rahasia")
        host.command("history")
        val month = host.view<AutoCompleteTextView>(R.id.et_filter_month)
        val year = host.view<AutoCompleteTextView>(R.id.et_filter_year)
        // The month filter defaults to the current month, named in the Indonesian locale, and the
        // year filter to the current year.
        assertEquals(Date().formatter("MMMM", java.util.Locale("in")), month.text.toString())
        assertEquals(LocalDate.now().year.toString(), year.text.toString())
        assertEquals("Januari", month.adapter.getItem(0))
        // The last year offered is 2019.
        assertEquals(2019, year.adapter.getItem(year.adapter.count - 1))

        host.command("month November")
        host.command("year 2026")
        val rows = host.screen().lines().filter { it.startsWith("  | ") }
        // November has 30 days, so there are 30 rows. Rows run from day 30 down, so index 27 is
        // day 3 and index 29 is day 1.
        assertEquals(30, rows.size)
        assertEquals("  | 3  Masuk  07:45:10  Pulang  15:02:44  Mengajar Basis Data", rows[27])
        assertEquals("  | 1  Masuk  Pulang", rows[29])
        // "map out 3" opens the check-out place of day 3. A history row puts no label in the
        // query, unlike the check cards.
        host.command("map out 3")
        assertEquals("geo:-7.7956,110.3695?q=-7.7956%2C110.3695", host.opened.last().dataString)
    }

    @Test
    fun profileShowsLecturerAndPhoto() {
        host.command("login budi budi123")
        host.command("profile")
        // The photo loads asynchronously, so settle waits until a bitmap is set.
        val photo = (host.window as ViewGroup).descendants.filterIsInstance<ImageView>().single()
        host.settle { photo.drawable is BitmapDrawable }
        // The text after the dialog marker, minus the image summary line, is name, ID number,
        // faculty and programme.
        val texts = host.screen().substringAfter("--- dialog ---").trim().lines()
        assertEquals(listOf("Budi Santoso, M.T.", "0603118802", "Fakultas Ekonomi dan Bisnis", "Manajemen"), texts.filterNot { it.startsWith("(image") })
        val expected = BitmapFactory.decodeStream(javaClass.getResourceAsStream("/budi.jpg"))
        // One pixel of the shown bitmap is compared with the test resource to confirm the right
        // picture was loaded.
        assertEquals(expected.getPixel(48, 48), (photo.drawable as BitmapDrawable).bitmap.getPixel(48, 48))
    }

    @Test
    fun logoutUnregistersPlayerAndReturnsToLogin() {
        host.command("login dosen rahasia")
        // Login registers a player id on the server. Confirming logout clears it there and resets
        // the stored userId to 0.
        assertNotNull(host.server.lecturer("dosen").playerId)
        host.command("logout")
        host.command("yes")
        assertEquals(AuthActivity::class.java, host.activity.javaClass)
        assertNull(host.server.lecturer("dosen").playerId)
        assertEquals(0L, GlobalContext.get().get<AuthRepository>().userId)
        // After restart the login button is present, so the session is not restored.
        host.command("restart")
        assertNotNull(host.activity.findViewById(R.id.mb_login))
    }

    @Test
    fun historyAdapterRowsForLeapFebruary() {
        val adapter = HistoryAdapter({}, {})
        // Each call builds a record that has only a check-in time (07:00:00) for the given date.
        val record = { date: String -> Presensi(1, "Rapat", date, "$date 07:00:00", "-7.1,110.1", null, null) }
        // February 2024 is a leap month, so there are 29 rows. The 10th has both a record and a
        // holiday, and its row shows the holiday.
        adapter.submitList(History(
            Filter(2, 2024),
            listOf(record("2024-02-14"), record("2024-02-10")),
            listOf(Holiday("2024-02-10", true))
        ))
        val parent = FrameLayout(ContextThemeWrapper(host.application, R.style.Theme_Nakula))
        fun row(day: Int): List<String> {
            // Rows are newest first, so the adapter position is 29 - day: day 14 is position 15
            // and day 1 is position 28.
            val holder = adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, 29 - day) }
            return listOf(R.id.tv_check_in, R.id.tv_check_out).map { holder.itemView.findViewById<TextView>(it)!!.text.toString() }
        }
        assertEquals(29, adapter.itemCount)
        assertEquals(listOf("07:00:00", ""), row(14))
        assertEquals(listOf("--Libur--", "--Libur--"), row(10))
        // A day with neither a record nor a holiday shows empty times.
        assertEquals(listOf("", ""), row(1))
    }
}
