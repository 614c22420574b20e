/*
 * Collects app, device and network identification through setters, then execute sends it as one
 * cxr.device.register call on the shared client. A null, error or warning reply, or one without
 * installation_token, returns false before anything is stored on the client. On success the
 * installation token is stored on the client. So are any non-empty instance code, instance token
 * and app_id_azie set here. If session data exists, its functions and role types are cleared and
 * handshake(0) follows. The reply stays readable through getResponse in every case.
 */
package com.britevo.xmlrpc;

import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.utility.SM;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CXRRegister extends CXRCommand {

	private static final Logger LOGGER = LoggerFactory.getLogger(CXRRegister.class);

	/**
	 * Every field is passed to request.set as it stands, null included, except app_id_azie.
	 */
	private String app_type;
	private String app_code;
	private String app_istanza_code;
	private String app_istanza_token;
	/**
	 * Not put in the register request; it is only copied to the client after a successful reply.
	 */
	private String app_id_azie;
	private String device_kind;
	private String device_type;
	private String device_name;
	private String device_brand;
	private String device_uid;
	private String device_ostype;
	private String device_osversion;
	private String notification_token;
	private String installation_token;
	private String app_version;
	private String remote_ip_address;
	private String remote_port;
	private String remote_https;
	private CXRDataTable subdevice_list;


	
	public CXRRegister(ClacXmlRpc cxr) {
		super(cxr);
	} // CXRRegister


	public String getAppType() {
		return app_type;
	}


	public void setAppType(String app_type) {
		this.app_type = app_type;
	}


	public String getAppCode() {
		return app_code;
	}


	public void setAppCode(String app_code) {
		this.app_code = app_code;
	}


	public String getAppIstanza_code() {
		return app_istanza_code;
	}


	public void setAppIstanzaCode(String app_istanza_code) {
		this.app_istanza_code = app_istanza_code;
	}


	public String getAppIstanzaToken() {
		return this.app_istanza_token;
	} // getAppIstanzaToken
	
	public void setAppIstanzaToken(String app_istanza_token) {
		this.app_istanza_token = app_istanza_token;
	} // setAppIstanzaToken


	public String getAppIdAzie() {
		return app_id_azie;
	}


	public void setAppIdAzie(String app_id_azie) {
		this.app_id_azie = app_id_azie;
	}


	public String getDeviceKind() {
		return device_kind;
	} // getDeviceKind

	
	public void setDeviceKind(String device_kind) {
		this.device_kind = device_kind;
	} // setDeviceKind
	
	

	public String getDeviceUid() {
		return device_uid;
	}


	public void setDeviceUid(String device_uid) {
		this.device_uid = device_uid;
	}


	public String getDeviceType() {
		return device_type;
	}


	public void setDeviceType(String device_type) {
		this.device_type = device_type;
	}


	public String getDeviceName() {
		return device_name;
	}


	public void setDeviceName(String device_name) {
		this.device_name = device_name;
	}


	public String getDeviceOsType() {
		return device_ostype;
	}


	public void setDeviceOsType(String device_ostype) {
		this.device_ostype = device_ostype;
	}


	public String getDeviceOsVersion() {
		return device_osversion;
	}


	public void setDeviceOsVersion(String device_osversion) {
		this.device_osversion = device_osversion;
	}


	public String getNotificationToken() {
		return notification_token;
	}


	public void setNotificationToken(String notification_token) {
		this.notification_token = notification_token;
	}


	public String getInstallationToken() {
		return installation_token;
	}


	public void setInstallationToken(String installation_token) {
		this.installation_token = installation_token;
	}


	public String getDeviceBrand() {
		return device_brand;
	}


	public void setDeviceBrand(String device_brand) {
		this.device_brand = device_brand;
	}


	public String getAppVersion() {
		return app_version;
	}


	public void setAppVersion(String app_version) {
		this.app_version = app_version;
	}


	public String getRemoteIpAddress() {
		return remote_ip_address;
	}


	public void setRemoteIpAddress(String remote_ip_address) {
		this.remote_ip_address = remote_ip_address;
	}


	public String getRemotePort() {
		return remote_port;
	}


	public void setRemotePort(String remote_port) {
		this.remote_port = remote_port;
	}


	public String getRemoteHttps() {
		return remote_https;
	}


	public void setRemoteHttps(String remote_https) {
		this.remote_https = remote_https;
	}


	public CXRDataTable getSubdeviceList() {
		return subdevice_list;
	} // getSubdeviceList
	

	public void setSubdeviceList(CXRDataTable subdevice_list) {
		this.subdevice_list = subdevice_list;
	} // setSubdeviceList
	

	public Boolean execute() {
		// Uses a timeout of 5, given as the last argument of the client's execute.
		return execute(5);
	} // execute
	
	
	public Boolean execute(int timeout) {
		
		// Request keys repeat the field names, except the three remote fields, which go out as
		// device_remote_ipaddress, device_remote_port and device_remote_https.
		final CXRRequest request = new CXRRequest();
		// Param
		request.set("app_type", app_type);
		request.set("app_code", app_code);
		request.set("app_istanza_code", app_istanza_code);
		request.set("app_istanza_token", app_istanza_token);
		request.set("device_brand", device_brand);
		request.set("device_kind", device_kind);
		request.set("device_uid", device_uid);
		request.set("device_type", device_type);
		request.set("device_name", device_name);
		request.set("device_ostype", device_ostype);
		request.set("device_osversion", device_osversion);
		request.set("notification_token", notification_token);
		request.set("installation_token", installation_token);
		request.set("app_version", app_version);
		request.set("device_remote_ipaddress", remote_ip_address);
		request.set("device_remote_port", remote_port);
		request.set("device_remote_https", remote_https);
		request.set("subdevice_list", subdevice_list);
		
		// Kept in the inherited response field, so the reply can be read through getResponse even
		// when this returns false. The third argument is false here, while notification items pass
		// true.
		response = cxr.execute("cxr.device.register", request, false, timeout);
		if(response == null) {
			LOGGER.warn("Nessuna response Registrazione Device");
			return false;
		} else if(response.isError()) {
			LOGGER.error("Errore Registrazione Device"); 
			return false;
		} else if(response.isWarning()) {
			LOGGER.error("Warning Registrazione Device"); 
			return false;
		} else if(response.getString("installation_token") == null) {
			return false;
		}
		
		// Set before the optional values and the handshake, so the client already holds the new
		// token when handshake(0) is called.
		cxr.setInstallationToken(response.getString("installation_token"));
		
		// Each optional value is applied only when SM.isEmpty returns false, so an unset field
		// leaves the client's earlier value in place.
		if(!SM.isEmpty(app_istanza_code)) {
			cxr.setPublicIstanzaCode(app_istanza_code);
		} // if
		
		if(!SM.isEmpty(app_istanza_token)) {
			cxr.setIstanzaToken(app_istanza_token);
		} // if

		if(!SM.isEmpty(app_id_azie)) {
			cxr.setIdAzie(app_id_azie);
		} // if
		
		// Without session data no handshake happens; with it, functions and role types are set to
		// null first, then handshake(0) runs.
		if(cxr.getSessionData() != null) {
			cxr.getSessionData().setFunctions(null);
			cxr.getSessionData().setRoleTypes(null);
			cxr.handshake(0);
		} // if
		
		// Reached only after every step above runs; exceptions from the client calls are not
		// caught here.
		return true;
		
	} // execute
	
	

} // CXRRegister
