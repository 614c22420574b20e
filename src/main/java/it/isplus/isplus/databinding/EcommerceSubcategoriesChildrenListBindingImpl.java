/*
 * Feeds a SubCategoriesChildrenListViewModel into a layout whose root is a RecyclerView.
 * setViewModel and the property callbacks only set dirty bits and ask for a rebind.
 * executeBindings takes those bits under the lock and, if any of them is set, reads the children,
 * context and subcategories. It hands them, together with the RecyclerView, to the static
 * setAdapterChildren.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EcommerceSubcategoriesChildrenListBindingImpl extends EcommerceSubcategoriesChildrenListBinding {

  /**
   * No included layouts or id-only views, so mapBindings gets null for both.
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
  private final androidx.recyclerview.widget.RecyclerView mboundView0;

  /**
   * mapBindings fills a one-slot array that holds the root RecyclerView.
   */
  public EcommerceSubcategoriesChildrenListBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private EcommerceSubcategoriesChildrenListBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observed local field: the view model in slot 0.
    super(bindingComponent, root, 1
    );
    this.mboundView0 = (androidx.recyclerview.widget.RecyclerView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 lies inside the 0x1f mask, so a full invalidate runs setAdapterChildren once.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 220 is handled; any other id returns false.
    boolean variableSet = true;
    // 220: viewModel
    if (220 == variableId) {
      setViewModel((it.isplus.isplus.ecommerce.category.subcategories_list.children_list.SubCategoriesChildrenListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(
      @Nullable it.isplus.isplus.ecommerce.category.subcategories_list.children_list.SubCategoriesChildrenListViewModel ViewModel) {
    // Registers the view model in slot 0 so its property changes arrive at onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Like every other bit here, 0x1 leads to the same full adapter update.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(220);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModel(
            (it.isplus.isplus.ecommerce.category.subcategories_list.children_list.SubCategoriesChildrenListViewModel) object,
            fieldId);
      }
    }
    return false;
  }

  /**
   * Ids 0, 31, 188 and 40 set bits 0x1, 0x2, 0x4 and 0x8. executeBindings tests them only as a
   * group through 0x1f, so which one fires makes no difference to the result. Unknown ids return
   * false.
   */
  private boolean onChangeViewModel(
      it.isplus.isplus.ecommerce.category.subcategories_list.children_list.SubCategoriesChildrenListViewModel ViewModel,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 31) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 188) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 40) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing are done together under the lock, so bits set during this pass
      // survive for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    it.isplus.isplus.ecommerce.category.subcategories_list.models.Children viewModelChildren = null;
    android.content.Context viewModelContext = null;
    it.isplus.isplus.ecommerce.category.subcategories_list.children_list.SubCategoriesChildrenListViewModel viewModel = mViewModel;
    it.isplus.isplus.ecommerce.category.subcategories_list.models.SubCategories viewModelSubCategories = null;

    if ((dirtyFlags & 0x1fL) != 0) {
      // any change rebinds the adapter, so all three values are read together
      viewModelChildren = ((viewModel != null) ? viewModel.getChildren() : null);
      viewModelContext = ((viewModel != null) ? viewModel.getContext() : null);
      viewModelSubCategories = ((viewModel != null) ? viewModel.getSubCategories() : null);
    }
    if ((dirtyFlags & 0x1fL) != 0) {

      // With a null view model, all three arguments are null but setAdapterChildren still runs.
      it.isplus.isplus.ecommerce.category.subcategories_list.children_list.SubCategoriesChildrenListViewModel.setAdapterChildren(this.mboundView0, viewModelChildren, viewModelSubCategories, viewModelContext);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
