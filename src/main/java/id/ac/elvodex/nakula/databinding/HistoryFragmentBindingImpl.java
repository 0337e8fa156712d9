/*
 * Keeps a bit mask of what changed on the history screen, and executeBindings redraws only the
 * parts whose bits are set. The month and year LiveData sit in local slots 0 and 1, so their
 * changes arrive through onFieldChange, while setViewModel and invalidateAll set their own bits.
 * Each pass re-registers the LiveData of the current view model, so swapping view models moves the
 * observers.
 */
package id.ac.elvodex.nakula.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import id.ac.elvodex.nakula.BR;
import id.ac.elvodex.nakula.R;
import id.ac.elvodex.nakula.adapter.BindingAdapter;
import id.ac.elvodex.nakula.ui.history.HistoryViewModel;

/**
 * Binds the month and year dropdowns to HistoryViewModel: their items and the chosen value.
 */
public class HistoryFragmentBindingImpl extends HistoryFragmentBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The dropdowns are tagged binding_1 and binding_2; the other views with ids follow.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.guideline, 4);
    sViewsWithIds.put(R.id.tv_filter_month_label, 5);
    sViewsWithIds.put(R.id.til_filter_month, 6);
    sViewsWithIds.put(R.id.tv_filter_year_label, 7);
    sViewsWithIds.put(R.id.til_filter_year, 8);
    sViewsWithIds.put(R.id.rv_history, 9);
  }
  // flag bits 0x1: viewModel.month, 0x2: viewModel.year, 0x4: viewModel, 0x8: invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HistoryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 10 covers the root (0), the two tagged dropdowns (1, 2) and the seven id views (3
    // to 9) from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private HistoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of LiveData slots, month and year.
    super(bindingComponent, root, 2
        , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[1]
        , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    // Clears the binding tags that mapBindings used, so the views keep no stray tag.
    this.etFilterMonth.setTag(null);
    this.etFilterYear.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x8 and schedules the first pass, which then draws
    // every part.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
      setViewModel((HistoryViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable HistoryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    // Schedules a pass rather than binding at once, so several setter calls collapse into one
    // executeBindings.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0 is viewModel.month, 1 is viewModel.year.
    if (fieldId != BR._all || localFieldId > 1) {
      return false;
    }
    synchronized(this) {
      // For example, a new month value sets 0x1, which only the month block tests.
      mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Read and cleared under the lock, so a change arriving mid-pass sets fresh bits for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HistoryViewModel viewModel = mViewModel;
    // 0xd is month, viewModel or invalidate-all; a year change alone skips this block.
    if ((dirtyFlags & 0xdL) != 0) {
      MutableLiveData<String> month = viewModel != null ? viewModel.getMonth() : null;
      // Passing null when there is no view model drops the old observer on slot 0.
      updateLiveDataRegistration(0, month);
      // 0xc keeps a month value change from re-setting the item list; only a new view model or
      // invalidate-all does that.
      if ((dirtyFlags & 0xcL) != 0) {
        BindingAdapter.dropdownItems(this.etFilterMonth, viewModel != null ? viewModel.getMonths() : null);
      }
      BindingAdapter.dropdownText(this.etFilterMonth, month != null ? month.getValue() : null);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      MutableLiveData<Integer> year = viewModel != null ? viewModel.getYear() : null;
      updateLiveDataRegistration(1, year);
      if ((dirtyFlags & 0xcL) != 0) {
        BindingAdapter.dropdownItems(this.etFilterYear, viewModel != null ? viewModel.getYears() : null);
      }
      Integer yearValue = year != null ? year.getValue() : null;
      // The Integer year is shown as text, so 2 becomes "2"; a missing value passes null.
      BindingAdapter.dropdownText(this.etFilterYear, yearValue != null ? String.valueOf(yearValue) : null);
    }
  }
}
