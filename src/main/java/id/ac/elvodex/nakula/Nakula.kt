/*
 * Application entry point: it starts Koin with the app and network modules so injection works from
 * the first component onward, then sets OneSignal's log levels and initializes it with this
 * context.
 */
package id.ac.elvodex.nakula

import android.app.Application
import com.onesignal.OneSignal
import id.ac.elvodex.nakula.di.appModule
import id.ac.elvodex.nakula.di.networkModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class Nakula : Application() {

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidContext(this@Nakula)
            modules(appModule, networkModule)
        }

        // Logcat gets verbose OneSignal logs, and on-screen alerts are turned off.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
    }

}
