// Part of the stand-in for the backend server, which cannot be had here (stubs/: development and tests only).
package standin;

import static standin.Reply.rowsOf;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * News, hashtags, comments and contacts (stubs/data/news.json).
 * A news row names its hashtags in "hashtags"; hashtag counts, the home list (hashtags with
 * home_default "APP"), hashtag search and the filters' conditions are computed on the rows.
 * Inserted news and comments are added to the data, so later lists and cards show them.
 * Contacts keep their card fields in the row; list rows carry them under "obj_contatto" with the
 * main address under "obj_indirizzo".
 */
public class NewsMethods {

	static void register(StandInServer s) {
		s.register("cxr.follownews.getdefault", NewsMethods::newsDefault);
		s.register("cxr.follownews.lista", NewsMethods::newsList);
		s.register("cxr.follownews.lista.all", NewsMethods::newsList);
		s.register("cxr.follownews.hashtag.lista.all", NewsMethods::hashtagList);
		s.register("cxr.follownews.getscheda", NewsMethods::newsScheda);
		s.register("cxr.follownews.insert", NewsMethods::newsInsert);
		s.register("cxr.follownews.comment.insert", NewsMethods::commentInsert);
		s.register("cxr.device.deletecache.list", c -> Reply.ok());
		s.register("com.britevo.clacgest.contatto.getdefault", NewsMethods::contactDefault);
		s.register("com.britevo.clacgest.ecommerce.contatto.getdefault", NewsMethods::contactDefault);
		s.register("com.britevo.clacgest.contatto.lista", NewsMethods::contactList);
		s.register("com.britevo.clacgest.ecommerce.contatto.lista", NewsMethods::contactList);
		s.register("com.britevo.clacgest.contatto.getscheda", NewsMethods::contactScheda);
		s.register("com.britevo.clacgest.ecommerce.contatto.detail", NewsMethods::contactScheda);
	}

	// ---------------------------------------------------------------- helpers

	static Map<String, Object> table(List<Map<String, Object>> rows) {
		return Reply.table(rows, 0, 0);
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> asMap(Object o) {
		return o instanceof Map ? (Map<String, Object>) o : null;
	}

	/** A seed list (JSON array) as a table struct, converting nested lists named in tableKeys too. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> seedTable(Object list) {
		List<Map<String, Object>> rows = new ArrayList<>();
		if (list instanceof List) {
			for (Object o : (List<Object>) list) {
				rows.add((Map<String, Object>) o);
			}
		}
		return table(rows);
	}

	static boolean isTrue(Object o) {
		if (o instanceof Number) {
			return ((Number) o).intValue() != 0; // flags the app sends as 1/0
		}
		return o instanceof Boolean ? (Boolean) o : o != null && "true".equalsIgnoreCase(o.toString());
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static double toDouble(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
	}

	/** Distance in km between two points (haversine). */
	static double km(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** Distance in km of an address block from the gps_range centre, or null without coordinates. */
	static Double distance(Map<String, Object> indirizzo, Map<String, Object> cond) {
		if (indirizzo == null || indirizzo.get("gps_latitude") == null || indirizzo.get("gps_longitude") == null) {
			return null;
		}
		return km(toDouble(cond.get("field")), toDouble(cond.get("field2")),
				toDouble(indirizzo.get("gps_latitude")), toDouble(indirizzo.get("gps_longitude")));
	}

	/** Whether an address block lies within the gps_range condition's radius (field3, km). */
	static boolean inRange(Map<String, Object> indirizzo, Map<String, Object> cond) {
		Double d = distance(indirizzo, cond);
		return d != null && d <= toDouble(cond.get("field3"));
	}

	/** The filter's gps_range condition, or null. */
	static Map<String, Object> gpsCondition(Map<String, Object> filter) {
		Map<String, Object> gps = null;
		for (Map<String, Object> cond : filter == null ? new ArrayList<Map<String, Object>>() : rowsOf(filter.get("conditions"))) {
			if ("gps_range".equals(cond.get("operator"))) {
				gps = cond;
			}
		}
		return gps;
	}

	/**
	 * Whether a row meets the filter's conditions: each condition is tested by test, then combined
	 * by the table's formula ("{{ c_N }}" with AND / OR / parentheses), or all ANDed without one.
	 */
	static boolean matches(Map<String, Object> filter, Map<String, Object> row, java.util.function.BiPredicate<Map<String, Object>, Map<String, Object>> test) {
		if (filter == null) {
			return true;
		}
		Object conditions = filter.get("conditions");
		List<Map<String, Object>> conds = rowsOf(conditions);
		if (conds.isEmpty()) {
			return true;
		}
		List<Boolean> values = new ArrayList<>();
		for (Map<String, Object> cond : conds) {
			values.add(test.test(cond, row));
		}
		Map<String, Object> ct = asMap(conditions);
		String formula = ct == null || ct.get("formula") == null ? "" : ct.get("formula").toString().trim();
		if (formula.isEmpty() || "AND_ALL".equalsIgnoreCase(formula)) {
			return !values.contains(Boolean.FALSE);
		}
		if ("OR_ALL".equalsIgnoreCase(formula)) {
			return values.contains(Boolean.TRUE);
		}
		for (int i = values.size() - 1; i >= 0; i--) {
			formula = formula.replaceAll("\\{\\{\\s*c_" + i + "\\s*\\}\\}", values.get(i) ? "T" : "F");
		}
		return new Formula(formula.replace("AND", "&").replace("OR", "|").replaceAll("\\s+", "")).eval();
	}

	/** Evaluates T/F joined by & and | with parentheses (& binds tighter). */
	static class Formula {
		private final String s;
		private int pos;

		Formula(String s) {
			this.s = s;
		}

		boolean eval() {
			return or();
		}

		private boolean or() {
			boolean v = and();
			while (pos < s.length() && s.charAt(pos) == '|') {
				pos++;
				v = and() | v;
			}
			return v;
		}

		private boolean and() {
			boolean v = atom();
			while (pos < s.length() && s.charAt(pos) == '&') {
				pos++;
				v = atom() & v;
			}
			return v;
		}

		private boolean atom() {
			char ch = s.charAt(pos++);
			if (ch == '(') {
				boolean v = or();
				pos++;
				return v;
			}
			if (ch == 'T' || ch == 'F') {
				return ch == 'T';
			}
			throw new IllegalArgumentException("formula non valida: " + s);
		}
	}

	// ---------------------------------------------------------------- news

	static Map<String, Object> newsDefault(Call c) {
		List<Map<String, Object>> filters = new ArrayList<>();
		for (Map<String, Object> f : c.data.rows("news_filters")) {
			Map<String, Object> row = new HashMap<>(f);
			for (String k : new String[]{"conditions", "statics", "havings", "orders", "groups"}) {
				Map<String, Object> t = seedTable(f.get(k));
				if ("conditions".equals(k) && f.get("formula") != null) {
					t.put("formula", f.get("formula"));
				}
				row.put(k, t);
			}
			row.remove("formula");
			filters.add(row);
		}
		List<Map<String, Object>> layouts = new ArrayList<>();
		for (String code : new String[]{"normal", "evidence", "minimal", "image_only", "title_and_subtitle"}) {
			layouts.add(Reply.map("code", code));
		}
		Map<String, Object> answer = Reply.map("filters", table(filters), "news_layouts_list", table(layouts));
		List<Map<String, Object>> pub = new ArrayList<>();
		List<Map<String, Object>> notPub = new ArrayList<>();
		for (Map<String, Object> h : c.data.rows("hashtags")) {
			(isTrue(h.get("publishable")) ? pub : notPub).add(hashtagRow(c, h));
		}
		if (isTrue(c.req.get("fl_get_tabella_hashtag_pub"))) {
			answer.put("publishable_hashtag_list", table(pub));
		}
		if (isTrue(c.req.get("fl_get_tabella_hashtag_not_pub"))) {
			answer.put("notpublishable_hashtag_list", table(notPub));
		}
		return Reply.ok(answer);
	}

	@SuppressWarnings("unchecked")
	static List<String> hashtagsOf(Map<String, Object> news) {
		Object h = news.get("hashtags");
		return h instanceof List ? (List<String>) h : new ArrayList<>();
	}

	static List<Map<String, Object>> newsOfHashtag(Call c, String name) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> n : c.data.rows("news")) {
			if (hashtagsOf(n).contains(name)) {
				out.add(n);
			}
		}
		return out;
	}

	/** A hashtag as the app reads it, with the count (and the only id) of its news. */
	static Map<String, Object> hashtagRow(Call c, Map<String, Object> h) {
		Map<String, Object> row = new HashMap<>(h);
		List<Map<String, Object>> news = newsOfHashtag(c, String.valueOf(h.get("name")));
		row.put("follownews_news_count", news.size());
		if (news.size() == 1) {
			row.put("follownews_news_id_news", String.valueOf(news.get(0).get("id")));
		}
		return row;
	}

	static boolean newsCondition(Call c, Map<String, Object> cond, Map<String, Object> news) {
		String type = String.valueOf(cond.get("type"));
		String field = cond.get("field") == null ? null : cond.get("field").toString();
		switch (type) {
			case "field_hashtag_homedefault":
				for (String name : hashtagsOf(news)) {
					Map<String, Object> h = c.data.find("hashtags", "name", name);
					if (h != null && String.valueOf(h.get("home_default")).equalsIgnoreCase(field)) {
						return true;
					}
				}
				return false;
			case "field_hashtag_name":
				return hashtagsOf(news).contains(field);
			case "field_id":
				boolean same = String.valueOf(news.get("id")).equals(field);
				return "not_equal".equals(cond.get("operator")) ? !same : same;
			case "field_indirizzo":
				return inRange(asMap(news.get("obj_indirizzo")), cond);
			default:
				throw new IllegalArgumentException("condizione non gestita: " + type);
		}
	}

	static Map<String, Object> newsList(Call c) {
		Map<String, Object> filter = c.map("filter");
		Map<String, Object> gps = gpsCondition(filter);
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> n : c.data.rows("news")) {
			if (matches(filter, n, (cond, row) -> newsCondition(c, cond, row))) {
				Map<String, Object> row = new HashMap<>(n);
				row.remove("hashtags");
				row.remove("text");
				row.put("has_image_thumb", false);
				if (gps != null) {
					row.put("gps_distance", distance(asMap(n.get("obj_indirizzo")), gps));
				}
				out.add(row);
			}
		}
		out.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("ts_notizia"))).reversed());
		return Reply.ok(Reply.map("news_list", Reply.page(out, c.req, "news_list")));
	}

	static Map<String, Object> hashtagList(Call c) {
		Map<String, Object> filter = c.map("filter");
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> h : c.data.rows("hashtags")) {
			boolean ok = matches(filter, h, (cond, row) -> {
				String type = String.valueOf(cond.get("type"));
				if ("field_fl_show_in_main_list".equals(type)) {
					return isTrue(row.get("fl_show_in_main_list"));
				}
				if ("MAIN".equals(type)) {
					String text = String.valueOf(cond.get("field")).toLowerCase();
					return String.valueOf(row.get("name")).toLowerCase().contains(text)
							|| (row.get("label") != null && row.get("label").toString().toLowerCase().contains(text));
				}
				throw new IllegalArgumentException("condizione non gestita: " + type);
			});
			if (ok) {
				out.add(hashtagRow(c, h));
			}
		}
		return Reply.ok(Reply.map("hashtag_list", Reply.page(out, c.req, "hashtag_list")));
	}

	static Map<String, Object> newsScheda(Call c) {
		Map<String, Object> n = c.data.find("news", "id", c.str("id_news"));
		if (n == null) {
			return Reply.error("NOT_FOUND", "News non trovata");
		}
		Map<String, Object> news = new HashMap<>(n);
		news.remove("hashtags");
		List<Map<String, Object>> hashtags = new ArrayList<>();
		for (String name : hashtagsOf(n)) {
			Map<String, Object> h = c.data.find("hashtags", "name", name);
			if (h != null) {
				hashtags.add(new HashMap<>(h));
			}
		}
		List<Map<String, Object>> comments = new ArrayList<>(c.data.where("news_comments", "id_news", n.get("id")));
		comments.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("ts"))));
		return Reply.ok(Reply.map("news", news, "hashtag_list", table(hashtags), "comment_list", table(comments)));
	}

	static Map<String, Object> newsInsert(Call c) {
		Map<String, Object> news = c.map("news");
		String title = news == null || news.get("title") == null ? "" : news.get("title").toString().trim();
		if (title.isEmpty()) {
			return Reply.error("TITLE_REQUIRED", "Il titolo è obbligatorio");
		}
		List<Object> names = new ArrayList<>();
		for (Map<String, Object> h : c.tableRows("hashtag_list")) {
			Map<String, Object> hashtag = c.data.find("hashtags", "name", h.get("name"));
			if (hashtag == null || !isTrue(hashtag.get("publishable"))) {
				return Reply.error("HASHTAG_NOT_PUBLISHABLE", "Hashtag non pubblicabile: " + h.get("name"));
			}
			names.add(hashtag.get("name"));
		}
		if (names.isEmpty()) {
			return Reply.error("HASHTAG_REQUIRED", "Serve almeno un hashtag");
		}
		Map<String, Object> row = new HashMap<>();
		row.put("id", String.valueOf(c.data.nextId("news", "id")));
		row.put("title", title);
		row.put("subtitle", news.get("subtitle"));
		row.put("text", news.get("text"));
		row.put("url", "");
		row.put("subtype", "news");
		row.put("layout", "normal");
		row.put("ts_notizia", now());
		row.put("posted_by", c.session.user == null ? null : c.session.user.get("denominazione"));
		row.put("fl_show_date_in_list", true);
		row.put("fl_show_author_in_list", true);
		row.put("fl_url_external_open", false);
		row.put("hashtags", names);
		c.data.rows("news").add(row);
		return Reply.ok(Reply.map("id", row.get("id")));
	}

	static Map<String, Object> commentInsert(Call c) {
		Map<String, Object> n = c.data.find("news", "id", c.str("id_news"));
		if (n == null) {
			return Reply.error("NOT_FOUND", "News non trovata");
		}
		String text = c.str("text") == null ? "" : c.str("text").trim();
		if (text.isEmpty()) {
			return Reply.error("TEXT_REQUIRED", "Il commento è vuoto");
		}
		Map<String, Object> row = Reply.map("id", c.data.nextId("news_comments", "id"), "id_news", n.get("id"),
				"text", text, "ts", now(), "username", c.session.username());
		c.data.rows("news_comments").add(row);
		return Reply.ok(Reply.map("id", row.get("id")));
	}

	// ---------------------------------------------------------------- contacts

	static Map<String, Object> contactDefault(Call c) {
		List<Map<String, Object>> filters = new ArrayList<>();
		for (Map<String, Object> f : c.data.rows("contatti_filters")) {
			Map<String, Object> row = new HashMap<>(f);
			for (String k : new String[]{"conditions", "statics", "havings", "orders", "groups"}) {
				Map<String, Object> t = seedTable(f.get(k));
				if ("conditions".equals(k) && f.get("formula") != null) {
					t.put("formula", f.get("formula"));
				}
				row.put(k, t);
			}
			row.remove("formula");
			filters.add(row);
		}
		return Reply.ok(Reply.map("filters", table(filters),
				"stato_civile", table(c.data.rows("stato_civile")),
				"label_recapiti", table(c.data.rows("label_recapiti")),
				"label_indirizzi", table(c.data.rows("label_indirizzi"))));
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> mainIndirizzo(Map<String, Object> contatto) {
		Object l = contatto.get("indirizzi");
		if (l instanceof List) {
			for (Object o : (List<Object>) l) {
				if (isTrue(((Map<String, Object>) o).get("main"))) {
					return (Map<String, Object>) o;
				}
			}
		}
		return null;
	}

	static boolean contactCondition(Map<String, Object> cond, Map<String, Object> contatto) {
		String type = String.valueOf(cond.get("type"));
		switch (type) {
			case "field_tipo":
				return String.valueOf(contatto.get("tipo")).equals(String.valueOf(cond.get("field")));
			case "field_cliente":
				return isTrue(contatto.get("fl_cliente"));
			case "field_fornitore":
				return isTrue(contatto.get("fl_fornitore"));
			case "field_indirizzo":
				return inRange(mainIndirizzo(contatto), cond);
			default:
				throw new IllegalArgumentException("condizione non gestita: " + type);
		}
	}

	static Map<String, Object> contactList(Call c) {
		boolean cli = isTrue(c.req.get("search_cli"));
		boolean forn = isTrue(c.req.get("search_for"));
		Integer estinto = c.integer("estinto");
		Map<String, Object> filter = c.map("filter");
		String search = c.str("search") == null ? "" : c.str("search").toLowerCase();
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> k : c.data.rows("contatti")) {
			if ((cli && !isTrue(k.get("fl_cliente"))) || (forn && !isTrue(k.get("fl_fornitore")))
					|| (estinto != null && estinto == 0 && isTrue(k.get("estinto")))
					|| !String.valueOf(k.get("denominazione")).toLowerCase().contains(search)
					|| !matches(filter, k, NewsMethods::contactCondition)) {
				continue;
			}
			Map<String, Object> obj = new HashMap<>();
			for (String f : new String[]{"id", "denominazione", "nome", "cognome", "tipo", "fl_cliente", "fl_fornitore"}) {
				if (k.get(f) != null) {
					obj.put(f, k.get(f));
				}
			}
			Map<String, Object> row = Reply.map("id", k.get("id"), "nome", k.get("denominazione"), "obj_contatto", obj);
			if (mainIndirizzo(k) != null) {
				row.put("obj_indirizzo", new HashMap<>(mainIndirizzo(k)));
			}
			out.add(row);
		}
		String order = "id".equals(c.str("order_by")) ? "id" : "nome";
		out.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get(order)).toLowerCase()));
		Map<String, Object> contatti = c.req.get("contatti") == null ? table(out) : Reply.page(out, c.req, "contatti");
		return Reply.ok(Reply.map("contatti", contatti));
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> tree(Map<String, Object> node) {
		Map<String, Object> out = new HashMap<>(node);
		List<Map<String, Object>> sons = new ArrayList<>();
		if (node.get("sons") instanceof List) {
			for (Object s : (List<Object>) node.get("sons")) {
				sons.add(tree((Map<String, Object>) s));
			}
		}
		out.remove("sons");
		out.put("cxr_sons", table(sons));
		return out;
	}

	static Map<String, Object> contactScheda(Call c) {
		Map<String, Object> k = c.data.find("contatti", "id", c.str("id"));
		if (k == null) {
			return Reply.error("NOT_FOUND", "Contatto non trovato");
		}
		Map<String, Object> obj = new HashMap<>(k);
		for (String t : new String[]{"recapiti", "indirizzi", "legami", "allegati"}) {
			obj.put(t, seedTable(k.get(t)));
		}
		if (asMap(k.get("cont_cat_tree")) != null) {
			obj.put("cont_cat_tree", tree(asMap(k.get("cont_cat_tree"))));
		}
		return Reply.ok(Reply.map("id", k.get("id"), "obj_contatto", obj));
	}
}
