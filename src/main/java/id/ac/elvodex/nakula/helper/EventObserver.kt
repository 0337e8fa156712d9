/*
 * Observer that passes an Event's content to the callback once; null or already-handled events are
 * skipped.
 */
package id.ac.elvodex.nakula.helper

import androidx.lifecycle.Observer

class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit
) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
