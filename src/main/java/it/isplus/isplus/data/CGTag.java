package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;

public class CGTag extends CGData {

    /**
     * Wraps an existing data block, so the getters and setters below work on that block.
     */
    public CGTag(CXRDataBlock data) {
        setDataBlock(data);
    }

    public CGTag() {
         super();
    }


    /**
     * get title
     *
     * @return value String
     *
     */
    public String getTitle() {
        return this.getString("title");
    }

    /**
     * set title
     *
     * @param title value String
     *
     */
    public void setTitle(String title) {
        this.set("title",title);
    }


    /**
     * get code
     *
     * @return value String
     *
     */
    public String getCode() {
        return this.getString("code");
    }

    /**
     * set code
     *
     * @param code value String
     *
     */
    public void setCode(String code) {
        this.set("code", code);
    }


    /**
     * get color
     *
     * @return value String
     *
     */
    public String getColor() {
        return this.getString("color");
    }

    /**
     * set color
     *
     * @param code value String
     *
     */
    public void setColor(String code) {
           this.set("color", code);
    }


    /**
     * get dso_props->dbdfield props structure
     *
     * @return value CXRDataBlock
     *
     */
    public CXRDataBlock getDsoPropsDbdField() {
        // Null when dso_props is missing or has no dbdfield block.
        CXRDataBlock data = null;
        CXRDataBlock dsoProps = this.getCXRDataBlock("dso_props");
        if (dsoProps != null) {
            data = dsoProps.getCXRDataBlock("dbdfield");
        }
        return data;
    }

    /**
     * get dso_props->dbdvalue props structure
     *
     * @return value CXRDataBlock
     *
     */
    public CXRDataBlock getDsoPropsDbdValue() {
        // Null when dso_props is missing or has no dbdvalue block.
        CXRDataBlock data = null;
        CXRDataBlock dsoProps = this.getCXRDataBlock("dso_props");
        if (dsoProps != null) {
            data = dsoProps.getCXRDataBlock("dbdvalue");
        }
        return data;
    }

    /**
     * Fixed style values that do not read the tag data. Every tag gets a white border 0.1 wide
     * with square corners.
     */
    public String getStyleBorderColor() {
        return "#FFFFFF";
    }

    public double getStyleBorderWidth() {
        return 0.1;

    }

    public int getStyleCornerRadius() {
        return 0;

    }
}
