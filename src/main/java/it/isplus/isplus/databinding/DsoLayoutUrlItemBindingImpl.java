/*
 * Binds a UrlItemViewModel to a layout with a root LinearLayout and one WebView. Six
 * ObservableFields of the view model, and the view model itself, each get a local field id and a
 * dirty bit, and 0x80 means invalidate everything. Every bit leads to the same work:
 * executeBindings re-reads all six fields and hands them in one call to UrlItemViewModel.loadData,
 * so a change to any single field reloads the WebView with the full set.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DsoLayoutUrlItemBindingImpl extends DsoLayoutUrlItemBinding {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings returns just the two tagged views.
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
    private final android.webkit.WebView mboundView1;
    // Dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * 2 matches the two bound views at indices 0 and 1 of the bindings array.
     */
    public DsoLayoutUrlItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DsoLayoutUrlItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 7 local field ids: 0 to 4 and 6 are the ObservableFields, and 5 is the view
        // model itself.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.webkit.WebView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with a full bind; mDirtyFlags stays -1L until that pass runs, so
        // hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 128 is 0x80, which lies inside the 0xff mask, so the next pass calls loadData
                // again.
                mDirtyFlags = 128L;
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
        boolean variableSet = true;
        // Only variable id 220, the view model, is accepted; any other id returns false and stores
        // nothing.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.urlitem.UrlItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.urlitem.UrlItemViewModel ViewModel) {
        // Registers the view model under local id 5 so that its own notifications go to
        // onChangeViewModel.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 falls within 0xff, so a new view model leads to a full re-read and one loadData
            // call.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids mirror the updateRegistration calls. Their bits are 0x1 remote policy, 0x2
        // local policy, 0x4 valueIsHtml, 0x8 local array, 0x10 urlBase, 0x20 view model and 0x40
        // value.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrlLinkRemoteDomainsPolicy((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUrlLinkLocalDomainsPolicy((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelValueIsHtml((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUrlLinkLocalDomainsArray((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUrlBase((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.urlitem.UrlItemViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrlLinkRemoteDomainsPolicy(androidx.databinding.ObservableField<java.lang.String> ViewModelUrlLinkRemoteDomainsPolicy, int fieldId) {
        // fieldId 0 is what ObservableField.set reports; the other per-field handlers below follow
        // the same shape with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrlLinkLocalDomainsPolicy(androidx.databinding.ObservableField<java.lang.String> ViewModelUrlLinkLocalDomainsPolicy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValueIsHtml(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelValueIsHtml, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrlLinkLocalDomainsArray(androidx.databinding.ObservableField<java.lang.String> ViewModelUrlLinkLocalDomainsArray, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrlBase(androidx.databinding.ObservableField<java.lang.String> ViewModelUrlBase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole view model with 0x20, and each listed property id maps to one
     * field's bit; for example, 214 sets 0x40, the same bit as a change to value itself. Every one
     * of these bits lies in 0xff, so which one is set does not change what executeBindings does.
     */
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.urlitem.UrlItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 214) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 211) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 212) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 210) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 215) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change during loadData sets a
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
        java.lang.String urlBaseGet = null;
        java.lang.String urlLinkLocalDomainsArrayGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrlLinkRemoteDomainsPolicy = null;
        boolean androidDatabindingViewDataBindingSafeUnboxValueIsHtmlGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> valueIsHtml = null;
        java.lang.String valueGet = null;
        it.isplus.isplus.displayobjs.elements.urlitem.UrlItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrlLinkLocalDomainsArray = null;
        java.lang.String urlLinkRemoteDomainsPolicyGet = null;
        java.lang.Boolean valueIsHtmlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrlBase = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrlLinkLocalDomainsPolicy = null;
        java.lang.String urlLinkLocalDomainsPolicyGet = null;

        // 0xff is the union of all eight bits, so any change, even one to value alone (0x40),
        // re-reads all six fields, because loadData takes them together.
        if ((dirtyFlags & 0xffL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.urlLinkRemoteDomainsPolicy
                    viewModelUrlLinkRemoteDomainsPolicy = viewModel.getUrlLinkRemoteDomainsPolicy();
                    // read ViewModel.urlLinkLocalDomainsPolicy
                    viewModelUrlLinkLocalDomainsPolicy = viewModel.getUrlLinkLocalDomainsPolicy();
                    // read ViewModel.valueIsHtml
                    valueIsHtml = viewModel.getValueIsHtml();
                    // read ViewModel.urlLinkLocalDomainsArray
                    viewModelUrlLinkLocalDomainsArray = viewModel.getUrlLinkLocalDomainsArray();
                    // read ViewModel.urlBase
                    viewModelUrlBase = viewModel.getUrlBase();
                    // read ViewModel.value
                    viewModelValue = viewModel.getValue();
                }
                // Registering on every pass keeps the listeners on the field objects the view
                // model returns now; id 5 is not registered here because setViewModel registers
                // the view model.
                updateRegistration(0, viewModelUrlLinkRemoteDomainsPolicy);
                updateRegistration(1, viewModelUrlLinkLocalDomainsPolicy);
                updateRegistration(2, valueIsHtml);
                updateRegistration(3, viewModelUrlLinkLocalDomainsArray);
                updateRegistration(4, viewModelUrlBase);
                updateRegistration(6, viewModelValue);


                // With a null view model every field stays null, and so does each value read from
                // it.
                if (viewModelUrlLinkRemoteDomainsPolicy != null) {
                    // read ViewModel.urlLinkRemoteDomainsPolicy.get()
                    urlLinkRemoteDomainsPolicyGet = viewModelUrlLinkRemoteDomainsPolicy.get();
                }
                if (viewModelUrlLinkLocalDomainsPolicy != null) {
                    // read ViewModel.urlLinkLocalDomainsPolicy.get()
                    urlLinkLocalDomainsPolicyGet = viewModelUrlLinkLocalDomainsPolicy.get();
                }
                // A null valueIsHtml field or value reaches safeUnbox as null and becomes false.
                if (valueIsHtml != null) {
                    // read ViewModel.valueIsHtml.get()
                    valueIsHtmlGet = valueIsHtml.get();
                }
                if (viewModelUrlLinkLocalDomainsArray != null) {
                    // read ViewModel.urlLinkLocalDomainsArray.get()
                    urlLinkLocalDomainsArrayGet = viewModelUrlLinkLocalDomainsArray.get();
                }
                if (viewModelUrlBase != null) {
                    // read ViewModel.urlBase.get()
                    urlBaseGet = viewModelUrlBase.get();
                }
                if (viewModelValue != null) {
                    // read ViewModel.value.get()
                    valueGet = viewModelValue.get();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.valueIsHtml.get())
            androidDatabindingViewDataBindingSafeUnboxValueIsHtmlGet = androidx.databinding.ViewDataBinding.safeUnbox(valueIsHtmlGet);
        }
        // batch finished
        if ((dirtyFlags & 0xffL) != 0) {

            // loadData is a static on UrlItemViewModel taking the WebView, the value, the base
            // URL, both domain policies, the local domains array and the unboxed HTML flag; any of
            // the strings may be null.
            it.isplus.isplus.displayobjs.elements.urlitem.UrlItemViewModel.loadData(this.mboundView1, valueGet, urlBaseGet, urlLinkLocalDomainsPolicyGet, urlLinkRemoteDomainsPolicyGet, urlLinkLocalDomainsArrayGet, androidDatabindingViewDataBindingSafeUnboxValueIsHtmlGet);
        }
    }
}
