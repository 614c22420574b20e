/*
 * Shared action accessors for the backend method name, with its params and base-filter tables, and
 * for DSO properties read through a CGSectionDataDsoProps wrapper. The two view-flag getters turn
 * a missing view block or missing flag into false, whereas the wrapper's own getters return null
 * in that case.
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

abstract class CGSectionDataActionBase extends CGData {
    public String getBeMethod() {
        return this.getString("be_method");
    }

    public CXRDataTable getBeMethodParams() {
        return this.getCXRDataTable("be_method_params");
    }

    public CXRDataTable getBeMethodFilter() {
        return this.getCXRDataTable("be_method_base_filter");
    }

    public void setDSOProps(CXRDataBlock value) {
        this.set("dso_props", value);
    }

    /**
     * Builds a fresh wrapper on every call, whatever is stored under dso_props.
     */
    public CGSectionDataDsoProps getDSOProps() {
        return  new CGSectionDataDsoProps(this.getCXRDataBlock("dso_props"));
    }

    public CXRDataBlock getDSOPropView() {
        return (this.getDSOProps() != null ? this.getDSOProps().getCXRDataBlock("view") : null);
    }

    public boolean getDSOPropViewShowSearchCamera() {
        CXRDataBlock pDSOPropView = this.getDSOPropView();

        if (pDSOPropView != null) {
            if (pDSOPropView.get("show_search_camera") != null)
                return this.getDSOPropView().getBoolean("show_search_camera");
        }

        return false;
    }

    public boolean getDSOPropViewShowSearch() {
        CXRDataBlock pDSOPropView = this.getDSOPropView();

        if (pDSOPropView != null) {
            if (pDSOPropView.get("show_search") != null)
                return this.getDSOPropView().getBoolean("show_search");
        }

        return false;
    }
}
