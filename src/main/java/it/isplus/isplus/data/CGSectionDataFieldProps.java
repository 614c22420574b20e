/*
 * Reads a field's configuration properties from the key-value data of CGData: flags, file limits,
 * link policies and a nested text_props block. Text-related readers all go through getTextProps,
 * which supplies an empty block when text_props is missing, so each of them works without a null
 * check. String settings such as content_type or capitalization become enums by exact matching,
 * with UNKNOWN for anything empty or unrecognised. The regex readers combine regex, regex_type and
 * regex_warn to decide which pattern applies and whether a mismatch blocks.
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.utility.Util;

public class CGSectionDataFieldProps extends CGData {
    /**
     * Each constant after UNKNOWN has the same spelling as the content_type string that
     * getContentType maps to it.
     */
    public enum CGSectionDataTextPropsContentType  {
        UNKNOWN,
        email_address,
        url,
        telephone_number,
        password,
        new_password,
    }

    public enum CGSectionDataTextPropsCapitalization    {
        UNKNOWN,
        none,
        all_characters,
        words,
        sentences
    }

    /**
     * The stored values are default, yes and no; getCorrection maps them to these value_-prefixed
     * constants, since default is a reserved word in Java and cannot name a constant.
     */
    public enum CGSectionDataTextPropsCorrection {
        UNKNOWN,
        value_default,
        value_yes,
        value_no,
    }

    /**
     * Same value set and mapping as the correction enum, read from smart_insert by getSmartInsert.
     */
    public enum CGSectionDataTextPropsSmartInsert {
        UNKNOWN,
        value_default,
        value_yes,
        value_no,
    }

    public CGSectionDataFieldProps() {
        super();
    }


    /**
     * Reads any nested block by key. When the block is absent a new empty one is returned and is
     * not stored back, so writes to it are lost.
     */
    public CXRDataBlock getSubFieldProps(String propSubField) {
        CXRDataBlock data = this.getCXRDataBlock(propSubField);
        if (data == null) {
            data = new CXRDataBlock();
        }
        return data;
    }

    /**
     * get text props
     *
     * @return value CXRDataBlock
     *
     */
    public CXRDataBlock getTextProps() {
        // The empty fallback lets every text-prop reader below call getString on the result
        // without checking for null; like getSubFieldProps, it is not attached to this object.
        CXRDataBlock data = this.getCXRDataBlock("text_props");
        if (data == null) {
            data = new CXRDataBlock();
        }
        return data;
    }
    /**
     * get get user gps position
     *
     * @return value Boolean
     *
     */
    public Boolean getUserGpsPositionProps() {
        // A missing key reads as false instead of reaching getBoolean.
        if (this.get("get_user_gps_position") == null) {
            return false;
        }
        return this.getBoolean("get_user_gps_position");
    }

    /**
     * get text props regex
     *
     * @return value String
     *
     */
    public String getTextPropsRegex() {
        CXRDataBlock data = this.getTextProps();
        return data.getString("regex");
    }

    /**
     * get text props regex type

     *
     * @return value String
     *
     */
    public String getTextPropsRegexType() {
        CXRDataBlock data = this.getTextProps();
        return data.getString("regex_type");
    }

    /**
     * get text props regex to use

     *
     * @return value String
     *
     */
    public String getTextPropsRegexToUse() {
        // An explicit regex wins over regex_type: with both set, the regex string is returned
        // unchanged. Only when regex is empty is the type resolved through Util.getRegexByType,
        // and with neither set the result is null, meaning no pattern check.
        if (!SM.isEmpty(getTextPropsRegex())) {
            return getTextPropsRegex();
        }
        if (!SM.isEmpty(getTextPropsRegexType())) {
            return Util.getRegexByType(getTextPropsRegexType());
        }
        return null;
    }


    /**
     * get text props regex err_msg
     *
     * @return value String
     *
     */
    public String getTextPropsRegexErrMsg() {
        CXRDataBlock data = this.getTextProps();
        return data.getString("regex_err");
    }

    /**
     * get text props regex warn_msg
     *
     * @return value String
     *
     */
    public String getTextPropsRegexWarnMsg() {
        CXRDataBlock data = this.getTextProps();
        return data.getString("regex_warn");
    }


    public boolean hasTextPropsRegexBlocking() {
        // A mismatch blocks when some pattern source exists and no warning text is set. Regex set
        // with regex_warn empty gives true, the same with a warning gives false, and no regex or
        // regex_type gives false whatever the messages say. regex_err plays no part in this.
        if (!SM.isEmpty(getTextPropsRegex()) || !SM.isEmpty(getTextPropsRegexType())) {
            if (SM.isEmpty(getTextPropsRegexWarnMsg())) {
                //é di blocco
                return true;
            }
        }
        return false;
    }

    /**
     * get type
     *
     * @return value CGSectionDataTextPropsContentType
     *
     */
    public CGSectionDataTextPropsContentType getContentType() {
        CXRDataBlock props = this.getTextProps();
        String type = props.getString("content_type");
        // An empty content_type short-circuits to UNKNOWN before the switch.
        if (SM.isEmpty(type)) {
            return CGSectionDataTextPropsContentType.UNKNOWN;
        }
        // Matching is exact and case-sensitive, so EMAIL_ADDRESS or a value with spaces falls to
        // UNKNOWN.
        switch (type) {
            case "email_address":
                return CGSectionDataTextPropsContentType.email_address;
            case "url":
                return CGSectionDataTextPropsContentType.url;
            case "telephone_number":
                return CGSectionDataTextPropsContentType.telephone_number;
            case "password":
                return CGSectionDataTextPropsContentType.password;
            case "new_password":
                return CGSectionDataTextPropsContentType.new_password;
            default:
                return CGSectionDataTextPropsContentType.UNKNOWN;
        }
    }

    /**
     * capitalization
     *
     * @return value CGSectionDataTextPropsCapitalization
     *
     */
    public CGSectionDataTextPropsCapitalization getCapitalization() {
        CXRDataBlock props = this.getTextProps();
        String capitalization = props.getString("capitalization");
        if (SM.isEmpty(capitalization)) {
            return CGSectionDataTextPropsCapitalization.UNKNOWN;
        }
        // Same exact matching as getContentType; any unlisted string, such as Words, becomes
        // UNKNOWN.
        switch (capitalization) {
            case "none":
                return CGSectionDataTextPropsCapitalization.none;
            case "all_characters":
                return CGSectionDataTextPropsCapitalization.all_characters;
            case "words":
                return CGSectionDataTextPropsCapitalization.words;
            case "sentences":
                return CGSectionDataTextPropsCapitalization.sentences;
            default:
                return CGSectionDataTextPropsCapitalization.UNKNOWN;
        }
    }

    /**
     * correction
     *
     * @return value CGSectionDataTextPropsCorrection
     *
     */
    public CGSectionDataTextPropsCorrection getCorrection() {
        CXRDataBlock props = this.getTextProps();
        String correction = props.getString("correction");
        if (SM.isEmpty(correction)) {
            return CGSectionDataTextPropsCorrection.UNKNOWN;
        }
        // The stored strings drop the value_ prefix: yes maps to value_yes and default maps to
        // value_default.
        switch (correction) {
            case "default":
                return CGSectionDataTextPropsCorrection.value_default;
            case "yes":
                return CGSectionDataTextPropsCorrection.value_yes;
            case "no":
                return CGSectionDataTextPropsCorrection.value_no;
            default:
                return CGSectionDataTextPropsCorrection.UNKNOWN;
        }
    }

    /**
     * smart insert
     *
     * @return value CGSectionDataTextPropsSmartInsert
     *
     */
    public CGSectionDataTextPropsSmartInsert getSmartInsert() {
        CXRDataBlock props = this.getTextProps();
        // Reads smart_insert and applies the same default/yes/no mapping as getCorrection.
        String correction = props.getString("smart_insert");
        if (SM.isEmpty(correction)) {
            return CGSectionDataTextPropsSmartInsert.UNKNOWN;
        }
        switch (correction) {
            case "default":
                return CGSectionDataTextPropsSmartInsert.value_default;
            case "yes":
                return CGSectionDataTextPropsSmartInsert.value_yes;
            case "no":
                return CGSectionDataTextPropsSmartInsert.value_no;
            default:
                return CGSectionDataTextPropsSmartInsert.UNKNOWN;
        }
    }

    /**
     * get file max size
     *
     * @return value Integer
     *
     */
    public Integer getFileMaxSize() {
        // Returned as read; no unit or range is applied here.
        return this.getInteger("filemaxsize");
    }


    /**
     * get global max size
     *
     * @return value Integer
     *
     */
    public Integer getGlobalMaxSize() {
        return this.getInteger("globalmaxsize");
    }

    /**
     * is multi file
     *
     * @return value boolean
     *
     */
    public boolean isMultiFiles() {
        // Multiple files are allowed only when num_max_files is above 1: 3 gives true, while 1 or
        // a missing value gives false. The null check must come first to avoid unboxing a null
        // Integer.
        if ((getNumMaxFiles() != null) && (getNumMaxFiles() > 1)) {
            return true;
        }
        return false;
    }

    /**
     * get get max num files
     *
     * @return value Integer
     *
     */
    public Integer getNumMaxFiles() {
        // Testing the string form first turns an absent or empty value into null, so callers such
        // as isMultiFiles can tell an unset value apart from a number.
        if (SM.isEmpty(getString("num_max_files"))) {
            return null;
        }
        return this.getInteger("num_max_files");
    }


    /**
     * get value is html
     *
     * @return value Boolean
     *
     */
    public Boolean getValueIsHtml() {
        // A missing value reads as false; otherwise the stored flag is returned.
        if (this.getBoolean("value_is_html") == null) {
            return false;
        }
        return this.getBoolean("value_is_html");
    }

    /**
     * get local url_link_local_domains_policy
     *
     * @return value String
     *
     */
    public String getUrlLinkLocalDomainsPolicy() {
        return this.getString("url_link_local_domains_policy");
    }
    public Boolean isUrlLinkLocalDomainsPolicyDeny() {
        // The comparison ignores case and has the constant on the left, so allow matches ALLOW and
        // a missing policy simply gives false. A value outside DENY, ALLOW and
        // ALLOW_IN_EXTERNAL_BROWSER makes all three checks false.
        return "DENY".equalsIgnoreCase(this.getString("url_link_local_domains_policy"));
    }
    public Boolean isUrlLinkLocalDomainsPolicyAllow() {
        return "ALLOW".equalsIgnoreCase(this.getString("url_link_local_domains_policy"));
    }
    public Boolean isUrlLinkLocalDomainsPolicyAllowInExternalBrowser() {
        return "ALLOW_IN_EXTERNAL_BROWSER".equalsIgnoreCase(this.getString("url_link_local_domains_policy"));
    }

    /**
     * get remote url_link_remote_domains_policy
     *
     * @return value String
     *
     */
    public String getUrlLinkRemoteDomainsPolicy() {
        return this.getString("url_link_remote_domains_policy");
    }
    public Boolean isUrlLinkRemoteDomainsPolicyDeny() {
        // Same case-insensitive checks as the local policy, applied to
        // url_link_remote_domains_policy.
        return "DENY".equalsIgnoreCase(this.getString("url_link_remote_domains_policy"));
    }
    public Boolean isUrlLinkRemoteDomainsPolicyAllow() {
        return "ALLOW".equalsIgnoreCase(this.getString("url_link_remote_domains_policy"));
    }
    public Boolean isUrlLinkRemoteDomainsPolicyAllowInExternalBrowser() {
        return "ALLOW_IN_EXTERNAL_BROWSER".equalsIgnoreCase(this.getString("url_link_remote_domains_policy"));
    }

    public CXRDataTable getUrlLinkLocalDomainsArray() {
        return this.getCXRDataTable("url_link_local_domains_array");
    }

    /**
     * Reads the same filetypes key as getFileTypes but returns it without the empty-table
     * fallback.
     */
    public CXRDataTable getTabFiletypes() {return this.getCXRDataTable("filetypes");}

    public CXRDataTable getFileTypes() { // never null: falls back to an empty table
        CXRDataTable base = this.getCXRDataTable("filetypes");
        // The fallback table is new on each call and is not stored on this object.
        return base==null ? new CXRDataTable() : base ;
    }


}
