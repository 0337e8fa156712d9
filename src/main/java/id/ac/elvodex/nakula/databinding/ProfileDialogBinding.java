/*
 * Abstract base for the profile dialog's binding. It names no views by field and keeps only the
 * view model that the subclass's setViewModel stores and getViewModel returns.
 */
package id.ac.elvodex.nakula.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import id.ac.elvodex.nakula.ui.ProfileViewModel;

/**
 * Typed holder for profile_dialog, with the bindable ProfileViewModel.
 */
public abstract class ProfileDialogBinding extends ViewDataBinding {
  @Bindable
  protected ProfileViewModel mViewModel;

  protected ProfileDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }
}
