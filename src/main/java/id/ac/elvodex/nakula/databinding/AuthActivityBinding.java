/*
 * Gives typed access to the single fragment container of the auth_activity layout. The inflate
 * overloads build the tree from R.layout.auth_activity, either under an optional parent or
 * detached. The bind overloads wrap a view tree that already exists. Each overload without a
 * component argument supplies DataBindingUtil's default component and delegates to the deprecated
 * form.
 */
package id.ac.elvodex.nakula.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import id.ac.elvodex.nakula.R;

public abstract class AuthActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView container;

  /**
   * Stores the container reference that the subclass resolved; _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected AuthActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it.
    return ViewDataBinding.<AuthActivityBinding>inflateInternal(inflater, R.layout.auth_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view is detached and its XML layout params are not resolved
    // against a container.
    return ViewDataBinding.<AuthActivityBinding>inflateInternal(inflater, R.layout.auth_activity, null, false, component);
  }

  public static AuthActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps R.layout.auth_activity to this binding type.
    return (AuthActivityBinding)bind(component, view, R.layout.auth_activity);
  }
}
