// Part of the stand-in for the backend server, which cannot be had here (stubs/: development and tests only).
package standin;

import java.util.Map;

/** One server method of the stand-in server (see the contract in StandInServer). */
public interface Method {
	Map<String, Object> call(Call c) throws Exception;
}
