/*
 * Runs the app under Robolectric against a local presence server and drives it from text.
 * Start.run reads commands from nakula.input split on ';', runs each through Host.command and
 * prints Host.screen after each one. Host starts the server, points the app at it through system
 * properties, then launches AuthActivity. Every action ends in settle, which advances the main
 * looper, follows activities the app starts and waits for OkHttp calls to finish. close must run
 * after each use to stop Koin and the server.
 */
package start

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.ac.elvodex.nakula.R
import id.ac.elvodex.nakula.activity.AuthActivity
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.PresenceServer

/**
 * Starts Nakula as its host does: the stand-in presence server on this machine, the app pointed at
 * it, and the launcher AuthActivity with the real Nakula application under Robolectric. Then it
 * carries out what the person types (nakula.input, commands split by ';') and prints each screen.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun run() = Host().use { host ->
        host.print()
        // Blank pieces are dropped, so a trailing ';' or an unset property runs no command.
        System.getProperty("nakula.input", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach {
            println("\n> $it")
            host.command(it)
            host.print()
        }
    }
}

/**
 * Drives the app the way a person would: taps, typing, menu items, dialogs, the device's GPS.
 */
class Host : AutoCloseable {
    /**
     * The server starts at construction, so its urls exist before init copies them into
     * properties.
     */
    val server = PresenceServer().start()
    /**
     * The application is looked up only when first used.
     */
    val application by lazy { RuntimeEnvironment.getApplication() }
    lateinit var activity: Activity
    val opened = mutableListOf<Intent>()
    /**
     * Counts the toasts already reported by screen, so each toast is printed once.
     */
    private var toasts = 0

    init {
        // These properties are set before the first launch, so the screens the app opens use this
        // server.
        System.setProperty("nakula.api.url", server.url)
        System.setProperty("nakula.portal.url", server.portalUrl)
        launch(Intent(application, AuthActivity::class.java))
    }

    fun launch(intent: Intent) {
        // Creates the activity named by the intent's explicit component, moves it to resumed with
        // setup, makes it current and settles. An intent without a component would throw here.
        activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        settle()
    }

    /** Lets the main thread run until the server has answered, and follows activities that start. */
    fun settle(until: () -> Boolean = { false }) {
        // Counts consecutive steps with no running OkHttp call.
        var quiet = 0
        // At most 400 steps of 50 ms looper time each, which is 20 s simulated. A real 15 ms sleep
        // per step lets network threads progress.
        for (step in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(15)
            val next = shadowOf(application).nextStartedActivity
            // Starts inside the app's package become the new current activity; any other intent,
            // such as a map view, is recorded in opened.
            if (next?.component?.packageName == application.packageName) launch(next)
            else if (next != null) opened += next
            // until can end the wait early, for example once a photo has been set.
            if (until()) return
            quiet = if (GlobalContext.get().get<OkHttpClient>().dispatcher().runningCallsCount() == 0) quiet + 1 else 0
            // Returns only after at least 21 steps and 5 quiet steps in a row, so a call started
            // just after a tap is still waited for.
            if (step >= 20 && quiet >= 5) return
        }
    }

    /** The showing dialog of the current activity; one left open by an earlier activity is not on the screen. */
    val dialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { dialog ->
        dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
    }

    /** The topmost window: a showing dialog, else the activity. */
    val window: View get() = dialog?.window?.decorView ?: activity.window.decorView

    /**
     * Looks in the top window first, then in the activity; throws if neither has the id.
     */
    fun <T : View> view(id: Int): T = (window.findViewById<T>(id) ?: activity.findViewById<T>(id))!!

    fun tap(id: Int) {
        view<View>(id).performClick()
        settle()
    }

    /**
     * Sets the text without settling.
     */
    fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    fun menu(id: Int) {
        shadowOf(activity).clickMenuItem(id)
        settle()
    }

    fun gps(latitude: Double, longitude: Double, mock: Boolean = false) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            // Marks the location as mock so the app's mock-location check can see it.
            isMock = mock
            time = System.currentTimeMillis()
        }
        shadowOf(application.getSystemService(LocationManager::class.java)).apply {
            // The provider is enabled first, which undoes an earlier gpsoff.
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            simulateLocation(location)
        }
    }

    fun choose(id: Int, item: String) {
        val dropdown = view<AutoCompleteTextView>(id)
        // Picks the item whose text matches and calls the click listener directly, as a choice
        // from the list would. first throws if no item matches.
        val index = (0 until dropdown.adapter.count).first { dropdown.adapter.getItem(it).toString() == item }
        dropdown.onItemClickListener.onItemClick(null, dropdown, index, 0)
        settle()
    }

    fun command(line: String) {
        val words = line.split(" ")
        // rest is everything after the first space, or empty when there is none.
        val rest = line.substringAfter(" ", "")
        when (words[0]) {
            "login" -> {
                // Missing words become empty text, so "login dosen" leaves the password empty.
                type(R.id.et_username, words.getOrElse(1) { "" })
                type(R.id.et_password, words.getOrElse(2) { "" })
                tap(R.id.mb_login)
            }
            "gps" -> rest.split(",", " ").filter { it.isNotEmpty() }.let { gps(it[0].toDouble(), it[1].toDouble(), "mock" in it) }
            "gpsoff" -> shadowOf(application.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
            "check" -> {
                tap(R.id.mb_check)
                // No dialog after the tap while a permission request exists means the app asked
                // for permission instead. The driver grants it and taps again.
                if (dialog == null && shadowOf(activity).lastRequestedPermission != null) {
                    println("(asks for ${shadowOf(activity).lastRequestedPermission.requestedPermissions.joinToString()}: allowed)")
                    shadowOf(application).grantPermissions(*shadowOf(activity).lastRequestedPermission.requestedPermissions)
                    tap(R.id.mb_check)
                }
            }
            "jobs" -> {
                // Pieces beyond five are ignored, missing slots are typed as empty, and each piece
                // is trimmed.
                val jobs = rest.split("|")
                listOf(R.id.et_jobs_1, R.id.et_jobs_2, R.id.et_jobs_3, R.id.et_jobs_4, R.id.et_jobs_5)
                    .forEachIndexed { i, id -> type(id, jobs.getOrElse(i) { "" }.trim()) }
            }
            "tick" -> rest.split(",", " ").filter { it.isNotEmpty() }.forEach {
                // The numbers are 1-based box indexes, so "tick 3,5" checks the third and fifth
                // boxes.
                view<CompoundButton>(listOf(R.id.mcb_jobs_1, R.id.mcb_jobs_2, R.id.mcb_jobs_3, R.id.mcb_jobs_4, R.id.mcb_jobs_5)[it.toInt() - 1]).isChecked = true
            }
            "send" -> tap(if (window.findViewById<View>(R.id.mb_check_in) != null) R.id.mb_check_in else R.id.mb_check_out)
            "map" -> if (words.size > 2) {
                val list = view<RecyclerView>(R.id.rv_history)
                // DAY counts back from the end because rows run newest first: in a 30-day month,
                // day 3 is position 27.
                val position = list.adapter!!.itemCount - words[2].toInt()
                list.scrollToPosition(position)
                // Waits until the row exists after the scroll.
                settle { list.findViewHolderForAdapterPosition(position) != null }
                val row = list.findViewHolderForAdapterPosition(position)!!.itemView
                row.findViewById<View>(if (words[1] == "in") R.id.tv_check_in else R.id.tv_check_out).performClick()
                settle()
            } else tap(if (words[1] == "in") R.id.cv_check_in else R.id.cv_check_out)
            "history" -> tap(R.id.mb_history)
            "month" -> choose(R.id.et_filter_month, rest)
            "year" -> choose(R.id.et_filter_year, rest)
            "profile" -> menu(R.id.m_profile)
            "logout" -> menu(R.id.m_logout)
            "yes" -> tap(R.id.mb_logout)
            "back" -> {
                // A showing dialog is dismissed; back reaches the activity only when there is no
                // dialog.
                dialog?.dismiss() ?: activity.onBackPressed()
                settle()
            }
            "restart" -> launch(Intent(application, AuthActivity::class.java))
            "wait" -> repeat(words[1].toInt() * 20) { settle() }
            else -> println("(commands: login USER PASS, gps LAT,LONG [mock], gpsoff, check, jobs A|B|.., tick N,.., send," +
                " map in|out [DAY], history, month NAME, year N, profile, logout, yes, back, restart, wait SECONDS)")
        }
    }

    /** What the screen shows: visible texts, buttons in [ ], ticked boxes, toasts and opened maps. */
    fun screen(): String {
        val lines = mutableListOf<String>()
        fun walk(view: View, lines: MutableList<String>) {
            // An invisible or gone view is skipped together with all its children.
            if (view.visibility != View.VISIBLE) return
            if (view is RecyclerView) {
                // Every row on a line of its own, as a person scrolling through the list sees them.
                val adapter = view.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
                (0 until adapter.itemCount).forEach {
                    // Each row is built fresh from the adapter rather than taken from the views on
                    // screen, so rows scrolled out of view are listed too.
                    val row = adapter.createViewHolder(view, adapter.getItemViewType(it)).also { holder -> adapter.bindViewHolder(holder, it) }
                    lines += "  | " + mutableListOf<String>().also { texts -> walk(row.itemView, texts) }.joinToString("  ")
                }
                return
            }
            when {
                // Order matters because CompoundButton and EditText are TextView subclasses and
                // CompoundButton is also a Button, so they must match before the general cases.
                view is CompoundButton -> lines += (if (view.isChecked) "[x] " else "[ ] ") + view.text
                view is EditText -> lines += "${view.hint ?: ""}: " +
                    if (view.transformationMethod is PasswordTransformationMethod) "*".repeat(view.text.length) else view.text
                view is android.widget.Button -> lines += "[${view.text}]"
                view is TextView && view.text.isNotEmpty() -> lines += view.text.toString()
                view is android.widget.ProgressBar -> lines += "(loading...)"
                view is ImageView && view.drawable is BitmapDrawable -> (view.drawable as BitmapDrawable).bitmap.let {
                    // Prints the bitmap's size and the colour of its centre pixel as six hex
                    // digits, with alpha masked off.
                    lines += "(image ${it.width}x${it.height}, #%06X)".format(it.getPixel(it.width / 2, it.height / 2) and 0xFFFFFF)
                }
            }
            // Children are walked after the view itself, even when the view already printed a
            // line.
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it), lines) }
        }
        walk(activity.window.decorView, lines)
        dialog?.let {
            lines += "--- dialog ---"
            walk(it.window!!.decorView, lines)
        }
        // Only the latest new toast is printed, even if several appeared since the last screen.
        if (ShadowToast.shownToastCount() > toasts) lines += "toast: " + ShadowToast.getTextOfLatestToast()
        toasts = ShadowToast.shownToastCount()
        opened.forEach { lines += "opens ${it.action} ${it.data}" }
        // Opened intents are cleared once shown here; tests read host.opened.last() before any
        // call to screen.
        opened.clear()
        // Marks an activity that is finishing.
        if (activity.isFinishing) lines += "(${activity.javaClass.simpleName} closed)"
        return "== ${activity.javaClass.simpleName} ==\n" + lines.joinToString("\n")
    }

    fun print() = println(screen())

    override fun close() {
        // Stopping Koin lets the next Host's app start create a new graph.
        stopKoin()
        server.stop()
    }
}
