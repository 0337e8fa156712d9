/*
 * Main screen activity built on the shared binding base; it inflates app_activity and makes the
 * layout's toolbar the support action bar.
 */
package id.ac.elvodex.nakula.activity

import id.ac.elvodex.nakula.R
import id.ac.elvodex.nakula.custom.Activity
import id.ac.elvodex.nakula.databinding.AppActivityBinding

class AppActivity : Activity<AppActivityBinding>() {

    override val layoutId = R.layout.app_activity

    override fun bind() {
        setSupportActionBar(binding.toolbar)
    }

}
