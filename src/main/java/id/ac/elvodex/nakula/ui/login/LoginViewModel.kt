/*
 * Holds the login form fields and drives authState. A click passes the username and password
 * through Validator into launchDataLoad, whose block logs in through the repository, stores the
 * returned user id, calls setOnesignal and sets AUTHENTICATED.
 */
package id.ac.elvodex.nakula.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import id.ac.elvodex.nakula.custom.ViewModel
import id.ac.elvodex.nakula.data.model.AuthState
import id.ac.elvodex.nakula.helper.Helpers
import id.ac.elvodex.nakula.helper.Validator

class LoginViewModel : ViewModel() {

    private val _authState = MediatorLiveData<AuthState>()
    val authState: LiveData<AuthState> = _authState

    init {
        // Only true emissions of the inherited authenticated source are mapped, and false leaves
        // the last state unchanged.
        _authState.addSource(authenticated) {
            if (it) _authState.value = AuthState.AUTHENTICATED
        }
    }

    val username = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    fun onLoginClicked() {
        val username = username.value
        val password = password.value

        launchDataLoad(
            Validator.onLoginValidation(
                username,
                password
            )
        ) {
            // On an emulator the login call is skipped and only a message is posted.
            if (Helpers.isEmulator()) {
                postMessage("Aplikasi hanya dapat berjalan pada perangkat android")
            } else {
                // The !! operators throw NullPointerException if either field is still null.
                val response = repository.login(username!!, password!!)
                repository.authRepository.userId = response.data.id
                repository.setOnesignal()
                _authState.value = AuthState.AUTHENTICATED
            }
        }
    }

}
