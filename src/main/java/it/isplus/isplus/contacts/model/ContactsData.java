/*
 * Bundles the state of the contact screens into a Parcelable that travels in intents and in saved
 * instance state. The two strings are written with writeString, and the request, the list table
 * and the loaded contact are written with Java serialization inside the parcel. The Parcel
 * constructor reads the fields back in exactly the order writeToParcel writes them.
 */
package it.isplus.isplus.contacts.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;

import it.isplus.isplus.data.CGContatto;

/**
 * What the contact screens pass each other: who called, the list request and its rows, the id of
 * the contact chosen and its loaded card.
 */
public class ContactsData implements Parcelable {

    private String activityCalling;
    private String idContactSelected;
    private CXRRequest request;
    private CXRDataTable contactList;
    private CGContatto contactScheda;

    public ContactsData() {
    }

    /**
     * The read order must mirror writeToParcel. If two lines are swapped, readSerializable returns
     * the wrong type and the cast throws. Null fields come back as null.
     */
    protected ContactsData(Parcel in) {
        activityCalling = in.readString();
        idContactSelected = in.readString();
        request = (CXRRequest) in.readSerializable();
        contactList = (CXRDataTable) in.readSerializable();
        contactScheda = (CGContatto) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityCalling);
        dest.writeString(idContactSelected);
        // writeSerializable takes a Serializable, so CXRRequest, CXRDataTable and CGContatto must
        // all implement it. A large contact list makes the whole parcel large.
        dest.writeSerializable(request);
        dest.writeSerializable(contactList);
        dest.writeSerializable(contactScheda);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    /**
     * Used by the platform to rebuild the object, for example when an activity calls
     * getParcelable("contact_data").
     */
    public static final Creator<ContactsData> CREATOR = new Creator<ContactsData>() {
        @Override
        public ContactsData createFromParcel(Parcel in) {
            return new ContactsData(in);
        }

        @Override
        public ContactsData[] newArray(int size) {
            return new ContactsData[size];
        }
    };

    public String getActivityCalling() { return activityCalling; }
    public void setActivityCalling(String activityCalling) { this.activityCalling = activityCalling; }

    public String getIdContactSelected() { return idContactSelected; }
    public void setIdContactSelected(String idContactSelected) { this.idContactSelected = idContactSelected; }

    /**
     * Callers add their fields to the returned object, so an empty request is created and kept
     * when none was set.
     */
    public CXRRequest getRequest() {
        if (request == null) {
            request = new CXRRequest();
        }
        return request;
    }
    /**
     * Setting null makes the next getRequest create a fresh empty request.
     */
    public void setRequest(CXRRequest request) { this.request = request; }

    public CXRDataTable getContactList() { return contactList; }
    public void setContactList(CXRDataTable contactList) { this.contactList = contactList; }

    public CGContatto getContactScheda() { return contactScheda; }
    public void setContactScheda(CGContatto contactScheda) { this.contactScheda = contactScheda; }
}
