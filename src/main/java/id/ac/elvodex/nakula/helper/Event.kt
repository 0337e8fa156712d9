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
