// Part of the stand-in for the backend server, which cannot be had here (stubs/: development and tests only).
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Badges and stamping, loyalty cards, task manager and requests (stubs/data/bft.json).
 * Badges and cards belong to a user ("username"); movements are kept per badge code / card id, card
 * balances are the sums of the card's movements. Stamping and point operations insert movements,
 * card creation inserts cards, so later lists show them.
 */
@SuppressWarnings("unchecked")
public class BftMethods {

	static void register(StandInServer s) {
		// Badges
		s.register("cxr.bd.mybadge.getdefault", BftMethods::badgeDefault);
		s.register("cxr.bd.mybadge.list", c -> Reply.ok(Reply.map("badge_list",
				Reply.page(myRows(c, "badges"), c.req, "badge_list"))));
		s.register("cxr.bd.mybadge.detail", c -> badgeAnswer(find(myRows(c, "badges"), "code", c.str("code"))));
		s.register("cxr.bd.movs.list", BftMethods::badgeMovements);
		s.register("cxr.bd.movs.detail", BftMethods::badgeMovementDetail);
		s.register("cxr.bd.stamping.getdefault", BftMethods::stampingDefault);
		s.register("cxr.bd.stamping.detail", c -> badgeAnswer(c.data.find("badges", "code", c.str("code"))));
		s.register("cxr.bd.stamping.insert", BftMethods::stampingInsert);
		// Loyalty cards
		s.register("cxr.fg.card.getdefault", c -> cardDefault(c, true));
		s.register("cxr.fg.cardmanagement.getdefault", c -> cardDefault(c, false));
		s.register("cxr.fg.mycards.list", c -> cardList(c, myRows(c, "fg_cards")));
		s.register("cxr.fg.cardmanagement.search", c -> cardList(c, c.data.rows("fg_cards")));
		s.register("cxr.fg.mycards.detail", c -> cardDetail(c, find(myRows(c, "fg_cards"), "code", c.str("code"))));
		s.register("cxr.fg.cardmanagement.detail", c -> cardDetail(c, c.data.find("fg_cards", "code", c.str("code"))));
		s.register("cxr.fg.mycards.create", BftMethods::createCard);
		s.register("cxr.fg.card.assign", c -> changePoints(c, 1));
		s.register("cxr.fg.card.discharge", c -> changePoints(c, -1));
		s.register("cxr.fg.movs.list", BftMethods::cardMovements);
		s.register("cxr.fg.movs.detail", BftMethods::cardMovementDetail);
		s.register("cxr.fg.movs.correction", BftMethods::cardMovementCorrection);
		s.register("cxr.fg.campaign.detail", BftMethods::campaignDetail);
		s.register("cxr.fg.mycards.report.detail", BftMethods::cardNetwork);
		// Task manager (display objects)
		String[][] taskScreens = { { "cxr.tsm.dynamic.detail", "CXRTask" }, { "cxr.tskproject.dynamic.detail", "TSKProject" },
				{ "cxr.tskactivitysheet.dynamic.detail", "TSKActivitySheet" }, { "cxr.tskticket.dynamic.detail", "TSKTicket" },
				{ "cxr.tskcv.dynamic.detail", "TSKCV" }, { "cxr.tskcvskill.dynamic.detail", "TSKCVSkill" },
				{ "cxr.tskasset.dynamic.detail", "TSKAsset" }, { "com.britevo.clacgest.prod.dynamic.detail", "TSKProd" },
				{ "cxr.tskinsoluto.dynamic.detail", "TSKInsoluto" }, { "cxr.tskpresenze.dynamic.detail", "TSKPresenze" },
				{ "cxr.tskresource.dynamic.detail", "TSKResource" } };
		for (String[] screen : taskScreens) {
			s.register(screen[0], c -> taskScreen(c, screen[1]));
		}
		s.register("cxr.tsm.complete", c -> completeTask(c, true));
		s.register("cxr.tsm.uncomplete", c -> completeTask(c, false));
		// Requests (display objects)
		s.register("cxr.req.dynamic.detail", c -> requestScreen(c, c.data.find("req_types", "id", c.integer("id"))));
		s.register("cxr.req.dynamic.detail.mybadge", c -> requestScreen(c, c.data.find("req_types", "fl_mybadge", true)));
		s.register("cxr.req.action.sendrequest", BftMethods::sendRequest);
	}

	// ---------------------------------------------------------------- helpers

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + ".000000";
	}

	/** Rows of the collection that belong to the logged user. */
	static List<Map<String, Object>> myRows(Call c, String name) {
		return c.data.where(name, "username", c.session.username());
	}

	static Map<String, Object> find(List<Map<String, Object>> rows, String field, Object value) {
		for (Map<String, Object> row : rows) {
			if (String.valueOf(row.get(field)).equals(String.valueOf(value))) {
				return row;
			}
		}
		return null;
	}

	static Map<String, Object> table(List<Map<String, Object>> rows) {
		return Reply.table(rows, 0, 0);
	}

	static List<Map<String, Object>> byTsDesc(List<Map<String, Object>> rows) {
		List<Map<String, Object>> sorted = new ArrayList<>(rows);
		sorted.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("ts"))).reversed());
		return sorted;
	}

	// ---------------------------------------------------------------- badges

	static Map<String, Object> badgeDefault(Call c) {
		List<Map<String, Object>> mine = myRows(c, "badges");
		Map<String, Object> answer = Reply.map(
				"status_list_card", table(c.data.rows("bd_status_card")),
				"status_list_movs", table(c.data.rows("bd_status_movs")),
				"types_list_movs", table(c.data.rows("bd_types_movs")),
				"card_registration_enabled", false,
				"card_types_reg", table(new ArrayList<>()),
				"total_cards", mine.size());
		if (mine.size() == 1) {
			answer.put("card_code", mine.get(0).get("code"));
		}
		return Reply.ok(answer);
	}

	static Map<String, Object> badgeAnswer(Map<String, Object> badge) {
		return badge == null ? Reply.error("NOT_FOUND", "Badge non trovato") : Reply.ok(Reply.map("badge", badge));
	}

	static Map<String, Object> badgeMovements(Call c) {
		if (find(myRows(c, "badges"), "code", c.str("code")) == null) {
			return Reply.error("NOT_FOUND", "Badge non trovato");
		}
		List<Map<String, Object>> rows = byTsDesc(c.data.where("badge_movements", "badge_code", c.str("code")));
		return Reply.ok(Reply.map("movs_list", Reply.page(rows, c.req, "movs_list")));
	}

	static Map<String, Object> badgeMovementDetail(Call c) {
		Map<String, Object> mov = c.data.find("badge_movements", "id", c.integer("id"));
		Map<String, Object> badge = mov == null ? null : find(myRows(c, "badges"), "code", mov.get("badge_code"));
		if (badge == null) {
			return Reply.error("NOT_FOUND", "Movimento non trovato");
		}
		Map<String, Object> answer = new HashMap<>(mov);
		if (mov.get("latitude") != null) {
			answer.put("map_zoom", c.data.rows("bd_stamping").get(0).get("map_zoom"));
		}
		return Reply.ok(answer);
	}

	static Map<String, Object> stampingDefault(Call c) {
		Map<String, Object> answer = new HashMap<>(c.data.rows("bd_stamping").get(0));
		answer.put("status_list_movs", table(c.data.rows("bd_status_movs")));
		answer.put("types_list_movs", table(c.data.rows("bd_types_movs")));
		return Reply.ok(answer);
	}

	/**
	 * Records an entry/exit for the badge. It is an anomaly when the type is not the one expected
	 * next; the badge's last movement and next expected type follow the new movement.
	 */
	static Map<String, Object> stampingInsert(Call c) {
		Map<String, Object> badge = c.data.find("badges", "code", c.str("code"));
		String type = c.str("type");
		if (badge == null || !("DETECT_IN".equals(type) || "DETECT_OUT".equals(type))) {
			return Reply.error("NOT_VALID", "Timbratura non valida");
		}
		boolean anomaly = !type.equals(badge.get("next_type_movs"));
		String ts = now();
		Map<String, Object> mov = Reply.map("id", c.data.nextId("badge_movements", "id"), "badge_code", badge.get("code"),
				"ts", ts, "type", type, "causality_code", "STAMPING", "note", "", "fl_anomaly", anomaly);
		if (c.req.get("latitude") != null) {
			mov.put("latitude", c.req.get("latitude"));
			mov.put("longitude", c.req.get("longitude"));
		}
		c.data.rows("badge_movements").add(mov);
		badge.put("last_ts_movs", ts);
		badge.put("last_type_movs", type);
		badge.put("last_fl_anomaly", anomaly);
		badge.put("next_type_movs", "DETECT_IN".equals(type) ? "DETECT_OUT" : "DETECT_IN");
		return Reply.ok(Reply.map("id", mov.get("id"), "fl_anomaly", anomaly));
	}

	// ---------------------------------------------------------------- loyalty cards

	/** Card types the user may still register: registrable and without a card of the user. */
	static List<Map<String, Object>> registrableTypes(Call c) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> type : c.data.rows("fg_card_types")) {
			if (Boolean.TRUE.equals(type.get("fl_registrable"))
					&& find(myRows(c, "fg_cards"), "id_cardtype", type.get("id")) == null) {
				out.add(type);
			}
		}
		return out;
	}

	static Map<String, Object> cardDefault(Call c, boolean mine) {
		List<Map<String, Object>> types = mine ? registrableTypes(c) : new ArrayList<>();
		List<Map<String, Object>> cards = myRows(c, "fg_cards");
		Map<String, Object> answer = Reply.map(
				"status_list_card", table(c.data.rows("fg_status_card")),
				"status_list_movs", table(c.data.rows("fg_status_movs")),
				"status_list_campaign", table(c.data.rows("fg_status_campaign")),
				"unit_code_list", table(c.data.rows("fg_unit_codes")),
				"card_registration_enabled", !types.isEmpty(),
				"card_types_reg", table(types),
				"total_cards", mine ? cards.size() : 0);
		if (mine && cards.size() == 1) {
			answer.put("card_code", cards.get(0).get("code"));
		}
		return Reply.ok(answer);
	}

	/** A card row as the app reads it, with its card type block. */
	static Map<String, Object> cardRow(Call c, Map<String, Object> card) {
		Map<String, Object> row = new HashMap<>(card);
		Map<String, Object> type = c.data.find("fg_card_types", "id", card.get("id_cardtype"));
		if (type != null) {
			row.put("cardtype", Reply.map("id", String.valueOf(type.get("id")), "name", type.get("name"),
					"background_color", type.get("background_color"), "barcode_symbology", type.get("barcode_symbology"),
					"code_regexp", type.get("code_regexp")));
			row.put("fl_multilevel", type.get("fl_multilevel"));
			row.put("regulation_text", type.get("regulation_text"));
		}
		return row;
	}

	static Map<String, Object> cardList(Call c, List<Map<String, Object>> cards) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> card : Reply.filter(cards, c.str("query"), "code", "name", "cardholder_name")) {
			rows.add(cardRow(c, card));
		}
		return Reply.ok(Reply.map("card_list", Reply.page(rows, c.req, "card_list")));
	}

	static List<Map<String, Object>> liveMovements(Call c, Object idCard) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> mov : c.data.where("fg_movements", "id_card", idCard)) {
			if (!Boolean.TRUE.equals(mov.get("deleted"))) {
				out.add(mov);
			}
		}
		return out;
	}

	static double balance(Call c, Object idCard, Object idCampaign) {
		double sum = 0;
		for (Map<String, Object> mov : liveMovements(c, idCard)) {
			if (String.valueOf(mov.get("id_campaign")).equals(String.valueOf(idCampaign))) {
				sum += ((Number) mov.get("value")).doubleValue();
			}
		}
		return sum;
	}

	/** The card with one summary row per campaign of its card type, valued at the card's balance. */
	static Map<String, Object> cardDetail(Call c, Map<String, Object> card) {
		if (card == null) {
			return Reply.error("NOT_FOUND", "Carta non trovata");
		}
		List<Map<String, Object>> summary = new ArrayList<>();
		for (Map<String, Object> campaign : c.data.where("fg_campaigns", "id_cardtype", card.get("id_cardtype"))) {
			summary.add(Reply.map("campaign_name", campaign.get("name"), "campaign_status", campaign.get("status"),
					"id_campaign", campaign.get("id"), "unit_code", campaign.get("unit_code"),
					"value", balance(c, card.get("id"), campaign.get("id"))));
		}
		return Reply.ok(Reply.map("card", cardRow(c, card), "summary_list", table(summary)));
	}

	/**
	 * Creates a card of the type for the user. Not created when the conditions are not accepted, the
	 * type is not registrable for the user, or a required presenter code matches no card.
	 */
	static Map<String, Object> createCard(Call c) {
		Map<String, Object> type = find(registrableTypes(c), "id", c.integer("id_cardtype"));
		String invitation = c.str("invitation_code");
		Map<String, Object> presenter = invitation == null || invitation.isEmpty() ? null
				: c.data.find("fg_cards", "code", invitation);
		boolean created = Boolean.TRUE.equals(c.bool("fl_accept_conditions")) && type != null
				&& (!Boolean.TRUE.equals(type.get("mlev_presenter_required")) || presenter != null);
		if (created) {
			int id = c.data.nextId("fg_cards", "id");
			c.data.rows("fg_cards").add(Reply.map("id", id, "code", String.format("FG%06d", id), "name", type.get("name"),
					"cardholder_name", c.session.user.get("denominazione"), "id_cardtype", type.get("id"),
					"status_code", "ACTIVE", "username", c.session.username(), "barcode_symbology", type.get("barcode_symbology"),
					"background_color", type.get("background_color"),
					"presenter_code", presenter == null ? "" : presenter.get("code")));
		}
		List<Map<String, Object>> types = registrableTypes(c);
		return Reply.ok(Reply.map("fl_card_created", created, "card_registration_enabled", !types.isEmpty(),
				"card_types_reg", table(types)));
	}

	/**
	 * Assigns (sign 1) or discharges (sign -1) the values of the request on the card, one movement per
	 * value. A discharge above the balance refuses the whole operation.
	 */
	static Map<String, Object> changePoints(Call c, int sign) {
		Map<String, Object> card = c.data.find("fg_cards", "code", c.str("code"));
		List<Map<String, Object>> values = c.tableRows("values");
		if (card == null || values.isEmpty()) {
			return Reply.error("NOT_VALID", "Operazione non valida");
		}
		for (Map<String, Object> v : values) {
			double amount = ((Number) v.get("value")).doubleValue();
			if (amount <= 0 || (sign < 0 && balance(c, card.get("id"), v.get("id_campaign")) < amount)) {
				return Reply.error("NOT_VALID", "Valore non valido o saldo insufficiente");
			}
		}
		for (Map<String, Object> v : values) {
			double amount = sign * ((Number) v.get("value")).doubleValue();
			c.data.rows("fg_movements").add(Reply.map("id", c.data.nextId("fg_movements", "id"), "id_card", card.get("id"),
					"id_campaign", v.get("id_campaign"), "ts", now(), "causality_code", sign > 0 ? "ASSIGN" : "DISCHARGE",
					"main_unit_code", v.get("unit_code"), "main_value", amount, "unit_code", v.get("unit_code"),
					"value", amount, "note", "", "deleted", false));
		}
		return Reply.ok();
	}

	/** The card's movements in the unit asked, newest first. */
	static Map<String, Object> cardMovements(Call c) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> mov : liveMovements(c, c.integer("id_card"))) {
			if (c.str("unit_code") == null || c.str("unit_code").equals(mov.get("unit_code"))) {
				rows.add(mov);
			}
		}
		return Reply.ok(Reply.map("movs_list", Reply.page(byTsDesc(rows), c.req, "movs_list")));
	}

	static Map<String, Object> liveMovement(Call c) {
		Map<String, Object> mov = c.data.find("fg_movements", "id", c.integer("id"));
		return mov == null || Boolean.TRUE.equals(mov.get("deleted")) ? null : mov;
	}

	static Map<String, Object> cardMovementDetail(Call c) {
		Map<String, Object> mov = liveMovement(c);
		return mov == null ? Reply.error("NOT_FOUND", "Movimento non trovato") : Reply.ok(mov);
	}

	/** Cancels the movement: it leaves the lists and the balance. */
	static Map<String, Object> cardMovementCorrection(Call c) {
		Map<String, Object> mov = liveMovement(c);
		if (mov == null) {
			return Reply.error("NOT_FOUND", "Movimento non trovato");
		}
		mov.put("deleted", true);
		return Reply.ok();
	}

	static Map<String, Object> campaignDetail(Call c) {
		Map<String, Object> campaign = c.data.find("fg_campaigns", "id", c.integer("id"));
		return campaign == null ? Reply.error("NOT_FOUND", "Campagna non trovata") : Reply.ok(campaign);
	}

	/** The cards presented by the card (id), as a display object. */
	static Map<String, Object> cardNetwork(Call c) {
		Map<String, Object> card = c.data.find("fg_cards", "id", c.integer("id"));
		if (card == null) {
			return Reply.error("NOT_FOUND", "Carta non trovata");
		}
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> friend : c.data.where("fg_cards", "presenter_code", card.get("code"))) {
			rows.add(row(friend.get("code"), "string", friend.get("cardholder_name"), friend.get("code")));
		}
		if (rows.isEmpty()) {
			rows.add(row("empty", "string", "Nessun invitato", ""));
		}
		return displayObject("FGNetwork", card.get("id"), "La mia rete " + card.get("code"), rows);
	}

	// ---------------------------------------------------------------- display objects

	/** A field row: {field: {key, type, title}, value: {value}}. */
	static Map<String, Object> row(Object key, String type, Object title, Object value) {
		Map<String, Object> field = Reply.map("key", String.valueOf(key), "type", type);
		if (title != null) {
			field.put("title", title);
			field.put("label", title);
		}
		return Reply.map("field", field, "value", value == null ? new HashMap<>() : Reply.map("value", value));
	}

	/** Answer of a screen method: mainobj of the class, with one section of the rows. */
	static Map<String, Object> displayObject(String classType, Object id, Object title, List<Map<String, Object>> rows) {
		Map<String, Object> section = Reply.map("key", "main", "name", "", "data", table(rows));
		Map<String, Object> mainobj = Reply.map("cxr_class_type", classType,
				"dso_props", Reply.map("view", title == null ? new HashMap<>() : Reply.map("title", title)),
				"dso_displayobjs", table(List.of(section)));
		if (id != null) {
			mainobj.put("id", id);
		}
		return Reply.ok(Reply.map("mainobj", mainobj));
	}

	/** A task as its rows carry it (value.value). */
	static Map<String, Object> taskValue(Map<String, Object> task) {
		Map<String, Object> v = new HashMap<>(task);
		boolean done = ((Number) task.get("completed")).doubleValue() >= 1;
		v.put("caldav_type", "VTODO");
		v.put("status_completable", !done);
		v.put("permission_completable", true);
		v.put("status_uncompletable", done);
		v.put("permission_uncompletable", true);
		return v;
	}

	/** A task row: a tap opens the screen of its class (destination code) on its id (the row value). */
	static Map<String, Object> taskRow(Map<String, Object> task) {
		String classType = String.valueOf(task.get("class_type"));
		// kinds the app has no row for are drawn as the seed's row_type
		Map<String, Object> row = row(task.get("id"), String.valueOf(task.getOrDefault("row_type", classType)),
				task.get("title"), taskValue(task));
		((Map<String, Object>) row.get("field")).put("action", Reply.map("destination_code", classType.toUpperCase()));
		return row;
	}

	/** With an id: the task, its sub-tasks and, while open, a complete button. Without: the top tasks of the class. */
	static Map<String, Object> taskScreen(Call c, String classType) {
		List<Map<String, Object>> rows = new ArrayList<>();
		Integer id = c.integer("id");
		if (id == null) {
			for (Map<String, Object> task : c.data.where("tasks", "class_type", classType)) {
				if (task.get("id_parent") == null) {
					rows.add(taskRow(task));
				}
			}
			return displayObject(classType, null, null, rows);
		}
		Map<String, Object> task = c.data.find("tasks", "id", id);
		if (task == null) {
			return Reply.error("NOT_FOUND", "Attività non trovata");
		}
		rows.add(row("title", "string", "Titolo", task.get("title")));
		rows.add(row("descr", "text", "Descrizione", task.get("descr")));
		for (Map<String, Object> sub : c.data.where("tasks", "id_parent", id)) {
			rows.add(taskRow(sub));
		}
		if (((Number) task.get("completed")).doubleValue() < 1) {
			Map<String, Object> button = row("complete", "button", "Completa", null);
			((Map<String, Object>) button.get("field")).put("action",
					Reply.map("action_code", "completeTask", "destination_code", "REFRESH"));
			rows.add(button);
		}
		return displayObject(String.valueOf(task.get("class_type")), id, task.get("title"), rows);
	}

	/**
	 * Completes or reopens the task given by id (checkbox) or by the main object (action), with a
	 * message naming it. A task with open sub-tasks cannot be completed.
	 */
	static Map<String, Object> completeTask(Call c, boolean complete) {
		Object id = c.integer("id");
		if (id == null && c.map("mainobj") != null) {
			id = c.map("mainobj").get("id");
		}
		Map<String, Object> task = c.data.find("tasks", "id", id);
		if (task == null) {
			return Reply.error("NOT_FOUND", "Attività non trovata");
		}
		if (complete) {
			for (Map<String, Object> sub : c.data.where("tasks", "id_parent", task.get("id"))) {
				if (((Number) sub.get("completed")).doubleValue() < 1) {
					return Reply.error("NOT_VALID", "Sotto attività non completate");
				}
			}
		}
		task.put("completed", complete ? 1 : 0);
		Map<String, Object> ok = Reply.ok(Reply.map(complete ? "completed" : "uncompleted", true));
		ok.put("cxr_result_message", (complete ? "Attività completata: " : "Attività riaperta: ") + task.get("title"));
		return ok;
	}

	/**
	 * Without a request type: the types to choose from. With one: its form (a required note) and
	 * the send button.
	 */
	static Map<String, Object> requestScreen(Call c, Map<String, Object> type) {
		List<Map<String, Object>> rows = new ArrayList<>();
		if (type == null) {
			if (c.integer("id") != null) {
				return Reply.error("NOT_FOUND", "Tipo di richiesta non trovato");
			}
			for (Map<String, Object> t : c.data.rows("req_types")) {
				rows.add(row(t.get("id"), "REQReqType", t.get("name"), new HashMap<>(t)));
			}
			return displayObject("REQReqType", null, null, rows);
		}
		rows.add(row("descr", "text", type.get("name"), type.get("descr")));
		Map<String, Object> note = row("note", "text", "Nota", null);
		Map<String, Object> field = (Map<String, Object>) note.get("field");
		field.put("style_editable", "editable");
		field.put("required", true);
		field.put("action", Reply.map("update_obj_field", "note"));
		rows.add(note);
		Map<String, Object> send = row("send", "button_REQReqType_sendrequest", "Invia", null);
		((Map<String, Object>) send.get("field")).put("action",
				Reply.map("action_code", "sendRequest", "destination_code", "MAIN"));
		rows.add(send);
		return displayObject("REQReqType", type.get("id"), type.get("name"), rows);
	}

	/** Stores the request of the main object (its type id and note). */
	static Map<String, Object> sendRequest(Call c) {
		Map<String, Object> mainobj = c.map("mainobj");
		Map<String, Object> type = mainobj == null ? null : c.data.find("req_types", "id", mainobj.get("id"));
		Object note = mainobj == null ? null : mainobj.get("note");
		if (type == null || note == null || note.toString().trim().isEmpty()) {
			return Reply.error("NOT_VALID", "Richiesta incompleta");
		}
		int id = c.data.nextId("requests", "id");
		c.data.rows("requests").add(Reply.map("id", id, "id_reqtype", type.get("id"), "note", note.toString(),
				"username", c.session.username(), "ts", now()));
		return Reply.ok(Reply.map("object_id", id));
	}
}
