/*
 * Maps this module's layouts to their binding classes, and turns layout tags and binding variable
 * ids into resource ids and names, as the androidx DataBinderMapper contract asks. getDataBinder
 * converts a layout resource id into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP and
 * reads the root view's tag. It then picks one of two switch methods by internal id: 1 to 50, or
 * 51 to 84. That method checks the tag against the expected "layout/<name>_0" string before
 * constructing the binding. getLayoutId runs the other way, from tag string to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a numeric variable id into its name
 * through InnerBrLookup. The three tables are static, filled in static initializers and only read
 * by the methods shown.
 */
package it.isplus.isplus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.databinding.AccountDetailItemBindingImpl;
import it.isplus.isplus.databinding.ChangePasswordDialogFragmentBindingImpl;
import it.isplus.isplus.databinding.CheckedTextviewItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutAccountItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutArticoliItemListaArticoliBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutArticoloDetailBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutAziendaItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutButtonAddToCartBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutButtonItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutCameraReaderItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutChartsBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutCheckboxItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutChooseListContattoItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutChooseListItemAttrDistBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutChooseListItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutChooseListObjectItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutContattiItemListaContattiBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutDatetimeItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutEditableItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutFileArrayItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutFilePickerItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutFnwCommentoItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutFnwHashtagItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutFnwNewsItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutImagePickerItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutImageSliderItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutImagesItemCaroselloImmaginiBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutIndirizzoEditableItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutIndirizzoItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutKeyValueItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutLoginItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutMovimentiItemListaBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutMultichooseListItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutPasswordItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutPaymentItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutPiechartSliderItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutPorproductDetailBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutPorproductItemListaPorproductBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutPorsupplierItemListaPorsupplierBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutRecapitoEditableItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutRequestItemListBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutSectionTitleBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutStringItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutTagsItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutTaskDetailBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutTaskItemListBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutTextItemBindingImpl;
import it.isplus.isplus.databinding.DsoLayoutUrlItemBindingImpl;
import it.isplus.isplus.databinding.EcommerceCategoriesListBindingImpl;
import it.isplus.isplus.databinding.EcommerceCategoriesListItemBindingImpl;
import it.isplus.isplus.databinding.EcommerceHomeChipListBindingImpl;
import it.isplus.isplus.databinding.EcommerceHomeChipListItemBindingImpl;
import it.isplus.isplus.databinding.EcommerceHomeContainerBindingImpl;
import it.isplus.isplus.databinding.EcommerceHomeFiltersListBindingImpl;
import it.isplus.isplus.databinding.EcommerceHomeFiltersListItemBindingImpl;
import it.isplus.isplus.databinding.EcommerceHomeFiltersProductItemGridBindingImpl;
import it.isplus.isplus.databinding.EcommerceHomeHeaderListBindingImpl;
import it.isplus.isplus.databinding.EcommerceImageSliderItemBindingImpl;
import it.isplus.isplus.databinding.EcommerceProductAttachmentsListItemBindingImpl;
import it.isplus.isplus.databinding.EcommerceProductAttributesListItemBindingImpl;
import it.isplus.isplus.databinding.EcommerceProductAttributiDistintiviListItemBindingImpl;
import it.isplus.isplus.databinding.EcommerceProductItemTypeListBindingImpl;
import it.isplus.isplus.databinding.EcommerceProductItemTypeModuleBindingImpl;
import it.isplus.isplus.databinding.EcommerceProductItemTypeStreamBindingImpl;
import it.isplus.isplus.databinding.EcommerceProductSchedaFragmentBindingImpl;
import it.isplus.isplus.databinding.EcommerceProductUrlsListItemBindingImpl;
import it.isplus.isplus.databinding.EcommerceProductsListContainerBindingImpl;
import it.isplus.isplus.databinding.EcommerceSubcategoriesChildrenListBindingImpl;
import it.isplus.isplus.databinding.EcommerceSubcategoriesChildrenListItemBindingImpl;
import it.isplus.isplus.databinding.EcommerceSubcategoriesContainerBindingImpl;
import it.isplus.isplus.databinding.EcommerceSubcategoriesParentListItemBindingImpl;
import it.isplus.isplus.databinding.FragmentWarehouseDetailedInternalHandlingAttributesInsertBindingImpl;
import it.isplus.isplus.databinding.FragmentWarehouseInhibitionBindingImpl;
import it.isplus.isplus.databinding.FragmentWarehouseReintegrateAttributesInsertBindingImpl;
import it.isplus.isplus.databinding.LayoutTextDrawableRightBindingImpl;
import it.isplus.isplus.databinding.LayoutTitleSubtitleBindingImpl;
import it.isplus.isplus.databinding.LoginFragmentBindingImpl;
import it.isplus.isplus.databinding.LoginItemBindingImpl;
import it.isplus.isplus.databinding.OtherReasonListDialogFragmentBindingImpl;
import it.isplus.isplus.databinding.RecoveryPasswordDialogFragmentBindingImpl;
import it.isplus.isplus.databinding.RegistrationFragmentBindingImpl;
import it.isplus.isplus.databinding.RegistrationSuccessFragmentBindingImpl;
import it.isplus.isplus.databinding.RolesListDialogFragmentBindingImpl;
import it.isplus.isplus.databinding.SuccessRolesListDialogFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * An instance keeps no state of its own: the three lookup tables are static, so any number of
 * instances give identical answers. The outer table is filled when this class initializes. Each
 * nested lookup class fills its table the first time its sKeys field is read, as Java class
 * initialization is lazy.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 84 with no gaps. 0 is left out because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder reads 0 as "layout not handled here". A new layout must
   * therefore take a value above 0 that no other constant uses.
   */
  private static final int LAYOUT_ACCOUNTDETAILITEM = 1;

  private static final int LAYOUT_CHANGEPASSWORDDIALOGFRAGMENT = 2;

  private static final int LAYOUT_CHECKEDTEXTVIEWITEM = 3;

  private static final int LAYOUT_DSOLAYOUTACCOUNTITEM = 4;

  private static final int LAYOUT_DSOLAYOUTARTICOLIITEMLISTAARTICOLI = 5;

  private static final int LAYOUT_DSOLAYOUTARTICOLODETAIL = 6;

  private static final int LAYOUT_DSOLAYOUTAZIENDAITEM = 7;

  private static final int LAYOUT_DSOLAYOUTBUTTONADDTOCART = 8;

  private static final int LAYOUT_DSOLAYOUTBUTTONITEM = 9;

  private static final int LAYOUT_DSOLAYOUTCAMERAREADERITEM = 10;

  private static final int LAYOUT_DSOLAYOUTCHARTS = 11;

  private static final int LAYOUT_DSOLAYOUTCHECKBOXITEM = 12;

  private static final int LAYOUT_DSOLAYOUTCHOOSELISTCONTATTOITEM = 13;

  private static final int LAYOUT_DSOLAYOUTCHOOSELISTITEM = 14;

  private static final int LAYOUT_DSOLAYOUTCHOOSELISTITEMATTRDIST = 15;

  private static final int LAYOUT_DSOLAYOUTCHOOSELISTOBJECTITEM = 16;

  private static final int LAYOUT_DSOLAYOUTCONTATTIITEMLISTACONTATTI = 17;

  private static final int LAYOUT_DSOLAYOUTDATETIMEITEM = 18;

  private static final int LAYOUT_DSOLAYOUTEDITABLEITEM = 19;

  private static final int LAYOUT_DSOLAYOUTFILEARRAYITEM = 20;

  private static final int LAYOUT_DSOLAYOUTFILEPICKERITEM = 21;

  private static final int LAYOUT_DSOLAYOUTFNWCOMMENTOITEM = 22;

  private static final int LAYOUT_DSOLAYOUTFNWHASHTAGITEM = 23;

  private static final int LAYOUT_DSOLAYOUTFNWNEWSITEM = 24;

  private static final int LAYOUT_DSOLAYOUTIMAGEPICKERITEM = 25;

  /**
   * Declared before the constant valued 26 but numbered 27. The values follow the order of the put
   * calls in the static block, which run sorted by layout file name.
   * "dso_layout_image_slider_item" sorts before "dso_layout_images_item_carosello_immagini"
   * because '_' comes before 's', so the slider gets 26 and the carousel 27.
   */
  private static final int LAYOUT_DSOLAYOUTIMAGESITEMCAROSELLOIMMAGINI = 27;

  /**
   * The value must agree with the put call and the case label that use this constant. Where the
   * declaration sits among the fields has no effect on lookups or dispatch.
   */
  private static final int LAYOUT_DSOLAYOUTIMAGESLIDERITEM = 26;

  private static final int LAYOUT_DSOLAYOUTINDIRIZZOEDITABLEITEM = 28;

  private static final int LAYOUT_DSOLAYOUTINDIRIZZOITEM = 29;

  private static final int LAYOUT_DSOLAYOUTKEYVALUEITEM = 30;

  private static final int LAYOUT_DSOLAYOUTLOGINITEM = 31;

  private static final int LAYOUT_DSOLAYOUTMOVIMENTIITEMLISTA = 32;

  private static final int LAYOUT_DSOLAYOUTMULTICHOOSELISTITEM = 33;

  private static final int LAYOUT_DSOLAYOUTPASSWORDITEM = 34;

  private static final int LAYOUT_DSOLAYOUTPAYMENTITEM = 35;

  private static final int LAYOUT_DSOLAYOUTPIECHARTSLIDERITEM = 36;

  private static final int LAYOUT_DSOLAYOUTPORPRODUCTDETAIL = 37;

  private static final int LAYOUT_DSOLAYOUTPORPRODUCTITEMLISTAPORPRODUCT = 38;

  private static final int LAYOUT_DSOLAYOUTPORSUPPLIERITEMLISTAPORSUPPLIER = 39;

  private static final int LAYOUT_DSOLAYOUTRECAPITOEDITABLEITEM = 40;

  private static final int LAYOUT_DSOLAYOUTREQUESTITEMLIST = 41;

  private static final int LAYOUT_DSOLAYOUTSECTIONTITLE = 42;

  private static final int LAYOUT_DSOLAYOUTSTRINGITEM = 43;

  private static final int LAYOUT_DSOLAYOUTTAGSITEM = 44;

  private static final int LAYOUT_DSOLAYOUTTASKDETAIL = 45;

  private static final int LAYOUT_DSOLAYOUTTASKITEMLIST = 46;

  private static final int LAYOUT_DSOLAYOUTTEXTITEM = 47;

  private static final int LAYOUT_DSOLAYOUTURLITEM = 48;

  /**
   * Ids 49 and 50 are the last two in the first block of fifty. They are handled by
   * internalGetViewDataBinding0 because (49 - 1) / 50 and (50 - 1) / 50 both give 0 in integer
   * division.
   */
  private static final int LAYOUT_ECOMMERCECATEGORIESLIST = 49;

  private static final int LAYOUT_ECOMMERCECATEGORIESLISTITEM = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so this and every later layout constant is
   * dispatched to internalGetViewDataBinding1 rather than internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ECOMMERCEHOMECHIPLIST = 51;

  private static final int LAYOUT_ECOMMERCEHOMECHIPLISTITEM = 52;

  private static final int LAYOUT_ECOMMERCEHOMECONTAINER = 53;

  private static final int LAYOUT_ECOMMERCEHOMEFILTERSLIST = 54;

  private static final int LAYOUT_ECOMMERCEHOMEFILTERSLISTITEM = 55;

  private static final int LAYOUT_ECOMMERCEHOMEFILTERSPRODUCTITEMGRID = 56;

  private static final int LAYOUT_ECOMMERCEHOMEHEADERLIST = 57;

  private static final int LAYOUT_ECOMMERCEIMAGESLIDERITEM = 58;

  private static final int LAYOUT_ECOMMERCEPRODUCTATTACHMENTSLISTITEM = 59;

  private static final int LAYOUT_ECOMMERCEPRODUCTATTRIBUTESLISTITEM = 60;

  private static final int LAYOUT_ECOMMERCEPRODUCTATTRIBUTIDISTINTIVILISTITEM = 61;

  private static final int LAYOUT_ECOMMERCEPRODUCTITEMTYPELIST = 62;

  private static final int LAYOUT_ECOMMERCEPRODUCTITEMTYPEMODULE = 63;

  private static final int LAYOUT_ECOMMERCEPRODUCTITEMTYPESTREAM = 64;

  private static final int LAYOUT_ECOMMERCEPRODUCTSCHEDAFRAGMENT = 65;

  /**
   * Numbered 67 though declared before the constant valued 66, for the same sorted-name reason as
   * the image entries. "ecommerce_product_urls_list_item" sorts ahead of
   * "ecommerce_products_list_container" because the '_' after "product" comes before the 's'. Both
   * values lie in the second block, so the swap does not change which switch method handles them.
   */
  private static final int LAYOUT_ECOMMERCEPRODUCTSLISTCONTAINER = 67;

  private static final int LAYOUT_ECOMMERCEPRODUCTURLSLISTITEM = 66;

  private static final int LAYOUT_ECOMMERCESUBCATEGORIESCHILDRENLIST = 68;

  private static final int LAYOUT_ECOMMERCESUBCATEGORIESCHILDRENLISTITEM = 69;

  private static final int LAYOUT_ECOMMERCESUBCATEGORIESCONTAINER = 70;

  private static final int LAYOUT_ECOMMERCESUBCATEGORIESPARENTLISTITEM = 71;

  private static final int LAYOUT_FRAGMENTWAREHOUSEDETAILEDINTERNALHANDLINGATTRIBUTESINSERT = 72;

  private static final int LAYOUT_FRAGMENTWAREHOUSEINHIBITION = 73;

  private static final int LAYOUT_FRAGMENTWAREHOUSEREINTEGRATEATTRIBUTESINSERT = 74;

  private static final int LAYOUT_LAYOUTTEXTDRAWABLERIGHT = 75;

  private static final int LAYOUT_LAYOUTTITLESUBTITLE = 76;

  private static final int LAYOUT_LOGINFRAGMENT = 77;

  private static final int LAYOUT_LOGINITEM = 78;

  private static final int LAYOUT_OTHERREASONLISTDIALOGFRAGMENT = 79;

  private static final int LAYOUT_RECOVERYPASSWORDDIALOGFRAGMENT = 80;

  private static final int LAYOUT_REGISTRATIONFRAGMENT = 81;

  private static final int LAYOUT_REGISTRATIONSUCCESSFRAGMENT = 82;

  private static final int LAYOUT_ROLESLISTDIALOGFRAGMENT = 83;

  /**
   * The highest id, 84, equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup's map. A further layout given 85 would still go to
   * internalGetViewDataBinding1, since (85 - 1) / 50 = 1. That method would need a case for it, or
   * getDataBinder returns null for that layout.
   */
  private static final int LAYOUT_SUCCESSROLESLISTDIALOGFRAGMENT = 84;

  /**
   * Maps an R.layout resource id to one of the internal ids above. SparseIntArray stores keys
   * sorted and finds them by binary search, and its 84-slot start matches the number of put calls,
   * so the table does not grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // The order of these calls does not affect lookups, since keys are resource ids. Each resource
    // id should appear once, because a repeated put overwrites the earlier value. Each internal id
    // also needs a case in one of the two switch methods, otherwise getDataBinder returns null for
    // that layout even though it is registered here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_detail_item, LAYOUT_ACCOUNTDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password_dialog_fragment, LAYOUT_CHANGEPASSWORDDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checked_textview_item, LAYOUT_CHECKEDTEXTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_account_item, LAYOUT_DSOLAYOUTACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_articoli_item_lista_articoli, LAYOUT_DSOLAYOUTARTICOLIITEMLISTAARTICOLI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_articolo_detail, LAYOUT_DSOLAYOUTARTICOLODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_azienda_item, LAYOUT_DSOLAYOUTAZIENDAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_button_add_to_cart, LAYOUT_DSOLAYOUTBUTTONADDTOCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_button_item, LAYOUT_DSOLAYOUTBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_camera_reader_item, LAYOUT_DSOLAYOUTCAMERAREADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_charts, LAYOUT_DSOLAYOUTCHARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_checkbox_item, LAYOUT_DSOLAYOUTCHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_choose_list_contatto_item, LAYOUT_DSOLAYOUTCHOOSELISTCONTATTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_choose_list_item, LAYOUT_DSOLAYOUTCHOOSELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_choose_list_item_attr_dist, LAYOUT_DSOLAYOUTCHOOSELISTITEMATTRDIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_choose_list_object_item, LAYOUT_DSOLAYOUTCHOOSELISTOBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_contatti_item_lista_contatti, LAYOUT_DSOLAYOUTCONTATTIITEMLISTACONTATTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_datetime_item, LAYOUT_DSOLAYOUTDATETIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_editable_item, LAYOUT_DSOLAYOUTEDITABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_file_array_item, LAYOUT_DSOLAYOUTFILEARRAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_file_picker_item, LAYOUT_DSOLAYOUTFILEPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_fnw_commento_item, LAYOUT_DSOLAYOUTFNWCOMMENTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_fnw_hashtag_item, LAYOUT_DSOLAYOUTFNWHASHTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_fnw_news_item, LAYOUT_DSOLAYOUTFNWNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_image_picker_item, LAYOUT_DSOLAYOUTIMAGEPICKERITEM);
    // Here 26 is put before 27, in step with the file-name order, although the constants
    // themselves are declared the other way round.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_image_slider_item, LAYOUT_DSOLAYOUTIMAGESLIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_images_item_carosello_immagini, LAYOUT_DSOLAYOUTIMAGESITEMCAROSELLOIMMAGINI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_indirizzo_editable_item, LAYOUT_DSOLAYOUTINDIRIZZOEDITABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_indirizzo_item, LAYOUT_DSOLAYOUTINDIRIZZOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_key_value_item, LAYOUT_DSOLAYOUTKEYVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_login_item, LAYOUT_DSOLAYOUTLOGINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_movimenti_item_lista, LAYOUT_DSOLAYOUTMOVIMENTIITEMLISTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_multichoose_list_item, LAYOUT_DSOLAYOUTMULTICHOOSELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_password_item, LAYOUT_DSOLAYOUTPASSWORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_payment_item, LAYOUT_DSOLAYOUTPAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_piechart_slider_item, LAYOUT_DSOLAYOUTPIECHARTSLIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_porproduct_detail, LAYOUT_DSOLAYOUTPORPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_porproduct_item_lista_porproduct, LAYOUT_DSOLAYOUTPORPRODUCTITEMLISTAPORPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_porsupplier_item_lista_porsupplier, LAYOUT_DSOLAYOUTPORSUPPLIERITEMLISTAPORSUPPLIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_recapito_editable_item, LAYOUT_DSOLAYOUTRECAPITOEDITABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_request_item_list, LAYOUT_DSOLAYOUTREQUESTITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_section_title, LAYOUT_DSOLAYOUTSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_string_item, LAYOUT_DSOLAYOUTSTRINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_tags_item, LAYOUT_DSOLAYOUTTAGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_task_detail, LAYOUT_DSOLAYOUTTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_task_item_list, LAYOUT_DSOLAYOUTTASKITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_text_item, LAYOUT_DSOLAYOUTTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso_layout_url_item, LAYOUT_DSOLAYOUTURLITEM);
    // The ecommerce entries begin at 49. Only this one and the next, 50, fall in the first
    // dispatch block; from ecommerce_home_chip_list onward the ids are 51 and up and go to the
    // second switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_categories_list, LAYOUT_ECOMMERCECATEGORIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_categories_list_item, LAYOUT_ECOMMERCECATEGORIESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_home_chip_list, LAYOUT_ECOMMERCEHOMECHIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_home_chip_list_item, LAYOUT_ECOMMERCEHOMECHIPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_home_container, LAYOUT_ECOMMERCEHOMECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_home_filters_list, LAYOUT_ECOMMERCEHOMEFILTERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_home_filters_list_item, LAYOUT_ECOMMERCEHOMEFILTERSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_home_filters_product_item_grid, LAYOUT_ECOMMERCEHOMEFILTERSPRODUCTITEMGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_home_header_list, LAYOUT_ECOMMERCEHOMEHEADERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_image_slider_item, LAYOUT_ECOMMERCEIMAGESLIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_product_attachments_list_item, LAYOUT_ECOMMERCEPRODUCTATTACHMENTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_product_attributes_list_item, LAYOUT_ECOMMERCEPRODUCTATTRIBUTESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_product_attributi_distintivi_list_item, LAYOUT_ECOMMERCEPRODUCTATTRIBUTIDISTINTIVILISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_product_item_type_list, LAYOUT_ECOMMERCEPRODUCTITEMTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_product_item_type_module, LAYOUT_ECOMMERCEPRODUCTITEMTYPEMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_product_item_type_stream, LAYOUT_ECOMMERCEPRODUCTITEMTYPESTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_product_scheda_fragment, LAYOUT_ECOMMERCEPRODUCTSCHEDAFRAGMENT);
    // 66 is put before 67 here, matching the sorted layout names, while the two constants are
    // declared in the reverse order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_product_urls_list_item, LAYOUT_ECOMMERCEPRODUCTURLSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_products_list_container, LAYOUT_ECOMMERCEPRODUCTSLISTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_subcategories_children_list, LAYOUT_ECOMMERCESUBCATEGORIESCHILDRENLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_subcategories_children_list_item, LAYOUT_ECOMMERCESUBCATEGORIESCHILDRENLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_subcategories_container, LAYOUT_ECOMMERCESUBCATEGORIESCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecommerce_subcategories_parent_list_item, LAYOUT_ECOMMERCESUBCATEGORIESPARENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warehouse_detailed_internal_handling_attributes_insert, LAYOUT_FRAGMENTWAREHOUSEDETAILEDINTERNALHANDLINGATTRIBUTESINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warehouse_inhibition, LAYOUT_FRAGMENTWAREHOUSEINHIBITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warehouse_reintegrate_attributes_insert, LAYOUT_FRAGMENTWAREHOUSEREINTEGRATEATTRIBUTESINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_text_drawable_right, LAYOUT_LAYOUTTEXTDRAWABLERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_subtitle, LAYOUT_LAYOUTTITLESUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_item, LAYOUT_LOGINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_reason_list_dialog_fragment, LAYOUT_OTHERREASONLISTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recovery_password_dialog_fragment, LAYOUT_RECOVERYPASSWORDDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_fragment, LAYOUT_REGISTRATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_success_fragment, LAYOUT_REGISTRATIONSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roles_list_dialog_fragment, LAYOUT_ROLESLISTDIALOGFRAGMENT);
    // The last registration, 84, brings the table to its full 84 entries, matching the capacity
    // passed to the constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.success_roles_list_dialog_fragment, LAYOUT_SUCCESSROLESLISTDIALOGFRAGMENT);
  }

  /**
   * Builds the binding for internal ids 1 to 50, the ones getDataBinder routes here when (id - 1)
   * / 50 is 0. Each case compares the view's tag with the expected tag string. On a match it
   * constructs the matching BindingImpl with the given component and root view; otherwise it
   * throws IllegalArgumentException naming the layout and the received tag. An id with no case
   * here falls through to the final return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The comparison is written as literal.equals(tag). A tag that is not a String, such as an
    // Integer, compares false and leads to the IllegalArgumentException rather than a
    // ClassCastException.
    switch(internalId) {
      // Example: a view inflated from account_detail_item carries the tag
      // "layout/account_detail_item_0". getDataBinder maps R.layout.account_detail_item to 1, and
      // (1 - 1) / 50 = 0 routes here. The equals check then passes and an
      // AccountDetailItemBindingImpl is returned.
      case  LAYOUT_ACCOUNTDETAILITEM: {
        if ("layout/account_detail_item_0".equals(tag)) {
          return new AccountDetailItemBindingImpl(component, view);
        }
        // The received tag is concatenated into the message, so a tag belonging to another layout
        // shows up verbatim in the error. A null tag does not reach this line: getDataBinder
        // throws a RuntimeException for it before calling either switch method.
        throw new IllegalArgumentException("The tag for account_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGEPASSWORDDIALOGFRAGMENT: {
        if ("layout/change_password_dialog_fragment_0".equals(tag)) {
          return new ChangePasswordDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_password_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKEDTEXTVIEWITEM: {
        if ("layout/checked_textview_item_0".equals(tag)) {
          return new CheckedTextviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checked_textview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTACCOUNTITEM: {
        if ("layout/dso_layout_account_item_0".equals(tag)) {
          return new DsoLayoutAccountItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_account_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTARTICOLIITEMLISTAARTICOLI: {
        if ("layout/dso_layout_articoli_item_lista_articoli_0".equals(tag)) {
          return new DsoLayoutArticoliItemListaArticoliBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_articoli_item_lista_articoli is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTARTICOLODETAIL: {
        if ("layout/dso_layout_articolo_detail_0".equals(tag)) {
          return new DsoLayoutArticoloDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_articolo_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTAZIENDAITEM: {
        if ("layout/dso_layout_azienda_item_0".equals(tag)) {
          return new DsoLayoutAziendaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_azienda_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTBUTTONADDTOCART: {
        if ("layout/dso_layout_button_add_to_cart_0".equals(tag)) {
          return new DsoLayoutButtonAddToCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_button_add_to_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTBUTTONITEM: {
        if ("layout/dso_layout_button_item_0".equals(tag)) {
          return new DsoLayoutButtonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_button_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTCAMERAREADERITEM: {
        if ("layout/dso_layout_camera_reader_item_0".equals(tag)) {
          return new DsoLayoutCameraReaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_camera_reader_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTCHARTS: {
        if ("layout/dso_layout_charts_0".equals(tag)) {
          return new DsoLayoutChartsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_charts is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTCHECKBOXITEM: {
        if ("layout/dso_layout_checkbox_item_0".equals(tag)) {
          return new DsoLayoutCheckboxItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_checkbox_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTCHOOSELISTCONTATTOITEM: {
        if ("layout/dso_layout_choose_list_contatto_item_0".equals(tag)) {
          return new DsoLayoutChooseListContattoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_choose_list_contatto_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTCHOOSELISTITEM: {
        if ("layout/dso_layout_choose_list_item_0".equals(tag)) {
          return new DsoLayoutChooseListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_choose_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTCHOOSELISTITEMATTRDIST: {
        if ("layout/dso_layout_choose_list_item_attr_dist_0".equals(tag)) {
          return new DsoLayoutChooseListItemAttrDistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_choose_list_item_attr_dist is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTCHOOSELISTOBJECTITEM: {
        if ("layout/dso_layout_choose_list_object_item_0".equals(tag)) {
          return new DsoLayoutChooseListObjectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_choose_list_object_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTCONTATTIITEMLISTACONTATTI: {
        if ("layout/dso_layout_contatti_item_lista_contatti_0".equals(tag)) {
          return new DsoLayoutContattiItemListaContattiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_contatti_item_lista_contatti is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTDATETIMEITEM: {
        if ("layout/dso_layout_datetime_item_0".equals(tag)) {
          return new DsoLayoutDatetimeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_datetime_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTEDITABLEITEM: {
        if ("layout/dso_layout_editable_item_0".equals(tag)) {
          return new DsoLayoutEditableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_editable_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTFILEARRAYITEM: {
        if ("layout/dso_layout_file_array_item_0".equals(tag)) {
          return new DsoLayoutFileArrayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_file_array_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTFILEPICKERITEM: {
        if ("layout/dso_layout_file_picker_item_0".equals(tag)) {
          return new DsoLayoutFilePickerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_file_picker_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTFNWCOMMENTOITEM: {
        if ("layout/dso_layout_fnw_commento_item_0".equals(tag)) {
          return new DsoLayoutFnwCommentoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_fnw_commento_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTFNWHASHTAGITEM: {
        if ("layout/dso_layout_fnw_hashtag_item_0".equals(tag)) {
          return new DsoLayoutFnwHashtagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_fnw_hashtag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTFNWNEWSITEM: {
        if ("layout/dso_layout_fnw_news_item_0".equals(tag)) {
          return new DsoLayoutFnwNewsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_fnw_news_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTIMAGEPICKERITEM: {
        if ("layout/dso_layout_image_picker_item_0".equals(tag)) {
          return new DsoLayoutImagePickerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_image_picker_item is invalid. Received: " + tag);
      }
      // Case 26 comes before case 27 here, in numeric order, whereas the constants are declared
      // the other way round. Case order in a Java switch has no effect on which label matches.
      case  LAYOUT_DSOLAYOUTIMAGESLIDERITEM: {
        if ("layout/dso_layout_image_slider_item_0".equals(tag)) {
          return new DsoLayoutImageSliderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_image_slider_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTIMAGESITEMCAROSELLOIMMAGINI: {
        if ("layout/dso_layout_images_item_carosello_immagini_0".equals(tag)) {
          return new DsoLayoutImagesItemCaroselloImmaginiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_images_item_carosello_immagini is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTINDIRIZZOEDITABLEITEM: {
        if ("layout/dso_layout_indirizzo_editable_item_0".equals(tag)) {
          return new DsoLayoutIndirizzoEditableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_indirizzo_editable_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTINDIRIZZOITEM: {
        if ("layout/dso_layout_indirizzo_item_0".equals(tag)) {
          return new DsoLayoutIndirizzoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_indirizzo_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTKEYVALUEITEM: {
        if ("layout/dso_layout_key_value_item_0".equals(tag)) {
          return new DsoLayoutKeyValueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_key_value_item is invalid. Received: " + tag);
      }
      // dso_layout_login_item and login_item are separate layouts with separate tag strings and
      // internal ids, 31 and 78. A view tagged "layout/login_item_0" that reached this case would
      // fail the check and throw.
      case  LAYOUT_DSOLAYOUTLOGINITEM: {
        if ("layout/dso_layout_login_item_0".equals(tag)) {
          return new DsoLayoutLoginItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_login_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTMOVIMENTIITEMLISTA: {
        if ("layout/dso_layout_movimenti_item_lista_0".equals(tag)) {
          return new DsoLayoutMovimentiItemListaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_movimenti_item_lista is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTMULTICHOOSELISTITEM: {
        if ("layout/dso_layout_multichoose_list_item_0".equals(tag)) {
          return new DsoLayoutMultichooseListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_multichoose_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTPASSWORDITEM: {
        if ("layout/dso_layout_password_item_0".equals(tag)) {
          return new DsoLayoutPasswordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_password_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTPAYMENTITEM: {
        if ("layout/dso_layout_payment_item_0".equals(tag)) {
          return new DsoLayoutPaymentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_payment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTPIECHARTSLIDERITEM: {
        if ("layout/dso_layout_piechart_slider_item_0".equals(tag)) {
          return new DsoLayoutPiechartSliderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_piechart_slider_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTPORPRODUCTDETAIL: {
        if ("layout/dso_layout_porproduct_detail_0".equals(tag)) {
          return new DsoLayoutPorproductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_porproduct_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTPORPRODUCTITEMLISTAPORPRODUCT: {
        if ("layout/dso_layout_porproduct_item_lista_porproduct_0".equals(tag)) {
          return new DsoLayoutPorproductItemListaPorproductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_porproduct_item_lista_porproduct is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTPORSUPPLIERITEMLISTAPORSUPPLIER: {
        if ("layout/dso_layout_porsupplier_item_lista_porsupplier_0".equals(tag)) {
          return new DsoLayoutPorsupplierItemListaPorsupplierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_porsupplier_item_lista_porsupplier is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTRECAPITOEDITABLEITEM: {
        if ("layout/dso_layout_recapito_editable_item_0".equals(tag)) {
          return new DsoLayoutRecapitoEditableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_recapito_editable_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTREQUESTITEMLIST: {
        if ("layout/dso_layout_request_item_list_0".equals(tag)) {
          return new DsoLayoutRequestItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_request_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTSECTIONTITLE: {
        if ("layout/dso_layout_section_title_0".equals(tag)) {
          return new DsoLayoutSectionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_section_title is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTSTRINGITEM: {
        if ("layout/dso_layout_string_item_0".equals(tag)) {
          return new DsoLayoutStringItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_string_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTTAGSITEM: {
        if ("layout/dso_layout_tags_item_0".equals(tag)) {
          return new DsoLayoutTagsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_tags_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTTASKDETAIL: {
        if ("layout/dso_layout_task_detail_0".equals(tag)) {
          return new DsoLayoutTaskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_task_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTTASKITEMLIST: {
        if ("layout/dso_layout_task_item_list_0".equals(tag)) {
          return new DsoLayoutTaskItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_task_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTTEXTITEM: {
        if ("layout/dso_layout_text_item_0".equals(tag)) {
          return new DsoLayoutTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_text_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DSOLAYOUTURLITEM: {
        if ("layout/dso_layout_url_item_0".equals(tag)) {
          return new DsoLayoutUrlItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dso_layout_url_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCECATEGORIESLIST: {
        if ("layout/ecommerce_categories_list_0".equals(tag)) {
          return new EcommerceCategoriesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_categories_list is invalid. Received: " + tag);
      }
      // 50 is the last id owned by this method, since (50 - 1) / 50 = 0. Without the subtraction
      // in getDataBinder, 50 / 50 = 1 would send this layout to internalGetViewDataBinding1, which
      // has no case 50, and the result would be null instead of a binding.
      case  LAYOUT_ECOMMERCECATEGORIESLISTITEM: {
        if ("layout/ecommerce_categories_list_item_0".equals(tag)) {
          return new EcommerceCategoriesListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_categories_list_item is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases above. getDataBinder returns this
    // null to its caller unchanged.
    return null;
  }

  /**
   * Handles internal ids 51 to 84 with the same tag check and exception as
   * internalGetViewDataBinding0; getDataBinder routes here when (id - 1) / 50 is 1. Ids from 85 to
   * 100 would also be routed here and, having no case, would return null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: R.layout.ecommerce_home_chip_list maps to 51, and (51 - 1) / 50 = 1 selects this
      // method. With the tag "layout/ecommerce_home_chip_list_0" the result is an
      // EcommerceHomeChipListBindingImpl; any other tag, for instance
      // "layout/ecommerce_home_chip_list_item_0", throws.
      case  LAYOUT_ECOMMERCEHOMECHIPLIST: {
        if ("layout/ecommerce_home_chip_list_0".equals(tag)) {
          return new EcommerceHomeChipListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_home_chip_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCEHOMECHIPLISTITEM: {
        if ("layout/ecommerce_home_chip_list_item_0".equals(tag)) {
          return new EcommerceHomeChipListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_home_chip_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCEHOMECONTAINER: {
        if ("layout/ecommerce_home_container_0".equals(tag)) {
          return new EcommerceHomeContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_home_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCEHOMEFILTERSLIST: {
        if ("layout/ecommerce_home_filters_list_0".equals(tag)) {
          return new EcommerceHomeFiltersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_home_filters_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCEHOMEFILTERSLISTITEM: {
        if ("layout/ecommerce_home_filters_list_item_0".equals(tag)) {
          return new EcommerceHomeFiltersListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_home_filters_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCEHOMEFILTERSPRODUCTITEMGRID: {
        if ("layout/ecommerce_home_filters_product_item_grid_0".equals(tag)) {
          return new EcommerceHomeFiltersProductItemGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_home_filters_product_item_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCEHOMEHEADERLIST: {
        if ("layout/ecommerce_home_header_list_0".equals(tag)) {
          return new EcommerceHomeHeaderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_home_header_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCEIMAGESLIDERITEM: {
        if ("layout/ecommerce_image_slider_item_0".equals(tag)) {
          return new EcommerceImageSliderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_image_slider_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCEPRODUCTATTACHMENTSLISTITEM: {
        if ("layout/ecommerce_product_attachments_list_item_0".equals(tag)) {
          return new EcommerceProductAttachmentsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_product_attachments_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCEPRODUCTATTRIBUTESLISTITEM: {
        if ("layout/ecommerce_product_attributes_list_item_0".equals(tag)) {
          return new EcommerceProductAttributesListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_product_attributes_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCEPRODUCTATTRIBUTIDISTINTIVILISTITEM: {
        if ("layout/ecommerce_product_attributi_distintivi_list_item_0".equals(tag)) {
          return new EcommerceProductAttributiDistintiviListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_product_attributi_distintivi_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCEPRODUCTITEMTYPELIST: {
        if ("layout/ecommerce_product_item_type_list_0".equals(tag)) {
          return new EcommerceProductItemTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_product_item_type_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCEPRODUCTITEMTYPEMODULE: {
        if ("layout/ecommerce_product_item_type_module_0".equals(tag)) {
          return new EcommerceProductItemTypeModuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_product_item_type_module is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCEPRODUCTITEMTYPESTREAM: {
        if ("layout/ecommerce_product_item_type_stream_0".equals(tag)) {
          return new EcommerceProductItemTypeStreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_product_item_type_stream is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCEPRODUCTSCHEDAFRAGMENT: {
        if ("layout/ecommerce_product_scheda_fragment_0".equals(tag)) {
          return new EcommerceProductSchedaFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_product_scheda_fragment is invalid. Received: " + tag);
      }
      // Case 66 precedes case 67 in numeric order. The urls layout and the products container keep
      // their own tag strings, so swapping the two values would have to be done in the constants,
      // the put calls and these labels together.
      case  LAYOUT_ECOMMERCEPRODUCTURLSLISTITEM: {
        if ("layout/ecommerce_product_urls_list_item_0".equals(tag)) {
          return new EcommerceProductUrlsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_product_urls_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCEPRODUCTSLISTCONTAINER: {
        if ("layout/ecommerce_products_list_container_0".equals(tag)) {
          return new EcommerceProductsListContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_products_list_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCESUBCATEGORIESCHILDRENLIST: {
        if ("layout/ecommerce_subcategories_children_list_0".equals(tag)) {
          return new EcommerceSubcategoriesChildrenListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_subcategories_children_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCESUBCATEGORIESCHILDRENLISTITEM: {
        if ("layout/ecommerce_subcategories_children_list_item_0".equals(tag)) {
          return new EcommerceSubcategoriesChildrenListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_subcategories_children_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCESUBCATEGORIESCONTAINER: {
        if ("layout/ecommerce_subcategories_container_0".equals(tag)) {
          return new EcommerceSubcategoriesContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_subcategories_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ECOMMERCESUBCATEGORIESPARENTLISTITEM: {
        if ("layout/ecommerce_subcategories_parent_list_item_0".equals(tag)) {
          return new EcommerceSubcategoriesParentListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecommerce_subcategories_parent_list_item is invalid. Received: " + tag);
      }
      // Even the longest layout name follows the same "layout/" prefix plus "_0" suffix. The
      // exception text drops both and uses the bare layout name.
      case  LAYOUT_FRAGMENTWAREHOUSEDETAILEDINTERNALHANDLINGATTRIBUTESINSERT: {
        if ("layout/fragment_warehouse_detailed_internal_handling_attributes_insert_0".equals(tag)) {
          return new FragmentWarehouseDetailedInternalHandlingAttributesInsertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warehouse_detailed_internal_handling_attributes_insert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWAREHOUSEINHIBITION: {
        if ("layout/fragment_warehouse_inhibition_0".equals(tag)) {
          return new FragmentWarehouseInhibitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warehouse_inhibition is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWAREHOUSEREINTEGRATEATTRIBUTESINSERT: {
        if ("layout/fragment_warehouse_reintegrate_attributes_insert_0".equals(tag)) {
          return new FragmentWarehouseReintegrateAttributesInsertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warehouse_reintegrate_attributes_insert is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTEXTDRAWABLERIGHT: {
        if ("layout/layout_text_drawable_right_0".equals(tag)) {
          return new LayoutTextDrawableRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_text_drawable_right is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLESUBTITLE: {
        if ("layout/layout_title_subtitle_0".equals(tag)) {
          return new LayoutTitleSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFRAGMENT: {
        if ("layout/login_fragment_0".equals(tag)) {
          return new LoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINITEM: {
        if ("layout/login_item_0".equals(tag)) {
          return new LoginItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTHERREASONLISTDIALOGFRAGMENT: {
        if ("layout/other_reason_list_dialog_fragment_0".equals(tag)) {
          return new OtherReasonListDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for other_reason_list_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOVERYPASSWORDDIALOGFRAGMENT: {
        if ("layout/recovery_password_dialog_fragment_0".equals(tag)) {
          return new RecoveryPasswordDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recovery_password_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONFRAGMENT: {
        if ("layout/registration_fragment_0".equals(tag)) {
          return new RegistrationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONSUCCESSFRAGMENT: {
        if ("layout/registration_success_fragment_0".equals(tag)) {
          return new RegistrationSuccessFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_success_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ROLESLISTDIALOGFRAGMENT: {
        if ("layout/roles_list_dialog_fragment_0".equals(tag)) {
          return new RolesListDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for roles_list_dialog_fragment is invalid. Received: " + tag);
      }
      // 84 is the highest id and the last case. With 84, (84 - 1) / 50 = 1, so it stays within
      // this method's block.
      case  LAYOUT_SUCCESSROLESLISTDIALOGFRAGMENT: {
        if ("layout/success_roles_list_dialog_fragment_0".equals(tag)) {
          return new SuccessRolesListDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for success_roles_list_dialog_fragment is invalid. Received: " + tag);
      }
    }
    // Returned for any internalId without a case here, including 1 to 50 if they were ever passed
    // to this method.
    return null;
  }

  /**
   * Resolves the binding for a layout with a single root view. The resource id is looked up in
   * INTERNAL_LAYOUT_ID_LOOKUP, the root view's tag is read, and the internal id selects a switch
   * method in blocks of fifty. Returns null for a resource id not in the table. Throws
   * RuntimeException when the view has no tag, and IllegalArgumentException from the switch method
   * when the tag does not belong to the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id that was never put, such as a layout with no
    // binding in this module. The test below treats that 0 as not found.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids continue. Because internal ids start at 1, the 0 returned for a missing
    // key cannot be mistaken for a real layout.
    if(localizedLayoutId > 0) {
      // The tag is read here because both switch methods use it to confirm that the view really
      // came from the layout named by layoutId. Nothing else is taken from the view before
      // dispatch.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here with a plain RuntimeException before any switch runs. This
        // means the IllegalArgumentException in the switch methods is thrown only for a non-null
        // tag that does not match.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division on id - 1 splits the ids into blocks of fifty: 1 to 50 give 0 and 51 to
      // 84 give 1. For example, 50 gives 49 / 50 = 0 and 51 gives 50 / 50 = 1. Subtracting 1 first
      // is what keeps 50 in block 0.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown resource id, and for a block number other than 0 or 1, which none of
    // the current ids 1 to 84 produces.
    return null;
  }

  /**
   * The variant for a layout inflated into several root views. It returns null for a null or empty
   * array, reads only the first view's tag, and throws RuntimeException if that tag is null. The
   * switch below has no case labels, so a call that passes the tag check ends at return null; no
   * layout in this table resolves through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so an unknown resource id again gives 0
    // and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on the other views in the array play no part
      // in this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels this switch does nothing, and control falls to the return below for
      // every block number.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Turns a layout tag string back into its R.layout id through InnerLayoutIdLookup, and returns 0
   * for a null tag or a tag not in the table. For example, "layout/login_fragment_0" gives
   * R.layout.login_fragment, while "layout/login_fragment" without the "_0" suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here before any map access also means a null tag does not trigger initialization
    // of InnerLayoutIdLookup. The first non-null call is the one that runs its static block.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers. The null test avoids auto-unboxing a missing entry, which
    // would throw NullPointerException, and turns that case into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding variable id to its name through InnerBrLookup; for example, 120 gives
   * "loginViewModel" and 0 gives "_all". Ids 0 to 228 are filled, and SparseArray.get returns null
   * for any other id, such as 229 or a negative number. That null is passed straight back to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on: a new instance of the mapper in
   * androidx.databinding.library.baseAdapters, held in a list sized for that single entry. Each
   * call builds a fresh list and a fresh mapper instance rather than reusing earlier ones.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to variable name. Being a nested class, its static block runs
   * on the first read of sKeys, which happens in convertBrIdToString, not when the outer class
   * initializes.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 229 equals the number of entries, ids 0 through 228 with no gaps, so the
     * SparseArray does not grow while the static block fills it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(229);

    static {
      // Id 0 is "_all", which sorts ahead of the other names because of its leading underscore.
      // After it the names run in case-sensitive sorted order, each id one above the previous,
      // which is why "descr" (44), "description" (45) and "descrizione" (47) sit next to each
      // other.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "activity");
      sKeys.put(3, "align");
      sKeys.put(4, "articleAttachments");
      sKeys.put(5, "articleUrls");
      sKeys.put(6, "attachmentsOpened");
      sKeys.put(7, "attivita");
      sKeys.put(8, "attributeDistintiviOpened");
      sKeys.put(9, "attributeListener");
      sKeys.put(10, "attributes");
      sKeys.put(11, "attributesOpened");
      sKeys.put(12, "attributiDistintivi");
      sKeys.put(13, "author");
      sKeys.put(14, "brand");
      sKeys.put(15, "button");
      sKeys.put(16, "buttonBackground");
      sKeys.put(17, "buttonList");
      sKeys.put(18, "buttonModule");
      sKeys.put(19, "buttonStream");
      sKeys.put(20, "canBuy");
      sKeys.put(21, "canDeleteImage");
      sKeys.put(22, "cap");
      sKeys.put(23, "categories");
      sKeys.put(24, "changePasswordViewModel");
      sKeys.put(25, "chartData");
      sKeys.put(26, "charts");
      sKeys.put(27, "checkDrawableIcon");
      sKeys.put(28, "checkMsg");
      sKeys.put(29, "checked");
      sKeys.put(30, "checkedRememberUser");
      sKeys.put(31, "children");
      sKeys.put(32, "chipViewModel");
      sKeys.put(33, "codice");
      sKeys.put(34, "color");
      sKeys.put(35, "commento");
      sKeys.put(36, "completed");
      sKeys.put(37, "component");
      sKeys.put(38, "comune");
      sKeys.put(39, "comuneprovincia");
      sKeys.put(40, "context");
      sKeys.put(41, "count");
      sKeys.put(42, "date");
      sKeys.put(43, "dateVisible");
      sKeys.put(44, "descr");
      sKeys.put(45, "description");
      sKeys.put(46, "descriptionOpened");
      sKeys.put(47, "descrizione");
      sKeys.put(48, "descrizioneEcommerceConsegna");
      sKeys.put(49, "descrizioneEcommerceRitiro");
      sKeys.put(50, "dettaglio");
      sKeys.put(51, "dettaglioHtml");
      sKeys.put(52, "drawable");
      sKeys.put(53, "drawableEnd");
      sKeys.put(54, "drawableLeft");
      sKeys.put(55, "durata");
      sKeys.put(56, "email");
      sKeys.put(57, "enableDescr");
      sKeys.put(58, "enabled");
      sKeys.put(59, "enabledField");
      // Names differing only by a trailing digit get consecutive ids, shorter first:
      // "errorPassword" is 63, "errorPassword1" 64 and "errorPassword2" 65, just as "password",
      // "password1" and "password2" take 130 to 132.
      sKeys.put(60, "errorEmail");
      sKeys.put(61, "errorField");
      sKeys.put(62, "errorName");
      sKeys.put(63, "errorPassword");
      sKeys.put(64, "errorPassword1");
      sKeys.put(65, "errorPassword2");
      sKeys.put(66, "errorSurname");
      sKeys.put(67, "file");
      sKeys.put(68, "fileLoaded");
      sKeys.put(69, "filenameLoaded");
      sKeys.put(70, "files");
      sKeys.put(71, "filesizeLoaded");
      sKeys.put(72, "filter");
      sKeys.put(73, "filtersViewModel");
      sKeys.put(74, "finishLoad");
      sKeys.put(75, "flag");
      sKeys.put(76, "flagTipo");
      sKeys.put(77, "follow");
      sKeys.put(78, "fragment");
      sKeys.put(79, "giacenza");
      sKeys.put(80, "goneButtonAddToCart");
      sKeys.put(81, "gpsLatitudine");
      sKeys.put(82, "gpsLongitudine");
      sKeys.put(83, "handler");
      sKeys.put(84, "hasAttachments");
      sKeys.put(85, "hasAttributes");
      sKeys.put(86, "hasAttributesDistintivi");
      sKeys.put(87, "hasAttributiDistintivi");
      sKeys.put(88, "hasDescription");
      sKeys.put(89, "hasDettaglioHtml");
      sKeys.put(90, "hasSubcategories");
      sKeys.put(91, "hasUrls");
      sKeys.put(92, "heightsize");
      sKeys.put(93, "hideChildrenList");
      sKeys.put(94, "hmap");
      sKeys.put(95, "html");
      sKeys.put(96, "icon");
      sKeys.put(97, "id");
      sKeys.put(98, "image");
      sKeys.put(99, "imageBitmap");
      sKeys.put(100, "imageLoaded");
      sKeys.put(101, "imageUrl");
      sKeys.put(102, "images");
      sKeys.put(103, "indicator");
      sKeys.put(104, "indicatorAttachments");
      sKeys.put(105, "indicatorAttributes");
      sKeys.put(106, "indicatorDescription");
      sKeys.put(107, "indicatorUrls");
      sKeys.put(108, "info");
      sKeys.put(109, "inhibitionReasonSelected");
      sKeys.put(110, "inputType");
      sKeys.put(111, "insegna");
      sKeys.put(112, "isCheckMsgError");
      sKeys.put(113, "isTypeTitle");
      sKeys.put(114, "key");
      sKeys.put(115, "label");
      sKeys.put(116, "languageSelected");
      sKeys.put(117, "list");
      sKeys.put(118, "loading");
      sKeys.put(119, "logged");
      sKeys.put(120, "loginViewModel");
      sKeys.put(121, "logo");
      sKeys.put(122, "maxLines");
      sKeys.put(123, "movMagInsertData");
      sKeys.put(124, "name");
      sKeys.put(125, "nazione");
      sKeys.put(126, "note");
      sKeys.put(127, "numeroPagamento");
      sKeys.put(128, "odl");
      sKeys.put(129, "openExternal");
      sKeys.put(130, "password");
      sKeys.put(131, "password1");
      sKeys.put(132, "password2");
      sKeys.put(133, "payed");
      sKeys.put(134, "placeholder");
      sKeys.put(135, "position");
      sKeys.put(136, "price");
      sKeys.put(137, "priceListino");
      sKeys.put(138, "primoPagemento");
      sKeys.put(139, "products");
      sKeys.put(140, "productsVisible");
      sKeys.put(141, "provincia");
      sKeys.put(142, "quantity");
      sKeys.put(143, "readonly");
      sKeys.put(144, "ready");
      sKeys.put(145, "recapito");
      sKeys.put(146, "recoveryPasswordViewModel");
      sKeys.put(147, "registration");
      sKeys.put(148, "registrationViewModel");
      sKeys.put(149, "roleListViewModel");
      sKeys.put(150, "rolesList");
      sKeys.put(151, "rolesSelected");
      sKeys.put(152, "scaleTypeImage");
      sKeys.put(153, "secondaryQuantity");
      sKeys.put(154, "selectable");
      sKeys.put(155, "showBtnReturn");
      sKeys.put(156, "showBtnVerifyEmail");
      // The names beginning with "show" occupy the contiguous run 157 to 182 because the entries
      // are sorted. "showBtnReturn" and "showBtnVerifyEmail" come just before it at 155 and 156,
      // since "Btn" sorts ahead of "Button".
      sKeys.put(157, "showButton");
      sKeys.put(158, "showCap");
      sKeys.put(159, "showCapture");
      sKeys.put(160, "showComune");
      sKeys.put(161, "showDescription");
      sKeys.put(162, "showDescrizione");
      sKeys.put(163, "showFlag");
      sKeys.put(164, "showGetPosition");
      sKeys.put(165, "showGiacenza");
      sKeys.put(166, "showImage");
      sKeys.put(167, "showImageLeft");
      sKeys.put(168, "showImageRight");
      sKeys.put(169, "showMap");
      sKeys.put(170, "showNazione");
      sKeys.put(171, "showOpenMap");
      sKeys.put(172, "showOther");
      sKeys.put(173, "showOtherInfo");
      sKeys.put(174, "showPrice");
      sKeys.put(175, "showPriceListino");
      sKeys.put(176, "showProgressBar");
      sKeys.put(177, "showProvincia");
      sKeys.put(178, "showQuantity");
      sKeys.put(179, "showSelectedRole");
      sKeys.put(180, "showTipo");
      sKeys.put(181, "showUnit");
      sKeys.put(182, "showVia");
      sKeys.put(183, "signupClickable");
      sKeys.put(184, "singup");
      sKeys.put(185, "size");
      sKeys.put(186, "started");
      sKeys.put(187, "string");
      sKeys.put(188, "subCategories");
      sKeys.put(189, "subtitle");
      sKeys.put(190, "successList");
      sKeys.put(191, "surname");
      sKeys.put(192, "text");
      sKeys.put(193, "textEditable");
      sKeys.put(194, "textStileItalic");
      sKeys.put(195, "textVisible");
      sKeys.put(196, "time");
      sKeys.put(197, "timeVisible");
      sKeys.put(198, "tipo");
      sKeys.put(199, "title");
      sKeys.put(200, "titlealign");
      sKeys.put(201, "titlesize");
      sKeys.put(202, "total");
      sKeys.put(203, "ts");
      sKeys.put(204, "txtVerifyEmail");
      sKeys.put(205, "txtVerifyEmailColor");
      sKeys.put(206, "type");
      sKeys.put(207, "unit");
      sKeys.put(208, "url");
      sKeys.put(209, "urlBase");
      sKeys.put(210, "urlLinkLocalDomainsArray");
      sKeys.put(211, "urlLinkLocalDomainsPolicy");
      sKeys.put(212, "urlLinkRemoteDomainsPolicy");
      sKeys.put(213, "urlsOpened");
      sKeys.put(214, "value");
      sKeys.put(215, "valueIsHtml");
      sKeys.put(216, "via");
      sKeys.put(217, "viewEvidence");
      sKeys.put(218, "viewImageOnly");
      sKeys.put(219, "viewMinimal");
      // "viewModel" (220) and "viewmodel" (223) are distinct entries because comparison is
      // case-sensitive. Uppercase letters sort before lowercase, which places "viewNormal" and
      // "viewTitleSubtitle" between the two.
      sKeys.put(220, "viewModel");
      sKeys.put(221, "viewNormal");
      sKeys.put(222, "viewTitleSubtitle");
      sKeys.put(223, "viewmodel");
      sKeys.put(224, "visible");
      sKeys.put(225, "visibleCheck");
      sKeys.put(226, "visuaQuantSecondaria");
      sKeys.put(227, "warehouseLabel");
      // The last entry, 228, completes the 229 slots. convertBrIdToString returns null for any id
      // from 229 up.
      sKeys.put(228, "zoom");
    }
  }

  /**
   * Tag string to R.layout id, the reverse of the tag checks in the two switch methods, read only
   * by getLayoutId. Its keys are the same literals the cases compare against. A tag resolved here
   * therefore leads back through INTERNAL_LAYOUT_ID_LOOKUP to a case whose check passes for that
   * same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 84 up to 128 buckets, whose default threshold of 96 (128 ×
     * 0.75) stays above the 84 entries. Filling it in the static block therefore causes no resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(84);

    static {
      // Keys carry the "layout/" prefix and "_0" suffix exactly as the view tags do. A bare layout
      // name such as "account_detail_item" is not a key, and getLayoutId returns 0 for it.
      sKeys.put("layout/account_detail_item_0", R.layout.account_detail_item);
      sKeys.put("layout/change_password_dialog_fragment_0", R.layout.change_password_dialog_fragment);
      sKeys.put("layout/checked_textview_item_0", R.layout.checked_textview_item);
      sKeys.put("layout/dso_layout_account_item_0", R.layout.dso_layout_account_item);
      sKeys.put("layout/dso_layout_articoli_item_lista_articoli_0", R.layout.dso_layout_articoli_item_lista_articoli);
      sKeys.put("layout/dso_layout_articolo_detail_0", R.layout.dso_layout_articolo_detail);
      sKeys.put("layout/dso_layout_azienda_item_0", R.layout.dso_layout_azienda_item);
      sKeys.put("layout/dso_layout_button_add_to_cart_0", R.layout.dso_layout_button_add_to_cart);
      sKeys.put("layout/dso_layout_button_item_0", R.layout.dso_layout_button_item);
      sKeys.put("layout/dso_layout_camera_reader_item_0", R.layout.dso_layout_camera_reader_item);
      sKeys.put("layout/dso_layout_charts_0", R.layout.dso_layout_charts);
      sKeys.put("layout/dso_layout_checkbox_item_0", R.layout.dso_layout_checkbox_item);
      sKeys.put("layout/dso_layout_choose_list_contatto_item_0", R.layout.dso_layout_choose_list_contatto_item);
      sKeys.put("layout/dso_layout_choose_list_item_0", R.layout.dso_layout_choose_list_item);
      sKeys.put("layout/dso_layout_choose_list_item_attr_dist_0", R.layout.dso_layout_choose_list_item_attr_dist);
      sKeys.put("layout/dso_layout_choose_list_object_item_0", R.layout.dso_layout_choose_list_object_item);
      sKeys.put("layout/dso_layout_contatti_item_lista_contatti_0", R.layout.dso_layout_contatti_item_lista_contatti);
      sKeys.put("layout/dso_layout_datetime_item_0", R.layout.dso_layout_datetime_item);
      sKeys.put("layout/dso_layout_editable_item_0", R.layout.dso_layout_editable_item);
      sKeys.put("layout/dso_layout_file_array_item_0", R.layout.dso_layout_file_array_item);
      sKeys.put("layout/dso_layout_file_picker_item_0", R.layout.dso_layout_file_picker_item);
      sKeys.put("layout/dso_layout_fnw_commento_item_0", R.layout.dso_layout_fnw_commento_item);
      sKeys.put("layout/dso_layout_fnw_hashtag_item_0", R.layout.dso_layout_fnw_hashtag_item);
      sKeys.put("layout/dso_layout_fnw_news_item_0", R.layout.dso_layout_fnw_news_item);
      sKeys.put("layout/dso_layout_image_picker_item_0", R.layout.dso_layout_image_picker_item);
      sKeys.put("layout/dso_layout_image_slider_item_0", R.layout.dso_layout_image_slider_item);
      sKeys.put("layout/dso_layout_images_item_carosello_immagini_0", R.layout.dso_layout_images_item_carosello_immagini);
      sKeys.put("layout/dso_layout_indirizzo_editable_item_0", R.layout.dso_layout_indirizzo_editable_item);
      sKeys.put("layout/dso_layout_indirizzo_item_0", R.layout.dso_layout_indirizzo_item);
      sKeys.put("layout/dso_layout_key_value_item_0", R.layout.dso_layout_key_value_item);
      sKeys.put("layout/dso_layout_login_item_0", R.layout.dso_layout_login_item);
      sKeys.put("layout/dso_layout_movimenti_item_lista_0", R.layout.dso_layout_movimenti_item_lista);
      sKeys.put("layout/dso_layout_multichoose_list_item_0", R.layout.dso_layout_multichoose_list_item);
      sKeys.put("layout/dso_layout_password_item_0", R.layout.dso_layout_password_item);
      sKeys.put("layout/dso_layout_payment_item_0", R.layout.dso_layout_payment_item);
      sKeys.put("layout/dso_layout_piechart_slider_item_0", R.layout.dso_layout_piechart_slider_item);
      sKeys.put("layout/dso_layout_porproduct_detail_0", R.layout.dso_layout_porproduct_detail);
      sKeys.put("layout/dso_layout_porproduct_item_lista_porproduct_0", R.layout.dso_layout_porproduct_item_lista_porproduct);
      sKeys.put("layout/dso_layout_porsupplier_item_lista_porsupplier_0", R.layout.dso_layout_porsupplier_item_lista_porsupplier);
      sKeys.put("layout/dso_layout_recapito_editable_item_0", R.layout.dso_layout_recapito_editable_item);
      sKeys.put("layout/dso_layout_request_item_list_0", R.layout.dso_layout_request_item_list);
      sKeys.put("layout/dso_layout_section_title_0", R.layout.dso_layout_section_title);
      sKeys.put("layout/dso_layout_string_item_0", R.layout.dso_layout_string_item);
      sKeys.put("layout/dso_layout_tags_item_0", R.layout.dso_layout_tags_item);
      sKeys.put("layout/dso_layout_task_detail_0", R.layout.dso_layout_task_detail);
      sKeys.put("layout/dso_layout_task_item_list_0", R.layout.dso_layout_task_item_list);
      sKeys.put("layout/dso_layout_text_item_0", R.layout.dso_layout_text_item);
      sKeys.put("layout/dso_layout_url_item_0", R.layout.dso_layout_url_item);
      // This map is keyed by string and ignores the internal ids, so the split into blocks of
      // fifty used by getDataBinder has no counterpart here. The ecommerce entries simply continue
      // the sorted list.
      sKeys.put("layout/ecommerce_categories_list_0", R.layout.ecommerce_categories_list);
      sKeys.put("layout/ecommerce_categories_list_item_0", R.layout.ecommerce_categories_list_item);
      sKeys.put("layout/ecommerce_home_chip_list_0", R.layout.ecommerce_home_chip_list);
      sKeys.put("layout/ecommerce_home_chip_list_item_0", R.layout.ecommerce_home_chip_list_item);
      sKeys.put("layout/ecommerce_home_container_0", R.layout.ecommerce_home_container);
      sKeys.put("layout/ecommerce_home_filters_list_0", R.layout.ecommerce_home_filters_list);
      sKeys.put("layout/ecommerce_home_filters_list_item_0", R.layout.ecommerce_home_filters_list_item);
      sKeys.put("layout/ecommerce_home_filters_product_item_grid_0", R.layout.ecommerce_home_filters_product_item_grid);
      sKeys.put("layout/ecommerce_home_header_list_0", R.layout.ecommerce_home_header_list);
      sKeys.put("layout/ecommerce_image_slider_item_0", R.layout.ecommerce_image_slider_item);
      sKeys.put("layout/ecommerce_product_attachments_list_item_0", R.layout.ecommerce_product_attachments_list_item);
      sKeys.put("layout/ecommerce_product_attributes_list_item_0", R.layout.ecommerce_product_attributes_list_item);
      sKeys.put("layout/ecommerce_product_attributi_distintivi_list_item_0", R.layout.ecommerce_product_attributi_distintivi_list_item);
      sKeys.put("layout/ecommerce_product_item_type_list_0", R.layout.ecommerce_product_item_type_list);
      sKeys.put("layout/ecommerce_product_item_type_module_0", R.layout.ecommerce_product_item_type_module);
      sKeys.put("layout/ecommerce_product_item_type_stream_0", R.layout.ecommerce_product_item_type_stream);
      sKeys.put("layout/ecommerce_product_scheda_fragment_0", R.layout.ecommerce_product_scheda_fragment);
      sKeys.put("layout/ecommerce_product_urls_list_item_0", R.layout.ecommerce_product_urls_list_item);
      sKeys.put("layout/ecommerce_products_list_container_0", R.layout.ecommerce_products_list_container);
      sKeys.put("layout/ecommerce_subcategories_children_list_0", R.layout.ecommerce_subcategories_children_list);
      sKeys.put("layout/ecommerce_subcategories_children_list_item_0", R.layout.ecommerce_subcategories_children_list_item);
      sKeys.put("layout/ecommerce_subcategories_container_0", R.layout.ecommerce_subcategories_container);
      sKeys.put("layout/ecommerce_subcategories_parent_list_item_0", R.layout.ecommerce_subcategories_parent_list_item);
      sKeys.put("layout/fragment_warehouse_detailed_internal_handling_attributes_insert_0", R.layout.fragment_warehouse_detailed_internal_handling_attributes_insert);
      sKeys.put("layout/fragment_warehouse_inhibition_0", R.layout.fragment_warehouse_inhibition);
      sKeys.put("layout/fragment_warehouse_reintegrate_attributes_insert_0", R.layout.fragment_warehouse_reintegrate_attributes_insert);
      sKeys.put("layout/layout_text_drawable_right_0", R.layout.layout_text_drawable_right);
      sKeys.put("layout/layout_title_subtitle_0", R.layout.layout_title_subtitle);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/login_item_0", R.layout.login_item);
      sKeys.put("layout/other_reason_list_dialog_fragment_0", R.layout.other_reason_list_dialog_fragment);
      sKeys.put("layout/recovery_password_dialog_fragment_0", R.layout.recovery_password_dialog_fragment);
      sKeys.put("layout/registration_fragment_0", R.layout.registration_fragment);
      sKeys.put("layout/registration_success_fragment_0", R.layout.registration_success_fragment);
      sKeys.put("layout/roles_list_dialog_fragment_0", R.layout.roles_list_dialog_fragment);
      // The 84th and last key. It matches the tag checked by the case for internal id 84 and the
      // final put into INTERNAL_LAYOUT_ID_LOOKUP, so all three tables end on the same layout.
      sKeys.put("layout/success_roles_list_dialog_fragment_0", R.layout.success_roles_list_dialog_fragment);
    }
  }
}
