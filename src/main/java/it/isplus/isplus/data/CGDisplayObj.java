package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

/**
 * Display object of a DSO screen: the "mainobj" of a screen method answer. Its class type, its
 * sections table and its "dso_props" block drive what the screen shows.
 */
public class CGDisplayObj extends CGData {

    public CGDisplayObj() {
        super();
    }

    public String getCXRClassType() {
        return this.getString("cxr_class_type");
    }

    public CXRDataTable getDsoDisplayobjs() {
        return this.getCXRDataTable("dso_displayobjs");
    }

    public void setDsoDisplayobjs(CXRDataTable value) {
        this.set("dso_displayobjs", value);
    }

    public CGSectionDataDsoProps getDsoProps() {
        return new CGSectionDataDsoProps(this.getCXRDataBlock("dso_props"));
    }

    public String getDsoTitle() {
        CXRDataBlock lView = this.getDsoProps().getDSOPropView();
        return lView != null ? lView.getString("title") : null;
    }

    /**
     * False when the view block or the "show_search" key is missing.
     */
    public boolean getDsoShowSearch() {
        Boolean lValue = this.getDsoProps().getDSOPropViewShowSearch();
        return lValue != null && lValue;
    }

    public boolean getDsoShowSearchCamera() {
        Boolean lValue = this.getDsoProps().getDSOPropViewShowSearchCamera();
        return lValue != null && lValue;
    }

    /**
     * Stores a value set by the client under "dso_props.from_client.&lt;key&gt;", so the server
     * method receiving the object can read it.
     */
    public void setDSOPropFromClient(String key, Object value) {
        CXRDataBlock lProps = this.getCXRDataBlock("dso_props");
        if (lProps == null) {
            lProps = new CXRDataBlock();
            this.set("dso_props", lProps);
        }
        CXRDataBlock lFromClient = lProps.getCXRDataBlock("from_client");
        if (lFromClient == null) {
            lFromClient = new CXRDataBlock();
            lProps.set("from_client", lFromClient);
        }
        lFromClient.set(key, value);
    }

    /**
     * Returns the field row whose "field.key" equals the given key, searching every section in
     * order, or null. The row shares the object's data, so changes reach the main object.
     */
    public CGSectionData getSectionDataFromFieldKey(String key) {
        if (key == null) return null;
        CXRDataTable lSections = this.getDsoDisplayobjs();
        if (lSections == null) return null;
        for (int i = 0; i < lSections.getNumRows(); i++) {
            CGSection lSection = new CGSection();
            lSection.setDataBlock(lSections.getRow(i));
            CXRDataTable lFields = lSection.getData();
            if (lFields == null) continue;
            for (int j = 0; j < lFields.getNumRows(); j++) {
                CGSectionData lField = new CGSectionData(lFields.getRow(j));
                if (key.equals(lField.getFieldKey())) {
                    return lField;
                }
            }
        }
        return null;
    }
}
