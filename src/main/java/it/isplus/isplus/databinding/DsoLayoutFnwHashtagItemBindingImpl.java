/*
 * Binds a hashtag item row to a HashtagItemViewModel whose count, follow, color and name are
 * observable fields. Each change sets one bit in mDirtyFlags, and requestRebind schedules
 * executeBindings. That method takes a snapshot of the bits and clears them under the object lock,
 * reads only the fields whose bits are set, and pushes the values to the matching child views.
 * Listener slots 0 to 3 follow the four fields and slot 4 follows the view model itself. When the
 * model is swapped, executeBindings re-registers the field slots, so listeners move to the new
 * model's fields. Clicks on the inner row go through callback id 1 to viewModel.onSelectItem.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DsoLayoutFnwHashtagItemBindingImpl extends DsoLayoutFnwHashtagItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views outside
     * the bound ones.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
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
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback85;

    /**
     * mapBindings collects the six tagged views of the layout into an array indexed 0 to 5 before
     * the private constructor casts them.
     */
    public DsoLayoutFnwHashtagItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DsoLayoutFnwHashtagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five listener slots, 0 to 4, one for each observable that onFieldChange dispatches on.
        super(bindingComponent, root, 5
            );
        // This is overwritten at once by invalidateAll below, so the first pass is driven by bit
        // 0x20.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag placed on the view during inflation, now that the view is held in
        // a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 still forces a full pass, because every mask tested in
                // executeBindings contains it. For example, 0x20 & 0x31 is 0x20, which is
                // non-zero, so count is read even though its own bit 0x1 is clear.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change has been recorded but executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 220: id of the viewModel variable
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.hashtagitem.HashtagItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.hashtagitem.HashtagItemViewModel ViewModel) {
        // Moves the slot-4 listener from the old model to the new one, so later notifications from
        // the model reach onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of the masks for all four fields, so a new model causes all of them
            // to be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Returning true marks the
        // binding dirty and leads to a rebind, while false ignores the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFollow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.hashtagitem.HashtagItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableField<java.lang.String> ViewModelCount, int fieldId) {
        // The contents of an ObservableField change arrive as BR._all. Any other field id is
        // ignored here.
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFollow, int fieldId) {
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColor(androidx.databinding.ObservableField<java.lang.String> ViewModelColor, int fieldId) {
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.hashtagitem.HashtagItemViewModel ViewModel, int fieldId) {
        // A whole-model notification sets the model bit 0x10, which re-reads every field.
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 34) {
            // Field id 34 marks only the color bit 0x4, so only the color view at index 2 is
            // refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 124) {
            // Field id 124 marks the name bit 0x8, which refreshes the name text.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 41) {
            // Field id 41 marks the count bit 0x1, which refreshes the count text.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 77) {
            // Field id 77 marks the follow bit 0x2, which refreshes the follow icon's visibility.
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
        // The snapshot and reset happen together under the lock. A change that lands while views
        // are updating sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCountGet = null;
        java.lang.String viewModelColorGet = null;
        java.lang.Boolean viewModelFollowGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCount = null;
        it.isplus.isplus.displayobjs.elements.hashtagitem.HashtagItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFollow = null;
        boolean viewModelFollowGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        int viewModelFollowViewVISIBLEVIEWGONE = 0;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelColor = null;

        // 0x3f covers bits 0 to 5. If none of them is set, no field is read and the view updates
        // below are skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 combines count 0x1, model 0x10 and full invalidation 0x20. A null model or
            // null field leaves viewModelCountGet null.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getCount();
                    }
                    // Registers on every pass through this branch so the slot follows the current
                    // model's count field after a swap.
                    updateRegistration(0, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountGet = viewModelCount.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.follow
                        viewModelFollow = viewModel.getFollow();
                    }
                    // Slot 1 is tied to the current follow field in the same way as count.
                    updateRegistration(1, viewModelFollow);


                    if (viewModelFollow != null) {
                        // read viewModel.follow.get()
                        viewModelFollowGet = viewModelFollow.get();
                    }


                    // read safeUnbox(viewModel.follow.get())
                    viewModelFollowGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowGet);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelFollowGetBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read safeUnbox(viewModel.follow.get()) ? View.VISIBLE : View.GONE
                    viewModelFollowViewVISIBLEVIEWGONE = ((viewModelFollowGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.color
                        viewModelColor = viewModel.getColor();
                    }
                    // Slot 2 follows color. Its bit 0x4 can also be set through model field id 34.
                    updateRegistration(2, viewModelColor);


                    if (viewModelColor != null) {
                        // read viewModel.color.get()
                        viewModelColorGet = viewModelColor.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Slot 3 follows name. Its bit 0x8 can also be set through model field id 124.
                    updateRegistration(3, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Set only on a full invalidation, since mCallback85 is fixed for the life of the
            // binding.
            this.mboundView1.setOnClickListener(mCallback85);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Colors view 2 through the static helper on the view model, passing the string read
            // above, which may be null.
            it.isplus.isplus.displayobjs.elements.hashtagitem.HashtagItemViewModel.loadColor(this.mboundView2, viewModelColorGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Writes the name text to view 3. When there is no model, the value passed is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Writes the count text to view 4 under the same rule.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCountGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // safeUnbox turns a null Boolean into false, so the icon is VISIBLE only when follow
            // holds true. Otherwise, including when there is no model, it is GONE.
            this.mboundView5.setVisibility(viewModelFollowViewVISIBLEVIEWGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        it.isplus.isplus.displayobjs.elements.hashtagitem.HashtagItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read at click time, so a click after setViewModel(null) does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The click is forwarded to the model that is current at the moment of the click.
            viewModel.onSelectItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.follow
        flag 2 (0x4L): viewModel.color
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(viewModel.follow.get()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): safeUnbox(viewModel.follow.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
