/*
 * Drives one task row or task detail view. The constructor reads a section's value object, or for
 * the "full" style the display object's main object. It wraps that in a CGTask subclass chosen by
 * field type and fills observable fields for the title, check box, dates, note, priority flag and
 * a count chip. onCheckItem flips the check box at once and calls a complete or uncomplete backend
 * function off the main thread, then keeps or reverts the flip based on the reply. getDynamicViews
 * and createImproveView turn the count chip into Material chips for a ChipGroup.
 */
package it.isplus.isplus.displayobjs.elements.taskitem;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.data.CGTag;
import it.isplus.isplus.data.CGTask;
import it.isplus.isplus.data.CGTskActivitySheet;
import it.isplus.isplus.data.CGTskAsset;
import it.isplus.isplus.data.CGTskCv;
import it.isplus.isplus.data.CGTskCvSkill;
import it.isplus.isplus.data.CGTskProd;
import it.isplus.isplus.data.CGTskProject;
import it.isplus.isplus.data.CGTskTicket;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.utility.CallableRequestManager;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskItemViewModel extends DisplayObjsItemViewModel {
    private static final String TAG = TaskItemViewModel.class.getCanonicalName();

    private final ObservableField<String> mTitle = new ObservableField<>();
    private final ObservableField<String> mName = new ObservableField<>();
    private final ObservableField<String> mDescription = new ObservableField<>();
    /**
     * UI state of the check box. onCheckItem flips it before the backend answers and flips it back
     * on any failure.
     */
    private final ObservableField<Boolean> mChecked = new ObservableField<>();
    private final ObservableField<Boolean> mVisible = new ObservableField<>();
    private final ObservableField<Boolean> mEnabled = new ObservableField<>();
    /**
     * Controls whether the check box is shown at all, separately from whether it can be toggled.
     */
    private final ObservableField<Boolean> mVisibleCheck = new ObservableField<>();
    private final ObservableField<String> mStarted = new ObservableField<>();
    private final ObservableField<String> mCompleted = new ObservableField<>();
    private final ObservableField<String> mNote = new ObservableField<>();

    private final ObservableField<Boolean> mShowFlag = new ObservableField<>();
    private final ObservableField<Integer> mFlag = new ObservableField<>();
    private final ObservableField<Float> mTitlesize =  new ObservableField<>();
    private final ObservableField<Integer> mTitlealign =  new ObservableField<>();

    /**
     * Completion state last confirmed by the backend. It is kept apart from mChecked, which may
     * hold an optimistic value while a request runs.
     */
    private boolean checkedValue = false;
    private final String taskTypeTodo = "VTODO";

    private CGTask mTask;
    /**
     * Filled only by showSubFields, as a one-row table holding the count chip.
     */
    private CXRDataTable mTags = null;
    /**
     * Kept in fields so the async result handler in onCheckItem can read which function ran and
     * which result key to check. Both are reset at the start of each call.
     */
    private String beMethodOnTaskOperation;
    private String paramOnTaskOperation;

    TaskItemViewModel(Context context, DisplayObjsVMCallback callback, CGSectionData sectionData) {
        super(context, callback, sectionData);
        if (mSectionData != null) {
            // Any exception during setup is printed and swallowed: fields set before the failure
            // keep their values and the rest stay empty.
            try {
                mTitle.set(mSectionData.getFieldTitle());
                mTitlesize.set(getDimensionFromStyle("sub_title"));
                mTitlealign.set(getTextAlignFromStyle("left"));

                CXRDataBlock mianObj;
                // Without a value object, only the "full" style reads a task, taken from the
                // display object's main object. Any other style shows the section's label and
                // description as a plain entry.
                if (mSectionData.getValueObject() == null) {
                    if ("full".equalsIgnoreCase(mSectionData.getFieldStyle())) {
                        mianObj = mDso.getMainObject();
                    } else {
                        if (!SM.isEmpty(mSectionData.getFieldLabel())) {
                            mName.set(mSectionData.getFieldLabel());
                        } else {
                            mName.set(null);
                        }

                        if (!SM.isEmpty(mSectionData.getFieldDescr())) {
                            mDescription.set(mSectionData.getFieldDescr());
                        } else {
                            mDescription.set(null);
                        }

                        mVisible.set(true);
                        if (mSectionData.getFieldStyleProps() != null) {
                            if (mSectionData.getFieldStyleProps().getCompletedHidden()) {
                                mVisibleCheck.set(false);
                            }
                            mFollow.set(!mSectionData.getFieldStyleProps().getNoFollow());
                        }
                        // Returns early, leaving mTask null and the check box state unset, so this
                        // entry has no task behind it.
                        showSubFields();
                        return;
                    }
                } else {
                    HashMap dso = (HashMap)mSectionData.getValueObject();
                    mianObj = new CXRDataBlock(dso);
                }

                // Picks the task wrapper by field type; any type not listed here falls through to
                // the plain CGTask.
                switch (mSectionData.getFieldType()) {
                    case "ACTIVITY_SHEET":
                        mTask = new CGTskActivitySheet(mianObj);
                        break;
                    case "ASSET":
                        mTask = new CGTskAsset(mianObj);
                        break;
                    case "CV":
                        mTask = new CGTskCv(mianObj);
                        break;
                    case "CV_SKILL":
                        mTask = new CGTskCvSkill(mianObj);
                        break;
                    case "PRODUCTION":
                        mTask = new CGTskProd(mianObj);
                        break;
                    case "PROJECT":
                        mTask = new CGTskProject(mianObj);
                        break;
                    case "TICKET":
                        mTask = new CGTskTicket(mianObj);
                        break;
                    default:
                        mTask = new CGTask(mianObj);
                }

                // In the "full" style the header shows the task's own title instead of the
                // section's field title.
                if ("full".equalsIgnoreCase(mSectionData.getFieldStyle())) {
                    mTitle.set(mTask.getTitle());
                }

                mName.set(mTask.getTitle());
                mDescription.set(mTask.getDescr());

                // A task counts as done only at 1.0 or above: 0.5 gives unchecked, while 1.0 gives
                // checked.
                checkedValue = !(mTask.getCompleted() < 1.0);
                mChecked.set(checkedValue);
                // A checked task is enabled only if it may be uncompleted, and an unchecked one
                // only if it may be completed.
                if (checkedValue) {
                    mEnabled.set(mTask.isUnCompletable());
                } else {
                    mEnabled.set(mTask.isCompletable());
                }

                // The box is shown only for a CalDAV type of "VTODO", ignoring case. An empty or
                // different type hides it, and the completed-hidden style prop below can hide it
                // again.
                if (SM.isEmpty(mTask.getCaldavType()) || !taskTypeTodo.equalsIgnoreCase(mTask.getCaldavType())) {
                    mVisibleCheck.set(false);
                } else {
                    mVisibleCheck.set(true);
                }
                if (mSectionData.getFieldStyleProps() != null) {
                    if (mSectionData.getFieldStyleProps().getCompletedHidden()) {
                        mVisibleCheck.set(false);
                    }
                    // mFollow is inherited and is set to the inverse of the no-follow style prop.
                    mFollow.set(!mSectionData.getFieldStyleProps().getNoFollow());
                }

                mVisible.set(true);

                String msg_start = "";
                // Shown as the short date, a space, then the long time.
                if (!SM.isEmpty(mTask.getStartedTs())) {
                    Calendar calDue = Util.getCalendarFromTimestamp(mTask.getStartedTs());
                    String dateDue =  Util.toShortDate(calDue);
                    String time =  (dateDue != null) ? Util.toLongTime(calDue) : "";
                    mStarted.set(dateDue + " " + time);
                    msg_start = dateDue;
                } else {
                    mStarted.set(null);
                }

                if (!SM.isEmpty(mTask.getCompletedTs())) {
                    Calendar calEnd = Util.getCalendarFromTimestamp(mTask.getCompletedTs());
                    String dateEnd= "";
                    if (msg_start != null) {
                        dateEnd = Util.toShortDate(calEnd);
                    }
                    String time2 = (dateEnd != null) ? Util.toLongTime(calEnd) : "";
                    mCompleted.set(dateEnd + " " + time2);
                } else {
                    mCompleted.set(null);
                }

                if (!SM.isEmpty(mTask.getNote())) {
                    mNote.set(mTask.getNote());
                } else {
                    mNote.set(null);
                }

                setPriorityFlag(mTask.getPriority());
                // Runs after the task fields are set, so both constructor paths end by building
                // the count chip.
                showSubFields();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets a drawable resource id on the image, such as the value held in mFlag.
     */
    public static void setSrcVector(ImageView image, int source) {
        image.setImageResource(source);
    }

    @Bindable
    public ObservableField<String> getTitle() {
        return mTitle;
    }

    @Bindable
    public ObservableField<String> getName() {
        return mName;
    }

    @Bindable
    public ObservableField<String> getDescription() {
        return mDescription;
    }

    @Bindable
    public ObservableField<Boolean> getChecked() {
        return mChecked;
    }

    @Bindable
    public ObservableField<Boolean> getVisible() {
        return mVisible;
    }

    @Bindable
    public ObservableField<Boolean> getEnabled() {
        return mEnabled;
    }

    @Bindable
    public ObservableField<Boolean> getVisibleCheck() {
        return mVisibleCheck;
    }

    @Bindable
    public ObservableField<String> getStarted() {
        return mStarted;
    }

    @Bindable
    public ObservableField<String> getCompleted() {
        return mCompleted;
    }

    @Bindable
    public ObservableField<String> getNote() {
        return mNote;
    }

    @Bindable
    public ObservableField<Boolean> getShowFlag() {
        return mShowFlag;
    }

    @Bindable
    public ObservableField<Float> getTitlesize() {
        return mTitlesize;
    }

    @Bindable
    public ObservableField<Integer> getTitlealign() {
        return mTitlealign;
    }

    @Bindable
    public ObservableField<Integer> getFlag() {
        return mFlag;
    }

    /**
     * Builds the count chip from the section's "number_elements" subfield. Its text comes from
     * getNumbersElements, and a non-empty style_props backgroundColor becomes "#" plus that value,
     * so "FF0000" gives "#FF0000". With empty text nothing changes; otherwise mTags is replaced by
     * a table holding this single row.
     */
    public void showSubFields() {
        CXRDataBlock dbdTag = mSectionData.getSubFields("number_elements");
        String textToShow = mSectionData.getNumbersElements();
        if (!SM.isEmpty(textToShow)) {
            if (dbdTag == null) {
                // A missing subfield still yields a chip, just without a color.
                dbdTag = new CXRDataBlock();
            }
            if (dbdTag.get("style_props") != null && !SM.isEmpty(dbdTag.getCXRDataBlock("style_props").getString("backgroundColor"))) {
                String tmp = dbdTag.getCXRDataBlock("style_props").getString("backgroundColor");
                if (SM.isEmpty(tmp)) {
                    tmp = "FFFFFF";
                }
                dbdTag.set("color", "#" + tmp);
            }
            dbdTag.set("code", textToShow);
            mTags = new CXRDataTable();
            mTags.addRow(dbdTag);
        }
    }

    /**
     * A null priority hides the flag. Low, medium and high priorities map to green, blue and red
     * flags. A value matching none of them still shows the flag, with whatever mFlag held before.
     */
    public void setPriorityFlag(Integer priority) {
        if (priority == null) {
            mShowFlag.set(false);
            return;
        }
        if (CGTask.isPriorityLow(priority)) {
            mFlag.set(R.drawable.ic_flag_full_green);
        } else if (CGTask.isPriorityMed(priority)) {
            mFlag.set(R.drawable.ic_flag_full_blue);
        } else if (CGTask.isPriorityHight(priority)) {
            mFlag.set(R.drawable.ic_flag_full_red);
        }
        mShowFlag.set(true);
    }

    /**
     * Flips the check box first, then asks the backend to complete or uncomplete the task. For
     * example, an unchecked, completable task picks "cxr.tsm.complete" with result key
     * "completed". The box shows as checked at once and stays checked only if the reply holds true
     * under that key.
     */
    public void onCheckItem() {
        Log.d(TAG, "provo a  chiudere");
        beMethodOnTaskOperation = null;
        paramOnTaskOperation = null;
        // Reads mTask, so this assumes the constructor built a task.
        if(mChecked.get()) {
            if (mTask.isUnCompletable()) {
                beMethodOnTaskOperation = "cxr.tsm.uncomplete";
                paramOnTaskOperation = "uncompleted";
            }
        } else {
            if (mTask.isCompletable()) {
                beMethodOnTaskOperation = "cxr.tsm.complete";
                paramOnTaskOperation = "completed";
            }
        }
        mChecked.set(!mChecked.get());

        // When the chosen function is not available on the backend, the flip is undone in the else
        // branch at the bottom.
        if (IsApplication.getInstance().getCXR().isFunctionAvailable(beMethodOnTaskOperation)) {
            final ProgressDialog progress = new ProgressDialog(mContext);
            progress.setTitle(R.string.waiting_title);
            progress.setMessage(mContext.getString(R.string.loading));
            progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
            progress.setIndeterminate(true);
            progress.show();

            CXRRequest request = new CXRRequest();
            // The backend identifies the task by its id alone.
            request.set("id", mTask.getId());

            // The call runs on an IO thread and the result is handled on the main thread, where UI
            // fields and toasts may be touched.
            Observable.fromCallable(() -> CallableRequestManager.newInstance().launchMethod(beMethodOnTaskOperation, request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                MyAppCompatActivity.dismissProgressDialog(progress);
                // A null result counts as a failure, so the box flips back.
                if (result == null) {
                    mChecked.set(!mChecked.get());
                    return;
                }

                if (result.isWarning()) {
                    ImageToast.makeAllertText(mContext, result.getResultMessage(), Toast.LENGTH_LONG).show();
                }
                ((Activity) mContext).setResult(2000);

                // Only a true value under the expected key confirms the change. In that case
                // checkedValue flips, and the task's completed value is set to 1.0 or 0.0 so the
                // constructor's enabled rule is applied again.
                if (result.get(paramOnTaskOperation) != null && result.getBoolean(paramOnTaskOperation)) {
                    checkedValue = !checkedValue;
                    ImageToast.makeSuccessText(mContext, result.getResultMessage(), Toast.LENGTH_LONG).show();
                    if(checkedValue) {
                        mTask.setCompleted(1.0);
                        mEnabled.set(mTask.isUnCompletable());
                    } else {
                        mTask.setCompleted(0.0);
                        mEnabled.set(mTask.isCompletable());
                    }
                } else {
                    // Any other reply reverts the box, although a warning toast may already have
                    // been shown and the activity result already set.
                    mChecked.set(!mChecked.get());
                }
            },throwable -> {
                // On error the box reverts, the dialog closes and the exception message is shown.
                mChecked.set(!mChecked.get());
                MyAppCompatActivity.dismissProgressDialog(progress);
                ImageToast.makeErrorText(mContext, throwable.getMessage(), Toast.LENGTH_LONG).show();
            });
        } else {
            mChecked.set(!mChecked.get());
        }

    }

    public void onClickFlagPriority() {
    }

    /**
     * Unlike the tags chips, these chips use the code only, have no click action, and skip rows
     * with an empty code. A bad color string makes Color.parseColor throw.
     */
    public ArrayList getDynamicViews() {
        ArrayList chips = new ArrayList();

        if (mTags != null && mTags.getNumRows() > 0) {
            for (int i=0; i < mTags.getNumRows(); i++) {
                CGTag tag = new CGTag(mTags.getRow(i));
                Chip newChip = new Chip(mContext);

                if (!SM.isEmpty(tag.getCode())) {
                    newChip.setText(tag.getCode());
                } else {
                    continue;
                }
                if (!SM.isEmpty(tag.getColor())) {
                    newChip.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor(tag.getColor())));
                }
                newChip.setCloseIconVisible(false);
                chips.add(newChip);
            }
        }
        return chips;
    }

    /**
     * Clears the group and adds the chips in list order, so repeated calls replace the chips
     * rather than append to them.
     */
    public static void createImproveView(ChipGroup chipGroup, List<Chip> chipList) {
        chipGroup.removeAllViews();

        for (Chip chip : chipList) {
            chipGroup.addView(chip);
        }
    }

}
