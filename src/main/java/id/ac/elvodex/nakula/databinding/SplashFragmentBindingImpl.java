/*
 * Ties one ProgressBar's visibility to SplashViewModel.isLoading. The LiveData sits in slot 0, so
 * its changes reach onFieldChange and set 0x1, while setViewModel sets 0x2 and invalidateAll sets
 * 0x4. Any of the three makes executeBindings re-read the value.
 */
package id.ac.elvodex.nakula.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import id.ac.elvodex.nakula.BR;
import id.ac.elvodex.nakula.adapter.BindingAdapter;
import id.ac.elvodex.nakula.ui.splash.SplashViewModel;

/**
 * Shows the spinner while the version check is loading.
 */
public class SplashFragmentBindingImpl extends SplashFragmentBinding {
  // views
  @NonNull
  private final ProgressBar mboundView1;
  // flag bits 0x1: viewModel.isLoading, 0x2: viewModel, 0x4: invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SplashFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root (0) and the tagged spinner (1); no views are looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private SplashFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets 0x4 so the first pass runs before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
      setViewModel((SplashViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable SplashViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A change from any other slot or field is refused and leaves the flags alone.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SplashViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x7L) != 0) {
      LiveData<Boolean> isLoading = viewModel != null ? viewModel.isLoading() : null;
      // Passing null when the view model is gone drops the observer on the old LiveData.
      updateLiveDataRegistration(0, isLoading);
      // Receives null when there is no view model or isLoading holds no value yet.
      BindingAdapter.isVisible(this.mboundView1, isLoading != null ? isLoading.getValue() : null);
    }
  }
}
