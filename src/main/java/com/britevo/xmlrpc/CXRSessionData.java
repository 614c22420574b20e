/*
 * Holds the state of one client session: cookies, login and digest values, backend release data,
 * password and license expiry flags, free-form attributes, and a table of process steps that is
 * walked one row at a time. Most members are plain get/set pairs. The setters for backend release
 * data, company id and list, and the process and istanza tables are protected, so only this
 * package or a subclass fills them. The process cursor processElement is shared by four methods:
 * setProcessesTable resets it, getNextUIElem moves it, and getUIType, getUserCanLeave and
 * getOnError read the row it points at.
 */
package com.britevo.xmlrpc;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRFunctions;
import com.britevo.xmlrpc.data.CXRIstanzaInfo;
import com.britevo.xmlrpc.data.CXRRoleTypes;
import com.britevo.xmlrpc.data.CXRUserInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Serializable, so every non-transient field, including the tables, maps and credentials, travels
 * with a serialized instance and must itself be serializable for writing to succeed.
 */
public class CXRSessionData implements Serializable {
	/**
	 * Fixed stream identifier; changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -7208199708935391593L;
	/**
	 * Counter changed only through the synchronized incrDigestNc and setDigestNc, so concurrent
	 * increments on one instance are not lost; it starts at 0.
	 */
	protected int digestNc = 0;
	/**
	 * Insertion-ordered map that starts empty rather than null, though setCookies can replace it
	 * with any map, null included.
	 */
	private LinkedHashMap<String, String> cookies = new LinkedHashMap<String, String>();
	/**
	 * Boxed flag, so null means no login state has been recorded yet, as distinct from false.
	 */
	protected Boolean loggedIn = null;
	protected String  defaultServer = null;
	protected String  defaultServerGetHandle = null;
	protected String  defaultCachePath = null;
	protected String  installationToken = null;
	protected String  publicIstanzaCode = null;
	/**
	 * Created eagerly, so getIstanzaInfo returns a non-null object until setIstanzaInfo stores
	 * null.
	 */
	private CXRIstanzaInfo istanzaInfo = new CXRIstanzaInfo();
	private String  userName = null;
	private String  password = null;
	protected String  sessionName = null;
	protected String  sessionId = null;
	protected String  loginToken = null;
	protected String  digestRealm = null;
	protected String  digestQopAvailable = null;
	protected String  digestQop = null;
	protected String  digestHa1 = null;
	protected String  CXRSessionId = null;
	protected CXRFunctions functions = null;
	protected CXRRoleTypes roletypes = null;
	protected Integer passwordDaysToExpire = null;
	protected Integer be_release = null;
	protected String be_release_name = null;
	protected Date    be_release_date = null;
	protected String be_release_descr = null;
	protected String be_version_number = null;
	protected Date    be_version_date = null;
	protected String loginMessage = null;
	/**
	 * Rows of process steps; each row is read through the uielem, uitype, user_can_leave and
	 * onerror columns.
	 */
	protected CXRDataTable processesTable = null;
	/**
	 * Index of the current row in processesTable; null means the walk has not started, and the
	 * first getNextUIElem turns it into 0.
	 */
	protected Integer processElement = null;

	protected Integer licenseDaysToExpire = null;
	protected Integer licenseDaysAdviceBeforeExpire = null;
	protected Boolean licenseNextToExpire = null;
	protected Date licenseExpireDate = null;
	protected Boolean licenseExpired = null;
	protected CXRDataTable istanzaTable = null;
	protected String id_azie = null;
	protected CXRDataTable aziendaList = null;
	/**
	 * Left null until the first setAttribute, so every reader checks for null before using the
	 * map.
	 */
	private HashMap<String, Object> attributes = null;
	protected  Integer passwordDaysAdviceBeforeExpire = null;
	protected  Boolean passwordNextToExpire = null;
	protected  Boolean passwordForceChange = null;
	protected Boolean emailVerified = null;

	private String asyncMethod;
	private Long asyncCode;
	private CXRAsync asyncDestination;
	private CXRUserInfo userInfo = new CXRUserInfo();
	
	/**
	 * Protected, so instances come only from this package or subclasses.
	 */
	protected CXRSessionData() {
	}

	/**
	 * Creates the map on first use; a second call with the same name replaces the earlier value.
	 */
	public void setAttribute(String mName, Object mObject) {
		if (attributes == null) {
			attributes = new HashMap<String, Object>();
		}
		attributes.put(mName, mObject);
	}
	
	/**
	 * Returns null in three cases that look the same to the caller: no map yet, an unknown name,
	 * or a name stored with null.
	 */
	public Object getAttribute(String mName) {
		if (attributes == null) {
			return (null);
		}
		return (attributes.get(mName));
	}
	
	/**
	 * Reports true only when a non-null value was removed; a name mapped to null is still removed
	 * from the map but reports false.
	 */
	public boolean removeAttribute(String mName) {
		if (attributes == null) {
			return (false);
		}
		return (attributes.remove(mName) != null);
	}
	
	/**
	 * Discards the whole map instead of clearing it, so the next setAttribute builds a new one;
	 * the result is always true.
	 */
	public boolean removeAllAttributes() {
		attributes = null;
		return (true);
	}

	public Integer getBeRelease() {
		return be_release;
	}

	/**
	 * Protected like the other backend release setters, so outside callers can only read these
	 * values.
	 */
	protected void setBeRelease(Integer be_release) {
		this.be_release = be_release;
	}

	public Date getBeReleaseDate() {
		return be_release_date;
	}

	protected void setBeReleaseDate(Date be_release_date) {
		this.be_release_date = be_release_date;
	}

	public String getBeVersionNumber() {
		return be_version_number;
	}

	protected void setBeVersionNumber(String be_version_number) {
		this.be_version_number = be_version_number;
	}

	public Date getBeVersionDate() {
		return be_version_date;
	}

	protected void setBeVersionDate(Date be_version_date) {
		this.be_version_date = be_version_date;
	}

	public String getBeReleaseDescr() {
		return be_release_descr;
	}

	protected void setBeReleaseDescr(String be_release_descr) {
		this.be_release_descr = be_release_descr;
	}

	public String getBeReleaseName() {
		return be_release_name;
	}

	protected void setBeReleaseName(String be_release_name) {
		this.be_release_name = be_release_name;
	}

	public String getLoginMessage() {
		return loginMessage;
	}

	protected void setLoginMessage(String loginMessage) {
		this.loginMessage = loginMessage;
	}

	public String getIdAzie() {
		return id_azie;
	}

	protected void setIdAzie(String id_azie) {
		this.id_azie = id_azie;
	}
	
	protected void setAziendaList(CXRDataTable aziendaList) {
		this.aziendaList = aziendaList;
	}
	
	public CXRDataTable getAziendaList() {
		return (aziendaList);
	}

	// Advances to the next process step and returns its UI element.
	public String getNextUIElem() {
		// The cursor moves before the table and row checks, so it advances even when they fail.
		// With a two-row table, successive calls read rows 0 and 1, then return null for index 2,
		// and later calls keep incrementing past the end.
		if (processElement == null) {
			processElement = 0;
		} else {
			processElement++;
		}
		if (processesTable == null) {
			return(null);
		}
		// A null row from getRow is taken as the end of the table and yields null.
		CXRDataBlock row = processesTable.getRow(processElement);
		if (row == null) {
			return(null);
		}
		return(row.getString("uielem"));
	}

	/**
	 * Reads the row under the cursor without moving it; it returns null until getNextUIElem has
	 * run at least once after the table was set.
	 */
	public String getUIType() {
		if (processesTable == null) {
			return(null);
		}
		if (processElement == null) {
			return(null);
		}
		CXRDataBlock row = processesTable.getRow(processElement);
		if (row == null) {
			return(null);
		}
		return(row.getString("uitype"));
	}

	/**
	 * Returns false whenever the table, cursor, row or user_can_leave value is missing, so only a
	 * stored true allows leaving.
	 */
	public boolean getUserCanLeave() {
		if (processesTable == null) {
			return(false);
		}
		if (processElement == null) {
			return(false);
		}
		CXRDataBlock row = processesTable.getRow(processElement);
		if (row == null) {
			return(false);
		}
		Boolean uselu = row.getBoolean("user_can_leave");
		// The null check avoids a NullPointerException when the Boolean is unboxed to the
		// primitive return value.
		if (uselu == null) {
			return false;
		}
		return(uselu);
	}

	/**
	 * Same lookup as getUIType, but it reads the onerror column of the current row.
	 */
	public String getOnError() {
		if (processesTable == null) {
			return(null);
		}
		if (processElement == null) {
			return(null);
		}
		CXRDataBlock row = processesTable.getRow(processElement);
		if (row == null) {
			return(null);
		}
		return(row.getString("onerror"));
	}
	
	protected void setProcessesTable(CXRDataTable processesTable) {
		this.processesTable = processesTable;
		// Resetting the cursor makes the next getNextUIElem start at row 0 of the new table
		// instead of continuing at the old position.
		processElement = null;
	}

	protected void setIstanzaTable(CXRDataTable istanzaTable) {
		this.istanzaTable = istanzaTable;
	}

	public CXRDataTable getIstanzaTable() {
		return (istanzaTable);
	}

	public Integer getPasswordDaysToExpire() {
		return passwordDaysToExpire;
	}

	public void setPasswordDaysToExpire(Integer passwordDaysToExpire) {
		this.passwordDaysToExpire = passwordDaysToExpire;
	}

	public Integer getPasswordDaysAdviceBeforeExpire() {
		return passwordDaysAdviceBeforeExpire;
	}

	public void setPasswordDaysAdviceBeforeExpire(
			Integer passwordDaysAdviceBeforeExpire) {
		this.passwordDaysAdviceBeforeExpire = passwordDaysAdviceBeforeExpire;
	}

	public Boolean getPasswordNextToExpire() {
		return passwordNextToExpire;
	}

	public void setPasswordNextToExpire(Boolean passwordNextToExpire) {
		this.passwordNextToExpire = passwordNextToExpire;
	}

	public Boolean getPasswordForceChange() {
		return passwordForceChange;
	}
	
	public void setPasswordForceChange(Boolean passwordForceChange) {
		this.passwordForceChange = passwordForceChange;
	}
	
	public Integer getLicenseDaysToExpire() {
		return licenseDaysToExpire;
	}

	public void setLicenseDaysToExpire(Integer licenseDaysToExpire) {
		this.licenseDaysToExpire = licenseDaysToExpire;
	}

	public Integer getLicenseDaysAdviceBeforeExpire() {
		return licenseDaysAdviceBeforeExpire;
	}

	public void setLicenseDaysAdviceBeforeExpire(Integer licenseDaysAdviceBeforeExpire) {
		this.licenseDaysAdviceBeforeExpire = licenseDaysAdviceBeforeExpire;
	}

	public Boolean getLicenseNextToExpire() {
		return licenseNextToExpire;
	}

	public void setLicenseNextToExpire(Boolean licenseNextToExpire) {
		this.licenseNextToExpire = licenseNextToExpire;
	}

	public Date getLicenseExpireDate() {
		return licenseExpireDate;
	}

	public void setLicenseExpireDate(Date licenseExpireDate) {
		this.licenseExpireDate = licenseExpireDate;
	}

	/**
	 * Returns a Boolean despite the is prefix, so callers must handle null when no license state
	 * was set.
	 */
	public Boolean isLicenseExpired() {
		return licenseExpired;
	}
	
	public void setLicenseExpired(Boolean licenseExpired) {
		this.licenseExpired = licenseExpired;
	}
	
	public Boolean getEmailVerified() {
		return emailVerified;
	}

	public void setEmailVerified(Boolean emailVerified) {
		this.emailVerified = emailVerified;
	}

	public CXRRoleTypes getRoleTypes() {
		return roletypes;
	}

	public void setRoleTypes(CXRRoleTypes roletypes) {
		this.roletypes = roletypes;
	}

	public String getAsyncMethod() {
		return asyncMethod;
	}

	public void setAsyncMethod(String method) {
		asyncMethod = method;
	}

	public Long getAsyncCode() {
		return asyncCode;
	}

	public void setAsyncCode(Long code) {
		asyncCode = code;
	}

	public CXRAsync getAsyncDestination() {
		return asyncDestination;
	}

	public void setAsyncDestination(CXRAsync destination) {
		asyncDestination = destination;
	}

	/**
	 * Returns the stored map itself, so changes the caller makes are seen by the session.
	 */
	public LinkedHashMap<String, String> getCookies() {
		return cookies;
	}

	public void setCookies(LinkedHashMap<String, String> cookies) {
		this.cookies = cookies;
	}

	public Boolean getLoggedIn() {
		return loggedIn;
	}

	public void setLoggedIn(Boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public String getDefaultServer() {
		return defaultServer;
	}

	public void setDefaultServer(String defaultServer) {
		this.defaultServer = defaultServer;
	}

	public String getDefaultServerGetHandle() {
		return defaultServerGetHandle;
	}

	public void setDefaultServerGetHandle(String defaultServerGetHandle) {
		this.defaultServerGetHandle = defaultServerGetHandle;
	}

	public String getDefaultCachePath() {
		return defaultCachePath;
	}

	public void setDefaultCachePath(String defaultCachePath) {
		this.defaultCachePath = defaultCachePath;
	}

	public String getInstallationToken() {
		return installationToken;
	}

	public void setInstallationToken(String installationToken) {
		this.installationToken = installationToken;
	}

	public String getPublicIstanzaCode() {
		return publicIstanzaCode;
	}

	public void setPublicIstanzaCode(String publicIstanzaCode) {
		this.publicIstanzaCode = publicIstanzaCode;
	}

	public CXRIstanzaInfo getIstanzaInfo() {
		return istanzaInfo;
	}

	public void setIstanzaInfo(CXRIstanzaInfo istanzaInfo) {
		this.istanzaInfo = istanzaInfo;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSessionName() {
		return sessionName;
	}

	public void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getLoginToken() {
		return loginToken;
	}

	public void setLoginToken(String loginToken) {
		this.loginToken = loginToken;
	}

	public String getDigestRealm() {
		return digestRealm;
	}

	public void setDigestRealm(String digestRealm) {
		this.digestRealm = digestRealm;
	}

	public String getDigestQopAvailable() {
		return digestQopAvailable;
	}

	public void setDigestQopAvailable(String digestQopAvailable) {
		this.digestQopAvailable = digestQopAvailable;
	}

	public String getDigestQop() {
		return digestQop;
	}

	public void setDigestQop(String digestQop) {
		this.digestQop = digestQop;
	}

	public String getDigestHa1() {
		return digestHa1;
	}

	public void setDigestHa1(String digestHa1) {
		this.digestHa1 = digestHa1;
	}

	public String getCXRSessionId() {
		return CXRSessionId;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the bare name
	 * on the next line refers to the field.
	 */
	public void setCXRSessionId(String cXRSessionId) {
		CXRSessionId = cXRSessionId;
	}

	public CXRFunctions getFunctions() {
		return functions;
	}

	public void setFunctions(CXRFunctions functions) {
		this.functions = functions;
	}

	/**
	 * Read without locking, so a value read while another thread increments may not include that
	 * increment.
	 */
	public int getDigestNc() {
		return digestNc;
	}

	/**
	 * Synchronized because ++ is a separate read, add and write, and two unsynchronized callers
	 * could both write the same value.
	 */
	public synchronized void incrDigestNc() {
		this.digestNc++;
	}

	public synchronized void setDigestNc(int digestNc) {
		this.digestNc = digestNc;
	}

	/**
	 * Starts as a fresh object, so this is non-null until setUserInfo stores null.
	 */
	public CXRUserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(CXRUserInfo userInfo) {
		this.userInfo = userInfo;
	}

}
