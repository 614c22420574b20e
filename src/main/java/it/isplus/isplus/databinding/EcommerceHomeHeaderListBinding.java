/*
 * Declares the binding for the ecommerce_home_header_list layout, exposing its RecyclerView and
 * static ways to inflate the layout or attach to an existing view. The overloads without a
 * component pass DataBindingUtil's default component to the ones that take it, and those call
 * ViewDataBinding with this layout id.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;

public abstract class EcommerceHomeHeaderListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ecommerceHomeHeaderListRv;

  /**
   * The subclass finds the RecyclerView and passes it in, so the field is assigned once, at
   * construction.
   */
  protected EcommerceHomeHeaderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ecommerceHomeHeaderListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ecommerceHomeHeaderListRv = ecommerceHomeHeaderListRv;
  }

  @NonNull
  public static EcommerceHomeHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EcommerceHomeHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EcommerceHomeHeaderListBinding>inflateInternal(inflater, R.layout.ecommerce_home_header_list, root, attachToRoot, component);
  }

  @NonNull
  public static EcommerceHomeHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EcommerceHomeHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root is returned unattached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<EcommerceHomeHeaderListBinding>inflateInternal(inflater, R.layout.ecommerce_home_header_list, null, false, component);
  }

  public static EcommerceHomeHeaderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcommerceHomeHeaderListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from ecommerce_home_header_list, narrowed to
    // this type.
    return (EcommerceHomeHeaderListBinding)bind(component, view, R.layout.ecommerce_home_header_list);
  }
}
