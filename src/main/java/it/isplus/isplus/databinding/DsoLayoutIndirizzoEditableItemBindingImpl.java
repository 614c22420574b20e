/*
 * Binds an IndirizzoEditableItemViewModel to an address-editing layout. The layout has a title
 * TextView, six TextInputEditText fields, a clickable TextView, two clickable LinearLayouts and
 * the CustomMapView mapDso. setViewModel and the change handlers only set bits in the shared
 * mDirtyFlags long and ask for a rebind. executeBindings later copies and clears those bits,
 * re-reads just the view model fields whose bits are set, re-registers listeners on those fields
 * and writes the results to the views. Clicks come back through _internalCallbackOnClick, which
 * reads mViewModel at click time and calls openSelector, onGetPosition or onViewOnMap; the
 * constructor must end with invalidateAll so the first pass reads every field and attaches the
 * click listeners.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements OnClickListener.Listener so that the three OnClickListener objects built in the
 * constructor can send each click back here, tagged with a numeric source id that
 * _internalCallbackOnClick switches on.
 */
public class DsoLayoutIndirizzoEditableItemBindingImpl extends DsoLayoutIndirizzoEditableItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings has nothing beyond the 12 indexed views to resolve:
        // there are no included layouts and no views looked up only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 receives only the title text; no binding sets its visibility, so it keeps
     * whatever the layout declares.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView10 shows provincia, follows showProvincia for visibility and gets the shared focus
     * listener from the view model.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView10;
    /**
     * mboundView11 has the most bindings of any view: nazione text, the drawableEnd drawable,
     * setBold fed by isTextStileItalic, showNazione visibility, and a click that ends in
     * viewModel.openSelector.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * mboundView2 is visible only while showGetPosition holds true, and its click (source id 1)
     * calls viewModel.onGetPosition.
     */
    @Nullable
    private final android.widget.LinearLayout mboundView2;
    /**
     * mboundView4 follows showOpenMap, and its click (source id 2) passes the current LatLng and
     * descrizione to viewModel.onViewOnMap.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * mboundView9 shows comune, follows showComune and gets the shared focus listener.
     */
    @Nullable
    private final com.google.android.material.textfield.TextInputEditText mboundView9;
    /**
     * mboundView5 receives only the tipo text; unlike the other five edit fields it has no
     * visibility binding and no focus listener.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    /**
     * mboundView6 shows descrizione and follows showDescrizione; mboundView7 and mboundView8 below
     * do the same for via/showVia and cap/showCap.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView6;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView7;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * The field names and the source ids do not line up: as built in the constructor, mCallback3
     * carries id 1, mCallback1 id 2 and mCallback2 id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated root and collects 12 views into an array indexed by binding
     * position. Index 3 is the map view and the others become the mboundView field with the same
     * number.
     */
    public DsoLayoutIndirizzoEditableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Runs once the views are mapped. It hands the map view to the superclass, resets tags, builds
     * the click listeners and schedules the first full bind, in that order.
     */
    private DsoLayoutIndirizzoEditableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of observable slots this binding tracks. It matches local field ids 0
        // through 20, which onFieldChange dispatches on and executeBindings passes to
        // updateRegistration.
        super(bindingComponent, root, 21
            , (it.isplus.isplus.utility.CustomMapView) bindings[3]
            );
        // Each mapped view's tag is reset here. Most views get null; the views holding address
        // data get a fixed string instead.
        this.mapDso.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.google.android.material.textfield.TextInputEditText) bindings[10];
        // Six views keep a string tag after mapping: mboundView10, 11, 6, 7, 8 and 9. Code that
        // calls getTag on them finds these names; mboundView1 and mboundView5 end with null.
        this.mboundView10.setTag("prov");
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag("nazione");
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag("descrizione");
        this.mboundView7 = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.mboundView7.setTag("indirizzo");
        this.mboundView8 = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.mboundView8.setTag("cap");
        this.mboundView9 = (com.google.android.material.textfield.TextInputEditText) bindings[9];
        this.mboundView9.setTag("comune");
        // setRootTag links the root view back to this binding object, so the binding can be found
        // again from the view.
        this.setRootTag(root);
        // listeners
        mCallback3 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // The ids given here decide the case in _internalCallbackOnClick. Id 1 calls
        // onGetPosition, id 2 calls onViewOnMap and id 3 calls openSelector.
        mCallback1 = new it.isplus.isplus.generated.callback.OnClickListener(this, 2);
        mCallback2 = new it.isplus.isplus.generated.callback.OnClickListener(this, 3);
        // Schedules the first pass with only the full-rebind bit set. That single bit makes
        // executeBindings read every field and attach the click listeners; no other bit attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x800000 (bit 23) instead of OR-ing it in. Every mask in executeBindings
        // contains this bit, so it alone forces every read and write block to run, and any bits
        // set earlier add nothing.
        synchronized(this) {
                mDirtyFlags = 0x800000l;
        }
        // The pass is scheduled rather than run inline, so several invalidations before it runs
        // are served by one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work, whether it came from a field change, a
        // new view model or invalidateAll. The check takes the same lock that executeBindings uses
        // to clear the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only variable id 220, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false, so
        // the caller knows the value was not taken. An object of another type under id 220 fails
        // at the cast.
        boolean variableSet = true;
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoEditableItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoEditableItemViewModel ViewModel) {
        // Slot 19 now watches the new view model itself, so its property notifications reach
        // onChangeViewModel; a null model drops the watch on the previous one.
        updateRegistration(19, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80000 is in every field mask of executeBindings, for example 0x880001 for
            // provincia, so the next pass re-reads and re-registers all fields of the new model.
            // It is outside the 0x800000-only click-listener mask, which is not needed because the
            // callbacks read mViewModel when clicked.
            mDirtyFlags |= 0x80000l;
        }
        notifyPropertyChanged(220);
        // The rebind is requested after the bit is set under the lock, so the scheduled pass is
        // guaranteed to see 0x80000.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered under localFieldId reports a change. The ids are
        // the ones executeBindings passes to updateRegistration, for example 0 for provincia and
        // 20 for mMapLatLngObservable. A true result means a bit was set and a rebind is needed;
        // an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProvincia((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHmap((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeViewModelTipo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNazione((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowProvincia((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelShowComune((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelVia((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelShowGetPosition((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelShowNazione((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelShowDescrizione((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelShowVia((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelZoom((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 13 :
                return onChangeViewModelShowCap((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelShowMap((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelComune((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelShowOpenMap((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelDescrizione((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelCap((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoEditableItemViewModel) object, fieldId);
            case 20 :
                return onChangeViewModelMMapLatLngObservable((androidx.databinding.ObservableField<com.google.android.gms.maps.model.LatLng>) object, fieldId);
        }
        return false;
    }
    /**
     * Each child-field handler reacts only to fieldId 0, the id an ObservableField reports when
     * its whole value is set, and marks just its own bit. Here provincia sets 0x1, which matches
     * mask 0x880001 both at the read and at the setText on mboundView10.
     */
    private boolean onChangeViewModelProvincia(androidx.databinding.ObservableField<java.lang.String> ViewModelProvincia, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    /**
     * hmap sets 0x2, which drives only the map height through setLayoutHeight; map visibility is a
     * separate bit.
     */
    private boolean onChangeViewModelHmap(androidx.databinding.ObservableField<java.lang.Float> ViewModelHmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipo(androidx.databinding.ObservableField<java.lang.String> ViewModelTipo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNazione(androidx.databinding.ObservableField<java.lang.String> ViewModelNazione, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    /**
     * showProvincia sets 0x10. This runs the VISIBLE/GONE choice and the setVisibility on
     * mboundView10, but leaves the provincia text alone.
     */
    private boolean onChangeViewModelShowProvincia(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowProvincia, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowComune(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowComune, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVia(androidx.databinding.ObservableField<java.lang.String> ViewModelVia, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
    /**
     * title sets 0x80, whose only effect on the views is the setText on mboundView1.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }
    /**
     * showGetPosition sets 0x100, which changes only whether mboundView2, the get-position click
     * target, is shown.
     */
    private boolean onChangeViewModelShowGetPosition(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowGetPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNazione(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowNazione, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDescrizione(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowDescrizione, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowVia(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowVia, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800l;
            }
            return true;
        }
        return false;
    }
    /**
     * zoom sets 0x1000. The matching write block passes the ObservableField object itself, not its
     * value, to mapDso.cameraZoom.
     */
    private boolean onChangeViewModelZoom(androidx.databinding.ObservableField<java.lang.Float> ViewModelZoom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCap(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowCap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        return false;
    }
    /**
     * showMap sets 0x4000, which controls only mapDso visibility, independently of the height from
     * hmap.
     */
    private boolean onChangeViewModelShowMap(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowMap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelComune(androidx.databinding.ObservableField<java.lang.String> ViewModelComune, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000l;
            }
            return true;
        }
        return false;
    }
    /**
     * showOpenMap sets 0x10000 and so decides whether mboundView4, the open-map click target, is
     * shown.
     */
    private boolean onChangeViewModelShowOpenMap(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowOpenMap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000l;
            }
            return true;
        }
        return false;
    }
    /**
     * descrizione sets 0x20000 to refresh mboundView6. The open-map click reads descrizione again
     * on its own, so it does not depend on this bit.
     */
    private boolean onChangeViewModelDescrizione(androidx.databinding.ObservableField<java.lang.String> ViewModelDescrizione, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCap(androidx.databinding.ObservableField<java.lang.String> ViewModelCap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles notifications from the view model object itself. fieldId 0 means the whole model
     * changed and sets 0x80000, which re-reads every field. Each other listed property id sets the
     * single bit that the matching ObservableField also uses, so executeBindings calls that getter
     * again and re-registers whatever field object it now returns. Ids not listed return false.
     */
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoEditableItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000l;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                mDirtyFlags |= 0x80l;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                mDirtyFlags |= 0x100l;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        else if (fieldId == 228) {
            synchronized(this) {
                mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                mDirtyFlags |= 0x10000l;
            }
            return true;
        }
        else if (fieldId == 198) {
            synchronized(this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                mDirtyFlags |= 0x20000l;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                mDirtyFlags |= 0x400l;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                mDirtyFlags |= 0x800l;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                mDirtyFlags |= 0x40000l;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                mDirtyFlags |= 0x8000l;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                mDirtyFlags |= 0x20l;
            }
            return true;
        }
        else if (fieldId == 216) {
            synchronized(this) {
                mDirtyFlags |= 0x40l;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized(this) {
                mDirtyFlags |= 0x10l;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                mDirtyFlags |= 0x8l;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                mDirtyFlags |= 0x200l;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                mDirtyFlags |= 0x200000l;
            }
            return true;
        }
        else if (fieldId == 194) {
            synchronized(this) {
                mDirtyFlags |= 0x400000l;
            }
            return true;
        }
        return false;
    }
    /**
     * A LatLng change sets 0x100000, which reaches both the read under mask 0x980000 and the
     * initMap call on mapDso.
     */
    private boolean onChangeViewModelMMapLatLngObservable(androidx.databinding.ObservableField<com.google.android.gms.maps.model.LatLng> ViewModelMMapLatLngObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000l;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, then computes every value into locals before
     * touching any view. Clearing first means a change that arrives while views are being written
     * sets a fresh bit and gets its own pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass works on one model even if setViewModel runs
        // meanwhile. With a null model every local keeps its default: texts become null, shown
        // views become GONE, the map height is 0 and no focus listener is set.
        it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoEditableItemViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowOpenMapGetValue = null;
        androidx.databinding.ObservableField<com.google.android.gms.maps.model.LatLng> viewModelMMapLatLngObservable = null;
        java.lang.String viewModelCapGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowCap = null;
        java.lang.String viewModelProvinciaGet = null;
        java.lang.String viewModelComuneGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowDescrizione = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelViaGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescrizione = null;
        java.lang.String viewModelDescrizioneGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowOpenMap = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelComune = null;
        android.view.View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowGetPosition = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowNazione = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCap = null;
        androidx.databinding.ObservableField<java.lang.Float> viewModelHmap = null;
        androidx.databinding.ObservableField<java.lang.Float> viewModelZoom = null;
        int viewModelShowGetPositionViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowMap = null;
        float viewModelHmapUnboxViewModelHmapLayoutHeight = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipo = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowVia = null;
        boolean viewModelShowOpenMapGetValueBoolean = false;
        int viewModelShowOpenMapGetValueViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowComune = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVia = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProvincia = null;
        android.graphics.drawable.Drawable viewModelDrawableEnd = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowProvincia = null;
        java.lang.String viewModelNazioneGet = null;
        com.google.android.gms.maps.model.LatLng viewModelMMapLatLngObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNazione = null;
        boolean viewModelTextStileItalic = false;
        int viewModelShowViaViewVISIBLEViewGONE = 0;
        int viewModelShowMapViewVISIBLEViewGONE = 0;
        java.lang.Float viewModelZoomGetViewModelZoom = null;
        int viewModelShowComuneViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowCapViewModelShowCap = null;
        boolean viewModelShowCapViewModelShowCapBoolean = false;
        int viewModelShowNazioneViewVISIBLEViewGONE = 0;
        boolean viewModelShowComuneViewModelShowComune = false;
        java.lang.Boolean viewModelShowComuneViewModelShowComune1 = null;
        boolean viewModelShowNazioneViewModelShowNazione = false;
        java.lang.Boolean viewModelShowNazioneViewModelShowNazione1 = null;
        java.lang.Boolean viewModelShowDescrizioneViewModelShowDescrizione = null;
        boolean viewModelShowDescrizioneViewModelShowDescrizioneBoolean = false;
        int viewModelShowDescrizioneViewModelShowDescrizioneViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowViewModelShowVia = null;
        boolean viewModelShowViewModelShowVia1 = false;
        java.lang.String viewModelTipoGet = null;
        int viewModelShowProvinciaViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowProvinciaViewModelShowProvincia1 = null;
        boolean viewModelShowProvinciaViewModelShowProvincia1Boolean = false;
        java.lang.Boolean viewModelShowGetPositionViewModelShowGetPosition = null;
        boolean viewModelShowGetPositionViewModelShowGetPositionBoolean = false;
        int viewModelShowCapViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowViewModelShowMap = null;
        boolean viewModelShowViewModelShowMap1 = false;

        // 0xffffff covers bits 0 to 23, all the bits that can require a read. Each inner block
        // tests its field's bit together with 0x80000 (new model) and 0x800000 (full rebind). For
        // example, a change to comune alone leaves dirtyFlags at 0x8000, so only the 0x888000
        // block re-reads comune and only the setText on mboundView9 runs.
        if ((dirtyFlags & 0xffffffl) != 0) {



                // drawableEnd is read again only under 0xa80000: bit 0x200000 from the model's
                // notification, a new model, or a full rebind.
                if (((dirtyFlags & 0xa80000l) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.drawableEnd
                            viewModelDrawableEnd = viewModel.getDrawableEnd();
                        }
                }
                if (((dirtyFlags & 0x880001l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.provincia
                            viewModelProvincia = viewModel.getProvincia();
                        }
                        // Registering on every read keeps slot 0 pointed at the field object the
                        // model returns now. An ObservableField the model has replaced stops
                        // triggering rebinds, and a null field leaves slot 0 unwatched.
                        updateRegistration(0, viewModelProvincia);


                        if (viewModelProvincia != null) {
                            // read viewModel.provincia.get()
                            viewModelProvinciaGet = viewModelProvincia.get();
                        }
                }
                if (((dirtyFlags & 0x880002l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.hmap
                            viewModelHmap = viewModel.getHmap();
                        }
                        updateRegistration(1, viewModelHmap);


                        // safeUnbox turns a missing Float into 0, so an unset hmap still gives
                        // mapDso a defined height of 0.
                        if (viewModelHmap != null) {
                            // read viewModel.hmap.get()
                            viewModelHmapUnboxViewModelHmapLayoutHeight = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHmap.get());
                        }
                }
                if (((dirtyFlags & 0x880004l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.tipo
                            viewModelTipo = viewModel.getTipo();
                        }
                        updateRegistration(2, viewModelTipo);


                        if (viewModelTipo != null) {
                            // read viewModel.tipo.get()
                            viewModelTipoGet = viewModelTipo.get();
                        }
                }
                if (((dirtyFlags & 0x880008l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.nazione
                            viewModelNazione = viewModel.getNazione();
                        }
                        updateRegistration(3, viewModelNazione);


                        if (viewModelNazione != null) {
                            // read viewModel.nazione.get()
                            viewModelNazioneGet = viewModelNazione.get();
                        }
                }
                if (((dirtyFlags & 0x880010l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.showProvincia
                            viewModelShowProvincia = viewModel.getShowProvincia();
                        }
                        updateRegistration(4, viewModelShowProvincia);


                        // safeUnbox then maps a null Boolean to false. A missing or unset
                        // showProvincia therefore hides mboundView10 with GONE rather than leaving
                        // it shown; the same holds for every show field below.
                        if (viewModelShowProvincia != null) {
                            // read viewModel.showProvincia.get()
                            viewModelShowProvinciaViewModelShowProvincia1 = viewModelShowProvincia.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProvincia.get())
                        viewModelShowProvinciaViewModelShowProvincia1Boolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProvinciaViewModelShowProvincia1);
                    // These two bits record which branch of the VISIBLE/GONE choice was taken.
                    // They are set only in the local copy and never written back to mDirtyFlags.
                    if((dirtyFlags & 0x880010l) != 0) {
                        if(viewModelShowProvinciaViewModelShowProvincia1Boolean) {
                                dirtyFlags |= 0x20000000l;
                        }
                        else {
                                dirtyFlags |= 0x10000000l;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProvincia.get()) ? View.VISIBLE : View.GONE
                        viewModelShowProvinciaViewVISIBLEViewGONE = ((viewModelShowProvinciaViewModelShowProvincia1Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if (((dirtyFlags & 0x880020l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.showComune
                            viewModelShowComune = viewModel.getShowComune();
                        }
                        updateRegistration(5, viewModelShowComune);


                        if (viewModelShowComune != null) {
                            // read viewModel.showComune.get()
                            viewModelShowComuneViewModelShowComune1 = viewModelShowComune.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showComune.get())
                        viewModelShowComuneViewModelShowComune = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowComuneViewModelShowComune1);
                    if((dirtyFlags & 0x880020l) != 0) {
                        if(viewModelShowComuneViewModelShowComune) {
                                dirtyFlags |= 0x800000000l;
                        }
                        else {
                                dirtyFlags |= 0x400000000l;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showComune.get()) ? View.VISIBLE : View.GONE
                        viewModelShowComuneViewVISIBLEViewGONE = ((viewModelShowComuneViewModelShowComune) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if (((dirtyFlags & 0x880040l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.via
                            viewModelVia = viewModel.getVia();
                        }
                        updateRegistration(6, viewModelVia);


                        if (viewModelVia != null) {
                            // read viewModel.via.get()
                            viewModelViaGet = viewModelVia.get();
                        }
                }
                if (((dirtyFlags & 0x880080l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(7, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if (((dirtyFlags & 0x880100l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.showGetPosition
                            viewModelShowGetPosition = viewModel.getShowGetPosition();
                        }
                        updateRegistration(8, viewModelShowGetPosition);


                        if (viewModelShowGetPosition != null) {
                            // read viewModel.showGetPosition.get()
                            viewModelShowGetPositionViewModelShowGetPosition = viewModelShowGetPosition.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showGetPosition.get())
                        viewModelShowGetPositionViewModelShowGetPositionBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowGetPositionViewModelShowGetPosition);
                    if((dirtyFlags & 0x880100l) != 0) {
                        if(viewModelShowGetPositionViewModelShowGetPositionBoolean) {
                                dirtyFlags |= 0x2000000l;
                        }
                        else {
                                dirtyFlags |= 0x1000000l;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showGetPosition.get()) ? View.VISIBLE : View.GONE
                        viewModelShowGetPositionViewVISIBLEViewGONE = ((viewModelShowGetPositionViewModelShowGetPositionBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if (((dirtyFlags & 0x880200l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.showNazione
                            viewModelShowNazione = viewModel.getShowNazione();
                        }
                        updateRegistration(9, viewModelShowNazione);


                        if (viewModelShowNazione != null) {
                            // read viewModel.showNazione.get()
                            viewModelShowNazioneViewModelShowNazione1 = viewModelShowNazione.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showNazione.get())
                        viewModelShowNazioneViewModelShowNazione = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNazioneViewModelShowNazione1);
                    if((dirtyFlags & 0x880200l) != 0) {
                        if(viewModelShowNazioneViewModelShowNazione) {
                                dirtyFlags |= 0x80000000l;
                        }
                        else {
                                dirtyFlags |= 0x40000000l;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showNazione.get()) ? View.VISIBLE : View.GONE
                        viewModelShowNazioneViewVISIBLEViewGONE = ((viewModelShowNazioneViewModelShowNazione) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The focus listener has no observable field, so it is fetched only under
                // 0x880000, that is, for a new model or a full rebind. A listener the model swaps
                // later is not applied until one of those happens.
                if (((dirtyFlags & 0x880000l) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.getOnFocusChangeListener()
                        viewModelOnFocusChangeListener = viewModel.getOnFocusChangeListener();
                    }
                }
                if (((dirtyFlags & 0x880400l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.showDescrizione
                            viewModelShowDescrizione = viewModel.getShowDescrizione();
                        }
                        updateRegistration(10, viewModelShowDescrizione);


                        if (viewModelShowDescrizione != null) {
                            // read viewModel.showDescrizione.get()
                            viewModelShowDescrizioneViewModelShowDescrizione = viewModelShowDescrizione.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showDescrizione.get())
                        viewModelShowDescrizioneViewModelShowDescrizioneBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDescrizioneViewModelShowDescrizione);
                    if((dirtyFlags & 0x880400l) != 0) {
                        if(viewModelShowDescrizioneViewModelShowDescrizioneBoolean) {
                                dirtyFlags |= 0x200000000l;
                        }
                        else {
                                dirtyFlags |= 0x100000000l;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showDescrizione.get()) ? View.VISIBLE : View.GONE
                        viewModelShowDescrizioneViewModelShowDescrizioneViewVISIBLEViewGONE = ((viewModelShowDescrizioneViewModelShowDescrizioneBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if (((dirtyFlags & 0x880800l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.showVia
                            viewModelShowVia = viewModel.getShowVia();
                        }
                        updateRegistration(11, viewModelShowVia);


                        if (viewModelShowVia != null) {
                            // read viewModel.showVia.get()
                            viewModelShowViewModelShowVia = viewModelShowVia.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showVia.get())
                        viewModelShowViewModelShowVia1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowViewModelShowVia);
                    if((dirtyFlags & 0x880800l) != 0) {
                        if(viewModelShowViewModelShowVia1) {
                                dirtyFlags |= 0x8000000l;
                        }
                        else {
                                dirtyFlags |= 0x4000000l;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showVia.get()) ? View.VISIBLE : View.GONE
                        viewModelShowViaViewVISIBLEViewGONE = ((viewModelShowViewModelShowVia1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if (((dirtyFlags & 0x881000l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.zoom
                            viewModelZoom = viewModel.getZoom();
                        }
                        updateRegistration(12, viewModelZoom);


                        if (viewModelZoom != null) {
                            // read viewModel.zoom.get()
                            viewModelZoomGetViewModelZoom = viewModelZoom.get();
                        }
                }
                if (((dirtyFlags & 0x882000l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.showCap
                            viewModelShowCap = viewModel.getShowCap();
                        }
                        updateRegistration(13, viewModelShowCap);


                        if (viewModelShowCap != null) {
                            // read viewModel.showCap.get()
                            viewModelShowCapViewModelShowCap = viewModelShowCap.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCap.get())
                        viewModelShowCapViewModelShowCapBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCapViewModelShowCap);
                    if((dirtyFlags & 0x882000l) != 0) {
                        if(viewModelShowCapViewModelShowCapBoolean) {
                                dirtyFlags |= 0x2000000000l;
                        }
                        else {
                                dirtyFlags |= 0x1000000000l;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCap.get()) ? View.VISIBLE : View.GONE
                        viewModelShowCapViewVISIBLEViewGONE = ((viewModelShowCapViewModelShowCapBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if (((dirtyFlags & 0x884000l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.showMap
                            viewModelShowMap = viewModel.getShowMap();
                        }
                        updateRegistration(14, viewModelShowMap);


                        if (viewModelShowMap != null) {
                            // read viewModel.showMap.get()
                            viewModelShowViewModelShowMap = viewModelShowMap.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showMap.get())
                        viewModelShowViewModelShowMap1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowViewModelShowMap);
                    if((dirtyFlags & 0x884000l) != 0) {
                        if(viewModelShowViewModelShowMap1) {
                                dirtyFlags |= 0x8000000000l;
                        }
                        else {
                                dirtyFlags |= 0x4000000000l;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showMap.get()) ? View.VISIBLE : View.GONE
                        viewModelShowMapViewVISIBLEViewGONE = ((viewModelShowViewModelShowMap1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if (((dirtyFlags & 0x888000l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.comune
                            viewModelComune = viewModel.getComune();
                        }
                        updateRegistration(15, viewModelComune);


                        if (viewModelComune != null) {
                            // read viewModel.comune.get()
                            viewModelComuneGet = viewModelComune.get();
                        }
                }
                if (((dirtyFlags & 0x890000l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.showOpenMap
                            viewModelShowOpenMap = viewModel.getShowOpenMap();
                        }
                        updateRegistration(16, viewModelShowOpenMap);


                        if (viewModelShowOpenMap != null) {
                            // read viewModel.showOpenMap.get()
                            viewModelShowOpenMapGetValue = viewModelShowOpenMap.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showOpenMap.get())
                        viewModelShowOpenMapGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowOpenMapGetValue);
                    if((dirtyFlags & 0x890000l) != 0) {
                        if(viewModelShowOpenMapGetValueBoolean) {
                                dirtyFlags |= 0x20000000000l;
                        }
                        else {
                                dirtyFlags |= 0x10000000000l;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showOpenMap.get()) ? View.VISIBLE : View.GONE
                        viewModelShowOpenMapGetValueViewVISIBLEViewGONE = ((viewModelShowOpenMapGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // isTextStileItalic is read under 0xc80000: a new model, a full rebind, or
                // property id 194 from the model.
                if (((dirtyFlags & 0xc80000l) != 0)) {



                        if (viewModel != null) {
                            // read viewModel.isTextStileItalic()
                            viewModelTextStileItalic = viewModel.isTextStileItalic();
                        }
                }
                // This mask and 0x8c0000 for cap look different from the 0x88xxxx pattern only
                // because bits 17 and 18 fall in the same hex digit as 0x80000. For example,
                // 0x80000 plus 0x20000 gives 0xa0000.
                if (((dirtyFlags & 0x8a0000l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.descrizione
                            viewModelDescrizione = viewModel.getDescrizione();
                        }
                        updateRegistration(17, viewModelDescrizione);


                        if (viewModelDescrizione != null) {
                            // read viewModel.descrizione.get()
                            viewModelDescrizioneGet = viewModelDescrizione.get();
                        }
                }
                if (((dirtyFlags & 0x8c0000l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.cap
                            viewModelCap = viewModel.getCap();
                        }
                        updateRegistration(18, viewModelCap);


                        if (viewModelCap != null) {
                            // read viewModel.cap.get()
                            viewModelCapGet = viewModelCap.get();
                        }
                }
                // mMapLatLngObservable is a public field read directly rather than through a
                // getter, and it is watched in slot 20 like the others.
                if (((dirtyFlags & 0x980000l) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.mMapLatLngObservable
                            viewModelMMapLatLngObservable = viewModel.mMapLatLngObservable;
                        }
                        updateRegistration(20, viewModelMMapLatLngObservable);


                        if (viewModelMMapLatLngObservable != null) {
                            // read viewModel.mMapLatLngObservable.get()
                            viewModelMMapLatLngObservableGet = viewModelMMapLatLngObservable.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x882000l) != 0) {

            // The write phase applies each value under the same mask that produced it, so a view
            // is touched only when one of its inputs changed. Visibility and text of the same view
            // sit in separate blocks with separate masks.
            this.mboundView8.setVisibility(viewModelShowCapViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x888000l) != 0) {

            // A change to comune rewrites only this text; whether mboundView9 is shown depends on
            // the separate 0x880020 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelComuneGet);
        }
        if ((dirtyFlags & 0x8c0000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCapGet);
        }
        if ((dirtyFlags & 0x880080l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x880002l) != 0) {

            // setLayoutHeight is a static helper on IndirizzoEditableItemViewModel that receives
            // mapDso and the unboxed hmap value, which is 0 when hmap is unset.
            it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoEditableItemViewModel.setLayoutHeight(this.mapDso, viewModelHmapUnboxViewModelHmapLayoutHeight);
        }
        if ((dirtyFlags & 0x880004l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTipoGet);
        }
        if ((dirtyFlags & 0x880400l) != 0) {

            this.mboundView6.setVisibility(viewModelShowDescrizioneViewModelShowDescrizioneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8a0000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDescrizioneGet);
        }
        if ((dirtyFlags & 0x884000l) != 0) {

            // mapDso visibility follows showMap only; its height and camera are set by other
            // blocks.
            this.mapDso.setVisibility(viewModelShowMapViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x881000l) != 0) {

            // cameraZoom receives the zoom ObservableField object itself, which is null when the
            // model or its zoom field is missing.
            this.mapDso.cameraZoom(viewModelZoom);
        }
        if ((dirtyFlags & 0xc80000l) != 0) {

            // setBold is a static helper on ChooseListItemViewModel. It is handed the
            // isTextStileItalic result for mboundView11, false with no model.
            it.isplus.isplus.displayobjs.elements.chooselistitem.ChooseListItemViewModel.setBold(this.mboundView11, viewModelTextStileItalic);
        }
        if ((dirtyFlags & 0x880008l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelNazioneGet);
        }
        if ((dirtyFlags & 0xa80000l) != 0) {

            // drawableEnd is applied under its own mask, so it survives changes to the nazione
            // text or to showNazione visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.mboundView11, viewModelDrawableEnd);
        }
        if ((dirtyFlags & 0x880200l) != 0) {

            this.mboundView11.setVisibility(viewModelShowNazioneViewVISIBLEViewGONE);
        }
        // Only bit 0x800000 reaches this block, so the click listeners are attached in the first
        // pass after the constructor and on later invalidateAll calls, never by setViewModel,
        // whose 0x80000 is outside this mask. mboundView11 sends source id 3, mboundView2 id 1 and
        // mboundView4 id 2.
        if ((dirtyFlags & 0x800000l) != 0) {

            this.mboundView11.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x880020l) != 0) {

            this.mboundView9.setVisibility(viewModelShowComuneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x880800l) != 0) {

            this.mboundView7.setVisibility(viewModelShowViaViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x880040l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelViaGet);
        }
        if ((dirtyFlags & 0x880100l) != 0) {

            // mboundView2 is hidden whenever showGetPosition is false or unset; its click listener
            // stays attached while it is hidden.
            this.mboundView2.setVisibility(viewModelShowGetPositionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x880001l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelProvinciaGet);
        }
        if ((dirtyFlags & 0x880010l) != 0) {

            this.mboundView10.setVisibility(viewModelShowProvinciaViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x880000l) != 0) {

            // The same focus listener goes to five edit fields, mboundView10, 6, 7, 8 and 9,
            // through a static helper on LoginItemViewModel; mboundView5 gets none.
            it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel.onFocusChange(this.mboundView10, viewModelOnFocusChangeListener);
            it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel.onFocusChange(this.mboundView6, viewModelOnFocusChangeListener);
            it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel.onFocusChange(this.mboundView7, viewModelOnFocusChangeListener);
            it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel.onFocusChange(this.mboundView8, viewModelOnFocusChangeListener);
            it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel.onFocusChange(this.mboundView9, viewModelOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x890000l) != 0) {

            this.mboundView4.setVisibility(viewModelShowOpenMapGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x980000l) != 0) {

            // initMap receives the current LatLng value, or null when the model or its field is
            // missing. It runs whenever the model, the LatLng field or a full rebind is flagged.
            it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoEditableItemViewModel.initMap(this.mapDso, viewModelMMapLatLngObservableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoEditableItemViewModel viewModel = mViewModel;
        // viewModel.mMapLatLngObservable
        androidx.databinding.ObservableField<com.google.android.gms.maps.model.LatLng> viewModelMMapLatLngObservable = null;
        // viewModel.descrizione != null
        boolean viewModelDescrizioneJavaLangObjectNull = false;
        // viewModel.mMapLatLngObservable.get()
        com.google.android.gms.maps.model.LatLng viewModelMMapLatLngObservableGet = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.mMapLatLngObservable != null
        boolean viewModelMMapLatLngObservableJavaLangObjectNull = false;
        // viewModel.descrizione
        androidx.databinding.ObservableField<java.lang.String> viewModelDescrizione = null;
        // viewModel.descrizione.get()
        java.lang.String viewModelDescrizioneGet = null;



        // sourceId is the id fixed in the constructor: 1 from mboundView2, 2 from mboundView4, 3
        // from mboundView11. Each case re-reads mViewModel and does nothing if it is null, so a
        // click after the model is cleared is ignored.
        switch(sourceId) {
            // Source 3 hands the clicked view itself to openSelector.
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openSelector(callbackArg_0);
                }
                break;
            }
            // Source 1 calls onGetPosition with no arguments; nothing from the view is passed.
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onGetPosition();
                }
                break;
            }
            // Source 2 needs both the mMapLatLngObservable field and the descrizione field to
            // exist, and makes no call if either is null. Their values are not checked, so
            // onViewOnMap can receive a null LatLng or null text.
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelMMapLatLngObservable = viewModel.mMapLatLngObservable;
                    // viewModel.mMapLatLngObservable != null
                    viewModelMMapLatLngObservableJavaLangObjectNull = (viewModelMMapLatLngObservable) != (null);
                    if (viewModelMMapLatLngObservableJavaLangObjectNull) {


                        // Values are read at click time rather than taken from the last bind, so
                        // onViewOnMap gets the current LatLng and descrizione even while a rebind
                        // is still pending.
                        viewModelMMapLatLngObservableGet = viewModelMMapLatLngObservable.get();

                        // viewModel.descrizione
                        viewModelDescrizione = viewModel.getDescrizione();
                        // viewModel.descrizione != null
                        viewModelDescrizioneJavaLangObjectNull = (viewModelDescrizione) != (null);
                        if (viewModelDescrizioneJavaLangObjectNull) {




                            // viewModel.descrizione.get()
                            viewModelDescrizioneGet = viewModelDescrizione.get();

                            viewModel.onViewOnMap(viewModelMMapLatLngObservableGet, viewModelDescrizioneGet);
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.provincia
        flag 1 (0x2L): viewModel.hmap
        flag 2 (0x4L): viewModel.tipo
        flag 3 (0x8L): viewModel.nazione
        flag 4 (0x10L): viewModel.showProvincia
        flag 5 (0x20L): viewModel.showComune
        flag 6 (0x40L): viewModel.via
        flag 7 (0x80L): viewModel.title
        flag 8 (0x100L): viewModel.showGetPosition
        flag 9 (0x200L): viewModel.showNazione
        flag 10 (0x400L): viewModel.showDescrizione
        flag 11 (0x800L): viewModel.showVia
        flag 12 (0x1000L): viewModel.zoom
        flag 13 (0x2000L): viewModel.showCap
        flag 14 (0x4000L): viewModel.showMap
        flag 15 (0x8000L): viewModel.comune
        flag 16 (0x10000L): viewModel.showOpenMap
        flag 17 (0x20000L): viewModel.descrizione
        flag 18 (0x40000L): viewModel.cap
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): viewModel.mMapLatLngObservable
        flag 21 (0x200000L): viewModel.drawableEnd
        flag 22 (0x400000L): viewModel.textStileItalic
        flag 23 (0x800000L): null
        flag 24 (0x1000000L): viewModel.showGetPosition ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): viewModel.showGetPosition ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): viewModel.showVia ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): viewModel.showVia ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): viewModel.showProvincia ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): viewModel.showProvincia ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): viewModel.showNazione ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): viewModel.showNazione ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): viewModel.showDescrizione ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): viewModel.showDescrizione ? View.VISIBLE : View.GONE
        flag 34 (0x400000000L): viewModel.showComune ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L): viewModel.showComune ? View.VISIBLE : View.GONE
        flag 36 (0x1000000000L): viewModel.showCap ? View.VISIBLE : View.GONE
        flag 37 (0x2000000000L): viewModel.showCap ? View.VISIBLE : View.GONE
        flag 38 (0x4000000000L): viewModel.showMap ? View.VISIBLE : View.GONE
        flag 39 (0x8000000000L): viewModel.showMap ? View.VISIBLE : View.GONE
        flag 40 (0x10000000000L): viewModel.showOpenMap ? View.VISIBLE : View.GONE
        flag 41 (0x20000000000L): viewModel.showOpenMap ? View.VISIBLE : View.GONE
    flag mapping end*/
}
