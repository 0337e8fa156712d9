/*
 * Stand-in for the OneSignal push SDK, whose real start contacts OneSignal's servers, which no run
 * here may reach. It holds only what Nakula calls: after initWithContext and setAppId,
 * getDeviceState() gives a player id kept for this install. No notification is ever received.
 */
package com.onesignal

import android.content.Context
import java.util.UUID

class OSDeviceState(val userId: String?)

object OneSignal {
    enum class LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    private var context: Context? = null
    private var appId: String? = null

    @JvmStatic
    fun setLogLevel(logCatLevel: LOG_LEVEL, visualLevel: LOG_LEVEL) {
    }

    @JvmStatic
    fun initWithContext(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun setAppId(appId: String) {
        this.appId = appId
    }

    @JvmStatic
    fun getDeviceState(): OSDeviceState? {
        val context = context ?: return null
        if (appId == null) return null
        val preferences = context.getSharedPreferences("onesignal", Context.MODE_PRIVATE)
        val playerId = preferences.getString("player_id", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("player_id", it).apply() }
        return OSDeviceState(playerId)
    }
}
