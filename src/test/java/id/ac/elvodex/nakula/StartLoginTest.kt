/*
 * Tests the start flow through Host: the version check on launch, login validation and refusals,
 * storing the session and player id, returning to login when the session ends, an unreachable
 * server, and the manage-space screen. authRepository is looked up in Koin on each use, so it
 * reads the graph of the current test's app.
 */
package id.ac.elvodex.nakula

import com.onesignal.OneSignal
import id.ac.elvodex.nakula.activity.AppActivity
import id.ac.elvodex.nakula.activity.AuthActivity
import id.ac.elvodex.nakula.activity.ManageSpaceActivity
import id.ac.elvodex.nakula.data.repository.AuthRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import start.Host

/** Jobs 1, 2, 10 and 11: the start and version check, log in, session end and errors, manage space. */
@RunWith(RobolectricTestRunner::class)
class StartLoginTest {
    private val host = Host()
    private val authRepository get() = GlobalContext.get().get<AuthRepository>()

    @After
    fun tearDown() = host.close()

    private fun toasted(text: String) = ShadowToast.showedToast(text)

    @Test
    fun versionCheckOpensLoginOrClosesWhenOutdated() {
        // Launching alone makes exactly one request, the version check, and lands on the login
        // screen.
        assertEquals(listOf("version"), host.server.requests)
        assertNotNull(host.activity.findViewById(R.id.mb_login))

        // Raising the lowest allowed version code above the installed app's makes the next launch
        // toast and finish the activity.
        host.server.data.lowestVersionCode = 8
        host.command("restart")
        assertTrue(toasted("Harap download kembali aplikasi pada halaman awal nakula!"))
        assertTrue(host.activity.isFinishing)
    }

    @Test
    fun loginRefusesEmptyFieldsEmulatorAndWrongPassword() {
        // Two spaces leave the username empty, so the validator names the username first.
        host.command("login  rahasia")
        assertTrue(toasted(host.activity.getString(R.string.username_empty)))
        host.command("login dosen")
        assertTrue(toasted(host.activity.getString(R.string.password_empty)))
        // A fingerprint starting with "generic" makes isEmulator true, so login is refused before
        // any request is sent.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1.201013.001/6903271:user/release-keys")
        host.command("login dosen rahasia")
        assertTrue(toasted("Aplikasi hanya dapat berjalan pada perangkat android"))
        assertFalse("auth/login" in host.server.requests)

        ShadowBuild.reset()
        // With a wrong password the server rejects the login, the app stays on the login screen
        // and userId stays 0.
        host.command("login dosen salah")
        assertTrue(toasted("Username atau password salah"))
        assertEquals(AuthActivity::class.java, host.activity.javaClass)
        assertEquals(0L, authRepository.userId)
    }

    @Test
    fun loginStoresUserAndPlayerIdAndIsRemembered() {
        host.command("login dosen rahasia")
        assertEquals(AppActivity::class.java, host.activity.javaClass)
        assertEquals(101L, authRepository.userId)
        // The player id stored on the server is the push SDK's device user id.
        assertEquals(OneSignal.getDeviceState()!!.userId, host.server.lecturer("dosen").playerId)

        // After restart the stored session goes straight to the app, and only one login request
        // was ever made.
        host.command("restart")
        assertEquals(AppActivity::class.java, host.activity.javaClass)
        assertEquals(1, host.server.requests.count { it == "auth/login" })
    }

    @Test
    fun endedSessionReturnsToLogin() {
        host.command("login dosen rahasia")
        // Dropping the server's sessions makes the next call fail authentication, which sends the
        // app back to login and clears both the id and the token.
        host.server.sessions.clear()
        host.command("history")
        assertEquals(AuthActivity::class.java, host.activity.javaClass)
        assertEquals(0L, authRepository.userId)
        assertEquals("", authRepository.loginToken)
    }

    @Test
    fun unreachableServerShowsNetworkProblem() {
        // With the server stopped the connection fails, and the app reports network_problem.
        host.server.stop()
        host.command("login dosen rahasia")
        assertTrue(toasted(host.activity.getString(R.string.network_problem)))
    }

    @Test
    fun manageSpaceClosesAtOnce() {
        // ManageSpaceActivity finishes itself during setup.
        assertTrue(Robolectric.buildActivity(ManageSpaceActivity::class.java).setup().get().isFinishing)
    }
}
