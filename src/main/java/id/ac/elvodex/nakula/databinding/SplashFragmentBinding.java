/*
 * Abstract base for the splash screen's binding. It names no views by field and keeps only the
 * view model that the subclass's setViewModel stores and getViewModel returns.
 */
package id.ac.elvodex.nakula.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import id.ac.elvodex.nakula.ui.splash.SplashViewModel;

/**
 * Typed holder for splash_fragment, with the bindable SplashViewModel.
 */
public abstract class SplashFragmentBinding extends ViewDataBinding {
  @Bindable
  protected SplashViewModel mViewModel;

  protected SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }
}
