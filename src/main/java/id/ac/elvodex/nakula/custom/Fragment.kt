package id.ac.elvodex.nakula.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import id.ac.elvodex.nakula.activity.AuthActivity
import id.ac.elvodex.nakula.helper.navigateTo
import id.ac.elvodex.nakula.helper.setupMessage

/**
 * Inflates layoutId through data binding, then runs bind(), setListener() and subscribeUi(). The
 * view model observes the fragment's lifecycle, so its @OnLifecycleEvent methods run.
 */
abstract class Fragment<B : ViewDataBinding> : androidx.fragment.app.Fragment() {
    lateinit var binding: B
    abstract val layoutId: Int
    abstract val viewModel: ViewModel
    open var shouldAuthentication = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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

internal fun <B : ViewDataBinding> androidx.fragment.app.Fragment.inflateBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    layoutId: Int,
    viewModel: ViewModel
): B = DataBindingUtil.inflate<B>(inflater, layoutId, container, false).also {
    it.lifecycleOwner = viewLifecycleOwner
    lifecycle.addObserver(viewModel)
}

/**
 * Shows the view model's messages as toasts and, where the screen needs a signed-in user, returns
 * to AuthActivity once authenticated turns false.
 */
internal fun androidx.fragment.app.Fragment.subscribeUi(viewModel: ViewModel, shouldAuthentication: Boolean) {
    viewLifecycleOwner.setupMessage(requireContext(), viewModel.messageText)
    if (shouldAuthentication) viewModel.authenticated.observe(viewLifecycleOwner) {
        if (!it) navigateTo<AuthActivity>()
    }
}
