package id.ac.elvodex.nakula.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LiveData<Event<T>>.observeEvent(
    owner: LifecycleOwner,
    onEventUnhandledContent: (T) -> Unit
): EventObserver<T> {
    val eventObserver = EventObserver(onEventUnhandledContent)

    // Returns the observer so the caller can later pass it to removeObserver.
    observe(owner, eventObserver)
    return eventObserver
}

/**
 * Wraps a value that must be handled once, such as a message shown as a toast.
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
