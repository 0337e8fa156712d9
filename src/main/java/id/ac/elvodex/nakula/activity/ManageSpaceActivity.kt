/*
 * Activity that finishes as soon as it is created, so it shows nothing.
 */
package id.ac.elvodex.nakula.activity

import android.app.Activity
import android.os.Bundle

class ManageSpaceActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        finish()
    }

}
