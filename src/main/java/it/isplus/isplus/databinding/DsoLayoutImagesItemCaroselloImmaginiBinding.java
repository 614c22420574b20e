/*
 * Abstract binding for the carousel images item layout. It exposes the layout's LinearLayout as
 * imagelistItem, holds the CaroselloImmaginiViewModel variable, and offers static factories that
 * either inflate R.layout.dso_layout_images_item_carosello_immagini or wrap a view that is already
 * inflated. A concrete subclass supplies setViewModel and the view updates.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.imagesitem.CaroselloImmaginiViewModel;

public abstract class DsoLayoutImagesItemCaroselloImmaginiBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the view passed in by the subclass. Being final, it cannot
     * be replaced after construction.
     */
    @NonNull
    public final LinearLayout imagelistItem;

    @Bindable
    protected CaroselloImmaginiViewModel mViewModel;

    protected DsoLayoutImagesItemCaroselloImmaginiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout imagelistItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagelistItem = imagelistItem;
    }

    /**
     * Subclasses store the argument in mViewModel; getViewModel simply returns whatever was stored
     * last, possibly null.
     */
    public abstract void setViewModel(@Nullable CaroselloImmaginiViewModel viewModel);
    @Nullable
    public CaroselloImmaginiViewModel getViewModel() {
        return mViewModel;
    }

  @NonNull
  public static DsoLayoutImagesItemCaroselloImmaginiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    @Deprecated
    @NonNull
    public static DsoLayoutImagesItemCaroselloImmaginiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DsoLayoutImagesItemCaroselloImmaginiBinding>inflateInternal(inflater, R.layout.dso_layout_images_item_carosello_immagini, root, attachToRoot, component);
    }

  @NonNull
  public static DsoLayoutImagesItemCaroselloImmaginiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

    @Deprecated
    @NonNull
    public static DsoLayoutImagesItemCaroselloImmaginiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the caller decides where the inflated view goes.
        return ViewDataBinding.<DsoLayoutImagesItemCaroselloImmaginiBinding>inflateInternal(inflater, R.layout.dso_layout_images_item_carosello_immagini, null, false, component);
    }

  @NonNull
  public static DsoLayoutImagesItemCaroselloImmaginiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

    @Deprecated
    @NonNull
    public static DsoLayoutImagesItemCaroselloImmaginiBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the data binding library which binding class to create for the view;
        // the result is cast to this type.
        return (DsoLayoutImagesItemCaroselloImmaginiBinding)bind(component, view, R.layout.dso_layout_images_item_carosello_immagini);
    }
}
