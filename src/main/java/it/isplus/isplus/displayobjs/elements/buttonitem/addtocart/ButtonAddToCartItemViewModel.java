/*
 * Backs an add-to-cart button. At construction it parses the main object into an article, starts
 * the lookup of default values and works out canBuy. Selecting the button either asks for a
 * decimal quantity or uses 1. addToCart then builds a movement row for the shared purchase
 * document held by MyApplication. It refuses a duplicate when no quantity was asked, adds the row,
 * shows a toast and publishes the new cart count.
 */
package it.isplus.isplus.displayobjs.elements.buttonitem.addtocart;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.Bindable;

import com.britevo.xmlrpc.data.CXRDataBlock;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGArticolo;
import it.isplus.isplus.data.CGMovimento;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ArticoloGetDefault;
import it.isplus.isplus.presenter.CartPresenter;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyApplication;

public class ButtonAddToCartItemViewModel extends DisplayObjsItemViewModel {
    private final static String TAG = ButtonAddToCartItemViewModel.class.getName();

    /**
     * Filled through the callback passed at construction. While it is null, addToCart returns
     * without doing anything.
     */
    private ArticoloGetDefault mArticoloGetDefault;

    @Bindable
    public boolean isCanBuy() {
        return mCanBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.mCanBuy = canBuy;
        // generated binding id of the canBuy property
        notifyPropertyChanged(20);
    }

    private CGArticolo mArticolo;

    /**
     * Defaults to false, so if the constructor throws before setCanBuy, the button stays not
     * buyable.
     */
    private boolean mCanBuy;

    ButtonAddToCartItemViewModel(Context context, DisplayObjsVMCallback DSOCallback, CGSectionData data) {
        super(context, DSOCallback, data);
        if (mSectionData != null) {
            try {
                ArticoloGetDefault.getArticoloGetDefault(mContext, articoloGetDefault -> mArticoloGetDefault = articoloGetDefault);
                // The article is built from the display object's main object. onSelectItem and
                // addToCart both depend on it.
                mArticolo = new CGArticolo(mDso.getMainObject());
                boolean isFunctionAvailable = IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.purchaseorder.doc.recalculate");
                // Example: the recalculate function is available and getEsplodiMov, getMaster and
                // hasDistintaBase are all true, so canBuy is false. If any one of the three is
                // false, canBuy is true.
                boolean isMasterDB = mArticolo.getEsplodiMov() && mArticolo.getMaster() && mArticolo.hasDistintaBase();
                setCanBuy(isFunctionAvailable && !isMasterDB);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSelectItem() {
        // getVisuaQuant decides whether the user is asked for a quantity or whether a quantity of
        // 1 is added straight away.
        if (mArticolo.getVisuaQuant()) {
            BaseEcommerceFragment.OnDecimalInputDialogListener listener = new BaseEcommerceFragment.OnDecimalInputDialogListener(mContext.getString(R.string.add_to_cart), mContext.getString(R.string.cancel)) {
                @Override
                public void onValueConfirmed(double value) {
                    addToCart(value);
                }
            };
            // If getDecimalIn is null, the dialog allows 2 decimal places, such as 1.25.
            int decimals = mArticolo.getDecimalIn() != null ? mArticolo.getDecimalIn() : 2;
            showDecimalInputDialog(mContext.getString(R.string.select_quantity), decimals, listener, null);
        } else addToCart(1d);
    }

    public void addToCart(double quantity) {
        if (mArticoloGetDefault == null) {
            return;
        }
        // Without a supplier id on the shared purchase document, no movement is built and the user
        // gets no message.
        Integer idfor = MyApplication.getCGFatturaAcq().getIdFor();
        if (idfor == null) {
            return;
        }

        CGMovimento movimento = new CGMovimento();
        movimento.setFlagEcommerce(true);
        movimento.setCodeCombinato(mArticolo.getCombinatoCode());
        movimento.setObjCombinato(mArticolo.getObjCombinato());
        movimento.setCodArt(mArticolo.getCodeArt());
        movimento.setIdArt(mArticolo.getId());
        movimento.setIdFor(idfor);
        movimento.setFittizio(mArticolo.getFittizio());
        // When the article has an orderable unit, the quantity goes to the ordered quantity
        // together with that unit. Otherwise it goes to the plain quantity. Only one of the two is
        // set.
        if (!TextUtils.isEmpty(mArticolo.getUnitanOrdinabile())) {
            movimento.setUnitaOrdinabile(mArticolo.getUnitanOrdinabile());
            movimento.setQuantitaOrdinata(quantity);
        } else movimento.setQuantita(quantity);

        //Se la quantità non viene richiesta, evita di aggiungere due volte lo stesso articolo al carrello
        if (MyApplication.getCGFatturaAcq().getTableMovimenti() != null && !mArticolo.getVisuaQuant()) {
            // Rows are matched only on code_combinato. The first match shows an alert and ends the
            // call before anything is added.
            for (CXRDataBlock row : MyApplication.getCGFatturaAcq().getTableMovimenti().getRows())
                if (TextUtils.equals(row.getString("code_combinato"), movimento.getCodeCombinato())) {
                    ImageToast.makeAllertText(mContext, R.string.item_already_in_cart, Toast.LENGTH_SHORT).show();
                    return;
                }
        }

        // The row is added to the same document that later gives the count sent on the cart
        // observable, so the count already includes this row.
        MyApplication.getCGFatturaAcq().addMovimentoEcommerce(movimento.getDati(), 0.0);

        ImageToast.makeSuccessText(mContext, R.string.item_added_to_cart, Toast.LENGTH_SHORT).show();
        //refresh cart count update
        CartPresenter.getInstance().itemCartObservable().onNext((MyApplication.getCGFatturaAcq()).getNumMovimenti());

        // The base selection handling runs only after a successful add. Every early return above
        // skips it.
        super.onSelectItem();
    }

}
