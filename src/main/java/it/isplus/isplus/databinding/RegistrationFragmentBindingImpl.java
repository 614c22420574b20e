/*
 * Binds a scrollable registration form to a RegistrationViewModel and a RegistrationHandler. Model
 * values go out to the form's edit texts, language spinner, buttons, progress bars and roles list,
 * and user edits come back into the model. Setting a variable, or a property-change notification
 * from the model, sets a bit in mDirtyFlags and requests a rebind. executeBindings later snapshots
 * and clears those bits and updates just the views whose masks match. Inverse listeners, attached
 * on a full rebind, copy typed text and the spinner selection back through the model's setters,
 * while four click callbacks reach handler methods by source id through _internalCallbackOnClick.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.isplus.isplus.R;
import it.isplus.isplus.generated.callback.OnClickListener;
import it.isplus.isplus.login.model.Language;
import it.isplus.isplus.login.registration.RegistrationHandler;
import it.isplus.isplus.login.registration.RegistrationViewModel;

/**
 * The class implements OnClickListener.Listener so that the four OnClickListener objects built in
 * the constructor can call back into _internalCallbackOnClick. Each of those objects holds this
 * binding and a source id.
 */
@SuppressWarnings("unchecked")
public class RegistrationFragmentBindingImpl extends RegistrationFragmentBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts; it is passed to mapBindings as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the intro text view's resource id to slot 18 of the bindings array. That is the
        // slot the private constructor hands to the superclass, so this view is found by its id
        // and is not kept in a field here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_intro_barcode_scanner, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Email input. Its text and error follow the model's email and errorEmail, and edits flow back
     * through mboundView1androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * First password input, bound both ways to password1, with errorPassword1 shown as its error.
     */
    @NonNull
    private final android.widget.EditText mboundView10;
    /**
     * Second password input, bound both ways to password2, with errorPassword2 shown as its error.
     */
    @NonNull
    private final android.widget.EditText mboundView11;
    /**
     * Clickable text that triggers onClickSelectRole through mCallback6; enabledField enables or
     * disables it along with the inputs.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Shown and hidden together with mboundView14 whenever showSelectedRole changes.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * List of selected roles, whose adapter RegistrationViewModel.setAdapter builds from
     * rolesSelected and activity.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView14;
    /**
     * Button that triggers onClickRegister through mCallback5 and is enabled by enabledField.
     */
    @NonNull
    private final android.widget.Button mboundView15;
    /**
     * Progress indicator that takes the same showProgressBar visibility as mboundView4.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView16;
    /**
     * Button that triggers onClickReturn through mCallback4. Its visibility follows showBtnReturn,
     * and it is not in the group that enabledField enables or disables.
     */
    @NonNull
    private final android.widget.Button mboundView17;
    /**
     * Container that is VISIBLE only while showBtnVerifyEmail is true and GONE otherwise.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Button that triggers onClickVerifyEmail through mCallback3.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Second progress indicator, driven by the same showProgressBar value as mboundView16.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    /**
     * Shows txtVerifyEmail, with styling applied by RegistrationViewModel.setFont. Although it is
     * a plain TextView, it also carries an inverse listener that writes its text back to the
     * model.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Section that is shown only while showOtherInfo is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Name input, bound both ways to name, with errorName as its error.
     */
    @NonNull
    private final android.widget.EditText mboundView7;
    /**
     * Surname input, bound both ways to surname, with errorSurname as its error.
     */
    @NonNull
    private final android.widget.EditText mboundView8;
    /**
     * Language picker. RegistrationViewModel.setHolder writes its selection and
     * RegistrationViewModel.getHolder reads it back.
     */
    @NonNull
    private final android.widget.Spinner mboundView9;
    // listeners
    private OnClickListener mCallback6;
    /**
     * Field names do not match source ids. This one wraps id 4, is attached to mboundView17 and
     * leads to onClickReturn.
     */
    private OnClickListener mCallback4;
    /**
     * Wraps source id 3, is attached to mboundView15 and leads to onClickRegister.
     */
    private OnClickListener mCallback5;
    /**
     * Wraps source id 1, is attached to mboundView3 and leads to onClickVerifyEmail.
     */
    private OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each change to the email text: it reads the current content as a String
            // and stores it through setEmail, so the model sees every keystroke.
            String textString = TextViewBindingAdapter.getTextString(mboundView1);
            RegistrationViewModel registrationViewModel = mRegistrationViewModel;
            // The model field is read once into a local, so the null check and the call see the
            // same object. With no model bound, the edit is dropped.
            if (registrationViewModel != null) {
                registrationViewModel.setEmail(textString);
            }
        }
    };
    /**
     * Inverse listener for the first password field, storing its text with setPassword1. Like the
     * other text listeners, it is attached only on a full rebind.
     */
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView10);
            RegistrationViewModel registrationViewModel = mRegistrationViewModel;
            if (registrationViewModel != null) {
                registrationViewModel.setPassword1(textString);
            }
        }
    };
    /**
     * Inverse listener for the second password field, storing its text with setPassword2.
     */
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView11);
            RegistrationViewModel registrationViewModel = mRegistrationViewModel;
            if (registrationViewModel != null) {
                registrationViewModel.setPassword2(textString);
            }
        }
    };
    /**
     * Writes the verify-email text view's content back through setTxtVerifyEmail. A text watcher
     * fires on every change, so text set by this binding's own forward update also passes through
     * here.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView5);
            RegistrationViewModel registrationViewModel = mRegistrationViewModel;
            if (registrationViewModel != null) {
                registrationViewModel.setTxtVerifyEmail(textString);
            }
        }
    };
    /**
     * Inverse listener for the name field, storing its text with setName.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView7);
            RegistrationViewModel registrationViewModel = mRegistrationViewModel;
            if (registrationViewModel != null) {
                registrationViewModel.setName(textString);
            }
        }
    };
    /**
     * Inverse listener for the surname field, storing its text with setSurname.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView8);
            RegistrationViewModel registrationViewModel = mRegistrationViewModel;
            if (registrationViewModel != null) {
                registrationViewModel.setSurname(textString);
            }
        }
    };
    /**
     * Handed to RegistrationViewModel.setHolder in executeBindings so the spinner can report a
     * selection change back to this binding.
     */
    private InverseBindingListener mboundView9selectionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getHolder turns the spinner's current selection into a Language, which
            // setLanguageSelected then stores on the bound model.
            Language holder = RegistrationViewModel.getHolder(mboundView9);
            RegistrationViewModel registrationViewModel = mRegistrationViewModel;
            if (registrationViewModel != null) {
                registrationViewModel.setLanguageSelected(holder);
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 19-slot array (indices 0 to 18), using
     * sViewsWithIds to place the intro text view in slot 18. The private constructor then takes
     * each view out of that array.
     */
    public RegistrationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RegistrationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass there is one observable local field, id 0.
        // setRegistrationViewModel registers the model under that id through updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[18]
            );
        // Each setTag(null) clears the tag that mapBindings used to locate the view, leaving the
        // tag free for other use.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.recyclerview.widget.RecyclerView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Spinner) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new it.isplus.isplus.generated.callback.OnClickListener(this, 2);
        // Source ids 1 to 4 are the values _internalCallbackOnClick switches on, so renumbering
        // one here needs the same change in that switch.
        mCallback4 = new it.isplus.isplus.generated.callback.OnClickListener(this, 4);
        mCallback5 = new it.isplus.isplus.generated.callback.OnClickListener(this, 3);
        mCallback3 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first bind. That bind also attaches the text
        // watchers and click listeners.
        invalidateAll();
    }

    /**
     * Assigns bit 23 (0x800000) rather than OR-ing it in. Every write check in executeBindings
     * includes that bit, so the next pass refreshes all views and reattaches listeners whatever
     * else was pending. This also replaces the all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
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

    /**
     * Returns false for ids other than 148 and 83, so the caller can tell the variable was not
     * taken. An object of the wrong type for a known id fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // registrationViewModel
        if (148 == variableId) {
            setRegistrationViewModel((RegistrationViewModel) variable);
        }
        // handler
        else if (83 == variableId) {
            setHandler((RegistrationHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, …) observes the new model under local field id 0, so its property
     * changes reach onFieldChange. Bit 0 (0x1) is in every model mask, so the next pass re-reads
     * every property. With a null model the locals keep their defaults: texts become null, inputs
     * are disabled and toggled views go GONE.
     */
    public void setRegistrationViewModel(@Nullable RegistrationViewModel RegistrationViewModel) {
        updateRegistration(0, RegistrationViewModel);
        this.mRegistrationViewModel = RegistrationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that variable 148 changed before the rebind is
        // requested.
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    /**
     * Sets bit 1 (0x2), which no mask in executeBindings tests. The handler is read from mHandler
     * at click time, so a new handler takes effect on the next click without any view update.
     */
    public void setHandler(@Nullable RegistrationHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Only local field 0, the observed view model, is registered, so any other id is ignored and
     * reports false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegistrationViewModel((RegistrationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the model into its own dirty bit and returns true to ask for a
     * rebind; unlisted ids return false and change nothing. For example, id 56 sets 0x8, which
     * only the email text check 0x800009 tests, so just mboundView1's text is refreshed.
     */
    private boolean onChangeRegistrationViewModel(RegistrationViewModel RegistrationViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            // Id 0 signals that all properties changed, so the whole-model bit 0x1 is set, and
            // every model-driven check includes that bit.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // enabledField
        else if (fieldId == 59) {
            // Bit 0x4 feeds the 0x800005 check that enables or disables the inputs, buttons and
            // spinner.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // email
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // errorEmail
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // showBtnVerifyEmail
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // showProgressBar
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // txtVerifyEmail
        else if (fieldId == 204) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // txtVerifyEmailColor
        else if (fieldId == 205) {
            // Bit 0x100 is tested only by the setFont check 0x800301 and by the activity read that
            // shares it.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // activity
        else if (fieldId == 2) {
            // Bit 0x200 appears in both 0xa00201 (roles adapter) and 0x800301 (verify text font),
            // because both static adapters take the activity as an argument.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // showOtherInfo
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // name
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // errorName
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // surname
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // errorSurname
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // languageSelected
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // password1
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // errorPassword1
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // password2
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // errorPassword2
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        // showSelectedRole
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // rolesSelected
        else if (fieldId == 151) {
            // Bit 0x200000 is tested by 0xa00201 and 0xa00301, so a new roles list also re-reads
            // the activity that setAdapter needs.
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        // showBtnReturn
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        // Reached for property ids this layout does not use, which therefore cause no rebind.
        return false;
    }



    /**
     * Copies mDirtyFlags and zeros it under the lock. A change that arrives while the views are
     * being updated then sets a fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model is null or a value's bit is clean. A clean
        // value is never written to a view, because each write check uses the same mask as its
        // read.
        java.lang.String registrationViewModelErrorEmail = null;
        java.lang.String registrationViewModelSurname = null;
        android.app.Activity registrationViewModelActivity = null;
        boolean registrationViewModelShowProgressBar = false;
        int registrationViewModelShowProgressBarProgressBarVISIBLEProgressBarGONE = 0;
        java.lang.String registrationViewModelTxtVerifyEmail = null;
        java.lang.String registrationViewModelPassword1 = null;
        boolean registrationViewModelShowOtherInfo = false;
        int registrationViewModelShowOtherInfoLinearLayoutVISIBLELinearLayoutGONE = 0;
        java.lang.String registrationViewModelErrorSurname = null;
        int registrationViewModelTxtVerifyEmailColor = 0;
        java.lang.String registrationViewModelErrorName = null;
        java.lang.String registrationViewModelPassword2 = null;
        boolean registrationViewModelEnabledField = false;
        java.lang.String registrationViewModelErrorPassword2 = null;
        java.lang.String registrationViewModelEmail = null;
        java.lang.String registrationViewModelErrorPassword1 = null;
        java.util.List<it.isplus.isplus.login.registration.recyclerview_rows.title_subtitle_row.TitleSubtitleRowViewModel> registrationViewModelRolesSelected = null;
        java.lang.String registrationViewModelName = null;
        boolean registrationViewModelShowSelectedRole = false;
        int registrationViewModelShowSelectedRoleVisibilityVISIBLEVISIBLEGONE = 0;
        it.isplus.isplus.login.model.Language registrationViewModelLanguageSelected = null;
        boolean registrationViewModelShowBtnVerifyEmail = false;
        int registrationViewModelShowBtnVerifyEmailVISIBLEGONE = 0;
        boolean registrationViewModelShowBtnReturn = false;
        int registrationViewModelShowBtnReturnVISIBLEGONE = 0;
        RegistrationViewModel registrationViewModel = mRegistrationViewModel;
        RegistrationHandler handler = mHandler;

        // 0xfffffd is every bit except bit 1, so a pass triggered only by setHandler skips every
        // model read.
        if ((dirtyFlags & 0xfffffdL) != 0) {


            // 0x800041 combines the full-rebind bit 23, showProgressBar's bit 6 and the
            // whole-model bit 0. Each read below follows the same pattern: its own property bit
            // plus bits 0 and 23.
            if ((dirtyFlags & 0x800041L) != 0) {

                    if (registrationViewModel != null) {
                        // read registrationViewModel.showProgressBar
                        registrationViewModelShowProgressBar = registrationViewModel.isShowProgressBar();
                    }
                if((dirtyFlags & 0x800041L) != 0) {
                    if(registrationViewModelShowProgressBar) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read registrationViewModel.showProgressBar ? View.VISIBLE : View.GONE
                    registrationViewModelShowProgressBarProgressBarVISIBLEProgressBarGONE = ((registrationViewModelShowProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x840001L) != 0) {


                    if (registrationViewModel != null) {
                        // read registrationViewModel.password2
                        registrationViewModelPassword2 = registrationViewModel.getPassword2();
                    }
            }
            if ((dirtyFlags & 0xa00201L) != 0) {


                    if (registrationViewModel != null) {
                        // read registrationViewModel.rolesSelected
                        registrationViewModelRolesSelected = registrationViewModel.getRolesSelected();
                    }
            }
            // The activity is read under 0xa00301, the union of the masks of its two users,
            // setAdapter (0xa00201) and setFont (0x800301), so it is present whenever either of
            // them runs.
            if ((dirtyFlags & 0xa00301L) != 0) {


                    if (registrationViewModel != null) {
                        // read registrationViewModel.activity
                        registrationViewModelActivity = registrationViewModel.getActivity();
                    }
            }
            if ((dirtyFlags & 0x810001L) != 0) {


                    if (registrationViewModel != null) {
                        // read registrationViewModel.password1
                        registrationViewModelPassword1 = registrationViewModel.getPassword1();
                    }
            }
            if ((dirtyFlags & 0x900001L) != 0) {

                    if (registrationViewModel != null) {
                        // read registrationViewModel.showSelectedRole
                        registrationViewModelShowSelectedRole = registrationViewModel.isShowSelectedRole();
                    }
                if((dirtyFlags & 0x900001L) != 0) {
                    if(registrationViewModelShowSelectedRole) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read registrationViewModel.showSelectedRole ? View.VISIBLE : View.GONE
                    registrationViewModelShowSelectedRoleVisibilityVISIBLEVISIBLEGONE = ((registrationViewModelShowSelectedRole) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x800081L) != 0) {


                    if (registrationViewModel != null) {
                        // read registrationViewModel.txtVerifyEmail
                        registrationViewModelTxtVerifyEmail = registrationViewModel.getTxtVerifyEmail();
                    }
            }
            if ((dirtyFlags & 0x800009L) != 0) {


                    if (registrationViewModel != null) {
                        // read registrationViewModel.email
                        registrationViewModelEmail = registrationViewModel.getEmail();
                    }
            }
            // The color mask 0x800301 also includes the activity bit 0x200, because setFont needs
            // both values together.
            if ((dirtyFlags & 0x800301L) != 0) {


                    if (registrationViewModel != null) {
                        // read registrationViewModel.txtVerifyEmailColor
                        registrationViewModelTxtVerifyEmailColor = registrationViewModel.getTxtVerifyEmailColor();
                    }
            }
            // For example, showOtherInfo true gives View.VISIBLE for mboundView6. False gives
            // View.GONE, which takes the section out of the layout rather than just hiding it.
            if ((dirtyFlags & 0x800401L) != 0) {

                    if (registrationViewModel != null) {
                        // read registrationViewModel.showOtherInfo
                        registrationViewModelShowOtherInfo = registrationViewModel.isShowOtherInfo();
                    }
                if((dirtyFlags & 0x800401L) != 0) {
                    if(registrationViewModelShowOtherInfo) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read registrationViewModel.showOtherInfo ? View.VISIBLE : View.GONE
                    registrationViewModelShowOtherInfoLinearLayoutVISIBLELinearLayoutGONE = ((registrationViewModelShowOtherInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x820001L) != 0) {


                    if (registrationViewModel != null) {
                        // read registrationViewModel.errorPassword1
                        registrationViewModelErrorPassword1 = registrationViewModel.getErrorPassword1();
                    }
            }
            if ((dirtyFlags & 0x808001L) != 0) {


                    if (registrationViewModel != null) {
                        // read registrationViewModel.languageSelected
                        registrationViewModelLanguageSelected = registrationViewModel.getLanguageSelected();
                    }
            }
            if ((dirtyFlags & 0x804001L) != 0) {


                    if (registrationViewModel != null) {
                        // read registrationViewModel.errorSurname
                        registrationViewModelErrorSurname = registrationViewModel.getErrorSurname();
                    }
            }
            if ((dirtyFlags & 0x880001L) != 0) {


                    if (registrationViewModel != null) {
                        // read registrationViewModel.errorPassword2
                        registrationViewModelErrorPassword2 = registrationViewModel.getErrorPassword2();
                    }
            }
            if ((dirtyFlags & 0x800801L) != 0) {


                    if (registrationViewModel != null) {
                        // read registrationViewModel.name
                        registrationViewModelName = registrationViewModel.getName();
                    }
            }
            if ((dirtyFlags & 0x801001L) != 0) {


                    if (registrationViewModel != null) {
                        // read registrationViewModel.errorName
                        registrationViewModelErrorName = registrationViewModel.getErrorName();
                    }
            }
            if ((dirtyFlags & 0xc00001L) != 0) {

                    if (registrationViewModel != null) {
                        // read registrationViewModel.showBtnReturn
                        registrationViewModelShowBtnReturn = registrationViewModel.isShowBtnReturn();
                    }
                if((dirtyFlags & 0xc00001L) != 0) {
                    if(registrationViewModelShowBtnReturn) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read registrationViewModel.showBtnReturn ? View.VISIBLE : View.GONE
                    registrationViewModelShowBtnReturnVISIBLEGONE = ((registrationViewModelShowBtnReturn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x800011L) != 0) {


                    if (registrationViewModel != null) {
                        // read registrationViewModel.errorEmail
                        registrationViewModelErrorEmail = registrationViewModel.getErrorEmail();
                    }
            }
            if ((dirtyFlags & 0x802001L) != 0) {


                    if (registrationViewModel != null) {
                        // read registrationViewModel.surname
                        registrationViewModelSurname = registrationViewModel.getSurname();
                    }
            }
            if ((dirtyFlags & 0x800021L) != 0) {

                    if (registrationViewModel != null) {
                        // read registrationViewModel.showBtnVerifyEmail
                        registrationViewModelShowBtnVerifyEmail = registrationViewModel.isShowBtnVerifyEmail();
                    }
                if((dirtyFlags & 0x800021L) != 0) {
                    if(registrationViewModelShowBtnVerifyEmail) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read registrationViewModel.showBtnVerifyEmail ? View.VISIBLE : View.GONE
                    registrationViewModelShowBtnVerifyEmailVISIBLEGONE = ((registrationViewModelShowBtnVerifyEmail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Read under the same 0x800005 mask as the write that applies it to the inputs.
            if ((dirtyFlags & 0x800005L) != 0) {


                    if (registrationViewModel != null) {
                        // read registrationViewModel.enabledField
                        registrationViewModelEnabledField = registrationViewModel.isEnabledField();
                    }
            }
        }
        // One enabledField value toggles eight views directly and, through setSpinnerEnabled, the
        // language spinner.
        if ((dirtyFlags & 0x800005L) != 0) {

            this.mboundView1.setEnabled(registrationViewModelEnabledField);
            this.mboundView10.setEnabled(registrationViewModelEnabledField);
            this.mboundView11.setEnabled(registrationViewModelEnabledField);
            this.mboundView12.setEnabled(registrationViewModelEnabledField);
            this.mboundView15.setEnabled(registrationViewModelEnabledField);
            this.mboundView3.setEnabled(registrationViewModelEnabledField);
            this.mboundView7.setEnabled(registrationViewModelEnabledField);
            this.mboundView8.setEnabled(registrationViewModelEnabledField);
            it.isplus.isplus.login.registration.RegistrationViewModel.setSpinnerEnabled(this.mboundView9, registrationViewModelEnabledField);
        }
        if ((dirtyFlags & 0x800009L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current text. This stops the watcher-to-model-to-view round trip from rewriting
            // what the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, registrationViewModelEmail);
        }
        if ((dirtyFlags & 0x800011L) != 0) {

            // A null error from the model clears any error indicator shown on the field.
            this.mboundView1.setError(registrationViewModelErrorEmail);
        }
        // Bit 23 alone is set by invalidateAll, so watchers and click listeners are attached on
        // full rebinds and not on every model change. The three nulls leave the inverse listener
        // as the only callback in each watcher.
        if ((dirtyFlags & 0x800000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, null, null, null, mboundView10androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, null, null, null, mboundView11androidTextAttrChanged);
            this.mboundView12.setOnClickListener(mCallback6);
            this.mboundView15.setOnClickListener(mCallback5);
            this.mboundView17.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x810001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, registrationViewModelPassword1);
        }
        if ((dirtyFlags & 0x820001L) != 0) {

            this.mboundView10.setError(registrationViewModelErrorPassword1);
        }
        if ((dirtyFlags & 0x840001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, registrationViewModelPassword2);
        }
        if ((dirtyFlags & 0x880001L) != 0) {

            this.mboundView11.setError(registrationViewModelErrorPassword2);
        }
        // The roles title and the roles list share one visibility value.
        if ((dirtyFlags & 0x900001L) != 0) {

            this.mboundView13.setVisibility(registrationViewModelShowSelectedRoleVisibilityVISIBLEVISIBLEGONE);
            this.mboundView14.setVisibility(registrationViewModelShowSelectedRoleVisibilityVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0xa00201L) != 0) {

            // Runs when the roles list, the activity or the whole model changes; both arguments
            // are null when no model is bound.
            it.isplus.isplus.login.registration.RegistrationViewModel.setAdapter(this.mboundView14, registrationViewModelRolesSelected, registrationViewModelActivity);
        }
        // Both progress indicators share one visibility value.
        if ((dirtyFlags & 0x800041L) != 0) {

            this.mboundView16.setVisibility(registrationViewModelShowProgressBarProgressBarVISIBLEProgressBarGONE);
            this.mboundView4.setVisibility(registrationViewModelShowProgressBarProgressBarVISIBLEProgressBarGONE);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {

            this.mboundView17.setVisibility(registrationViewModelShowBtnReturnVISIBLEGONE);
        }
        if ((dirtyFlags & 0x800021L) != 0) {

            this.mboundView2.setVisibility(registrationViewModelShowBtnVerifyEmailVISIBLEGONE);
        }
        if ((dirtyFlags & 0x800081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, registrationViewModelTxtVerifyEmail);
        }
        if ((dirtyFlags & 0x800301L) != 0) {

            // Receives the color value and the activity together and applies them to the
            // verify-email text.
            it.isplus.isplus.login.registration.RegistrationViewModel.setFont(this.mboundView5, registrationViewModelTxtVerifyEmailColor, registrationViewModelActivity);
        }
        if ((dirtyFlags & 0x800401L) != 0) {

            this.mboundView6.setVisibility(registrationViewModelShowOtherInfoLinearLayoutVISIBLELinearLayoutGONE);
        }
        if ((dirtyFlags & 0x800801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, registrationViewModelName);
        }
        if ((dirtyFlags & 0x801001L) != 0) {

            this.mboundView7.setError(registrationViewModelErrorName);
        }
        if ((dirtyFlags & 0x802001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, registrationViewModelSurname);
        }
        if ((dirtyFlags & 0x804001L) != 0) {

            this.mboundView8.setError(registrationViewModelErrorSurname);
        }
        if ((dirtyFlags & 0x808001L) != 0) {

            // Runs on the languageSelected bit 0x8000. The inverse listener is passed along so
            // that a selection made by the user flows back into the model.
            it.isplus.isplus.login.registration.RegistrationViewModel.setHolder(this.mboundView9, registrationViewModelLanguageSelected, mboundView9selectionAttrChanged);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id carried by the OnClickListener that fired. Each case reads
        // mHandler and mRegistrationViewModel once into locals and calls the handler only when it
        // is non-null, so clicks before setHandler do nothing.
        switch(sourceId) {
            // Source 1, from mboundView3, calls onClickVerifyEmail with the current model, which
            // may be null.
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // registrationViewModel
                RegistrationViewModel registrationViewModel = mRegistrationViewModel;
                // handler
                RegistrationHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClickVerifyEmail(registrationViewModel);
                }
                break;
            }
            // Source 2, from the mboundView12 text, calls onClickSelectRole with the current
            // model.
            case 2: {
                // localize variables for thread safety
                // handler
                RegistrationHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // registrationViewModel
                RegistrationViewModel registrationViewModel = mRegistrationViewModel;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClickSelectRole(registrationViewModel);
                }
                break;
            }
            // Source 4, from mboundView17, calls onClickReturn and is the only case that passes no
            // model.
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                RegistrationHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClickReturn();
                }
                break;
            }
            // Source 3, from mboundView15, calls onClickRegister with the current model, which may
            // be null.
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // registrationViewModel
                RegistrationViewModel registrationViewModel = mRegistrationViewModel;
                // handler
                RegistrationHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClickRegister(registrationViewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registrationViewModel
        flag 1 (0x2L): handler
        flag 2 (0x4L): registrationViewModel.enabledField
        flag 3 (0x8L): registrationViewModel.email
        flag 4 (0x10L): registrationViewModel.errorEmail
        flag 5 (0x20L): registrationViewModel.showBtnVerifyEmail
        flag 6 (0x40L): registrationViewModel.showProgressBar
        flag 7 (0x80L): registrationViewModel.txtVerifyEmail
        flag 8 (0x100L): registrationViewModel.txtVerifyEmailColor
        flag 9 (0x200L): registrationViewModel.activity
        flag 10 (0x400L): registrationViewModel.showOtherInfo
        flag 11 (0x800L): registrationViewModel.name
        flag 12 (0x1000L): registrationViewModel.errorName
        flag 13 (0x2000L): registrationViewModel.surname
        flag 14 (0x4000L): registrationViewModel.errorSurname
        flag 15 (0x8000L): registrationViewModel.languageSelected
        flag 16 (0x10000L): registrationViewModel.password1
        flag 17 (0x20000L): registrationViewModel.errorPassword1
        flag 18 (0x40000L): registrationViewModel.password2
        flag 19 (0x80000L): registrationViewModel.errorPassword2
        flag 20 (0x100000L): registrationViewModel.showSelectedRole
        flag 21 (0x200000L): registrationViewModel.rolesSelected
        flag 22 (0x400000L): registrationViewModel.showBtnReturn
        flag 23 (0x800000L): null
        flag 24 (0x1000000L): registrationViewModel.showOtherInfo ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): registrationViewModel.showOtherInfo ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): registrationViewModel.showBtnVerifyEmail ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): registrationViewModel.showBtnVerifyEmail ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): registrationViewModel.showProgressBar ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): registrationViewModel.showProgressBar ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): registrationViewModel.showBtnReturn ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): registrationViewModel.showBtnReturn ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): registrationViewModel.showSelectedRole ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): registrationViewModel.showSelectedRole ? View.VISIBLE : View.GONE
    flag mapping end*/
}
