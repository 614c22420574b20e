/*
 * Declares the binding type for the payment item layout. It holds the bound PaymentItemViewModel
 * and leaves setViewModel abstract. Each inflate overload ends in inflateInternal and bind ends in
 * ViewDataBinding.bind, all with R.layout.dso_layout_payment_item. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.paymentitem.PaymentItemViewModel;

public abstract class DsoLayoutPaymentItemBinding extends ViewDataBinding {

  /**
   * localFieldCount is the number of observable slots the concrete binding tracks.
   */
  protected DsoLayoutPaymentItemBinding(Object _bindingComponent,
      View _root, int localFieldCount) {
      super(_bindingComponent, _root, localFieldCount);
  }

  public abstract void setViewModel(
      @Nullable PaymentItemViewModel viewModel);

  @Nullable
  public PaymentItemViewModel getViewModel() {
      return mViewModel;
  }

  @Bindable
  protected PaymentItemViewModel mViewModel;

  @NonNull
  public static DsoLayoutPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    @SuppressWarnings("unchecked")
    DsoLayoutPaymentItemBinding ret = (DsoLayoutPaymentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dso_layout_payment_item, root, attachToRoot, component);
    return ret;
  }

  @NonNull
  public static DsoLayoutPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    @SuppressWarnings("unchecked")
    DsoLayoutPaymentItemBinding ret = (DsoLayoutPaymentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dso_layout_payment_item, null, false, component);
    return ret;
  }

  public static DsoLayoutPaymentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutPaymentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from this layout, again cast to this type.
    return (DsoLayoutPaymentItemBinding)bind(component, view, R.layout.dso_layout_payment_item);
  }
}
