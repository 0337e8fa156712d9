/*
 * Base view model that runs data-loading coroutines and exposes loading state, one-shot messages
 * and login status as LiveData. Subclasses start work through launchDataLoad, which sets the
 * loading flag, checks an optional validation, and turns each failure type into a posted message.
 * An authentication failure also clears stored auth. retryIO retries IO calls with growing delays.
 */
package id.ac.elvodex.nakula.custom

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope

import id.ac.elvodex.nakula.R
import id.ac.elvodex.nakula.data.model.Validation
import id.ac.elvodex.nakula.data.repository.AppRepository
import id.ac.elvodex.nakula.helper.ApiException
import id.ac.elvodex.nakula.helper.AuthenticationException
import id.ac.elvodex.nakula.helper.Event
import id.ac.elvodex.nakula.helper.ValidationException

import java.io.IOException

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

open class ViewModel : androidx.lifecycle.ViewModel(), LifecycleObserver, KoinComponent {
    protected val repository: AppRepository by inject()

    private val _authenticated = MutableLiveData<Boolean>()
    val authenticated: LiveData<Boolean> get() = _authenticated

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _messageText = MutableLiveData<Event<*>>()
    val messageText: LiveData<Event<*>> get() = _messageText

    /**
     * postValue lets messages be posted from any thread.
     */
    fun postMessage(resId: Int) = _messageText.postValue(Event(resId))

    fun postMessage(message: String) = _messageText.postValue(Event(message))

    protected fun launchDataLoad(
        validator: Validation? = null,
        block: suspend () -> Unit
    ): Job = viewModelScope.launch {
        try {
            // Direct value assignment relies on viewModelScope running on the main thread.
            _isLoading.value = true
            if (validator != null && !validator.isValid) {
                // A failed validation skips block and lands in the ValidationException branch
                // below.
                throw ValidationException(validator.problem)
            }
            block()
        } catch (e: ValidationException) {
            Timber.e(e)
            e.problem?.let { postMessage(it) }
        } catch (e: AuthenticationException) {
            Timber.e(e)
            e.problem?.let { postMessage(it) }
            forceUnauthenticated()
        } catch (e: ApiException) {
            Timber.e(e)
            e.message?.let { postMessage(it) }
        } catch (e: IOException) {
            Timber.e(e)
            postMessage(R.string.network_problem)
        } catch (e: Exception) {
            Timber.e(e)
            postMessage(R.string.unknown_problem)
        } finally {
            // Runs on success, failure or cancellation, so loading never stays true.
            _isLoading.value = false
        }
    }

    protected suspend fun <T> retryIO(
        times: Int = Int.MAX_VALUE,
        initialDelay: Long = 100,
        maxDelay: Long = 5000,
        factor: Double = 2.0,
        block: suspend () -> T
    ): T {
        var currentDelay = initialDelay
        // Only IOException is retried here; other exceptions propagate at once. With the defaults
        // the delays are 100, 200, 400 and so on, capped at 5000 ms. When times is 1 or less, the
        // loop runs zero times and only the final attempt is made.
        repeat(times - 1) {
            try {
                return block()
            } catch (e: IOException) {
                Timber.e(e)
            }
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        // An exception from this attempt reaches the caller.
        return block() // last attempt
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun checkIfAuthenticated() {
        // A userId of 0 counts as not logged in.
        _authenticated.value = repository.authRepository.userId != 0L
    }

    private fun forceUnauthenticated() {
        repository.authRepository.clear()
        _authenticated.value = false
    }

}
