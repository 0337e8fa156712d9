/*
 * Abstract data-binding base for the history_fragment layout. It holds final references to the
 * layout's month and year filter fields and labels, a guideline, the title and the history
 * RecyclerView, plus a bindable HistoryViewModel that a concrete subclass sets through
 * setViewModel. Instances come either from inflating the layout or from binding an already
 * inflated root. The non-deprecated overloads fill in the default binding component and forward to
 * the deprecated ones, which call into ViewDataBinding.
 */
package id.ac.elvodex.nakula.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import id.ac.elvodex.nakula.R;
import id.ac.elvodex.nakula.ui.history.HistoryViewModel;

public abstract class HistoryFragmentBinding extends ViewDataBinding {
    @NonNull
    public final MaterialAutoCompleteTextView etFilterMonth;
    @NonNull
    public final MaterialAutoCompleteTextView etFilterYear;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final TextInputLayout tilFilterMonth;
    @NonNull
    public final TextInputLayout tilFilterYear;
    @NonNull
    public final MaterialTextView tvFilterMonthLabel;
    @NonNull
    public final MaterialTextView tvFilterYearLabel;
    @NonNull
    public final MaterialTextView tvTitle;
    /**
     * Subclasses assign this in setViewModel, and getViewModel returns it. It stays null until
     * set.
     */
    @Bindable
    protected HistoryViewModel mViewModel;

    protected HistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialAutoCompleteTextView etFilterMonth, MaterialAutoCompleteTextView etFilterYear,
            Guideline guideline, RecyclerView rvHistory, TextInputLayout tilFilterMonth,
            TextInputLayout tilFilterYear, MaterialTextView tvFilterMonthLabel,
            MaterialTextView tvFilterYearLabel, MaterialTextView tvTitle) {
        // The subclass passes its count of observed fields as _localFieldCount, and the base class
        // sizes its change tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.etFilterMonth = etFilterMonth;
        this.etFilterYear = etFilterYear;
        this.guideline = guideline;
        this.rvHistory = rvHistory;
        this.tilFilterMonth = tilFilterMonth;
        this.tilFilterYear = tilFilterYear;
        this.tvFilterMonthLabel = tvFilterMonthLabel;
        this.tvFilterYearLabel = tvFilterYearLabel;
        this.tvTitle = tvTitle;
    }

    /**
     * Concrete bindings store the model and schedule a rebind, so views update on the next bind
     * pass rather than immediately.
     */
    public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

    @Nullable
    public HistoryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A new root view with no parent, built with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Whether the inflated view is attached to root follows attachToRoot, as with
        // LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // Every inflate path ends here or in the overload below, both passing
        // R.layout.history_fragment as the layout to inflate.
        return ViewDataBinding.<HistoryFragmentBinding>inflateInternal(inflater, R.layout.history_fragment, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.<HistoryFragmentBinding>inflateInternal(inflater, R.layout.history_fragment, null, false, _bindingComponent);
    }

    @NonNull
    public static HistoryFragmentBinding bind(@NonNull View root) {
        // Wraps a view that was inflated elsewhere, using the default component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HistoryFragmentBinding bind(@NonNull View root,
            @Nullable Object _bindingComponent) {
        // Passing R.layout.history_fragment lets DataBindingUtil pick the binding class for that
        // layout; the result is cast to this type.
        return (HistoryFragmentBinding)bind(_bindingComponent, root, R.layout.history_fragment);
    }
}
