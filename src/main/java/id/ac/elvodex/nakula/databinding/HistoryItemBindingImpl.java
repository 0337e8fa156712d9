/*
 * Fills one history row from a HistoryMap. The row observes no LiveData, so it redraws only when
 * setHistory or invalidateAll sets a dirty bit; changes inside a HistoryMap that is already set
 * stay unseen until setHistory is called again. A null history blanks all four texts.
 */
package id.ac.elvodex.nakula.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import id.ac.elvodex.nakula.BR;
import id.ac.elvodex.nakula.R;
import id.ac.elvodex.nakula.data.model.HistoryMap;

/**
 * Writes a HistoryMap into its row: the day number, both times and the job.
 */
public class HistoryItemBindingImpl extends HistoryItemBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_check_in_label, 5);
    sViewsWithIds.put(R.id.tv_check_out_label, 6);
  }
  // views
  @NonNull
  private final MaterialTextView mboundView1;
  @NonNull
  private final MaterialTextView mboundView4;
  // flag bits 0x1: history, 0x2: invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: root (0), day (1), check-in (2), check-out (3), job (4) and the two labels (5,
    // 6) found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private HistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 LiveData slots, which is why onFieldChange never has anything to handle.
    super(bindingComponent, root, 0
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[5]
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[6]
        );
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (MaterialTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (MaterialTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.tvCheckIn.setTag(null);
    this.tvCheckOut.setTag(null);
    setRootTag(root);
    // Sets 0x2 so the first pass writes every text even before a history is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    if (BR.history == variableId) {
      setHistory((HistoryMap) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setHistory(@Nullable HistoryMap History) {
    this.mHistory = History;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.history);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields no change can arrive here, so it always reports false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HistoryMap history = mHistory;
    // 0x3 is history or invalidate-all; both bits lead to the same four writes.
    if ((dirtyFlags & 0x3L) != 0) {
      // The day is turned into text with String.valueOf, so 7 gives "7".
      TextViewBindingAdapter.setText(this.mboundView1, history != null ? String.valueOf(history.getDay()) : null);
      TextViewBindingAdapter.setText(this.tvCheckIn, history != null ? history.getCheckIn() : null);
      TextViewBindingAdapter.setText(this.tvCheckOut, history != null ? history.getCheckOut() : null);
      TextViewBindingAdapter.setText(this.mboundView4, history != null ? history.getJob() : null);
    }
  }
}
