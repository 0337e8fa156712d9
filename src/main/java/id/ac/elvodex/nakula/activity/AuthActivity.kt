/*
 * Activity on the shared binding base that inflates auth_activity; its bind step adds no setup.
 */
package id.ac.elvodex.nakula.activity

import id.ac.elvodex.nakula.R
import id.ac.elvodex.nakula.custom.Activity
import id.ac.elvodex.nakula.databinding.AuthActivityBinding

class AuthActivity : Activity<AuthActivityBinding>() {

    override val layoutId = R.layout.auth_activity

    override fun bind() {
    }

}
