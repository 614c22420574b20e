/*
 * Binds an editable item row to a RecapitoEditableItemViewModel. The row has a title text and a
 * tipo text, a recapito field that also takes the label as hint and the model's input type, and a
 * descrizione field; both editable fields get the model's focus listener. Six observable fields of
 * the model occupy observer slots 0 to 5 and the model itself slot 6. Their change handlers only
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits,
 * re-reads and re-registers only the dirty fields, then writes each value to its view.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel;
import it.isplus.isplus.displayobjs.elements.recapitoitem.RecapitoEditableItemViewModel;

public class DsoLayoutRecapitoEditableItemBindingImpl extends DsoLayoutRecapitoEditableItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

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

  /**
   * mboundView2 only displays tipo as text. mboundView3 and mboundView4 are the two fields that
   * receive the focus listener.
   */
  @NonNull
  private final com.google.android.material.textfield.TextInputEditText mboundView2;

  @NonNull
  private final com.google.android.material.textfield.TextInputEditText mboundView3;

  @NonNull
  private final com.google.android.material.textfield.TextInputEditText mboundView4;

  public DsoLayoutRecapitoEditableItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings gathers the five bound views into an array whose indices match the mboundView
    // numbering used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DsoLayoutRecapitoEditableItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 7 observer slots: the six model fields plus the model.
    super(bindingComponent, root, 7
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
    // Unlike the other views, which are reset to a null tag, these two keep a string tag after
    // binding.
    this.mboundView3.setTag("recapito");
    this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
    this.mboundView4.setTag("descrizione");
    setRootTag(root);
    // Replaces the all-ones initial mDirtyFlags with 0x80, which is in every mask used by
    // executeBindings, so the first pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x80L;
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
    // Any id other than 220 returns false, telling the caller the variable does not belong to this
    // layout.
    boolean variableSet = true;
    // 220: viewModel
    if (220 == variableId) {
      setViewModel((RecapitoEditableItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RecapitoEditableItemViewModel ViewModel) {
    // Slot 6 follows the new model so its property-change ids reach onChangeViewModel. Bit 0x40 is
    // in every mask below, so the next pass re-reads all six fields and the focus listener from
    // the new model.
    updateRegistration(6, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(220);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot index passed to updateRegistration. These cases must stay aligned
    // with those indices and with the bit each handler sets.
    switch (localFieldId) {
      case 0 :
      return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
      return onChangeViewModelRecapito((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
      return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
      return onChangeViewModelTipo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
      return onChangeViewModelDescrizione((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
      return onChangeViewModelInputType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 6 :
      return onChangeViewModel((RecapitoEditableItemViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelLabel(
      androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
    // fieldId 0 is what ObservableField.set reports. Each of these handlers marks only its own
    // bit: label 0x1, recapito 0x2, title 0x4, tipo 0x8, descrizione 0x10, inputType 0x20.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRecapito(
      androidx.databinding.ObservableField<java.lang.String> ViewModelRecapito, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTitle(
      androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTipo(
      androidx.databinding.ObservableField<java.lang.String> ViewModelTipo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelDescrizione(
      androidx.databinding.ObservableField<java.lang.String> ViewModelDescrizione, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelInputType(
      androidx.databinding.ObservableField<java.lang.Integer> ViewModelInputType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModel(RecapitoEditableItemViewModel ViewModel, int fieldId) {
    // 0: any property; the other ids select the single observable field that changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 199) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 198) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 115) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 145) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 110) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 47) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // Unknown ids return false and cause no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock. A change arriving during the view updates
    // therefore sets new bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> ViewModelLabel = null;
    java.lang.String viewModelDescrizioneGet = null;
    androidx.databinding.ObservableField<java.lang.String> ViewModelRecapito = null;
    androidx.databinding.ObservableField<java.lang.String> ViewModelDescrizione = null;
    java.lang.String viewModelLabelGet = null;
    java.lang.String viewModelTipoGet = null;
    int inputTypeViewModelInputTypeGetViewDataBindingSafeUnboxInputTypeJavaLangIntegerNull = 0;
    androidx.databinding.ObservableField<java.lang.Integer> ViewModelInputType = null;
    android.view.View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
    java.lang.Integer inputTypeViewModelInputTypeGet = null;
    java.lang.String viewModelRecapitoGet = null;
    java.lang.String viewModelTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> ViewModelTitle = null;
    androidx.databinding.ObservableField<java.lang.String> ViewModelTipo = null;
    RecapitoEditableItemViewModel viewModel = mViewModel;

    // 0xff spans all eight bits; with none set, nothing is read from the model.
    if ((dirtyFlags & 0xffL) != 0) {


      // Each field mask is that field's own bit plus 0x40 (model replaced) and 0x80 (full
      // invalidation); for label, 0xc1 = 0x80 + 0x40 + 0x1. Example: descrizione.set(...) leaves
      // the flags at 0x10, which only 0xd0 matches, so only mboundView4's text is rewritten.
      if ((dirtyFlags & 0xc1L) != 0) {

        if (viewModel != null) {
          // read viewModel.label
          ViewModelLabel = viewModel.getLabel();
        }
        // Re-registers slot 0 to the label field of the current model so later changes of it are
        // reported. With no model the slot gets null and the hint is cleared.
        updateRegistration(0, ViewModelLabel);


        if (ViewModelLabel != null) {
          // read viewModel.label.get()
          viewModelLabelGet = ViewModelLabel.get();
        }
      }
      // The same read, re-register and get sequence repeats for each field below, each under its
      // own mask and slot.
      if ((dirtyFlags & 0xc2L) != 0) {

        if (viewModel != null) {
          // read viewModel.recapito
          ViewModelRecapito = viewModel.getRecapito();
        }
        updateRegistration(1, ViewModelRecapito);


        if (ViewModelRecapito != null) {
          // read viewModel.recapito.get()
          viewModelRecapitoGet = ViewModelRecapito.get();
        }
      }
      if ((dirtyFlags & 0xc4L) != 0) {

        if (viewModel != null) {
          // read viewModel.title
          ViewModelTitle = viewModel.getTitle();
        }
        updateRegistration(2, ViewModelTitle);


        if (ViewModelTitle != null) {
          // read viewModel.title.get()
          viewModelTitleGet = ViewModelTitle.get();
        }
      }
      if ((dirtyFlags & 0xc8L) != 0) {

        if (viewModel != null) {
          // read viewModel.tipo
          ViewModelTipo = viewModel.getTipo();
        }
        updateRegistration(3, ViewModelTipo);


        if (ViewModelTipo != null) {
          // read viewModel.tipo.get()
          viewModelTipoGet = ViewModelTipo.get();
        }
      }
      if ((dirtyFlags & 0xd0L) != 0) {

        if (viewModel != null) {
          // read viewModel.descrizione
          ViewModelDescrizione = viewModel.getDescrizione();
        }
        updateRegistration(4, ViewModelDescrizione);


        if (ViewModelDescrizione != null) {
          // read viewModel.descrizione.get()
          viewModelDescrizioneGet = ViewModelDescrizione.get();
        }
      }
      if ((dirtyFlags & 0xe0L) != 0) {

        if (viewModel != null) {
          // read viewModel.inputType
          ViewModelInputType = viewModel.getInputType();
        }
        // Slot 5 follows the inputType field of the current model.
        updateRegistration(5, ViewModelInputType);


        if (ViewModelInputType != null) {
          // read viewModel.inputType.get()
          inputTypeViewModelInputTypeGet = ViewModelInputType.get();
        }


        // a missing input type becomes 0
        inputTypeViewModelInputTypeGetViewDataBindingSafeUnboxInputTypeJavaLangIntegerNull = androidx.databinding.ViewDataBinding.safeUnbox(inputTypeViewModelInputTypeGet);
      }
      // 0xc0 has no field bit of its own, because the focus listener is read through a plain
      // getter. It is only re-read when the model is replaced or everything is invalidated; a new
      // listener inside the same model does not reach the views.
      if ((dirtyFlags & 0xc0L) != 0) {

        if (viewModel != null) {
          // read viewModel.onFocusChangeListener
          viewModelOnFocusChangeListener = viewModel.getOnFocusChangeListener();
        }
      }
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTipoGet);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      // The label becomes the hint of the recapito field rather than separate text.
      this.mboundView3.setHint(viewModelLabelGet);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelRecapitoGet);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

      // The same listener is handed to both editable fields through the static
      // LoginItemViewModel.onFocusChange; with no model both receive null.
      LoginItemViewModel.onFocusChange(this.mboundView3, viewModelOnFocusChangeListener);
      LoginItemViewModel.onFocusChange(this.mboundView4, viewModelOnFocusChangeListener);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

      // Only mboundView3 has its input type driven by the model; a null input type arrives here as
      // 0.
      if (getBuildSdkInt() >= 3) {
        this.mboundView3.setInputType(inputTypeViewModelInputTypeGetViewDataBindingSafeUnboxInputTypeJavaLangIntegerNull);
      }
    }
    if ((dirtyFlags & 0xd0L) != 0) {

      // descrizione fills the second editable field, which has no hint or input type bound here.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDescrizioneGet);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel.recapito
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.tipo
        flag 4 (0x10L): viewModel.descrizione
        flag 5 (0x20L): viewModel.inputType
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
