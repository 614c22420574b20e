/*
 * Keeps a card that holds a RecyclerView in step with a ChooseListItemAttrDistViewModel.
 * setViewModel, or a property change reported by the view model, sets bits in mDirtyFlags under
 * the object's lock and requests a rebind. executeBindings then takes and clears those bits and
 * updates only the views whose inputs changed. The card is shown or hidden from
 * hasAttributesDistintivi. The list is filled through the view model's static
 * setAdapterAttributiDistintivi, using the attributes, context and listener. Only one variable id,
 * 220 (viewModel), is accepted.
 */
package it.isplus.isplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DsoLayoutChooseListItemAttrDistBindingImpl extends DsoLayoutChooseListItemAttrDistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public DsoLayoutChooseListItemAttrDistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 views of the inflated layout. The private constructor expects
        // the CardView at index 0 and the RecyclerView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DsoLayoutChooseListItemAttrDistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Only slot 0, the view model, is registered
        // anywhere in this class.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag the view carried from the layout, so that tag is free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so binding lookups on that view can find it.
        setRootTag(root);
        // Called last, once the view fields are set, so the first pass draws everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x20 bit appears in every mask executeBindings
                // tests (0x3f, 0x3d, 0x23), so this one bit forces a full redraw. It also replaces
                // the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. There are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 220 is the id used for viewModel, as in setViewModel. Any other id returns false,
        // telling the caller this binding did not take the variable.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.chooselistitem.articoloattributedistinctive.ChooseListItemAttrDistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.chooselistitem.articoloattributedistinctive.ChooseListItemAttrDistViewModel ViewModel) {
        // Moves the slot-0 listener from the old view model to the new one. Its property changes
        // then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in both 0x3d and 0x23, so a new view model refreshes both the card's
            // visibility and the list.
            mDirtyFlags |= 0x1L;
        }
        // viewModel
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Only slot 0 is used, so any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.chooselistitem.articoloattributedistinctive.ChooseListItemAttrDistViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.chooselistitem.articoloattributedistinctive.ChooseListItemAttrDistViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            // Field id 0 means any property may have changed. It sets the view-model bit, which
            // reruns every read in executeBindings.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // hasAttributesDistintivi
        else if (fieldId == 86) {
            synchronized(this) {
                    // Example: a change to hasAttributesDistintivi alone sets 0x2. Since 0x2 &
                    // 0x3d is 0, the next pass recomputes only visibility and leaves the adapter
                    // call out.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // attributiDistintivi
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // attributeListener
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // context
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // An unlisted field id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change flagged while this pass
            // runs then waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasAttributesDistintivi = false;
        it.isplus.isplus.displayobjs.elements.chooselistitem.articoloattributedistinctive.ChooseListItemAttrDistViewModel viewModel = mViewModel;
        int viewModelHasAttributesDistintiviViewVISIBLEViewGONE = 0;
        android.content.Context viewModelContext = null;
        it.isplus.isplus.ecommerce.product.model.AttributiDistintivi viewModelAttributiDistintivi = null;
        it.isplus.isplus.ecommerce.product.scheda.attributi_distintivi_list.AttributiDistintiviViewModel.OnAttributeSelectedListener viewModelAttributeListener = null;

        // 0x3f is the union of all input bits. With none set, nothing is read and neither view is
        // touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // These are the list inputs. With a null view model, context, attributes and listener
            // stay null and are passed on as null.
            if ((dirtyFlags & 0x3dL) != 0) {
                if (viewModel != null) {
                    // read viewModel.context
                    viewModelContext = viewModel.getContext();
                    // read viewModel.attributiDistintivi
                    viewModelAttributiDistintivi = viewModel.getAttributiDistintivi();
                    // read viewModel.attributeListener
                    viewModelAttributeListener = viewModel.getAttributeListener();
                }
            }
            // With a null view model, hasAttributesDistintivi stays false, so the card ends up
            // GONE.
            if((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasAttributesDistintivi
                    hasAttributesDistintivi = viewModel.getHasAttributesDistintivi();
                }
                if(hasAttributesDistintivi) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read viewModel.hasAttributesDistintivi ? View.VISIBLE : View.GONE
                viewModelHasAttributesDistintiviViewVISIBLEViewGONE = ((hasAttributesDistintivi) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // GONE takes the whole card out of layout, not just out of sight.
            this.mboundView0.setVisibility(viewModelHasAttributesDistintiviViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            // Runs again whenever the view model, the attributes, the listener or the context
            // changes, handing all three values and the RecyclerView to the static method
            // together.
            it.isplus.isplus.displayobjs.elements.chooselistitem.articoloattributedistinctive.ChooseListItemAttrDistViewModel.setAdapterAttributiDistintivi(this.mboundView1, viewModelAttributiDistintivi, viewModelContext, viewModelAttributeListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.hasAttributesDistintivi
        flag 2 (0x4L): viewModel.attributiDistintivi
        flag 3 (0x8L): viewModel.attributeListener
        flag 4 (0x10L): viewModel.context
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.hasAttributesDistintivi ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.hasAttributesDistintivi ? View.VISIBLE : View.GONE
    flag mapping end*/
}
