/*
 * Wraps a dso_props block and reads the show_search and show_search_camera flags from its view
 * sub-block.
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;

public class CGSectionDataDsoProps extends CGData {
    public CGSectionDataDsoProps(CXRDataBlock pDataBlock) {
        super();
        this.setDataBlock(pDataBlock);
    }

    public CGSectionDataDsoProps() {
        super();
    }

    public CXRDataBlock getDSOPropView() {
        return this.getCXRDataBlock("view");
    }

    /**
     * Returns a boxed Boolean, so callers can tell an unset flag (null when view or the flag is
     * missing) from an explicit false; the camera getter below behaves the same.
     */
    public Boolean getDSOPropViewShowSearch() {
        CXRDataBlock pDSOPropView = this.getDSOPropView();
        if (pDSOPropView != null) {
            if (pDSOPropView.get("show_search") != null) {
                return this.getDSOPropView().getBoolean("show_search");
            }
        }
        return null;
    }

    public Boolean getDSOPropViewShowSearchCamera() {
        CXRDataBlock pDSOPropView = this.getDSOPropView();
        if (pDSOPropView != null) {
            if (pDSOPropView.get("show_search_camera") != null) {
                return this.getDSOPropView().getBoolean("show_search_camera");
            }
        }
        return null;
    }
}
