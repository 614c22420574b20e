/*
 * Generated data-binding class that keeps a title TextView and a ChipGroup in sync with a
 * TagsItemViewModel. Observable changes arrive through onFieldChange, which sets bits in
 * mDirtyFlags. Bit 0x1 is the title, 0x2 the title size, 0x4 the title alignment, 0x8 the view
 * model and 0x10 a full refresh. requestRebind later runs executeBindings. That method takes and
 * clears the bits under the lock, then reads and updates only the parts whose masks match. All
 * flag reads and writes are synchronized on the instance, because change callbacks and binding
 * passes can interleave.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DsoLayoutTagsItemBindingImpl extends DsoLayoutTagsItemBinding  {

    /**
     * Both are null, so mapBindings takes the three views only from their binding tags, with no
     * included layouts or id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.google.android.material.chip.ChipGroup mboundView2;
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DsoLayoutTagsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root LinearLayout, index 1 the title TextView and
        // index 2 the ChipGroup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DsoLayoutTagsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots are reserved: 0 title, 1 title size, 2 title alignment and 3
        // the view model itself, matching the updateRegistration indices below.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.chip.ChipGroup) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to every mask in executeBindings, so the next pass re-reads all
                // properties and rewrites every view.
                mDirtyFlags = 0x10L;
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
        // Only id 220 is accepted, and it must carry a TagsItemViewModel. Any other id returns
        // false so the caller knows the variable is not used by this layout.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.tagsitem.TagsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.tagsitem.TagsItemViewModel ViewModel) {
        // Slot 3 replaces any earlier listener on the old view model, so its property callbacks
        // now reach onChangeViewModel for the new one.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside every update mask (0x19, 0x1a, 0x18, 0x1c), so a new view model
            // refreshes title, size, alignment and chips together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler turns a change notice
        // into its dirty bit, and returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitlesize((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeViewModelTitlealign((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.tagsitem.TagsItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // A change to the ObservableField's own value arrives with field id 0, so only that
        // value's bit is marked.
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
    private boolean onChangeViewModelTitlealign(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitlealign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.tagsitem.TagsItemViewModel ViewModel, int fieldId) {
        // Field id 0 on the view model marks the whole object dirty. The ids 200, 199 and 201 each
        // map to a single property bit: alignment, title and size.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy and zeroing the shared flags in one locked step means any change arriving
        // mid-pass sets new bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        it.isplus.isplus.displayobjs.elements.tagsitem.TagsItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Float> viewModelTitlesize = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTitlealignInteger0 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTitlealign = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelTitlesizeFloat = 0f;
        java.lang.Float viewModelTitlesizeGet = null;
        java.lang.Integer viewModelTitlealignGet = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelTitleGetNotNull = false;
        java.util.ArrayList viewModelDynamicViews = null;
        int viewModelTitleVISIBLEViewModelTitleGONE = 0;

        // 0x1f is the union of all five bits. If none is set, every block is skipped and no view
        // is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is full refresh, view model or title. For example, a title-only change gives
            // dirtyFlags 0x1: 0x19&0x1 is non-zero so the title is re-read, while 0x1a&0x1 and
            // 0x1c&0x1 are zero, so size and alignment are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registering even when the field is null drops the listener on a previous
                    // title field after the view model is cleared or replaced.
                    updateRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }

                    // read viewModel.title.get() != null
                    viewModelTitleGetNotNull = (viewModelTitleGet) != (null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelTitleGetNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // A null title value hides the TextView entirely (GONE, not INVISIBLE), so it
                    // takes no layout space.
                    viewModelTitleVISIBLEViewModelTitleGONE = viewModelTitleGetNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titlesize
                        viewModelTitlesize = viewModel.getTitlesize();
                    }
                    updateRegistration(1, viewModelTitlesize);

                    if (viewModelTitlesize != null) {
                        // read viewModel.titlesize.get()
                        viewModelTitlesizeGet = viewModelTitlesize.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.titlesize.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTitlesizeFloat = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitlesizeGet);
            }
            // The chip list has no observable slot of its own, so it is re-read only on a full
            // refresh or a new view model, and is never re-read when the list contents change.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dynamicViews
                        viewModelDynamicViews = viewModel.getDynamicViews();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titlealign
                        viewModelTitlealign = viewModel.getTitlealign();
                    }
                    updateRegistration(2, viewModelTitlealign);

                    if (viewModelTitlealign != null) {
                        // read viewModel.titlealign.get()
                        viewModelTitlealignGet = viewModelTitlealign.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.titlealign.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTitlealignInteger0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitlealignGet);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // setTextAlignment exists only from API 17, so on older builds the alignment value is
            // computed but never applied.
            if (getBuildSdkInt() >= 17) {
                this.mboundView1.setTextAlignment(androidxDatabindingViewDataBindingSafeUnboxViewModelTitlealignInteger0);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
            this.mboundView1.setVisibility(viewModelTitleVISIBLEViewModelTitleGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelTitlesizeFloat);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The chip container is filled by a static method on TaskItemViewModel, given the
            // current dynamic-view list, which is null when there is no view model.
            it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel.createImproveView(this.mboundView2, viewModelDynamicViews);
        }
    }
}
