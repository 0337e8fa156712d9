/*
 * Checks the helpers and the base ViewModel that the screen tests rely on. They cover how
 * Helpers.responseOrThrow maps HTTP status, the login validator, how launchDataLoad turns
 * exceptions into messages, which failures retryIO retries, Uri.toFile, and values derived by
 * Kehadiran and LocalityInfo. Probe is a ViewModel subclass that makes the helpers callable from
 * tests, and tearDown stops Koin after each test.
 */
package id.ac.elvodex.nakula

import android.net.Uri
import android.os.Looper
import id.ac.elvodex.nakula.custom.ViewModel
import id.ac.elvodex.nakula.data.model.Kehadiran
import id.ac.elvodex.nakula.data.model.Presensi
import id.ac.elvodex.nakula.data.model.Validation
import id.ac.elvodex.nakula.data.model.location.Administrative
import id.ac.elvodex.nakula.data.model.location.LocalityInfo
import id.ac.elvodex.nakula.data.repository.AuthRepository
import id.ac.elvodex.nakula.helper.ApiException
import id.ac.elvodex.nakula.helper.AuthenticationException
import id.ac.elvodex.nakula.helper.Helpers
import id.ac.elvodex.nakula.helper.Validator
import id.go.calvaza.tello.helper.toFile
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/** The rules the jobs rest on: server answers, validation, error handling and the models' derived values. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private class Probe : ViewModel() {
        fun load(validation: Validation? = null, block: suspend () -> Unit) = launchDataLoad(validation, block)
        /**
         * Passes fixed arguments 1, 1 and 2.0, so only the number of tries varies between tests.
         */
        suspend fun <T> retry(times: Int, block: suspend () -> T) = retryIO(times, 1, 1, 2.0, block)
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Builds a failed Response with a JSON content type and the given body.
     */
    private fun error(code: Int, body: String) = Response.error<String>(code, ResponseBody.create(MediaType.parse("application/json"), body))

    @Test
    fun responseOrThrowGivesBodyOrThrowsByStatus() {
        assertEquals("ok", Helpers.responseOrThrow(Response.success("ok")))
        assertThrows(AuthenticationException::class.java) { Helpers.responseOrThrow(error(401, "{}")) }
        assertEquals("Tidak ditemukan", assertThrows(ApiException::class.java) {
            Helpers.responseOrThrow(error(404, """{"message":"Tidak ditemukan"}"""))
        }.message)
        // A body that is not JSON makes getString throw, so the message falls back to
        // response.message(), which Response.error sets to "Response.error()".
        assertEquals("Response.error()", assertThrows(ApiException::class.java) {
            Helpers.responseOrThrow(error(500, "<html>"))
        }.message)
    }

    @Test
    fun validatorNamesTheFirstEmptyField() {
        assertEquals(Validation(false, R.string.username_empty), Validator.onLoginValidation(null, "x"))
        assertEquals(Validation(false, R.string.password_empty), Validator.onLoginValidation("dosen", ""))
        assertTrue(Validator.onLoginValidation("dosen", "rahasia").isValid)
    }

    @Test
    fun launchDataLoadTurnsErrorsIntoMessages() {
        val probe = Probe()
        // Runs one load whose block throws error, idles the main looper so the launch completes,
        // checks that loading has ended and returns the one-shot message. ran must be true exactly
        // when no validation is passed.
        fun message(validation: Validation? = null, error: Exception): Any? {
            var ran = false
            probe.load(validation) { ran = true; throw error }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(validation == null, ran)
            assertFalse(probe.isLoading.value!!)
            return probe.messageText.value!!.getContentIfNotHandled()
        }
        // An invalid Validation stops the load before the block runs and reports its problem
        // resource.
        assertEquals(R.string.password_empty, message(Validation(false, R.string.password_empty), IOException()))
        assertEquals(R.string.network_problem, message(error = IOException()))
        assertEquals("Ditolak", message(error = ApiException("Ditolak")))
        assertEquals(R.string.unknown_problem, message(error = IllegalStateException()))

        GlobalContext.get().get<AuthRepository>().userId = 101
        // AuthenticationException reports app_name, sets authenticated to false and resets userId
        // from 101 to 0.
        assertEquals(R.string.app_name, message(error = AuthenticationException()))
        assertFalse(probe.authenticated.value!!)
        assertEquals(0L, GlobalContext.get().get<AuthRepository>().userId)
    }

    @Test
    fun retryIORetriesOnlyIOExceptions() = runBlocking {
        val probe = Probe()
        var calls = 0
        // The block fails twice and then succeeds, so there are three calls in all, within the
        // five allowed.
        assertEquals("ok", probe.retry(5) { if (++calls < 3) throw IOException() else "ok" })
        assertEquals(3, calls)

        calls = 0
        // When every try throws IOException there are exactly 3 calls, then the exception
        // propagates.
        assertThrows(IOException::class.java) { runBlocking { probe.retry(3) { calls++; throw IOException() } } }
        assertEquals(3, calls)

        calls = 0
        // Any other exception is thrown after the first call, with no retry.
        assertThrows(IllegalStateException::class.java) { runBlocking { probe.retry(3) { calls++; throw IllegalStateException() } } }
        assertEquals(1, calls)
    }

    @Test
    fun uriToFileCopiesTheContent() {
        val uri = Uri.parse("content://id.ac.elvodex.nakula.test/photo")
        // Registers a content stream for the uri, and the copied file's text must equal it.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, "foto".byteInputStream())
        assertEquals("foto", uri.toFile(RuntimeEnvironment.getApplication())!!.readText())
    }

    @Test
    fun kehadiranAndAddressRules() {
        val jobs = listOf("Mengajar", " ", "Rapat", "", "")
        // The Presensi itself counts as checked in, yet Kehadiran built from it with these jobs
        // and false reports hasCheckIn false.
        val presensi = Presensi(1, "", "2026-12-17", "2026-12-17 07:00:00", " ", null, null)
        assertTrue(presensi.hasCheckIn)
        assertFalse(Kehadiran(presensi, jobs, false).hasCheckIn)
        // Without a pekerjaan value, the jobs that are not blank are joined with commas, so " "
        // and "" are dropped. Once pekerjaan is set, it is returned instead.
        assertEquals("Mengajar,Rapat", Kehadiran(presensi, jobs, false).getTodayJob())
        assertEquals("Rapat", Kehadiran(presensi.copy(pekerjaan = "Rapat"), jobs, false).getTodayJob())

        // Of these three entries, Depok and DIY make up the address in that order and Indonesia is
        // left out. A list holding only Indonesia gives an empty string.
        val address = LocalityInfo(listOf(Administrative(1, 2, "Indonesia"), Administrative(3, 6, "Depok"), Administrative(2, 4, "DIY")))
        assertEquals("Depok, DIY", address.fullAddress)
        assertEquals("", LocalityInfo(listOf(Administrative(1, 2, "Indonesia"))).fullAddress)
    }
}
