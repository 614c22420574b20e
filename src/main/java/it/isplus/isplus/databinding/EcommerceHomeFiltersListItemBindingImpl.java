/*
 * Binds a FiltersViewModel to a card with a title, a more button, a product list and a progress
 * bar. Setters and observable callbacks only set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes a snapshot of the bits, clears them and updates
 * only the views whose bits are set. Bit 0x1 means a new model, 0x2 its title, 0x4 its
 * products-visible flag and 0x8 a full invalidate, which is also the only bit that attaches the
 * click listener. Clicks on the more button go through _internalCallbackOnClick to the current
 * model's onClickMore.
 */
package it.isplus.isplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel;
import it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel;
import it.isplus.isplus.ecommerce.home.filters.FiltersViewModel;
import it.isplus.isplus.generated.callback.OnClickListener;

public class EcommerceHomeFiltersListItemBindingImpl extends EcommerceHomeFiltersListItemBinding implements OnClickListener.Listener {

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
    private final CardView mboundView0;
    /**
     * The root card and the progress bar are kept privately here because the parent type does not
     * expose them.
     */
    @NonNull
    private final ProgressBar mboundView3;
    // listeners
    private final View.OnClickListener mCallback42;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets exactly 0x8.
     */
    private long mDirtyFlags = -1L;

    public EcommerceHomeFiltersListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of views mapBindings collects. The next constructor casts them by index:
        // 0 card, 1 title, 2 button, 3 progress bar, 4 product list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EcommerceHomeFiltersListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observation slot; slot 0 is the view model registered
        // in setFiltersViewModel.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            );
        // Each setTag(null) clears the tag that mapBindings used to locate that view.
        this.ecommerceHomeFiltersListMore.setTag(null);
        this.ecommerceHomeFiltersListProductItem.setTag(null);
        this.ecommerceHomeFiltersListTitle.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new OnClickListener(this, 1);
        // Must come after mCallback42 is created, because the rebind it schedules attaches that
        // listener under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 on its own falls inside both the 0xb and 0xd masks,
                // so the next pass rebinds the title, the visibility and the click listener.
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
        // Returns false for any other id so the caller learns the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 73: binding id of the filtersViewModel variable
        if (73 == variableId) {
            setFiltersViewModel((FiltersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFiltersViewModel(@Nullable FiltersViewModel FiltersViewModel) {
        // Moves slot 0 to the new model, or drops it for null, before storing it, so property
        // changes on the old model stop scheduling rebinds here.
        updateRegistration(0, FiltersViewModel);
        this.mFiltersViewModel = FiltersViewModel;
        synchronized(this) {
            // Only 0x1 is set, so the next pass reads title and visibility but leaves the click
            // listener alone. The listener reads mFiltersViewModel at click time, so it needs no
            // rebinding.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the filtersViewModel variable changed; the
        // following call schedules executeBindings.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot filled by updateRegistration. Returning true makes
        // ViewDataBinding request a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeFiltersViewModel((FiltersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFiltersViewModel(FiltersViewModel FiltersViewModel, int fieldId) {
        // Each known property ORs in its own bit, and an unknown fieldId returns false so no
        // rebind happens. Example: a title change sets 0x2, which matches 0xb but not 0xd, so only
        // the title TextView is updated.
        switch (fieldId) {
            // whole view model
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // title
            case 199: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // products visibility
            case 140: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelTitle = null;
        boolean viewModelIsProductsVisible = false;
        int viewModelVmProgressVis1View8View8 = 0;
        int viewModelVmProgresVisVmIsVisible8 = 0;

        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every view in this pass sees the same model even if the setter runs
        // meanwhile.
        FiltersViewModel viewModel = mFiltersViewModel;
        // 0xf covers all four input bits. With a null model, the locals keep their defaults: a
        // null title and products not visible.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is the model, title or full-invalidate bit.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            // 0xd is the model, products-visible or full-invalidate bit.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isProductsVisible
                        viewModelIsProductsVisible = viewModel.isProductsVisible();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsProductsVisible) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }



                    // the progress bar shows while the products are hidden
                    viewModelVmProgressVis1View8View8 = ((viewModelIsProductsVisible) ? (View.GONE) : (View.VISIBLE));
                    // the product list shows once the products are visible
                    viewModelVmProgresVisVmIsVisible8 = ((viewModelIsProductsVisible) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Only a full invalidate attaches the listener, which in practice happens on the first
        // pass after construction or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ecommerceHomeFiltersListMore.setOnClickListener(mCallback42);
        }
        // Worked case: isProductsVisible true makes the list VISIBLE and the progress bar GONE,
        // and false does the reverse, so exactly one of the two is shown. Both animation helpers
        // receive the same flag.
        if ((dirtyFlags & 0xdL) != 0) {

            FilePickerItemViewModel.setAnimationList(this.ecommerceHomeFiltersListProductItem, viewModelIsProductsVisible);
            this.ecommerceHomeFiltersListProductItem.setVisibility(viewModelVmProgresVisVmIsVisible8);
            ArticoloItemViewModel.setAnimationBar(this.mboundView3, viewModelIsProductsVisible);
            this.mboundView3.setVisibility(viewModelVmProgressVis1View8View8);
        }
        // Title is bound last; it stays null when there is no model.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.ecommerceHomeFiltersListTitle, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        FiltersViewModel viewModel = mFiltersViewModel;



        // The model is read at click time, not when the listener was attached, so the latest model
        // gets onClickMore. sourceId is not checked, and this binding creates only one callback,
        // with id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set, a click does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickMore();
        }
    }
}
