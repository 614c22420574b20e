/*
 * Binds a categories list view model to a frame holding a RecyclerView and a ProgressBar. Setters
 * and property callbacks record what changed as bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings later takes a snapshot of those bits, clears them and updates the views.
 * A new view model or a full invalidation rebuilds the list through the view model's static
 * setList, while a plain property change only refreshes the existing adapter. Readiness then
 * drives both animation helpers and the progress bar's visibility.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the categories of the view model in a grid; the progress bar stays until the first page is ready.
 */
public class EcommerceCategoriesListBindingImpl extends EcommerceCategoriesListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public EcommerceCategoriesListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the three bound views of the layout and returns them in an array
        // indexed 0 to 2, which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EcommerceCategoriesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; setViewModel uses slot 0 of it to watch the
        // view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds all views once a view model is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x7 sets all three bits, so the next pass takes the full-rebuild branch.
                mDirtyFlags = 0x7L;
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
        // Any other id returns false, so the caller knows this binding did not take the variable.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.ecommerce.category.root_list.CategoriesListViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable it.isplus.isplus.ecommerce.category.root_list.CategoriesListViewModel ViewModel) {
        // Registers the new object in slot 0 and drops the listener on the previous one, so only
        // property changes of the current view model reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    /**
     * Any property change of the variable marks 0x2, so the next pass rereads its values.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                // fieldId 0 means the whole object changed and is treated like a new variable; a
                // specific property only sets 0x2.
                mDirtyFlags |= fieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a change that arrives during
            // this pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.isplus.isplus.ecommerce.category.root_list.CategoriesListViewModel viewModel = mViewModel;

        // With no view model the views keep their previous state; the flags are already cleared,
        // so only a later setter or invalidation binds again.
        if (viewModel == null) {
            return;
        }
        // A new view model gets a new grid adapter and paging listener; later changes only
        // announce the rows that arrived.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: after invalidateAll, 0x7 & 0x5 = 0x5, so this branch runs; after only a
            // property change, 0x2 & 0x5 = 0, so the else branch runs instead. Clearing first
            // keeps listeners from an earlier view model from staying attached to the same
            // RecyclerView.
            this.mboundView1.clearOnScrollListeners();
            it.isplus.isplus.ecommerce.category.root_list.CategoriesListViewModel.setList(this.mboundView1, viewModel.getCategories(), viewModel.getContext());
        }
        else if (this.mboundView1.getAdapter() != null) {
            this.mboundView1.getAdapter().notifyDataSetChanged();
        }
        boolean ready = viewModel.isReady();
        it.isplus.isplus.ecommerce.category.root_list.CategoriesListViewModel.setAnimationList(this.mboundView1, ready);
        it.isplus.isplus.ecommerce.category.root_list.CategoriesListViewModel.setAnimationBar(this.mboundView2, ready);
        // This runs after the two animation helpers, so the final visibility follows ready alone:
        // true hides the bar and false shows it.
        this.mboundView2.setVisibility(ready ? View.GONE : View.VISIBLE);
    }
    // dirty flags: 0x1 variable set, 0x2 one of its properties changed, 0x4 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
