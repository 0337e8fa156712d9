/*
 * Exposes eleven views of the check_fragment layout as final fields, along with a slot for a
 * CheckViewModel. The view model is written by the abstract setViewModel, which a concrete
 * subclass implements, and read back by getViewModel. The static inflate and bind overloads create
 * or wrap the tree for R.layout.check_fragment. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart, which calls ViewDataBinding.
 */
package id.ac.elvodex.nakula.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import id.ac.elvodex.nakula.R;
import id.ac.elvodex.nakula.ui.check.CheckViewModel;

public abstract class CheckFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView cvCheckIn;

  @NonNull
  public final MaterialCardView cvCheckOut;

  @NonNull
  public final MaterialCardView cvJob;

  @NonNull
  public final MaterialButton mbCheck;

  @NonNull
  public final MaterialButton mbHistory;

  @NonNull
  public final NestedScrollView nsvCheck;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvJobTitle;

  @NonNull
  public final MaterialTextView tvTime;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Written by the subclass's setViewModel. It stays null until a view model is set, so layout
   * expressions must tolerate a null value.
   */
  @Bindable
  protected CheckViewModel mViewModel;

  /**
   * The parameters arrive in alphabetical order by field name, not in layout order. Reordering
   * them without changing the subclass's call would put views into the wrong fields.
   */
  protected CheckFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, MaterialCardView cvCheckIn, MaterialCardView cvCheckOut,
      MaterialCardView cvJob, MaterialButton mbCheck, MaterialButton mbHistory,
      NestedScrollView nsvCheck, MaterialTextView tvDate, MaterialTextView tvJobTitle,
      MaterialTextView tvTime, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cvCheckIn = cvCheckIn;
    this.cvCheckOut = cvCheckOut;
    this.cvJob = cvJob;
    this.mbCheck = mbCheck;
    this.mbHistory = mbHistory;
    this.nsvCheck = nsvCheck;
    this.tvDate = tvDate;
    this.tvJobTitle = tvJobTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation is expected to store viewModel in mViewModel. Passing null detaches the
   * current one.
   */
  public abstract void setViewModel(@Nullable CheckViewModel viewModel);

  @Nullable
  public CheckViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static CheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths end here or in the parentless variant below, both keyed on
    // R.layout.check_fragment.
    return ViewDataBinding.<CheckFragmentBinding>inflateInternal(inflater, R.layout.check_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree and drops the root element's
    // XML layout params.
    return ViewDataBinding.<CheckFragmentBinding>inflateInternal(inflater, R.layout.check_fragment, null, false, component);
  }

  public static CheckFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps an existing view tree of this layout instead of inflating, and the cast depends
    // on the layout id mapping to this type.
    return (CheckFragmentBinding)bind(component, view, R.layout.check_fragment);
  }
}
