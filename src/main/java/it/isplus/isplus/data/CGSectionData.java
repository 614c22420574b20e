/*
 * Wraps one section entry's data block, which has two parts: a "field" block with the entry's
 * metadata (key, label, type, list values, flags, style, nested action and callbacks, subfields)
 * and a "value" block with its current value. Every field accessor goes through getField and every
 * value accessor goes through getValue. When its block is missing, each of the two stores an empty
 * one first, so setters on a fresh object have a block to write into. Nested parts such as
 * properties, action and on_success come back as new typed wrappers around their sub-blocks, and
 * subfields are wrapped as further instances of this class.
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;

import java.util.ArrayList;

public class CGSectionData extends CGData {
    /**
     * Several names come in pairs of a base name and a variant suffixed with editable or full,
     * e.g. string and stringeditable. Boolean is capitalised while its variant booleaneditable is
     * not, which fixSectionDataType accounts for.
     */
    public enum SectionDataType {CXRContatto,
        PORSupplier, PORSupplierfull,
        url_image,
        ARTArticolo, ARTArticolofull,
        button_ARTArticolo_AddToCart,
        PORProduct, PORProductfull,
        button_PORProduct_AddToCart,
        button,
        MVVMovimento, MVVMovimentoeditable, MVVMovimentoAcqlight, MVVMovimentoAcqlighteditable,
        string, stringtitle, stringdefault, stringsinglelabel, stringeditable,
        text, texteditable,
        currency, currencytitle, currencykeyvalue, currencyeditable,
        CCFIndirizzo, CCFIndirizzoeditable,
        CCFRecapito, CCFRecapitoeditable,
        chooselist, chooselisteditable,
        chooselist_ARTArticolo_attribute_distinctive,
        multi_chooselist, multi_chooselisteditable,
        chooselist_CXRContatto, chooselist_CXRContattoeditable,
        chooselist_ARTArticolo, chooselist_ARTArticoloeditable,
        chooselist_PORProduct, chooselist_PORProducteditable,
        chooselist_PORSupplier, chooselist_PORSuppliereditable,
        chooselist_FNWHashtag, chooselist_FNWHashtageditable,
        chooselist_FNWNews, chooselist_FNWNewseditable,
        chooselist_FNWComment, chooselist_FNWCommenteditable,
        REQReqType, REQReqTypefull,
        button_REQReqType_sendrequest,
        camerareader, camerareadereditable,
        CXRTask, CXRTaskfull,
        TSKProject, TSKProjectfull,
        TSKActivitySheet, TSKActivitySheetfull,
        TSKTicket, TSKTicketfull,
        TSKCV, TSKCVfull,
        TSKCVSkill, TSKCVSkillfull,
        TSKAsset, TSKAssetfull,
        TSKProd, TSKProdfull,
        imagepicker, imagepickereditable,
        filepicker, filepickereditable,
        PAYPayPal, PAYSetefiMercury, PAYSmallPay,
        doublekeyvalue, integerkeyvalue, stringkeyvalue,
        doubleeditable, integereditable,
        charts, GENAzienda,
        date, time, datetime, dateeditable, timeeditable, datetimeeditable,
        FNWHashtag, FNWComment, FNWNews,
        password, passwordeditable,
        Boolean, booleaneditable,
        TAGTag, TAGTags,
        DSOWHMovement, DSOWHUnloadMovement, DSOWHHandlingMovement, DSOWHInventoryMovement,
        url, Progress,
        CXRAccountLogin, CXRAccountLoginfull
    }

    public CGSectionData(CXRDataBlock pDataBlock) {
        super();
        this.setDataBlock(pDataBlock);
    }

    public CGSectionData() {
        super();
    }

    /**
     * When no "field" entry is stored, a new empty block is stored through setField and returned,
     * so an absent field yields an empty block instead of null.
     */
    public CXRDataBlock getField() {
        CXRDataBlock lDB = new CXRDataBlock();

        if (this.get("field") != null) {
            lDB = this.getCXRDataBlock("field");
        } else {
            this.setField(lDB);
        }

        return lDB;
    }

    public void setField(CXRDataBlock value) {
        this.set("field", value);

    }

    public String getFieldKey() {
        return this.getField().getString("key");
    }

    public String getFieldLabel() {
        return this.getField().getString("label");
    }

    public String getFieldPlaceholder() {
        return this.getField().getString("placeholder");
    }

    public String getFieldTitle() {
        return this.getField().getString("title");
    }

    public String getFieldDescr() {
        return this.getField().getString("descr");
    }

    public String getFieldSelectionLabel() {
        return this.getField().getString("selection_label");
    }

    /**
     * Takes the first non-empty value among title, label and key. For example, an empty title and
     * the label "Quantity" give "Quantity". If all three are empty, the key's value is returned as
     * it is.
     */
    public String getFieldTitleForMessage() {
        String lTitle = this.getField().getString("title");

        if (SM.isEmpty(lTitle)) lTitle= this.getFieldLabel();
        if (SM.isEmpty(lTitle)) lTitle= this.getFieldKey();

        return lTitle;
    }

    public String getFieldType() {
        return this.getField().getString("type");
    }

    public void setFieldType(String value) {
        this.getField().set("type", value);

    }

    public String getNumbersElements() {
        return this.getField().getString("number_elements");
    }

    public void setFieldKey(String value) {
        this.getField().set("key", value);

    }

    public void setFieldLabel(String value) {
        this.getField().set("label", value);

    }

    public void setFieldPlaceholder(String value) {
        this.getField().set("placeholder", value);

    }

    public String getFieldTypeFormat() {
        return this.getField().getString("type_format");
    }

    /**
     * Falls back to a new empty table when "list_values" is absent, so callers can iterate without
     * a null check; the fallback is not stored in the field.
     */
    public CXRDataTable getFieldListValue() {
        CXRDataTable lData = this.getField().getCXRDataTable("list_values");
        if (lData == null)
            lData = new CXRDataTable();

        return lData;
    }

    /**
     * Scans rows in order and returns the first whose "selected" entry exists and reads true. Rows
     * that are null or lack the flag are skipped, and null is returned when nothing is selected.
     */
    public CXRDataBlock getFieldListValueItemSelected() {
        CXRDataTable lValues = this.getFieldListValue();

        if (lValues == null) return null;

        for (CXRDataBlock lDB : lValues.getRows()) {
            if (lDB != null && lDB.get("selected") != null && lDB.getBoolean("selected") ) {
                return lDB;
            }
        }

        return null;

    }

    /**
     * Uses the same selection test as above but collects the "key" string of every selected row,
     * in table order; with no selection the result is an empty list, never null.
     */
    public ArrayList<String> getFieldListValuesItemSelected() {
        CXRDataTable lValues = this.getFieldListValue();

        ArrayList<String> lSelected = new  ArrayList<String>();

        if (lValues == null) return lSelected;
        for (CXRDataBlock lDB : lValues.getRows()) {
            if (lDB != null && lDB.get("selected") != null && lDB.getBoolean("selected")) {
                lSelected.add(lDB.getString("key"));
            }
        }

        return lSelected;

    }

    public void setFieldListValue(CXRDataTable value) {
        this.getField().set("list_values", value);

    }

    public void setFieldRequired(boolean value) {
        this.getField().set("required", value);

    }

    /**
     * The string form is checked first, so an absent or empty "required" entry gives false instead
     * of being read as a boolean; isReadonly below follows the same pattern.
     */
    public boolean isFieldRequired() {
        if (!SM.isEmpty(this.getField().getString("required")))
            return this.getField().getBoolean("required");
        else
            return false;
    }

    public boolean isReadonly() {
        if (!SM.isEmpty(this.getField().getString("readonly")))
            return this.getField().getBoolean("readonly");
        else
            return false;
    }

    /**
     * An absent or empty style is normalised to "", so callers can compare it without null checks;
     * getFieldStyleEditable does the same.
     */
    public String getFieldStyle() {
        String lStyle = this.getField().getString("style");
        if (SM.isEmpty(lStyle)) lStyle = "";
        return lStyle;
    }

    public String getFieldStyleEditable() {
        String lStyle = this.getField().getString("style_editable");
        if (SM.isEmpty(lStyle)) lStyle = "";
        return lStyle;
    }

    public void setFieldStyleEditable(String value) {
        this.getField().set("style_editable", value);

    }

    /**
     * True if either style_editable or style equals "editable" in any case. For example, style
     * "EDITABLE" with no style_editable gives true.
     */
    public boolean isFieldStyleEditable() {
        String lStyle = getFieldStyleEditable();
        String lStyleOld = getFieldStyle();
        return ("editable".equalsIgnoreCase(lStyle) || "editable".equalsIgnoreCase(lStyleOld));
    }
    
    /**
     * A new wrapper is returned even when the sub-block is absent, so its presence has to be
     * checked on the field itself; the same holds for getFieldStyleProps and getFieldOnSuccess.
     */
    public CGSectionDataFieldProps getFieldProps() {
        CGSectionDataFieldProps lDB = new CGSectionDataFieldProps();
        lDB.setDataBlock(this.getField().getCXRDataBlock("properties"));
        return lDB;
    }

    public CGSectionDataFieldStyleProps getFieldStyleProps() {
        CGSectionDataFieldStyleProps lDB = new CGSectionDataFieldStyleProps();
        lDB.setDataBlock(this.getField().getCXRDataBlock("style_props"));
        return lDB;
    }

    /**
     * Always returns a wrapper, so hasFieldAction is the way to learn whether an action is
     * defined.
     */
    public CGSectionDataAction getFieldAction() {
        CGSectionDataAction lAction = new CGSectionDataAction();
        lAction.setDataBlock(this.getField().getCXRDataBlock("action"));

        return lAction;
    }

    public boolean hasFieldAction() {
        return (this.getField().getCXRDataBlock("action") != null);
    }

    public void setFieldAction(CGSectionDataAction value) {
        this.getField().set("action", value);

    }

    public CGSectionDataOnSuccess getFieldOnSuccess() {
        CGSectionDataOnSuccess lDB = new CGSectionDataOnSuccess();
        lDB.setDataBlock(this.getField().getCXRDataBlock("on_success"));
        return lDB;
    }

    /**
     * Unlike getFieldOnSuccess, this returns null when no "on_error" block exists, so callers must
     * check for it.
     */
    public CGSectionDataOnError getFieldOnError() {
        CGSectionDataOnError lDB = new CGSectionDataOnError();
        if (this.getField().getCXRDataBlock("on_error") != null) {
            lDB.setDataBlock(this.getField().getCXRDataBlock("on_error"));
        } else {
            return null;
        }
        return lDB;
    }

    /**
     * Lazily stores an empty block under "value" so value setters always have a target; the
     * payload itself sits one level down, again under the key "value".
     */
    public CXRDataBlock getValue() {
        if (this.get("value") == null) {
            this.set("value", new CXRDataBlock());
        }
        return this.getCXRDataBlock("value");
    }

    public Object getValueObject() {
        if (this.getValue() == null) return null;
        return this.getValue().get("value")  ;
    }

    public void setValueObject(Object value) {
        this.getValue().set("value", value);
    }

    /**
     * Multi-select payloads live beside the single value under "value_multi" in the same block.
     */
    public CXRDataTable getMultiValue() {
        if (this.getValue() == null) return null;
        return this.getValue().getCXRDataTable("value_multi");
    }

    public void setMultiValue(CXRDataTable value) {
        this.getValue().set("value_multi", value);
    }

    public String getPreValue() {
        return this.getValue().getString("value_pre");
    }

    public String getPostValue() {
        return this.getValue().getString("value_post");
    }

    public CXRDataBlock getSubFields() {
        return this.getField().getCXRDataBlock("subfields");
    }

    /**
     * Looks up one subfield by key and wraps its block as a new section; returns null when there
     * are no subfields or the key is absent.
     */
    public CGSectionData getSubFields(String pSubFieldKey) {
        CXRDataBlock pSubFields = getSubFields();

        if (pSubFields == null) return null;
        if (pSubFields.getCXRDataBlock(pSubFieldKey) == null) return null;

        return new CGSectionData(pSubFields.getCXRDataBlock(pSubFieldKey));
    }

    //// UTILITY
    static public String fixSectionDataType(String pType) {
        // Any casing of "boolean" becomes "Boolean", the enum constant's spelling; for example,
        // "BOOLEAN" gives "Boolean". "booleaneditable", other strings, null and empty input are
        // returned unchanged.
        if (!SM.isEmpty(pType)) {
            if (pType.equalsIgnoreCase("boolean")) pType= "Boolean";
        }
        return pType;
    }
}
