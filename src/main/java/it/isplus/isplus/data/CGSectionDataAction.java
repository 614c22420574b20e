/*
 * Describes what happens when a section field's action fires. It holds an action code; a
 * destination given by code, navtype or a destinations table; reload flags; a trigger code; an
 * optional user confirmation and value check; and the backend-method and DSO settings inherited
 * from the base class. Each property lives under its own key in the wrapped data block. Three
 * static tables are built once in static initialisers and wrapped unmodifiable. They give default
 * action and destination codes for a section data type or an on-success behaviour, and anything
 * not listed yields null from get. Boolean flags read as false when their key is absent.
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.data.CGSectionData.SectionDataType;
import it.isplus.isplus.data.CGSectionDataOnSuccess.SectionDataOnSuccessBehavior;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CGSectionDataAction extends CGSectionDataActionBase {
    /**
     * The only default among these codes comes from the map below, which gives setAzienda for
     * GENAzienda.
     */
    public enum SectionDataActionCode {
        UNKNOWN,
        insertPurchaseOrder,
        sendRequest, completeSubTask, uncompleteSubTask, completeTask,
        simpleUpdateContact, simpleInsertContact, setAzienda,
        executeTrigger, executeAccountRegister,
        custom,
        CXRDBObject,
        executeLogout, executeAccountDelete
    }

    /**
     * Only GENAzienda is mapped, so every other type gets null. Because the map is unmodifiable,
     * any put throws UnsupportedOperationException.
     */
    public static Map<SectionDataType, SectionDataActionCode> sectionActionCodeFromDataType;
    static {
        Map<SectionDataType, SectionDataActionCode> aMap = new HashMap<>();
        aMap.put(SectionDataType.GENAzienda, SectionDataActionCode.setAzienda);

        sectionActionCodeFromDataType = Collections.unmodifiableMap(aMap);
    }

    /**
     * These codes are written into the action as their names by
     * setDestinationCode(SectionDataDestinationCode).
     */
    public enum SectionDataDestinationCode {
        UNKNOWN,
        SELF,
        REFRESH, SEND_AND_REFRESH, MAIN,
        BACK, BACK_AND_RELOAD,
        PORTABBAR, REQREQTYPE, CXRTASK,
        TSKPROJECT, TSKACTIVITYSHEET, TSKTICKET, TSKCV, TSKCVSKILL, TSKASSET, TSKPROD, TSKINSOLUTO, TSKPRESENZE, TSKRESOURCE,
        CXRCONTATTO, ARTARTICOLO, PORPRODUCT, PORSUPPLIER, FNWNEWS, FNWHASHTAG, FNWCOMMENT,
        DSOWHMOVEMENT, DSOWHUNLOADMOVEMENT, DSOWHHANDLINGMOVEMENT, DSOWHINVENTORYMOVEMENT,
        HOME, CUSTOM, CXRDBOBJECT, OPEN_URL,
        GOTOOTHERVC_FOLLOWNEWS_INTERNAL_MAGAZZINO, GOTOOTHERVC_FOLLOWNEWS_INTERNAL_ECOMMERCE, GOTOOTHERVC_FOLLOWNEWS_INTERNAL_CAMBIA_AZIENDA, GOTOOTHERVC_FOLLOWNEWS_INTERNAL_CAMBIA_AZIENDA_NO_GPS, GOTOOTHERVC_FOLLOWNEWS_INTERNAL_ATTIVITA, GOTOOTHERVC_FOLLOWNEWS_INTERNAL_REQUEST,
        CXRCONTATTO_SELECT, ARTARTICOLO_SELECT, PORPRODUCT_SELECT, PORSUPPLIER_SELECT, FNWNEWS_SELECT, FNWHASHTAG_SELECT, FNWCOMMENT_SELECT, CART, REFRESH_ONLY_LAYOUT, SELECTOR_MODE
    }

    /**
     * Entity types open themselves (SELF), REQReqType goes to REQREQTYPE, camerareader to
     * REFRESH_ONLY_LAYOUT and GENAzienda to MAIN. Each chooselist_X and its editable twin share
     * X_SELECT; for example, chooselist_FNWNewseditable gives FNWNEWS_SELECT. Types not listed,
     * such as TSKProjectfull or string, give null.
     */
    public static Map<SectionDataType, SectionDataDestinationCode> sectionDestinationCodeFromDataType;
    static {
        Map<SectionDataType, SectionDataDestinationCode> aMap = new HashMap<>();
        aMap.put(SectionDataType.CXRContatto, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.PORSupplier, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.ARTArticolo, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.PORProduct, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.FNWHashtag, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.FNWComment, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.FNWNews, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.REQReqType, SectionDataDestinationCode.REQREQTYPE);
        aMap.put(SectionDataType.CXRTask, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.TSKProject, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.TSKActivitySheet, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.TSKTicket, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.TSKCV, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.TSKCVSkill, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.TSKAsset, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.TSKProd, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.DSOWHMovement, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.DSOWHUnloadMovement, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.DSOWHHandlingMovement, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.DSOWHInventoryMovement, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.MVVMovimento, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.MVVMovimentoAcqlight, SectionDataDestinationCode.SELF);
        aMap.put(SectionDataType.camerareader, SectionDataDestinationCode.REFRESH_ONLY_LAYOUT);
        aMap.put(SectionDataType.GENAzienda, SectionDataDestinationCode.MAIN);
        aMap.put(SectionDataType.chooselist_CXRContatto, SectionDataDestinationCode.CXRCONTATTO_SELECT);
        aMap.put(SectionDataType.chooselist_CXRContattoeditable, SectionDataDestinationCode.CXRCONTATTO_SELECT);
        aMap.put(SectionDataType.chooselist_ARTArticolo, SectionDataDestinationCode.ARTARTICOLO_SELECT);
        aMap.put(SectionDataType.chooselist_ARTArticoloeditable, SectionDataDestinationCode.ARTARTICOLO_SELECT);
        aMap.put(SectionDataType.chooselist_PORProduct, SectionDataDestinationCode.PORPRODUCT_SELECT);
        aMap.put(SectionDataType.chooselist_PORProducteditable, SectionDataDestinationCode.PORPRODUCT_SELECT);
        aMap.put(SectionDataType.chooselist_PORSupplier, SectionDataDestinationCode.PORSUPPLIER_SELECT);
        aMap.put(SectionDataType.chooselist_PORSuppliereditable, SectionDataDestinationCode.PORSUPPLIER_SELECT);
        aMap.put(SectionDataType.chooselist_FNWComment, SectionDataDestinationCode.FNWCOMMENT_SELECT);
        aMap.put(SectionDataType.chooselist_FNWCommenteditable, SectionDataDestinationCode.FNWCOMMENT_SELECT);
        aMap.put(SectionDataType.chooselist_FNWHashtag, SectionDataDestinationCode.FNWHASHTAG_SELECT);
        aMap.put(SectionDataType.chooselist_FNWHashtageditable, SectionDataDestinationCode.FNWHASHTAG_SELECT);
        aMap.put(SectionDataType.chooselist_FNWNews, SectionDataDestinationCode.FNWNEWS_SELECT);
        aMap.put(SectionDataType.chooselist_FNWNewseditable, SectionDataDestinationCode.FNWNEWS_SELECT);

        sectionDestinationCodeFromDataType = Collections.unmodifiableMap(aMap);
    }

    /**
     * Maps the four on-success behaviours main, back, back_and_reload and home to the matching
     * destinations; any behaviour not listed gives null.
     */
    public static Map<SectionDataOnSuccessBehavior, SectionDataDestinationCode> sectionDestinationCodeFromOnSuccessBehavior;
    static {
        Map<SectionDataOnSuccessBehavior, SectionDataDestinationCode> aMap = new HashMap<>();
        aMap.put(SectionDataOnSuccessBehavior.main, SectionDataDestinationCode.MAIN);
        aMap.put(SectionDataOnSuccessBehavior.back, SectionDataDestinationCode.BACK);
        aMap.put(SectionDataOnSuccessBehavior.back_and_reload, SectionDataDestinationCode.BACK_AND_RELOAD);
        aMap.put(SectionDataOnSuccessBehavior.home, SectionDataDestinationCode.HOME);
        sectionDestinationCodeFromOnSuccessBehavior = Collections.unmodifiableMap(aMap);
    }

    
    /**
     * A missing flag reads as false instead of being passed to getBoolean; getReload and
     * getNoPreCheckRequiredFields use the same guard.
     */
    public boolean getSendAndReload() {
        if (this.get("send_and_reload") != null)
            return this.getBoolean("send_and_reload");
        else
            return false;
    }

    public boolean getReload() {
        if (this.get("reload") != null)
            return this.getBoolean("reload");
        else
            return false;
    }

    public String getActionCode() {
        return this.getString("action_code");
    }

    public void setActionCode(String value) {
        this.set("action_code", value);
    }
    public void setDestinationNavtype(String value) {
        this.set("destination_navtype", value);
    }

    public void setUserConfirm(CXRDataBlock value) {
        this.set("user_confirm", value);
    }

    /**
     * Wraps the confirmation block in a new CGUserConfirm on each call, or returns null when none
     * is set; getCheckValue works the same way.
     */
    public CGUserConfirm getUserConfirm() {
        if (this.getCXRDataBlock("user_confirm") != null) {
            return new CGUserConfirm(this.getCXRDataBlock("user_confirm"));
        } else {
            return  null;
        }
    }

    public String getDestinationNavtype() {
        return this.getString("destination_navtype");
    }

    public String getDestinationCode() {
        return  this.getString("destination_code");
    }

    public String getUpdateObjField() {
        return this.getString("update_obj_field");
    }

    public String getActionUseDefinedObject() {
        return this.getString("use_defined_obj");
    }
    /**
     * This overload stores the raw string with no check that it names a
     * SectionDataDestinationCode.
     */
    public void setDestinationCode(String value) {
        this.set("destination_code", value);
    }

    /**
     * Stores the constant's name, e.g. BACK_AND_RELOAD becomes "BACK_AND_RELOAD", so
     * SectionDataDestinationCode.valueOf can turn getDestinationCode's result back into the
     * constant. A null argument throws NullPointerException.
     */
    public void setDestinationCode(SectionDataDestinationCode value) {
        this.set("destination_code", value.toString());
    }

    public void setUpdateObjField(String value) {
        this.set("update_obj_field", value);
    }

    public CXRDataTable getDestinations() {
        return this.getCXRDataTable("destinations");
    }

    public void setDestinations(CXRDataTable pDestinations) {
        this.set("destinations", pDestinations);
    }

    /**
     * Treats the first row of the destinations table as the main one; for example, a one-row table
     * yields that row. Returns null when the table is absent or has no rows.
     */
    public CXRDataBlock getMainDestination() {
        CXRDataTable pDestinations = this.getCXRDataTable("destinations");

        if (pDestinations == null) return null;
        if (pDestinations.getNumRows() <= 0) return null;

        return pDestinations.getRow(0);
    }

    public String getTriggerCode() {
        return this.getString("trigger_code");
    }

    public void setTriggerCode(String value) {
        this.set("trigger_code", value);
    }

    public boolean getNoPreCheckRequiredFields() {
        if (this.get("no_pre_check_required_fields") != null)
            return this.getBoolean("no_pre_check_required_fields");
        else
            return false;
    }

    public void setNoPreCheckRequiredFields(Boolean value) {
        this.set("no_pre_check_required_fields", value);
    }

    public void setCheckValue(CXRDataBlock value) {
        this.set("check_value", value);
    }

    public CGSectionDataActionCheckValue getCheckValue() {
        if (this.getCXRDataBlock("check_value") != null) {
            return new CGSectionDataActionCheckValue(this.getCXRDataBlock("check_value"));
        } else {
            return  null;
        }
    }
}
