/*
 * Binds a key/value row: a LinearLayout holding three TextViews that show a view model's title,
 * key and value, with the title's text size and visibility also taken from the model. Setting the
 * model, or a change to any of its four observable fields, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * inputs changed. Each observable field is watched through its own registration slot, and
 * onFieldChange maps a slot back to the bit it sets. The bits are 0x1 title, 0x2 title size, 0x4
 * key, 0x8 view model, 0x10 value and 0x20 full refresh.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DsoLayoutKeyValueItemBindingImpl extends DsoLayoutKeyValueItemBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds every view purely
     * by its tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to the full-refresh bit. It is read and written only under this
     * object's lock, because both field listeners and executeBindings touch it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public DsoLayoutKeyValueItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of tagged views to collect, which fill bindings[0] to bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DsoLayoutKeyValueItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable registration slots, 0 to 4, shared by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only served to locate the view during mapBindings, so it is cleared once the
        // view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so that a later lookup or bind on the same view finds
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x20 alone is inside every mask tested in executeBindings,
            // so the next pass reads and applies all four values.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 220 is the only variable id this binding accepts. Any other id leaves the binding
        // unchanged and returns false, so the caller can tell the variable was not set.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.keyvalueitem.KeyValueItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.keyvalueitem.KeyValueItemViewModel ViewModel) {
        // Slot 3 watches the model itself. Re-registering moves the listener from the previous
        // model to this one, and a null model just leaves the slot empty.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of every mask in executeBindings, so a new model re-reads all four
            // fields and re-registers slots 0, 1, 2 and 4 on that model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateRegistration. A change on an
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitlesize((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeViewModelKey((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.keyvalueitem.KeyValueItemViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what a set on an ObservableField
        // reports.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitlesize(androidx.databinding.ObservableField<java.lang.Float> ViewModelTitlesize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKey(androidx.databinding.ObservableField<java.lang.String> ViewModelKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.keyvalueitem.KeyValueItemViewModel ViewModel, int fieldId) {
        // Besides a whole-model change (0), four property ids on the model mark the same bits as
        // the matching field slots: 199 title, 201 title size, 114 key and 214 value. Any other id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 201) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 214) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A change arriving mid-pass therefore
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> ViewModelTitle = null;
        int viewModelTitleVisibility = 0;
        java.lang.Float viewModelTitlesizeGet = null;
        androidx.databinding.ObservableField<java.lang.Float> ViewModelTitlesize = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelValue = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelKey = null;
        java.lang.String viewModelKeyGet = null;
        it.isplus.isplus.displayobjs.elements.keyvalueitem.KeyValueItemViewModel ViewModel = mViewModel;
        float viewModelTitlesizeGetFloat = 0f;
        java.lang.String viewModelValueGet = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelHasTitle = false;

        // 0x3f covers all six bits. With none set, nothing is read, and the view setters below are
        // skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 is title, view model or full refresh. For example, a new title string sets only
            // 0x1, so only this block and the title setters run, and the key and value views are
            // left alone.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.title
                        ViewModelTitle = ViewModel.getTitle();
                    }
                    // Registers even when the field is null, which drops the listener on the
                    // previous model's title.
                    updateRegistration(0, ViewModelTitle);


                    if (ViewModelTitle != null) {
                        // read ViewModel.title.get()
                        viewModelTitleGet = ViewModelTitle.get();
                    }


                    // read ViewModel.title.get() != null
                    viewModelHasTitle = viewModelTitleGet != null;
                if((dirtyFlags & 0x29L) != 0) {
                    if(viewModelHasTitle) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // the title is hidden when there is no title text
                    viewModelTitleVisibility = ((viewModelHasTitle) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x2a is title size, view model or full refresh.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.titlesize
                        ViewModelTitlesize = ViewModel.getTitlesize();
                    }
                    updateRegistration(1, ViewModelTitlesize);


                    if (ViewModelTitlesize != null) {
                        // read ViewModel.titlesize.get()
                        viewModelTitlesizeGet = ViewModelTitlesize.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.titlesize.get())
                    viewModelTitlesizeGetFloat = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitlesizeGet);
            }
            // 0x2c is key, view model or full refresh.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.key
                        ViewModelKey = ViewModel.getKey();
                    }
                    updateRegistration(2, ViewModelKey);


                    if (ViewModelKey != null) {
                        // read ViewModel.key.get()
                        viewModelKeyGet = ViewModelKey.get();
                    }
            }
            // 0x38 is value, view model or full refresh.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.value
                        ViewModelValue = ViewModel.getValue();
                    }
                    updateRegistration(4, ViewModelValue);


                    if (ViewModelValue != null) {
                        // read ViewModel.value.get()
                        viewModelValueGet = ViewModelValue.get();
                    }
            }
        }

        // Text and visibility are applied together. An empty-string title therefore stays VISIBLE,
        // and only a null title becomes GONE.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
            this.mboundView1.setVisibility(viewModelTitleVisibility);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView1, viewModelTitlesizeGetFloat);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelKeyGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelValueGet);
        }
    }
}
