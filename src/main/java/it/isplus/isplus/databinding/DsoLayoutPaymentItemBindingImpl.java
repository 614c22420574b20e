/*
 * Keeps a payment-list row in step with a PaymentItemViewModel. Each observable field of the view
 * model, and the view model itself, owns one bit of mDirtyFlags, and a change only sets that bit
 * and asks for a rebind. executeBindings later takes and clears the bits under the lock, re-reads
 * only the fields whose section mask hits a set bit, moves their listeners to the current objects,
 * and writes text and visibility to the views. A null string hides its part of the row with
 * View.GONE. The payed flag swaps the image for a second text view, and a click on the image calls
 * onSelectItem on whichever view model is current at that moment.
 */
package it.isplus.isplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.isplus.isplus.displayobjs.elements.paymentitem.PaymentItemViewModel;
import it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel;
import it.isplus.isplus.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the one click callback built in the constructor
 * comes back to _internalCallbackOnClick with source id 1.
 */
public class DsoLayoutPaymentItemBindingImpl extends DsoLayoutPaymentItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views reached only by
        // id, so mapBindings finds all 13 views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Shows the title text, and is hidden when the title value is null.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Holds the primoPagemento text, while its visibility is set on the container mboundView9.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * The image gets four bindings: it is hidden when payed is true, its source comes from
     * buttonBackground, its content description is the description text, and its click goes to the
     * view model.
     */
    @NonNull
    private final ImageView mboundView11;
    /**
     * Visible only when payed is true, so it always has the opposite visibility to mboundView11.
     */
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView2;
    /**
     * Container for the durata text in mboundView4. The whole container is hidden when durata is
     * null.
     */
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Container for the total text in mboundView6, hidden when total is null.
     */
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * Container for the numeroPagamento text in mboundView8, hidden when that value is null.
     */
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    // listeners
    private final View.OnClickListener mCallback84;

    public DsoLayoutPaymentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects views at indices 0 to 12, which the private constructor casts in
        // that order. The count 13 must stay equal to the highest index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DsoLayoutPaymentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, meaning the local field ids 0 through 8 that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 9
            );
        // Each bindings index must match the layout's binding tag for that view. setTag(null)
        // clears that tag once the view has been taken.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView ) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout ) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView ) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout ) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback84 = new OnClickListener(this, 1);
        // invalidateAll runs last, after the click callback exists, so the first executeBindings
        // pass can attach mCallback84 under bit 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x200 and not every bit. Every section mask in executeBindings
                // includes 0x200, so this one bit forces a full re-read, and it is also the only
                // bit that attaches the click listener.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several changes
        // made before the next pass are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value the field holds
            // until the constructor's invalidateAll call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 220: variable id of viewModel
        if (220 == variableId) {
            // The cast throws ClassCastException if id 220 is given an object that is not a
            // PaymentItemViewModel.
            setViewModel((PaymentItemViewModel) variable);
        }
        else {
            // Any other id is refused with false, which tells the caller that this layout does not
            // declare that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PaymentItemViewModel ViewModel) {
        // Slot 7 listens to the view model itself, so its property notifications arrive in
        // onChangeViewModel. updateRegistration also drops the listener on any earlier view model,
        // and passing null only clears the slot.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every field section mask, so a new view model re-reads all eight
            // fields and re-registers slots 0 to 6 and 8. It does not re-attach the click
            // listener, which only 0x200 does.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that its variable with id 220 has changed.
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number that was given to updateRegistration. Returning true tells
        // the base class to schedule a rebind; returning false, for example for an unknown slot,
        // ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrimoPagemento((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTotal((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelDurata((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelButtonBackground((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelPayed((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModel((PaymentItemViewModel) object, fieldId);
            case 8 :
                return onChangeViewModelNumeroPagamento((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrimoPagemento(ObservableField<String> ViewModelPrimoPagemento, int fieldId) {
        // fieldId 0 is the id ObservableField sends when its value is set, and other ids are
        // ignored. Bit 0x1 is tested by mask 0x281, which drives mboundView9 and mboundView10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Bit 0x2 is tested by mask 0x282, which rewrites the text and visibility of mboundView1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
        // Bit 0x4 is tested by mask 0x284, which updates mboundView2 and the content description
        // of mboundView11.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotal(ObservableField<String> ViewModelTotal, int fieldId) {
        // Bit 0x8 is tested by mask 0x288, which updates the mboundView5 container and the
        // mboundView6 text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDurata(ObservableField<String> ViewModelDurata, int fieldId) {
        // Bit 0x10 is tested by mask 0x290, which updates the mboundView3 container and the
        // mboundView4 text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonBackground(ObservableField<Integer> ViewModelButtonBackground, int fieldId) {
        // Bit 0x20 is tested by mask 0x2a0, which only resets the image source of mboundView11.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayed(ObservableField<Boolean> ViewModelPayed, int fieldId) {
        // Bit 0x40 is tested by mask 0x2c0, which only swaps the visibility of mboundView11 and
        // mboundView12.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    // fieldId values are the ids of the view model's bindable properties
    private boolean onChangeViewModel(PaymentItemViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole view model changed, and it sets 0x80 so every field is
        // re-read. Each other property id sets the same bit as the matching field slot's own
        // change; for example, 199 sets 0x2 just as a title value change does. A notification for
        // one property therefore re-reads that field through its getter and moves its listener to
        // whatever object the getter now returns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 202) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    // Property 127 shares bit 0x100 with the numeroPagamento slot, so only
                    // mboundView7 and mboundView8 are refreshed.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    // Property 138 shares bit 0x1 with the primoPagemento slot.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumeroPagamento(ObservableField<String> ViewModelNumeroPagamento, int fieldId) {
        // Bit 0x100 is tested by mask 0x380, which updates the mboundView7 container and the
        // mboundView8 text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written sets fresh bits in mDirtyFlags and gets its own pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults null, 0 and false are never written to a view when their section is
        // skipped, because each view write further down tests the same mask as the section that
        // fills its local.
        String viewModelPrimoPagementoGet = null;
        int viewModelPrimoPagementoVisibility = 0;
        String viewModelTitleGet = null;
        String viewModelDescriptionGet = null;
        String viewModelTotalGet = null;
        String viewModelDurataGet = null;
        int viewModelButtonBackgroundGet = 0;
        int viewModelPayedViewGONEViewVISIBLE = 0;
        int viewModelPayedViewVISIBLEViewGONE = 0;
        String viewModelNumeroPagamentoGet = null;
        int viewModelTitleVisibility = 0;
        int viewModelDescriptionVisibility = 0;
        int viewModelDurataVisibility = 0;
        int viewModelTotalVisibility = 0;
        int viewModelNumeroPagamentoVisibility = 0;
        ObservableField<String> viewModelPrimoPagemento = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelDescription = null;
        ObservableField<String> viewModelTotal = null;
        ObservableField<String> viewModelDurata = null;
        // The view model is read once into a local, so the whole pass works on one model even if
        // setViewModel is called meanwhile.
        PaymentItemViewModel viewModel = mViewModel;
        ObservableField<Integer> viewModelButtonBackground = null;
        ObservableField<String> viewModelNumeroPagamento = null;
        ObservableField<Boolean> viewModelPayed = null;
        boolean viewModelPayedGet = false;

        // 0x3ff covers the ten state bits 0x1 through 0x200. For example, after only payed is set
        // to true, the flags are 0x40, so only the 0x2c0 section and its view writes run.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x281 combines the full-rebind bit 0x200, the view-model bit 0x80 and the
            // primoPagemento bit 0x1. Every section below follows the same pattern of 0x200, 0x80
            // and its own bit.
            if ((dirtyFlags & 0x281L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.primoPagemento
                            viewModelPrimoPagemento = viewModel.getPrimoPagemento();
                        }
                        // Re-registers slot 0 on the field just read, or clears the slot when the
                        // model or the field is null, so the listener always follows the current
                        // object.
                        updateRegistration(0, viewModelPrimoPagemento);

                        if (viewModelPrimoPagemento != null) {
                            // read viewModel.primoPagemento.get()
                            viewModelPrimoPagementoGet = viewModelPrimoPagemento.get();
                        }
                        boolean viewModelPrimoPagementoGetNull = viewModelPrimoPagementoGet == null;


                        if ((dirtyFlags & 0x281L) != 0) {
                            if(viewModelPrimoPagementoGetNull) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                        // Only null hides the row. An empty string counts as present, so
                        // mboundView9 stays VISIBLE and mboundView10 shows empty text.
                        viewModelPrimoPagementoVisibility = ((viewModelPrimoPagementoGetNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x282L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                    boolean viewModelTitleGetNull = viewModelTitleGet == null;


                    if ((dirtyFlags & 0x282L) != 0) {
                        if(viewModelTitleGetNull) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    // Example: a title value of null gives GONE for mboundView1 and sets its text
                    // to null.
                    viewModelTitleVisibility = ((viewModelTitleGetNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x284L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateRegistration(2, viewModelDescription);

                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
                    boolean viewModelDescriptionGetNull = viewModelDescriptionGet == null;


                    if ((dirtyFlags & 0x284L) != 0) {
                        if(viewModelDescriptionGetNull) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    viewModelDescriptionVisibility = ((viewModelDescriptionGetNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x288L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.total
                        viewModelTotal = viewModel.getTotal();
                    }
                    updateRegistration(3, viewModelTotal);

                    if (viewModelTotal != null) {
                        // read viewModel.total.get()
                        viewModelTotalGet = viewModelTotal.get();
                    }
                    boolean viewModelTotalGetNull = viewModelTotalGet == null;


                    if ((dirtyFlags & 0x288L) != 0) {
                        if(viewModelTotalGetNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    viewModelTotalVisibility = ((viewModelTotalGetNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x290L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.durata
                        viewModelDurata = viewModel.getDurata();
                    }
                    updateRegistration(4, viewModelDurata);

                    if (viewModelDurata != null) {
                        // read viewModel.durata.get()
                        viewModelDurataGet = viewModelDurata.get();
                    }
                    boolean viewModelDurataGetNull = viewModelDurataGet == null;


                    if ((dirtyFlags & 0x290L) != 0) {
                        if(viewModelDurataGetNull) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    viewModelDurataVisibility = ((viewModelDurataGetNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x2a0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.buttonBackground
                        viewModelButtonBackground = viewModel.getButtonBackground();
                    }
                    updateRegistration(5, viewModelButtonBackground);
                    // safeUnbox turns a missing field or a null value into 0, and that 0 is what
                    // setSrcVector receives.
                    viewModelButtonBackgroundGet = ViewDataBinding.safeUnbox(viewModelButtonBackground != null ? viewModelButtonBackground.get() : null);
            }
            // safeUnbox below turns a null payed value into false, so an unset flag shows the
            // image and hides mboundView12. A value of true reverses both, so exactly one of the
            // two views is visible.
            if ((dirtyFlags & 0x2c0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.payed
                        viewModelPayed = viewModel.getPayed();
                    }
                    updateRegistration(6, viewModelPayed);

                    // read viewModel.payed.get()
                    viewModelPayedGet = ViewDataBinding.safeUnbox(viewModelPayed != null ? viewModelPayed.get() : null);
                if((dirtyFlags & 0x2c0L) != 0) {
                    if(viewModelPayedGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read viewModel.payed.get() ? View.GONE : View.VISIBLE
                    viewModelPayedViewGONEViewVISIBLE = ((viewModelPayedGet) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.payed.get() ? View.VISIBLE : View.GONE
                    viewModelPayedViewVISIBLEViewGONE = ((viewModelPayedGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x380 is 0x200, 0x80 and the numeroPagamento bit 0x100.
            if ((dirtyFlags & 0x380L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.numeroPagamento
                        viewModelNumeroPagamento = viewModel.getNumeroPagamento();
                    }
                    updateRegistration(8, viewModelNumeroPagamento);

                    if (viewModelNumeroPagamento != null) {
                        // read viewModel.numeroPagamento.get()
                        viewModelNumeroPagamentoGet = viewModelNumeroPagamento.get();
                    }
                    boolean viewModelNumeroPagamentoGetNull = viewModelNumeroPagamentoGet == null;


                    if ((dirtyFlags & 0x380L) != 0) {
                        if(viewModelNumeroPagamentoGetNull) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    viewModelNumeroPagamentoVisibility = ((viewModelNumeroPagamentoGetNull) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Each view write reuses the mask of the section that filled its locals, so a view is only
        // written in a pass that actually read its value.
        if ((dirtyFlags & 0x282L) != 0) {

            this.mboundView1.setVisibility(viewModelTitleVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, viewModelPrimoPagementoGet);
            // The text goes to mboundView10, while the visibility is applied to its parent
            // container mboundView9.
            this.mboundView9.setVisibility(viewModelPrimoPagementoVisibility);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            this.mboundView11.setVisibility(viewModelPayedViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(viewModelPayedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            // The image source is set through TaskItemViewModel's static setSrcVector, using the
            // integer read from buttonBackground.
            TaskItemViewModel.setSrcVector(this.mboundView11, viewModelButtonBackgroundGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The listener is attached only on a full rebind. It never changes and reads
            // mViewModel at click time, so swapping the view model needs no re-attach.
            this.mboundView11.setOnClickListener(mCallback84);
        }
        if ((dirtyFlags & 0x284L) != 0) {

                // Content description is only set when the platform version is 4 or higher.
                if (getBuildSdkInt() >= 4) {
                    // The image's content description takes the description text, including null
                    // when the description is missing.
                    this.mboundView11.setContentDescription(viewModelDescriptionGet);
                }
            this.mboundView2.setVisibility(viewModelDescriptionVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            this.mboundView3.setVisibility(viewModelDurataVisibility);
            // The mboundView3 container is shown or hidden as a whole, while the text itself goes
            // into mboundView4.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelDurataGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            this.mboundView5.setVisibility(viewModelTotalVisibility);
            // Same pattern for total: the visibility is on mboundView5 and the text is in
            // mboundView6.
            TextViewBindingAdapter.setText(this.mboundView6, viewModelTotalGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Same pattern for numeroPagamento: the visibility is on mboundView7 and the text is
            // in mboundView8.
            this.mboundView7.setVisibility(viewModelNumeroPagamentoVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelNumeroPagamentoGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PaymentItemViewModel viewModel = mViewModel;



        // A click made before any view model is set, or after it has been set to null, does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSelectItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
