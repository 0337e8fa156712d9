/*
 * Base for data-bound dialogs: onCreateView inflates layoutId through inflateBinding, then calls
 * bind(), setListener() and subscribeUi() in that order and returns the binding's root.
 */
package id.ac.elvodex.nakula.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * The dialog form of custom.Fragment: the same binding, lifecycle and message handling.
 */
abstract class DialogFragment<B : ViewDataBinding> : androidx.fragment.app.DialogFragment() {
    lateinit var binding: B
    abstract val layoutId: Int
    abstract val viewModel: ViewModel
    open var shouldAuthentication = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run first, since bind() and the later steps read binding, a lateinit that throws
        // until it is set.
        binding = inflateBinding(inflater, container, layoutId, viewModel)
        bind()
        setListener()
        subscribeUi()
        return binding.root
    }

    abstract fun bind()

    open fun setListener() {}

    open fun subscribeUi() = subscribeUi(viewModel, shouldAuthentication)
}
