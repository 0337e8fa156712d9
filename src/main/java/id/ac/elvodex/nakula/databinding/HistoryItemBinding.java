/*
 * Abstract base for a history row's binding: it holds the four text views by field and the history
 * variable, while the concrete subclass supplies setHistory. inflate builds it through
 * ViewDataBinding with the default binding component.
 */
package id.ac.elvodex.nakula.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import id.ac.elvodex.nakula.R;
import id.ac.elvodex.nakula.data.model.HistoryMap;

/**
 * Typed holder for history_item, one day's row, with the bindable HistoryMap it shows.
 */
public abstract class HistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvCheckIn;

  @NonNull
  public final MaterialTextView tvCheckInLabel;

  @NonNull
  public final MaterialTextView tvCheckOut;

  @NonNull
  public final MaterialTextView tvCheckOutLabel;

  /**
   * Written only by the subclass's setHistory; getHistory returns whatever was last set, and null
   * before the first call.
   */
  @Bindable
  protected HistoryMap mHistory;

  protected HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView tvCheckIn, MaterialTextView tvCheckInLabel, MaterialTextView tvCheckOut,
      MaterialTextView tvCheckOutLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCheckIn = tvCheckIn;
    this.tvCheckInLabel = tvCheckInLabel;
    this.tvCheckOut = tvCheckOut;
    this.tvCheckOutLabel = tvCheckOutLabel;
  }

  public abstract void setHistory(@Nullable HistoryMap history);

  @Nullable
  public HistoryMap getHistory() {
    return mHistory;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the row is sized from root's layout params but left unattached.
    return ViewDataBinding.<HistoryItemBinding>inflateInternal(inflater, R.layout.history_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
