/*
 * Turns a layout id and its inflated root into that layout's binding, and turns a variable id back
 * into its name. getDataBinder matches layoutId against each data-bound R.layout and builds the
 * Impl class for it, so a layout outside the list gives null. The other two lookups, for merged
 * roots and for tags, always return null or 0.
 */
package id.ac.elvodex.nakula;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.ac.elvodex.nakula.databinding.AppActivityBindingImpl;
import id.ac.elvodex.nakula.databinding.AuthActivityBindingImpl;
import id.ac.elvodex.nakula.databinding.CheckFragmentBindingImpl;
import id.ac.elvodex.nakula.databinding.HistoryFragmentBindingImpl;
import id.ac.elvodex.nakula.databinding.HistoryItemBindingImpl;
import id.ac.elvodex.nakula.databinding.LoginFragmentBindingImpl;
import id.ac.elvodex.nakula.databinding.ProfileDialogBindingImpl;
import id.ac.elvodex.nakula.databinding.SplashFragmentBindingImpl;

/**
 * Creates the binding of each data-bound layout from its inflated root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexed by BR id, so the order must match BR: id 2 gives "viewModel".
   */
  private static final String[] BR_NAMES = {"_all", "history", "viewModel"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch (layoutId) {
      case R.layout.app_activity:
        return new AppActivityBindingImpl(component, view);
      case R.layout.auth_activity:
        return new AuthActivityBindingImpl(component, view);
      case R.layout.check_fragment:
        return new CheckFragmentBindingImpl(component, view);
      case R.layout.history_fragment:
        return new HistoryFragmentBindingImpl(component, view);
      case R.layout.history_item:
        return new HistoryItemBindingImpl(component, view);
      case R.layout.login_fragment:
        return new LoginFragmentBindingImpl(component, view);
      case R.layout.profile_dialog:
        return new ProfileDialogBindingImpl(component, view);
      case R.layout.splash_fragment:
        return new SplashFragmentBindingImpl(component, view);
    }
    // Reached for any layout without data binding, so callers get null rather than an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has merge roots.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Only called for bindings looked up by tag alone, which the app never does.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..2, such as -1 or 3, give null instead of an ArrayIndexOutOfBoundsException.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }
}
