/*
 * Sends backend calls and keeps the session that they depend on. A call to execute first tries the
 * cache, which subclasses provide, then makes sure a session exists, makes the call, and on a
 * session-expired answer renews the session once and repeats. Handshake and login feed their
 * answers through applySession into the shared sessionData; the istanza and installation tokens
 * come from fields, client props, or the token store. Both renewSession methods synchronize on the
 * instance, so concurrent calls renew one expired session only once. A single static daemon pool
 * runs both the async calls and the blocking HTTP calls.
 */
package com.britevo.xmlrpc;

import com.britevo.xmlrpc.data.CXRClientProps;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRFunctions;
import com.britevo.xmlrpc.data.CXRIstanzaInfo;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.data.CXRUserInfo;
import com.britevo.xmlrpc.utility.SM;

import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client of the backend: one XML-RPC call per execute (method name and one struct, the request;
 * the answer is one struct), over HTTP to sessionData.defaultServer, run on a worker thread. The
 * session id travels as cxr_session_id. Serializable: the XML-RPC client is rebuilt after
 * deserialization.
 */
public abstract class ClacXmlRpc implements Serializable {

	private static final long serialVersionUID = -2371953126530584307L;
	private static final Logger LOGGER = LoggerFactory.getLogger(ClacXmlRpc.class);

	public static final String HANDSHAKE_METHOD = "com.britevo.xmlrpc.handshake";
	public static final String LOGIN_METHOD = "com.britevo.xmlrpc.login";
	public static final String LOGOUT_METHOD = "com.britevo.xmlrpc.logout";
	public static final String SESSION_ID_KEY = "cxr_session_id";
	public static final int DEFAULT_TIMEOUT = 30;

	/**
	 * A cached pool creates threads as needed. An executeAsync task that in turn submits call to
	 * this same pool therefore gets a new thread instead of waiting for a free one.
	 */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "ClacXmlRpc");
		t.setDaemon(true);
		return t;
	});
	/**
	 * Shared by every instance, so async codes are unique in the process; the first code is 1.
	 */
	private static final AtomicLong ASYNC_CODES = new AtomicLong();

	private final CXRSessionData sessionData = new CXRSessionData();
	private String istanza = null;
	private String istanzaToken = null;
	/**
	 * Lowercase SHA-256 hex of the last password that logged in successfully; renewSession logs in
	 * again with it after a session expires.
	 */
	private String passwordCrypted = null;
	private CXRClientProps clientProps = null;
	/**
	 * After deserialization this is null, and getClient creates a new client on first use.
	 */
	private transient XmlRpcClient client;

	public ClacXmlRpc() {
		super();
	}

	// ---- cache and token store (ClacXmlRpcAndroid) ----

	public abstract void openOrCreateDatabase();

	protected abstract void deleteCXRResponseExpiredInCache();

	protected abstract CXRResponse getCXRResponseFromCache(String method_name, CXRRequest cxrRequest, boolean check_valid);

	protected abstract void setCXRResponseInCache(String method_name, CXRRequest cxrRequest, CXRResponse response);

	protected abstract void deleteCXRResponseInCache(CXRResponse cxrResponse);

	protected abstract CXRDataBlock getTokensIstanzaFromDBInternal(String istanzaCode);

	protected abstract void insertIstanzaTokenToDBInternal(CXRDataTable tableDati);

	protected abstract void updateIstallationTokenToDBInternal(CXRDataBlock blockDati);

	// ---- calls ----

	public CXRResponse execute(String method) {
		return execute(method, null, true, DEFAULT_TIMEOUT);
	}

	public CXRResponse execute(String method, boolean useCache) {
		return execute(method, null, useCache, DEFAULT_TIMEOUT);
	}

	public CXRResponse execute(String method, CXRRequest request) {
		return execute(method, request, true, DEFAULT_TIMEOUT);
	}

	public CXRResponse execute(String method, CXRRequest request, boolean useCache) {
		return execute(method, request, useCache, DEFAULT_TIMEOUT);
	}

	/**
	 * Runs one call (timeout in seconds). With useCache a valid cached answer is returned without
	 * calling, and an OK answer carrying xmlrpc_method_client_ttl is cached. Without a session a
	 * handshake (and a login again with the kept credentials) comes first; an answer of session
	 * expired renews the session once and repeats the call. Never null: failures are ERROR answers.
	 */
	public CXRResponse execute(String method, CXRRequest request, boolean useCache, int timeout) {
		// A null request becomes an empty one, so the cache lookup and toWire always get a
		// request.
		if (request == null) {
			request = new CXRRequest();
		}
		if (useCache) {
			// Expired entries are purged before the lookup.
			deleteCXRResponseExpiredInCache();
			CXRResponse cached = getCXRResponseFromCache(method, request, true);
			if (cached != null) {
				cached.setCxr(this);
				return cached;
			}
		}
		// The session id is captured before the call, so renewSession can tell whether another
		// thread replaced it in the meantime.
		String usedSession = sessionData.getSessionId();
		if (SM.isEmpty(usedSession)) {
			// With an empty id, renewSession performs a handshake. Its result is not checked: if
			// it fails, the call goes out without a session id.
			renewSession(usedSession);
			usedSession = sessionData.getSessionId();
		}
		CXRResponse response = call(method, request, timeout);
		// The call is repeated at most once. If renewing fails, the session-expired answer is what
		// gets returned.
		if (response.isSessionNotFoundOrExpired() && renewSession(usedSession)) {
			response = call(method, request, timeout);
		}
		// Every answer that reaches this point goes to deleteCXRResponseInCache, whatever useCache
		// is, and before any store.
		deleteCXRResponseInCache(response);
		if (useCache) {
			setCXRResponseInCache(method, request, response);
		}
		response.setCxr(this);
		return response;
	}

	public Long executeAsync(CXRAsync destination, String method) {
		return executeAsync(destination, method, null);
	}

	/**
	 * Runs execute on a worker thread; destination gets the response with the returned code.
	 */
	public Long executeAsync(CXRAsync destination, String method, CXRRequest request) {
		// The code is taken before the runner is queued, so the caller has it before the callback
		// can fire.
		Long code = ASYNC_CODES.incrementAndGet();
		CXRAsyncRunner runner = new CXRAsyncRunner(this, method, request, destination);
		runner.setAsyncCode(code);
		EXECUTOR.execute(runner);
		return code;
	}

	/**
	 * The HTTP call itself, on a worker thread, waiting at most timeout seconds.
	 */
	private CXRResponse call(final String method, CXRRequest request, int timeout) {
		// toWire builds a new map, so adding the session id leaves the request's own map
		// unchanged.
		final HashMap<String, Object> params = toWire(request.getHashMap());
		if (!SM.isEmpty(sessionData.getSessionId())) {
			params.put(SESSION_ID_KEY, sessionData.getSessionId());
		}
		final XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
		try {
			// A malformed or null server address gives an ERROR answer and no network traffic.
			config.setServerURL(new URL(sessionData.getDefaultServer()));
		} catch (Exception e) {
			return new CXRResponse(CXRResponse.ERROR, "BAD_SERVER_URL", "Server non valido: " + sessionData.getDefaultServer());
		}
		config.setEnabledForExtensions(true);
		// The timeout in seconds is used three times: for connecting and for the reply (30 gives
		// 30000 ms here), and for the wait on the future below.
		config.setConnectionTimeout(timeout * 1000);
		config.setReplyTimeout(timeout * 1000);
		// The client's extensions are enabled in the config above, which lets values such as null,
		// Long or BigDecimal, kept by toWire, be sent.
		Future<Object> future = EXECUTOR.submit(() -> getClient().execute(config, method, new Object[] { params }));
		try {
			Object result = future.get(timeout, TimeUnit.SECONDS);
			// Any answer that is not a struct becomes BAD_RESPONSE.
			if (result instanceof HashMap) {
				@SuppressWarnings("unchecked")
				HashMap<String, Object> map = (HashMap<String, Object>) result;
				return new CXRResponse(map);
			}
			return new CXRResponse(CXRResponse.ERROR, "BAD_RESPONSE", "Risposta non valida da " + method);
		} catch (TimeoutException e) {
			// cancel(true) interrupts the worker thread that is still blocked on the HTTP call.
			future.cancel(true);
			return new CXRResponse(CXRResponse.ERROR, "TIMEOUT", "Tempo scaduto: " + method);
		} catch (ExecutionException e) {
			LOGGER.warn("ClacXmlRpc.call " + method + ": " + e.getCause());
			// String.valueOf turns a null cause message into "null" instead of failing.
			return new CXRResponse(CXRResponse.ERROR, "CONNECTION_ERROR", String.valueOf(e.getCause().getMessage()));
		} catch (InterruptedException e) {
			// The interrupt flag is restored so that the caller's thread still sees it.
			Thread.currentThread().interrupt();
			return new CXRResponse(CXRResponse.ERROR, "INTERRUPTED", "Chiamata interrotta: " + method);
		}
	}

	private XmlRpcClient getClient() {
		if (client == null) {
			client = new XmlRpcClient();
		}
		return client;
	}

	/**
	 * Copy of a request map with only values XML-RPC can carry (others are dropped).
	 */
	@SuppressWarnings("unchecked")
	private static HashMap<String, Object> toWire(Map<String, Object> map) {
		// Nested maps are copied recursively, and lists or arrays become lists. Nulls are kept,
		// and other types are dropped without notice: {"a": 1, "b": [x, obj], "c": obj} becomes
		// {"a": 1, "b": [x]} when obj is not a wire type.
		HashMap<String, Object> out = new HashMap<>();
		if (map != null) {
			for (Map.Entry<String, Object> e : map.entrySet()) {
				Object v = e.getValue();
				if (v instanceof Map) {
					out.put(e.getKey(), toWire((Map<String, Object>) v));
				} else if (v instanceof List || v instanceof Object[]) {
					out.put(e.getKey(), toWire(v instanceof List ? ((List<Object>) v).toArray() : (Object[]) v));
				} else if (isWireValue(v)) {
					out.put(e.getKey(), v);
				}
			}
		}
		return out;
	}

	@SuppressWarnings("unchecked")
	private static List<Object> toWire(Object[] array) {
		List<Object> out = new ArrayList<>();
		for (Object v : array) {
			if (v instanceof Map) {
				out.add(toWire((Map<String, Object>) v));
			} else if (v instanceof List || v instanceof Object[]) {
				out.add(toWire(v instanceof List ? ((List<Object>) v).toArray() : (Object[]) v));
			} else if (isWireValue(v)) {
				out.add(v);
			}
		}
		return out;
	}

	private static boolean isWireValue(Object v) {
		return v == null || v instanceof String || v instanceof Boolean || v instanceof Integer || v instanceof Long
				|| v instanceof Double || v instanceof Float || v instanceof Short || v instanceof Byte
				|| v instanceof BigDecimal || v instanceof BigInteger || v instanceof Date || v instanceof byte[];
	}

	// ---- session ----

	public boolean handshake() {
		return handshake(1);
	}

	/**
	 * Opens or refreshes the session: functions, istanza, companies, logged state. At level > 0 a
	 * device the server does not know is registered (cxr.device.register, then handshake(0)).
	 */
	public boolean handshake(int level) {
		// The code is never null here; it is "" when neither a public code nor a client-props code
		// is set.
		String code = getInstanceCodeForSQL();
		// Stored tokens only fill fields that are still empty, so values set explicitly take
		// priority.
		CXRDataBlock tokens = SM.isEmpty(code) ? null : getTokensIstanzaFromDBInternal(code);
		if (tokens != null) {
			if (SM.isEmpty(sessionData.getInstallationToken())) {
				sessionData.setInstallationToken(tokens.getString("installation_token"));
			}
			if (SM.isEmpty(istanzaToken)) {
				istanzaToken = tokens.getString("istanza_token");
			}
		}
		CXRRequest request = new CXRRequest();
		if (clientProps != null) {
			request.set("app_type", clientProps.getAppType());
			request.set("app_code", clientProps.getAppCode());
			request.set("app_version", clientProps.getAppVersion());
			request.set("device_uid", clientProps.getDeviceUid());
			request.set("client_code", clientProps.getClientCode());
			request.set("client_name", clientProps.getClientName());
		}
		request.set("app_istanza_code", code);
		request.set("app_istanza_token", getIstanzaToken());
		request.set("installation_token", sessionData.getInstallationToken());
		request.set("id_azie", sessionData.getIdAzie());
		// Calls call directly, not execute, so there is no cache and no renewal. Since
		// renewSession itself invokes handshake, this keeps the two from recursing.
		CXRResponse response = call(HANDSHAKE_METHOD, request, DEFAULT_TIMEOUT);
		if (!response.isOk()) {
			LOGGER.warn("ClacXmlRpc.handshake: " + response.getResultMessage());
			return false;
		}
		applySession(response);
		CXRDataTable istanzaTable = table(response, "istanza_table");
		if (istanzaTable != null) {
			sessionData.setIstanzaTable(istanzaTable);
			for (int i = 0; i < istanzaTable.getNumRows(); i++) {
				// The istanza token is taken from the table row whose code matches, and only while
				// the token is still empty.
				if (SM.isEmpty(istanzaToken) && code.equals(istanzaTable.getRow(i).getString("code"))) {
					istanzaToken = istanzaTable.getRow(i).getString("token");
				}
			}
			// The table is saved only when no stored tokens were found for this code.
			if (tokens == null) {
				insertIstanzaTokenToDBInternal(istanzaTable);
			}
		}
		// A failed registration does not change the true returned once the handshake succeeded.
		if (level > 0 && !Boolean.TRUE.equals(response.getBoolean("device_registered"))) {
			register(code);
		}
		return true;
	}

	private void register(String code) {
		CXRRegister register = new CXRRegister(this);
		if (clientProps != null) {
			register.setAppType(clientProps.getAppType());
			register.setAppCode(clientProps.getAppCode());
			register.setDeviceKind(clientProps.getDeviceKind());
			register.setDeviceUid(clientProps.getDeviceUid());
			register.setDeviceBrand(clientProps.getDeviceBrand());
			register.setDeviceType(clientProps.getDeviceType());
			register.setDeviceName(clientProps.getDeviceName());
			register.setDeviceOsType(clientProps.getDeviceOsType());
			register.setDeviceOsVersion(clientProps.getDeviceOsVersion());
			register.setNotificationToken(clientProps.getNotificationToken());
			register.setAppVersion(clientProps.getAppVersion());
			register.setRemoteIpAddress(clientProps.getRemoteIPAddress());
			register.setRemotePort(clientProps.getRemotePort());
			register.setRemoteHttps(clientProps.getRemoteHTTPS());
		}
		register.setAppIstanzaCode(code);
		register.setAppIstanzaToken(getIstanzaToken());
		register.setInstallationToken(sessionData.getInstallationToken());
		// The tokens are saved only when registration succeeds.
		if (register.execute()) {
			CXRDataBlock tokens = new CXRDataBlock();
			tokens.set("istanza_code", code);
			tokens.set("istanza_token", getIstanzaToken());
			tokens.set("installation_token", sessionData.getInstallationToken());
			updateIstallationTokenToDBInternal(tokens);
		}
	}

	/**
	 * Logs in with the user name and the password (or the kept crypted one).
	 */
	public boolean login() {
		// The handshake result is not checked; without a session the login call below goes out
		// without an id.
		if (SM.isEmpty(sessionData.getSessionId())) {
			handshake();
		}
		String password = sessionData.getPassword();
		CXRRequest request = new CXRRequest();
		request.set("username", sessionData.getUserName());
		// A plain password set by setPassword takes priority; otherwise the kept hash is sent.
		if (!SM.isEmpty(password)) {
			request.set("password", password);
		} else {
			request.set("password_crypted", passwordCrypted);
		}
		request.set("istanza_code", istanza);
		CXRResponse response = call(LOGIN_METHOD, request, DEFAULT_TIMEOUT);
		// The login is repeated at most once, after a fresh handshake.
		if (response.isSessionNotFoundOrExpired() && handshake()) {
			response = call(LOGIN_METHOD, request, DEFAULT_TIMEOUT);
		}
		// An OK answer whose logged flag is not TRUE counts as a failed login.
		if (response.isOk() && Boolean.TRUE.equals(response.getBoolean("logged"))) {
			applySession(response);
			if (!SM.isEmpty(password)) {
				// After a successful login, the plain password is replaced by its hash and cleared
				// from sessionData, so later logins send password_crypted.
				passwordCrypted = crypt(password);
				sessionData.setPassword(null);
			}
			return true;
		}
		sessionData.setLoggedIn(false);
		sessionData.setLoginMessage(response.getResultMessage());
		return false;
	}

	/**
	 * Ends the server session and forgets the user's session data (the installation token stays).
	 */
	public CXRResponse logout() {
		// Without a session nothing is sent; a synthesized OK answer stands in for the server's.
		CXRResponse response = SM.isEmpty(sessionData.getSessionId())
				? new CXRResponse(CXRResponse.OK, CXRResponse.OK, null)
				: call(LOGOUT_METHOD, new CXRRequest(), DEFAULT_TIMEOUT);
		// A session that is already expired counts as logged out.
		if (response.isSessionNotFoundOrExpired()) {
			response = new CXRResponse(CXRResponse.OK, CXRResponse.OK, null);
		}
		sessionData.setLoggedIn(false);
		sessionData.setUserInfo(new CXRUserInfo());
		sessionData.setFunctions(null);
		sessionData.setRoleTypes(null);
		sessionData.setEmailVerified(null);
		sessionData.setPasswordForceChange(null);
		// The user's session is cleared, but the installation token, the istanza tokens, id_azie
		// and the company list are kept.
		sessionData.setSessionId(null);
		passwordCrypted = null;
		response.setCxr(this);
		return response;
	}

	/**
	 * New session after none or an expired one; logs in again when it was logged with kept
	 * credentials.
	 */
	private synchronized boolean renewSession() {
		// Whether to log in again is decided before the session id is cleared; it needs a
		// logged-in state, a user name and a kept hash.
		boolean relogin = isLoggedIn() && !SM.isEmpty(sessionData.getUserName()) && !SM.isEmpty(passwordCrypted);
		sessionData.setSessionId(null);
		if (!handshake()) {
			return false;
		}
		// login finds the fresh session from the handshake, so it does not handshake again.
		return relogin ? login() : true;
	}

	/**
	 * Renews only when the session is still the one the caller used; otherwise another thread
	 * already renewed it.
	 */
	private synchronized boolean renewSession(String staleSessionId) {
		String current = sessionData.getSessionId();
		// Another thread already renewed the session, so the caller can simply repeat its call
		// with the new id.
		if (!SM.isEmpty(current) && !current.equals(staleSessionId)) {
			return true;
		}
		return renewSession();
	}

	/**
	 * Session fields of a handshake or login answer.
	 */
	private void applySession(CXRResponse response) {
		// An answer without a session id keeps the current one.
		String sessionId = response.getString(SESSION_ID_KEY);
		if (!SM.isEmpty(sessionId)) {
			sessionData.setSessionId(sessionId);
		}
		// pacchetti is read only when the same answer also carries functions.
		CXRDataTable functions = table(response, "functions");
		if (functions != null) {
			CXRFunctions f = new CXRFunctions();
			f.setTable("functions", functions);
			CXRDataTable pacchetti = table(response, "pacchetti");
			if (pacchetti != null) {
				f.setTable("pacchetti", pacchetti);
			}
			sessionData.setFunctions(f);
		}
		Boolean logged = response.getBoolean("logged");
		if (logged != null) {
			sessionData.setLoggedIn(logged);
		}
		// Without user_info in the answer, the current user info is kept while logged in and
		// replaced by an empty one otherwise.
		if (response.get("user_info") instanceof HashMap) {
			sessionData.setUserInfo(new CXRUserInfo(map(response, "user_info")));
		} else if (!isLoggedIn()) {
			sessionData.setUserInfo(new CXRUserInfo());
		}
		if (response.get("istanza_info") instanceof HashMap) {
			sessionData.setIstanzaInfo(new CXRIstanzaInfo(map(response, "istanza_info")));
		}
		CXRDataTable aziende = table(response, "lista_aziende");
		if (aziende != null) {
			sessionData.setAziendaList(aziende);
		}
		// id_azie is only replaced by a non-empty value.
		if (!SM.isEmpty(response.getString("id_azie"))) {
			sessionData.setIdAzie(response.getString("id_azie"));
		}
		// Tested with get != null so that an explicit false is applied too.
		if (response.get("email_verified") != null) {
			sessionData.setEmailVerified(response.getBoolean("email_verified"));
		}
		if (response.get("password_force_change") != null) {
			sessionData.setPasswordForceChange(response.getBoolean("password_force_change"));
		}
		if (response.get("login_message") != null) {
			sessionData.setLoginMessage(response.getString("login_message"));
		}
	}

	@SuppressWarnings("unchecked")
	private static HashMap<String, Object> map(CXRResponse response, String key) {
		return (HashMap<String, Object>) response.get(key);
	}

	private static CXRDataTable table(CXRResponse response, String key) {
		// Anything other than a map under key gives null, and callers skip that field.
		return response.get(key) instanceof HashMap ? new CXRDataTable(key, map(response, key)) : null;
	}

	/**
	 * Returns 64 lowercase hex digits, or null if hashing throws. %02x formats a byte as unsigned,
	 * so -1 gives "ff".
	 */
	private static String crypt(String password) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Local lookup in the functions of the last handshake or login.
	 */
	public boolean isFunctionAvailable(String functionName) {
		CXRFunctions functions = sessionData.getFunctions();
		return functions != null && functions.isFunctionAvailable(functionName);
	}

	public boolean isLoggedIn() {
		return Boolean.TRUE.equals(sessionData.getLoggedIn());
	}

	// ---- session data ----

	public CXRSessionData getSessionData() {
		return sessionData;
	}

	public CXRUserInfo getUserInfo() {
		return sessionData.getUserInfo();
	}

	public CXRIstanzaInfo getIstanzaInfo() {
		return sessionData.getIstanzaInfo();
	}

	public CXRDataTable getAziendaList() {
		return sessionData.getAziendaList();
	}

	public void setAziendaList(CXRDataTable aziendaList) {
		sessionData.setAziendaList(aziendaList);
	}

	/**
	 * The current company id, "" when none.
	 */
	public String getIdAzie() {
		return sessionData.getIdAzie() != null ? sessionData.getIdAzie() : "";
	}

	public void setIdAzie(String idAzie) {
		sessionData.setIdAzie(idAzie);
	}

	public Object getAttribute(String name) {
		return sessionData.getAttribute(name);
	}

	public void setAttribute(String name, Object value) {
		sessionData.setAttribute(name, value);
	}

	public Boolean getEmailVerified() {
		return sessionData.getEmailVerified();
	}

	public Boolean getPasswordForceChange() {
		return sessionData.getPasswordForceChange();
	}

	public String getUserName() {
		return sessionData.getUserName();
	}

	public void setUserName(String userName) {
		sessionData.setUserName(userName);
	}

	public void setPassword(String password) {
		sessionData.setPassword(password);
	}

	public String getPasswordCrypted() {
		return passwordCrypted;
	}

	public void setPasswordCrypted(String passwordCrypted) {
		this.passwordCrypted = passwordCrypted;
	}

	public void setIstanza(String istanza) {
		this.istanza = istanza;
	}

	public void setClientProps(CXRClientProps clientProps) {
		this.clientProps = clientProps;
	}

	public void setInstallationToken(String installationToken) {
		sessionData.setInstallationToken(installationToken);
	}

	public void setPublicIstanzaCode(String publicIstanzaCode) {
		sessionData.setPublicIstanzaCode(publicIstanzaCode);
	}

	public void setIstanzaToken(String istanzaToken) {
		this.istanzaToken = istanzaToken;
	}

	/**
	 * The field is used first; client props are the fallback, and the result is null when neither
	 * is set.
	 */
	private String getIstanzaToken() {
		if (!SM.isEmpty(istanzaToken)) {
			return istanzaToken;
		}
		return clientProps != null ? clientProps.getIstanzaToken() : null;
	}

	// ---- helpers of the cache ----

	/**
	 * The logged user's name, "" when not logged.
	 */
	protected String getUsernameForSQL() {
		return isLoggedIn() && sessionData.getUserName() != null ? sessionData.getUserName() : "";
	}

	/**
	 * The istanza code in use (registered, else the app's), "" when none.
	 */
	protected String getInstanceCodeForSQL() {
		// A public istanza code set on the session takes priority over the one in the client
		// props.
		if (!SM.isEmpty(sessionData.getPublicIstanzaCode())) {
			return sessionData.getPublicIstanzaCode();
		}
		return clientProps != null && clientProps.getIstanzaCode() != null ? clientProps.getIstanzaCode() : "";
	}

	protected String getKeyMethodFromResponse(CXRResponse response) {
		return response.getString("xmlrpc_method_client_key");
	}

	/**
	 * Scope of a cached answer: ALL, ISTANZA, AZIENDA or USER (default ALL).
	 */
	protected String getContextMethodFromResponse(CXRResponse response) {
		String context = response.getString("xmlrpc_method_client_context");
		// An empty value gives "ALL"; any other value is uppercased, so "azienda" becomes
		// "AZIENDA".
		return SM.isEmpty(context) ? "ALL" : context.toUpperCase();
	}

	private static final String[] CONTEXTS = { "ALL", "ISTANZA", "AZIENDA", "USER" };

	/**
	 * Width order of the scopes: ALL 0, ISTANZA 1, AZIENDA 2, USER 3 (unknown 0).
	 */
	protected int getContextMethodOrderFromContextMethod(String context) {
		// Compared ignoring case; null or an unknown name falls through to 0.
		for (int i = 0; i < CONTEXTS.length; i++) {
			if (CONTEXTS[i].equalsIgnoreCase(context)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Deleting a scope deletes the cached answers of that scope and of the narrower ones.
	 */
	protected String getSQLDeleteConditionFromContext(String context) {
		// "AZIENDA" gives "context_method_order >= 2", which matches the AZIENDA and USER entries;
		// an unknown context gives ">= 0", which matches all of them.
		return "context_method_order >= " + getContextMethodOrderFromContextMethod(context);
	}

}
