// Part of the stand-in for the backend server, which cannot be had here (stubs/: development and tests only).
package standin;

import static standin.Reply.rowsOf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Display-object (DSO) screens and their actions (stubs/data/dso.json): login, registration and
 * account screens, the DSO home, a paged and searchable list of "dso_items" with its detail,
 * account creation/removal, password change/recovery, triggers, simple contacts and the contact picker
 * (in "contatti"), purchase-order suppliers, cart and orders, the payment of a document and the detail of a
 * cart row.
 * A screen answer is {mainobj: {cxr_class_type, dso_props.view.title, dso_displayobjs: table of
 * sections {key, name, data: table of field rows, paging_numrows, key_for_pagination}}}; a field row is
 * {field: {key, type, style, ...}, value: {value}}.
 */
public class DsoMethods {

	static final int PAGE_SIZE = 5;

	static void register(StandInServer s) {
		s.register("cxr.account.login.dynamic.detail", DsoMethods::loginScreen);
		s.register("cxr.account.register.dynamic.detail", DsoMethods::registerScreen);
		s.register("cxr.account.detail.dynamic.detail", DsoMethods::accountScreen);
		s.register("com.britevo.xmlrpc.istanza.get.unprotected.info", DsoMethods::unprotectedInfo);
		s.register("com.britevo.xmlrpc.account.username.check.public", DsoMethods::checkPublic);
		s.register("com.britevo.xmlrpc.account.create.public", DsoMethods::createPublic);
		s.register("com.britevo.xmlrpc.account.remove.my", DsoMethods::removeMy);
		s.register("com.britevo.xmlrpc.account.password.change", DsoMethods::passwordChange);
		s.register("com.britevo.xmlrpc.account.password.restore", DsoMethods::passwordRestore);
		s.register("cxr.dso.vc.DSOVCHome", DsoMethods::home);
		s.register("cxr.dso.vc.item.list", DsoMethods::itemList);
		s.register("cxr.dso.vc.item.detail", DsoMethods::itemDetail);
		s.register("cxr.dso.vc.item.save", DsoMethods::itemSave);
		s.register("cxr.dso.vc.item.checkcode", DsoMethods::itemCheckCode);
		s.register("cxr.dso.vc.item.scan", DsoMethods::itemScan);
		s.register("cxr.trg.execute.trigger", DsoMethods::trigger);
		s.register("cg.contact.simpleinsert.insert", c -> contactSave(c, true));
		s.register("cg.contact.simpleupdate.update", c -> contactSave(c, false));
		s.register("com.britevo.clacgest.purchaseorder.ordine.insert", DsoMethods::purchaseOrderInsert);
		s.register("cg.contact.simpleinsert.dynamic.detail", DsoMethods::contactScreen);
		s.register("cg.contact.simpleupdate.dynamic.detail", DsoMethods::contactUpdateScreen);
		s.register("cg.contact.dynamic.detail", DsoMethods::contactsScreen);
		s.register("cg.pay.doc.dynamic.detail", DsoMethods::payDocScreen);
		s.register("com.britevo.clacgest.ecommerce.movimento.detail", DsoMethods::cartRowScreen);
		s.register("com.britevo.clacgest.purchaseorder.supplier.dynamic.detail", DsoMethods::suppliersScreen);
		s.register("com.britevo.clacgest.purchaseorder.doc.recalculate", DsoMethods::purchaseCartScreen);
		s.register("cxr.dso.vc.order", DsoMethods::orderScreen);
		s.register("cxr.dso.vc.product", DsoMethods::productScreen);
		s.register("cxr.azienda.dynamic.detail", DsoMethods::aziendeScreen);
	}

	// ---------------------------------------------------------------- builders

	/** A field row: field block from key/value pairs, value.value = value. */
	static Map<String, Object> row(Object value, Object... field) {
		Map<String, Object> v = new HashMap<>();
		v.put("value", value);
		return Reply.map("field", Reply.map(field), "value", v);
	}

	static Map<String, Object> section(String key, String name, List<Map<String, Object>> rows) {
		return Reply.map("key", key, "name", name, "data", Reply.table(rows, 0, 0));
	}

	static Map<String, Object> screen(String classType, String title, boolean showSearch, List<Map<String, Object>> sections) {
		Map<String, Object> view = Reply.map("title", title, "show_search", showSearch, "show_search_camera", false);
		Map<String, Object> mainobj = Reply.map("cxr_class_type", classType, "dso_props", Reply.map("view", view),
				"dso_displayobjs", Reply.table(sections, 0, 0));
		return mainobj;
	}

	static Map<String, Object> answer(Map<String, Object> mainobj) {
		return Reply.ok(Reply.map("mainobj", mainobj));
	}

	/** A struct sent by the client (maps as they come), or an empty map. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> mainobj(Call c) {
		Object o = c.req.get("mainobj");
		return o instanceof Map ? (Map<String, Object>) o : new HashMap<>();
	}

	/** Text of the first "main"/"contains" condition of the request filter, or null. */
	@SuppressWarnings("unchecked")
	static String searchText(Call c) {
		Map<String, Object> filter = c.map("filter");
		if (filter == null) {
			return null;
		}
		String text = null;
		for (Map<String, Object> cond : rowsOf(filter.get("conditions"))) {
			if ("main".equals(cond.get("type")) && "contains".equals(cond.get("operator"))) {
				text = String.valueOf(cond.get("field"));
			}
		}
		return text;
	}

	static String str(Map<String, Object> m, String k) {
		Object o = m.get(k);
		return o == null ? null : o.toString();
	}

	// ---------------------------------------------------------------- account screens

	static Map<String, Object> loginScreen(Call c) {
		List<Map<String, Object>> rows = List.of(row(null, "key", "login", "type", "CXRAccountLogin", "style", "full"));
		return answer(screen("CXRAccountLoginfull", "Accesso", false, List.of(section("login", "", rows))));
	}

	static Map<String, Object> registerScreen(Call c) {
		List<Map<String, Object>> rows = new ArrayList<>();
		rows.add(editable("username", "E-mail", true, "^[^@\\s]+@[^@\\s]+\\.[a-zA-Z]{2,}$", "E-mail non valida"));
		rows.add(editable("nome", "Nome", true, null, null));
		rows.add(editable("cognome", "Cognome", true, null, null));
		rows.add(editable("password", "Password", false, null, null));
		Map<String, Object> action = Reply.map("action_code", "executeAccountRegister");
		Map<String, Object> onSuccess = Reply.map("behavior", "back", "message", "Registrazione completata");
		rows.add(row(null, "key", "register", "type", "button", "label", "Registrati", "action", action,
				"on_success", onSuccess));
		return answer(screen("CXRAccountRegister", "Registrazione", false, List.of(section("register", "Dati", rows))));
	}

	static Map<String, Object> editable(String key, String title, boolean required, String regex, String regexErr) {
		Map<String, Object> props = Reply.map("text_props", Reply.map("regex", regex, "regex_err", regexErr));
		return row(null, "key", key, "type", "string", "style_editable", "editable", "title", title,
				"label", title, "required", required, "properties", props,
				"action", Reply.map("update_obj_field", key));
	}

	static Map<String, Object> accountScreen(Call c) {
		Map<String, Object> user = c.session.user;
		List<Map<String, Object>> rows = new ArrayList<>();
		rows.add(row(user.get("username"), "key", "username", "type", "string", "title", "Utente"));
		rows.add(row(user.get("denominazione"), "key", "denominazione", "type", "string", "title", "Nome"));
		rows.add(row(user.get("email"), "key", "email", "type", "string", "title", "E-mail"));
		rows.add(row(null, "key", "logout", "type", "button", "label", "Esci",
				"action", Reply.map("action_code", "executeLogout")));
		Map<String, Object> confirm = Reply.map("title", "Elimina account", "message", "Eliminare l'account?",
				"continue_button_label", "Elimina", "cancel_button_label", "Annulla");
		rows.add(row(null, "key", "delete", "type", "button", "label", "Elimina account",
				"action", Reply.map("action_code", "executeAccountDelete", "user_confirm", confirm)));
		return answer(screen("CXRAccountDetail", "Account", false, List.of(section("account", "Il mio account", rows))));
	}

	// ---------------------------------------------------------------- account methods

	static Map<String, Object> unprotectedInfo(Call c) {
		Map<String, Object> istanza = c.data.find("istanze", "code", c.str("code_istanza"));
		if (istanza == null) {
			return Reply.error("ISTANZA_NOT_FOUND", "Istanza non trovata");
		}
		List<Map<String, Object>> roles = new ArrayList<>();
		for (Map<String, Object> r : c.data.rows("registrable_roles")) {
			roles.add(Reply.map("id", r.get("id"), "name", r.get("name"), "roletype_name", r.get("roletype_name")));
		}
		return Reply.ok(Reply.map("name", istanza.get("name"), "code_language", "it",
				"public_roles_end", roles.isEmpty(),
				"registrable_roles_list", Reply.table(roles, 0, 0),
				"languages", Reply.table(c.data.rows("languages"), 0, 0)));
	}

	static Map<String, Object> checkPublic(Call c) {
		String username = c.str("username");
		String status;
		if (c.data.rows("registrable_roles").isEmpty()) {
			status = "ROLE_ENDS";
		} else {
			status = c.data.find("users", "username", username) != null ? "EXISTS" : "NOT_EXISTS";
		}
		return Reply.ok(Reply.map("status", status));
	}

	/** Registers a user from the DSO form (mainobj) or the legacy fields; he can log in at once. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> createPublic(Call c) {
		Map<String, Object> in = c.req.get("mainobj") instanceof Map ? mainobj(c) : c.req;
		String username = str(in, "username");
		if (username == null || username.isEmpty() || str(in, "nome") == null || str(in, "cognome") == null) {
			return Reply.error("DATA_MISSING", "Dati mancanti");
		}
		if (c.data.find("users", "username", username) != null) {
			return Reply.error("EXISTS", "Utente già registrato: " + username);
		}
		List<Object> roles = new ArrayList<>();
		List<Map<String, Object>> confirmed = new ArrayList<>();
		List<Map<String, Object>> asked = rowsOf(in.get("roles"));
		for (Map<String, Object> r : asked.isEmpty() ? c.data.rows("registrable_roles").subList(0, 1) : asked) {
			Map<String, Object> role = c.data.find("registrable_roles", "id", r.get("id"));
			if (role != null) {
				roles.add(role.get("role"));
				confirmed.add(Reply.map("id", role.get("id"), "name", role.get("name"), "roletype_name", role.get("roletype_name")));
			}
		}
		String password = str(in, "password");
		Map<String, Object> user = Reply.map("username", username, "password", password == null ? "" : password,
				"denominazione", str(in, "nome") + " " + str(in, "cognome"), "email", username, "roles", roles,
				"aziende", List.of("1"), "id_contatto_istanza", c.data.nextId("users", "id_contatto_istanza"),
				"dateformat", "dd/MM/yyyy", "timeformat", "HH:mm", "email_verified", true,
				"password_force_change", password == null || password.isEmpty());
		c.data.rows("users").add(user);
		Map<String, Object> ok = Reply.ok(Reply.map("roles_confirmed", Reply.table(confirmed, 0, 0),
				"roles_waiting", Reply.table(new ArrayList<>(), 0, 0), "roles_error", Reply.table(new ArrayList<>(), 0, 0)));
		ok.put("cxr_result_message", "Utente " + username + " registrato");
		return ok;
	}

	static Map<String, Object> removeMy(Call c) {
		c.data.rows("users").remove(c.session.user);
		SessionMethods.logout(c);
		Map<String, Object> ok = Reply.ok();
		ok.put("cxr_result_message", "Account eliminato");
		return ok;
	}

	static Map<String, Object> passwordChange(Call c) {
		String password = c.str("password");
		if (password == null || password.length() < 4) {
			return Reply.error("PASSWORD_NOT_VALID", "Password non valida");
		}
		c.session.user.put("password", password);
		c.session.user.put("password_force_change", false);
		return Reply.ok();
	}

	/** Gives the user of that e-mail a new password and "sends" it (kept on the user row). */
	static Map<String, Object> passwordRestore(Call c) {
		Map<String, Object> user = c.data.find("users", "email", c.str("email"));
		if (user == null) {
			user = c.data.find("users", "username", c.str("username"));
		}
		if (user == null) {
			return Reply.error("USER_NOT_FOUND", "Utente non trovato");
		}
		String password = "pw" + (1000 + c.data.nextId("password_restores", "n"));
		c.data.rows("password_restores").add(Reply.map("n", c.data.nextId("password_restores", "n"),
				"username", user.get("username"), "password", password));
		user.put("password", password);
		user.put("password_force_change", true);
		Map<String, Object> ok = Reply.ok();
		ok.put("cxr_result_message", "<p>Nuova password inviata a <b>" + user.get("email") + "</b></p>");
		return ok;
	}

	// ---------------------------------------------------------------- home, list, detail

	/** The DSO home: the "dso_home" rows, the item list and scan entries when the session may use them, the account. */
	static Map<String, Object> home(Call c) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> h : c.data.rows("dso_home")) {
			rows.add(row(h.get("value"), "key", h.get("key"), "type", h.get("type"), "style", h.get("style"),
					"title", h.get("title")));
		}
		if (c.session.functions.contains("cxr.dso.vc.item.list")) {
			Map<String, Object> dest = Reply.map("be_method", "cxr.dso.vc.item.list");
			rows.add(row(null, "key", "items", "type", "button", "label", "Elementi (" + c.data.rows("dso_items").size() + ")",
					"action", Reply.map("destination_code", "CUSTOM", "destinations", Reply.table(List.of(dest), 0, 0))));
		}
		if (c.session.functions.contains("cxr.dso.vc.item.scan")) {
			Map<String, Object> scan = Reply.map("action_code", "custom", "be_method", "cxr.dso.vc.item.scan",
					"update_obj_field", "scan_code", "destination_code", "REFRESH_ONLY_LAYOUT");
			rows.add(row(null, "key", "scan", "type", "camerareader", "style_editable", "editable", "title", "Cerca per codice",
					"placeholder", "Codice", "style_props", Reply.map("manual_entry", true), "action", scan));
		}
		rows.add(row(null, "key", "account", "type", "button", "label", "Il mio account",
				"action", Reply.map("destination_code", "CUSTOM", "destinations",
						Reply.table(List.of(Reply.map("be_method", "cxr.account.detail.dynamic.detail")), 0, 0))));
		return answer(screen("FNWNews", "Home " + c.session.user.get("denominazione"), false,
				List.of(section("home", "", rows))));
	}

	/** Paged list of the items (key "items", request paging table "items_paging"), searchable. */
	static Map<String, Object> itemList(Call c) {
		List<Map<String, Object>> items = Reply.filter(c.data.rows("dso_items"), searchText(c), "title", "descr", "code");
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> it : items) {
			Map<String, Object> dest = Reply.map("be_method", "cxr.dso.vc.item.detail");
			rows.add(row(Reply.map("id", it.get("id")), "key", "item_" + it.get("id"), "type", "button",
					"label", it.get("code") + " - " + it.get("title"),
					"action", Reply.map("destination_code", "CUSTOM", "destinations", Reply.table(List.of(dest), 0, 0))));
		}
		Map<String, Object> page = c.req.get("items_paging") instanceof Map ? Reply.page(rows, c.req, "items_paging")
				: Reply.table(rows, 0, PAGE_SIZE);
		Map<String, Object> section = Reply.map("key", "items", "name", "Elementi", "data", page,
				"paging_numrows", PAGE_SIZE, "key_for_pagination", "items_paging");
		return answer(screen("DSOItemList", "Elementi", true, List.of(section)));
	}

	static Map<String, Object> itemDetail(Call c) {
		Map<String, Object> it = c.data.find("dso_items", "id", c.integer("id"));
		if (it == null) {
			return Reply.error("NOT_FOUND", "Elemento non trovato");
		}
		List<Map<String, Object>> rows = new ArrayList<>();
		rows.add(row(it.get("title"), "key", "title", "type", "string", "style", "title", "title", "Elemento"));
		rows.add(row(it.get("descr"), "key", "descr", "type", "text", "title", "Descrizione"));
		Map<String, Object> check = Reply.map("be_method", "cxr.dso.vc.item.checkcode", "value_name", "code",
				"value_result_name", "valid", "value_message_name", "message");
		rows.add(row(it.get("code"), "key", "code", "type", "string", "style_editable", "editable", "title", "Codice",
				"label", "Codice", "action", Reply.map("update_obj_field", "code", "check_value", check)));
		rows.add(row(it.get("note"), "key", "note", "type", "text", "style_editable", "editable", "title", "Note",
				"label", "Note", "action", Reply.map("update_obj_field", "note")));
		rows.add(row(it.get("contatto"), "key", "contatto", "type", "chooselist_CXRContatto", "title", "Contatto",
				"selection_label", "Scegli contatto", "action", Reply.map("update_obj_field", "contatto")));
		rows.add(row(Boolean.TRUE.equals(it.get("done")), "key", "done", "type", "boolean", "style_editable", "editable",
				"title", "Completato", "label", "Completato", "action", Reply.map("update_obj_field", "done")));
		rows.addAll(moreRows(c, it));
		rows.add(row(null, "key", "save", "type", "button", "label", "Salva",
				"action", Reply.map("action_code", "custom", "be_method", "cxr.dso.vc.item.save"),
				"on_success", Reply.map("behavior", "back_and_reload", "message", "Salvato")));
		rows.add(row(null, "key", "trigger", "type", "button", "label", "Segnala",
				"action", Reply.map("action_code", "executeTrigger", "trigger_code", "SEGNALA", "destination_code", "SELF")));
		Map<String, Object> mainobj = screen("DSOItem", String.valueOf(it.get("title")), false,
				List.of(section("item", "Dettaglio", rows)));
		mainobj.put("id", it.get("id"));
		mainobj.put("code", it.get("code"));
		mainobj.put("note", it.get("note"));
		return answer(mainobj);
	}

	/** Saves code and note of the item sent as mainobj. */
	static Map<String, Object> itemSave(Call c) {
		Map<String, Object> obj = mainobj(c);
		Map<String, Object> it = c.data.find("dso_items", "id", obj.get("id"));
		if (it == null) {
			return Reply.error("NOT_FOUND", "Elemento non trovato");
		}
		if (obj.get("code") == null || !String.valueOf(obj.get("code")).matches("EL\\d{3}")) {
			return Reply.error("CODE_NOT_VALID", "Codice non valido");
		}
		it.put("code", obj.get("code"));
		it.put("note", obj.get("note") == null ? "" : obj.get("note"));
		it.put("done", Boolean.TRUE.equals(obj.get("done")));
		if (obj.get("contatto") instanceof Map) {
			it.put("contatto", obj.get("contatto"));
		}
		for (String k : MORE_FIELDS) {
			it.put(k, fieldValue(obj, k));
		}
		Map<String, Object> ok = Reply.ok();
		ok.put("cxr_result_message", "Elemento " + it.get("code") + " salvato");
		return ok;
	}

	/** Keys of the detail's attachment, date, time, chooser and address rows, stored as their rows send them. */
	static final String[] MORE_FIELDS = { "foto", "allegati", "data", "ora", "priorita", "interventi", "indirizzo" };

	/**
	 * Rows of MORE_FIELDS with the item's values: images (at most 2, 2 MB each), files (at most 2, 1 MB each),
	 * a date (yyyy-MM-dd), a time (HH:mm), a chooser (key) and a multi chooser (rows key/label) offering
	 * the "dso_choices" of their key, and an address (map, empty when none) whose nation chooser offers those of "nazione".
	 */
	static List<Map<String, Object>> moreRows(Call c, Map<String, Object> it) {
		Map<String, Object> files = Reply.map("filemaxsize", 1000000, "globalmaxsize", 2000000, "num_max_files", 2);
		Object address = it.get("indirizzo") == null ? new HashMap<>() : it.get("indirizzo");
		return List.of(
				edit(it.get("foto"), "foto", "imagepicker", "Foto", "properties", Reply.map("filemaxsize", 2000000, "num_max_files", 2)),
				edit(it.get("allegati"), "allegati", "filepicker", "Allegati", "properties", files),
				edit(it.get("data"), "data", "date", "Data intervento"),
				edit(it.get("ora"), "ora", "time", "Ora"),
				edit(it.get("priorita"), "priorita", "chooselist", "Priorità", "list_values", choices(c, "priorita")),
				edit(it.get("interventi"), "interventi", "multi_chooselist", "Interventi", "list_values", choices(c, "interventi")),
				edit(address, "indirizzo", "CCFIndirizzo", "Indirizzo",
						"subfields", Reply.map("nazione", Reply.map("list_values", choices(c, "nazione")))));
	}

	/** An editable field row of value (a list goes to value.value_multi) plus more field pairs. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> edit(Object value, String key, String type, String title, Object... more) {
		Map<String, Object> r = row(value instanceof List ? null : value, "key", key, "type", type,
				"style_editable", "editable", "title", title);
		((Map<String, Object>) r.get("field")).putAll(Reply.map(more));
		if (value instanceof List) {
			((Map<String, Object>) r.get("value")).put("value_multi", Reply.table((List<Map<String, Object>>) value, 0, 0));
		}
		return r;
	}

	/** The options (key, label) of a chooser field from "dso_choices". */
	static Map<String, Object> choices(Call c, String field) {
		return Reply.table(c.data.where("dso_choices", "field", field), 0, 0);
	}

	/** What the row of key in the sent mainobj holds: its value_multi rows if any, else value.value. */
	@SuppressWarnings("unchecked")
	static Object fieldValue(Map<String, Object> obj, String key) {
		for (Map<String, Object> section : rowsOf(obj.get("dso_displayobjs"))) {
			for (Map<String, Object> r : rowsOf(section.get("data"))) {
				if (r.get("field") instanceof Map && key.equals(((Map<String, Object>) r.get("field")).get("key"))
						&& r.get("value") instanceof Map) {
					Map<String, Object> value = (Map<String, Object>) r.get("value");
					List<Map<String, Object>> multi = rowsOf(value.get("value_multi"));
					return multi.isEmpty() ? value.get("value") : multi;
				}
			}
		}
		return null;
	}

	/** A code is valid when it has the form EL999 and no other item uses it. */
	static Map<String, Object> itemCheckCode(Call c) {
		String code = c.str("code");
		boolean form = code != null && code.matches("EL\\d{3}");
		boolean used = form && c.data.where("dso_items", "code", code).size() > 0;
		String message = !form ? "Formato atteso: EL999" : used ? "Codice già usato" : "Codice disponibile";
		return Reply.ok(Reply.map("valid", form && !used, "message", message));
	}

	/** Finds the item whose code was typed or scanned (mainobj.scan_code). */
	static Map<String, Object> itemScan(Call c) {
		Object code = mainobj(c).get("scan_code");
		Map<String, Object> it = c.data.find("dso_items", "code", code);
		if (it == null) {
			return Reply.error("NOT_FOUND", "Nessun elemento con codice " + code);
		}
		Map<String, Object> ok = Reply.ok(Reply.map("object_id", it.get("id")));
		ok.put("cxr_result_message", "Trovato: " + it.get("title"));
		return ok;
	}

	// ---------------------------------------------------------------- actions

	@SuppressWarnings("unchecked")
	static Map<String, Object> trigger(Call c) {
		Map<String, Object> obj = mainobj(c);
		Object props = obj.get("dso_props");
		Object fromClient = props instanceof Map ? ((Map<String, Object>) props).get("from_client") : null;
		Object fieldKey = fromClient instanceof Map ? ((Map<String, Object>) fromClient).get("action_field_key") : null;
		if (fieldKey == null) {
			return Reply.error("TRIGGER_FIELD_MISSING", "Campo del trigger mancante");
		}
		c.data.rows("dso_triggers").add(Reply.map("id", c.data.nextId("dso_triggers", "id"), "field", fieldKey,
				"obj_id", obj.get("id"), "username", c.session.username()));
		Map<String, Object> ok = Reply.ok();
		ok.put("cxr_result_message", "Segnalazione registrata (" + fieldKey + ")");
		return ok;
	}

	/** The contact of the id: a shop customer first, else one of the contacts list ("contatti"). */
	static Map<String, Object> contact(Call c, Object id) {
		Map<String, Object> contact = c.data.find("ecom_clienti", "id", id);
		return contact != null ? contact : c.data.find("contatti", "id", id);
	}

	/**
	 * Inserts into the contacts list (as the list reads it: a company, neither customer nor
	 * supplier, the e-mail as its EML contact) or updates the contact of mainobj.id.
	 */
	static Map<String, Object> contactSave(Call c, boolean insert) {
		Map<String, Object> obj = mainobj(c);
		String denominazione = str(obj, "denominazione");
		if (denominazione == null || denominazione.trim().isEmpty()) {
			return Reply.error("DATA_MISSING", "Denominazione obbligatoria");
		}
		Map<String, Object> contact;
		if (insert) {
			contact = Reply.map("id", String.valueOf(c.data.nextId("contatti", "id")), "tipo", 0, "fl_cliente", false,
					"fl_fornitore", false, "estinto", false);
			if (obj.get("email") != null) {
				contact.put("recapiti", new ArrayList<>(List.of(Reply.map("code", "EML", "recapito", obj.get("email")))));
			}
			c.data.rows("contatti").add(contact);
		} else {
			contact = contact(c, obj.get("id"));
			if (contact == null) {
				return Reply.error("NOT_FOUND", "Contatto non trovato");
			}
			for (String k : CONTACT_FIELDS) {
				contact.put(k, obj.get(k));
			}
		}
		contact.put("denominazione", denominazione);
		Map<String, Object> ok = Reply.ok(Reply.map("object_id", contact.get("id")));
		ok.put("cxr_result_message", (insert ? "Contatto inserito: " : "Contatto aggiornato: ") + denominazione);
		return ok;
	}

	static final String[] CONTACT_FIELDS = { "denominazione", "nome", "cognome", "codice_fiscale", "partita_iva" };
	static final String[] CONTACT_LABELS = { "Denominazione", "Nome", "Cognome", "Codice fiscale", "Partita IVA" };

	/** Edit form of the contact of the id: its names and tax codes, saved by simpleUpdateContact. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> contactUpdateScreen(Call c) {
		Map<String, Object> contact = contact(c, c.str("id"));
		if (contact == null) {
			return Reply.error("NOT_FOUND", "Contatto non trovato");
		}
		List<Map<String, Object>> rows = new ArrayList<>();
		for (int i = 0; i < CONTACT_FIELDS.length; i++) {
			Map<String, Object> r = editable(CONTACT_FIELDS[i], CONTACT_LABELS[i], i == 0, null, null);
			((Map<String, Object>) r.get("value")).put("value", contact.get(CONTACT_FIELDS[i]));
			rows.add(r);
		}
		rows.add(row(null, "key", "update", "type", "button", "label", "Salva",
				"action", Reply.map("action_code", "simpleUpdateContact"), "on_success", Reply.map("behavior", "back_and_reload")));
		Map<String, Object> mainobj = screen("CXRContatto", String.valueOf(contact.get("denominazione")), false,
				List.of(section("contact", "Contatto", rows)));
		mainobj.put("id", contact.get("id"));
		for (String k : CONTACT_FIELDS) {
			mainobj.put(k, contact.get(k));
		}
		return answer(mainobj);
	}

	/** New contact form: denominazione and e-mail, saved by simpleInsertContact. */
	static Map<String, Object> contactScreen(Call c) {
		List<Map<String, Object>> rows = new ArrayList<>();
		rows.add(editable("denominazione", "Denominazione", true, null, null));
		rows.add(editable("email", "E-mail", false, null, null));
		rows.add(row(null, "key", "insert", "type", "button", "label", "Inserisci",
				"action", Reply.map("action_code", "simpleInsertContact"), "on_success", Reply.map("behavior", "back_and_reload")));
		return answer(screen("CXRContatto", "Nuovo contatto", false, List.of(section("contact", "Contatto", rows))));
	}

	/**
	 * The open contacts ("contatti") as CXRContatto rows, paged (request table "contatti_paging") and searchable
	 * by name; in the picker a tap hands the row's contact back to the field.
	 */
	static Map<String, Object> contactsScreen(Call c) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> k : Reply.filter(c.data.rows("contatti"), searchText(c), "denominazione")) {
			if (!Boolean.TRUE.equals(k.get("estinto"))) {
				rows.add(row(Reply.map("id", k.get("id"), "denominazione", k.get("denominazione"), "insegna", k.get("insegna"),
						"tipo", k.get("tipo"), "fl_cliente", k.get("fl_cliente"), "fl_fornitore", k.get("fl_fornitore")),
						"key", "contatto_" + k.get("id"), "type", "CXRContatto"));
			}
		}
		Map<String, Object> page = c.req.get("contatti_paging") instanceof Map ? Reply.page(rows, c.req, "contatti_paging")
				: Reply.table(rows, 0, PAGE_SIZE);
		Map<String, Object> section = Reply.map("key", "contatti", "name", "", "data", page,
				"paging_numrows", PAGE_SIZE, "key_for_pagination", "contatti_paging");
		return answer(screen("CXRContatto", "Contatti", true, List.of(section)));
	}

	/** The button that sends the client's purchase cart as an order, then goes back to the screen before, reloaded. */
	static Map<String, Object> orderButton() {
		return row(null, "key", "order", "type", "button", "label", "Invia ordine",
				"action", Reply.map("action_code", "insertPurchaseOrder"), "on_success", Reply.map("behavior", "back_and_reload"));
	}

	/** Purchase order screen: one button that sends the client's purchase cart. */
	static Map<String, Object> orderScreen(Call c) {
		return answer(screen("PORCart", "Ordine fornitore", false, List.of(section("order", "", List.of(orderButton())))));
	}

	/**
	 * The purchase cart sent as mainobj, recalculated: first the row of the movement sent as
	 * "movimento" takes its quantity (the ordered one when it has an orderable unit) and the row of
	 * "rimuovi" goes (both by code_combinato); then each row gets the purchase price of its article
	 * (mag_articoli by code_combinato, 0 if unknown) and its amount, the cart its total (totmov).
	 * Shown as one movement row each (quantity and remove reopen this screen with that movement), the
	 * total and the order button. The answer is the client's cart again (dso_defined_obj ACQ_CART), so
	 * the client keeps the changes and the order sends them.
	 */
	static Map<String, Object> purchaseCartScreen(Call c) {
		Map<String, Object> cart = new HashMap<>(mainobj(c));
		Map<String, Object> changed = c.map("movimento");
		Map<String, Object> removed = c.map("rimuovi");
		List<Map<String, Object>> movs = new ArrayList<>();
		for (Map<String, Object> mov : rowsOf(cart.get("movimenti"))) {
			Object code = mov.get("code_combinato");
			if (changed != null && code != null && code.equals(changed.get("code_combinato"))) {
				if (WhMethods.empty(changed.get("unita_ordinabile"))) {
					mov.put("quantita", changed.get("quantita"));
					mov.remove("quantita_ordinata");
				} else {
					mov.put("quantita_ordinata", changed.get("quantita_ordinata"));
				}
			}
			if (removed == null || code == null || !code.equals(removed.get("code_combinato"))) {
				movs.add(mov);
			}
		}
		List<Map<String, Object>> rows = new ArrayList<>();
		double totmov = 0;
		for (Map<String, Object> mov : movs) {
			Map<String, Object> a = c.data.find("mag_articoli", "code_combinato", mov.get("code_combinato"));
			double q = WhMethods.num(mov.get("quantita_ordinata") != null ? mov.get("quantita_ordinata") : mov.get("quantita"));
			double prezzo = a == null ? 0 : WhMethods.num(a.get("prezzo"));
			mov.put("descrizione", a == null ? WhMethods.text(mov.get("code_combinato")) : mov.get("code_combinato") + " - " + a.get("descrizione"));
			mov.put("unita", a == null ? "" : WhMethods.text(a.get("unita")));
			mov.put("prezzo", prezzo);
			mov.put("importo", prezzo * q);
			mov.put("visua_quant", true);
			totmov += prezzo * q;
			Map<String, Object> subfields = Reply.map("quantity", cartRowAction("quantity", "movimento"),
					"button_remove", cartRowAction("button_remove", "rimuovi"));
			rows.add(row(mov, "key", "riga_" + rows.size(), "type", "MVVMovimentoAcqlight", "style_editable", "editable",
					"subfields", subfields));
		}
		cart.put("movimenti", Reply.table(movs, 0, 0));
		cart.put("totmov", totmov);
		List<Map<String, Object>> totals = List.of(
				row(String.format(java.util.Locale.ROOT, "%.2f EUR", totmov), "key", "totmov", "type", "string", "style", "title",
						"title", "Totale (" + movs.size() + " righe)"),
				orderButton());
		Map<String, Object> mainobj = screen("PORCart", "Carrello fornitore", false,
				List.of(section("righe", "Righe", rows), section("totale", "", totals)));
		cart.putAll(mainobj);
		cart.put("dso_defined_obj", "ACQ_CART");
		return answer(cart);
	}

	/** Subfield of a cart row: reopens the cart in place of this screen, sending the row's movement as param. */
	static Map<String, Object> cartRowAction(String key, String param) {
		List<Map<String, Object>> params = List.of(Reply.map("name", "mainobj", "use_defined_obj", "ACQ_CART", "static", true),
				Reply.map("name", param, "value_obj", true));
		Map<String, Object> dest = Reply.map("be_method", "com.britevo.clacgest.purchaseorder.doc.recalculate",
				"be_method_params", Reply.table(params, 0, 0));
		return Reply.map("key", key, "type", "button", "action", Reply.map("destination_code", "CUSTOM",
				"destination_navtype", "replace", "destinations", Reply.table(List.of(dest), 0, 0)));
	}

	/** A supplier product (the article of the id) as main object: its purchase price and add-to-cart button. */
	static Map<String, Object> productScreen(Call c) {
		Map<String, Object> a = c.data.find("mag_articoli", "id", c.integer("id"));
		if (a == null) {
			return Reply.error("NOT_FOUND", "Prodotto non trovato");
		}
		Map<String, Object> product = WhMethods.porProduct(a);
		List<Map<String, Object>> rows = List.of(
				row(product.get("nome"), "key", "nome", "type", "string", "style", "title", "title", "Prodotto"),
				row(String.format(java.util.Locale.ROOT, "%.2f EUR / %s", product.get("prezzo_acq_calcolato"), a.get("unita")),
						"key", "prezzo", "type", "string", "title", "Prezzo di acquisto"),
				row(null, "key", "addtocart", "type", "button_PORProduct_AddToCart"));
		Map<String, Object> mainobj = screen("PORProduct", String.valueOf(a.get("descrizione")), false,
				List.of(section("product", "", rows)));
		mainobj.putAll(product);
		return answer(mainobj);
	}

	/** The user's companies as GENAzienda rows (a gps_range keeps those in range, nearest first); a tap picks one. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> aziendeScreen(Call c) {
		Map<String, Object> filter = c.map("filter");
		Map<String, Object> gps = NewsMethods.gpsCondition(filter);
		List<Map<String, Object>> aziende = new ArrayList<>();
		for (Map<String, Object> a : c.data.rows("aziende")) {
			if (c.session.user != null && ((List<Object>) c.session.user.get("aziende")).contains(a.get("id_azie"))
					&& NewsMethods.matches(filter, a, (cond, row) -> NewsMethods.inRange(row, cond))) {
				aziende.add(a);
			}
		}
		if (gps != null) {
			aziende.sort(java.util.Comparator.comparing(a -> NewsMethods.distance(a, gps)));
		}
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> a : aziende) {
			rows.add(row(Reply.map("id_azie", a.get("id_azie"), "nome", a.get("nome"), "descrizione", a.get("sigla"),
					"selected", String.valueOf(a.get("id_azie")).equals(c.session.idAzie),
					"gps_distance", gps == null ? null : NewsMethods.distance(a, gps)),
					"key", "azienda_" + a.get("id_azie"), "type", "GENAzienda"));
		}
		return answer(screen("GENAzienda", "Aziende", false, List.of(section("aziende", "", rows))));
	}

	/** Payment of the user's document (id): its number and the chosen payment. */
	static Map<String, Object> payDocScreen(Call c) {
		Map<String, Object> doc = c.data.find("ecom_documenti", "id", c.integer("id"));
		if (doc == null || !String.valueOf(doc.get("username")).equals(c.session.username())) {
			return Reply.error("NOT_FOUND", "Documento non trovato");
		}
		String number = doc.get("serie_doc") + "/" + doc.get("nrdoc");
		List<Map<String, Object>> rows = List.of(
				row(number, "key", "documento", "type", "string", "style", "title", "title", "Documento"),
				row(String.valueOf(doc.get("pagam")), "key", "pagamento", "type", "string", "title", "Pagamento"));
		Map<String, Object> mainobj = screen("PAYDoc", "Pagamento " + number, false, List.of(section("pay", "", rows)));
		mainobj.put("id", doc.get("id"));
		return answer(mainobj);
	}

	/** The row (autogenerated_code) of the cart sent as mainobj: article, combination, quantity, price. */
	static Map<String, Object> cartRowScreen(Call c) {
		for (Map<String, Object> mov : rowsOf(mainobj(c).get("movimenti"))) {
			if (String.valueOf(mov.get("autogenerated_code")).equals(c.str("autogenerated_code"))) {
				List<Map<String, Object>> rows = List.of(
						row(String.valueOf(mov.get("nome_articolo")), "key", "articolo", "type", "string", "style", "title", "title", "Articolo"),
						row(String.valueOf(mov.get("code_combinato")), "key", "codice", "type", "string", "title", "Codice"),
						row(mov.get("quantita") + " " + mov.get("unita"), "key", "quantita", "type", "string", "title", "Quantità"),
						row(String.valueOf(mov.get("prezzo_calcolato_ivato")), "key", "prezzo", "type", "string", "title", "Prezzo"));
				return answer(screen("MVVMovimento", String.valueOf(mov.get("nome_articolo")), false, List.of(section("riga", "", rows))));
			}
		}
		return Reply.error("NOT_FOUND", "Riga non trovata nel carrello");
	}

	/**
	 * The purchase-order suppliers; a tap opens the supplier's products (static param id_supplier), whose
	 * menu opens the purchase cart (the second destination, sent the client's cart ACQ_CART).
	 */
	static Map<String, Object> suppliersScreen(Call c) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> s : Reply.filter(c.data.rows("po_suppliers"), searchText(c), "denominazione")) {
			Map<String, Object> param = Reply.map("name", "id_supplier", "value_name", "id", "static", true);
			Map<String, Object> dest = Reply.map("be_method", "com.britevo.clacgest.purchaseorder.product.dynamic.detail",
					"be_method_params", Reply.table(List.of(param), 0, 0));
			Map<String, Object> cart = Reply.map("be_method", "com.britevo.clacgest.purchaseorder.doc.recalculate",
					"be_method_params", Reply.table(List.of(Reply.map("name", "mainobj", "use_defined_obj", "ACQ_CART", "static", true)), 0, 0));
			rows.add(row(new HashMap<>(s), "key", "supplier_" + s.get("id"), "type", "PORSupplier",
					"action", Reply.map("destination_code", "PORTABBAR", "destinations", Reply.table(List.of(dest, cart), 0, 0))));
		}
		return answer(screen("PORSupplier", "Fornitori", true, List.of(section("suppliers", "Fornitori", rows))));
	}

	/** Turns the purchase cart (mainobj, rows in "movimenti") into an order of the supplier id_for, with the rows as sent. */
	static Map<String, Object> purchaseOrderInsert(Call c) {
		Map<String, Object> cart = mainobj(c);
		List<Map<String, Object>> movs = rowsOf(cart.get("movimenti"));
		if (cart.get("id_for") == null || movs.isEmpty()) {
			return Reply.error("CART_EMPTY", "Carrello vuoto");
		}
		int id = c.data.nextId("purchase_orders", "id");
		c.data.rows("purchase_orders").add(Reply.map("id", id, "id_for", cart.get("id_for"), "righe", movs,
				"username", c.session.username()));
		Map<String, Object> ok = Reply.ok(Reply.map("object_id", id));
		ok.put("cxr_result_message", "Ordine " + id + " inserito (" + movs.size() + " righe)");
		return ok;
	}
}
