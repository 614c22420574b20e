/*
 * Binds a news-item view model to a card layout: it keeps references to the layout's views,
 * watches the model and its observable fields, and pushes title, author, subtitle, image URL and
 * visibility values into those views. Changes come in through setViewModel or onFieldChange, which
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings then takes a snapshot of
 * those bits, clears them, reads the model, and updates only the views whose bits are set. A click
 * on the root view travels through mCallback103 to _internalCallbackOnClick, which calls
 * onSelectItem on the current model. Every read or write of mDirtyFlags happens under the instance
 * lock, so a flag set by a change callback cannot be lost while executeBindings takes its
 * snapshot.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.isplus.isplus.BR;
import it.isplus.isplus.R;

/**
 * Implements the click-callback listener so that mCallback103, built with this object and source
 * id 1, can route root-view clicks back into _internalCallbackOnClick.
 */
public class DsoLayoutFnwNewsItemBindingImpl extends DsoLayoutFnwNewsItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views listed here are found by resource id and given fixed slots in the bindings array,
     * beside the slots filled for the other bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 18 and 19 are the ones the private constructor passes to the base class as the
        // LinearLayout and the distance TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 18);
        sViewsWithIds.put(R.id.news_distance, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView11, 14, 3 and 8 all receive the same title text, and mboundView12 and 4 both
     * receive the author text.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Shown or hidden by viewTitleSubtitle, under dirty mask 0x908.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * mboundView16 and mboundView17 always share one visibility value, the one computed from
     * follow.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView16;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Card shown or hidden by viewImageOnly, under dirty mask 0xb00.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView5;
    /**
     * Receives the image URL through loadImage, together with newsImage and newsImageNormal.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Card shown or hidden by viewMinimal, under dirty mask 0x940.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Card shown or hidden by viewNormal, under dirty mask 0x901.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback103;

    /**
     * The value 20 is the length of the bindings array, so its valid slots are 0 to 19, and 18 and
     * 19 are the two id-mapped views.
     */
    public DsoLayoutFnwNewsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot of the bindings array to the type its view must have; a layout that puts a
     * different view type in a slot fails here with ClassCastException.
     */
    private DsoLayoutFnwNewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 10 is the number of observable slots this binding can register, and it matches
        // local field ids 0 to 9 handled in onFieldChange.
        super(bindingComponent, root, 10
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            );
        // Tags on the bound views are cleared once those views have been mapped into fields.
        this.cardlistItem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.cardview.widget.CardView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.cardview.widget.CardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.cardview.widget.CardView) bindings[9];
        this.mboundView9.setTag(null);
        this.newsImage.setTag(null);
        this.newsImageNormal.setTag(null);
        // Links this binding to its root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback103 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view field and the click callback exist, because the first
        // executeBindings touches all of them.
        invalidateAll();
    }

    /**
     * Sets only bit 0x800, yet that bit is part of every mask tested in executeBindings. A full
     * invalidate therefore refreshes every view and also re-attaches the root click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them; any pending bits that are dropped
                // are covered anyway because 0x800 selects every update block.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Has no included bindings to ask, so the answer depends only on whether any dirty bit is
     * still set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 220 is accepted. It is the same id that setViewModel announces through
     * notifyPropertyChanged. Any other id leaves the binding untouched and returns false, so the
     * caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.newsitem.NewsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new model in observable slot 8, so its property notifications arrive in
     * onFieldChange case 8; passing null clears that slot and the model.
     */
    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.newsitem.NewsItemViewModel ViewModel) {
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is present in every update mask except the 0x800-only click-listener
            // block, so a new model refreshes every text, image and visibility value but does not
            // re-attach the listener.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(220);
        // Only schedules executeBindings; no view changes until that pass runs.
        super.requestRebind();
    }

    /**
     * The localFieldId is the slot number used in updateRegistration, and slot n always maps to
     * dirty bit 1 << n; for example, slot 3 (viewTitleSubtitle) sets 0x8. Returning true tells the
     * base class that a rebind is needed, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewNormal((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelViewEvidence((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFollow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelViewTitleSubtitle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAuthor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelViewMinimal((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.newsitem.NewsItemViewModel) object, fieldId);
            case 9 :
                return onChangeViewModelViewImageOnly((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the bit. Any other property id coming from this
     * field is ignored and returns false.
     */
    private boolean onChangeViewModelViewNormal(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewNormal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewEvidence(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewEvidence, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFollow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewTitleSubtitle(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewTitleSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthor(androidx.databinding.ObservableField<java.lang.String> ViewModelAuthor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewMinimal(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewMinimal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The model can report single properties by id, and each id is mapped onto the same bit as the
     * matching field slot. For example, id 217 sets 0x2, so the 0x902 block fetches
     * getViewEvidence() again and re-registers slot 1. A BR._all change sets 0x100 and refreshes
     * everything except the click listener.
     */
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.newsitem.NewsItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 101) {
            // Bit 0x400 appears only in mask 0xd00, so this id reloads the three images and
            // nothing else.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 218) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 219) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 221) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 222) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewImageOnly(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewImageOnly, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags inside the lock, then works on the copy. A change that arrives
     * while the views are being updated sets a fresh bit for the next pass instead of being wiped
     * out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitleGet = null;
        int viewModelViewNormalVisibility = 0;
        java.lang.Boolean viewModelViewNormalGet = null;
        java.lang.Boolean viewModelViewMinimalGet = null;
        java.lang.Boolean viewModelViewTitleSubtitleGet = null;
        java.lang.Boolean viewModelFollowGet = null;
        int viewModelFollowVisibility = 0;
        // The model is read once into a local, so every block in this pass works on one model even
        // if setViewModel runs at the same time.
        it.isplus.isplus.displayobjs.elements.newsitem.NewsItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewEvidence = null;
        int viewModelViewImageOnlyVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewMinimal = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewNormal = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewTitleSubtitle = null;
        java.lang.String viewModelAuthorGet = null;
        java.lang.String viewModelTitleGet = null;
        int viewModelViewEvidenceVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFollow = null;
        int viewModelViewMinimalVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        int viewModelViewTitleSubtitleVisibility = 0;
        java.lang.Boolean viewModelViewEvidenceGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewImageOnly = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAuthor = null;
        java.lang.String viewModelImageUrl = null;
        java.lang.Boolean viewModelViewImageOnlyGet = null;

        // Bits 0x1 to 0x800 (mask 0xfff) are the input bits; bits from 0x1000 upward are only ORed
        // into the local copy further down.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0x901 combines the viewNormal field bit 0x1, the whole-model bit 0x100 and the
            // full-invalidate bit 0x800.
            if ((dirtyFlags & 0x901L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.viewNormal
                        viewModelViewNormal = viewModel.getViewNormal();
                    }
                    // Runs even when the field is null. The slot-0 listener moves to whatever
                    // field object the model now returns, and is cleared when there is none.
                    updateRegistration(0, viewModelViewNormal);


                    // If the model or its field is missing, the Boolean stays null and safeUnbox
                    // turns it into false. For example, with no model set, viewNormal comes out
                    // false and mboundView9 becomes GONE.
                    if (viewModelViewNormal != null) {
                        // read viewModel.viewNormal.get()
                        viewModelViewNormalGet = viewModelViewNormal.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewNormal.get())
                    viewModelViewNormalGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewNormalGet);


                if((dirtyFlags & 0x901L) != 0) {
                    if(viewModelViewNormalGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewNormalGet) ? View.VISIBLE : View.GONE
                    viewModelViewNormalVisibility = ((viewModelViewNormalGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern as viewNormal, for viewEvidence in slot 1; the result controls the
            // visibility of cardlistItem.
            if ((dirtyFlags & 0x902L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.viewEvidence
                        viewModelViewEvidence = viewModel.getViewEvidence();
                    }
                    updateRegistration(1, viewModelViewEvidence);


                    if (viewModelViewEvidence != null) {
                        // read viewModel.viewEvidence.get()
                        viewModelViewEvidenceGet = viewModelViewEvidence.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewEvidence.get())
                    viewModelViewEvidenceGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewEvidenceGet);


                if((dirtyFlags & 0x902L) != 0) {
                    if(viewModelViewEvidenceGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewEvidenceGet) ? View.VISIBLE : View.GONE
                    viewModelViewEvidenceVisibility = ((viewModelViewEvidenceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for follow in slot 2; one visibility value is computed here and applied
            // to both mboundView16 and mboundView17.
            if ((dirtyFlags & 0x904L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.follow
                        viewModelFollow = viewModel.getFollow();
                    }
                    updateRegistration(2, viewModelFollow);


                    if (viewModelFollow != null) {
                        // read viewModel.follow.get()
                        viewModelFollowGet = viewModelFollow.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.follow.get())
                    viewModelFollowGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowGet);


                if((dirtyFlags & 0x904L) != 0) {
                    if(viewModelFollowGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowGet) ? View.VISIBLE : View.GONE
                    viewModelFollowVisibility = ((viewModelFollowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for viewTitleSubtitle in slot 3, which drives mboundView13.
            if ((dirtyFlags & 0x908L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.viewTitleSubtitle
                        viewModelViewTitleSubtitle = viewModel.getViewTitleSubtitle();
                    }
                    updateRegistration(3, viewModelViewTitleSubtitle);


                    if (viewModelViewTitleSubtitle != null) {
                        // read viewModel.viewTitleSubtitle.get()
                        viewModelViewTitleSubtitleGet = viewModelViewTitleSubtitle.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewTitleSubtitle.get())
                    viewModelViewTitleSubtitleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewTitleSubtitleGet);


                if((dirtyFlags & 0x908L) != 0) {
                    if(viewModelViewTitleSubtitleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewTitleSubtitleGet) ? View.VISIBLE : View.GONE
                    viewModelViewTitleSubtitleVisibility = ((viewModelViewTitleSubtitleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The image URL is read as a plain value, not from an observable field, so it is never
            // registered. It is refreshed only by bit 0x400 (model property 101), by a model
            // change (0x100), or by a full invalidate (0x800).
            if ((dirtyFlags & 0xd00L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
            }
            // Author and title are not unboxed. A missing model or an unset field leaves the
            // string null, and that null is handed straight to setText.
            if ((dirtyFlags & 0x910L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.author
                        viewModelAuthor = viewModel.getAuthor();
                    }
                    updateRegistration(4, viewModelAuthor);


                    if (viewModelAuthor != null) {
                        // read viewModel.author.get()
                        viewModelAuthorGet = viewModelAuthor.get();
                    }
            }
            if ((dirtyFlags & 0x920L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // Same Boolean pattern for viewMinimal in slot 6, which drives mboundView7.
            if ((dirtyFlags & 0x940L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.viewMinimal
                        viewModelViewMinimal = viewModel.getViewMinimal();
                    }
                    updateRegistration(6, viewModelViewMinimal);


                    if (viewModelViewMinimal != null) {
                        // read viewModel.viewMinimal.get()
                        viewModelViewMinimalGet = viewModelViewMinimal.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewMinimal.get())
                    viewModelViewMinimalGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewMinimalGet);


                if((dirtyFlags & 0x940L) != 0) {
                    if(viewModelViewMinimalGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewMinimalGet) ? View.VISIBLE : View.GONE
                    viewModelViewMinimalVisibility = ((viewModelViewMinimalGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x980L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateRegistration(7, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            // Same Boolean pattern for viewImageOnly in slot 9, which drives mboundView5.
            if ((dirtyFlags & 0xb00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.viewImageOnly
                        viewModelViewImageOnly = viewModel.getViewImageOnly();
                    }
                    updateRegistration(9, viewModelViewImageOnly);


                    if (viewModelViewImageOnly != null) {
                        // read viewModel.viewImageOnly.get()
                        viewModelViewImageOnlyGet = viewModelViewImageOnly.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewImageOnly.get())
                    viewModelViewImageOnlyGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewImageOnlyGet);


                if((dirtyFlags & 0xb00L) != 0) {
                    if(viewModelViewImageOnlyGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewImageOnlyGet) ? View.VISIBLE : View.GONE
                    viewModelViewImageOnlyVisibility = ((viewModelViewImageOnlyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // From here on, each view is written only when its mask matches the snapshot. A title
        // change (0x20), for example, touches the four title views and nothing else.
        if ((dirtyFlags & 0x902L) != 0) {

            this.cardlistItem.setVisibility(viewModelViewEvidenceVisibility);
        }
        // The listener is attached only on a full invalidate. The constructor's invalidateAll
        // covers the first attach, and setViewModel never re-attaches it.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView0.setOnClickListener(mCallback103);
        }
        if ((dirtyFlags & 0x920L) != 0) {

            // The same title string goes to four text views, which appear to belong to different
            // presentation variants whose cards are shown or hidden by the view* flags.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x910L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelAuthorGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAuthorGet);
        }
        if ((dirtyFlags & 0x908L) != 0) {

            this.mboundView13.setVisibility(viewModelViewTitleSubtitleVisibility);
        }
        if ((dirtyFlags & 0x980L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x904L) != 0) {

            this.mboundView16.setVisibility(viewModelFollowVisibility);
            this.mboundView17.setVisibility(viewModelFollowVisibility);
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            this.mboundView5.setVisibility(viewModelViewImageOnlyVisibility);
        }
        // The same URL is loaded into three image views through the static loadImage of
        // AziendaItemViewModel.
        if ((dirtyFlags & 0xd00L) != 0) {

            it.isplus.isplus.displayobjs.elements.aziendaitem.AziendaItemViewModel.loadImage(this.mboundView6, viewModelImageUrl);
            it.isplus.isplus.displayobjs.elements.aziendaitem.AziendaItemViewModel.loadImage(this.newsImage, viewModelImageUrl);
            it.isplus.isplus.displayobjs.elements.aziendaitem.AziendaItemViewModel.loadImage(this.newsImageNormal, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x940L) != 0) {

            this.mboundView7.setVisibility(viewModelViewMinimalVisibility);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            this.mboundView9.setVisibility(viewModelViewNormalVisibility);
        }
    }
    /**
     * There is only one click callback (source id 1), and the method acts on the model current at
     * click time; when no model is set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        it.isplus.isplus.displayobjs.elements.newsitem.NewsItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSelectItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewNormal
        flag 1 (0x2L): viewModel.viewEvidence
        flag 2 (0x4L): viewModel.follow
        flag 3 (0x8L): viewModel.viewTitleSubtitle
        flag 4 (0x10L): viewModel.author
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.viewMinimal
        flag 7 (0x80L): viewModel.subtitle
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): viewModel.viewImageOnly
        flag 10 (0x400L): viewModel.imageUrl
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.viewEvidence.get() ? View.VISIBLE : View.GONE (false)
        flag 13 (0x2000L): viewModel.viewEvidence.get() ? View.VISIBLE : View.GONE (true)
        flag 14 (0x4000L): viewModel.viewTitleSubtitle.get() ? View.VISIBLE : View.GONE (false)
        flag 15 (0x8000L): viewModel.viewTitleSubtitle.get() ? View.VISIBLE : View.GONE (true)
        flag 16 (0x10000L): viewModel.viewNormal.get() ? View.VISIBLE : View.GONE (false)
        flag 17 (0x20000L): viewModel.viewNormal.get() ? View.VISIBLE : View.GONE (true)
        flag 18 (0x40000L): viewModel.viewMinimal.get() ? View.VISIBLE : View.GONE (false)
        flag 19 (0x80000L): viewModel.viewMinimal.get() ? View.VISIBLE : View.GONE (true)
        flag 20 (0x100000L): viewModel.follow.get() ? View.VISIBLE : View.GONE (false)
        flag 21 (0x200000L): viewModel.follow.get() ? View.VISIBLE : View.GONE (true)
        flag 22 (0x400000L): viewModel.viewImageOnly.get() ? View.VISIBLE : View.GONE (false)
        flag 23 (0x800000L): viewModel.viewImageOnly.get() ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
