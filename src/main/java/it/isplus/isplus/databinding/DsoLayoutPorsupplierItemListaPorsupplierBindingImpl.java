/*
 * Binds one list row to a PORSupplierItemViewModel: clicking the row's LinearLayout calls the view
 * model's onSelectItem, and the TextView shows the model's name with its icon as the start
 * drawable. setViewModel and the three change handlers only record what changed as bits in
 * mDirtyFlags and then request a rebind. executeBindings later takes and clears those bits and
 * pushes only the affected values to the views. The view model sits in observer slot 2 and its
 * icon and name fields in slots 0 and 1. Each rebind re-registers the field slots against the
 * fields the current model holds.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DsoLayoutPorsupplierItemListaPorsupplierBindingImpl extends DsoLayoutPorsupplierItemListaPorsupplierBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor with source id 1. It calls back into
     * _internalCallbackOnClick, which reads mViewModel at click time, so replacing the view model
     * needs no new listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;

    public DsoLayoutPorsupplierItemListaPorsupplierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 bound views into an array: index 0 is the row LinearLayout
        // and index 1 the name TextView. The private constructor casts them into the base-class
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DsoLayoutPorsupplierItemListaPorsupplierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots used by updateRegistration: icon (0), name (1) and
        // view model (2).
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.cardlistItem.setTag(null);
        this.textDenominazione.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // This runs after the field initializer, so the all-ones initial mDirtyFlags is replaced
        // by 0x8 before the first bind. That bit makes the first executeBindings attach the click
        // listener, and since it is in masks 0xd and 0xe it also fills the icon and the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Any id other than 220 returns false, telling the caller the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 220: viewModel
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.contattoitem.PORSupplierItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.contattoitem.PORSupplierItemViewModel ViewModel) {
        // Moves slot 2 to the new model so its property-change events reach onChangeViewModel. Bit
        // 0x4 is in both masks 0xd and 0xe, so the next pass re-reads icon and name from the new
        // model.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration. Returning true tells the
        // base class a rebind is needed; false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.contattoitem.PORSupplierItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        // fieldId 0 is the id ObservableField reports for its own set(); other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.contattoitem.PORSupplierItemViewModel ViewModel, int fieldId) {
        // 0: any property, 96: icon, 124: name
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 124) {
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
        // Flags are copied and cleared under the lock. A change arriving while the views are being
        // updated therefore sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelName = null;
        android.graphics.drawable.Drawable viewModelIconGet = null;
        it.isplus.isplus.displayobjs.elements.contattoitem.PORSupplierItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is icon (0x1) plus view model (0x4) plus full invalidation (0x8). Example:
                // after only name.set(...) the flags are 0x2, and 0x2 & 0xd is 0, so the icon is
                // neither read nor re-registered.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.icon
                            ViewModelIcon = viewModel.getIcon();
                        }
                        // Keeps slot 0 observing the icon field of the current model. With no
                        // model or no icon field the value stays null and the text loses its start
                        // drawable.
                        updateRegistration(0, ViewModelIcon);

                        if (ViewModelIcon != null) {
                            // read viewModel.icon.get()
                            viewModelIconGet = ViewModelIcon.get();
                        }
                }
                // 0xe is name (0x2) plus view model plus full invalidation. With a null model or
                // name field the text is set to null.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            ViewModelName = viewModel.getName();
                        }
                        updateRegistration(1, ViewModelName);

                        if (ViewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = ViewModelName.get();
                        }
                }
        }
        // The click listener is attached only on a full invalidation, which the constructor
        // performs. Later passes triggered by field or model changes skip this step.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardlistItem.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textDenominazione, viewModelIconGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDenominazione, viewModelNameGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        it.isplus.isplus.displayobjs.elements.contattoitem.PORSupplierItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click with no view model set does nothing. sourceId is not checked because this
        // binding creates a single callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onSelectItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.icon
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
