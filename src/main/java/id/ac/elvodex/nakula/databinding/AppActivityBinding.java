/*
 * Gives typed access to the fragment container and toolbar of the app_activity layout. The static
 * inflate overloads build the view tree from R.layout.app_activity, optionally inside a parent.
 * The bind overloads wrap a view tree that was already inflated. Each overload without a component
 * argument passes DataBindingUtil's default component on to the deprecated overload, which does
 * the work through ViewDataBinding.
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

import com.google.android.material.appbar.MaterialToolbar;

import id.ac.elvodex.nakula.R;

public abstract class AppActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the view references the subclass found during its single pass over the tree.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected AppActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView container, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root. With false, root only supplies
    // layout params for the XML root element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppActivityBinding>inflateInternal(inflater, R.layout.app_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AppActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root has no parent. Layout params
    // declared on the XML root are not applied here.
    return ViewDataBinding.<AppActivityBinding>inflateInternal(inflater, R.layout.app_activity, null, false, component);
  }

  public static AppActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the subclass registered for this layout id.
    return (AppActivityBinding)bind(component, view, R.layout.app_activity);
  }
}
