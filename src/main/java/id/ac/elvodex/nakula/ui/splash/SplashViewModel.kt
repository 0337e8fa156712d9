/*
 * Checks the app version against the server once, on ON_CREATE. The outcome is exposed as a
 * read-only versionState that SplashFragment turns into navigation or exit.
 */
package id.ac.elvodex.nakula.ui.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import id.ac.elvodex.nakula.custom.ViewModel
import id.ac.elvodex.nakula.data.model.VersionState

class SplashViewModel: ViewModel() {

    private val _versionState = MutableLiveData<VersionState>()
    /**
     * Only this class writes the state; observers get the read-only LiveData.
     */
    val versionState: LiveData<VersionState> = _versionState

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onVersionChecker() = launchDataLoad {
        // 7 is the app's version code checked against the server
        if (repository.version(7).data.validity) {
            // Assigning value must happen on the main thread, so this block relies on
            // launchDataLoad running it there.
            _versionState.value = VersionState.Updated
        } else {
            postMessage("Harap download kembali aplikasi pada halaman awal nakula!")
            // Outdated is set after the message is posted, and the fragment closes the activity
            // when it sees this value.
            _versionState.value = VersionState.Outdated
        }
    }
}
