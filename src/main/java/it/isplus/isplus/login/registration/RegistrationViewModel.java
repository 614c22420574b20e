/*
 * Holds the state of a registration form for two-way data binding and offers static helpers that
 * push that state into views. The constructor reads a server response and builds the role rows,
 * the shared language list and the preselected language. Setters store a value and then call
 * notifyPropertyChanged so bound views refresh. Some setters change other properties too: editing
 * the email resets the verification controls, and replacing the roles list rebuilds the
 * selected-role rows. The static helpers configure a spinner, a text color and a RecyclerView from
 * bound values; the spinner helper reads the language list that a constructor call must have
 * filled first.
 */
package it.isplus.isplus.login.registration;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.InverseBindingListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRResponse;

import it.isplus.isplus.R;
import it.isplus.isplus.login.model.Language;
import it.isplus.isplus.login.model.LanguageList;
import it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel;
import it.isplus.isplus.login.registration.recyclerview_rows.title_subtitle_row.TitleSubtitleListAdapter;
import it.isplus.isplus.login.registration.recyclerview_rows.title_subtitle_row.TitleSubtitleRowViewModel;

import java.util.ArrayList;
import java.util.List;

public class RegistrationViewModel extends BaseObservable {


    /**
     * When true the rest of the form is shown; it starts false and setEmail sets it back to false.
     */
    private boolean mShowOtherInfo;
    private boolean mEnabledField;

    /**
     * Each error string holds the message for one input field; the verify text holds the status
     * message shown next to the email.
     */
    private String mEmail,mErrorEmail, mTxtVerifyEmail, mName, mSurname, mPassword1, mPassword2, mErrorName, mErrorSurname, mErrorPassword1, mErrorPassword2;
    private Language mLanguageSelected;
    private ViewGroup mContainer;
    private Activity mActivity;

    private boolean mShowSelectedRole, mShowProgressBar, mShowBtnVerifyEmail,mShowBtnReturn;
    /**
     * Holds a color resource id, not a packed ARGB value, because setFont resolves it with
     * getResources().getColor.
     */
    private int mTxtVerifyEmailColor;
    /**
     * Static, so it is shared by every instance and by the static spinner helpers; each
     * constructor call that finds a languages table replaces it.
     */
    private static LanguageList mLanguageList;

    /**
     * One checkable row per registrable role from the response; setRolesList replaces it.
     */
    private List<CheckedTextviewRowViewModel> mRolesList = new ArrayList<>();
    /**
     * Holds one title/subtitle row for each checked role, rebuilt only by setRolesList.
     */
    private List<TitleSubtitleRowViewModel> mRolesSelected = new ArrayList<>();

    /**
     * Sets the starting flags first: other info hidden, fields enabled, the verify button shown
     * and the return button hidden. Then it fills the roles from "registrable_roles_list", each
     * row reading its columns "id" and "name", and builds the language list from "languages". Each
     * of these steps is skipped when its table is missing.
     */
    RegistrationViewModel(Activity activity, ViewGroup container, CXRResponse response){
        mActivity =  activity;
        mContainer = container;

        mShowOtherInfo = false;
        mEnabledField = true;
        mShowBtnReturn = false;
        mShowBtnVerifyEmail = true;
        mTxtVerifyEmailColor = R.color.dark_grey;

        if(response.getCXRDataTable("registrable_roles_list") != null){
            CXRDataTable rolesTable = response.getCXRDataTable("registrable_roles_list");
            for(int i = 0; i < rolesTable.getNumRows(); i++){
                CheckedTextviewRowViewModel role = new CheckedTextviewRowViewModel(rolesTable.getRow(i), "id", "name");
                mRolesList.add(role);
            }
        }



        if(response.getCXRDataTable("languages") != null) {
            LanguageList.Builder builder = new LanguageList.Builder();
            for (int i = 0; i < response.getCXRDataTable("languages").getNumRows(); i++) {
                builder.addLanguage(new Language(response.getCXRDataTable("languages").getRow(i).getString("code"), response.getCXRDataTable("languages").getRow(i).getString("name")));
            }
            mLanguageList = builder.build();
        }

        // The matching language is looked up in the static list, so that list must already hold
        // languages from this call or from an earlier instance. The loop does not stop at the
        // first match, so when two entries share the code the last one is kept.
        if(response.getString("code_language") != null){
            for(Language language : mLanguageList.getLanguageList()){
                if(language.getCode().equals(response.getString("code_language"))){
                    mLanguageSelected = language;
                }
            }
        }

    }

    @Bindable
    public boolean isShowOtherInfo() { return mShowOtherInfo; }
    @Bindable
    public boolean isEnabledField() { return mEnabledField; }
    @Bindable
    public String getEmail() { return mEmail; }
    @Bindable
    public String getErrorEmail() { return mErrorEmail; }
    @Bindable
    public boolean isShowProgressBar() { return mShowProgressBar; }
    @Bindable
    public boolean isShowBtnVerifyEmail() { return mShowBtnVerifyEmail; }
    @Bindable
    public String getTxtVerifyEmail() { return mTxtVerifyEmail; }
    @Bindable
    public String getName() { return mName; }
    @Bindable
    public String getSurname() { return mSurname; }
    @Bindable
    public String getPassword1() { return mPassword1; }
    @Bindable
    public String getPassword2() { return mPassword2; }
    @Bindable
    public String getErrorName() { return mErrorName; }
    @Bindable
    public String getErrorSurname() { return mErrorSurname; }
    @Bindable
    public String getErrorPassword1() { return mErrorPassword1; }
    @Bindable
    public String getErrorPassword2() { return mErrorPassword2; }
    @Bindable
    public Language getLanguageSelected() { return mLanguageSelected; }
    @Bindable
    public boolean isShowSelectedRole() { return mShowSelectedRole; }
    @Bindable
    public int getTxtVerifyEmailColor() { return mTxtVerifyEmailColor; }
    public ViewGroup getContainer() { return mContainer; }
    @Bindable
    public List<CheckedTextviewRowViewModel> getRolesList(){ return mRolesList; }
    @Bindable
    public List<TitleSubtitleRowViewModel> getRolesSelected() { return mRolesSelected; }
    @Bindable
    public Activity getActivity() { return mActivity; }
    @Bindable
    public boolean isShowBtnReturn() { return mShowBtnReturn; }

    // The numbers passed to notifyPropertyChanged are the generated data binding property ids
    void setShowOtherInfo(boolean showOtherInfo) {
        mShowOtherInfo = showOtherInfo;
        notifyPropertyChanged(173);
    }

    public void setEnabledField(boolean enabledField) {
        mEnabledField = enabledField;
        notifyPropertyChanged(59);
    }

    /**
     * A new email cancels any earlier check: the verify button shows again, the other fields hide
     * and the status text is cleared. These changes are sent before the email property itself
     * changes.
     */
    public void setEmail(String email) {
        mEmail = email;
        setShowBtnVerifyEmail(true);
        setShowOtherInfo(false);
        setTxtVerifyEmail("");
        notifyPropertyChanged(56);
    }

    public void setErrorEmail(String errorEmail) {
        mErrorEmail = errorEmail;
        notifyPropertyChanged(60);
    }

    public void setShowProgressBar(boolean showProgressBar) {
        mShowProgressBar = showProgressBar;
        notifyPropertyChanged(176);
    }

    void setShowBtnVerifyEmail(boolean showBtnVerifyEmail) {
        mShowBtnVerifyEmail = showBtnVerifyEmail;
        notifyPropertyChanged(156);
    }

    public void setTxtVerifyEmail(String txtVerifyEmail) {
        mTxtVerifyEmail = txtVerifyEmail;
        notifyPropertyChanged(204);
    }

    public void setName(String name) {
        mName = name;
        notifyPropertyChanged(124);
    }

    public void setSurname(String surname) {
        mSurname = surname;
        notifyPropertyChanged(191);
    }

    public void setPassword1(String password1) {
        mPassword1 = password1;
        notifyPropertyChanged(131);
    }

    public void setPassword2(String password2) {
        mPassword2 = password2;
        notifyPropertyChanged(132);
    }

    void setErrorName(String errorName) {
        mErrorName = errorName;
        notifyPropertyChanged(62);
    }

    void setErrorSurname(String errorSurname) {
        mErrorSurname = errorSurname;
        notifyPropertyChanged(66);
    }

    void setErrorPassword1(String errorPassword1) {
        mErrorPassword1 = errorPassword1;
        notifyPropertyChanged(64);
    }

    void setErrorPassword2(String errorPassword2) {
        mErrorPassword2 = errorPassword2;
        notifyPropertyChanged(65);
    }

    public void setLanguageSelected(Language languageSelected) {
        mLanguageSelected = languageSelected;
        notifyPropertyChanged(116);
    }

    private void setShowSelectedRole(boolean showSelectedRole) {
        mShowSelectedRole = showSelectedRole;
        notifyPropertyChanged(179);
    }

    void setTxtVerifyEmailColor(int txtVerifyEmailColor) {
        mTxtVerifyEmailColor = txtVerifyEmailColor;
        notifyPropertyChanged(205);
    }

    /**
     * Stores the full list, then builds the selected list from the rows whose isChecked is true.
     * For example, with three roles of which two are checked, two title/subtitle rows are made
     * from their data blocks and the selected-role section is shown; with none checked the list is
     * empty and the section hides.
     */
    public void setRolesList(List<CheckedTextviewRowViewModel> rolesList) {
        mRolesList = rolesList;
        notifyPropertyChanged(150);

        List<TitleSubtitleRowViewModel> list = new ArrayList<>();
        for(CheckedTextviewRowViewModel role : rolesList){
            if(role.isChecked()) {
                list.add(new TitleSubtitleRowViewModel(role.getDataBlock()));
            }
        }
        setRolesSelected(list);
    }

    /**
     * The visibility flag follows the list size, so the section shows only when at least one role
     * is selected.
     */
    private void setRolesSelected(List<TitleSubtitleRowViewModel> rolesSelected) {
        mRolesSelected = rolesSelected;
        if(rolesSelected.size() > 0){
            setShowSelectedRole(true);
        }
        else{
            setShowSelectedRole(false);
        }
        notifyPropertyChanged(151);
    }

    void setShowBtnReturn(boolean showBtnReturn) {
        mShowBtnReturn = showBtnReturn;
        notifyPropertyChanged(155);
    }

    /**
     * Applies the color resource only on API 23 and above, where the two-argument getColor exists;
     * on older devices the text color is left as it is.
     */
    public static void setFont(TextView view, int color, Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setTextColor(activity.getResources().getColor(color, null));
        }
    }

    public static void setSpinnerEnabled(Spinner spinner, boolean enabled) {
        spinner.setEnabled(enabled);
    }

    /**
     * Fills the spinner from the static language list and reports every selection change,
     * including when nothing is selected, through the listener so the bound value can be read
     * back. The preselection uses the adapter's getPosition, which depends on the given Language
     * being equal to an entry in that list.
     */
    public static void setHolder(Spinner spinner, Language language, InverseBindingListener listener) {
        ArrayAdapter<Language> adapter = new ArrayAdapter<>(spinner.getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                mLanguageList.getLanguageList());
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onChange();
            }
        });

        if(language != null) {
            spinner.setSelection(adapter.getPosition(language));
        }
    }


    /**
     * Reads the spinner's current item and casts it to Language; the adapter from setHolder holds
     * only Language entries.
     */
    public static Language getHolder(Spinner spinner) {
        return (Language) spinner.getSelectedItem();
    }



    /**
     * Each call sets up a new vertical linear layout and a new adapter over the given list, so the
     * rows shown are replaced, not merged.
     */
    public static void setAdapter(RecyclerView recyclerView, List<TitleSubtitleRowViewModel> list, Activity activity) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);
        TitleSubtitleListAdapter mAdapter = new TitleSubtitleListAdapter(list);
        recyclerView.setAdapter(mAdapter);
    }

}
