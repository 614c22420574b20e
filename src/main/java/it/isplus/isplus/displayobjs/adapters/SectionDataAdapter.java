/*
 * Turns a list of CGSectionData rows into RecyclerView rows by choosing a layout and a view holder
 * for each row. getItemViewType joins a row's field type, field style and editable style, passes
 * the result through CGSectionData.fixSectionDataType, and resolves it to a SectionDataType
 * constant. It then looks that constant up in mItemViewType, which each constructor fills before
 * anything else runs. onCreateViewHolder inflates the layout for the resulting int.
 * onBindViewHolder resolves the type again and passes the row, the shared DisplayObjsVMCallback
 * and, for two kinds, a listener to the holder's bind. The pagination methods swap in a copy of
 * the list without Progress placeholder rows and send matching notices.
 */
package it.isplus.isplus.displayobjs.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutArticoliItemListaArticoliBinding;
import it.isplus.isplus.databinding.DsoLayoutArticoloDetailBinding;
import it.isplus.isplus.databinding.DsoLayoutAziendaItemBinding;
import it.isplus.isplus.databinding.DsoLayoutButtonAddToCartBinding;
import it.isplus.isplus.databinding.DsoLayoutButtonItemBinding;
import it.isplus.isplus.databinding.DsoLayoutCameraReaderItemBinding;
import it.isplus.isplus.databinding.DsoLayoutChartsBinding;
import it.isplus.isplus.databinding.DsoLayoutCheckboxItemBinding;
import it.isplus.isplus.databinding.DsoLayoutChooseListItemAttrDistBinding;
import it.isplus.isplus.databinding.DsoLayoutChooseListItemBinding;
import it.isplus.isplus.databinding.DsoLayoutChooseListObjectItemBinding;
import it.isplus.isplus.databinding.DsoLayoutContattiItemListaContattiBinding;
import it.isplus.isplus.databinding.DsoLayoutDatetimeItemBinding;
import it.isplus.isplus.databinding.DsoLayoutEditableItemBinding;
import it.isplus.isplus.databinding.DsoLayoutFilePickerItemBinding;
import it.isplus.isplus.databinding.DsoLayoutFnwCommentoItemBinding;
import it.isplus.isplus.databinding.DsoLayoutFnwHashtagItemBinding;
import it.isplus.isplus.databinding.DsoLayoutFnwNewsItemBinding;
import it.isplus.isplus.databinding.DsoLayoutImagePickerItemBinding;
import it.isplus.isplus.databinding.DsoLayoutImagesItemCaroselloImmaginiBinding;
import it.isplus.isplus.databinding.DsoLayoutIndirizzoEditableItemBinding;
import it.isplus.isplus.databinding.DsoLayoutIndirizzoItemBinding;
import it.isplus.isplus.databinding.DsoLayoutKeyValueItemBinding;
import it.isplus.isplus.databinding.DsoLayoutLoginItemBinding;
import it.isplus.isplus.databinding.DsoLayoutMovimentiItemListaBinding;
import it.isplus.isplus.databinding.DsoLayoutMultichooseListItemBinding;
import it.isplus.isplus.databinding.DsoLayoutPasswordItemBinding;
import it.isplus.isplus.databinding.DsoLayoutPaymentItemBinding;
import it.isplus.isplus.databinding.DsoLayoutPorproductDetailBinding;
import it.isplus.isplus.databinding.DsoLayoutPorproductItemListaPorproductBinding;
import it.isplus.isplus.databinding.DsoLayoutPorsupplierItemListaPorsupplierBinding;
import it.isplus.isplus.databinding.DsoLayoutRecapitoEditableItemBinding;
import it.isplus.isplus.databinding.DsoLayoutRequestItemListBinding;
import it.isplus.isplus.databinding.DsoLayoutStringItemBinding;
import it.isplus.isplus.databinding.DsoLayoutTagsItemBinding;
import it.isplus.isplus.databinding.DsoLayoutTaskDetailBinding;
import it.isplus.isplus.databinding.DsoLayoutTaskItemListBinding;
import it.isplus.isplus.databinding.DsoLayoutTextItemBinding;
import it.isplus.isplus.databinding.DsoLayoutUrlItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloFullItemViewHolder;
import it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewHolder;
import it.isplus.isplus.displayobjs.elements.articoloitem.PORProductFullItemViewHolder;
import it.isplus.isplus.displayobjs.elements.articoloitem.PORProductItemViewHolder;
import it.isplus.isplus.displayobjs.elements.aziendaitem.AziendaItemViewHolder;
import it.isplus.isplus.displayobjs.elements.buttonitem.ButtonItemViewHolder;
import it.isplus.isplus.displayobjs.elements.buttonitem.addtocart.ButtonAddToCartItemViewHolder;
import it.isplus.isplus.displayobjs.elements.camerareaderitem.CameraReaderItemViewHolder;
import it.isplus.isplus.displayobjs.elements.chartsitem.ChartsViewHolder;
import it.isplus.isplus.displayobjs.elements.checkboxitem.CheckboxItemViewHolder;
import it.isplus.isplus.displayobjs.elements.chooselistitem.ChooseListItemViewHolder;
import it.isplus.isplus.displayobjs.elements.chooselistitem.articoloattributedistinctive.ChooseListItemAttrDistViewHolder;
import it.isplus.isplus.displayobjs.elements.chooselistitem.object.ChooseListObjectItemViewHolder;
import it.isplus.isplus.displayobjs.elements.commentoitem.CommentoItemViewHolder;
import it.isplus.isplus.displayobjs.elements.contattoitem.ContattoItemViewHolder;
import it.isplus.isplus.displayobjs.elements.contattoitem.PORSupplierItemViewHolder;
import it.isplus.isplus.displayobjs.elements.datetimeitem.DatetimeItemViewHolder;
import it.isplus.isplus.displayobjs.elements.editableitem.EditableItemViewHolder;
import it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewHolder;
import it.isplus.isplus.displayobjs.elements.hashtagitem.HashtagItemViewHolder;
import it.isplus.isplus.displayobjs.elements.imagepicker.ImagePickerItemViewHolder;
import it.isplus.isplus.displayobjs.elements.imagesitem.CaroselloImmaginiViewHolder;
import it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoEditableItemViewHolder;
import it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoItemViewHolder;
import it.isplus.isplus.displayobjs.elements.keyvalueitem.KeyValueItemViewHolder;
import it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewHolder;
import it.isplus.isplus.displayobjs.elements.movimentoitem.MovimentoItemViewHolder;
import it.isplus.isplus.displayobjs.elements.movimentoitem.MovimentoItemViewModel;
import it.isplus.isplus.displayobjs.elements.multichooselistitem.MultiChooseListItemViewHolder;
import it.isplus.isplus.displayobjs.elements.newsitem.NewsItemViewHolder;
import it.isplus.isplus.displayobjs.elements.passworditem.PasswordItemViewHolder;
import it.isplus.isplus.displayobjs.elements.paymentitem.PaymentItemViewHolder;
import it.isplus.isplus.displayobjs.elements.recapitoitem.RecapitoEditableItemViewHolder;
import it.isplus.isplus.displayobjs.elements.requestitem.RequestItemViewHolder;
import it.isplus.isplus.displayobjs.elements.stringitem.StringItemViewHolder;
import it.isplus.isplus.displayobjs.elements.tagsitem.TagsItemViewHolder;
import it.isplus.isplus.displayobjs.elements.taskitem.TasktFullItemViewHolder;
import it.isplus.isplus.displayobjs.elements.taskitem.TasktItemViewHolder;
import it.isplus.isplus.displayobjs.elements.textitem.TextItemViewHolder;
import it.isplus.isplus.displayobjs.elements.urlitem.UrlItemViewHolder;
import it.isplus.isplus.ecommerce.product.scheda.attributi_distintivi_list.AttributiDistintiviViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holders are typed as the base RecyclerView.ViewHolder because one adapter serves many holder
 * classes. Each bind path casts to the concrete class that onCreateViewHolder chose for the same
 * view type id.
 */
public class SectionDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Log tag used by getItemViewType and onCreateViewHolder; getCanonicalName gives the fully
     * qualified class name.
     */
    private static final String TAG = SectionDataAdapter.class.getCanonicalName();

    /**
     * Maps each SectionDataType constant this adapter can show to one of the int view type ids
     * below. Many constants share one id: time, date, datetime and their editable forms all give
     * DATETIME (32). A constant missing from the map makes getItemViewType return -1.
     */
    private HashMap<CGSectionData.SectionDataType, Integer> mItemViewType;

    /**
     * View type ids that getItemViewType returns and that both switches branch on. They are
     * constant expressions, which lets them serve as case labels, and they must stay distinct from
     * each other and from -1, the id for an unresolved row. RECAPITO (26) and LOGIN (70) have no
     * case in onCreateViewHolder, so rows mapped to them get the default layout and are not bound.
     * The value 67 is not assigned.
     */
    private final int CONTATTO = 0,
            URL_IMAGE = 1,
            ARTICOLO = 2,
            ARTICOLO_FULL = 3,
            STRING = 4,
            BUTTON_ADD_TO_CART = 5,//button per aggiungere al carrello nel dettaglio
            MOVIMENTO = 6,
            STRING_TITLE = 7,
            STRING_DEFAULT = 8,
            CURRENCY_KEYVALUE = 9,
            INDIRIZZO = 10,
            BUTTON = 11,
            CHOOSELIST = 12,
            CHOOSELIST_ART_ATTR_DIST = 13,
            MOVIMENTO_ACQ_LIGHT = 14,
            PROGRESS = 15,
            STRING_EDITABLE = 16,
            TEXT_EDITABLE = 17,
            CAMERA_READER_EDITABLE = 18,
            TASK = 19,
            TASK_FULL = 20,
            TEXT = 21,
            IMAGE_PICKER = 22,
            REQUEST = 23,
            PAYMENT = 24,
            INDIRIZZO_EDITABLE = 25,
            RECAPITO = 26,
            RECAPITO_EDITABLE = 27,
            DOUBLE_KEYVALUE = 28,
            INTEGER_KEYVALUE = 29,
            CHARTS = 30,
            AZIENDA = 31,
            DATETIME = 32,
            CHOOSELIST_CONTATTO = 33,
            PORPRODUCT = 34,
            PORPRODUCT_FULL = 35,
            CHOOSELIST_ARTICOLO = 36,
            CHOOSELIST_PORPRODUCT = 37,
            PORSUPPLIER = 38,
            CHOOSELIST_PORSUPPLIER = 39,
            FNWNEWS = 40,
            CHOOSELIST_FNWNEWS = 41,
            FNWCOMMENTO = 42,
            CHOOSELIST_FNWCOMMENTO = 43,
            FNWHASHTAG = 44,
            CHOOSELIST_FNWHASHTAG = 45,
            PASSWORD = 46,
            CHECKBOX = 47,
            PROJECT = 48,
            PROJECT_FULL = 49,
            TSKPROJECT = 50,
            TSKPROJECT_FULL = 51,
            TSKACTIVITYSHEET = 52,
            TSKACTIVITYSHEET_FULL = 53,
            TSKTICKET = 54,
            TSKTICKET_FULL = 55,
            TSKCV = 56,
            TSKCV_FULL = 57,
            TSKCVSKILL = 58,
            TSKCVSKILL_FULL = 59,
            TSKASSET = 60,
            TSKASSET_FULL = 61,
            FILE_PICKER = 62,
            TSKPROD = 63,
            TSKPROD_FULL = 64,
            TAGTag = 65,
            TAGTags = 66,
            STRING_KEYVALUE = 68,
            LOGIN_FULL = 69,
            LOGIN = 70,
            MULTICHOOSELIST = 71,
            MOVIMENTO_EDITABLE = 72,
            MOVIMENTO_ACQ_LIGHT_EDITABLE = 73,
            URL = 74;

    /**
     * Callback passed to every holder's bind call; all rows of this adapter share it.
     */
    private DisplayObjsVMCallback dso;
    /**
     * Handed only to ChooseListItemAttrDistViewHolder (CHOOSELIST_ART_ATTR_DIST). It is null
     * unless the attribute-listener constructor was used, and in that case those holders receive
     * null.
     */
    private AttributiDistintiviViewModel.OnAttributeSelectedListener attrListener;
    /**
     * Handed only to MovimentoItemViewHolder for the movement ids. It is null unless the cart
     * constructor was used, and in that case movement holders receive null.
     */
    private MovimentoItemViewModel.OnCartMovementListener cartMovListener;
    /**
     * Backing rows. The constructors keep the caller's list reference; the pagination methods
     * later replace it with a new ArrayList. It may be null, which makes getItemCount 0 and
     * getItemViewType -1.
     */
    private List<CGSectionData> sectionDataList;
    /**
     * Stored only for callers through setIdentifier and getIdentifier; the adapter's layout choice
     * and binding do not depend on it.
     */
    private Long identifier;
    /**
     * Kept through its getter and setter. getItemCount and getRealItemCount are computed from the
     * list, not from this value.
     */
    private int sectionDataTotalRows;

    /**
     * Used for screens with cart movement rows: movement holders receive cartMovListener and
     * attrListener stays null. setmItemViewType runs last, so the map is full before RecyclerView
     * asks for a view type.
     */
    public SectionDataAdapter(DisplayObjsVMCallback dso, MovimentoItemViewModel.OnCartMovementListener cartMovListener, List<CGSectionData> sectionDataList) {
        mItemViewType = new HashMap<>();
        this.dso = dso;
        this.sectionDataList = sectionDataList;
        this.attrListener = null;
        this.cartMovListener = cartMovListener;
        setmItemViewType();
    }

    /**
     * Used for screens with distinctive-attribute choice rows: the listener reaches
     * CHOOSELIST_ART_ATTR_DIST holders and cartMovListener stays null.
     */
    public SectionDataAdapter(DisplayObjsVMCallback dso, AttributiDistintiviViewModel.OnAttributeSelectedListener attrListener, List<CGSectionData> sectionDataList) {
        mItemViewType = new HashMap<>();
        this.dso = dso;
        this.sectionDataList = sectionDataList;
        this.attrListener = attrListener;
        this.cartMovListener = null;
        setmItemViewType();
    }

    /**
     * Sets neither listener. Movement and attribute rows still bind, passing null for their
     * listener.
     */
    public SectionDataAdapter(DisplayObjsVMCallback dso, List<CGSectionData> sectionDataList) {
        mItemViewType = new HashMap<>();
        this.dso = dso;
        this.sectionDataList = sectionDataList;
        this.attrListener = null;
        this.cartMovListener = null;
        setmItemViewType();
    }

    public void setIdentifier(Long identifier) {
        this.identifier = identifier;
    }

    /**
     * Returns null until setIdentifier is called, because the field has no initializer.
     */
    public Long getIdentifier() {
        return identifier;
    }

    /**
     * Resolves a row's view type on each call, with no caching, so onBindViewHolder can call it
     * again. It returns -1 for a null list, an empty fieldType as judged by SM.isEmpty, a name
     * that is not a SectionDataType constant, or a constant missing from mItemViewType. The
     * position must lie within the list, because get(position) runs without a bounds check.
     */
    @Override
    public int getItemViewType(int position) {
        // A null list gives -1 here, but getItemCount is then 0, so RecyclerView does not ask for
        // any position.
        if(sectionDataList != null) {
            CGSectionData obj = sectionDataList.get(position);
            String fieldType = obj.getFieldType(), fieldStyle = obj.getFieldStyle(), fieldStyleEditable = obj.getFieldStyleEditable();
            // The style parts count only when a fieldType is present, so a row with a style but no
            // type resolves to -1.
            if(!SM.isEmpty(fieldType)) {
                // valueOf throws IllegalArgumentException for any name that is not a declared
                // constant, and the catch turns that into -1. Example: type "string" with style
                // "title" joins to "stringtitle". If fixSectionDataType returns it unchanged, it
                // resolves to stringtitle and then to STRING_TITLE (7).
                try {
                    //ex "string"
                    fieldType += (SM.isEmpty(fieldStyle) ? "" : fieldStyle) + (SM.isEmpty(fieldStyleEditable) ? "" : fieldStyleEditable);
                    //Fix the FieldType
                    fieldType = CGSectionData.fixSectionDataType(fieldType);
                    //Get the field from enum to retrieve the int key
                    CGSectionData.SectionDataType type = CGSectionData.SectionDataType.valueOf(fieldType);
                    //Get the int value (a constant without a view type shows the default row)
                    Integer viewType = mItemViewType.get(type);
                    return viewType != null ? viewType : -1;
                } catch (IllegalArgumentException ex) {
                    // The stack trace and the debug log are the only record of an unknown type.
                    // The row still renders, with the default layout.
                    ex.printStackTrace();
                    Log.d(TAG, "ERROR Cerco field Key ------> " + ex.getMessage());
                }
            }
        }
        return -1;
    }

    /**
     * RecyclerView calls this with an id from getItemViewType, and each call builds a fresh
     * holder. The holder class chosen for an id must match the cast in onBindViewHolder for that
     * id, or binding throws ClassCastException. Each layout is inflated with attachToParent false
     * because RecyclerView attaches item views itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Log.d(TAG, "Cerco quedsto field: " + viewType);
        switch (viewType)
        {
            case CONTATTO:
                DsoLayoutContattiItemListaContattiBinding contattoHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_contatti_item_lista_contatti, parent, false);
                vh = new ContattoItemViewHolder(contattoHolder);
                break;
            case URL_IMAGE:
                DsoLayoutImagesItemCaroselloImmaginiBinding immagineHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_images_item_carosello_immagini, parent, false);
                vh = new CaroselloImmaginiViewHolder(immagineHolder);
                break;
            case ARTICOLO:
                DsoLayoutArticoliItemListaArticoliBinding grigliaArticoloHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_articoli_item_lista_articoli, parent, false);
                vh = new ArticoloItemViewHolder(grigliaArticoloHolder);
                break;
            case ARTICOLO_FULL:
                DsoLayoutArticoloDetailBinding dettaglioArticoloHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_articolo_detail, parent, false);
                vh = new ArticoloFullItemViewHolder(dettaglioArticoloHolder);
                break;
            // Three string ids share one layout and holder. The view type does not reach bind, so
            // any difference between them must come from the bound row.
            case STRING:
            case STRING_TITLE:
            case STRING_DEFAULT:
                DsoLayoutStringItemBinding stringaHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_string_item, parent, false);
                vh = new StringItemViewHolder(stringaHolder);
                break;
            // Progress placeholders use a plain inflated view with no data binding.
            // onBindViewHolder has no case for PROGRESS, so they are never bound. These are the
            // rows the pagination methods strip.
            case PROGRESS:
                View progressHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.dso_progress, parent, false);
                vh = new ViewHolderDefault(progressHolder);
                break;
            case BUTTON_ADD_TO_CART:
                DsoLayoutButtonAddToCartBinding grigliaArticoliHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_button_add_to_cart, parent, false);
                vh = new ButtonAddToCartItemViewHolder(grigliaArticoliHolder);
                break;
            // The four movement ids share the movement list layout. setmItemViewType maps the
            // editable movement constants to MOVIMENTO and MOVIMENTO_ACQ_LIGHT, so those rows
            // arrive here under the first two labels.
            case MOVIMENTO:
            case MOVIMENTO_ACQ_LIGHT:
            case MOVIMENTO_EDITABLE:
            case MOVIMENTO_ACQ_LIGHT_EDITABLE:
                DsoLayoutMovimentiItemListaBinding movimentoItemListaHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_movimenti_item_lista, parent, false);
                vh = new MovimentoItemViewHolder(movimentoItemListaHolder);
                break;
            // Currency, double, integer and string key/value rows share one layout and holder, and
            // they differ only in the row handed to bind.
            case CURRENCY_KEYVALUE:
            case DOUBLE_KEYVALUE:
            case INTEGER_KEYVALUE:
            case STRING_KEYVALUE:
                DsoLayoutKeyValueItemBinding keyValueHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_key_value_item, parent, false);
                vh = new KeyValueItemViewHolder(keyValueHolder);
                break;
            case INDIRIZZO:
                DsoLayoutIndirizzoItemBinding indirizzoHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_indirizzo_item, parent, false);
                vh = new IndirizzoItemViewHolder(indirizzoHolder);
                break;
            case BUTTON:
                DsoLayoutButtonItemBinding buttonItemHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_button_item, parent, false);
                vh = new ButtonItemViewHolder(buttonItemHolder);
                break;
            // Single-value choose lists, editable or not, land here. Object-backed lists use the
            // separate object layout further down.
            case CHOOSELIST:
                DsoLayoutChooseListItemBinding chooseListHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_choose_list_item, parent, false);
                vh = new ChooseListItemViewHolder(chooseListHolder);
                break;
            case CHOOSELIST_ART_ATTR_DIST:
                DsoLayoutChooseListItemAttrDistBinding chooseListHolderAttrDist = DataBindingUtil.inflate(inflater, R.layout.dso_layout_choose_list_item_attr_dist, parent, false);
                vh = new ChooseListItemAttrDistViewHolder(chooseListHolderAttrDist);
                break;
            // Seven object choose-list ids share one layout and holder, so the kind of entity list
            // shown depends on the holder and the row data, not on the id.
            case CHOOSELIST_CONTATTO:
            case CHOOSELIST_ARTICOLO:
            case CHOOSELIST_PORPRODUCT:
            case CHOOSELIST_PORSUPPLIER:
            case CHOOSELIST_FNWNEWS:
            case CHOOSELIST_FNWCOMMENTO:
            case CHOOSELIST_FNWHASHTAG:
                DsoLayoutChooseListObjectItemBinding chooseObjectListHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_choose_list_object_item, parent, false);
                vh = new ChooseListObjectItemViewHolder(chooseObjectListHolder);
                break;
            case MULTICHOOSELIST:
                DsoLayoutMultichooseListItemBinding multichooseListHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_multichoose_list_item, parent, false);
                vh = new MultiChooseListItemViewHolder(multichooseListHolder);
                break;
            /** Fine ChooseList */
            /** Inizio Editable */
            case STRING_EDITABLE:
            // Besides stringeditable and texteditable, setmItemViewType sends doubleeditable,
            // integereditable and currencyeditable here. All five editable scalar types therefore
            // use EditableItemViewHolder.
            case TEXT_EDITABLE:
                DsoLayoutEditableItemBinding stringItemEditableHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_editable_item, parent, false);
                vh = new EditableItemViewHolder(stringItemEditableHolder);
                break;
            case CAMERA_READER_EDITABLE:
                DsoLayoutCameraReaderItemBinding cameraReaderHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_camera_reader_item, parent, false);
                vh = new CameraReaderItemViewHolder(cameraReaderHolder);
                break;
            // Nine list-style task and project ids share the task list layout. Their _FULL
            // counterparts in the next group use the detail layout.
            case TSKPROJECT:
            case TSKACTIVITYSHEET:
            case TSKTICKET:
            case TSKCV:
            case TSKCVSKILL:
            case TSKASSET:
            case PROJECT:
            case TASK:
            case TSKPROD:
                DsoLayoutTaskItemListBinding taskItemHolder1 = DataBindingUtil.inflate(inflater, R.layout.dso_layout_task_item_list, parent, false);
                vh = new TasktItemViewHolder(taskItemHolder1);
                break;
            case TSKPROJECT_FULL:
            case TSKACTIVITYSHEET_FULL:
            case TSKTICKET_FULL:
            case TSKCV_FULL:
            case TSKCVSKILL_FULL:
            case TSKASSET_FULL:
            case PROJECT_FULL:
            case TASK_FULL:
            case TSKPROD_FULL:
                DsoLayoutTaskDetailBinding taskItemFullHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_task_detail, parent, false);
                vh = new TasktFullItemViewHolder(taskItemFullHolder);
                break;
            case TEXT:
                DsoLayoutTextItemBinding textItemHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_text_item, parent, false);
                vh = new TextItemViewHolder(textItemHolder);
                break;
            case IMAGE_PICKER:
                DsoLayoutImagePickerItemBinding imagePickerHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_image_picker_item, parent, false);
                vh = new ImagePickerItemViewHolder(imagePickerHolder);
                break;
            case REQUEST:
                DsoLayoutRequestItemListBinding requestItemListHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_request_item_list, parent, false);
                vh = new RequestItemViewHolder(requestItemListHolder);
                break;
            case PAYMENT:
                DsoLayoutPaymentItemBinding paymentItemHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_payment_item, parent, false);
                vh = new PaymentItemViewHolder(paymentItemHolder);
                break;
            case INDIRIZZO_EDITABLE:
                DsoLayoutIndirizzoEditableItemBinding indirizzoEditableHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_indirizzo_editable_item, parent, false);
                vh = new IndirizzoEditableItemViewHolder(indirizzoEditableHolder);
                break;
            case RECAPITO_EDITABLE:
                DsoLayoutRecapitoEditableItemBinding recapitoEditableHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_recapito_editable_item, parent, false);
                vh = new RecapitoEditableItemViewHolder(recapitoEditableHolder);
                break;
            case CHARTS:
                DsoLayoutChartsBinding chartsHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_charts, parent, false);
                vh = new ChartsViewHolder(chartsHolder);
                break;
            case AZIENDA:
                DsoLayoutAziendaItemBinding aziendaHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_azienda_item, parent, false);
                vh = new AziendaItemViewHolder(aziendaHolder);
                break;
            case DATETIME:
                DsoLayoutDatetimeItemBinding datetimeHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_datetime_item, parent, false);
                vh = new DatetimeItemViewHolder(datetimeHolder);
                break;
            case PORPRODUCT:
                DsoLayoutPorproductItemListaPorproductBinding porProductHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_porproduct_item_lista_porproduct, parent, false);
                vh = new PORProductItemViewHolder(porProductHolder);
                break;
            case PORPRODUCT_FULL:
                DsoLayoutPorproductDetailBinding porProductFullHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_porproduct_detail, parent, false);
                vh = new PORProductFullItemViewHolder(porProductFullHolder);
                break;
            case PORSUPPLIER:
                DsoLayoutPorsupplierItemListaPorsupplierBinding porSupplierHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_porsupplier_item_lista_porsupplier, parent, false);
                vh = new PORSupplierItemViewHolder(porSupplierHolder);
                break;
            case FNWNEWS:
                DsoLayoutFnwNewsItemBinding fnwNewsItemHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_fnw_news_item, parent, false);
                vh = new NewsItemViewHolder(fnwNewsItemHolder);
                break;
            case FNWCOMMENTO:
                DsoLayoutFnwCommentoItemBinding fnwCommentoItemHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_fnw_commento_item, parent, false);
                vh = new CommentoItemViewHolder(fnwCommentoItemHolder);
                break;
            case FNWHASHTAG:
                DsoLayoutFnwHashtagItemBinding fnwHashtagItemHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_fnw_hashtag_item, parent, false);
                vh = new HashtagItemViewHolder(fnwHashtagItemHolder);
                break;
            case PASSWORD:
                DsoLayoutPasswordItemBinding passwordItemHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_password_item, parent, false);
                vh = new PasswordItemViewHolder(passwordItemHolder);
                break;
            case CHECKBOX:
                DsoLayoutCheckboxItemBinding checkboxItemHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_checkbox_item, parent, false);
                vh = new CheckboxItemViewHolder(checkboxItemHolder);
                break;
            case FILE_PICKER:
                DsoLayoutFilePickerItemBinding filePickerHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_file_picker_item, parent, false);
                vh = new FilePickerItemViewHolder(filePickerHolder);
                break;
            // Single-tag and tag-list rows share one layout and holder.
            case TAGTag:
            case TAGTags:
                DsoLayoutTagsItemBinding tagsItemHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_tags_item, parent, false);
                vh = new TagsItemViewHolder(tagsItemHolder);
                break;
            // Only LOGIN_FULL has a login layout; LOGIN has no case and falls to the default
            // branch.
            case LOGIN_FULL:
                DsoLayoutLoginItemBinding loinItemHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_login_item, parent, false);
                vh = new LoginItemViewHolder(loinItemHolder);
                break;
            case URL:
                DsoLayoutUrlItemBinding urlItemHolder = DataBindingUtil.inflate(inflater, R.layout.dso_layout_url_item, parent, false);
                vh = new UrlItemViewHolder(urlItemHolder);
                break;
            // Reached for -1, RECAPITO, LOGIN and any other id without a case. It gives a bare
            // holder that onBindViewHolder never binds.
            default:
                View viewDefault = LayoutInflater.from(parent.getContext()).inflate(R.layout.dso_layout_default, parent, false);
                vh = new ViewHolderDefault(viewDefault);
                break;
        }
        return vh;
    }

    /**
     * Recomputes the view type from the current row instead of reading holder.getItemViewType().
     * The row at this position must still resolve to the id the holder was created for; a row
     * whose type or style changed without a matching notify can make the cast throw. Every bind
     * receives dso and the row at this position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(getItemViewType(position)) {
            case CONTATTO:
                ((ContattoItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case URL_IMAGE:
                ((CaroselloImmaginiViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case ARTICOLO:
                ((ArticoloItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case ARTICOLO_FULL:
                ((ArticoloFullItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case STRING:
            case STRING_TITLE:
            case STRING_DEFAULT:
                ((StringItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case BUTTON_ADD_TO_CART:
                ((ButtonAddToCartItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case MOVIMENTO:
            case MOVIMENTO_ACQ_LIGHT:
            case MOVIMENTO_EDITABLE:
            case MOVIMENTO_ACQ_LIGHT_EDITABLE:
                ((MovimentoItemViewHolder)holder).bind(dso, sectionDataList.get(position), cartMovListener);
                break;
            case CURRENCY_KEYVALUE:
            case DOUBLE_KEYVALUE:
            case INTEGER_KEYVALUE:
            case STRING_KEYVALUE:
                ((KeyValueItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case INDIRIZZO:
                ((IndirizzoItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case BUTTON:
                ((ButtonItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case CHOOSELIST:
                ((ChooseListItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case CHOOSELIST_CONTATTO:
            case CHOOSELIST_ARTICOLO:
            case CHOOSELIST_PORPRODUCT:
            case CHOOSELIST_PORSUPPLIER:
            case CHOOSELIST_FNWNEWS:
            case CHOOSELIST_FNWCOMMENTO:
            case CHOOSELIST_FNWHASHTAG:
                ((ChooseListObjectItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case CHOOSELIST_ART_ATTR_DIST:
                ((ChooseListItemAttrDistViewHolder)holder).bind(dso, sectionDataList.get(position), attrListener);
                break;
            case STRING_EDITABLE:
            case TEXT_EDITABLE:
                ((EditableItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case CAMERA_READER_EDITABLE:
                ((CameraReaderItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case TSKPROJECT:
            case TSKACTIVITYSHEET:
            case TSKTICKET:
            case TSKCV:
            case TSKCVSKILL:
            case TSKASSET:
            case PROJECT:
            case TASK:
            case TSKPROD:
                ((TasktItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case TSKPROJECT_FULL:
            case TSKACTIVITYSHEET_FULL:
            case TSKTICKET_FULL:
            case TSKCV_FULL:
            case TSKCVSKILL_FULL:
            case TSKASSET_FULL:
            case PROJECT_FULL:
            case TASK_FULL:
            case TSKPROD_FULL:
                ((TasktFullItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case TEXT:
                ((TextItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case IMAGE_PICKER:
                ((ImagePickerItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case REQUEST:
                ((RequestItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case PAYMENT:
                ((PaymentItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case INDIRIZZO_EDITABLE:
                ((IndirizzoEditableItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case RECAPITO_EDITABLE:
                ((RecapitoEditableItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case CHARTS:
                ((ChartsViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case AZIENDA:
                ((AziendaItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case DATETIME:
                ((DatetimeItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case PORPRODUCT:
                ((PORProductItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case PORPRODUCT_FULL:
                ((PORProductFullItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case PORSUPPLIER:
                ((PORSupplierItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case FNWNEWS:
                ((NewsItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case FNWCOMMENTO:
                ((CommentoItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case FNWHASHTAG:
                ((HashtagItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case PASSWORD:
                ((PasswordItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case CHECKBOX:
                ((CheckboxItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case FILE_PICKER:
                ((FilePickerItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case TAGTag:
            case TAGTags:
                ((TagsItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case LOGIN_FULL:
                ((LoginItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case MULTICHOOSELIST:
                ((MultiChooseListItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            case URL:
                ((UrlItemViewHolder)holder).bind(dso, sectionDataList.get(position));
                break;
            // PROGRESS, RECAPITO, LOGIN and -1 rows hold a ViewHolderDefault and have nothing to
            // bind.
            default:

                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts every row, Progress placeholders included; getRealItemCount gives the count
        // without them.
        return sectionDataList == null ? 0 : sectionDataList.size();
    }

    /**
     * Holder for views with no data binding, used for Progress rows and the default layout. It is
     * an inner, non-static class, so each instance also holds a reference to its adapter.
     */
    private class ViewHolderDefault extends RecyclerView.ViewHolder {
        ViewHolderDefault(View itemView) {
            super(itemView);
        }
    }

    //Set all viewType
    private void setmItemViewType() {
        // Runs once from each constructor. Several constants share an id: stringsinglelabel and
        // stringdefault both give STRING_DEFAULT (8), and the two AddToCart buttons both give
        // BUTTON_ADD_TO_CART (5). A SectionDataType constant not put here resolves to -1 and gets
        // the default layout.
        mItemViewType.put(CGSectionData.SectionDataType.CXRContatto, CONTATTO);
        // PORSupplier and, further down, PORSupplierfull both map to PORSUPPLIER, so supplier list
        // and detail rows share one layout.
        mItemViewType.put(CGSectionData.SectionDataType.PORSupplier, PORSUPPLIER);
        mItemViewType.put(CGSectionData.SectionDataType.url_image, URL_IMAGE);
        mItemViewType.put(CGSectionData.SectionDataType.ARTArticolo, ARTICOLO);
        mItemViewType.put(CGSectionData.SectionDataType.ARTArticolofull, ARTICOLO_FULL);
        mItemViewType.put(CGSectionData.SectionDataType.PORProduct, PORPRODUCT);
        mItemViewType.put(CGSectionData.SectionDataType.PORProductfull, PORPRODUCT_FULL);
        mItemViewType.put(CGSectionData.SectionDataType.string, STRING);
        mItemViewType.put(CGSectionData.SectionDataType.stringtitle, STRING_TITLE);
        mItemViewType.put(CGSectionData.SectionDataType.stringsinglelabel, STRING_DEFAULT);
        mItemViewType.put(CGSectionData.SectionDataType.stringdefault, STRING_DEFAULT);
        mItemViewType.put(CGSectionData.SectionDataType.stringeditable, STRING_EDITABLE);
        mItemViewType.put(CGSectionData.SectionDataType.text, TEXT);
        mItemViewType.put(CGSectionData.SectionDataType.texteditable, TEXT_EDITABLE);
        //button
        mItemViewType.put(CGSectionData.SectionDataType.button_ARTArticolo_AddToCart, BUTTON_ADD_TO_CART);
        mItemViewType.put(CGSectionData.SectionDataType.button_PORProduct_AddToCart, BUTTON_ADD_TO_CART);
        //movimenti
        mItemViewType.put(CGSectionData.SectionDataType.MVVMovimento, MOVIMENTO);
        mItemViewType.put(CGSectionData.SectionDataType.MVVMovimentoAcqlight, MOVIMENTO_ACQ_LIGHT);
        // The editable movement constants reuse the read-only ids. Either form reaches the same
        // MovimentoItemViewHolder with cartMovListener.
        mItemViewType.put(CGSectionData.SectionDataType.MVVMovimentoeditable, MOVIMENTO);
        mItemViewType.put(CGSectionData.SectionDataType.MVVMovimentoAcqlighteditable, MOVIMENTO_ACQ_LIGHT);
        //currency
        mItemViewType.put(CGSectionData.SectionDataType.currency, CURRENCY_KEYVALUE);
        mItemViewType.put(CGSectionData.SectionDataType.currencykeyvalue, CURRENCY_KEYVALUE);
        mItemViewType.put(CGSectionData.SectionDataType.doublekeyvalue, DOUBLE_KEYVALUE);
        mItemViewType.put(CGSectionData.SectionDataType.integerkeyvalue, INTEGER_KEYVALUE);
        mItemViewType.put(CGSectionData.SectionDataType.stringkeyvalue, STRING_KEYVALUE);
        // The editable numeric constants go to TEXT_EDITABLE (17) rather than to a key/value id,
        // so they render with the editable layout.
        mItemViewType.put(CGSectionData.SectionDataType.doubleeditable, TEXT_EDITABLE);
        mItemViewType.put(CGSectionData.SectionDataType.integereditable, TEXT_EDITABLE);
        mItemViewType.put(CGSectionData.SectionDataType.currencyeditable, TEXT_EDITABLE);
        // Indirizzo e recapiti
        mItemViewType.put(CGSectionData.SectionDataType.CCFIndirizzo, INDIRIZZO);
        mItemViewType.put(CGSectionData.SectionDataType.CCFIndirizzoeditable, INDIRIZZO_EDITABLE);
        // CCFRecapito maps to RECAPITO (26), which onCreateViewHolder serves through its default
        // branch.
        mItemViewType.put(CGSectionData.SectionDataType.CCFRecapito, RECAPITO);
        mItemViewType.put(CGSectionData.SectionDataType.CCFRecapitoeditable, RECAPITO_EDITABLE);
        mItemViewType.put(CGSectionData.SectionDataType.button, BUTTON);
        //chooselist
        mItemViewType.put(CGSectionData.SectionDataType.chooselist, CHOOSELIST);
        // chooselist and its editable form share CHOOSELIST. The same pairing holds for
        // multi_chooselist and for each object choose-list that follows.
        mItemViewType.put(CGSectionData.SectionDataType.chooselisteditable, CHOOSELIST);
        mItemViewType.put(CGSectionData.SectionDataType.multi_chooselist, MULTICHOOSELIST);
        mItemViewType.put(CGSectionData.SectionDataType.multi_chooselisteditable, MULTICHOOSELIST);
        mItemViewType.put(CGSectionData.SectionDataType.chooselist_ARTArticolo_attribute_distinctive, CHOOSELIST_ART_ATTR_DIST);
        mItemViewType.put(CGSectionData.SectionDataType.chooselist_CXRContatto, CHOOSELIST_CONTATTO);
        mItemViewType.put(CGSectionData.SectionDataType.chooselist_CXRContattoeditable, CHOOSELIST_CONTATTO);
        mItemViewType.put(CGSectionData.SectionDataType.chooselist_ARTArticolo, CHOOSELIST_ARTICOLO);
        mItemViewType.put(CGSectionData.SectionDataType.chooselist_ARTArticoloeditable, CHOOSELIST_ARTICOLO);
        mItemViewType.put(CGSectionData.SectionDataType.chooselist_PORProduct, CHOOSELIST_PORPRODUCT);
        mItemViewType.put(CGSectionData.SectionDataType.chooselist_PORProducteditable, CHOOSELIST_PORPRODUCT);
        mItemViewType.put(CGSectionData.SectionDataType.chooselist_PORSupplier, CHOOSELIST_PORSUPPLIER);
        mItemViewType.put(CGSectionData.SectionDataType.chooselist_PORSuppliereditable, CHOOSELIST_PORSUPPLIER);
        mItemViewType.put(CGSectionData.SectionDataType.chooselist_FNWComment, CHOOSELIST_FNWCOMMENTO);
        mItemViewType.put(CGSectionData.SectionDataType.chooselist_FNWCommenteditable, CHOOSELIST_FNWCOMMENTO);
        mItemViewType.put(CGSectionData.SectionDataType.chooselist_FNWHashtag, CHOOSELIST_FNWHASHTAG);
        mItemViewType.put(CGSectionData.SectionDataType.chooselist_FNWHashtageditable, CHOOSELIST_FNWHASHTAG);
        mItemViewType.put(CGSectionData.SectionDataType.chooselist_FNWNews, CHOOSELIST_FNWNEWS);
        mItemViewType.put(CGSectionData.SectionDataType.chooselist_FNWNewseditable, CHOOSELIST_FNWNEWS);
        // Progress must stay mapped to PROGRESS (15) so placeholders get the dso_progress layout.
        // Its enum name is also what getSectionDataListWithoutProvisional filters on.
        mItemViewType.put(CGSectionData.SectionDataType.Progress, PROGRESS);
        //PORSuppier
        mItemViewType.put(CGSectionData.SectionDataType.PORSupplierfull, PORSUPPLIER);
        //Req
        mItemViewType.put(CGSectionData.SectionDataType.REQReqType, REQUEST);
        // Request type list and full forms share REQUEST (23) and one RequestItemViewHolder.
        mItemViewType.put(CGSectionData.SectionDataType.REQReqTypefull, REQUEST);
        // Buttons
        mItemViewType.put(CGSectionData.SectionDataType.button_REQReqType_sendrequest, BUTTON);
        // Camera Reader
        mItemViewType.put(CGSectionData.SectionDataType.camerareadereditable, CAMERA_READER_EDITABLE);
        //task
        mItemViewType.put(CGSectionData.SectionDataType.CXRTask, TASK);//lista
        mItemViewType.put(CGSectionData.SectionDataType.CXRTaskfull, TASK_FULL);//detail
        // Each TSK constant and its full form get separate ids here. onCreateViewHolder then sends
        // all list ids to TasktItemViewHolder and all full ids to TasktFullItemViewHolder.
        mItemViewType.put(CGSectionData.SectionDataType.TSKProject, TSKPROJECT);
        mItemViewType.put(CGSectionData.SectionDataType.TSKProjectfull, TSKPROJECT_FULL);
        mItemViewType.put(CGSectionData.SectionDataType.TSKProd, TSKPROD);
        mItemViewType.put(CGSectionData.SectionDataType.TSKProdfull, TSKPROD_FULL);
        mItemViewType.put(CGSectionData.SectionDataType.TSKActivitySheet, TSKACTIVITYSHEET);
        mItemViewType.put(CGSectionData.SectionDataType.TSKActivitySheetfull, TSKACTIVITYSHEET_FULL);
        mItemViewType.put(CGSectionData.SectionDataType.TSKTicket, TSKTICKET);
        mItemViewType.put(CGSectionData.SectionDataType.TSKTicketfull, TSKTICKET_FULL);
        mItemViewType.put(CGSectionData.SectionDataType.TSKCV, TSKCV);
        mItemViewType.put(CGSectionData.SectionDataType.TSKCVfull, TSKCV_FULL);
        mItemViewType.put(CGSectionData.SectionDataType.TSKCVSkill, TSKCVSKILL);
        mItemViewType.put(CGSectionData.SectionDataType.TSKCVSkillfull, TSKCVSKILL_FULL);
        mItemViewType.put(CGSectionData.SectionDataType.TSKAsset, TSKASSET);
        mItemViewType.put(CGSectionData.SectionDataType.TSKAssetfull, TSKASSET_FULL);
        //Image Picker
        mItemViewType.put(CGSectionData.SectionDataType.imagepicker, IMAGE_PICKER);
        mItemViewType.put(CGSectionData.SectionDataType.imagepickereditable, IMAGE_PICKER);
        //Files
        mItemViewType.put(CGSectionData.SectionDataType.filepicker, FILE_PICKER);
        mItemViewType.put(CGSectionData.SectionDataType.filepickereditable, FILE_PICKER);
        //Payment
        mItemViewType.put(CGSectionData.SectionDataType.PAYPayPal, PAYMENT);
        // The three payment constants share PAYMENT (24) and one PaymentItemViewHolder.
        mItemViewType.put(CGSectionData.SectionDataType.PAYSetefiMercury, PAYMENT);
        mItemViewType.put(CGSectionData.SectionDataType.PAYSmallPay, PAYMENT);
        //Charts
        mItemViewType.put(CGSectionData.SectionDataType.charts, CHARTS);
        mItemViewType.put(CGSectionData.SectionDataType.GENAzienda, AZIENDA);//Single Azienda
        // time, date and datetime, with their editable forms below, all map to DATETIME (32) and
        // one DatetimeItemViewHolder.
        mItemViewType.put(CGSectionData.SectionDataType.time, DATETIME);
        mItemViewType.put(CGSectionData.SectionDataType.date, DATETIME);
        mItemViewType.put(CGSectionData.SectionDataType.datetime, DATETIME);
        mItemViewType.put(CGSectionData.SectionDataType.timeeditable, DATETIME);
        mItemViewType.put(CGSectionData.SectionDataType.dateeditable, DATETIME);
        mItemViewType.put(CGSectionData.SectionDataType.datetimeeditable, DATETIME);
        //Fnw
        mItemViewType.put(CGSectionData.SectionDataType.FNWHashtag, FNWHASHTAG);
        mItemViewType.put(CGSectionData.SectionDataType.FNWComment, FNWCOMMENTO);
        mItemViewType.put(CGSectionData.SectionDataType.FNWNews, FNWNEWS);
        mItemViewType.put(CGSectionData.SectionDataType.password, PASSWORD);
        mItemViewType.put(CGSectionData.SectionDataType.passwordeditable, PASSWORD);
        // Boolean and booleaneditable both give CHECKBOX (47).
        mItemViewType.put(CGSectionData.SectionDataType.Boolean, CHECKBOX);
        mItemViewType.put(CGSectionData.SectionDataType.booleaneditable, CHECKBOX);
        //Tag
        mItemViewType.put(CGSectionData.SectionDataType.TAGTag, TAGTag);
        mItemViewType.put(CGSectionData.SectionDataType.TAGTags, TAGTags);
        // CXRAccountLoginfull maps to LOGIN_FULL (69), which has its own layout. CXRAccountLogin
        // maps to LOGIN (70), which falls to the default layout.
        mItemViewType.put(CGSectionData.SectionDataType.CXRAccountLoginfull, LOGIN_FULL);
        mItemViewType.put(CGSectionData.SectionDataType.CXRAccountLogin, LOGIN);
        mItemViewType.put(CGSectionData.SectionDataType.url, URL);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////  Methods for PAGINATION Adapter actions  /////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    //Aggiunge gli oggetti in coda alla lista
    public void addItemsToSectionDataList(List<CGSectionData> items) {
        // oldSize is read before filtering, so it still counts Progress rows. Example: 10 data
        // rows plus 1 trailing Progress row give oldSize 11 and curSize 10. The adapter reports
        // position 10 removed, appends 20 items, and reports positions 10 to 29 inserted.
        int oldSize = getItemCount();
        sectionDataList = getSectionDataListWithoutProvisional();
        int curSize = sectionDataList.size();
        // The removal notice names the tail positions curSize to oldSize-1. That matches the list
        // when every dropped row sat at the end, as a trailing Progress row does. Rows whose
        // fixSectionDataType result is null are dropped too and are counted in the same range.
        if (oldSize > curSize)
            notifyItemRangeRemoved(curSize, oldSize - curSize);
        // items is appended as given. A Progress row inside it stays until the next pagination
        // call filters the list again.
        sectionDataList.addAll(items);
        notifyItemRangeInserted(curSize, items.size());
    }

    /**
     * Replaces all rows. curSize is the count the list held, Progress rows included: the removal
     * notice covers them all, and the new items are reported as inserted from position 0.
     */
    public void replaceItemsToSectionDataList(List<CGSectionData> items) {
        int curSize = getItemCount();
        // Example: 5 data rows plus a Progress row give curSize 6, so positions 0 to 5 are
        // reported removed before the new items are reported from position 0.
        sectionDataList = getSectionDataListWithoutProvisional();
        sectionDataList.clear();
        notifyItemRangeRemoved(0, curSize);
        sectionDataList.addAll(items);
        notifyItemRangeInserted(0, items.size());
    }

    /**
     * Reports as changed getRealItemCount rows starting at position 0. With 8 data
     * rows that is positions 0 to 7. Each getRealItemCount call walks and copies the whole list.
     */
    public void notifyItemRangeChanged() {
        // Progress rows still in the list are not counted. With 8 data rows and a trailing
        // placeholder, position 8 is left out of the notice.
        notifyItemRangeChanged(0, getRealItemCount());
    }

    /**
     * Empties the rows and asks RecyclerView to redraw everything, so getItemCount is 0
     * afterwards. notifyDataSetChanged reports no per-position change, so no item animation is
     * tied to the removal.
     */
    public void removeItems() {
        sectionDataList = getSectionDataListWithoutProvisional();
        sectionDataList.clear();
        notifyDataSetChanged();
    }

    //restituisce la lista senza i field provvisori (Progress)
    private List<CGSectionData> getSectionDataListWithoutProvisional() {
        // Always returns a new ArrayList, so the caller's list is never changed by the pagination
        // methods. sectionDataList must not be null here. A row is kept only if its fixed
        // fieldType is not null and is not Progress, so rows whose type fixes to null are dropped
        // along with the placeholders. Only fieldType is checked, not the style parts. A fixed
        // name that is not a SectionDataType constant is kept, as it is not a Progress row.
        List<CGSectionData> sectionList = new ArrayList<>();
        // The loop reads sectionDataList, which still holds the old rows, because callers assign
        // the result only after this returns.
        for (int i = 0; i < sectionDataList.size(); i++) {
            CGSectionData object = sectionDataList.get(i);
            String fixedFieldType = CGSectionData.fixSectionDataType(object.getFieldType());
            if(fixedFieldType != null) {
                // name() returns the declared constant name, so the comparison with the string
                // from fixSectionDataType is exact and case-sensitive.
                if (!CGSectionData.SectionDataType.Progress.name().equals(fixedFieldType))
                    sectionList.add(object);
            }
        }
        return sectionList;
    }

    /**
     * Returns the value last given to setSectionDataTotalRows, or 0 until then.
     */
    public int getSectionDataTotalRows() {
        return sectionDataTotalRows;
    }

    public void setSectionDataTotalRows(int sectionDataTotalRows) {
        this.sectionDataTotalRows = sectionDataTotalRows;
    }

    /**
     * Counts the rows whose fixSectionDataType result is non-null and not Progress. Example: 12
     * rows, one of them a Progress placeholder, give 11 here while getItemCount gives 12.
     */
    public int getRealItemCount() {
        return getSectionDataListWithoutProvisional().size();
    }
}
