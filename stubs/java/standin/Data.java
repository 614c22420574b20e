// Part of the stand-in for the backend server, which cannot be had here (stubs/: development and tests only).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The stand-in server's in-memory data: named collections of rows, seeded from stubs/data/*.json. */
public class Data {

	private final Map<String, List<Map<String, Object>>> collections = new HashMap<>();

	/** Loads every *.json file of dir (an object of collection name to rows); same names are joined. */
	public static Data load(File dir) throws IOException {
		Data d = new Data();
		File[] files = dir.listFiles((f, n) -> n.endsWith(".json"));
		if (files == null) {
			throw new IOException("stand-in data folder not found: " + dir.getAbsolutePath());
		}
		Arrays.sort(files);
		Gson gson = new GsonBuilder().setObjectToNumberStrategy(in -> {
			BigDecimal n = new BigDecimal(in.nextString());
			if (n.stripTrailingZeros().scale() <= 0) {
				try {
					return n.intValueExact();
				} catch (ArithmeticException e) {
					return n.longValue();
				}
			}
			return n.doubleValue();
		}).create();
		for (File f : files) {
			try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
				Map<String, List<Map<String, Object>>> m = gson.fromJson(r,
						new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
				if (m != null) {
					for (Map.Entry<String, List<Map<String, Object>>> e : m.entrySet()) {
						d.rows(e.getKey()).addAll(e.getValue());
					}
				}
			}
		}
		return d;
	}

	/** The live, mutable rows of a collection (created empty when absent). */
	public List<Map<String, Object>> rows(String name) {
		return collections.computeIfAbsent(name, k -> new ArrayList<>());
	}

	/** First row whose field equals value (compared as text), or null. */
	public Map<String, Object> find(String name, String field, Object value) {
		List<Map<String, Object>> l = where(name, field, value);
		return l.isEmpty() ? null : l.get(0);
	}

	/** Rows whose field equals value (compared as text). */
	public List<Map<String, Object>> where(String name, String field, Object value) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> row : rows(name)) {
			if (String.valueOf(row.get(field)).equals(String.valueOf(value))) {
				out.add(row);
			}
		}
		return out;
	}

	/** Highest whole value of field in the collection, plus one (1 when empty). */
	public int nextId(String name, String field) {
		int max = 0;
		for (Map<String, Object> row : rows(name)) {
			Object v = row.get(field);
			if (v instanceof Number) {
				max = Math.max(max, ((Number) v).intValue());
			} else if (v != null && v.toString().matches("\\d+")) {
				max = Math.max(max, Integer.parseInt(v.toString()));
			}
		}
		return max + 1;
	}
}
