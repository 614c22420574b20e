/*
 * Binds a layout of five views to a SubCategoriesContainerViewModel: an ImageView, a RecyclerView
 * filled through setAdapterParents, a ProgressBar, and a FrameLayout whose visibility depends on
 * the load state. setViewModel observes the model in slot 0. Each property change it reports
 * becomes one bit of mDirtyFlags through onChangeViewModel, and a rebind is requested.
 * executeBindings takes and clears those bits, calls only the getters whose bits are set, and
 * pushes the results to the views. The bits are only touched under a lock on this object, so a
 * change reported during a pass is kept for the next one.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EcommerceSubcategoriesContainerBindingImpl extends EcommerceSubcategoriesContainerBinding {

    /**
     * Both tables are null because the layout has no include tags and no id-only views for
     * mapBindings to collect.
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
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    /**
     * Shown while finishLoad is false and hidden once it is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    /**
     * Receives imageUrl through ImageSliderViewModel.loadImage.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;

    /**
     * The 5 is the count of views mapBindings collects; their array indexes match the casts in the
     * private constructor.
     */
    public EcommerceSubcategoriesContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EcommerceSubcategoriesContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, used by the view model at local id 0, and array slot 3
        // is handed to the superclass as a FrameLayout.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tags were only needed by mapBindings to find the views, so they are cleared once
        // each view is picked up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.subcategoryChildrenFragment.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply every expression, even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and each view mask in executeBindings (0x61, 0x47,
                // 0x59, 0x49) contains it, so overwriting pending bits loses nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind was requested but executeBindings has not consumed the bits
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModel also reports through notifyPropertyChanged is accepted;
        // any other id returns false, telling the caller the variable is not part of this layout.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.ecommerce.category.subcategories_list.SubCategoriesContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.ecommerce.category.subcategories_list.SubCategoriesContainerViewModel ViewModel) {
        // Observes the new model in slot 0 in place of the old one, so onFieldChange only hears
        // from the current model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every view mask, so a new model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable registered, so changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((it.isplus.isplus.ecommerce.category.subcategories_list.SubCategoriesContainerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.ecommerce.category.subcategories_list.SubCategoriesContainerViewModel ViewModel, int fieldId) {
        // Field id 0 signals a change of the whole object, which is marked like a new model so
        // every view refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // read by the adapter binding
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // read by the adapter binding
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // finishLoad
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // hideChildrenList
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // imageUrl
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Returning false tells the caller no rebind is needed for field ids this layout does not
        // bind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change reported while this pass runs sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these defaults apply: a null URL, null adapter data, and finishLoad
        // false, which shows the progress bar and hides the frame.
        boolean viewModelHideChildrenList = false;
        boolean viewModelHideChildrenListNot = false;
        java.lang.String viewModelImageUrl = null;
        it.isplus.isplus.ecommerce.category.subcategories_list.models.SubCategories viewModelSubCategories = null;
        android.content.Context viewModelContext = null;
        boolean viewModelFinishLoad = false;
        int viewModelFinishLoadViewGONEViewVISIBLE = 0;
        boolean viewModelFinishLoadViewModelHideChildrenListNotViewModelFinishLoadFalse = false;
        int viewModelFinishLoadViewModelHideChildrenListNotViewModelFinishLoadFalseViewVISIBLEViewGONE = 0;
        it.isplus.isplus.ecommerce.category.subcategories_list.SubCategoriesContainerViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
            }
            if ((dirtyFlags & 0x47L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.context
                        viewModelContext = viewModel.getContext();
                        // read viewModel.subCategories
                        viewModelSubCategories = viewModel.getSubCategories();
                    }
            }
            if ((dirtyFlags & 0x59L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.finishLoad
                        viewModelFinishLoad = viewModel.isFinishLoad();
                    }
                // Bits from 0x80 upward are added only to this local snapshot to record which side
                // of a ternary was taken; they never reach mDirtyFlags.
                if((dirtyFlags & 0x49L) != 0) {
                    if(viewModelFinishLoad) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Bit 0x1000 records finishLoad as true, the only case in which hideChildrenList
                // is read.
                if((dirtyFlags & 0x59L) != 0) {
                    if(viewModelFinishLoad) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Example: finishLoad false gives VISIBLE, so the spinner shows while loading;
                // true gives GONE.
                if((dirtyFlags & 0x49L) != 0) {
                        // read viewModel.finishLoad ? View.GONE : View.VISIBLE
                        viewModelFinishLoadViewGONEViewVISIBLE = ((viewModelFinishLoad) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
        }
        // hideChildrenList is read only after finishLoad was true, matching the ternary below,
        // which ignores it otherwise.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hideChildrenList
                    viewModelHideChildrenList = viewModel.isHideChildrenList();
                }
                // read !viewModel.hideChildrenList
                viewModelHideChildrenListNot = !viewModelHideChildrenList;
        }

        // Worked case: finishLoad true with hideChildrenList false gives true and then VISIBLE,
        // while finishLoad true with hideChildrenList true, or finishLoad false, gives GONE.
        if ((dirtyFlags & 0x59L) != 0) {

                // read viewModel.finishLoad ? !viewModel.hideChildrenList : false
                viewModelFinishLoadViewModelHideChildrenListNotViewModelFinishLoadFalse = ((viewModelFinishLoad) ? (viewModelHideChildrenListNot) : (false));
            if((dirtyFlags & 0x59L) != 0) {
                if(viewModelFinishLoadViewModelHideChildrenListNotViewModelFinishLoadFalse) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x59L) != 0) {
                    // read viewModel.finishLoad ? !viewModel.hideChildrenList : false ? View.VISIBLE : View.GONE
                    viewModelFinishLoadViewModelHideChildrenListNotViewModelFinishLoadFalseViewVISIBLEViewGONE = ((viewModelFinishLoadViewModelHideChildrenListNotViewModelFinishLoadFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x47L) != 0) {

            // Runs on a new model, either of the two adapter fields (0x2, 0x4), or a full refresh;
            // with a null model both arguments are null.
            it.isplus.isplus.ecommerce.category.subcategories_list.SubCategoriesContainerViewModel.setAdapterParents(this.mboundView1, viewModelSubCategories, viewModelContext);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.mboundView2.setVisibility(viewModelFinishLoadViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The URL is passed as is, so a null model or a null imageUrl reaches loadImage as
            // null.
            it.isplus.isplus.displayobjs.elements.imagesitem.ImageSliderViewModel.loadImage(this.mboundView4, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x59L) != 0) {

            // The frame appears only once loading has finished and the children list is not
            // hidden.
            this.subcategoryChildrenFragment.setVisibility(viewModelFinishLoadViewModelHideChildrenListNotViewModelFinishLoadFalseViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
