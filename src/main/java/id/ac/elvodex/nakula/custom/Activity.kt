package id.ac.elvodex.nakula.custom

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Sets the layout given by layoutId as the content view through data binding, then hands the
 * binding to bind().
 */
abstract class Activity<B : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: B
    abstract val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        bind()
    }

    abstract fun bind()
}
