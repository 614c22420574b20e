// Part of the stand-in for the backend server, which cannot be had here (stubs/: development and tests only).
package standin;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** One client session of the stand-in server, found by the cxr_session_id the client sends. */
public class Session {
	public final String id;
	public boolean logged;
	/** The "users" row of the logged user, null when not logged. */
	public Map<String, Object> user;
	public String idAzie = "1";
	/** Function names the session may call (the app's isFunctionAvailable list). */
	public final Set<String> functions = new LinkedHashSet<>();
	/** Free per-session state for area methods. */
	public final Map<String, Object> attrs = new HashMap<>();

	public Session(String id) {
		this.id = id;
	}

	public String username() {
		return user == null ? null : (String) user.get("username");
	}
}
