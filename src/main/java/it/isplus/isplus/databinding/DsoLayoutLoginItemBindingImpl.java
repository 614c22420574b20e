/*
 * Binds the login panel: a LinearLayout with two TextViews and two included layouts, a login form
 * and account details, which all share one LoginItemViewModel. The model's logged flag decides
 * which included layout collapses to the empty dimension and which one wraps its content, and
 * which string the status text shows. Setting the model, or a change to logged, marks mDirtyFlags
 * and requests a rebind. executeBindings then applies heights and texts, hands the model to both
 * included bindings, and finally runs their own pending bindings. The bits are 0x1 view model, 0x2
 * logged and 0x4 full refresh.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoEditableItemViewModel;

public class DsoLayoutLoginItemBindingImpl extends DsoLayoutLoginItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The five slots are the root, the two TextViews and the two included layouts. The
        // included layouts sit under root 0, are tagged "login_item" and "account_detail_item",
        // and land in bindings[3] and bindings[4].
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"login_item", "account_detail_item"},
            new int[] {3, 4},
            new int[] {it.isplus.isplus.R.layout.login_item,
                it.isplus.isplus.R.layout.account_detail_item});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final it.isplus.isplus.databinding.AccountDetailItemBinding mboundView02;
    @NonNull
    private final it.isplus.isplus.databinding.LoginItemBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DsoLayoutLoginItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DsoLayoutLoginItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 0 is registered here, for the view model. The included bindings watch their
        // own fields.
        super(bindingComponent, root, 1
            );
        this.mboundView02 = (it.isplus.isplus.databinding.AccountDetailItemBinding) bindings[4];
        // Marks the included binding as owned by this one. Invalidation, lifecycle owner and
        // pending state are forwarded to it below.
        setContainedBinding(this.mboundView02);
        this.mboundView01 = (it.isplus.isplus.databinding.LoginItemBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, then invalidates both included bindings so the
                // whole tree is refreshed together.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so a caller that waits on this
        // binding also waits for their updates.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 220 is the only accepted variable id; any other id returns false and changes nothing.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel ViewModel) {
        // Slot 0 now watches the new model, and the listener on the old model is dropped.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel ViewModel, int fieldId) {
        // 0 is a whole-model change. 119 is the property id this binding treats as logged; it
        // marks 0x2 alone, so heights and texts are recomputed but the included bindings are not
        // handed the model again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelLoginItemHeight = 0f;
        boolean viewModelGetLogged1 = false;
        float viewModelAccountDetailItemHeight = 0f;
        java.lang.String appName = null;
        it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel ViewModel = mViewModel;
        java.lang.String viewModelLoggedText = null;
        boolean viewModelGetLogged = false;

        // Any of the three bits changes output that depends on logged, so all four values are
        // recomputed together.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model, logged stays false. The login form then wraps and the account
                // details collapse, the same as for a logged-out user.
                if (ViewModel != null) {
                    // read ViewModel.logged
                    viewModelGetLogged = ViewModel.getLogged();
                }


                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelGetLogged) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // the login form collapses once logged in, otherwise it wraps its content (-2)
                viewModelLoginItemHeight = ((viewModelGetLogged) ? (getRoot().getResources().getDimension(R.dimen.empty)) : (-2.0f));
                // read !ViewModel.logged
                viewModelGetLogged1 = !viewModelGetLogged;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelGetLogged1) {
                        dirtyFlags |= 0x10L | 0x100L | 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x80L | 0x200L;
                }
            }
                // read !ViewModel.logged ? @string/action_sign_in : @string/logged
                viewModelLoggedText = mboundView2.getResources().getString((viewModelGetLogged1) ? (R.string.action_sign_in) : (R.string.logged));
                // read @string/app_name
                appName = mboundView1.getResources().getString(R.string.app_name);
                // the account details collapse while logged out, otherwise they wrap their content (-2)
                viewModelAccountDetailItemHeight = ((viewModelGetLogged1) ? (getRoot().getResources().getDimension(R.dimen.empty)) : (-2.0f));
        }
        // 0x5 leaves out the logged bit. The included bindings get the model only when it is
        // replaced or on a full refresh, because a change to logged alone keeps the same object.
        if ((dirtyFlags & 0x5L) != 0) {

            mboundView01.setViewModel(ViewModel);
            mboundView02.setViewModel(ViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, logged true passes R.dimen.empty for the login form and -2 for the
            // account details, and logged false swaps the two heights.
            IndirizzoEditableItemViewModel.setLayoutHeight(this.mboundView01.getRoot(), viewModelLoginItemHeight);
            IndirizzoEditableItemViewModel.setLayoutHeight(this.mboundView02.getRoot(), viewModelAccountDetailItemHeight);
            TextViewBindingAdapter.setText(this.mboundView1, appName);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelLoggedText);
        }
        // Runs each included binding's pending work on every pass, after it has been handed the
        // model above, so their views update within this pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
}
