// Part of the stand-in for the backend server, which cannot be had here (stubs/: development and tests only).
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Answers of the stand-in server: result keys and the table shape CXRDataTable reads. */
public class Reply {

	public static Map<String, Object> ok() {
		return ok(new HashMap<>());
	}

	/** The given values (copied) with cxr_result OK. */
	public static Map<String, Object> ok(Map<String, Object> values) {
		return result(values, "OK", "OK", null);
	}

	public static Map<String, Object> warning(String message) {
		return warning("WARNING", message);
	}

	public static Map<String, Object> warning(String code, String message) {
		return result(new HashMap<>(), "WARNING", code, message);
	}

	public static Map<String, Object> error(String code, String message) {
		return result(new HashMap<>(), "ERROR", code, message);
	}

	public static Map<String, Object> sessionExpired() {
		return result(new HashMap<>(), "SESSION_NOT_FOUND_OR_EXPIRED", "SESSION_NOT_FOUND_OR_EXPIRED",
				"Sessione non trovata o scaduta");
	}

	private static Map<String, Object> result(Map<String, Object> values, String result, String code, String message) {
		Map<String, Object> m = new HashMap<>(values);
		m.put("cxr_result", result);
		m.put("cxr_result_code", code);
		m.put("cxr_result_message", message);
		return m;
	}

	/** Table of rows[first .. first+num) (num <= 0: to the end), rows keyed r_<index>, i4 counters. */
	public static Map<String, Object> table(List<Map<String, Object>> rows, int first, int num) {
		int from = Math.max(0, Math.min(first, rows.size()));
		int to = num <= 0 ? rows.size() : Math.min(rows.size(), from + num);
		Map<String, Object> t = new LinkedHashMap<>();
		for (int i = from; i < to; i++) {
			t.put("r_" + i, new HashMap<>(rows.get(i)));
		}
		Map<String, Object> table = new HashMap<>();
		table.put("table", t);
		table.put("table_numrows", to - from);
		table.put("table_totalrows", rows.size());
		table.put("table_firstrowindex", from);
		table.put("table_deletedrows", 0);
		table.put("table_logicaldeletedrows", 0);
		return table;
	}

	/** Table paged as the request's table under key asks (table_firstrowindex, table_numrows). */
	public static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, Object> req, String key) {
		int first = 0;
		int num = 0;
		Object t = req == null ? null : req.get(key);
		if (t instanceof Map) {
			Object f = ((Map<?, ?>) t).get("table_firstrowindex");
			Object n = ((Map<?, ?>) t).get("table_numrows");
			first = f instanceof Number ? ((Number) f).intValue() : 0;
			num = n instanceof Number ? ((Number) n).intValue() : 0;
		}
		return table(rows, first, num);
	}

	/** Rows where any of fields contains text, ignoring case (all rows when text is empty). */
	public static List<Map<String, Object>> filter(List<Map<String, Object>> rows, String text, String... fields) {
		if (text == null || text.isEmpty()) {
			return new ArrayList<>(rows);
		}
		String t = text.toLowerCase();
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> row : rows) {
			for (String f : fields) {
				Object v = row.get(f);
				if (v != null && v.toString().toLowerCase().contains(t)) {
					out.add(row);
					break;
				}
			}
		}
		return out;
	}

	/** A file as CXRDataBlob reads it: content (base64 on the wire), filename, mimetype, size. */
	public static Map<String, Object> blob(String filename, String mimetype, byte[] content) {
		return map("content", content, "filename", filename, "mimetype", mimetype, "size", content.length);
	}

	/** A tree node as CXRDataTree reads it: the node's fields plus its child nodes under cxr_sons. */
	public static Map<String, Object> tree(Map<String, Object> node, List<Map<String, Object>> sons) {
		Map<String, Object> m = new HashMap<>(node);
		m.put("cxr_sons", table(sons, 0, 0));
		return m;
	}

	/** A map from key/value pairs: map("id", 1, "nome", "x"). */
	public static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new HashMap<>();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	/** Rows of a table struct (r_N ordered), empty when absent. */
	@SuppressWarnings("unchecked")
	public static List<Map<String, Object>> rowsOf(Object tableStruct) {
		TreeMap<Integer, Map<String, Object>> sorted = new TreeMap<>();
		if (tableStruct instanceof Map && ((Map<String, Object>) tableStruct).get("table") instanceof Map) {
			for (Map.Entry<String, Object> e : ((Map<String, Object>) ((Map<String, Object>) tableStruct).get("table")).entrySet()) {
				if (e.getKey().startsWith("r_") && e.getValue() instanceof Map) {
					sorted.put(Integer.valueOf(e.getKey().substring(2)), (Map<String, Object>) e.getValue());
				}
			}
		}
		return new ArrayList<>(sorted.values());
	}
}
