/*
 * Binds a carousel item layout (a LinearLayout root, a ProgressBar, a RecyclerView and an
 * ImageView) to a CaroselloImmaginiViewModel. When the view model or one of its observed
 * properties changes, a bit is set in mDirtyFlags under the instance lock and a rebind is
 * requested. executeBindings then takes a snapshot of the bits, reads only the properties those
 * bits cover, and pushes visibility, animation and adapter updates to the views. A click on the
 * root goes through callback id 1 to _internalCallbackOnClick, which calls onSelectItem on the
 * current view model.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Also acts as the click-listener target, so clicks reach this binding and then the view model it
 * holds at that moment.
 */
public class DsoLayoutImagesItemCaroselloImmaginiBindingImpl extends DsoLayoutImagesItemCaroselloImmaginiBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views that are mapped only by id, so mapBindings fills its
        // slots from the layout's bound views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public DsoLayoutImagesItemCaroselloImmaginiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bound-view array: slot 0 is the root LinearLayout and slots 1 to 3
        // are the ProgressBar, the RecyclerView and the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DsoLayoutImagesItemCaroselloImmaginiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: only one observable is tracked, the view model, and
        // setViewModel registers it as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clearing the tags that were used to map views leaves the tags free for other use; the
        // root is then tagged with this binding by setRootTag.
        this.imagelistItem.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Runs after the views are assigned, so the first binding pass can reach every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns flag 5 rather than OR-ing it in. 0x20 falls inside every mask used
                // in executeBindings (0x3f, 0x35, 0x2d, 0x25, 0x23), so every expression is
                // recomputed and the click listener is attached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Because mDirtyFlags starts out all ones, a binding is
            // pending until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.imagesitem.CaroselloImmaginiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.imagesitem.CaroselloImmaginiViewModel ViewModel) {
        // Moves observation to the new view model (or stops it when null), so that its property
        // changes arrive at onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is in every mask, so a new view model recomputes all bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.imagesitem.CaroselloImmaginiViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.imagesitem.CaroselloImmaginiViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // imageLoaded
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // images
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // context
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // loading
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Changes to properties that the layout does not use return false, and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelImagesSizeViewModelImagesIsEmptyVisibleGone = 0;
        boolean viewModelLoading = false;
        int viewModelImageLoadedViewGONEViewVISIBLE = 0;
        boolean viewModelImageLoaded = false;
        android.content.Context viewModelContext = null;
        int viewModelLoadingVisibleGone = 0;
        int viewModelImagesIsEmptyVisibleGone = 0;
        java.util.List<java.lang.String> viewModelImages = null;
        it.isplus.isplus.displayobjs.elements.imagesitem.CaroselloImmaginiViewModel viewModel = mViewModel;
        boolean viewModelImagesIsEmpty = false;
        int viewModelImagesSize = 0;

        // 0x3f covers the input bits 0 to 5; the bits above them only record branch results within
        // this pass.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x35 is bits 0, 2, 4 and 5 (view model, images, loading, full refresh). These are
            // the inputs of the ImageView's visibility.
            if ((dirtyFlags & 0x35L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isLoading();
                    }
                // Records which branch of loading applies. 0x1000 (loading is false) makes the
                // block at the later check recompute whether the list is empty.
                if((dirtyFlags & 0x35L) != 0) {
                    if(viewModelLoading) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // 0x2d is bits 0, 2, 3 and 5. These are the inputs that the RecyclerView adapter
            // needs: the images and the context.
            if ((dirtyFlags & 0x2dL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.images
                        viewModelImages = viewModel.getImages();
                        // read viewModel.context
                        viewModelContext = viewModel.getContext();
                    }
                // 0x25 is bits 0, 2 and 5, which feed the RecyclerView's visibility. A null list
                // keeps size 0 and so counts as empty. Example: images null gives size 0, empty is
                // true, and the RecyclerView is set to GONE.
                if ((dirtyFlags & 0x25L) != 0) {
                        if (viewModelImages != null) {
                            // read viewModel.images.size()
                            viewModelImagesSize = viewModelImages.size();
                        }
                        // read (viewModel.images.size()) == (0)
                        viewModelImagesIsEmpty = (viewModelImagesSize) == (0);
                    if((dirtyFlags & 0x1000L) != 0) {
                        if(viewModelImagesIsEmpty) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0x25L) != 0) {
                        if(viewModelImagesIsEmpty) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read viewModel.images.size() == 0 ? View.GONE : View.VISIBLE
                        viewModelImagesSizeViewModelImagesIsEmptyVisibleGone = ((viewModelImagesIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // 0x23 is bits 0, 1 and 5. imageLoaded alone drives the ProgressBar's visibility and
            // both animations, and a loaded image hides the bar.
            if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageLoaded
                        viewModelImageLoaded = viewModel.isImageLoaded();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(viewModelImageLoaded) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.imageLoaded ? View.GONE : View.VISIBLE
                    viewModelImageLoadedViewGONEViewVISIBLE = ((viewModelImageLoaded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // only evaluated when viewModel.loading is false
        if ((dirtyFlags & 0x1000L) != 0) {

                // The images are read again here because a change to loading alone (0x10) sets
                // neither 0x2d nor 0x25. In that case the earlier block is skipped and
                // viewModelImages would still be null.
                if (viewModel != null) {
                    // read viewModel.images
                    viewModelImages = viewModel.getImages();
                }
                if (viewModelImages != null) {
                    // read viewModel.images.size()
                    viewModelImagesSize = viewModelImages.size();
                }
                // read (viewModel.images.size()) == (0)
                viewModelImagesIsEmpty = (viewModelImagesSize) == (0);
            if((dirtyFlags & 0x1000L) != 0) {
                if(viewModelImagesIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x25L) != 0) {
                if(viewModelImagesIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModel.images.size() == 0 ? View.VISIBLE : View.GONE
                viewModelImagesIsEmptyVisibleGone = ((viewModelImagesIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The ImageView shows only when not loading and the list is empty. Example: loading false
        // with 0 images gives VISIBLE; loading true gives GONE whatever the list holds.
        if ((dirtyFlags & 0x35L) != 0) {

                // read viewModel.loading ? View.GONE : (viewModel.images.size() == 0 ? View.VISIBLE : View.GONE)
                viewModelLoadingVisibleGone = ((viewModelLoading) ? (android.view.View.GONE) : (viewModelImagesIsEmptyVisibleGone));
        }
        // Bit 0x20 is set only through invalidateAll, so the listener is attached on the first
        // pass and after each full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imagelistItem.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView1.setVisibility(viewModelImageLoadedViewGONEViewVISIBLE);
            // Starting the bar and list animations depends on imageLoaded; static helpers on other
            // view models apply them.
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setAnimationBar(this.mboundView1, viewModelImageLoaded);
            it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel.setAnimationList(this.mboundView2, viewModelImageLoaded);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView2.setVisibility(viewModelImagesSizeViewModelImagesIsEmptyVisibleGone);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            // When the view model is null, both the list and the context passed here are null.
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setAdapterImages(this.mboundView2, viewModelImages, viewModelContext);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            this.mboundView3.setVisibility(viewModelLoadingVisibleGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        it.isplus.isplus.displayobjs.elements.imagesitem.CaroselloImmaginiViewModel viewModel = mViewModel;



        // Clicks that arrive before a view model is set are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onSelectItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.imageLoaded
        flag 2 (0x4L): viewModel.images
        flag 3 (0x8L): viewModel.context
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.images.size() == 0 is false (loading false branch)
        flag 7 (0x80L): viewModel.images.size() == 0 is true (loading false branch)
        flag 8 (0x100L): viewModel.imageLoaded ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.imageLoaded ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.images.size() == 0 ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.images.size() == 0 ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.loading ? View.GONE : ...
        flag 13 (0x2000L): viewModel.loading ? View.GONE : ...
    flag mapping end*/
}
