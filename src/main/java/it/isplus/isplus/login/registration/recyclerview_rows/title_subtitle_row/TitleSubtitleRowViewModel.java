package it.isplus.isplus.login.registration.recyclerview_rows.title_subtitle_row;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.britevo.xmlrpc.data.CXRDataBlock;

/**
 * Wraps a CXRDataBlock for one role and reads its "name", "id" and "roletype_name" keys on each
 * call. Only the name is bindable.
 */
public class TitleSubtitleRowViewModel extends BaseObservable {

    private CXRDataBlock mRoleData;

    public TitleSubtitleRowViewModel(CXRDataBlock roleData) {
        mRoleData = roleData;
    }

    @Bindable
    public String getName() {
        return mRoleData.getString("name");
    }

    public String getId() {
        return mRoleData.getString("id");
    }

    /**
     * Gives callers the same block object that was passed in.
     */
    public CXRDataBlock getDataBlock() {
        return mRoleData;
    }

    public String getRoletype() {
        return mRoleData.getString("roletype_name");
    }
}
