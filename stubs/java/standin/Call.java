// Part of the stand-in for the backend server, which cannot be had here (stubs/: development and tests only).
package standin;

import java.util.List;
import java.util.Map;

/** One call to the stand-in server: method, request struct, session and data. */
public class Call {
	public final StandInServer server;
	public final String method;
	public final Map<String, Object> req;
	public final Session session;
	public final Data data;

	public Call(StandInServer server, String method, Map<String, Object> req, Session session) {
		this.server = server;
		this.method = method;
		this.req = req;
		this.session = session;
		this.data = server.data();
	}

	public String str(String key) {
		Object o = req.get(key);
		return o == null ? null : o.toString();
	}

	public Integer integer(String key) {
		Object o = req.get(key);
		if (o instanceof Number) {
			return ((Number) o).intValue();
		}
		return o == null || o.toString().isEmpty() ? null : Integer.valueOf(o.toString().trim());
	}

	public Boolean bool(String key) {
		Object o = req.get(key);
		if (o == null) {
			return null;
		}
		if (o instanceof Boolean) {
			return (Boolean) o;
		}
		String s = o.toString().trim().toLowerCase();
		return s.equals("true") || s.equals("1") || s.equals("t") || s.equals("s") || s.equals("y");
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> map(String key) {
		Object o = req.get(key);
		return o instanceof Map ? (Map<String, Object>) o : null;
	}

	/** Rows of a table struct sent under key (ordered by their r_N index), empty if absent. */
	public List<Map<String, Object>> tableRows(String key) {
		return Reply.rowsOf(req.get(key));
	}
}
