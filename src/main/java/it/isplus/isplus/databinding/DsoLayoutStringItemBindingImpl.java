/*
 * Binds a StringItemViewModel to a six-view layout: an outer and an inner LinearLayout, a title
 * text, a string text, a description text and a "follow" image. View-model replacement, view-model
 * property notifications and changes to its ObservableFields each set bits in the long mDirtyFlags
 * mask and request a rebind. executeBindings then snapshots and clears that mask, re-reads only
 * the fields whose bits are set, and pushes the values to the views. A click on the inner layout
 * reaches _internalCallbackOnClick through mCallback46 and is forwarded to the view model's
 * onSelectItem.
 */
package it.isplus.isplus.databinding;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import it.isplus.isplus.displayobjs.elements.stringitem.StringItemViewModel;

public class DsoLayoutStringItemBindingImpl extends DsoLayoutStringItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings looks up no included layouts and no id-only views; the
     * bindings array holds just the six tagged views.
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
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    /**
     * Created once in the constructor but attached to the inner layout only in a pass where the
     * full-invalidation bit 0x800 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    /**
     * Bits 0x1 to 0x200 stand for the fields follow, heightsize, align, titlesize, titlealign,
     * isTypeTitle, title, string, description and size, in the order of local field ids 0 to 9.
     * Bit 0x400 means the view model was replaced or changed as a whole, and 0x800 means full
     * invalidation. Every read and write of this mask happens under synchronized(this).
     */
    private long mDirtyFlags;

    public DsoLayoutStringItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must match the six view slots cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DsoLayoutStringItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven local fields: ids 0 to 9 are the view model's ObservableFields and id 10 is the
        // view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 11
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tag that mapBindings used to find the view leaves it as a plain view
        // once it is bound.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        // Links the root view to this binding so later lookups from the root return this instance.
        setRootTag(root);
        // listeners
        mCallback46 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Runs last because the first binding pass needs the views and mCallback46 to exist
        // already.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask checked in executeBindings
                // contains 0x800. For example, 0xc01 is 0x800|0x400|0x1, so every view is
                // refreshed and the click listener is attached.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a lone 0x800 from invalidateAll.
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
            setViewModel((it.isplus.isplus.displayobjs.elements.stringitem.StringItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.stringitem.StringItemViewModel ViewModel) {
        // Moves observation of local field 10 to the new view model, so its property notifications
        // reach onChangeViewModel; a null model leaves nothing observed there.
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is part of every field mask, so a new view model makes the next pass
            // re-read all fields and the background color.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. A handler returns true when it
        // has marked something dirty, which lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFollow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHeightsize((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeViewModelAlign((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTitlesize((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeViewModelTitlealign((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelIsTypeTitle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelSize((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 10 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.stringitem.StringItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFollow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFollow, int fieldId) {
        // Only fieldId 0, a change of the field's own value, is acted on; other ids return false
        // and leave the mask untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeightsize(androidx.databinding.ObservableField<java.lang.Float> ViewModelHeightsize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlign(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAlign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitlesize(androidx.databinding.ObservableField<java.lang.Float> ViewModelTitlesize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitlealign(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitlealign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTypeTitle(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTypeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelString(androidx.databinding.ObservableField<java.lang.String> ViewModelString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSize(androidx.databinding.ObservableField<java.lang.Float> ViewModelSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Named property ids map to the same bit as the matching field. For example, a heightsize
     * notification (92) sets 0x2, just as a change to the heightsize ObservableField does. fieldId
     * 0, a change of the whole object, sets 0x400 and so refreshes everything.
     */
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.stringitem.StringItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // heightsize
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // title
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // titlealign
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // titlesize
        else if (fieldId == 201) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // align
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // string
        else if (fieldId == 187) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // isTypeTitle
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // size
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // description
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // follow
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringItemViewModel viewModel = mViewModel;
        // These defaults (0, 0f, null) are what the views receive when the view model or a field
        // is null.
        int viewModelAlign = 0;
        float viewModelTitlesize = 0f;
        int viewModelTitlealign = 0;
        Typeface stringTypeface = null;
        String viewModelStringGet = null;
        int stringVisibility = 0;
        String viewModelDescriptionGet = null;
        String viewModelTitleGet = null;
        int titleVisibility = 0;
        float viewModelHeightsize = 0f;
        String viewModelBackgroundcolor = null;
        int followVisibility = 0;
        float viewModelSize = 0f;
        int descriptionVisibility = 0;

        if ((dirtyFlags & 0xfffL) != 0) {
            // Each field is re-read only when its own bit, 0x400 or 0x800 is set; 0xc01 is
            // 0x800|0x400|0x1 for follow.
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<Boolean> viewModelFollow = null;
                if (viewModel != null) {
                    viewModelFollow = viewModel.getFollow();
                }
                // Re-registers local field 0 on the current field instance, because a new view
                // model may return a different ObservableField; null drops the old observation.
                updateRegistration(0, viewModelFollow);
                // safeUnbox turns a missing value into false, so the follow image is then hidden.
                boolean follow = ViewDataBinding.safeUnbox(viewModelFollow != null ? viewModelFollow.get() : null);
                if ((dirtyFlags & 0xc01L) != 0) {
                    dirtyFlags |= follow ? 0x80000L : 0x40000L;
                }
                followVisibility = follow ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<Float> heightsize = null;
                if (viewModel != null) {
                    heightsize = viewModel.getHeightsize();
                }
                updateRegistration(1, heightsize);
                // A null height becomes 0f and is later used as both top and bottom padding.
                viewModelHeightsize = ViewDataBinding.safeUnbox(heightsize != null ? heightsize.get() : null);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<Integer> align = null;
                if (viewModel != null) {
                    align = viewModel.getAlign();
                }
                updateRegistration(2, align);
                viewModelAlign = ViewDataBinding.safeUnbox(align != null ? align.get() : null);
            }
            // The background color is a plain getter with no bit of its own, so it is re-read only
            // on 0x400 or 0x800, that is, after setViewModel, a whole-object notification or
            // invalidateAll.
            if ((dirtyFlags & 0xc00L) != 0) {
                if (viewModel != null) {
                    viewModelBackgroundcolor = viewModel.getBackgroundcolor();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<Float> titlesize = null;
                if (viewModel != null) {
                    titlesize = viewModel.getTitlesize();
                }
                updateRegistration(3, titlesize);
                viewModelTitlesize = ViewDataBinding.safeUnbox(titlesize != null ? titlesize.get() : null);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<Integer> titlealign = null;
                if (viewModel != null) {
                    titlealign = viewModel.getTitlealign();
                }
                updateRegistration(4, titlealign);
                viewModelTitlealign = ViewDataBinding.safeUnbox(titlealign != null ? titlealign.get() : null);
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<Boolean> isTypeTitle = null;
                if (viewModel != null) {
                    isTypeTitle = viewModel.getIsTypeTitle();
                }
                updateRegistration(5, isTypeTitle);
                boolean typeTitle = ViewDataBinding.safeUnbox(isTypeTitle != null ? isTypeTitle.get() : null);
                if ((dirtyFlags & 0xc20L) != 0) {
                    dirtyFlags |= typeTitle ? 0x8000L : 0x4000L;
                }
                // title-type items show their string in bold
                stringTypeface = Typeface.defaultFromStyle(typeTitle ? Typeface.BOLD : Typeface.NORMAL);
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<String> title = null;
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }
                updateRegistration(6, title);
                // Strings are not unboxed, so a null title hides the title view, while an empty
                // string keeps it visible.
                if (title != null) {
                    viewModelTitleGet = title.get();
                }
                boolean hasTitle = viewModelTitleGet != null;
                if ((dirtyFlags & 0xc40L) != 0) {
                    dirtyFlags |= hasTitle ? 0x20000L : 0x10000L;
                }
                titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<String> string = null;
                if (viewModel != null) {
                    string = viewModel.getString();
                }
                updateRegistration(7, string);
                if (string != null) {
                    viewModelStringGet = string.get();
                }
                boolean hasString = viewModelStringGet != null;
                if ((dirtyFlags & 0xc80L) != 0) {
                    dirtyFlags |= hasString ? 0x2000L : 0x1000L;
                }
                stringVisibility = hasString ? View.VISIBLE : View.GONE;
            }
            // 0xd00 is 0x800|0x400|0x100, the description bit.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<String> description = null;
                if (viewModel != null) {
                    description = viewModel.getDescription();
                }
                updateRegistration(8, description);
                if (description != null) {
                    viewModelDescriptionGet = description.get();
                }
                boolean hasDescription = viewModelDescriptionGet != null;
                if ((dirtyFlags & 0xd00L) != 0) {
                    dirtyFlags |= hasDescription ? 0x200000L : 0x100000L;
                }
                descriptionVisibility = hasDescription ? View.VISIBLE : View.GONE;
            }
            // 0xe00 is 0x800|0x400|0x200, the size bit.
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableField<Float> size = null;
                if (viewModel != null) {
                    size = viewModel.getSize();
                }
                updateRegistration(9, size);
                viewModelSize = ViewDataBinding.safeUnbox(size != null ? size.get() : null);
            }
        }
        // The same value pads the inner layout above and below; a heightsize of 8 gives padding of
        // 8 on top and 8 on bottom.
        if ((dirtyFlags & 0xc02L) != 0) {
            ViewBindingAdapter.setPaddingTop(mboundView1, viewModelHeightsize);
            ViewBindingAdapter.setPaddingBottom(mboundView1, viewModelHeightsize);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // The static helper gets the inner layout and the color string, which may be null when
            // no view model is set.
            StringItemViewModel.setBackground(mboundView1, viewModelBackgroundcolor);
        }
        // The listener never changes, so it is attached only on full invalidation and not on each
        // field change.
        if ((dirtyFlags & 0x800L) != 0) {
            mboundView1.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(mboundView2, viewModelTitleGet);
            mboundView2.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // setTextAlignment is available only from API 17, so older devices keep their default
            // alignment.
            if (getBuildSdkInt() >= 17) {
                mboundView2.setTextAlignment(viewModelTitlealign);
            }
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // Title text size comes from titlesize; a null value gives 0f.
            TextViewBindingAdapter.setTextSize(mboundView2, viewModelTitlesize);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            if (getBuildSdkInt() >= 17) {
                mboundView3.setTextAlignment(viewModelAlign);
            }
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(mboundView3, viewModelStringGet);
            mboundView3.setVisibility(stringVisibility);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // The typeface computed above is bold when isTypeTitle is true and normal otherwise,
            // including when it is null.
            mboundView3.setTypeface(stringTypeface);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // The string view's size comes from the size field, which is separate from titlesize.
            TextViewBindingAdapter.setTextSize(mboundView3, viewModelSize);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(mboundView4, viewModelDescriptionGet);
            mboundView4.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // followVisibility is VISIBLE only when follow is true.
            mboundView5.setVisibility(followVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        StringItemViewModel viewModel = mViewModel;
        boolean viewModelNotNull = false;
        // viewModel != null
        viewModelNotNull = (viewModel) != (null);

        // A click with no view model set does nothing. sourceId is not checked because the only
        // callback created uses id 1.
        if (viewModelNotNull) {


            viewModel.onSelectItem();
        }
    }
}
