/*
 * Wraps a task record held as key/value data, with typed getters and setters over named keys and
 * table accessors over linked records chosen by link name. Both constructors set data_name to
 * "task" after super(), and the block constructor then loads the record through setDati. Many
 * getters return null, false or 0 when a key is absent. Several getters instead test the string
 * form with SM.isEmpty before converting. Planned timestamps are read back as Date through DM, and
 * static helpers sort an integer priority into low, medium, high or unset bands.
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataArray;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.DM;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.utility.Util;

import java.util.Date;
import java.util.HashMap;

public class CGTask extends CGDataWithLinks {

	/**
	 * data_name is assigned after super(), so it replaces any value the parent constructor set.
	 */
	public CGTask() {
		super();
		data_name = "task";
	}
	/**
	 * Names the record before loading the block through setDati.
	 */
	public CGTask(CXRDataBlock block) {
		super();
		data_name = "task";
		setDati(block);
	}
	/**
	 * Alias of getDati; every key accessor below goes through it, so they all read and write the
	 * same data array.
	 */
	public CXRDataArray getTaskDati() {
		return getDati();
	}
	public void setTaskDati(CXRDataArray taskDati) {
		this.setDati(taskDati);
	}
	/**
	 * Builds a new CGTask from a copy of the current map. HashMap.clone copies only the map
	 * itself, so mutable values inside it stay shared with this task. If the copy or cast throws,
	 * the stack trace is printed and the clone gets an empty CXRDataArray instead, so the result
	 * is never null.
	 */
	@Override
	public CGTask clone() {
		CGTask target = null;

		target = new CGTask();
		try {
			target.setDataBlock(new CXRDataBlock((HashMap<String, Object>) this.getHashMap().clone()));
		} catch (Exception ex) {
			ex.printStackTrace();
			target.setTaskDati(new CXRDataArray());
		}

		return target;
	}
	/**
	 * An absent key reads as 0 rather than being converted.
	 */
	public double getCompleted() {
		if (getTaskDati().get("completed") != null) {
			return getTaskDati().getDouble("completed");
		} else {
			return 0;
		}
	}
	public void setCompleted(double pCompleted) {
		getTaskDati().set("completed", pCompleted);
	}
	/**
	 * A threshold test where any value of 1 or more counts as done: 0.99 gives false and 1.0 gives
	 * true. With nothing stored, getCompleted gives 0, so this gives false.
	 */
	public boolean isCompleted() {
		if (getCompleted() < 1) {
			return false;
		} else {
			return true;
		}
	}
	public boolean getVisibilityLocked() {
		if (getTaskDati().get("visibility_locked") != null) {
			return getTaskDati().getBoolean("visibility_locked");
		} else {
			return false;
		}
	}
	public void setVisibilityLocked(boolean pVisibilityLocked) {
		getTaskDati().set("visibility_locked", pVisibilityLocked);
	}
	/**
	 * Unlike the boolean flags, a missing value returns null rather than a default, so callers
	 * must check for null before unboxing.
	 */
	@Override
	public Integer getPrivate() {
		if (getTaskDati().get("private") != null) {
			return getTaskDati().getInteger("private");
		} else {
			return null;
		}
	}
	@Override
	public void setPrivate(Integer pPrivate) {
		getTaskDati().set("private", pPrivate);
	}
	public String getTitle() {
		if (getTaskDati().get("title") != null) {
			return getTaskDati().getString("title");
		} else {
			return null;
		}
	}
	public void setTitle(String pTitle) {
		getTaskDati().set("title", pTitle);
	}
	public String getNote() {
		if (getTaskDati().get("note") != null) {
			return getTaskDati().getString("note");
		} else {
			return null;
		}
	}
	public void setNote(String pNote) {
		getTaskDati().set("note", pNote);
	}
	/**
	 * Reads the same "descr" key as getDescr below, so setDescrizione and setDescr overwrite each
	 * other. Only this getter has the explicit null check.
	 */
	public String getDescrizione() {
		if (getTaskDati().get("descr") != null) {
			return getTaskDati().getString("descr");
		} else {
			return null;
		}
	}
	public void setDescrizione(String pDescrizione) {
		getTaskDati().set("descr", pDescrizione);
	}
	/**
	 * The presence test runs SM.isEmpty on the string form instead of a null check, and null is
	 * returned when it reports true. The result can be passed to the isPriority helpers below.
	 */
	public Integer getPriority() {
		if (!SM.isEmpty(getTaskDati().getString("priority") )) {
			return getTaskDati().getInteger("priority");
		} else {
			return null;
		}
	}
	public void setPriority(Integer pPriority) {
		getTaskDati().set("priority", pPriority);
	}		
	public String getPlannedStartedTs() {
		if (getTaskDati().get("planned_started_ts") != null) {
			return getTaskDati().getString("planned_started_ts");
		} else {
			return null;
		}
	}
	public void setPlannedStartedTs(String pPlannedStartedTs) {
		getTaskDati().set("planned_started_ts", pPlannedStartedTs);
	}
	/**
	 * Returns null when SM.isEmpty reports true for the planned start timestamp; otherwise the
	 * whole timestamp string goes to DM.convertToDate.
	 */
	public Date getDatePlannedStarted() {
		if (!SM.isEmpty(getPlannedStartedTs())) {
			String timestamp = getPlannedStartedTs();
			if (!SM.isEmpty(timestamp)) {
				return DM.convertToDate(timestamp);
			} else {
				return null;
			}	
		} else {
			return null;
		}
	}
	/**
	 * The timestamp is first reduced with Util.getStringTimeFromTimestamp, and that string, not
	 * the full timestamp, goes to DM.convertToTime. The result is null when no timestamp is
	 * stored.
	 */
	public Date getTimePlannedStarted() {
		if (!SM.isEmpty(getPlannedStartedTs())) {
			String timestamp = getPlannedStartedTs();
			if (!SM.isEmpty(timestamp)) {
				String ora = Util.getStringTimeFromTimestamp(timestamp);
				return DM.convertToTime(ora);
			} else {
				return null;
			}	
		} else {
			return null;
		}
	}
	public String getPlannedCompletedTs() {
		if (getTaskDati().get("planned_completed_ts") != null) {
			return getTaskDati().getString("planned_completed_ts");
		} else {
			return null;
		}
	}
	public void setPlannedCompletedTs(String pPlannedCompletedTs) {
		getTaskDati().set("planned_completed_ts", pPlannedCompletedTs);
	}
	/**
	 * Same steps as getDatePlannedStarted, applied to planned_completed_ts.
	 */
	public Date getDatePlannedCompleted() {
		if (!SM.isEmpty(getPlannedCompletedTs())) {
			String timestamp = getPlannedCompletedTs();
			if (!SM.isEmpty(timestamp)) {
				return DM.convertToDate(timestamp);
			} else {
				return null;
			}	
		} else {
			return null;
		}
	}
	/**
	 * Same steps as getTimePlannedStarted, applied to planned_completed_ts.
	 */
	public Date getTimePlannedCompleted() {
		if (!SM.isEmpty(getPlannedCompletedTs())) {
			String timestamp = getPlannedCompletedTs();
			if (!SM.isEmpty(timestamp)) {
				String ora = Util.getStringTimeFromTimestamp(timestamp);
				return DM.convertToTime(ora);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Each getter/setter pair below uses one literal link name for both directions, "tag" here, so
	 * reads see what the matching setter wrote.
	 */
	public CXRDataTable getTableTags() {
		return getSpecificTableFromLinks("tag");
	}	
	public void setTableTags(CXRDataTable pTags) {
		setSpecificTableFromLinks(pTags, "tag");
	}
	public CXRDataTable getTableDocuments() {
		return getSpecificTableFromLinks("document");
	}	
	public void setTableDocuments(CXRDataTable pDocuments) {
		setSpecificTableFromLinks(pDocuments, "document");
	}
	public CXRDataTable getTableMovements() {
		return getSpecificTableFromLinks("movement");
	}	
	public void setTableMovements(CXRDataTable pMovements) {
		setSpecificTableFromLinks(pMovements, "movement");
	}
	public CXRDataTable getTableContatti() {
		return getSpecificTableFromLinks("contact");
	}	
	public void setTableContatti(CXRDataTable pContatti) {
		setSpecificTableFromLinks(pContatti, "contact");
	}
	/**
	 * fattura_scad and fattura_scad_nodoc are separate link names, so the two tables are read and
	 * written independently.
	 */
	public CXRDataTable getTableFattScad() {
		return getSpecificTableFromLinks("fattura_scad");
	}	
	public void setTableFattScad(CXRDataTable pFattScad) {
		setSpecificTableFromLinks(pFattScad, "fattura_scad");
	}	
	public CXRDataTable getTableFattScadNoDoc() {
		return getSpecificTableFromLinks("fattura_scad_nodoc");
	}	
	public void setTableFattScadNoDoc(CXRDataTable pFattScadNoDoc) {
		setSpecificTableFromLinks(pFattScadNoDoc, "fattura_scad_nodoc");
	}
	/**
	 * Reads "type" directly, with no null check, unlike getTitle or getPrivate.
	 */
	@Override
	public String getType() {
		return getTaskDati().getString("type");
	}
	@Override
	public void setType(String pType) {
		getTaskDati().set("type", pType);
	}
	public String getCode() {
		return getTaskDati().getString("code");
	}
	public void setCode(String pCode) {
		getTaskDati().set("code", pCode);
	}
	public String getName() {
		return getTaskDati().getString("name");
	}
	public void setName(String pName) {
		getTaskDati().set("name", pName);
	}
	public String getDescr() {
		return getTaskDati().getString("descr");
	}
	public void setDescr(String pDescr) {
		getTaskDati().set("descr", pDescr);
	}
	public String getVisibilityOffsetSecs() {
		return getTaskDati().getString("visibility_offset_secs");
	}
	public void setVisibilityOffsetSecs(String pVisibilityOffsetSecs) {
		getTaskDati().set("visibility_offset_secs", pVisibilityOffsetSecs);
	}
	/**
	 * The four effort fields sit under separate string keys and none is derived from another, so
	 * setting effort_hours leaves effort_mins and the others unchanged.
	 */
	public String getEffortSecs() {
		return getTaskDati().getString("effort_secs");
	}
	public void setEffortSecs(String pEffortSecs) {
		getTaskDati().set("effort_secs", pEffortSecs);
	}
	public String getEffortMins() {
		return getTaskDati().getString("effort_mins");
	}
	public void setEffortMins(String pEffortMins) {
		getTaskDati().set("effort_mins", pEffortMins);
	}
	public String getEffortHours() {
		return getTaskDati().getString("effort_hours");
	}
	public void setEffortHours(String pEffortHours) {
		getTaskDati().set("effort_hours", pEffortHours);
	}
	public String getEffortDays() {
		return getTaskDati().getString("effort_days");
	}
	public void setEffortDays(String pEffortDays) {
		getTaskDati().set("effort_days", pEffortDays);
	}
	public String getStartedTs() {
		if (getTaskDati().get("started_ts") != null) {
			return getTaskDati().getString("started_ts");
		} else {
			return null;
		}	
	}
	public void setStartedTs(String pStartedTs) {
		getTaskDati().set("started_ts", pStartedTs);
	}
	
	public String getCompletedTs() {
		if (getTaskDati().get("completed_ts") != null) {
			return getTaskDati().getString("completed_ts");
		} else {
			return null;
		}	
	}
	public void setCompletedTs(String pCompletedTs) {
		getTaskDati().set("completed_ts", pCompletedTs);
	}
	
	/**
	 * Reads false when SM.isEmpty reports true for the string form. The setter takes a boxed
	 * Boolean, so null can be passed.
	 */
	public boolean getSystem() {
		if (!SM.isEmpty(getTaskDati().getString("system") )) {
			return getTaskDati().getBoolean("system");
		} else {
			return false;
		}
	}
	public void setSystem(Boolean pSystem) {
		getTaskDati().set("system", pSystem);
	}

	public boolean getReadonly() {
		if (!SM.isEmpty(getTaskDati().getString("readonly") )) {
			return getTaskDati().getBoolean("readonly");
		} else {
			return false;
		}
	}
	public void setReadonly(Boolean pReadonly) {
		getTaskDati().set("readonly", pReadonly);
	}

	/**
	 * Completable and uncompletable each rest on two flags, a status flag and a permission flag,
	 * and each flag defaults to false.
	 */
	public boolean getStatusCompletable() {
		if (!SM.isEmpty(getTaskDati().getString("status_completable") )) {
			return getTaskDati().getBoolean("status_completable");
		} else {
			return false;
		}
	}
	public boolean getPermissionCompletable() {
		if (!SM.isEmpty(getTaskDati().getString("permission_completable") )) {
			return getTaskDati().getBoolean("permission_completable");
		} else {
			return false;
		}
	}
	public boolean getStatusUnCompletable() {
		if (!SM.isEmpty(getTaskDati().getString("status_uncompletable") )) {
			return getTaskDati().getBoolean("status_uncompletable");
		} else {
			return false;
		}
	}
	public boolean getPermissionUnCompletable() {
		if (!SM.isEmpty(getTaskDati().getString("permission_uncompletable") )) {
			return getTaskDati().getBoolean("permission_uncompletable");
		} else {
			return false;
		}
	}
	/**
	 * True only when both flags are true: status true with permission missing gives false. The
	 * boxed result is never null.
	 */
	public Boolean isCompletable() {
		if ((getStatusCompletable() == true) && (getPermissionCompletable() == true)) {
			return true;
		} else {
			return false;
		}
	}
	public Boolean isUnCompletable() {
		if ((getStatusUnCompletable() == true) && (getPermissionUnCompletable() == true)) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * The caldav_* keys are plain string pass-throughs with no parsing here.
	 */
	public String getCaldavType() {
		return getTaskDati().getString("caldav_type");
	}
	public void setCaldavType(String pCaldavType) {
		getTaskDati().set("caldav_type", pCaldavType);
	}
	public String getCaldavStatus() {
		return getTaskDati().getString("caldav_status");
	}
	public void setCaldavStatus(String pCaldavStatus) {
		getTaskDati().set("caldav_status", pCaldavStatus);
	}
	public String getCaldavEtag() {
		return getTaskDati().getString("caldav_etag");
	}
	public void setCaldavEtag(String pCaldavEtag) {
		getTaskDati().set("caldav_etag", pCaldavEtag);
	}
	public String getCaldavSize() {
		return getTaskDati().getString("caldav_size");
	}
	public void setCaldavSize(String pCaldavSize) {
		getTaskDati().set("caldav_size", pCaldavSize);
	}
	public String getCaldavComponent() {
		return getTaskDati().getString("caldav_component");
	}
	public void setCaldavComponent(String pCaldavComponent) {
		getTaskDati().set("caldav_component", pCaldavComponent);
	}
	public String getCaldavDisplayAs() {
		return getTaskDati().getString("caldav_display_as");
	}
	public void setCaldavDisplayAs(String pCaldavDisplayAs) {
		getTaskDati().set("caldav_display_as", pCaldavDisplayAs);	
	}
	
	/**
	 * Bands are 32 or less (negatives included) for low, 33 to 66 for medium and above 66 for
	 * high; for example, 32 is low, 33 medium, 66 medium and 67 high. For any Integer exactly one
	 * of the four helpers returns true, since only isPriorityNotSetted accepts null.
	 */
	public static boolean isPriorityLow(Integer pPriority) {
		if (pPriority == null) return false;
		if (pPriority <= 32) return true;
		else return false;
	}
	public static boolean isPriorityMed(Integer pPriority) {
		if (pPriority == null) return false;
		if ((pPriority > 32) && (pPriority <= 66)) return true;
		else return false;
	}
	public static boolean isPriorityHight(Integer pPriority) {
		if (pPriority == null) return false;
		if (pPriority > 66) return true;
		else return false;
	}
	/**
	 * Only null counts as unset; 0 falls in the low band.
	 */
	public static boolean isPriorityNotSetted(Integer pPriority) {
		if (pPriority == null) return true;
		else return false;
	}
}
