/*
 * Fills the bindable state of one payment row once, in the constructor. Title and description come
 * from the field itself; duration, payment number, first payment, total and the paid flag come
 * from the section's value map. The getters only expose these fields to the layout.
 */
package it.isplus.isplus.displayobjs.elements.paymentitem;

import android.content.Context;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.data.CXRDataBlock;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

import java.util.HashMap;

/**
 * Payment summary row (PAYPayPal, PAYSetefiMercury, PAYSmallPay) with a pay button; the button
 * runs the field action, and a paid payment shows no button.
 */
public class PaymentItemViewModel extends DisplayObjsItemViewModel {

    private final ObservableField<String> mTitle = new ObservableField<>();
    private final ObservableField<String> mDescription = new ObservableField<>();
    private final ObservableField<String> mDurata = new ObservableField<>();
    private final ObservableField<String> mNumeroPagamento = new ObservableField<>();
    private final ObservableField<String> mPrimoPagamento = new ObservableField<>();
    private final ObservableField<String> mTotal = new ObservableField<>();
    /**
     * Always the same pay-button drawable: nothing in this class changes it.
     */
    private final ObservableField<Integer> mButtonBackground = new ObservableField<>(R.drawable.dso_pay_button);
    /**
     * Defaults to false, so a row without a value map still shows the button.
     */
    private final ObservableField<Boolean> mPayed = new ObservableField<>(false);

    PaymentItemViewModel(Context context, DisplayObjsVMCallback displayObjsVMCallback, CGSectionData sectionData) {
        super(context, displayObjsVMCallback, sectionData);
        mTitle.set(mSectionData.getFieldTitle());
        mDescription.set(mSectionData.getFieldDescr());
        // The value object must be a map; any other value shows only title and description.
        if (mSectionData.getValueObject() instanceof HashMap) {
            // Keys read: "durata", "numero_pagamento", "primo_pagamento", "totale" and "pagato"; a
            // missing key leaves its field as the block returns it.
            CXRDataBlock payment = new CXRDataBlock((HashMap<String, Object>) mSectionData.getValueObject());
            mDurata.set(payment.getString("durata"));
            mNumeroPagamento.set(payment.getString("numero_pagamento"));
            mPrimoPagamento.set(payment.getString("primo_pagamento"));
            mTotal.set(payment.getString("totale"));
            // Boolean.TRUE.equals turns a null or false "pagato" into false, so only an explicit
            // true hides the button.
            mPayed.set(Boolean.TRUE.equals(payment.getBoolean("pagato")));
        }
    }

    @Bindable
    public ObservableField<String> getTitle() {
        return mTitle;
    }

    @Bindable
    public ObservableField<String> getDescription() {
        return mDescription;
    }

    @Bindable
    public ObservableField<String> getDurata() {
        return mDurata;
    }

    @Bindable
    public ObservableField<String> getNumeroPagamento() {
        return mNumeroPagamento;
    }

    @Bindable
    public ObservableField<String> getPrimoPagemento() {
        return mPrimoPagamento;
    }

    @Bindable
    public ObservableField<String> getTotal() {
        return mTotal;
    }

    @Bindable
    public ObservableField<Integer> getButtonBackground() {
        return mButtonBackground;
    }

    @Bindable
    public ObservableField<Boolean> getPayed() {
        return mPayed;
    }
}
