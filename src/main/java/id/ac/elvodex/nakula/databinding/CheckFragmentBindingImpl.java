/*
 * Keeps the check-in screen's views in step with a CheckViewModel. Six LiveData values are
 * observed: a loading flag, two geocode strings, date, time and a Kehadiran record. Setting the
 * view model, or any of those LiveData changing, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes a snapshot of the bits and clears them, reads only the values in
 * dirty groups, and writes only the views those groups feed. Every group mask (0xc1, 0xc8, 0xd0,
 * 0xe0, 0xe2, 0xe4, 0xe6) contains 0x40 and 0x80, so a new view model or invalidateAll refreshes
 * all views.
 */
package id.ac.elvodex.nakula.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.ac.elvodex.nakula.BR;
import id.ac.elvodex.nakula.R;
import id.ac.elvodex.nakula.adapter.BindingAdapter;

public class CheckFragmentBindingImpl extends CheckFragmentBinding  {

    /**
     * The layout pulls in no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 14–21. Those views are found by id, while slots 0–13 are
        // found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.mb_history, 15);
        sViewsWithIds.put(R.id.barrier, 16);
        sViewsWithIds.put(R.id.nsv_check, 17);
        sViewsWithIds.put(R.id.cv_check_in, 18);
        sViewsWithIds.put(R.id.cv_check_out, 19);
        sViewsWithIds.put(R.id.cv_job, 20);
        sViewsWithIds.put(R.id.tv_job_title, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views reachable only through this class. The number in each name is its slot in the bindings
     * array: mboundView13 is bindings[13], the progress bar driven by isLoading. Slots 3–5 show
     * check-in time, location and geocode, slot 6 follows presensi.hasCheckIn, slots 7–9 show the
     * check-out counterparts, slot 10 follows presensi.hasCheckOut and slot 11 shows todayJob.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView10;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView11;
    @NonNull
    private final android.widget.ProgressBar mboundView13;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView3;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView4;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView5;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView6;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView7;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView8;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView9;
    // flag bits 0x1-0x20: viewModel LiveData fields (isLoading, geocodeIn, geocodeOut, date, time, kehadiran),
    // 0x40: viewModel, 0x80: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 22-slot array: 14 tagged views (slots 0–13) plus the 8 id views from
     * sViewsWithIds. It then hands off to the private constructor.
     */
    public CheckFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CheckFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData slots, matching localFieldIds 0–5 in
        // onFieldChange and the indexes passed to updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            );
        // Only the tagged slots 0–13 get their tag reset (mbCheck is slot 12, tvDate slot 1,
        // tvTime slot 2). The id-located slots 14–21 are left alone.
        this.mbCheck.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.google.android.material.textview.MaterialTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.textview.MaterialTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.ProgressBar) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textview.MaterialTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.textview.MaterialTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.textview.MaterialTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.textview.MaterialTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDate.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x80 and schedules the first
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR is enough here, because 0x80 alone is in
                // every group mask and so forces each view group to refresh.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that every writer of mDirtyFlags uses. Any nonzero value, one
        // changed LiveData bit included, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the view model. The same id is passed to notifyPropertyChanged below,
        // and any other id is rejected with false.
        if (BR.viewModel == variableId) {
            setViewModel((id.ac.elvodex.nakula.ui.check.CheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable id.ac.elvodex.nakula.ui.check.CheckViewModel ViewModel) {
        // The field itself is written outside the lock. Only the dirty bit is set under it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every group mask, so swapping the view model makes executeBindings
            // re-read the values of all six LiveData from the new model and call
            // updateLiveDataRegistration for each.
            mDirtyFlags |= 0x40L;
        }
        // Lets anything observing this binding's viewModel property react. The requestRebind that
        // follows schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration: 0 isLoading, 1
        // geocodeIn, 2 geocodeOut, 3 date, 4 time, 5 kehadiran. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGeocodeIn((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGeocodeOut((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelKehadiran((androidx.lifecycle.LiveData<id.ac.elvodex.nakula.data.model.Kehadiran>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below ORs its own bit (0x1 up to 0x20) into mDirtyFlags. A true result tells
     * the base binding that a rebind is needed.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only BR._all marks the field dirty. Any other id reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGeocodeIn(androidx.lifecycle.LiveData<java.lang.String> ViewModelGeocodeIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGeocodeOut(androidx.lifecycle.LiveData<java.lang.String> ViewModelGeocodeOut, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is in masks 0xe0, 0xe2, 0xe4 and 0xe6. A new Kehadiran value therefore refreshes
     * every attendance view, including both geocode texts.
     */
    private boolean onChangeViewModelKehadiran(androidx.lifecycle.LiveData<id.ac.elvodex.nakula.data.model.Kehadiran> ViewModelKehadiran, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing it in one locked step means a change arriving mid-pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false. With a null viewModel every LiveData stays null, so texts
        // bind to null or "--NO DATA--" and booleans bind as false.
        java.lang.String viewModelGeocodeInGetValue = null;
        java.lang.String viewModelTimeGetValue = null;
        boolean viewModelKehadiranPresensiHasCheckIn = false;
        java.lang.String viewModelDateGetValue = null;
        java.lang.String viewModelGeocodeOutGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGeocodeIn = null;
        boolean viewModelKehadiranGetHasCheckOut = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDate = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTime = null;
        id.ac.elvodex.nakula.ui.check.CheckViewModel viewModel = mViewModel;
        id.ac.elvodex.nakula.data.model.Presensi viewModelKehadiranPresensi = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGeocodeOut = null;
        java.lang.String viewModelKehadiranGetTodayJob = null;
        id.ac.elvodex.nakula.data.model.Kehadiran viewModelKehadiranGetValue = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelKehadiranPresensiHasCheckOut = false;
        androidx.lifecycle.LiveData<id.ac.elvodex.nakula.data.model.Kehadiran> viewModelKehadiran = null;
        boolean viewModelKehadiranGetHasCheckIn = false;
        boolean viewModelKehadiranIsLibur = false;
        java.lang.String viewModelKehadiranPresensiTimeCheckOut = null;
        java.lang.String viewModelKehadiranPresensiTimeCheckIn = null;
        boolean viewModelKehadiranPresensiTimeCheckOutJavaLangObjectNull = false;
        boolean viewModelKehadiranPresensiTimeCheckInJavaLangObjectNull = false;
        java.lang.String viewModelKehadiranPresensiLocationCheckIn = null;
        java.lang.String viewModelKehadiranPresensiLocationCheckOut = null;
        java.lang.String timeCheckInText = null;
        java.lang.String timeCheckOutText = null;
        java.lang.String locationCheckInText = null;
        java.lang.String locationCheckOutText = null;
        boolean mbCheckIsHidden = false;

        // 0xff covers the eight input bits. Bits above 0xff are only added to the local copy
        // during this pass, and record which side of a condition was taken so later blocks can
        // skip reads. The ones tested below: 0x200 reads locationCheckIn, 0x800 reads
        // kehadiran.hasCheckOut, 0x8000 reads geocodeIn, 0x20000 reads geocodeOut, 0x80000 reads
        // locationCheckOut, and 0x400000 reads libur.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is isLoading (0x1), a new view model or invalidate-all.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Points observer slot 0 at the current LiveData, or at null. The index must
                    // match case 0 in onFieldChange.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }
            }
            // 0xc8 is the date bit 0x8 plus 0xc0. Date and time below are independent, so a time
            // change leaves tvDate untouched.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    updateLiveDataRegistration(3, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.getValue()
                        viewModelDateGetValue = viewModelDate.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }
                    updateLiveDataRegistration(4, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.getValue()
                        viewModelTimeGetValue = viewModelTime.getValue();
                    }
            }
            // 0xe6 re-reads kehadiran even when only a geocode bit changed, because the geocode
            // texts depend on presensi flags. Example: dirty 0x2 runs this block, skips the 0xe0
            // and 0xe4 blocks, runs 0xe2, and if presensi.hasCheckIn is true it reads geocodeIn,
            // so only mboundView5 is rewritten.
            if ((dirtyFlags & 0xe6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.kehadiran
                        viewModelKehadiran = viewModel.getKehadiran();
                    }
                    updateLiveDataRegistration(5, viewModelKehadiran);


                    if (viewModelKehadiran != null) {
                        // read viewModel.kehadiran.getValue()
                        viewModelKehadiranGetValue = viewModelKehadiran.getValue();
                    }


                if ((dirtyFlags & 0xe0L) != 0) {
                        if (viewModelKehadiranGetValue != null) {
                            // read viewModel.kehadiran.hasCheckIn
                            viewModelKehadiranGetHasCheckIn = viewModelKehadiranGetValue.getHasCheckIn();
                            // read viewModel.kehadiran.todayJob
                            viewModelKehadiranGetTodayJob = viewModelKehadiranGetValue.getTodayJob();
                        }
                    if((dirtyFlags & 0xe0L) != 0) {
                        // Only a true hasCheckIn sets 0x800, which triggers the later read of
                        // kehadiran.hasCheckOut. Otherwise that value stays false.
                        if(viewModelKehadiranGetHasCheckIn) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                }


                    // A null Kehadiran value leaves presensi null, so every presensi flag below
                    // stays false and every presensi string stays null.
                    if (viewModelKehadiranGetValue != null) {
                        // read viewModel.kehadiran.presensi
                        viewModelKehadiranPresensi = viewModelKehadiranGetValue.getPresensi();
                    }


                // 0xe4 is geocodeOut (0x4) or kehadiran. A true hasCheckOut sets 0x20000, which
                // makes the pass read geocodeOut and register it in slot 2.
                if ((dirtyFlags & 0xe4L) != 0) {

                        if (viewModelKehadiranPresensi != null) {
                            // read viewModel.kehadiran.presensi.hasCheckOut
                            viewModelKehadiranPresensiHasCheckOut = viewModelKehadiranPresensi.getHasCheckOut();
                        }
                    if((dirtyFlags & 0xe4L) != 0) {
                        if(viewModelKehadiranPresensiHasCheckOut) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // Within a kehadiran-level refresh, a true hasCheckOut sets 0x80000 so
                    // locationCheckOut is fetched for mboundView8.
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(viewModelKehadiranPresensiHasCheckOut) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                }


                // 0xe2 mirrors the check-out block for geocodeIn (0x2): presensi.hasCheckIn
                // decides whether geocodeIn gets read.
                if ((dirtyFlags & 0xe2L) != 0) {

                        if (viewModelKehadiranPresensi != null) {
                            // read viewModel.kehadiran.presensi.hasCheckIn
                            viewModelKehadiranPresensiHasCheckIn = viewModelKehadiranPresensi.getHasCheckIn();
                        }
                    if((dirtyFlags & 0xe0L) != 0) {
                        // A true value sets 0x200, which fetches locationCheckIn for mboundView4.
                        if(viewModelKehadiranPresensiHasCheckIn) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    if((dirtyFlags & 0xe2L) != 0) {
                        // When false, geocodeIn is neither read nor passed to
                        // updateLiveDataRegistration in this pass, and its text becomes "--NO
                        // DATA--".
                        if(viewModelKehadiranPresensiHasCheckIn) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
                // The two time strings are read together, and their null checks pick the
                // placeholder text computed below.
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModelKehadiranPresensi != null) {
                            // read viewModel.kehadiran.presensi.timeCheckOut
                            viewModelKehadiranPresensiTimeCheckOut = viewModelKehadiranPresensi.getTimeCheckOut();
                            // read viewModel.kehadiran.presensi.timeCheckIn
                            viewModelKehadiranPresensiTimeCheckIn = viewModelKehadiranPresensi.getTimeCheckIn();
                        }


                        // read viewModel.kehadiran.presensi.timeCheckOut == null
                        viewModelKehadiranPresensiTimeCheckOutJavaLangObjectNull = (viewModelKehadiranPresensiTimeCheckOut) == (null);
                        // read viewModel.kehadiran.presensi.timeCheckIn == null
                        viewModelKehadiranPresensiTimeCheckInJavaLangObjectNull = (viewModelKehadiranPresensiTimeCheckIn) == (null);
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(viewModelKehadiranPresensiTimeCheckOutJavaLangObjectNull) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(viewModelKehadiranPresensiTimeCheckInJavaLangObjectNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
            }
        }
        // Example: timeCheckIn "08:00" with timeCheckOut null yields "08:00" and "--NO DATA--". A
        // null presensi yields "--NO DATA--" for both.
        if ((dirtyFlags & 0xe0L) != 0) {

                // read viewModel.kehadiran.presensi.timeCheckOut == null ? "--NO DATA--" : viewModel.kehadiran.presensi.timeCheckOut
                timeCheckOutText = ((viewModelKehadiranPresensiTimeCheckOutJavaLangObjectNull) ? ("--NO DATA--") : (viewModelKehadiranPresensiTimeCheckOut));
                // read viewModel.kehadiran.presensi.timeCheckIn == null ? "--NO DATA--" : viewModel.kehadiran.presensi.timeCheckIn
                timeCheckInText = ((viewModelKehadiranPresensiTimeCheckInJavaLangObjectNull) ? ("--NO DATA--") : (viewModelKehadiranPresensiTimeCheckIn));
        }
        // Set only when presensi.hasCheckOut was true in a kehadiran-level refresh, so a null
        // presensi never reaches this read.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (viewModelKehadiranPresensi != null) {
                    // read viewModel.kehadiran.presensi.locationCheckOut
                    viewModelKehadiranPresensiLocationCheckOut = viewModelKehadiranPresensi.getLocationCheckOut();
                }
        }
        // Reached only when presensi.hasCheckIn is true and geocodeIn, kehadiran, the view model
        // or invalidate-all is dirty.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.geocodeIn
                    viewModelGeocodeIn = viewModel.getGeocodeIn();
                }
                // Slot 1 must match case 1 in onFieldChange for later geocodeIn changes to set bit
                // 0x2.
                updateLiveDataRegistration(1, viewModelGeocodeIn);


                if (viewModelGeocodeIn != null) {
                    // read viewModel.geocodeIn.getValue()
                    viewModelGeocodeInGetValue = viewModelGeocodeIn.getValue();
                }
        }
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.geocodeOut
                    viewModelGeocodeOut = viewModel.getGeocodeOut();
                }
                // Slot 2 pairs with case 2 in onFieldChange and bit 0x4.
                updateLiveDataRegistration(2, viewModelGeocodeOut);


                if (viewModelGeocodeOut != null) {
                    // read viewModel.geocodeOut.getValue()
                    viewModelGeocodeOutGetValue = viewModelGeocodeOut.getValue();
                }
        }
        // Runs only after kehadiran.hasCheckIn was seen true, which set 0x800 above.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModelKehadiranGetValue != null) {
                    // read viewModel.kehadiran.hasCheckOut
                    viewModelKehadiranGetHasCheckOut = viewModelKehadiranGetValue.getHasCheckOut();
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModelKehadiranPresensi != null) {
                    // read viewModel.kehadiran.presensi.locationCheckIn
                    viewModelKehadiranPresensiLocationCheckIn = viewModelKehadiranPresensi.getLocationCheckIn();
                }
        }
        // Location text falls back to "--NO DATA--" when the matching presensi flag is false, even
        // if a location string exists.
        if ((dirtyFlags & 0xe0L) != 0) {

                // read viewModel.kehadiran.presensi.hasCheckIn ? viewModel.kehadiran.presensi.locationCheckIn : "--NO DATA--"
                locationCheckInText = ((viewModelKehadiranPresensiHasCheckIn) ? (viewModelKehadiranPresensiLocationCheckIn) : ("--NO DATA--"));
                // read viewModel.kehadiran.hasCheckIn ? viewModel.kehadiran.hasCheckOut : false
                viewModelKehadiranGetHasCheckOut = ((viewModelKehadiranGetHasCheckIn) ? (viewModelKehadiranGetHasCheckOut) : (false));
                // read viewModel.kehadiran.presensi.hasCheckOut ? viewModel.kehadiran.presensi.locationCheckOut : "--NO DATA--"
                locationCheckOutText = ((viewModelKehadiranPresensiHasCheckOut) ? (viewModelKehadiranPresensiLocationCheckOut) : ("--NO DATA--"));
            // viewModelKehadiranGetHasCheckOut now holds hasCheckIn && hasCheckOut, read from the
            // Kehadiran itself rather than its presensi. Only when that is false is 0x400000 set
            // and libur read.
            if((dirtyFlags & 0xe0L) != 0) {
                if(viewModelKehadiranGetHasCheckOut) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        if ((dirtyFlags & 0xe2L) != 0) {

                // read viewModel.kehadiran.presensi.hasCheckIn ? viewModel.geocodeIn.getValue() : "--NO DATA--"
                viewModelGeocodeInGetValue = ((viewModelKehadiranPresensiHasCheckIn) ? (viewModelGeocodeInGetValue) : ("--NO DATA--"));
        }
        if ((dirtyFlags & 0xe4L) != 0) {

                // read viewModel.kehadiran.presensi.hasCheckOut ? viewModel.geocodeOut.getValue() : "--NO DATA--"
                viewModelGeocodeOutGetValue = ((viewModelKehadiranPresensiHasCheckOut) ? (viewModelGeocodeOutGetValue) : ("--NO DATA--"));
        }
        // Skipped when the combined check-out flag is true, since mbCheckIsHidden is then true
        // whatever libur is.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (viewModelKehadiranGetValue != null) {
                    // read viewModel.kehadiran.libur
                    viewModelKehadiranIsLibur = viewModelKehadiranGetValue.isLibur();
                }
        }
        // Examples: hasCheckIn true and hasCheckOut true hides mbCheck. hasCheckIn true,
        // hasCheckOut false and libur false shows it. hasCheckIn false and libur true hides it.
        if ((dirtyFlags & 0xe0L) != 0) {

                // read viewModel.kehadiran.hasCheckOut ? true : viewModel.kehadiran.libur
                mbCheckIsHidden = ((viewModelKehadiranGetHasCheckOut) ? (true) : (viewModelKehadiranIsLibur));
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {
            // All eight writes here draw on values computed in the 0xe0 blocks, so they are
            // refreshed together whenever kehadiran, the view model or invalidate-all is dirty.
            BindingAdapter.isHidden(this.mbCheck, mbCheckIsHidden);
            BindingAdapter.isVisible(this.mboundView10, viewModelKehadiranPresensiHasCheckOut);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelKehadiranGetTodayJob);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, timeCheckInText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, locationCheckInText);
            BindingAdapter.isVisible(this.mboundView6, viewModelKehadiranPresensiHasCheckIn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, timeCheckOutText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, locationCheckOutText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The value is a Boolean, which is null when the view model, the LiveData or its value
            // is null.
            BindingAdapter.isVisible(this.mboundView13, viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0xe2L) != 0) {
            // Written when geocodeIn or anything in 0xe0 changed, using the text chosen at the
            // 0xe2 step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelGeocodeInGetValue);
        }
        if ((dirtyFlags & 0xe4L) != 0) {
            // Counterpart for check-out, using the text chosen at the 0xe4 step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelGeocodeOutGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Written from date.getValue() as-is, so a null value binds null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelDateGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelTimeGetValue);
        }
    }
}
