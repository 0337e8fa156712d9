/*
 * Shows a ProfileViewModel's profile LiveData in five views. The profile is the only observed slot
 * (0), so a new profile value, a new view model or invalidateAll sets a bit in 0x7 and every view
 * is rewritten in one block. A missing view model or profile clears the four texts but leaves the
 * image as last set.
 */
package id.ac.elvodex.nakula.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textview.MaterialTextView;

import id.ac.elvodex.nakula.BR;
import id.ac.elvodex.nakula.adapter.BindingAdapter;
import id.ac.elvodex.nakula.data.model.Profile;
import id.ac.elvodex.nakula.ui.ProfileViewModel;

/**
 * Writes viewModel.profile into the dialog: photo, name, NIDN, fakultas and prodi.
 */
public class ProfileDialogBindingImpl extends ProfileDialogBinding {
  // views
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final MaterialTextView mboundView2;
  @NonNull
  private final MaterialTextView mboundView3;
  @NonNull
  private final MaterialTextView mboundView4;
  @NonNull
  private final MaterialTextView mboundView5;
  // flag bits 0x1: viewModel.profile, 0x2: viewModel, 0x4: invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ProfileDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots for the root and five tagged views; sViewsWithIds is null since no other view is
    // looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }

  private ProfileDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 LiveData slot, used by viewModel.profile.
    super(bindingComponent, root, 1);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (MaterialTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (MaterialTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (MaterialTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (MaterialTextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Sets 0x4 so the first pass runs even before a view model arrives.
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
      setViewModel((ProfileViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ProfileViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists, and LiveData observers report fieldId 0, which is BR._all, so each
    // profile change sets 0x1.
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
      // Clearing under the lock lets a profile arriving mid-pass schedule its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProfileViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x7L) != 0) {
      LiveData<Profile> profileData = viewModel != null ? viewModel.getProfile() : null;
      // Re-registers slot 0 on each pass, so a swapped view model's profile is the one observed.
      updateLiveDataRegistration(0, profileData);
      Profile profile = profileData != null ? profileData.getValue() : null;
      // The photo is asked for once a profile is there, not for the empty first pass.
      if (profile != null) {
        BindingAdapter.image(this.mboundView1, profile.getUser().getPhotoUrl());
      }
      // Each text gets null when no profile has loaded yet.
      TextViewBindingAdapter.setText(this.mboundView2, profile != null ? profile.getUser().getName() : null);
      TextViewBindingAdapter.setText(this.mboundView3, profile != null ? profile.getUser().getNidn() : null);
      TextViewBindingAdapter.setText(this.mboundView4, profile != null ? profile.getFakultas().getName() : null);
      TextViewBindingAdapter.setText(this.mboundView5, profile != null ? profile.getProdi().getName() : null);
    }
  }
}
