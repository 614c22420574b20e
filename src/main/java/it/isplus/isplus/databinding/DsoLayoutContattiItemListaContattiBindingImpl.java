/*
 * Keeps four text views and the root layout of the list item in step with a ContattoItemViewModel,
 * and forwards taps on the root to it. setViewModel and onFieldChange only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, re-reads just the
 * observable fields whose own bit, the model bit or the full-rebind bit is set, re-registers
 * listeners on them and pushes the values into the views. The view model and its attivita, icon,
 * name and insegna fields each own one listener slot, 0 to 4, so a change marks only the views it
 * feeds. After construction, every access to mDirtyFlags holds the lock on this.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener interface so the OnClickListener built in the constructor calls
 * back into _internalCallbackOnClick.
 */
public class DsoLayoutContattiItemListaContattiBindingImpl extends DsoLayoutContattiItemListaContattiBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout has no included layouts and no views bound only by id, so
     * mapBindings collects just the tagged views.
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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root for 5 tagged views and returns them indexed 0 to 4, which the
     * private constructor unpacks.
     */
    public DsoLayoutContattiItemListaContattiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DsoLayoutContattiItemListaContattiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 gives one listener slot to the view model and one to each of
        // its four observable fields, matching the cases of onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[0]
            );
        // The binding tags the layout put on each view are cleared once the view is captured;
        // setRootTag then ties the root to this binding so bind can find it again.
        this.cardlistItem.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Leaves only the full-rebind flag 0x20, which replaces the field's all-ones start value.
        // Because 0x20 is part of every mask tested in executeBindings, the first pass refreshes
        // every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, since 0x20 already covers every partial flag.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind one, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 220: viewModel variable id
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.contattoitem.ContattoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.contattoitem.ContattoItemViewModel ViewModel) {
        // Moves listener slot 3 from the old model to the new one, so the new model's property
        // changes reach onFieldChange case 3; a null model just drops the listener.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 is part of every field mask in executeBindings (0x29, 0x2a, 0x2c, 0x38), so
            // swapping the model re-reads all four fields and re-registers their listeners.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its viewModel variable, id 220 as in setVariable,
        // changed.
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 attivita, 1 icon, 2 name, 3 the
        // view model, 4 insegna. Returning true makes the library request a rebind; an unknown
        // slot returns false and causes none.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAttivita((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.contattoitem.ContattoItemViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelInsegna((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAttivita(androidx.databinding.ObservableField<java.lang.String> ViewModelAttivita, int fieldId) {
        // An ObservableField reports its own value change with field id 0; any other id is ignored
        // here and in the icon, name and insegna handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.contattoitem.ContattoItemViewModel ViewModel, int fieldId) {
        // Id 0 means the whole model changed and sets 0x8, which every field mask contains. The
        // other ids are the model's own property notifications, and each marks one field bit: 7 to
        // 0x1, 124 to 0x4, 111 to 0x10 and 96 to 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsegna(androidx.databinding.ObservableField<java.lang.String> ViewModelInsegna, int fieldId) {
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
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidViewDataBindingSafeUnboxViewModelInsegnaGetButtonText = null;
        java.lang.String attivitaButtonText = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelAttivita = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon = null;
        boolean viewModelAttivitaEmptyMViewModelInsegnaEmpty1 = false;
        android.graphics.drawable.Drawable iconButtonIconIcon = null;
        int viewModelAttivitaEmptyMViewModelInsegnaEmpty1ViewVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> ViewModelName = null;
        boolean viewModelAttivitaEmpty = false;
        java.lang.String nameButtonText = null;
        it.isplus.isplus.displayobjs.elements.contattoitem.ContattoItemViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelInsegna = null;
        int viewModelAttivitaEmptyMViewModelAttivitaEmpty1ViewVISIBLEViewVISIBLE = 0;

        // 0x3f spans flags 0 to 5, the field, model and full-rebind bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 is attivita 0x1, model 0x8 or full rebind 0x20. For example, a change to name
            // alone (0x4) skips this block and leaves mboundView4 untouched.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.attivita
                        ViewModelAttivita = ViewModel.getAttivita();
                    }
                    // Registering on every pass follows the field if the model now returns a
                    // different ObservableField, and unregisters slot 0 when there is none.
                    updateRegistration(0, ViewModelAttivita);


                    // With a null model or field the text stays null and mboundView4 becomes GONE;
                    // only null hides it, so an empty string still leaves the view VISIBLE.
                    if (ViewModelAttivita != null) {
                        // read ViewModel.attivita.get()
                        attivitaButtonText = ViewModelAttivita.get();
                    }
                    // read ViewModel.attivita.get() != null
                    viewModelAttivitaEmpty = (attivitaButtonText) != (null);
                if((dirtyFlags & 0x29L) != 0) {
                    if(viewModelAttivitaEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read ViewModel.attivita.get() != null ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelAttivitaEmptyMViewModelAttivitaEmpty1ViewVISIBLEViewVISIBLE = ((viewModelAttivitaEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2a is icon 0x2, model 0x8 or full rebind 0x20.
            if ((dirtyFlags & 0x2aL) != 0) {


                if ((dirtyFlags & 0x2aL) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.icon
                            ViewModelIcon = ViewModel.getIcon();
                        }
                        updateRegistration(1, ViewModelIcon);


                        if (ViewModelIcon != null) {
                            // read ViewModel.icon.get()
                            iconButtonIconIcon = ViewModelIcon.get();
                        }
                }
            }
            // 0x2c is name 0x4, model 0x8 or full rebind 0x20.
            if ((dirtyFlags & 0x2cL) != 0) {


                if ((dirtyFlags & 0x2cL) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.name
                            ViewModelName = ViewModel.getName();
                        }
                        updateRegistration(2, ViewModelName);


                        if (ViewModelName != null) {
                            // read ViewModel.name.get()
                            nameButtonText = ViewModelName.get();
                        }
                }
            }
            // 0x38 is insegna 0x10, model 0x8 or full rebind 0x20; as with attivita, only a null
            // insegna hides mboundView2.
            if ((dirtyFlags & 0x38L) != 0) {


                if ((dirtyFlags & 0x38L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.insegna
                            ViewModelInsegna = ViewModel.getInsegna();
                        }
                        updateRegistration(4, ViewModelInsegna);


                        if (ViewModelInsegna != null) {
                            // read ViewModel.insegna.get()
                            androidViewDataBindingSafeUnboxViewModelInsegnaGetButtonText = ViewModelInsegna.get();
                        }
                        // read ViewModel.insegna.get() != null
                        viewModelAttivitaEmptyMViewModelInsegnaEmpty1 = (androidViewDataBindingSafeUnboxViewModelInsegnaGetButtonText) != (null);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelAttivitaEmptyMViewModelInsegnaEmpty1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read ViewModel.insegna.get() != null ? android.view.View.VISIBLE : android.view.View.GONE
                        viewModelAttivitaEmptyMViewModelInsegnaEmpty1ViewVISIBLEViewVISIBLE = ((viewModelAttivitaEmptyMViewModelInsegnaEmpty1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // The click listener is attached only on a full rebind. The callback reads mViewModel at
        // tap time, so replacing the model needs no new listener.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cardlistItem.setOnClickListener(mCallback1);
        }
        // Each view is written only when its mask matched, because the locals of unmatched fields
        // still hold their null or 0 defaults rather than real values.
        if ((dirtyFlags & 0x2aL) != 0) {

            // The icon field's Drawable becomes the start drawable of mboundView1.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView1, iconButtonIconIcon);
        }
        // mboundView2 takes both its visibility and its text from insegna under the same mask.
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView2.setVisibility(viewModelAttivitaEmptyMViewModelInsegnaEmpty1ViewVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidViewDataBindingSafeUnboxViewModelInsegnaGetButtonText);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, nameButtonText);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, attivitaButtonText);
            this.mboundView4.setVisibility(viewModelAttivitaEmptyMViewModelAttivitaEmpty1ViewVISIBLEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        it.isplus.isplus.displayobjs.elements.contattoitem.ContattoItemViewModel ViewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read once into a local, so the null check and the call see the same object;
        // a tap with no model set does nothing.
        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            ViewModel.onSelectItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.attivita
        flag 1 (0x2L): ViewModel.icon
        flag 2 (0x4L): ViewModel.name
        flag 3 (0x8L): ViewModel
        flag 4 (0x10L): ViewModel.insegna
        flag 5 (0x20L): full rebind
        flag 6 (0x40L): ViewModel.insegna.get() != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): ViewModel.insegna.get() != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): ViewModel.attivita.get() != null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): ViewModel.attivita.get() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
