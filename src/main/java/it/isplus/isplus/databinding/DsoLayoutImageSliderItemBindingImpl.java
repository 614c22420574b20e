/*
 * Binds the single ImageView of the image slider item to an ImageSliderViewModel. Setting the view
 * model, or a property notification from it, ORs bits into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits and, depending on which are set, applies the
 * scale type, loads the image URL, or both. The view model itself is the only observed slot (0),
 * and mDirtyFlags is read and written only under the instance lock.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import it.isplus.isplus.BR;

public class DsoLayoutImageSliderItemBindingImpl extends DsoLayoutImageSliderItemBinding {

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
  private final android.widget.ImageView mboundView0;

  /**
   * mapBindings collects the one tagged view. The 1 passed here and to the superclass is both the
   * binding array size and the number of observed slots.
   */
  public DsoLayoutImageSliderItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private DsoLayoutImageSliderItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
    );
    this.mboundView0 = (android.widget.ImageView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after mboundView0 is set, because it triggers the first rebind that writes into that
    // view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is in both masks, 0xb and 0xd, so a full invalidate sets the scale type and also loads
      // the image.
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

  /**
   * Only variable id 220 is accepted; any other id returns false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (220 == variableId) {
      setViewModel((it.isplus.isplus.displayobjs.elements.imagesitem.ImageSliderViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable it.isplus.isplus.displayobjs.elements.imagesitem.ImageSliderViewModel ViewModel) {
    // Slot 0 watches the new view model for property notifications.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 0x1 is in both masks, so a new view model re-applies the scale type and reloads the
      // image.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(220);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModel(
            (it.isplus.isplus.displayobjs.elements.imagesitem.ImageSliderViewModel) object, fieldId);
    }
    return false;
  }

  // field ids are the generated BR property ids of the view model
  private boolean onChangeViewModel(
      it.isplus.isplus.displayobjs.elements.imagesitem.ImageSliderViewModel ViewModel,
      int fieldId) {
    // 152 sets 0x2, which only the scale type mask 0xb contains; 101 sets 0x4, which only the
    // image mask 0xd contains. For example, id 101 gives flags 0x4, and 0x4 & 0xb = 0, so only
    // loadImage runs in that pass.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 152) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == 101) {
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
      // Takes and clears the flags in one locked step, so changes made while the view updates set
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelImageUrl = null;
    it.isplus.isplus.displayobjs.elements.imagesitem.ImageSliderViewModel viewModel = mViewModel;
    android.widget.ImageView.ScaleType viewModelScaleTypeImage = null;

    // 0xf covers all four bits, so the reads run only when some change is pending.
    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.imageUrl
          viewModelImageUrl = viewModel.getImageUrl();
        }
      }
      if ((dirtyFlags & 0xbL) != 0) {

        if (viewModel != null) {
          // read viewModel.scaleTypeImage
          viewModelScaleTypeImage = viewModel.getScaleTypeImage();
        }
      }
    }
    // Views are written after all reads. When there is no view model, the value written is the
    // null read above.
    if ((dirtyFlags & 0xbL) != 0) {

      this.mboundView0.setScaleType(viewModelScaleTypeImage);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Receives a null URL when no view model is set.
      it.isplus.isplus.displayobjs.elements.imagesitem.ImageSliderViewModel.loadImage(
          this.mboundView0, viewModelImageUrl);
    }

  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
