/*
 * Wraps one remote method call as a notification with a status lifecycle. Status goes from null
 * (not started) to R on start, then to D on success or K on error or kill. From D it can move to
 * EA, and from D or EA to E. execute calls the client in the current thread, passing true and,
 * with a request, timeout 5. executeAsync instead registers itself as the CXRAsync callback, so
 * responseReceived applies the same D/K choice later. Method and request accept only their first
 * value. infos stores extra key/value data.
 */
package com.britevo.xmlrpc;

import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

import java.util.Date;
import java.util.HashMap;

public class CXRNotificationItem implements CXRAsync {

	private ClacXmlRpc cxr = null;

	private Integer id = null;
	private String name = null;
	private String type = null;
	private String descr = null;
	private String icon = null;
	private String status = null; 		// Status (R=running, D=ready, E/EA=elaborato, K=KO/killed)
	private CXRNotificationElabora data = null;
	private String method = null;
	private CXRRequest request = null;
	private CXRResponse response = null; 
	private Date creationDate = null;
	private Date startDate = null;
	private Date endDate = null;
	private Long timeoutSecs = null;
	private Long idAsync = null;
	/**
	 * Created on the first setValue; getValue returns null until then.
	 */
	private HashMap<String, Object> infos = null;
	
	public CXRNotificationItem(ClacXmlRpc cxr) {
		super();
		this.cxr = cxr;
		this.creationDate = new Date();
	} // CXRNotificationItem
	 
	
	/**
	 * Only a running item can be killed; any other status returns false.
	 */
	public boolean kill() {
		
		if(!isRunning()) { return false; }
		setKilled();
		return true;
		
	} // kill

	
	public Object getValue(String key) {
		
		if(infos == null) { return null; }
		return infos.get(key);
		
	} // getValue
	
	
	public void setValue(String key, Object value) {
		
		if(infos == null) { infos = new HashMap<String, Object>(); }
		infos.put(key, value);

	} // setValue
	
	
	public CXRResponse getResponse() {
		return response;
	} // getResponse
	
	
	public CXRResponse execute() {
		
		// Only a not-started item runs; any later call returns null without contacting the client.
		if(isNotStarted()) {
			setRunning();
			if(cxr != null && method != null) {
				
				if(getRequest() == null) {
					response = cxr.execute(method, true);
				} else {
					response = cxr.execute(method, request, true, 5);
				} // if

				// A null response counts as success and moves the item to D.
				if(response != null && response.isError()) {
					setKO();
				} else {
					setReady();
				} // if
				
			} // if
		} else {
			return null;
		} // if
		
		return response;
		
	} // execute
	
	
	/**
	 * Returns true once dispatched, not once finished; the status stays R until responseReceived
	 * runs.
	 */
	public boolean executeAsync() {
		
		if(isNotStarted()) {
			setRunning();
			if(cxr != null && method != null) {
				
				if(getRequest() == null) {
					idAsync = cxr.executeAsync(this, method);
				} else {
					idAsync = cxr.executeAsync(this, method, this.request);
				} // if
				
				return true;
				
			} // if
		} // if
		
		return false;
		
	} // executeAsync

	
	public void setElaborato() {
		// E is reachable only from D or EA; from any other status this does nothing.
		if(this.isReady() || isElaboratoAuto()) {
			status = "E";
		} // if
	} // setElaborato
	
	
	public boolean isElaborato() {
		return (status != null && status.equalsIgnoreCase("E"));
	} // isElaborato

	
	/**
	 * EA is reachable only from D.
	 */
	public void setElaboratoAuto() {
		if(this.isReady()) {
			status = "EA";
		} // if
	} // setElaboratoAuto
	
	
	public boolean isElaboratoAuto() {
		return (status != null && status.equalsIgnoreCase("EA"));
	} // isElaboratoAuto

	
	/**
	 * Unlike setKilled, this does not stamp endDate.
	 */
	public void setKO() {
		if(this.isRunning() || this.isReady()) {
			status = "K";
		} // if
	} // setKO


	public boolean isKO() {
		return (status != null && status.equalsIgnoreCase("K"));
	} // isKO
	

	public void setTimeout(Long timeoutSecs) {
		
		this.timeoutSecs = timeoutSecs;
		
	} // setTimeout


	/**
	 * The difference of the Date.getTime values, which are milliseconds. It is non-null only once
	 * both dates exist, as after setReady or a kill.
	 */
	public Long getRunningSeconds() {
		
		if(isNotStarted()) {
			return null;
		} else if(startDate == null || endDate == null) {
			return null;
		} else {
			return (endDate.getTime() - startDate.getTime());
		} // if
	
	} // getRunningSeconds
	
	
	/**
	 * Indica se il comando e' in modalita' RUNNING
	 */
	public boolean isRunning() {
		if(status != null && status.equalsIgnoreCase("R")) {
			return true;
		} // if
		return false;
	} // isRunning

	
	/**
	 * Commuta lo stato in RUNNING
	 */
	public synchronized void setRunning() {
		// Sets startDate only on the first transition, so a second call keeps the original start
		// time.
		if(isNotStarted()) {
			status = "R";
			startDate = new Date();
		}
	} // setRunning

	
	/**
	 * Comando da eseguire
	 */
	public boolean isNotStarted() {
		return status == null;
	} // isNotStarted

	
	public boolean isReady() {
		return (status != null && status.equalsIgnoreCase("D"));
	} // isReady

	
	/**
	 * Comando completato con successo 
	 */
	public synchronized void setReady() {
		if(isRunning()) { 
			status = "D";
			endDate = new Date();
		} // if
	} // setReady

		
	/**
	 * Comando bloccato o andato in errore
	 */
	public boolean isKilled() {
		// Same test as isKO: both report status K.
		return (status != null && status.equalsIgnoreCase("K"));
	} // isKilled

	
	
	private synchronized void setKilled() {
		if(isRunning()) { 
			status = "K";
			endDate = new Date();
		} // if
	} // setKilled
	
	
	public Integer getId() {
		return id;
	}

	protected void setId(Integer id) {
		this.id = id;
	}
	
	

	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public String getDescr() {
		return descr;
	}


	public void setDescr(String descr) {
		this.descr = descr;
	}


	protected String getStatus() {
		return status;
	}


	protected void setStatus(String status) {
		this.status = status;
	}

	
	/**
	 * For example R, E and EA all give 0.5, D gives 1, and not started or K give 0.
	 */
	public Double getPercent() {
		
		if(isNotStarted()) {
			return 0d;
		} else if(isKilled()) {
			return 0d;
		} else if(isReady()) {
			return 1d;
		} else if(isRunning()) {
			return 0.5d;
		} else {
			return 0.5d;
		} // if
		
	} // getPercent


	public CXRNotificationElabora getData() { return data; }

	public void setData(CXRNotificationElabora data) { this.data = data; }


	public String getIcon() {
		return icon;
	}


	public void setIcon(String icon) {
		this.icon = icon;
	}


	
	public Date getCreationDate() {
		return creationDate;
	} // getCreationDate

	
	public Date getStartDate() {
		return startDate;
	} // getStartDate


	public Date getEndDate() {
		return endDate;
	} // getEndDate


	public String getMethod() {
		return method;
	} // getMethod

	
	public void setMethod(String method) {
		// The first value set is kept; later calls are ignored.
		if(this.method == null) {
			this.method = method;
		} // if
	} // setMethod
	
	
	public CXRRequest getRequest() {
		return request;
	} // getRequest
	

	public void setRequest(CXRRequest request) {
		if(this.request == null) {
			this.request = request;
		} // if
	} // setRequest


	public String getType() {
		return type;
	} // getType


	public void setType(String type) {
		this.type = type;
	} // setType


	@Override
	public void responseReceived(Long asyncCode, CXRResponse response) {
		this.response = response;
		if(response != null && response.isError()) {
			setKO();
		} else {
			setReady();
		} // if
	}
	
	
	
} // CXRNotificationItem
