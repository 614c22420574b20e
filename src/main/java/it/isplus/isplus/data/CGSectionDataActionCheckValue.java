package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;

/**
 * The "check_value" block of an action: the method that checks a typed value and the names of the
 * value, result and message keys. Flags read as false and the minimum length as 0 when missing.
 */
public class CGSectionDataActionCheckValue extends CGData {

    public CGSectionDataActionCheckValue(CXRDataBlock pDataBlock) {
        super();
        this.setDataBlock(pDataBlock);
    }

    public boolean getDisabled() {
        Boolean value = this.getBoolean("disabled");
        return value == null ? false : value;
    }

    public Boolean getCheckWhileEdit() {
        Boolean value = this.getBoolean("check_while_edit");
        return value == null ? false : value;
    }

    public Integer getCheckWhileEditMinChars() {
        Integer value = this.getInteger("check_while_edit_min_chars");
        return value == null ? 0 : value;
    }

    public String getBeMethod() {
        return this.getString("be_method");
    }

    public String getValueName() {
        return this.getString("value_name");
    }

    public String getValueMessageName() {
        return this.getString("value_message_name");
    }

    public String getValueResultName() {
        return this.getString("value_result_name");
    }
}
