/*
 * Binds one comment row to a CommentoItemViewModel. The row shows a title, a label, a timestamp
 * text, a follow icon and the comment text, and a click anywhere on the root row calls
 * onSelectItem. Each change from setViewModel or from a registered ObservableField only ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits, re-reads
 * the fields whose bits are set, re-registers observers on them, and updates only the matching
 * views.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.BR;

/**
 * Implements the click Listener interface so mCallback37 can route root-row clicks to
 * _internalCallbackOnClick.
 */
public class DsoLayoutFnwCommentoItemBindingImpl extends DsoLayoutFnwCommentoItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Created once with source id 1 and attached to the root LinearLayout only on a full-rebind
     * pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    public DsoLayoutFnwCommentoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 6 slots, indices 0 to 5, one for each bound view cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DsoLayoutFnwCommentoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            );
        // Each tag is cleared after the view is captured, because tags only serve mapBindings in
        // finding views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit and requests the first bind, which fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every mask tested in executeBindings, so it alone refreshes all
                // views. It also replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 220, the viewModel variable, is handled. Other ids return false and change
        // nothing.
        boolean variableSet = true;
        // viewModel
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.commentoitem.CommentoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.commentoitem.CommentoItemViewModel ViewModel) {
        // Registers the view model as local field 5, so its property notifications reach
        // onFieldChange case 5. A null argument drops the old registration.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in the 0x61, 0x62, 0x64, 0x68 and 0x70 masks, so a new view model
            // refreshes all five data views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 label, 1 ts, 2 follow, 3 title, 4 commento,
        // 5 the view model. A true result requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTs((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFollow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCommento((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.commentoitem.CommentoItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        // Only BR._all, which ObservableField.set sends, marks the label dirty. Other ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTs(androidx.databinding.ObservableField<java.lang.String> ViewModelTs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFollow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommento(androidx.databinding.ObservableField<java.lang.String> ViewModelCommento, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.commentoitem.CommentoItemViewModel ViewModel, int fieldId) {
        // A whole-view-model change refreshes every data view through bit 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 203) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unlisted property ids feed no view, so they request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock as the change handlers means a change made
            // during the view updates sets a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stay unused when a block is skipped, because each view update below uses the
        // same mask as the block that computed its value.
        int titleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelLabel = null;
        java.lang.String viewModelTs = null;
        int followViewVISIBLEViewGONE = 0;
        int viewModelCommentoViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCommento = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCommento1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel1 = null;
        it.isplus.isplus.displayobjs.elements.commentoitem.CommentoItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTs1 = null;
        java.lang.String viewModelTsGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFollow = null;
        java.lang.Boolean viewModelFollowGet = null;
        boolean viewModelTitleGetViewModelTitleGateBoolean0 = false;
        boolean viewModelCommentoGetViewModelCommentoGateBoolean0 = false;

        // Mask 0x7f covers bits 0 to 6. The click-only pass with bit 0x40 still enters here,
        // because that bit is in every inner mask.
        if ((dirtyFlags & 0x7fL) != 0) {


            // With a null view model the getters are skipped, the registration for the slot is
            // dropped, and the label text becomes null.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel1 = viewModel.getLabel();
                    }
                    updateRegistration(0, viewModelLabel1);


                    if (viewModelLabel1 != null) {
                        // read viewModel.label.get()
                        viewModelLabel = viewModelLabel1.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ts
                        viewModelTs1 = viewModel.getTs();
                    }
                    updateRegistration(1, viewModelTs1);


                    if (viewModelTs1 != null) {
                        // read viewModel.ts.get()
                        viewModelTsGet = viewModelTs1.get();
                    }
                    // Passes the read value unchanged; it is null when the view model or the ts
                    // field is null.
                    viewModelTs = viewModelTsGet;
            }
            // safeUnbox maps a null Boolean to false, so a missing follow value hides the icon
            // with GONE.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.follow
                        viewModelFollow = viewModel.getFollow();
                    }
                    updateRegistration(2, viewModelFollow);


                    if (viewModelFollow != null) {
                        // read viewModel.follow.get()
                        viewModelFollowGet = viewModelFollow.get();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.follow.get())
                        followViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowGet)
                            ? android.view.View.VISIBLE
                            : android.view.View.GONE;
                }
                // The title is VISIBLE for any non-null string, including an empty one, and GONE
                // when null.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle1 = viewModel.getTitle();
                        }
                        updateRegistration(3, viewModelTitle1);


                        if (viewModelTitle1 != null) {
                            // read viewModel.title.get()
                            viewModelTitle = viewModelTitle1.get();
                        }


                        // read ((viewModel.title.get()) != (null))
                        viewModelTitleGetViewModelTitleGateBoolean0 = (viewModelTitle) != (null);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelTitleGetViewModelTitleGateBoolean0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read ((viewModel.title.get()) != (null)) ? View.VISIBLE : View.GONE
                        titleViewVISIBLEViewGONE = ((viewModelTitleGetViewModelTitleGateBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Same rule as the title: the comment text shows when non-null and is GONE when
                // null.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.commento
                            viewModelCommento1 = viewModel.getCommento();
                        }
                        updateRegistration(4, viewModelCommento1);


                        if (viewModelCommento1 != null) {
                            // read viewModel.commento.get()
                            viewModelCommento = viewModelCommento1.get();
                        }


                        // read ((viewModel.commento.get()) != (null))
                        viewModelCommentoGetViewModelCommentoGateBoolean0 = (viewModelCommento) != (null);
                    if((dirtyFlags & 0x70L) != 0) {
                        if(viewModelCommentoGetViewModelCommentoGateBoolean0) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read ((viewModel.commento.get()) != (null)) ? View.VISIBLE : View.GONE
                        viewModelCommentoViewVISIBLEViewGONE = ((viewModelCommentoGetViewModelCommentoGateBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // The click listener depends on no view-model value, so it is attached only on a full
        // rebind such as the constructor's.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback37);
        }
        // Text and visibility share mask 0x68, so the title's text and visibility always change
        // together.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
            this.mboundView1.setVisibility(titleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelLabel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTs);
        }
        // Only the icon's visibility is bound; nothing else on mboundView4 changes here.
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView4.setVisibility(followViewVISIBLEViewGONE);
        }
        // Text and visibility share mask 0x70, so the comment text and its visibility always
        // change together.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCommento);
            this.mboundView5.setVisibility(viewModelCommentoViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        it.isplus.isplus.displayobjs.elements.commentoitem.CommentoItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read when the click happens, so a click with no view model does nothing,
        // and a later view model is used without re-attaching the listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSelectItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel.ts
        flag 2 (0x4L): viewModel.follow
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.commento
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.title?VISIBLE:GONE
        flag 8 (0x100L): viewModel.title?VISIBLE:GONE
        flag 9 (0x200L): viewModel.commento?VISIBLE:GONE
        flag 10 (0x400L): viewModel.commento?VISIBLE:GONE
        flag 11 (0x800L): viewModel.follow?VISIBLE:GONE
        flag 12 (0x1000L): viewModel.follow?VISIBLE:GONE
    flag mapping end*/
}
