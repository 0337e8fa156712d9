/*
 * Abstract base for the login screen's binding: it exposes the two text fields, the login button
 * and the version text by field, and keeps the view model that the subclass's setViewModel writes.
 */
package id.ac.elvodex.nakula.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import id.ac.elvodex.nakula.ui.login.LoginViewModel;

/**
 * Typed holder for login_fragment, with the bindable LoginViewModel.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final MaterialButton mbLogin;

  @NonNull
  public final MaterialTextView tvVersion;

  /**
   * Holds whatever setViewModel last stored; getViewModel returns null until then.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes;
   * LoginFragmentBindingImpl passes 3.
   */
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etPassword, TextInputEditText etUsername, MaterialButton mbLogin,
      MaterialTextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.mbLogin = mbLogin;
    this.tvVersion = tvVersion;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
