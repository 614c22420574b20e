// Part of the stand-in for the backend server, which cannot be had here (stubs/: development and tests only).
package standin;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.XmlRpcHandler;
import org.apache.xmlrpc.XmlRpcRequest;
import org.apache.xmlrpc.server.XmlRpcHandlerMapping;
import org.apache.xmlrpc.server.XmlRpcServer;
import org.apache.xmlrpc.server.XmlRpcServerConfigImpl;
import org.apache.xmlrpc.webserver.WebServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * STAND-IN SERVER: a small stand-in for the app's backend server, for development and tests only.
 * It is not the real backend: it speaks the same wire shape (XML-RPC over HTTP, extensions on) on
 * 127.0.0.1 and keeps its data in memory, seeded from the plain JSON files in stubs/data/.
 * Every answer is computed from the request and that data.
 *
 * Start it alone (from the repo root):  mvn -o -q compile exec:java -Dexec.mainClass=standin.StandInServer
 *   port: first argument or -Dstandin.port (default 8089; the app's R.string.default_server is
 *   http://127.0.0.1:8089/xmlrpc); data folder: -Dstandin.data (default stubs/data, relative to the
 *   working dir; Maven runs tests with the project dir as working dir).
 * In tests: {@code StandInServer s = new StandInServer(0).start(); ... "http://127.0.0.1:" + s.port() + "/xmlrpc"; s.stop();}
 *
 * CONTRACT FOR AREA METHODS (how each area adds its server methods):
 * 1. Write stubs/java/standin/<Area>Methods.java with {@code static void register(StandInServer s)} that calls
 *    {@code s.register("the.method.name", c -> { ...; return Reply.ok(map); });} once per method.
 *    {@link Method}: {@code Map<String,Object> call(Call c) throws Exception}. A thrown exception becomes an
 *    ERROR answer with its text; a null return becomes a plain OK.
 * 2. Add ONE line for your area to the constructor below ({@code <Area>Methods.register(this);}). Nothing else here.
 * 3. Seed data: stubs/data/<area>.json, one JSON object whose keys are collection names and values arrays of rows,
 *    e.g. {@code {"articoli":[{"id":1,"descrizione":"..."}]}}. All *.json files are loaded; a collection named in
 *    several files gets the rows of all of them (so an area can add rows to "roles", see 5). Whole numbers load as
 *    Integer (Long if too big), other numbers as Double, objects as Map, arrays as List.
 * 4. {@link Call}: {@code c.method}, {@code c.req} (the request struct; client-side keys like cxr_mark may be in it),
 *    {@code c.session} ({@link Session}: id, logged, user row, idAzie, functions, attrs for per-session state),
 *    {@code c.data} ({@link Data}: {@code rows(name)} live mutable list, {@code find(name, field, value)},
 *    {@code where(name, field, value)}, {@code nextId(name, field)}), {@code c.server}; read helpers
 *    {@code c.str(k)}, {@code c.integer(k)}, {@code c.bool(k)}, {@code c.map(k)}, {@code c.tableRows(k)}
 *    (rows of a table struct sent by the client).
 * 5. Functions: a session may call a method only if it is in its functions (the list the app's
 *    isFunctionAvailable reads), else ERROR "method_not_allowed : name". Functions come from "roles" rows
 *    {@code {"role":"<role>","functions":[...]}}: role "public" is granted to every session, logged or not, role
 *    "logged" to every logged user, and a logged user also gets the roles listed in its "roles" field ("*" = every
 *    role). Grant your methods (and the names the app only checks for availability) by adding roles rows in your
 *    own seed file; the seeded users in core.json (user/password) dso/dso1234, news/news, shop/shop, magazzino/magazzino
 *    carry roles "dso", "news", "ecommerce", "warehouse"; demo/demo has "*". Calls without a known session id answer
 *    SESSION_NOT_FOUND_OR_EXPIRED (the client handshakes and retries).
 * 6. {@link Reply}: {@code ok()}, {@code ok(map)}, {@code warning(msg)}, {@code warning(code,msg)}, {@code error(code,msg)},
 *    {@code sessionExpired()}; tables in the shape CXRDataTable reads: {@code table(rows, first, num)} (num <= 0 = all),
 *    {@code page(rows, c.req, "key")} (paging from the request's table "key": table_firstrowindex/table_numrows),
 *    {@code filter(rows, text, fields...)} (case-insensitive contains), {@code map(k1, v1, k2, v2, ...)},
 *    {@code blob(filename, mimetype, bytes)} (what CXRDataBlob reads: content, filename, mimetype, size),
 *    {@code tree(node, sons)} (what CXRDataTree reads: the node's fields, child nodes as a table under cxr_sons).
 *    Answers may hold Integer, Long, Double, Boolean, String, Date, byte[], null, Map and List values.
 *    Result keys on the wire: cxr_result (OK | WARNING | ERROR | SESSION_NOT_FOUND_OR_EXPIRED), cxr_result_code,
 *    cxr_result_message; the client sends its session id as cxr_session_id.
 * 7. Calls are served one at a time (no locking needed in methods). {@code s.calls(name)} counts calls per method.
 * 8. Tests: start one per test class on a free port ({@code new StandInServer(0).start()}; each instance reloads the
 *    seed data) and point the app's client at it before the first call:
 *    {@code IsApplication.getInstance().getCXR().getSessionData().setDefaultServer("http://127.0.0.1:" + s.port() + "/xmlrpc")}.
 *    The client opens its session on the first execute; isFunctionAvailable is a local lookup, so call
 *    {@code cxr.handshake()} or log in ({@code setUserName}, {@code setPassword}, {@code login()}) first.
 *    IsApplication is a process-wide singleton holding a context: see com.britevo.xmlrpc.IsApplicationCxrTest.
 * The session methods (handshake, login, logout, cxr.device.register, cxr.azienda.lista, cxr.azienda.setcurrent)
 * are in SessionMethods, their data (users, roles, aziende, istanze, devices) in stubs/data/core.json.
 */
public class StandInServer {

	public static final String HANDSHAKE = "com.britevo.xmlrpc.handshake";
	public static final String LOGIN = "com.britevo.xmlrpc.login";
	public static final String LOGOUT = "com.britevo.xmlrpc.logout";
	public static final String REGISTER = "cxr.device.register";

	private final int requestedPort;
	private final Data data;
	private final Map<String, Method> methods = new HashMap<>();
	private final Map<String, Session> sessions = new HashMap<>();
	private final Map<String, Integer> calls = new HashMap<>();
	private WebServer webServer;

	public StandInServer(int port) throws IOException {
		this(port, new File(System.getProperty("standin.data", "stubs/data")));
	}

	public StandInServer(int port, File dataDir) throws IOException {
		this.requestedPort = port;
		this.data = Data.load(dataDir);
		// One registration line per area.
		SessionMethods.register(this);
		BftMethods.register(this);
		NewsMethods.register(this);
		CoreMethods.register(this);
		DsoMethods.register(this);
		EcomMethods.register(this);
		WhMethods.register(this);
	}

	public void register(String method, Method m) {
		methods.put(method, m);
	}

	public Data data() {
		return data;
	}

	public synchronized int calls(String method) {
		Integer n = calls.get(method);
		return n == null ? 0 : n;
	}

	public StandInServer start() throws IOException {
		webServer = new WebServer(requestedPort, InetAddress.getByName("127.0.0.1"));
		XmlRpcServer server = webServer.getXmlRpcServer();
		XmlRpcServerConfigImpl config = new XmlRpcServerConfigImpl();
		config.setEnabledForExtensions(true);
		server.setConfig(config);
		server.setHandlerMapping(new XmlRpcHandlerMapping() {
			@Override
			public XmlRpcHandler getHandler(String name) {
				return new XmlRpcHandler() {
					@Override
					public Object execute(XmlRpcRequest request) throws XmlRpcException {
						Object p = request.getParameterCount() > 0 ? request.getParameter(0) : null;
						@SuppressWarnings("unchecked")
						Map<String, Object> req = p instanceof Map ? (Map<String, Object>) p : new HashMap<>();
						return dispatch(request.getMethodName(), req);
					}
				};
			}
		});
		webServer.start();
		return this;
	}

	public int port() {
		return webServer.getPort();
	}

	public void stop() {
		if (webServer != null) {
			webServer.shutdown();
		}
	}

	/** Runs one call: session lookup, function check, the method. */
	public synchronized Map<String, Object> dispatch(String method, Map<String, Object> req) {
		calls.merge(method, 1, Integer::sum);
		Object sid = req.get("cxr_session_id");
		Session session = sid == null ? null : sessions.get(sid.toString());
		if (HANDSHAKE.equals(method) && session == null) {
			session = new Session(UUID.randomUUID().toString());
			sessions.put(session.id, session);
			grantFunctions(session);
		}
		if (session == null) {
			return Reply.sessionExpired();
		}
		Method m = methods.get(method);
		if (m == null) {
			return Reply.error("METHOD_NOT_FOUND", "method not found : " + method);
		}
		if (!HANDSHAKE.equals(method) && !LOGIN.equals(method) && !LOGOUT.equals(method) && !REGISTER.equals(method)
				&& !session.functions.contains(method)) {
			return Reply.error("METHOD_NOT_ALLOWED", "method_not_allowed : " + method);
		}
		try {
			Map<String, Object> answer = m.call(new Call(this, method, req, session));
			return answer == null ? Reply.ok() : answer;
		} catch (Exception e) {
			return Reply.error("EXCEPTION", String.valueOf(e));
		}
	}

	/** Functions of the public role, plus the logged role and the user's roles when logged ("*" = all roles). */
	public void grantFunctions(Session session) {
		Set<String> roles = new LinkedHashSet<>();
		roles.add("public");
		if (session.logged) {
			roles.add("logged");
		}
		if (session.logged && session.user != null && session.user.get("roles") instanceof List) {
			for (Object r : (List<?>) session.user.get("roles")) {
				roles.add(String.valueOf(r));
			}
		}
		session.functions.clear();
		for (Map<String, Object> row : data.rows("roles")) {
			if ((roles.contains("*") || roles.contains(String.valueOf(row.get("role"))))
					&& row.get("functions") instanceof List) {
				for (Object f : (List<?>) row.get("functions")) {
					session.functions.add(String.valueOf(f));
				}
			}
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 8089);
		StandInServer s = new StandInServer(port).start();
		System.out.println("Stand-in server on http://127.0.0.1:" + s.port() + "/xmlrpc");
	}
}
