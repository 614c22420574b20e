/*
 * Binds one row of a movements list to a MovimentoItemViewModel. The row has an image and texts
 * for name, description, list price, price, quantity and unit. The last five texts are shown or
 * hidden by their own flags, and there are click handlers for the quantity text and the trailing
 * image. Changes reach the views in two steps: setViewModel and onChangeViewModel only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and touches
 * only the views whose mask overlaps them. Clicks come back through _internalCallbackOnClick,
 * which forwards them to whatever view model is set at that moment.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.displayobjs.elements.aziendaitem.AziendaItemViewModel;

/**
 * Implements the OnClickListener.Listener side so that both click listeners created in the
 * constructor end up in one method, told apart by a source id.
 */
public class DsoLayoutMovimentiItemListaBindingImpl extends DsoLayoutMovimentiItemListaBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null: the layout includes no other layouts and lists no extra views by id,
     * so mapBindings gets no include or id information.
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
    /**
     * Views 1 to 8 in order are the image, then six text views for name, description, list price,
     * price, quantity and unit, then the image whose click calls onClickRemove.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback34;
    /**
     * mCallback33 carries source id 1 and is set on the quantity text; mCallback34 carries source
     * id 2 and is set on the last image.
     */
    private final android.view.View.OnClickListener mCallback33;

    public DsoLayoutMovimentiItemListaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 9 views of the layout into an array indexed 0 to 8, which the
        // private constructor casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DsoLayoutMovimentiItemListaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, slot 0, which setViewModel uses to watch the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback34 = new it.isplus.isplus.generated.callback.OnClickListener(this, 2);
        mCallback33 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Must run after both listeners exist. It sets only flag 0x2000, the one bit that makes
        // executeBindings attach them. Every other mask also includes that bit, so the first pass
        // fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // requestRebind schedules a later executeBindings pass instead of updating the views right
        // away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even 0x2000 alone, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 220 is the only variable id this binding accepts; any other id leaves it untouched and
        // returns false.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.movimentoitem.MovimentoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.movimentoitem.MovimentoItemViewModel ViewModel) {
        // Registers the new view model in slot 0, replacing any earlier one, so its property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 is part of every property mask in executeBindings. A new or null view model
            // therefore refreshes all texts, images and visibilities, but not the click listeners,
            // which need 0x2000.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.movimentoitem.MovimentoItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.movimentoitem.MovimentoItemViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed and marks everything through flag 0x1. Each
        // other listed id sets the single bit that the mapping at the end pairs with one property.
        // Returning true lets the base class schedule a rebind; unknown ids return false and
        // change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 207) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits and gets its own later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults cover a null view model: texts become null and every show flag stays
        // false, so those views end up GONE.
        java.lang.String viewModelImageUrl = null;
        int viewModelShowPriceViewVISIBLEViewGONE = 0;
        int viewModelShowQuantityViewVISIBLEViewGONE = 0;
        int viewModelShowUnitViewVISIBLEViewGONE = 0;
        int viewModelShowDescriptionViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelQuantity = null;
        java.lang.String viewModelPriceListino = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelUnit = null;
        int viewModelShowPriceListinoViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPrice = null;
        // localize variables for thread safety
        it.isplus.isplus.displayobjs.elements.movimentoitem.MovimentoItemViewModel viewModel = mViewModel;
        // 0x3fff covers all 14 flags; this check only guards the reads below.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Each mask is 0x2000 for a full rebind plus 0x1 for a replaced view model plus the
            // property's own bit. Here that gives 0x2000 + 0x1 + 0x2 for imageUrl, and every block
            // below follows the same pattern.
            if ((dirtyFlags & 0x2003L) != 0) {
                    if (viewModel != null) {
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
            }
            if ((dirtyFlags & 0x2101L) != 0) {
                    boolean viewModelShowPrice = false;
                    if (viewModel != null) {
                        viewModelShowPrice = viewModel.getShowPrice();
                    }
                    viewModelShowPriceViewVISIBLEViewGONE = viewModelShowPrice ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x2401L) != 0) {
                    boolean viewModelShowQuantity = false;
                    if (viewModel != null) {
                        viewModelShowQuantity = viewModel.getShowQuantity();
                    }
                    viewModelShowQuantityViewVISIBLEViewGONE = viewModelShowQuantity ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                    boolean viewModelShowUnit = false;
                    if (viewModel != null) {
                        viewModelShowUnit = viewModel.getShowUnit();
                    }
                    viewModelShowUnitViewVISIBLEViewGONE = viewModelShowUnit ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x2009L) != 0) {
                    boolean viewModelShowDescription = false;
                    if (viewModel != null) {
                        viewModelShowDescription = viewModel.getShowDescription();
                    }
                    viewModelShowDescriptionViewVISIBLEViewGONE = viewModelShowDescription ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Example: a description change sets 0x10; 0x2011 & 0x10 is non-zero, so the text is
            // read again, while 0x2009 & 0x10 is 0, so showDescription is not re-read.
            if ((dirtyFlags & 0x2011L) != 0) {
                    if (viewModel != null) {
                        viewModelDescription = viewModel.getDescription();
                    }
            }
            if ((dirtyFlags & 0x2201L) != 0) {
                    if (viewModel != null) {
                        viewModelQuantity = viewModel.getQuantity();
                    }
            }
            if ((dirtyFlags & 0x2021L) != 0) {
                    if (viewModel != null) {
                        viewModelPriceListino = viewModel.getPriceListino();
                    }
            }
            if ((dirtyFlags & 0x2005L) != 0) {
                    if (viewModel != null) {
                        viewModelName = viewModel.getName();
                    }
            }
            if ((dirtyFlags & 0x2801L) != 0) {
                    if (viewModel != null) {
                        viewModelUnit = viewModel.getUnit();
                    }
            }
            if ((dirtyFlags & 0x2041L) != 0) {
                    boolean viewModelShowPriceListino = false;
                    if (viewModel != null) {
                        viewModelShowPriceListino = viewModel.getShowPriceListino();
                    }
                    viewModelShowPriceListinoViewVISIBLEViewGONE = viewModelShowPriceListino ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x2081L) != 0) {
                    if (viewModel != null) {
                        viewModelPrice = viewModel.getPrice();
                    }
            }
        }
        // All writes come after all reads, each guarded by the same mask as its read, so a view is
        // touched only when a value it shows may have changed.
        if ((dirtyFlags & 0x2003L) != 0) {
            // The URL, which is null when no view model is set, goes to the static loadImage of
            // AziendaItemViewModel together with the image view.
            AziendaItemViewModel.loadImage(mboundView1, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            // The description view gets its visibility here and its text just below, from separate
            // flags, so either can change without the other.
            this.mboundView3.setVisibility(viewModelShowDescriptionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDescription);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPriceListino);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            this.mboundView4.setVisibility(viewModelShowPriceListinoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPrice);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            this.mboundView5.setVisibility(viewModelShowPriceViewVISIBLEViewGONE);
        }
        // Only a full rebind carries 0x2000, so the listeners are set once after construction and
        // again on any invalidateAll, never on a property change.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.mboundView6.setOnClickListener(mCallback33);
            this.mboundView8.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelQuantity);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            this.mboundView6.setVisibility(viewModelShowQuantityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelUnit);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            this.mboundView7.setVisibility(viewModelShowUnitViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor: 2 is mCallback34 on the last image, 1 is mCallback33
        // on the quantity text.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                it.isplus.isplus.displayobjs.elements.movimentoitem.MovimentoItemViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModel1JavaLangObjectNull = false;

                // The view model is read at click time; with none set, the click does nothing.
                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                if (viewModel1JavaLangObjectNull) {
                    viewModel1.onClickRemove();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                it.isplus.isplus.displayobjs.elements.movimentoitem.MovimentoItemViewModel viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModel2JavaLangObjectNull = false;

                viewModel2JavaLangObjectNull = (viewModel2) != (null);
                if (viewModel2JavaLangObjectNull) {
                    viewModel2.onClickQuantity();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.imageUrl
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.showDescription
        flag 4 (0x10L): viewModel.description
        flag 5 (0x20L): viewModel.priceListino
        flag 6 (0x40L): viewModel.showPriceListino
        flag 7 (0x80L): viewModel.price
        flag 8 (0x100L): viewModel.showPrice
        flag 9 (0x200L): viewModel.quantity
        flag 10 (0x400L): viewModel.showQuantity
        flag 11 (0x800L): viewModel.unit
        flag 12 (0x1000L): viewModel.showUnit
        flag 13 (0x2000L): null
     flag mapping end*/
}
