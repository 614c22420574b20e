// Part of the stand-in for the backend server, which cannot be had here (stubs/: development and tests only).
package standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Session methods of the stand-in server: handshake, device registration, login, logout and the
 * company list/switch. Data: "users", "roles", "aziende", "istanze", "devices" (stubs/data/core.json).
 */
public class SessionMethods {

	static void register(StandInServer s) {
		s.register(StandInServer.HANDSHAKE, SessionMethods::handshake);
		s.register(StandInServer.REGISTER, SessionMethods::deviceRegister);
		s.register(StandInServer.LOGIN, SessionMethods::login);
		s.register(StandInServer.LOGOUT, SessionMethods::logout);
		// The company list changes seldom: clients may keep it for a minute (xmlrpc_method_client_ttl, seconds).
		s.register("cxr.azienda.lista", c -> Reply.ok(Reply.map("lista_aziende", aziende(c), "xmlrpc_method_client_ttl", 60)));
		s.register("cxr.azienda.setcurrent", SessionMethods::setCurrentAzienda);
	}

	/** Session id, functions, istanza, device state; the user's data when logged. */
	static Map<String, Object> handshake(Call c) {
		String idAzie = c.str("id_azie");
		if (c.session.logged && idAzie != null && userHasAzienda(c, idAzie)) {
			c.session.idAzie = idAzie;
		}
		String token = c.str("installation_token");
		Map<String, Object> answer = sessionAnswer(c);
		answer.put("device_registered", token != null && c.data.find("devices", "installation_token", token) != null);
		Map<String, Object> istanza = istanza(c);
		answer.put("istanza_table", Reply.table(List.of(istanza), 0, 0));
		return Reply.ok(answer);
	}

	/** Stores the device and gives it a new installation token. */
	static Map<String, Object> deviceRegister(Call c) {
		if (c.str("device_uid") == null || c.str("app_code") == null) {
			return Reply.error("DEVICE_DATA_MISSING", "Dati del dispositivo mancanti");
		}
		Map<String, Object> device = c.data.find("devices", "device_uid", c.str("device_uid"));
		if (device == null) {
			device = Reply.map("id", c.data.nextId("devices", "id"));
			c.data.rows("devices").add(device);
		}
		for (String k : new String[] { "app_type", "app_code", "app_istanza_code", "device_uid", "device_kind",
				"device_brand", "device_type", "device_name", "device_ostype", "device_osversion",
				"notification_token", "app_version" }) {
			device.put(k, c.str(k));
		}
		String token = UUID.randomUUID().toString();
		device.put("installation_token", token);
		return Reply.ok(Reply.map("installation_token", token));
	}

	/** Checks username (or e-mail) and password (plain, or password_crypted = SHA-256 hex) against "users". */
	static Map<String, Object> login(Call c) throws Exception {
		Map<String, Object> user = c.data.find("users", "username", c.str("username"));
		if (user == null) {
			user = c.data.find("users", "email", c.str("username")); // the login form sends the e-mail
		}
		String password = user == null ? null : String.valueOf(user.get("password"));
		boolean ok = password != null && (password.equals(c.str("password"))
				|| sha256(password).equals(c.str("password_crypted")));
		if (!ok) {
			return Reply.error("LOGIN_FAILED", "Nome utente o password errati");
		}
		c.session.logged = true;
		c.session.user = user;
		List<?> aziende = (List<?>) user.get("aziende");
		c.session.idAzie = aziende == null || aziende.isEmpty() ? "1" : String.valueOf(aziende.get(0));
		c.server.grantFunctions(c.session);
		Map<String, Object> answer = sessionAnswer(c);
		answer.put("login_message", "Benvenuto " + user.get("denominazione"));
		return Reply.ok(answer);
	}

	static Map<String, Object> logout(Call c) {
		c.session.logged = false;
		c.session.user = null;
		c.session.idAzie = "1";
		c.server.grantFunctions(c.session);
		return Reply.ok();
	}

	static Map<String, Object> setCurrentAzienda(Call c) {
		String idAzie = c.str("id_azie");
		if (idAzie == null || !userHasAzienda(c, idAzie)) {
			return Reply.error("AZIENDA_NOT_FOUND", "Azienda non disponibile");
		}
		c.session.idAzie = idAzie;
		return Reply.ok(Reply.map("id_azie", idAzie, "azienda_list", aziende(c),
				"id_contatto", c.session.user.get("id_contatto_istanza")));
	}

	/** Fields of handshake and login answers: session, functions, logged state, user, companies. */
	private static Map<String, Object> sessionAnswer(Call c) {
		Map<String, Object> answer = Reply.map("cxr_session_id", c.session.id, "logged", c.session.logged,
				"id_azie", c.session.idAzie, "lista_aziende", aziende(c), "istanza_info", istanzaInfo(c));
		List<Map<String, Object>> functions = new ArrayList<>();
		for (String f : c.session.functions) {
			functions.add(Reply.map("function_entrypoint", f, "visible", true, "enabled", true));
		}
		answer.put("functions", Reply.table(functions, 0, 0));
		List<Map<String, Object>> pacchetti = new ArrayList<>();
		for (Map<String, Object> role : c.data.rows("roles")) {
			if (role.get("pacchetto") != null && c.session.functions.containsAll((List<?>) role.get("functions"))) {
				pacchetti.add(Reply.map("code", role.get("pacchetto")));
			}
		}
		answer.put("pacchetti", Reply.table(pacchetti, 0, 0));
		Map<String, Object> user = c.session.user;
		if (c.session.logged && user != null) {
			answer.put("user_info", Reply.map("username", user.get("username"),
					"denominazione", user.get("denominazione"), "email", user.get("email"),
					"dateformat", user.get("dateformat"), "timeformat", user.get("timeformat"),
					"id_contatto_istanza", user.get("id_contatto_istanza")));
			answer.put("email_verified", Boolean.TRUE.equals(user.get("email_verified")));
			answer.put("password_force_change", Boolean.TRUE.equals(user.get("password_force_change")));
		}
		return answer;
	}

	/** The user's companies (all when not logged), the session's one marked selected = "1". */
	private static Map<String, Object> aziende(Call c) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> a : c.data.rows("aziende")) {
			String id = String.valueOf(a.get("id_azie"));
			if (!c.session.logged || userHasAzienda(c, id)) {
				Map<String, Object> row = Reply.map("id_azie", id, "nome", a.get("nome"), "sigla", a.get("sigla"),
						"selected", id.equals(c.session.idAzie) ? "1" : "0");
				rows.add(row);
			}
		}
		return Reply.table(rows, 0, 0);
	}

	private static boolean userHasAzienda(Call c, String idAzie) {
		Map<String, Object> user = c.session.user;
		if (user == null || !(user.get("aziende") instanceof List)) {
			return false;
		}
		for (Object a : (List<?>) user.get("aziende")) {
			if (String.valueOf(a).equals(idAzie)) {
				return true;
			}
		}
		return false;
	}

	/** The istanza asked for by app_istanza_code, else the first one. */
	private static Map<String, Object> istanza(Call c) {
		Map<String, Object> i = c.data.find("istanze", "code", c.str("app_istanza_code"));
		return i != null ? i : c.data.rows("istanze").get(0);
	}

	private static Map<String, Object> istanzaInfo(Call c) {
		Map<String, Object> i = istanza(c);
		return Reply.map("code", i.get("code"), "name", i.get("name"));
	}

	static String sha256(String s) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}
}
