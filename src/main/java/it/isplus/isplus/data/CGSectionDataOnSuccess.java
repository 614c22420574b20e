/*
 * Reads the action settings of an on-success block: a behavior string, a destination code or
 * destinations table, an object id field, and a message with its display options. Behavior checks
 * compare the raw string. The message timeout falls back to a per-instance default of 5 seconds
 * when its key is absent.
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;

public class CGSectionDataOnSuccess extends CGData {
    /**
     * None of the methods here return this enum; behavior is read and compared as a plain string.
     */
    public enum SectionDataOnSuccessBehavior {
        UNKNOWN,
        main,
        back,
        back_and_reload,
        follow,
        destination,
        home
    }

    /**
     * Used only by getDisplayMessageTimeoutSecs when display_message_timeout_secs is missing; it
     * is never written into the data.
     */
    private Integer defaultDisplayMessageTimeoutSecs = 5;

    public CGSectionDataOnSuccess() {
        super();
    }

    public String getBehavior() {
        return this.getString("behavior");
    }

    public boolean isBehaviorFollow() {
        // The comparison is exact and case-sensitive: follow gives true, while Follow or an empty
        // behavior gives false.
        String behavior = this.getString("behavior");
        return ((!SM.isEmpty(behavior)) && (behavior.equals("follow")));
    }

    public boolean isBehaviorDestination() {
        String behavior = this.getString("behavior");
        return ((!SM.isEmpty(behavior)) && (behavior.equals("destination")));
    }

    public boolean isBehaviorRefresh() {
        String behavior = this.getString("behavior");
        return ((!SM.isEmpty(behavior)) && (behavior.equals("refresh")));
    }



    public String getDestinationCode() {
        return this.getString("destination_code");
    }

    public String getObjectIdField() {
        return this.getString("object_id_field");
    }

    public String getMessage() {
        return this.getString("message");
    }


    /**
     * get not display message. if set no message will show on top
     *
     * @return value boolean
     *
     */
    public boolean getNotDisplayMessage() {
        // A missing flag means the message is shown.
        Boolean navContBar = this.getBoolean("not_display_message");
        return navContBar == null ? false : navContBar;
    }

    /**
     * get destinations
     *
     * @return value CXRDataTable
     *
     */
    public CXRDataTable getDestinations() {
        return this.getCXRDataTable("destinations");
    }


    /**
     * set destinations
     *
     *
     */
    public void setDestinations(CXRDataTable dts) {
        // Replaces the whole destinations table rather than merging into it.
        this.set("destinations", dts);
    }

    /**
     * get display_message_timeout_secs
     *
     * @return value Integer
     *
     */
    public Integer getDisplayMessageTimeoutSecs() {
        // An absent key gives the default: no entry returns 5, and a stored 10 returns 10.
        if (this.get("display_message_timeout_secs") == null) {
            return defaultDisplayMessageTimeoutSecs;
        }
        return this.getInteger("display_message_timeout_secs");
    }

}
