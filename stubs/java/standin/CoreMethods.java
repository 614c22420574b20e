// Part of the stand-in for the backend server, which cannot be had here (stubs/: development and tests only).
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * App infrastructure methods: the company logo, attachments of the file store and the domain
 * registration flow, user feedback ("feedback" rows). Data: "logos", "files", "domain_tlds", "domains"
 * (stubs/data/coreapp.json).
 */
public class CoreMethods {

	static void register(StandInServer s) {
		s.register("com.britevo.clacgest.generale.getlogo", CoreMethods::getLogo);
		s.register("cxr.fs.file.get", CoreMethods::getFile);
		s.register("com.britevo.clacgest.feedback.insert", CoreMethods::feedbackInsert);
		s.register("cxr.domain.availability.search", CoreMethods::domainSearch);
		s.register("cxr.domain.mine.list", CoreMethods::domainMine);
		s.register("cxr.domain.lock", CoreMethods::domainLock);
		s.register("cxr.domain.unlock", CoreMethods::domainUnlock);
		s.register("cxr.domain.confirm", CoreMethods::domainConfirm);
	}

	/** Logo of the session's company: its URL, or (no URL, or url_only false) the image as a blob. */
	static Map<String, Object> getLogo(Call c) {
		Map<String, Object> logo = c.data.find("logos", "id_azie", c.session.idAzie);
		if (logo == null) {
			return Reply.warning("NO_LOGO", "Nessun logo per l'azienda " + c.session.idAzie);
		}
		String url = (String) logo.get("logo_url");
		Map<String, Object> answer = Reply.map("logo_url", url);
		if (url == null || url.isEmpty() || !Boolean.TRUE.equals(c.bool("url_only"))) {
			if (logo.get("content") != null) {
				answer.put("image", blob(logo));
			}
		}
		return Reply.ok(answer);
	}

	/** Stores the user's feedback text ("testo"); an empty text is refused. */
	static Map<String, Object> feedbackInsert(Call c) {
		String testo = c.str("testo");
		if (testo == null || testo.trim().isEmpty()) {
			return Reply.error("FEEDBACK_EMPTY", "Scrivi il testo del feedback");
		}
		int id = c.data.nextId("feedback", "id");
		c.data.rows("feedback").add(Reply.map("id", id, "username", c.session.username(), "testo", testo.trim()));
		return Reply.ok(Reply.map("id", id));
	}

	/** One stored file by id, id_assoc and context_fe: loaded true with its blob, else loaded false. */
	static Map<String, Object> getFile(Call c) {
		for (Map<String, Object> f : c.data.where("files", "id", c.integer("id"))) {
			if (String.valueOf(f.get("id_assoc")).equals(String.valueOf(c.integer("id_assoc")))
					&& String.valueOf(f.get("context_fe")).equals(c.str("context_fe"))) {
				return Reply.ok(Reply.map("loaded", true, "blob", blob(f)));
			}
		}
		return Reply.ok(Reply.map("loaded", false));
	}

	private static Map<String, Object> blob(Map<String, Object> row) {
		byte[] content = row.get("content").toString().getBytes(StandardCharsets.UTF_8);
		return Reply.map("content", content, "filename", row.get("filename"), "mimetype", row.get("mimetype"),
				"size", content.length, "embedded", true);
	}

	/**
	 * With "single": the status of the domain "name". Else the candidates of the filter's MAIN text:
	 * the text itself when it has a dot, otherwise the text with each known extension, each with its status.
	 */
	static Map<String, Object> domainSearch(Call c) {
		List<Map<String, Object>> rows = new ArrayList<>();
		if (Boolean.TRUE.equals(c.bool("single"))) {
			String name = c.str("name").toLowerCase();
			rows.add(Reply.map("domain", name, "status", status(c, name)));
			return domainTable(rows);
		}
		String text = searchText(c);
		if (text != null && !text.isEmpty()) {
			if (text.contains(".")) {
				rows.add(Reply.map("domain", text, "status", status(c, text)));
			} else {
				for (Map<String, Object> t : c.data.rows("domain_tlds")) {
					String name = text + "." + t.get("tld");
					rows.add(Reply.map("domain", name, "status", status(c, name)));
				}
			}
		}
		return domainTable(rows);
	}

	/** The user's locked and registered domains (filtered by the MAIN text, if any). */
	static Map<String, Object> domainMine(Call c) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> d : Reply.filter(c.data.where("domains", "owner", c.session.username()), searchText(c), "domain")) {
			rows.add(Reply.map("domain", d.get("domain"), "status", status(c, (String) d.get("domain"))));
		}
		return domainTable(rows);
	}

	static Map<String, Object> domainLock(Call c) {
		String name = c.str("name").toLowerCase();
		if (!"AVAILABLE".equals(status(c, name))) {
			return Reply.error("DOMAIN_NOT_AVAILABLE", "Il dominio " + name + " non è disponibile");
		}
		c.data.rows("domains").add(Reply.map("domain", name, "owner", c.session.username(), "registered", false));
		return Reply.ok();
	}

	static Map<String, Object> domainUnlock(Call c) {
		String name = c.str("name").toLowerCase();
		if (!"LOCKED".equals(status(c, name))) {
			return Reply.error("DOMAIN_NOT_LOCKED", "Il dominio " + name + " non è bloccato da te");
		}
		c.data.rows("domains").remove(c.data.find("domains", "domain", name));
		return Reply.ok();
	}

	static Map<String, Object> domainConfirm(Call c) {
		String name = c.str("name").toLowerCase();
		if (!"LOCKED".equals(status(c, name))) {
			return Reply.error("DOMAIN_NOT_LOCKED", "Il dominio " + name + " non è bloccato da te");
		}
		c.data.find("domains", "domain", name).put("registered", true);
		return Reply.ok();
	}

	/** LOCKED: locked by this user; UNAVAILABLE: registered or locked by another; UNKNOWN: extension not handled. */
	private static String status(Call c, String name) {
		Map<String, Object> d = c.data.find("domains", "domain", name);
		if (d != null) {
			boolean mine = String.valueOf(d.get("owner")).equals(c.session.username());
			return mine && !Boolean.TRUE.equals(d.get("registered")) ? "LOCKED" : "UNAVAILABLE";
		}
		String tld = name.substring(name.lastIndexOf('.') + 1);
		return c.data.find("domain_tlds", "tld", tld) != null ? "AVAILABLE" : "UNKNOWN";
	}

	/** Text of the first MAIN condition of the request's filter, lower case, or null. */
	@SuppressWarnings("unchecked")
	private static String searchText(Call c) {
		Map<String, Object> filter = c.map("filter");
		Object conditions = filter == null ? null : filter.get("conditions");
		if (!(conditions instanceof Map) || !(((Map<String, Object>) conditions).get("table") instanceof Map)) {
			return null;
		}
		for (Object row : ((Map<String, Object>) ((Map<String, Object>) conditions).get("table")).values()) {
			if (row instanceof Map && "MAIN".equalsIgnoreCase(String.valueOf(((Map<String, Object>) row).get("type")))) {
				Object field = ((Map<String, Object>) row).get("field");
				return field == null ? null : field.toString().trim().toLowerCase();
			}
		}
		return null;
	}

	private static Map<String, Object> domainTable(List<Map<String, Object>> rows) {
		return Reply.ok(Reply.map("domain_list", Reply.table(rows, 0, 0)));
	}
}
