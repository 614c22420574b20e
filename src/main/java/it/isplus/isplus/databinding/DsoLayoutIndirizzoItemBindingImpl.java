/*
 * Binds an IndirizzoItemViewModel to an address row. The row has a title TextView, text views for
 * the model's descrizione, tipo, via, cap, comuneprovincia and nazione strings, and a
 * CustomMapView whose height, visibility, zoom and position follow the model. Each observable is
 * registered under a local slot from 0 to 13. A change sets that slot's bit in mDirtyFlags, where
 * 0x1000 stands for the view model itself and 0x4000 for a full invalidation. executeBindings
 * takes and clears those bits under the lock, re-reads only the fields whose masks match, then
 * pushes the values to the views. Two click targets route through _internalCallbackOnClick to
 * onViewOnMap with the stored coordinates and description.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.isplus.isplus.BR;

/**
 * Implements the callback Listener so that the two OnClickListener instances built in the
 * constructor can call back into _internalCallbackOnClick, each with its own source id.
 */
public class DsoLayoutIndirizzoItemBindingImpl extends DsoLayoutIndirizzoItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // With no included layouts and no id lookup table, mapBindings finds all eleven views
        // through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView10 and mboundView3 are the two click targets; executeBindings attaches the
     * listeners to them.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback69;
    /**
     * mCallback69 (source id 1) is attached to mboundView3 and mCallback70 (source id 2) to
     * mboundView10.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback70;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and gathers eleven views into an array ordered by binding index.
     * The private constructor then casts each entry; index 2 is the map view.
     */
    public DsoLayoutIndirizzoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DsoLayoutIndirizzoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 14 is the number of observable slots. It matches the indices 0 to 13 used by
        // updateRegistration and onFieldChange. bindings[2] becomes the superclass's mapDso.
        super(bindingComponent, root, 14
            , (it.isplus.isplus.utility.CustomMapView) bindings[2]
            );
        // Clears the binding tag that mapBindings used to locate each view once the view has been
        // captured.
        this.mapDso.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback69 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // The callbacks hold no view model reference and read mViewModel at click time, so they
        // are built once and survive view model swaps.
        mCallback70 = new it.isplus.isplus.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting mask with 0x4000 and schedules the first full binding.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by 0x4000 alone. Every mask in
     * executeBindings includes 0x4000, so every block still runs. It is also the only bit that
     * attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set; the bits are cleared only at the start of
     * executeBindings.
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
     * Id 220 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
     * returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (220 == variableId) {
                setViewModel((it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * updateRegistration on slot 12 moves the property listener from the previous model to this
     * one, or drops it when the model is null, so onChangeViewModel hears the model's
     * notifications. Bit 0x1000 appears in every field mask, so a new model causes every field to
     * be re-read on the next pass.
     */
    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoItemViewModel ViewModel) {
        updateRegistration(12, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    /**
     * Dispatches on the slot the observable was registered under in executeBindings. Slots 0 to 11
     * and 13 set bit 1 << slot; slot 12 is the view model. Returning true reports that a bit was
     * marked and a rebind is due, while an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelZoom((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewModelShowMap((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHmap((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeViewModelTipo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitlesize((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeViewModelNazione((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTitlealign((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelVia((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelComuneprovincia((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelDescrizione((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelCap((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoItemViewModel) object, fieldId);
            case 13 :
                return onChangeViewModelMMapLatLngObservable((androidx.databinding.ObservableField<com.google.android.gms.maps.model.LatLng>) object, fieldId);
        }
        return false;
    }
    /**
     * Each single-field handler reacts only to BR._all, which an ObservableField sends on set().
     * For example, a new zoom value sets 0x1, which later matches only the 0x5001 mask.
     */
    private boolean onChangeViewModelZoom(androidx.databinding.ObservableField<java.lang.Float> ViewModelZoom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMap(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowMap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHmap(androidx.databinding.ObservableField<java.lang.Float> ViewModelHmap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipo(androidx.databinding.ObservableField<java.lang.String> ViewModelTipo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitlesize(androidx.databinding.ObservableField<java.lang.Float> ViewModelTitlesize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNazione(androidx.databinding.ObservableField<java.lang.String> ViewModelNazione, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitlealign(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitlealign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVia(androidx.databinding.ObservableField<java.lang.String> ViewModelVia, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelComuneprovincia(androidx.databinding.ObservableField<java.lang.String> ViewModelComuneprovincia, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescrizione(androidx.databinding.ObservableField<java.lang.String> ViewModelDescrizione, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCap(androidx.databinding.ObservableField<java.lang.String> ViewModelCap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property ids raised by the view model are mapped onto the bit of the matching field. For
     * example, id 199 sets 0x100, so only the title block re-reads getTitle() and re-registers
     * what it returns. BR._all sets 0x1000 and re-reads everything, and an unlisted id returns
     * false.
     */
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 201) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 228) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 198) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 216) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * No view model property id maps to 0x2000, so this bit is set only when the LatLng field
     * itself calls set().
     */
    private boolean onChangeViewModelMMapLatLngObservable(androidx.databinding.ObservableField<com.google.android.gms.maps.model.LatLng> ViewModelMMapLatLngObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock. A notification that arrives while views are
     * being updated therefore sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once per pass. When it is null, every field stays null and the
        // safeUnbox defaults apply: the map is GONE with height 0f and the title is GONE.
        it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Float> viewModelZoom = null;
        java.lang.Float viewModelZoomGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowMap = null;
        java.lang.Boolean viewModelShowMapGet = null;
        boolean viewModelShowMapSafeUnbox = false;
        int viewModelShowMapViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Float> viewModelHmap = null;
        java.lang.Float viewModelHmapGet = null;
        float viewModelHmapSafeUnbox = 0f;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipo = null;
        java.lang.String viewModelTipoGet = null;
        androidx.databinding.ObservableField<java.lang.Float> viewModelTitlesize = null;
        java.lang.Float viewModelTitlesizeGet = null;
        float viewModelTitlesizeSafeUnbox = 0f;
        androidx.databinding.ObservableField<java.lang.String> viewModelNazione = null;
        java.lang.String viewModelNazioneGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTitlealign = null;
        java.lang.Integer viewModelTitlealignGet = null;
        int viewModelTitlealignSafeUnbox = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelVia = null;
        java.lang.String viewModelViaGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelTitleJavaLangObjectNull = false;
        int viewModelTitleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelComuneprovincia = null;
        java.lang.String viewModelComuneprovinciaGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescrizione = null;
        java.lang.String viewModelDescrizioneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCap = null;
        java.lang.String viewModelCapGet = null;
        androidx.databinding.ObservableField<com.google.android.gms.maps.model.LatLng> viewModelMMapLatLngObservable = null;
        com.google.android.gms.maps.model.LatLng viewModelMMapLatLngObservableGet = null;

        // 0x7fff covers bits 0 to 14. The showMap and title branch bits from 0x8000 upward are
        // only added to the local copy further down.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each block runs on its own field bit, the view model bit 0x1000 or the invalidation
            // bit 0x4000. For a zoom change the flags are 0x1: 0x1 & 0x5001 is nonzero but 0x1 &
            // 0x5002 is zero, so only this block and cameraZoom run.
            if ((dirtyFlags & 0x5001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.zoom
                        viewModelZoom = viewModel.getZoom();
                    }
                    // Registering the ObservableField currently returned by the getter replaces
                    // whatever slot 0 listened to before, so swapping the field instance keeps
                    // updates flowing. A null field removes the listener.
                    updateRegistration(0, viewModelZoom);


                    if (viewModelZoom != null) {
                        // read viewModel.zoom.get()
                        viewModelZoomGet = viewModelZoom.get();
                    }
            }
            if ((dirtyFlags & 0x5002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMap
                        viewModelShowMap = viewModel.getShowMap();
                    }
                    updateRegistration(1, viewModelShowMap);


                    if (viewModelShowMap != null) {
                        // read viewModel.showMap.get()
                        viewModelShowMapGet = viewModelShowMap.get();
                    }


                    // A null field or null value unboxes to false, which hides the map.
                    viewModelShowMapSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowMapGet);
                if((dirtyFlags & 0x5002L) != 0) {
                    if(viewModelShowMapSafeUnbox) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // GONE rather than INVISIBLE, so a hidden map takes no room in the row.
                    viewModelShowMapViewVISIBLEViewGONE = ((viewModelShowMapSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x5004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hmap
                        viewModelHmap = viewModel.getHmap();
                    }
                    updateRegistration(2, viewModelHmap);


                    if (viewModelHmap != null) {
                        // read viewModel.hmap.get()
                        viewModelHmapGet = viewModelHmap.get();
                    }


                    // A missing height unboxes to 0f, which is what setLayoutHeight then receives.
                    viewModelHmapSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHmapGet);
            }
            if ((dirtyFlags & 0x5008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipo
                        viewModelTipo = viewModel.getTipo();
                    }
                    updateRegistration(3, viewModelTipo);


                    if (viewModelTipo != null) {
                        // read viewModel.tipo.get()
                        viewModelTipoGet = viewModelTipo.get();
                    }
            }
            if ((dirtyFlags & 0x5010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titlesize
                        viewModelTitlesize = viewModel.getTitlesize();
                    }
                    updateRegistration(4, viewModelTitlesize);


                    if (viewModelTitlesize != null) {
                        // read viewModel.titlesize.get()
                        viewModelTitlesizeGet = viewModelTitlesize.get();
                    }


                    // A missing title size unboxes to 0f before it reaches setTextSize.
                    viewModelTitlesizeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitlesizeGet);
            }
            if ((dirtyFlags & 0x5020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nazione
                        viewModelNazione = viewModel.getNazione();
                    }
                    updateRegistration(5, viewModelNazione);


                    if (viewModelNazione != null) {
                        // read viewModel.nazione.get()
                        viewModelNazioneGet = viewModelNazione.get();
                    }
            }
            if ((dirtyFlags & 0x5040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titlealign
                        viewModelTitlealign = viewModel.getTitlealign();
                    }
                    updateRegistration(6, viewModelTitlealign);


                    if (viewModelTitlealign != null) {
                        // read viewModel.titlealign.get()
                        viewModelTitlealignGet = viewModelTitlealign.get();
                    }


                    // A missing alignment unboxes to 0 before it reaches setTextAlignment.
                    viewModelTitlealignSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitlealignGet);
            }
            if ((dirtyFlags & 0x5080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.via
                        viewModelVia = viewModel.getVia();
                    }
                    updateRegistration(7, viewModelVia);


                    if (viewModelVia != null) {
                        // read viewModel.via.get()
                        viewModelViaGet = viewModelVia.get();
                    }
            }
            if ((dirtyFlags & 0x5100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(8, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }


                    // Visibility depends on null alone. A title of "" stays VISIBLE while null
                    // gives GONE.
                    viewModelTitleJavaLangObjectNull = (viewModelTitleGet) != (null);
                if((dirtyFlags & 0x5100L) != 0) {
                    if(viewModelTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    viewModelTitleViewVISIBLEViewGONE = ((viewModelTitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x5200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.comuneprovincia
                        viewModelComuneprovincia = viewModel.getComuneprovincia();
                    }
                    updateRegistration(9, viewModelComuneprovincia);


                    if (viewModelComuneprovincia != null) {
                        // read viewModel.comuneprovincia.get()
                        viewModelComuneprovinciaGet = viewModelComuneprovincia.get();
                    }
            }
            if ((dirtyFlags & 0x5400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descrizione
                        viewModelDescrizione = viewModel.getDescrizione();
                    }
                    updateRegistration(10, viewModelDescrizione);


                    if (viewModelDescrizione != null) {
                        // read viewModel.descrizione.get()
                        viewModelDescrizioneGet = viewModelDescrizione.get();
                    }
            }
            if ((dirtyFlags & 0x5800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cap
                        viewModelCap = viewModel.getCap();
                    }
                    updateRegistration(11, viewModelCap);


                    if (viewModelCap != null) {
                        // read viewModel.cap.get()
                        viewModelCapGet = viewModelCap.get();
                    }
            }
            // The LatLng holder is read from the public field mMapLatLngObservable rather than
            // through a getter. The block runs on 0x2000, 0x1000 or 0x4000.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mMapLatLngObservable
                        viewModelMMapLatLngObservable = viewModel.mMapLatLngObservable;
                    }
                    updateRegistration(13, viewModelMMapLatLngObservable);


                    if (viewModelMMapLatLngObservable != null) {
                        // read viewModel.mMapLatLngObservable.get()
                        viewModelMMapLatLngObservableGet = viewModelMMapLatLngObservable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5004L) != 0) {
            // api target 1

            it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoEditableItemViewModel.setLayoutHeight(this.mapDso, viewModelHmapSafeUnbox);
        }
        // Map visibility is refreshed only when showMap, the view model or full invalidation is
        // flagged; the height setter above runs on its own hmap mask.
        if ((dirtyFlags & 0x5002L) != 0) {
            // api target 1

            this.mapDso.setVisibility(viewModelShowMapViewVISIBLEViewGONE);
        }
        // cameraZoom receives the ObservableField holder itself rather than the unboxed value held
        // in viewModelZoomGet, and receives null when the view model is null.
        if ((dirtyFlags & 0x5001L) != 0) {
            // api target 1

            this.mapDso.cameraZoom(viewModelZoom);
        }
        // initMap gets the LatLng value, which is null whenever the view model, the holder or its
        // content is null.
        if ((dirtyFlags & 0x7000L) != 0) {
            // api target 1

            it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoEditableItemViewModel.initMap(this.mapDso, viewModelMMapLatLngObservableGet);
        }
        // Text and visibility come from the same value in the same pass, so a shown title always
        // has text.
        if ((dirtyFlags & 0x5100L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
            this.mboundView1.setVisibility(viewModelTitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView1, viewModelTitlesizeSafeUnbox);
        }
        // setTextAlignment exists from API level 17. On older devices the alignment is left
        // untouched.
        if ((dirtyFlags & 0x5040L) != 0) {
            // api target 17

            if(getBuildSdkInt() >= 17) {
                this.mboundView1.setTextAlignment(viewModelTitlealignSafeUnbox);
            }
        }
        // Listeners are attached only on the 0x4000 pass. Only invalidateAll sets that bit, so
        // replacing the view model does not reattach them, and the callbacks pick up the new model
        // at click time.
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            this.mboundView10.setOnClickListener(mCallback70);
            this.mboundView3.setOnClickListener(mCallback69);
        }
        // Each detail TextView updates only on its own field bit, the view model bit or full
        // invalidation.
        if ((dirtyFlags & 0x5400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDescrizioneGet);
        }
        if ((dirtyFlags & 0x5008L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTipoGet);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelViaGet);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelCapGet);
        }
        if ((dirtyFlags & 0x5200L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelComuneprovinciaGet);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelNazioneGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback69 on mboundView3 and 2 from mCallback70 on mboundView10.
        // Both cases do the same work.
        switch (sourceId) {
            case 1: {
                // If the view model or any of the three ObservableFields is null, the click does
                // nothing. The strings inside them may still be null and are passed on as they
                // are.
                it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelGpsLatitudine = viewModel.getGpsLatitudine();
                    if (viewModelGpsLatitudine != null) {
                        java.lang.String viewModelGpsLatitudineGet = viewModelGpsLatitudine.get();
                        androidx.databinding.ObservableField<java.lang.String> viewModelGpsLongitudine = viewModel.getGpsLongitudine();
                        if (viewModelGpsLongitudine != null) {
                            java.lang.String viewModelGpsLongitudineGet = viewModelGpsLongitudine.get();
                            androidx.databinding.ObservableField<java.lang.String> viewModelDescrizione = viewModel.getDescrizione();
                            if (viewModelDescrizione != null) {
                                viewModel.onViewOnMap(viewModelGpsLatitudineGet, viewModelGpsLongitudineGet, viewModelDescrizione.get());
                            }
                        }
                    }
                }
                break;
            }
            // Identical to case 1, so both click targets open the same location.
            case 2: {
                it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelGpsLatitudine = viewModel.getGpsLatitudine();
                    if (viewModelGpsLatitudine != null) {
                        java.lang.String viewModelGpsLatitudineGet = viewModelGpsLatitudine.get();
                        androidx.databinding.ObservableField<java.lang.String> viewModelGpsLongitudine = viewModel.getGpsLongitudine();
                        if (viewModelGpsLongitudine != null) {
                            java.lang.String viewModelGpsLongitudineGet = viewModelGpsLongitudine.get();
                            androidx.databinding.ObservableField<java.lang.String> viewModelDescrizione = viewModel.getDescrizione();
                            if (viewModelDescrizione != null) {
                                viewModel.onViewOnMap(viewModelGpsLatitudineGet, viewModelGpsLongitudineGet, viewModelDescrizione.get());
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
