/*
 * Purchase-order supplier row that reuses the contact row unchanged: the package-private
 * constructor only hands context, callback and section data to ContattoItemViewModel.
 */
package it.isplus.isplus.displayobjs.elements.contattoitem;

import android.content.Context;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

/**
 * Purchase-order supplier row (PORSupplier, PORSupplierfull): shown as a contact.
 */
public class PORSupplierItemViewModel extends ContattoItemViewModel {

    PORSupplierItemViewModel(final Context context, final DisplayObjsVMCallback cb, final CGSectionData sectionData) {
        super(context, cb, sectionData);
    }
}
