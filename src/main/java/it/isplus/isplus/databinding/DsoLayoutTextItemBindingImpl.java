/*
 * Binds a TextItemViewModel to a five-view layout: a root LinearLayout that forwards clicks to the
 * view model, a title TextView, a body TextView, a CardView whose visibility follows the HTML
 * field, and a WebView that receives that HTML. Each observable field of the view model, and the
 * view model itself, gets a local field id and a bit in mDirtyFlags. onFieldChange and
 * setViewModel only set bits and request a rebind. executeBindings later takes a snapshot of the
 * bits, re-reads only the fields whose masks meet it, re-registers their listeners and pushes the
 * values to the views. Bit 0x100 means invalidate everything, and it is the only bit that attaches
 * the click listener.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the click callback created in the constructor calls back
 * into _internalCallbackOnClick on this binding.
 */
public class DsoLayoutTextItemBindingImpl extends DsoLayoutTextItemBinding implements OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings returns just the five tagged views.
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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    /**
     * The WebView gets its HTML through TextItemViewModel.loadData rather than through a direct
     * setter.
     */
    @NonNull
    private final android.webkit.WebView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback41;
    // Dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * The 5 tells mapBindings how many bound views to expect, matching indices 0 to 4 of the
     * bindings array that the private constructor casts.
     */
    public DsoLayoutTextItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DsoLayoutTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of local field ids, 0 to 7, that updateRegistration uses and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been mapped, and setRootTag then stores
        // this binding on the root view so it can be found from that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.webkit.WebView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new OnClickListener(this, 1);
        // Schedules the first full bind; until that pass runs, mDirtyFlags keeps its initial -1L,
        // so hasPendingBindings reports true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 256 is 0x100, a bit included in every group mask in executeBindings (0x181,
                // 0x1c2, 0x184 and so on), so the next pass rebinds every view and also attaches
                // the click listener, which no other bit does.
                mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1L, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 220 is the only variable id this binding accepts; for any other id nothing is stored and
        // false tells the caller the variable does not belong to this layout.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.textitem.TextItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.textitem.TextItemViewModel ViewModel) {
        // Registers the view model under local id 7 so that its own property notifications reach
        // onChangeViewModel.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every group mask, so a new view model makes the next pass re-read
            // all seven fields. The click listener is not re-attached, because that waits on 0x100
            // alone, but the listener reads mViewModel at click time and so follows the new value.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that its viewModel property, id 220, has changed.
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 to 6 are the seven
        // ObservableFields registered in executeBindings and 7 is the view model itself. An
        // unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHtml((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitlesize((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeViewModelTitlealign((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelText((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelOpenExternal((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.textitem.TextItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each per-field handler below follows the same shape with its own bit: 0x1 selectable, 0x2
     * html, 0x4 titlesize, 0x8 titlealign, 0x10 text, 0x20 title, 0x40 openExternal.
     */
    private boolean onChangeViewModelSelectable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelectable, int fieldId) {
        // fieldId 0 is what an ObservableField reports when set() is called; setting only the
        // field's own bit re-runs just that field's group on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHtml(androidx.databinding.ObservableField<java.lang.String> ViewModelHtml, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitlesize(androidx.databinding.ObservableField<java.lang.Float> ViewModelTitlesize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitlealign(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitlealign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<android.text.Spanned> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOpenExternal(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOpenExternal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles notifications from the view model object. fieldId 0 means any property may have
     * changed, so it sets 0x80, which every group includes. A specific property id sets only its
     * field's bit; for example, 199 sets 0x20, so only the title text and title visibility are
     * redone. Unlisted ids return false.
     */
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.textitem.TextItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 201) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleViewModelGet = null;
        int titleVisibility = 0;
        boolean viewModelSelectableGet = false;
        java.lang.String termsHtmlViewModelGet = null;
        java.lang.Float titleSizeViewModelGet = null;
        java.lang.Boolean openExternalViewModelGet = null;
        boolean openExternal = false;
        it.isplus.isplus.displayobjs.elements.textitem.TextItemViewModel viewModel = mViewModel;
        java.lang.Integer titleAlignViewModelGet = null;
        android.text.Spanned textViewModelGet = null;
        int cardVisibility = 0;
        int textVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Float> viewModelTitlesize = null;
        androidx.databinding.ObservableField<android.text.Spanned> viewModelText = null;
        java.lang.Boolean selectableViewModelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHtml = null;
        float titleSize = 0.0f;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTitlealign = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelOpenExternal = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelectable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        int titleAlign = 0;

        // 0x1ff is the union of all nine bits, from 0x1 to 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each group mask is its field bit plus 0x80 and 0x100: 0x181 = 0x100 | 0x80 | 0x1, so
            // selectable is re-read when it changed, when a view model was set, or after
            // invalidateAll.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.selectable
                        viewModelSelectable = viewModel.getSelectable();
                    }
                    // Registering on every pass keeps the listener on whatever ObservableField
                    // instance the view model returns now; with a null view model the field and
                    // its value stay null.
                    updateRegistration(0, viewModelSelectable);


                    // A null field or a null stored value reaches safeUnbox as null and becomes
                    // false.
                    if (viewModelSelectable != null) {
                        // read ViewModel.selectable.get()
                        selectableViewModelGet = viewModelSelectable.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.selectable.get())
                viewModelSelectableGet = androidx.databinding.ViewDataBinding.safeUnbox(selectableViewModelGet);
            }
            // html and openExternal are read together because loadData needs both. Since 0x1c2 =
            // 0x100 | 0x80 | 0x40 | 0x2, a change to either one re-reads both and reloads the
            // WebView.
            if ((dirtyFlags & 0x1c2L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.html
                        viewModelHtml = viewModel.getHtml();
                        // read ViewModel.openExternal
                        viewModelOpenExternal = viewModel.getOpenExternal();
                    }
                    updateRegistration(1, viewModelHtml);
                    updateRegistration(6, viewModelOpenExternal);


                    if (viewModelHtml != null) {
                        // read ViewModel.html.get()
                        termsHtmlViewModelGet = viewModelHtml.get();
                    }
                    if (viewModelOpenExternal != null) {
                        // read ViewModel.openExternal.get()
                        openExternalViewModelGet = viewModelOpenExternal.get();
                    }
                boolean termsHtmlJavaLangObjectNull = false;

                // Card visibility depends on html only, so it uses the narrower mask 0x182; if
                // only openExternal changed (0x40), the card is not touched.
                if ((dirtyFlags & 0x182L) != 0) {

                        // read (ViewModel.html.get()) != (null)
                        termsHtmlJavaLangObjectNull = (termsHtmlViewModelGet) != (null);
                    if((dirtyFlags & 0x182L) != 0) {
                        if(termsHtmlJavaLangObjectNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read (ViewModel.html.get()) != (null) ? View.VISIBLE : View.GONE
                    cardVisibility = ((termsHtmlJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.openExternal.get())
                openExternal = androidx.databinding.ViewDataBinding.safeUnbox(openExternalViewModelGet);
            }
            // A null titlesize field or value unboxes to 0.0f, and that is the size passed to the
            // title TextView.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.titlesize
                        viewModelTitlesize = viewModel.getTitlesize();
                    }
                    updateRegistration(2, viewModelTitlesize);


                    if (viewModelTitlesize != null) {
                        // read ViewModel.titlesize.get()
                        titleSizeViewModelGet = viewModelTitlesize.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.titlesize.get())
                titleSize = androidx.databinding.ViewDataBinding.safeUnbox(titleSizeViewModelGet);
            }
            // A null titlealign field or value unboxes to 0, which goes straight to
            // setTextAlignment.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.titlealign
                        viewModelTitlealign = viewModel.getTitlealign();
                    }
                    updateRegistration(3, viewModelTitlealign);


                    if (viewModelTitlealign != null) {
                        // read ViewModel.titlealign.get()
                        titleAlignViewModelGet = viewModelTitlealign.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.titlealign.get())
                titleAlign = androidx.databinding.ViewDataBinding.safeUnbox(titleAlignViewModelGet);
            }
            // A null Spanned hides the body TextView with GONE instead of showing it empty.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.text
                        viewModelText = viewModel.getText();
                    }
                    updateRegistration(4, viewModelText);


                    if (viewModelText != null) {
                        // read ViewModel.text.get()
                        textViewModelGet = viewModelText.get();
                    }
                boolean textViewModelGetJavaLangObjectNull = false;

                if ((dirtyFlags & 0x190L) != 0) {

                        // read (ViewModel.text.get()) != (null)
                        textViewModelGetJavaLangObjectNull = (textViewModelGet) != (null);
                    if((dirtyFlags & 0x190L) != 0) {
                        if(textViewModelGetJavaLangObjectNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read !(ViewModel.text.get() == null) ? View.VISIBLE : View.GONE
                    textVisibility = ((textViewModelGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Same pattern for the title: a null string makes the title TextView GONE, and any
            // non-null string, even an empty one, keeps it VISIBLE.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read ViewModel.title.get()
                        titleViewModelGet = viewModelTitle.get();
                    }
                boolean titleViewModelGetJavaLangObjectNull = false;

                if ((dirtyFlags & 0x1a0L) != 0) {

                        // read (ViewModel.title.get()) != (null)
                        titleViewModelGetJavaLangObjectNull = (titleViewModelGet) != (null);
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(titleViewModelGetJavaLangObjectNull) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read !(ViewModel.title.get() == null) ? View.VISIBLE : View.GONE
                    titleVisibility = ((titleViewModelGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // Only 0x100 attaches the listener, so the invalidateAll call in the constructor makes
            // this happen on the first pass.
            this.mboundView0.setOnClickListener(mCallback41);
        }
        // The title's text and visibility share mask 0x1a0, so both come from one read of the
        // title field.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleViewModelGet);
            this.mboundView1.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView1, titleSize);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // setTextAlignment exists from API 17 and setTextIsSelectable from API 11, so on older
            // builds these values are not applied.
            if (getBuildSdkInt() >= 17) {
                this.mboundView1.setTextAlignment(titleAlign);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.mboundView2.setTextIsSelectable(viewModelSelectableGet);
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, textViewModelGet);
            this.mboundView2.setVisibility(textVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView3.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {

            // loadData is a static on TextItemViewModel that receives the WebView, the html string
            // (which may be null) and the unboxed openExternal flag.
            it.isplus.isplus.displayobjs.elements.textitem.TextItemViewModel.loadData(this.mboundView4, termsHtmlViewModelGet, openExternal);
        }
    }
    /**
     * Reads mViewModel when the click happens, so a click before any view model is set, or after
     * it has been set to null, does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelIsNotNull = false;
        // viewModel
        it.isplus.isplus.displayobjs.elements.textitem.TextItemViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelIsNotNull = (viewModel) != (null);



        if (viewModelIsNotNull) {


            viewModel.onSelectItem();
        }
    }
}
