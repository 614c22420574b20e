/*
 * Binds one child row: a LinearLayout root whose TextView shows the view model's name with an
 * indicator drawable at its end, and whose clicks go to onClickChild. Property changes set dirty
 * bits through onChangeViewModel. executeBindings then applies only the text, the end drawable or
 * the click listener whose bits are set.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EcommerceSubcategoriesChildrenListItemBindingImpl extends EcommerceSubcategoriesChildrenListItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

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
  private final android.widget.TextView mboundView1;

  /**
   * Built with id 1; _internalCallbackOnClick ignores the id because the row has one clickable
   * view.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback89;

  /**
   * mapBindings fills two slots: 0 is the root LinearLayout and 1 is the TextView.
   */
  public EcommerceSubcategoriesChildrenListItemBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private EcommerceSubcategoriesChildrenListItemBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observed field: the view model in slot 0.
    super(bindingComponent, root, 1
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback89 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 passes the 0xf, 0xb, 0xd and 0x8 masks, so the text, the drawable and the listener are
      // all bound.
      mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
    // 220: viewModel
    if (220 == variableId) {
      setViewModel((it.isplus.isplus.ecommerce.category.subcategories_list.children_list.SubCategoriesChildrenListItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(
      @Nullable it.isplus.isplus.ecommerce.category.subcategories_list.children_list.SubCategoriesChildrenListItemViewModel ViewModel) {
    // Registers the view model in slot 0 so its property changes reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x1 is in both 0xb and 0xd, so a new view model refreshes both the name and the indicator.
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
            (it.isplus.isplus.ecommerce.category.subcategories_list.children_list.SubCategoriesChildrenListItemViewModel) object,
            fieldId);
      }
    }
    return false;
  }

  /**
   * fieldId 0 maps to 0x1, 124 to 0x2 (the name, through mask 0xb) and 103 to 0x4 (the indicator,
   * through mask 0xd). Other ids return false.
   */
  private boolean onChangeViewModel(
      it.isplus.isplus.ecommerce.category.subcategories_list.children_list.SubCategoriesChildrenListItemViewModel ViewModel,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 124) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 103) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Cleared under the lock so that bits set during this pass are kept for the next.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelName = null;
    it.isplus.isplus.ecommerce.category.subcategories_list.children_list.SubCategoriesChildrenListItemViewModel viewModel = mViewModel;
    android.graphics.drawable.Drawable viewModelIndicator = null;

    // For example, a name-only change gives dirty 0x2. 0x2 & 0xb is nonzero but 0x2 & 0xd is zero,
    // so only setText runs.
    if ((dirtyFlags & 0xfL) != 0) {

      if ((dirtyFlags & 0xbL) != 0) {
        // A null view model gives a null name, which is still passed to setText.
        viewModelName = ((viewModel != null) ? viewModel.getName() : null);
      }

      if ((dirtyFlags & 0xdL) != 0) {
        viewModelIndicator = ((viewModel != null) ? viewModel.getIndicator() : null);
      }
    }
    // The listener is attached only on a full invalidate, because it reads mViewModel at click
    // time.
    if ((dirtyFlags & 0x8L) != 0) {

      this.mboundView0.setOnClickListener(mCallback89);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // The end drawable goes on the same TextView that holds the name.
      androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.mboundView1, viewModelIndicator);
    }
  }
  /**
   * Ignores sourceId and the clicked view; if the view model is null, the click is dropped.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    it.isplus.isplus.ecommerce.category.subcategories_list.children_list.SubCategoriesChildrenListItemViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onClickChild();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel._all
      flag 1 (0x2L): viewModel.name
      flag 2 (0x4L): viewModel.indicator
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
