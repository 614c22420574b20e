package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;

/**
 * Display flags and style values for a section field. Boolean flags read as false when missing.
 * String values read as "" and are never null.
 */
public class CGSectionDataFieldStyleProps extends CGData {
    public CGSectionDataFieldStyleProps() {super();}

    /**
     * get is the field is a no-follow field
     *
     * @return value boolean
     *
     */
    public boolean getNoFollow() {
        // An absent flag reads as false. All flag getters below follow this rule.
        Boolean noFollow = this.getBoolean("no_follow");
        return noFollow == null ? false : noFollow;
    }

    /**
     * get is the field is a manual entry field
     *
     * @return value boolean
     *
     */
    public boolean getManualEntry() {
        Boolean manualEntry = this.getBoolean("manual_entry");
        return manualEntry == null ? false : manualEntry;
    }


    /**
     * get is the field is a value_not_visible field
     *
     * @return value boolean
     *
     */
    public boolean getValueNotVisible() {
        Boolean valueNotVisible = this.getBoolean("value_not_visible");
        return valueNotVisible == null ? false : valueNotVisible;
    }

    /**
     * get is the field is a completed_hidden field
     *
     * @return value boolean
     *
     */
    public boolean getCompletedHidden() {
        Boolean value = this.getBoolean("completed_hidden");
        return value == null ? false : value;
    }


    /**
     * get is the field is a no_camera field
     *
     * @return value boolean
     *
     */
    public boolean getNoCamera() {
        Boolean noCamera = this.getBoolean("no_camera");
        return noCamera == null ? false : noCamera;
    }

    /**
     * get is the field is a no_album field
     *
     * @return value boolean
     *
     */
    public boolean getNoAlbum() {
        Boolean noAlbum = this.getBoolean("no_album");
        return noAlbum == null ? false : noAlbum;
    }

    /**
     * get is the field is a no_library field
     *
     * @return value boolean
     *
     */
    public boolean getNoLibrary() {
        Boolean noLibrary = this.getBoolean("no_library");
        return noLibrary == null ? false : noLibrary;
    }

    /**
     * get is the field text is selectable
     *
     * @return value boolean
     *
     */
    public boolean getTextSelectable() {
        Boolean textSelectable = this.getBoolean("text_selectable");
        return textSelectable == null ? false : textSelectable;
    }

    /**
     * get is the field is hidden
     *
     * @return value boolean
     *
     */
    public boolean getIsHidden() {
        Boolean isHidden = this.getBoolean("is_hidden");
        return isHidden == null ? false : isHidden;
    }



    /**
     * get is the field is a text in html
     *
     * @return value boolean
     *
     */
    public boolean getTextInHtml() {
        Boolean textInHtml = this.getBoolean("text_in_html");
        return textInHtml == null ? false : textInHtml;
    }

    /**
     * get is the field links are opened externally
     *
     * @return value boolean
     *
     */
    public boolean getFlLinkExternalOpen() {
        Boolean flLinkExternalOpen = this.getBoolean("fl_link_external_open");
        return flLinkExternalOpen == null ? false : flLinkExternalOpen;
    }



    /**
     * get  align
     *
     * @return value String
     *
     */
    public String getAlign() {
        // Empty and missing both become "", so callers never get null. The colour getters below do
        // the same.
        if (SM.isEmpty(this.getString("align"))) {
            return "";
        }
        return this.getString("align");
    }


    /**
     * get get background color
     *
     * @return value String
     *
     */
    public String getBackgroundColor() {
        if (SM.isEmpty(this.getString("backgroundColor"))) {
            return "";
        }
        return this.getString("backgroundColor");
    }


    /**
     * get get button color
     *
     * @return value String
     *
     */
    public String getButtonColor() {
        if (SM.isEmpty(this.getString("buttonColor"))) {
            return "";
        }
        return this.getString("buttonColor");
    }


    /**
     * get text color
     *
     * @return value String
     *
     */
    public String getTextColor() {
        if (SM.isEmpty(this.getString("textColor"))) {
            return "";
        }
        return this.getString("textColor");
    }

    /**
     * get cell_height
     *
     * @return value Integer
     *
     */
    public Integer getCellHeight() {
        // Empty or missing returns null, so getInteger only sees a non-empty value.
        if (SM.isEmpty(this.getString("cell_height"))) {
            return null;
        }
        return this.getInteger("cell_height");
    }



    /**
     * Reads the path dso_props → view → title. Returns null when either block is absent or the
     * title is unset.
     */
    public String getDsoTitle() {
        String title = null;
        if (this.get("dso_props") != null) {
            CXRDataBlock cxrDataBlocksDsoProps = new CXRDataBlock(this.getCXRDataBlock("dso_props"));
            if (cxrDataBlocksDsoProps.get("view") != null) {
                CXRDataBlock ViewProps = new CXRDataBlock(cxrDataBlocksDsoProps.getCXRDataBlock("view"));
                title = ViewProps.getString("title");
            }
        }
        return title;
    }


    /**
     * False unless dso_props and view are both present and show_search is non-empty. Only then is
     * the value read as a boolean.
     */
    public boolean getDsoShowSearch() {
        boolean showSearch = false;
        if (this.get("dso_props") != null) {
            CXRDataBlock cxrDataBlocksDsoProps = new CXRDataBlock(this.getCXRDataBlock("dso_props"));
            if (cxrDataBlocksDsoProps.get("view") != null) {
                CXRDataBlock viewProps = new CXRDataBlock(cxrDataBlocksDsoProps.getCXRDataBlock("view"));
                if (!SM.isEmpty(viewProps.getString("show_search"))) {
                    showSearch = viewProps.getBoolean("show_search");
                }
            }
        }
        return showSearch;
    }


    /**
     * Same path and rule as getDsoShowSearch, but reads show_search_camera.
     */
    public boolean getDsoShowSearchCamera() {
        boolean showSearch = false;
        if (this.get("dso_props") != null) {
            CXRDataBlock cxrDataBlocksDsoProps = new CXRDataBlock(this.getCXRDataBlock("dso_props"));
            if (cxrDataBlocksDsoProps.get("view") != null) {
                CXRDataBlock viewProps = new CXRDataBlock(cxrDataBlocksDsoProps.getCXRDataBlock("view"));
                if (!SM.isEmpty(viewProps.getString("show_search_camera"))) {
                    showSearch = viewProps.getBoolean("show_search_camera");
                }
            }
        }
        return showSearch;
    }
}
