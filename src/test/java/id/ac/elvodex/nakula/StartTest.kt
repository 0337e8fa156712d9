package id.ac.elvodex.nakula

import id.ac.elvodex.nakula.activity.AppActivity
import id.ac.elvodex.nakula.activity.AuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val host = Host()

    @After
    fun tearDown() = host.close()

    @Test
    fun opensLoginThenAppActivity() {
        timber.log.Timber.plant(timber.log.Timber.DebugTree()); org.robolectric.shadows.ShadowLog.stream = System.out
        println(host.screen())
        host.command("login dosen rahasia")
        println(host.screen())
        assertEquals(AppActivity::class.java, host.activity.javaClass)
    }
}
