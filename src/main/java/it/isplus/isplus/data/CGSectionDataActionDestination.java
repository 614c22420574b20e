package it.isplus.isplus.data;

/**
 * One row of an action's "destinations": the method, parameters, base filter and "dso_props" of
 * the next screen (row 0) or of an extra toolbar destination (rows 1..).
 */
public class CGSectionDataActionDestination extends CGSectionDataActionBase {

    public CGSectionDataActionDestination() {
        super();
    }

    /**
     * Null when the destination has no "be_method_base_filter".
     */
    public CGFiltro getDestinationBaseFilter() {
        if (this.getCXRDataBlock("be_method_base_filter") == null) return null;
        CGFiltro lFiltro = new CGFiltro();
        lFiltro.setDataBlock(this.getCXRDataBlock("be_method_base_filter"));
        return lFiltro;
    }
}
