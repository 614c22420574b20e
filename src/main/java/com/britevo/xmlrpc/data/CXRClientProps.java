/*
 * Holds the app and device identity as plain String properties, each with one getter and one
 * setter that store and return the value unchanged, with no validation, defaults or derived
 * values, so every property stays null until it is set. The class is Serializable, so an instance
 * can be kept as a Java-serialized object, and its field names are part of that serialized form.
 */
package com.britevo.xmlrpc.data;

import java.io.Serializable;

/**
 * Identity of the app and the device, sent with the handshake and the device registration.
 */
public class CXRClientProps implements Serializable {

	/**
	 * Fixed serial version, so instances serialized earlier still deserialize; changing it, or
	 * renaming or retyping fields, makes old serialized data unreadable.
	 */
	private static final long serialVersionUID = 5520718397410275264L;

	/**
	 * Field names are snake_case and do not always match the accessor names: app_istanza_code and
	 * app_istanza_token are reached through getIstanzaCode and getIstanzaToken, and the
	 * device_remote_* fields through getRemoteIPAddress, getRemotePort and getRemoteHTTPS.
	 */
	private String app_type;
	private String app_code;
	private String app_istanza_code;
	private String app_istanza_token;
	private String device_kind;
	private String device_uid;
	private String device_brand;
	private String device_type;
	private String device_name;
	private String device_ostype;
	private String device_osversion;
	private String notification_token;
	private String app_version;
	private String device_remote_ipaddress;
	/**
	 * The port and the HTTPS flag are kept as text; nothing here parses or checks them, so callers
	 * must convert them themselves.
	 */
	private String device_remote_port;
	private String device_remote_https;
	private String client_code;
	private String client_name;

	public String getAppType() {
		return app_type;
	}

	/**
	 * Setters store the argument as given, null or empty included.
	 */
	public void setAppType(String app_type) {
		this.app_type = app_type;
	}

	public String getAppCode() {
		return app_code;
	}

	public void setAppCode(String app_code) {
		this.app_code = app_code;
	}

	public String getIstanzaCode() {
		return app_istanza_code;
	}

	public void setIstanzaCode(String app_istanza_code) {
		this.app_istanza_code = app_istanza_code;
	}

	public String getIstanzaToken() {
		return app_istanza_token;
	}

	public void setIstanzaToken(String app_istanza_token) {
		this.app_istanza_token = app_istanza_token;
	}

	public String getDeviceKind() {
		return device_kind;
	}

	public void setDeviceKind(String device_kind) {
		this.device_kind = device_kind;
	}

	public String getDeviceUid() {
		return device_uid;
	}

	public void setDeviceUid(String device_uid) {
		this.device_uid = device_uid;
	}

	public String getDeviceBrand() {
		return device_brand;
	}

	public void setDeviceBrand(String device_brand) {
		this.device_brand = device_brand;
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

	public String getAppVersion() {
		return app_version;
	}

	public void setAppVersion(String app_version) {
		this.app_version = app_version;
	}

	public String getRemoteIPAddress() {
		return device_remote_ipaddress;
	}

	/**
	 * The address is stored as given, with no format check.
	 */
	public void setRemoteIPAddress(String device_remote_ipaddress) {
		this.device_remote_ipaddress = device_remote_ipaddress;
	}

	public String getRemotePort() {
		return device_remote_port;
	}

	public void setRemotePort(String device_remote_port) {
		this.device_remote_port = device_remote_port;
	}

	public String getRemoteHTTPS() {
		return device_remote_https;
	}

	public void setRemoteHTTPS(String device_remote_https) {
		this.device_remote_https = device_remote_https;
	}

	public String getClientCode() {
		return client_code;
	}

	public void setClientCode(String client_code) {
		this.client_code = client_code;
	}

	public String getClientName() {
		return client_name;
	}

	public void setClientName(String client_name) {
		this.client_name = client_name;
	}

}
