/*
 * Purchase-order product row that reuses the article row unchanged: its package-private
 * constructor only forwards context, callback and section data to ArticoloItemViewModel, which
 * does all the work.
 */
package it.isplus.isplus.displayobjs.elements.articoloitem;

import android.content.Context;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

/**
 * Purchase-order product row (PORProduct, PORProductfull): shown as an article.
 */
public class PORProductItemViewModel extends ArticoloItemViewModel {

    PORProductItemViewModel(Context context, DisplayObjsVMCallback displayObjsVMCallback, CGSectionData sectionData) {
        super(context, displayObjsVMCallback, sectionData);
    }
}
