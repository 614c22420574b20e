// Part of the stand-in for the backend server, which cannot be had here (stubs/: development and tests only).
package standin;

import static standin.Reply.rowsOf;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Warehouse: warehouses, articles, UDMs (pallets by SSCC), movements and traces (stubs/data/wh.json).
 * Stock of an article in a warehouse is the sum of its load (C) movements minus its unload (S)
 * movements, so inserts and moves change it. Scanned barcodes are looked up among the UDMs' SSCC
 * codes (a leading GS1 "00" is dropped), then among article codes.
 */
@SuppressWarnings("unchecked")
public class WhMethods {

	static final String MOV = "movmag";
	static final String TRACE = "movmag_trace";

	static void register(StandInServer s) {
		s.register("com.britevo.clacgest.movmag.getdefault", WhMethods::movmagDefault);
		s.register("com.britevo.clacgest.movmag.lista", WhMethods::movmagList);
		s.register("com.britevo.clacgest.movmag.getscheda", WhMethods::movmagScheda);
		s.register("com.britevo.clacgest.movmag.recalculate", WhMethods::recalculate);
		s.register("com.britevo.clacgest.movmag.insert", WhMethods::insert);
		s.register("com.britevo.clacgest.movmag.update", WhMethods::update);
		s.register("com.britevo.clacgest.movmag.muovi", WhMethods::muovi);
		s.register("com.britevo.clacgest.movmag.delete", WhMethods::delete);
		s.register("com.britevo.clacgest.movmag.trace.getdefault", WhMethods::traceDefault);
		s.register("com.britevo.clacgest.movmag.trace.lista", WhMethods::traceList);
		s.register("com.britevo.clacgest.movmag.trace.insert", WhMethods::traceInsert);
		s.register("com.britevo.clacgest.movmag.trace.getscheda", WhMethods::traceScheda);
		s.register("com.britevo.clacgest.movmag.trace.update", WhMethods::traceUpdate);
		s.register("com.britevo.clacgest.movmag.trace.associa", WhMethods::traceAssocia);
		s.register("com.britevo.clacgest.magazzino.lista", c -> Reply.ok(Reply.map("lista_magazzino", tree(c))));
		s.register("com.britevo.clacgest.magazzino.getscheda", WhMethods::warehouseScheda);
		s.register("com.britevo.clacgest.articolo.getdefault", c -> Reply.ok(Reply.map("filters", Reply.table(c.data.rows("mag_articoli_filters"), 0, 0))));
		s.register("com.britevo.clacgest.articolo.lista", WhMethods::articleList);
		s.register("cxr.device.deletecache.list", c -> Reply.ok());
		// Warehouse document and movement screens (display objects): the movements of their kind.
		String[][] screens = { { "load", "DSOWHLoad", "C", "Carichi" }, { "unload", "DSOWHUnload", "S", "Scarichi" },
				{ "handling", "DSOWHHandling", "M", "Movimentazioni interne" }, { "inventory", "DSOWHInventory", "G", "Inventario" },
				{ "movement", "DSOWHMovement", "C", "Movimenti di carico" }, { "unload.movement", "DSOWHUnloadMovement", "S", "Movimenti di scarico" },
				{ "handling.movement", "DSOWHHandlingMovement", "M", "Movimenti interni" },
				{ "inventory.movement", "DSOWHInventoryMovement", "G", "Movimenti di inventario" } };
		for (String[] screen : screens) {
			s.register("com.britevo.clacgest.doc.wh." + screen[0] + ".dynamic.detail", c -> movementScreen(c, screen[1], screen[2], screen[3]));
		}
		s.register("com.britevo.clacgest.purchaseorder.product.dynamic.detail", WhMethods::purchaseProducts);
	}

	// ---------------------------------------------------------------- helpers

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String text(Object o) {
		return o == null ? "" : o.toString();
	}

	static boolean empty(Object o) {
		return o == null || o.toString().trim().isEmpty();
	}

	static double num(Object o) {
		if (o instanceof Number) {
			return ((Number) o).doubleValue();
		}
		return empty(o) ? 0 : Double.parseDouble(o.toString().trim().replace(',', '.'));
	}

	static boolean flag(Object o) {
		return o instanceof Boolean ? (Boolean) o : !empty(o) && (o.toString().equals("1") || o.toString().equalsIgnoreCase("true"));
	}

	static Map<String, Object> table(List<Map<String, Object>> rows) {
		return Reply.table(rows, 0, 0);
	}

	static Map<String, Object> warehouse(Call c, Object codeInternal) {
		return empty(codeInternal) ? null : c.data.find("magazzini", "code_internal", codeInternal);
	}

	static Map<String, Object> warehouseBlock(Map<String, Object> w) {
		return Reply.map("id", text(w.get("id")), "code_internal", w.get("code_internal"), "descrizione", w.get("descrizione"),
				"nome", w.get("nome"));
	}

	static Map<String, Object> article(Call c, Object id) {
		return empty(id) ? null : c.data.find("mag_articoli", "id", id);
	}

	static Map<String, Object> articleBlock(Map<String, Object> a) {
		Map<String, Object> b = new HashMap<>(a);
		b.put("id", text(a.get("id")));
		return b;
	}

	static Map<String, Object> causale(Call c, Object code) {
		return empty(code) ? null : c.data.find("causali_movmag", "code", code);
	}

	/** Stock of the article in the warehouse from the movements. */
	static double stock(Call c, Object idArticolo, Object codeInternal) {
		double q = 0;
		for (Map<String, Object> m : c.data.rows(MOV)) {
			if (text(m.get("id_articolo")).equals(text(idArticolo)) && text(m.get("code_internal_magazzino")).equals(text(codeInternal))) {
				q += "S".equals(m.get("carico_scarico")) ? -num(m.get("quantita")) : num(m.get("quantita"));
			}
		}
		return q;
	}

	/** Warehouse tree: the company (id "0") whose sons are the top warehouses (cxr_sons tables). */
	static Map<String, Object> tree(Call c) {
		Map<String, Object> root = Reply.map("id", "0", "descrizione", "Azienda", "code_internal", "", "nome", "Azienda");
		root.put("cxr_sons", table(sons(c, "")));
		return root;
	}

	static List<Map<String, Object>> sons(Call c, String father) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> w : c.data.rows("magazzini")) {
			if (text(w.get("padre")).equals(father)) {
				Map<String, Object> node = warehouseBlock(w);
				List<Map<String, Object>> sub = sons(c, text(w.get("code_internal")));
				if (!sub.isEmpty()) {
					node.put("cxr_sons", table(sub));
				}
				out.add(node);
			}
		}
		return out;
	}

	static String defaultWarehouse(Call c) {
		Map<String, Object> w = c.data.find("magazzini", "default", true);
		return w == null ? null : text(w.get("code_internal"));
	}

	/** A movement as its list rows carry it. */
	static Map<String, Object> listRow(Call c, Map<String, Object> m) {
		Map<String, Object> r = new HashMap<>(m);
		r.remove("image");
		r.put("id", text(m.get("id")));
		r.put("id_art", text(m.get("id_articolo")));
		Map<String, Object> a = article(c, m.get("id_articolo"));
		r.put("unita", a == null ? "" : a.get("unita"));
		r.put("quantita", text(m.get("quantita")));
		r.put("anomalia_costo_zero", !empty(m.get("anomalia_costo_zero")));
		r.put("anomalia_magazzino", !empty(m.get("anomalia_disponibilita")));
		return r;
	}

	static boolean matches(Map<String, Object> row, List<Map<String, Object>> conditions) {
		for (Map<String, Object> cond : conditions) {
			if (!empty(cond.get("field")) && !text(row.get(text(cond.get("field")))).equals(text(cond.get("value")))) {
				return false;
			}
		}
		return true;
	}

	static List<Map<String, Object>> byIdDesc(List<Map<String, Object>> rows) {
		List<Map<String, Object>> out = new ArrayList<>(rows);
		out.sort((a, b) -> Double.compare(num(b.get("id")), num(a.get("id"))));
		return out;
	}

	/** Filter rows in the table shape the client reads, conditions included. */
	static List<Map<String, Object>> filterRows(Call c, String name) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> f : c.data.rows(name)) {
			Map<String, Object> r = new HashMap<>(f);
			r.put("conditions", table((List<Map<String, Object>>) f.get("conditions")));
			out.add(r);
		}
		return out;
	}

	// ---------------------------------------------------------------- movements

	static Map<String, Object> movmagDefault(Call c) {
		Map<String, Object> v = new HashMap<>();
		v.put("filters", table(filterRows(c, "movmag_filters")));
		v.put("causali_movmag", table(c.data.rows("causali_movmag")));
		v.put("motivo_inibizione_m", table(c.data.rows("motivi_inibizione_m")));
		v.put("motivo_inibizione_d", table(c.data.rows("motivi_inibizione_d")));
		v.put("albero_magazzini", tree(c));
		v.put("code_internal_magazzino_default", defaultWarehouse(c));
		v.put("table_barcode", table(c.data.rows("barcode_types")));
		v.put("barcode_contact_list_dt", table(c.data.rows("barcode_contacts")));
		return Reply.ok(v);
	}

	static Map<String, Object> movmagList(Call c) {
		List<Map<String, Object>> conditions = new ArrayList<>();
		if (c.map("filter") != null) {
			conditions = rowsOf(c.map("filter").get("conditions"));
		}
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> m : byIdDesc(c.data.rows(MOV))) {
			if (matches(m, conditions)) {
				rows.add(listRow(c, m));
			}
		}
		return Reply.ok(Reply.map("lista_movmag", Reply.page(rows, c.req, "lista_movmag")));
	}

	static Map<String, Object> movmagScheda(Call c) {
		Map<String, Object> m = c.data.find(MOV, "id", c.str("id"));
		if (m == null) {
			return Reply.error("NOT_FOUND", "Movimento non trovato");
		}
		Map<String, Object> obj = complete(c, new HashMap<>(m));
		obj.put("id", text(m.get("id")));
		Object image = obj.remove("image");
		if (image != null) {
			obj.put("image_thumb", image);
		}
		return Reply.ok(Reply.map("obj_movmag", obj));
	}

	/** Looks a scanned barcode up: UDM by SSCC, else article by code. */
	static void applyBarcodes(Call c, Map<String, Object> m) {
		for (Map<String, Object> code : rowsOf(m.get("arr_barcode"))) {
			String value = text(code.get("valore")).trim();
			String sscc = value.startsWith("00") && value.length() == 20 ? value.substring(2) : value;
			Map<String, Object> udm = c.data.find("udm", "codice_sscc", sscc);
			if (udm != null) {
				m.put("codice_sscc", udm.get("codice_sscc"));
				m.put("id_articolo", text(udm.get("id_articolo")));
				m.put("codice_lotto", udm.get("codice_lotto"));
				m.put("scadenza", udm.get("scadenza"));
				m.put("ts_produzione", udm.get("ts_produzione"));
				if (empty(m.get("quantita"))) {
					m.put("quantita", text(udm.get("quantita")));
				}
				if (empty(m.get("code_internal_magazzino"))) {
					m.put("code_internal_magazzino", udm.get("code_internal_magazzino"));
				}
				continue;
			}
			Map<String, Object> a = c.data.find("mag_articoli", "codice", value);
			if (a != null) {
				m.put("id_articolo", text(a.get("id")));
			}
		}
	}

	/** Fills descriptions, article, prices and warehouse blocks from the codes of the movement. */
	static Map<String, Object> complete(Call c, Map<String, Object> m) {
		Map<String, Object> a = article(c, m.get("id_articolo"));
		if (a != null) {
			m.put("obj_articolo", articleBlock(a));
			m.put("codice_articolo", a.get("codice"));
			m.put("descrizione_articolo", a.get("descrizione"));
			m.put("cod_forn_articolo", a.get("cod_forn"));
			if (empty(m.get("code_metodo_scarico"))) {
				m.put("code_metodo_scarico", a.get("metodo_scarico_mag"));
			}
			if (empty(m.get("descrizione"))) {
				m.put("descrizione", a.get("descrizione"));
			}
			if (empty(m.get("prezzo"))) {
				m.put("prezzo", text(a.get("prezzo")));
			}
			if (empty(m.get("prezzo_vendita"))) {
				m.put("prezzo_vendita", text(a.get("prezzo_vendita")));
			}
			m.put("totale", String.format(java.util.Locale.ROOT, "%.4f", num(m.get("prezzo")) * num(m.get("quantita"))));
		}
		String[][] warehouses = { { "code_internal_magazzino", "obj_magazzino", "descrizione_magazzino" },
				{ "code_internal_magazzino_partenza", "obj_magazzino_partenza", "descrizione_magazzino_partenza" },
				{ "code_internal_magazzino_destinazione", "obj_magazzino_destinazione", "descrizione_magazzino_destinazione" } };
		for (String[] k : warehouses) {
			Map<String, Object> w = warehouse(c, m.get(k[0]));
			if (w != null) {
				m.put(k[1], warehouseBlock(w));
				m.put(k[2], w.get("descrizione"));
			}
		}
		Map<String, Object> ca = causale(c, m.get("causale"));
		if (ca != null) {
			m.put("carico_scarico", ca.get("carico_scarico"));
		}
		if (!empty(m.get("motivo_inibizione"))) {
			Map<String, Object> reason = c.data.find("motivi_inibizione_m", "code", m.get("motivo_inibizione"));
			m.put("descrizione_motivo_inibizione", reason == null ? null : reason.get("descrizione"));
		}
		return m;
	}

	/** The unload warehouse of a movement or move: scarico, partenza, then the movement's own. */
	static Object unloadWarehouse(Map<String, Object> m) {
		for (String k : new String[] { "code_internal_magazzino_scarico", "code_internal_magazzino_partenza", "code_internal_magazzino" }) {
			if (!empty(m.get(k))) {
				return m.get(k);
			}
		}
		return null;
	}

	static Map<String, Object> recalculate(Call c) {
		Map<String, Object> m = c.map("obj_movmag") == null ? new HashMap<>() : new HashMap<>(c.map("obj_movmag"));
		m.remove("cxr_mark");
		applyBarcodes(c, m);
		if (!rowsOf(m.get("arr_barcode")).isEmpty() && empty(m.get("id_articolo"))) {
			return Reply.error("KO_ERROR_BARCODE_NOT_FOUND", "Codice non trovato");
		}
		complete(c, m);
		if (!empty(m.get("codice_sscc")) && !empty(m.get("scadenza")) && text(m.get("scadenza")).compareTo(now().substring(0, 10)) < 0) {
			return Reply.error("ANOMALIA_SCADENZA", "UDM scaduta il " + m.get("scadenza"));
		}
		Map<String, Object> a = article(c, m.get("id_articolo"));
		boolean load = "C".equals(m.get("carico_scarico"));
		m.put("anomalia_costo_zero", a != null && load && num(m.get("prezzo")) == 0 ? "ANOMALIA_COSTO_ZERO" : "");
		boolean unload = !load && a != null && unloadWarehouse(m) != null;
		m.put("anomalia_disponibilita", unload && num(m.get("quantita")) > stock(c, m.get("id_articolo"), unloadWarehouse(m)) ? "ANOMALIA_DISPONIBILIT\u00c0" : "");
		Map<String, Object> v = Reply.map("obj_movmag", m, "fl_visua_quant_secondaria", a != null && !empty(a.get("unita_secondaria")));
		Map<String, Object> trace = c.data.find(TRACE, "id", m.get("id_movmag_trace"));
		if (trace != null) {
			v.put("lista_movimenti_doc", table(docLines(c, trace)));
		}
		return Reply.ok(v);
	}

	/** Checks and stores a movement; a load or unload must have article, quantity and warehouse. */
	static Map<String, Object> store(Call c, Map<String, Object> source, Map<String, Object> target) {
		Map<String, Object> m = new HashMap<>(source);
		m.remove("cxr_mark");
		m.remove("arr_barcode");
		complete(c, m);
		if (article(c, m.get("id_articolo")) == null) {
			return Reply.error("KO_ERROR_ARTICLE", "Articolo non selezionato");
		}
		if (num(m.get("quantita")) <= 0) {
			return Reply.error("KO_ERROR_QUANTITY", "Quantità non valida");
		}
		if (warehouse(c, m.get("code_internal_magazzino")) == null) {
			return Reply.error("C".equals(m.get("carico_scarico")) ? "KO_ERROR_INSERT_CARICO" : "KO_ERROR_INSERT_SCARICO", "Magazzino non valido");
		}
		if (causale(c, m.get("causale")) == null) {
			return Reply.error("KO_ERROR_CAUSALE", "Causale non valida");
		}
		if (empty(m.get("ts_movimento"))) {
			m.put("ts_movimento", now());
		}
		m.remove("obj_magazzino_partenza");
		m.remove("obj_magazzino_destinazione");
		if (target == null) {
			m.put("id", c.data.nextId(MOV, "id"));
			c.data.rows(MOV).add(m);
		} else {
			m.put("id", target.get("id"));
			target.clear();
			target.putAll(m);
		}
		return Reply.ok(Reply.map("last_insert_id", text(m.get("id"))));
	}

	static Map<String, Object> insert(Call c) {
		return store(c, c.map("obj_movmag") == null ? new HashMap<>() : c.map("obj_movmag"), null);
	}

	static Map<String, Object> update(Call c) {
		Map<String, Object> m = c.map("obj_movmag");
		Map<String, Object> target = m == null ? null : c.data.find(MOV, "id", m.get("id"));
		if (target == null) {
			return Reply.error("NOT_FOUND", "Movimento non trovato");
		}
		return store(c, m, target);
	}

	static Map<String, Object> delete(Call c) {
		Map<String, Object> m = c.data.find(MOV, "id", c.str("id"));
		if (m == null) {
			return Reply.error("NOT_FOUND", "Movimento non trovato");
		}
		c.data.rows(MOV).remove(m);
		return Reply.ok();
	}

	/**
	 * Moves goods: an unload from one warehouse and a load into another, with the internal causali.
	 * Three request shapes: flat keys (code_combinato, quantita, ...), a whole load (id_carico) or
	 * obj_movmag.
	 */
	static Map<String, Object> muovi(Call c) {
		Map<String, Object> m = new HashMap<>();
		Object to;
		if (!empty(c.str("id_carico"))) {
			Map<String, Object> load = c.data.find(MOV, "id", c.str("id_carico"));
			if (load == null || !"C".equals(load.get("carico_scarico"))) {
				return Reply.error("NOT_FOUND", "Carico non trovato");
			}
			m.putAll(load);
			m.remove("id");
			m.put("code_internal_magazzino_scarico", load.get("code_internal_magazzino"));
			to = c.str("code_internal_magazzino_carico");
		} else if (c.map("obj_movmag") != null) {
			m.putAll(c.map("obj_movmag"));
			to = m.get("code_internal_magazzino_carico");
			if (empty(to)) {
				to = m.get("code_internal_magazzino_destinazione");
			}
		} else {
			for (String k : new String[] { "quantita", "serial_number", "codice_lotto", "codice_sscc", "scadenza", "ts_produzione", "id_movmag_trace" }) {
				m.put(k, c.req.get(k));
			}
			Map<String, Object> a = empty(c.str("code_combinato")) ? null : c.data.find("mag_articoli", "code_combinato", c.str("code_combinato"));
			m.put("id_articolo", a == null ? null : text(a.get("id")));
			m.put("code_internal_magazzino_scarico", c.str("code_internal_magazzino_scarico"));
			to = c.str("code_internal_magazzino_carico");
		}
		Object from = unloadWarehouse(m);
		if (warehouse(c, from) == null || warehouse(c, to) == null) {
			return Reply.error("KO_ERROR_WAREHOUSE", "Magazzino di partenza o di destinazione non valido");
		}
		if (text(from).equals(text(to))) {
			return Reply.error("KO_ERROR_WAREHOUSE", "Partenza e destinazione coincidono");
		}
		if (article(c, m.get("id_articolo")) != null && num(m.get("quantita")) > stock(c, m.get("id_articolo"), from)) {
			return Reply.error("ANOMALIA_DISPONIBILITA", "Quantità richiesta non disponibile in magazzino");
		}
		Map<String, Object> unload = new HashMap<>(m);
		unload.put("causale", "MS");
		unload.put("code_internal_magazzino", from);
		Map<String, Object> r = store(c, unload, null);
		if (!"OK".equals(r.get("cxr_result"))) {
			return r;
		}
		Map<String, Object> load = new HashMap<>(m);
		load.put("causale", "MC");
		load.put("code_internal_magazzino", to);
		return store(c, load, null);
	}

	// ---------------------------------------------------------------- traces

	static Map<String, Object> traceDefault(Call c) {
		Map<String, Object> v = new HashMap<>();
		v.put("causali_movmag", table(c.data.rows("causali_movmag")));
		v.put("albero_magazzini", tree(c));
		v.put("mag_trace_default", defaultWarehouse(c));
		v.put("code_internal_magazzino_default", defaultWarehouse(c));
		return Reply.ok(v);
	}

	static Map<String, Object> traceList(Call c) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> t : byIdDesc(c.data.rows(TRACE))) {
			if (empty(c.str("type")) || c.str("type").equals(t.get("type"))) {
				Map<String, Object> r = new HashMap<>(t);
				r.put("id", text(t.get("id")));
				rows.add(r);
			}
		}
		return Reply.ok(Reply.map("lista_movmag_trace", Reply.page(rows, c.req, "lista_movmag_trace")));
	}

	static Map<String, Object> traceInsert(Call c) {
		Map<String, Object> t = c.map("obj_movmag_trace") == null ? new HashMap<>() : new HashMap<>(c.map("obj_movmag_trace"));
		t.remove("cxr_mark");
		if (empty(t.get("type")) || warehouse(c, t.get("code_internal_magazzino")) == null) {
			return Reply.error("KO_ERROR_TRACE", "Tipo o magazzino del tracciamento mancante");
		}
		if (t.get("ts_operazione") instanceof Date) {
			t.put("ts_operazione", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) t.get("ts_operazione")));
		}
		t.put("id", c.data.nextId(TRACE, "id"));
		c.data.rows(TRACE).add(t);
		return Reply.ok(Reply.map("movmag_trace_inserted", true, "last_insert_id", text(t.get("id"))));
	}

	/** Document lines of a trace, each with the SSCC codes its article already has in the trace. */
	static List<Map<String, Object>> docLines(Call c, Map<String, Object> trace) {
		List<Map<String, Object>> out = new ArrayList<>();
		if (empty(trace.get("id_doc"))) {
			return out;
		}
		for (Map<String, Object> line : c.data.where("mag_doc_lines", "id_doc", trace.get("id_doc"))) {
			Map<String, Object> r = new HashMap<>(line);
			List<Map<String, Object>> ssccs = new ArrayList<>();
			for (Map<String, Object> m : traceMovements(c, trace)) {
				if (text(m.get("codice_articolo")).equals(text(line.get("cod_articolo"))) && !empty(m.get("codice_sscc"))) {
					ssccs.add(Reply.map("codice_sscc", m.get("codice_sscc")));
				}
			}
			r.put("table_movmag", table(ssccs));
			out.add(r);
		}
		return out;
	}

	static List<Map<String, Object>> traceMovements(Call c, Map<String, Object> trace) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> m : c.data.where(MOV, "id_movmag_trace", text(trace.get("id")))) {
			out.add(listRow(c, m));
		}
		return out;
	}

	static Map<String, Object> traceScheda(Call c) {
		Map<String, Object> t = c.data.find(TRACE, "id", c.str("id"));
		if (t == null) {
			return Reply.error("NOT_FOUND", "Tracciamento non trovato");
		}
		Map<String, Object> obj = new HashMap<>(t);
		obj.put("id", text(t.get("id")));
		obj.put("obj_tab_movmag", table(traceMovements(c, t)));
		obj.put("lista_movimenti_doc", table(docLines(c, t)));
		return Reply.ok(Reply.map("obj_movmag", obj));
	}

	static Map<String, Object> traceUpdate(Call c) {
		Map<String, Object> in = c.map("obj_movmag_trace");
		Map<String, Object> t = in == null ? null : c.data.find(TRACE, "id", in.get("id"));
		if (t == null) {
			return Reply.error("NOT_FOUND", "Tracciamento non trovato");
		}
		for (String k : new String[] { "fl_chiuso", "fl_checked", "descrizione", "code_internal_magazzino", "id_causale", "causale", "code_odl" }) {
			if (in.containsKey(k)) {
				t.put(k, in.get(k));
			}
		}
		return Reply.ok(Reply.map("movmag_trace_updated", true));
	}

	/**
	 * Compares each document line with the movements of the trace: quantity and warehouse. With
	 * fl_associa true and no differences the trace is marked checked.
	 */
	static Map<String, Object> traceAssocia(Call c) {
		Map<String, Object> in = c.map("obj_movmag_trace");
		Map<String, Object> t = in == null ? null : c.data.find(TRACE, "id", in.get("id"));
		if (t == null || empty(t.get("id_doc"))) {
			return Reply.error("KO_ERROR_ASSOCIA", "Tracciamento senza documento");
		}
		List<Map<String, Object>> errors = new ArrayList<>();
		boolean errorQta = false;
		for (Map<String, Object> line : c.data.where("mag_doc_lines", "id_doc", t.get("id_doc"))) {
			double qta = 0;
			boolean errorMag = false;
			Set<String> mags = new LinkedHashSet<>();
			for (Map<String, Object> m : c.data.where(MOV, "id_movmag_trace", text(t.get("id")))) {
				Map<String, Object> a = article(c, m.get("id_articolo"));
				if (a != null && text(a.get("codice")).equals(text(line.get("cod_articolo")))) {
					qta += num(m.get("quantita"));
					mags.add(text(m.get("code_internal_magazzino")));
					errorMag |= !empty(line.get("code_internal_magazzino")) && !text(line.get("code_internal_magazzino")).equals(text(m.get("code_internal_magazzino")));
				}
			}
			boolean error = qta != num(line.get("quantita"));
			errorQta |= error || errorMag;
			errors.add(Reply.map("data", text(t.get("ts_operazione")), "codice_articolo", line.get("cod_articolo"), "descrizione", line.get("descrizione"),
					"qta_movmag", text(qta), "qta_mov", text(line.get("quantita")), "unita", line.get("unita"), "fl_error", error,
					"magazzino_movmag", String.join(", ", mags), "magazzino_mov", line.get("code_internal_magazzino"), "fl_error_mag", errorMag));
		}
		if (flag(c.req.get("fl_associa")) && !errorQta) {
			t.put("fl_checked", true);
		}
		return Reply.ok(Reply.map("obj_movmag", Reply.map("fl_error_qta", errorQta, "obj_tab_errors", table(errors), "fl_error_associa", false)));
	}

	// ---------------------------------------------------------------- warehouses and articles

	static Map<String, Object> warehouseScheda(Call c) {
		String code = text(c.str("code")).trim();
		Map<String, Object> w = c.data.find("magazzini", "barcode", code);
		if (w == null) {
			w = c.data.find("magazzini", "code_internal", code);
		}
		if (w == null) {
			return Reply.error("NOT_FOUND", "Magazzino non trovato: " + code);
		}
		return Reply.ok(Reply.map("obj_magazzino", warehouseBlock(w)));
	}

	/** Articles enabled for movements, by search text or by the MAIN condition of the filter. */
	static Map<String, Object> articleList(Call c) {
		String search = c.str("search");
		if (c.map("filter") != null) {
			for (Map<String, Object> cond : rowsOf(c.map("filter").get("conditions"))) {
				if ("MAIN".equals(cond.get("type"))) {
					search = text(cond.get("field"));
				}
			}
		}
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> a : Reply.filter(c.data.rows("mag_articoli"), search, "codice", "descrizione", "nome")) {
			if (!flag(a.get("disable"))) {
				rows.add(articleBlock(a));
			}
		}
		return Reply.ok(Reply.map("lista_articoli", Reply.page(rows, c.req, "lista_articoli")));
	}

	// ---------------------------------------------------------------- display objects

	/** Kind of a movement: C load, S unload, M internal move (causali MC/MS), G inventory (giacenza). */
	static boolean ofKind(Call c, Map<String, Object> m, String kind) {
		Map<String, Object> ca = causale(c, m.get("causale"));
		String code = text(m.get("causale"));
		switch (kind) {
		case "M":
			return code.equals("MC") || code.equals("MS");
		case "G":
			return ca != null && "giacenza".equals(ca.get("tipologia"));
		default:
			return kind.equals(m.get("carico_scarico")) && !code.equals("MC") && !code.equals("MS");
		}
	}

	/** One text row per movement of the kind (newest first): article, then quantity and warehouse. */
	static Map<String, Object> movementScreen(Call c, String classType, String kind, String title) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> m : byIdDesc(c.data.rows(MOV))) {
			if (ofKind(c, m, kind)) {
				Map<String, Object> a = article(c, m.get("id_articolo"));
				Map<String, Object> field = Reply.map("key", "movmag_" + m.get("id"), "type", "string",
						"title", text(m.get("ts_movimento")) + " - " + (a == null ? text(m.get("descrizione")) : text(a.get("descrizione"))));
				String value = text(m.get("quantita")) + " " + (a == null ? "" : text(a.get("unita"))) + " - " + text(m.get("descrizione_magazzino"));
				rows.add(Reply.map("field", field, "value", Reply.map("value", value)));
			}
		}
		Map<String, Object> section = Reply.map("key", "movimenti", "name", title, "data", table(rows));
		Map<String, Object> mainobj = Reply.map("cxr_class_type", classType, "dso_props", Reply.map("view", Reply.map("title", title)),
				"dso_displayobjs", table(List.of(section)));
		return Reply.ok(Reply.map("mainobj", mainobj));
	}

	/**
	 * Purchase-order product page of a supplier (id_supplier): one PORProduct row per article the
	 * supplier provides (mag_articoli.id_fornitore), with its purchase price and add-to-cart; a tap
	 * opens the product (cxr.dso.vc.product). Without a supplier: error.
	 */
	static Map<String, Object> purchaseProducts(Call c) {
		Integer supplier = c.integer("id_supplier");
		if (supplier == null) {
			return Reply.error("KO_ERROR_SUPPLIER", "Fornitore non indicato");
		}
		List<Map<String, Object>> rows = new ArrayList<>();
		Map<String, Object> open = Reply.map("destination_code", "CUSTOM",
				"destinations", table(List.of(Reply.map("be_method", "cxr.dso.vc.product"))));
		for (Map<String, Object> a : c.data.where("mag_articoli", "id_fornitore", supplier)) {
			Map<String, Object> field = Reply.map("key", "articolo_" + a.get("id"), "type", "PORProduct", "action", open,
					"subfields", Reply.map("addtocart", Reply.map("key", "addtocart", "type", "button")));
			rows.add(Reply.map("field", field, "value", Reply.map("value", porProduct(a))));
		}
		Map<String, Object> section = Reply.map("key", "prodotti", "name", "Prodotti", "data", table(rows));
		Map<String, Object> mainobj = Reply.map("cxr_class_type", "PORProduct", "id_supplier", supplier,
				"dso_props", Reply.map("view", Reply.map("title", "Prodotti del fornitore")), "dso_displayobjs", table(List.of(section)));
		return Reply.ok(Reply.map("mainobj", mainobj));
	}

	/** An article as a purchase-order product: name "code - description", combination, purchase price. */
	static Map<String, Object> porProduct(Map<String, Object> a) {
		return Reply.map("id", a.get("id"), "nome", text(a.get("codice")) + " - " + text(a.get("descrizione")),
				"codice", a.get("codice"), "code_combinato", a.get("code_combinato"), "unita", a.get("unita"),
				"obj_combinato", Reply.map("code", a.get("code_combinato"), "code_art", a.get("codice")),
				"prezzo_acq_calcolato", num(a.get("prezzo")));
	}
}
