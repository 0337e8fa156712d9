/*
 * Keeps the login form and LoginViewModel in step in both directions. Outward, executeBindings
 * writes username, password and the loading state from LiveData slots 0 to 2 into the views
 * whenever onFieldChange, setViewModel or invalidateAll has set the matching dirty bit. Inward,
 * text watchers installed on the first pass call the two InverseBindingListeners, which push typed
 * text into the view model's LiveData. That change comes back as a field change and rewrites the
 * same text.
 */
package id.ac.elvodex.nakula.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.ac.elvodex.nakula.BR;
import id.ac.elvodex.nakula.R;
import id.ac.elvodex.nakula.adapter.BindingAdapter;
import id.ac.elvodex.nakula.ui.login.LoginViewModel;

/**
 * Binds username and password both ways to LoginViewModel, and the spinner to isLoading.
 */
public class LoginFragmentBindingImpl extends LoginFragmentBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mb_login, 4);
    sViewsWithIds.put(R.id.tv_version, 5);
  }
  // views
  @NonNull
  private final ProgressBar mboundView3;
  // flag bits 0x1: viewModel.username, 0x2: viewModel.password, 0x4: viewModel.isLoading,
  // 0x8: viewModel, 0x10: invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  // Typing writes the text back into viewModel.username and viewModel.password.
  private final InverseBindingListener etUsernameAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Typing before a view model is set changes only the view; nothing is stored.
      LoginViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.getUsername().setValue(TextViewBindingAdapter.getTextString(etUsername));
      }
    }
  };
  private final InverseBindingListener etPasswordAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      LoginViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.getPassword().setValue(TextViewBindingAdapter.getTextString(etPassword));
      }
    }
  };

  public LoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: root (0), username (1), password (2), spinner (3), and the button and version
    // text (4, 5) found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Mind the order here: bindings[2] is the password field and bindings[1] the username.
    super(bindingComponent, root, 3
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        );
    ((View) bindings[0]).setTag(null);
    this.mboundView3 = (ProgressBar) bindings[3];
    this.mboundView3.setTag(null);
    this.etUsername.setTag(null);
    this.etPassword.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((LoginViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0 is viewModel.username, 1 viewModel.password, 2 viewModel.isLoading.
    if (fieldId != BR._all || localFieldId > 2) {
      return false;
    }
    synchronized(this) {
      // Slot n maps to bit 1<<n: 0 gives 0x1, 1 gives 0x2 and 2 gives 0x4, matching the flag list
      // above.
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoginViewModel viewModel = mViewModel;
    // 0x19 is username, viewModel or invalidate-all.
    if ((dirtyFlags & 0x19L) != 0) {
      MutableLiveData<String> username = viewModel != null ? viewModel.getUsername() : null;
      updateLiveDataRegistration(0, username);
      // TextViewBindingAdapter.setText skips text equal to what is shown, which ends the loop
      // after a write-back from typing and keeps the cursor in place.
      TextViewBindingAdapter.setText(this.etUsername, username != null ? username.getValue() : null);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      MutableLiveData<String> password = viewModel != null ? viewModel.getPassword() : null;
      updateLiveDataRegistration(1, password);
      TextViewBindingAdapter.setText(this.etPassword, password != null ? password.getValue() : null);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      LiveData<Boolean> isLoading = viewModel != null ? viewModel.isLoading() : null;
      updateLiveDataRegistration(2, isLoading);
      // Gets null when there is no view model or no loading value yet.
      BindingAdapter.isVisible(this.mboundView3, isLoading != null ? isLoading.getValue() : null);
    }
    // Only the invalidate-all bit installs the watchers, so they are added once on the first pass
    // and a later view model reuses them.
    if ((dirtyFlags & 0x10L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.etUsername, null, null, null, etUsernameAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, etPasswordAttrChanged);
    }
  }
}
