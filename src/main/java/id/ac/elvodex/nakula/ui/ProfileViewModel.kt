/*
 * Keeps the user's profile as read-only LiveData and reloads it from the repository on every
 * ON_RESUME of an observed lifecycle, inside launchDataLoad.
 */
package id.ac.elvodex.nakula.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import id.ac.elvodex.nakula.custom.ViewModel
import id.ac.elvodex.nakula.data.model.Profile

class ProfileViewModel : ViewModel() {

    /**
     * Only this class writes the profile, and observers see it through profile.
     */
    private val _profile = MutableLiveData<Profile>()
    val profile: LiveData<Profile> = _profile

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun fetchProfile() {
        launchDataLoad {
            val response = repository.profile()

            // Setting value directly must happen on the main thread.
            _profile.value = response.data
        }
    }
}
