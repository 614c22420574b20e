// Part of the stand-in for the backend server, which cannot be had here (stubs/: development and tests only).
package standin;

import static standin.Reply.rowsOf;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * E-commerce (stubs/data/ecom.json): the shop defaults and home filters, articles and categories
 * (one collection, flag_tipo 0 article / 1 category), price lists per price contact, customers with
 * their payment terms, delivery slots and the documents (carts, quotations, orders, invoices).
 * Lists are filtered from the request's filter and paged; prices are computed from the article
 * price, the price contact's discount, the chosen combination and VAT; a recalculated cart gets its
 * rows, totals, transport, slots and payment from these data; saved carts, quotations and orders
 * are added to ecom_documenti, so later document lists show them.
 */
public class EcomMethods {

	private static final String P = "com.britevo.clacgest.";
	private static final String[] DOC_PREFIX = {
			P + "ecommerce.carrello", P + "ecommerce.preventivo", P + "ecommerce.ordine", P + "ecommerce.fattura",
			P + "purchaseorder.ordine"};

	static void register(StandInServer s) {
		s.register(P + "ecommerce.articolo.getdefault", EcomMethods::getDefault);
		s.register(P + "ecommerce.articolo.lista", EcomMethods::lista);
		s.register(P + "articolo.gettableimages", EcomMethods::tableImages);
		s.register(P + "ecommerce.articolo.getscheda", EcomMethods::scheda);
		s.register(P + "ecommerce.articolo.calcolaprezzo", EcomMethods::calcolaPrezzo);
		s.register(P + "ecommerce.doc.recalculate", EcomMethods::recalculate);
		s.register(P + "ecommerce.carrello.insert", c -> save(c, 0));
		s.register(P + "ecommerce.preventivo.insert", c -> save(c, 1));
		s.register(P + "ecommerce.preventivo.update", c -> save(c, 1));
		s.register(P + "ecommerce.ordine.insert", c -> save(c, 2));
		s.register(P + "ecommerce.ordine.update", c -> save(c, 2));
		s.register(P + "ecommerce.distintabase.movimenti", EcomMethods::distintaMovimenti);
		for (int i = 0; i < DOC_PREFIX.length; i++) {
			final int tipo = i;
			s.register(DOC_PREFIX[i] + ".lista", c -> documentList(c, tipo));
			s.register(DOC_PREFIX[i] + ".getscheda", c -> documentDetail(c, tipo));
			s.register(DOC_PREFIX[i] + ".getpdf", c -> documentPdf(c, tipo));
		}
	}

	// ---------------------------------------------------------------- helpers

	@SuppressWarnings("unchecked")
	static Map<String, Object> asMap(Object o) {
		return o instanceof Map ? (Map<String, Object>) o : null;
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> list(Object o) {
		List<Map<String, Object>> out = new ArrayList<>();
		if (o instanceof List) {
			for (Object e : (List<Object>) o) {
				out.add((Map<String, Object>) e);
			}
		}
		return out;
	}

	static Map<String, Object> table(List<Map<String, Object>> rows) {
		return Reply.table(rows, 0, 0);
	}

	static String str(Object o) {
		return o == null ? null : o.toString();
	}

	static boolean isTrue(Object o) {
		return o instanceof Boolean ? (Boolean) o : o != null && ("true".equalsIgnoreCase(o.toString()) || "1".equals(o.toString()));
	}

	static double dbl(Object o) {
		if (o instanceof Number) {
			return ((Number) o).doubleValue();
		}
		return o == null || o.toString().trim().isEmpty() ? 0 : Double.parseDouble(o.toString().trim());
	}

	static double round(double v) {
		return Math.round(v * 100.0) / 100.0;
	}

	static Map<String, Object> defaults(Call c) {
		return c.data.rows("ecom_defaults").get(0);
	}

	static Map<String, Object> articolo(Call c, Object id) {
		return id == null ? null : c.data.find("ecom_articoli", "id", id.toString());
	}

	static boolean logged(Call c) {
		return c.session.logged && c.session.user != null;
	}

	static String loggedContact(Call c) {
		return logged(c) ? str(c.session.user.get("id_contatto_istanza")) : null;
	}

	/** The price contact: the one asked, else the logged user's contact, else the anonymous one. */
	static String priceContact(Call c, Object asked) {
		if (asked != null && !asked.toString().isEmpty()) {
			return asked.toString();
		}
		String logged = loggedContact(c);
		return logged != null ? logged : str(defaults(c).get("id_contatto_anonimo_ecommerce_default"));
	}

	static double sconto(Call c, String idContatto) {
		Map<String, Object> l = c.data.find("ecom_listini", "id_contatto", idContatto);
		return l == null ? 0 : dbl(l.get("sconto"));
	}

	/** Price of an article plus the variations of the chosen values, for a price contact. */
	static Map<String, Object> prices(Call c, Map<String, Object> a, String idContatto, Map<String, String> values) {
		double listino = dbl(a.get("prezzo"));
		for (Map<String, Object> attr : list(a.get("attributi_distintivi"))) {
			String chosen = values == null ? null : values.get(str(attr.get("code")));
			for (Map<String, Object> v : list(attr.get("valori"))) {
				if (str(v.get("valore")).equals(chosen)) {
					listino += dbl(v.get("variazione"));
				}
			}
		}
		double calcolato = listino * (1 - sconto(c, idContatto) / 100.0);
		double iva = 1 + dbl(a.get("iva")) / 100.0;
		return Reply.map("prezzo_listino", round(listino), "prezzo_listino_ivato", round(listino * iva),
				"prezzo_calcolato", round(calcolato), "prezzo_calcolato_ivato", round(calcolato * iva));
	}

	static boolean isCategory(Map<String, Object> a) {
		return ((Number) a.get("flag_tipo")).intValue() != 0;
	}

	static String firstImage(Map<String, Object> a) {
		Object urls = a.get("image_urls");
		if (urls instanceof List && !((List<?>) urls).isEmpty()) {
			return str(((List<?>) urls).get(0));
		}
		return str(a.get("image_url"));
	}

	/** Whether an article/category row meets one filter row ({type, operator, field}). */
	static boolean test(Call c, Map<String, Object> cond, Map<String, Object> a) {
		String type = str(cond.get("type"));
		String op = str(cond.get("operator"));
		String field = str(cond.get("field"));
		if (type == null) {
			return true;
		}
		if ("MAIN".equals(type)) {
			String t = field == null ? "" : field.toLowerCase(Locale.ROOT);
			for (String k : new String[]{"nome", "codice", "marca"}) {
				if (a.get(k) != null && a.get(k).toString().toLowerCase(Locale.ROOT).contains(t)) {
					return true;
				}
			}
			return false;
		}
		if ("field_subcategorie".equals(type)) {
			if ("get_first_children".equals(op)) {
				return isCategory(a) && field != null && field.equals(str(a.get("id_padre")));
			}
			if ("get_first_node".equals(op)) {
				return isCategory(a) && a.get("id_padre") == null;
			}
		}
		// Operators that only ask for extra columns (prices, image url, flags, thumbnails).
		if (!"equal".equals(op) && !"contains".equals(op)) {
			return true;
		}
		String key = type.startsWith("field_") ? type.substring(6) : type;
		if ("id_categoria_articolo".equals(key)) {
			key = "id_categoria";
		}
		String value = str(a.get(key));
		if ("equal".equals(op)) {
			return value != null && value.equals(field);
		}
		return value != null && field != null && value.toLowerCase(Locale.ROOT).contains(field.toLowerCase(Locale.ROOT));
	}

	static boolean asks(List<Map<String, Object>> conds, String type, String op) {
		for (Map<String, Object> cond : conds) {
			if (type.equals(cond.get("type")) && op.equals(cond.get("operator"))) {
				return true;
			}
		}
		return false;
	}

	/** A seeded filter (conditions / statics as lists) as the CGFiltro block the app reads. */
	static Map<String, Object> filterBlock(Map<String, Object> f) {
		Map<String, Object> b = new HashMap<>();
		b.put("title", f.get("title"));
		Map<String, Object> conditions = table(list(f.get("conditions")));
		conditions.put("formula", "AND_ALL");
		b.put("conditions", conditions);
		Map<String, Object> statics = table(list(f.get("statics")));
		statics.put("formula", "AND_ALL");
		b.put("statics", statics);
		return b;
	}

	// ---------------------------------------------------------------- catalogue

	static Map<String, Object> getDefault(Call c) {
		Map<String, Object> d = defaults(c);
		Map<String, Object> out = new HashMap<>();
		for (String k : new String[]{"code_listino_ecommerce_default", "id_contatto_anonimo_ecommerce_default",
				"visua_prezzi_ecommerce", "fl_usa_prezzi_ivati_ecommerce", "serie_carrello_ecommerce_default",
				"ecommerce_id_category_start"}) {
			out.put(k, d.get(k));
		}
		List<Map<String, Object>> body = new ArrayList<>();
		for (Map<String, Object> f : list(d.get("filters_body_home"))) {
			body.add(filterBlock(f));
		}
		List<Map<String, Object>> chips = new ArrayList<>();
		for (Map<String, Object> f : list(d.get("filters_categorie"))) {
			chips.add(filterBlock(f));
		}
		out.put("filters_body_home", Reply.map("filters", table(body)));
		out.put("filters_categorie", Reply.map("filters", table(chips)));
		return Reply.ok(out);
	}

	/**
	 * Categories when the request has flag_tipo 1, articles otherwise; the rows meet every condition
	 * and static of the filter; the price, image and flag columns are added as the filter asks.
	 */
	static Map<String, Object> lista(Call c) {
		Map<String, Object> filter = c.map("filter");
		List<Map<String, Object>> conds = filter == null ? new ArrayList<>() : rowsOf(filter.get("conditions"));
		List<Map<String, Object>> statics = filter == null ? new ArrayList<>() : rowsOf(filter.get("statics"));
		boolean categories = Integer.valueOf(1).equals(c.integer("flag_tipo"));
		List<Map<String, Object>> all = new ArrayList<>(conds);
		all.addAll(statics);
		boolean byTree = asks(all, "field_subcategorie", "get_first_children") || asks(all, "field_subcategorie", "get_first_node");
		boolean prices = asks(all, "field_prezzo", "get_prezzo");
		String idContatto = priceContact(c, c.req.get("id_contatto_prezzo"));
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> a : c.data.rows("ecom_articoli")) {
			if (!byTree && categories != isCategory(a)) {
				continue;
			}
			boolean ok = true;
			for (Map<String, Object> cond : all) {
				ok &= test(c, cond, a);
			}
			if (!ok) {
				continue;
			}
			Map<String, Object> r = new HashMap<>();
			for (String k : new String[]{"id", "nome", "marca", "codice", "flag_tipo", "decimal_price"}) {
				r.put(k, a.get(k));
			}
			r.put("image_url", firstImage(a));
			r.put("has_image", isTrue(a.get("has_image")) || firstImage(a) != null);
			if (isCategory(a)) {
				r.put("has_subcat", !c.data.where("ecom_articoli", "id_padre", a.get("id")).isEmpty());
				r.put("has_subart", !c.data.where("ecom_articoli", "id_categoria", a.get("id")).isEmpty());
			} else if (prices) {
				r.putAll(prices(c, a, idContatto, null));
			}
			rows.add(r);
		}
		return Reply.ok(Reply.map("lista_articoli", Reply.page(rows, c.req, "lista_articoli")));
	}

	/** The thumbnail of a row that has one (a PNG in the seed); no table otherwise. */
	static Map<String, Object> tableImages(Call c) {
		Map<String, Object> a = articolo(c, c.str("id"));
		if (a == null || a.get("thumb_png") == null) {
			return Reply.ok();
		}
		Map<String, Object> blob = Reply.map("filename", "thumb.png", "mimetype", "image/png",
				"content", Base64.getDecoder().decode(str(a.get("thumb_png"))));
		List<Map<String, Object>> rows = new ArrayList<>();
		rows.add(Reply.map("blob", blob));
		return Reply.ok(Reply.map("tabella_imagini_thumb", table(rows)));
	}

	/** Combination block of an article for the chosen values (code = article code + values). */
	static Map<String, Object> combinato(Call c, Map<String, Object> a, Map<String, String> values) {
		StringBuilder code = new StringBuilder(str(a.get("codice")));
		for (Map<String, Object> attr : list(a.get("attributi_distintivi"))) {
			String v = values == null ? null : values.get(str(attr.get("code")));
			if (v != null) {
				code.append('-').append(v);
			}
		}
		List<Map<String, Object>> distinta = new ArrayList<>();
		for (Map<String, Object> d : list(a.get("distinta"))) {
			Map<String, Object> comp = articolo(c, d.get("id_art"));
			distinta.add(Reply.map("versione", d.get("versione"), "nome", comp.get("nome"), "quantita", dbl(d.get("quantita")),
					"unita", comp.get("unita"), "image_url", firstImage(comp)));
		}
		return Reply.map("code", code.toString(), "obj_tab_distintabase", table(distinta));
	}

	static Map<String, Object> scheda(Call c) {
		Map<String, Object> a = articolo(c, c.str("id"));
		if (a == null || isCategory(a)) {
			return Reply.error("NOT_FOUND", "Articolo non trovato");
		}
		Map<String, Object> o = new HashMap<>();
		for (String k : new String[]{"id", "codice", "marca", "nome", "unita", "decimal_in", "decimal_out", "decimal_price",
				"flag_tipo", "movmag", "fl_inibisci_ordini", "fittizio", "visua_quant", "esplodi_mov", "master", "dettaglio_html",
				"dettaglio", "descrizione_ecommerce_ritiro", "descrizione_ecommerce_consegna", "article_sheet", "unita_ordinabile"}) {
			o.put(k, a.get(k));
		}
		o.put("giacenza_disponibile", dbl(a.get("giacenza")));
		if (a.get("article_sheet") != null) {
			o.put("cxr_article_sheet", Reply.map("url_name", a.get("sheet_name"), "url_mimetype", a.get("sheet_mimetype")));
		}
		if (Boolean.TRUE.equals(c.bool("fl_prezzo"))) {
			o.putAll(prices(c, a, priceContact(c, c.req.get("id_contatto_prezzo")), null));
		}
		List<Map<String, Object>> images = new ArrayList<>();
		Object urls = a.get("image_urls");
		if (urls instanceof List) {
			for (Object u : (List<?>) urls) {
				images.add(Reply.map("url", u));
			}
		}
		o.put("image_list", table(images));
		o.put("lista_attributi", table(list(a.get("attributi"))));
		o.put("url_list", table(list(a.get("url_list"))));
		o.put("lista_allegati", table(list(a.get("allegati"))));
		List<Map<String, Object>> attrs = new ArrayList<>();
		for (Map<String, Object> attr : list(a.get("attributi_distintivi"))) {
			attrs.add(Reply.map("code", attr.get("code"), "descrizione", attr.get("descrizione"), "valori", table(list(attr.get("valori")))));
		}
		o.put("lista_attributi_distintivi", table(attrs));
		o.put("obj_combinato", combinato(c, a, null));
		return Reply.ok(Reply.map("obj_articolo", o));
	}

	static Map<String, Object> calcolaPrezzo(Call c) {
		Map<String, Object> a = articolo(c, c.str("id"));
		if (a == null) {
			return Reply.error("NOT_FOUND", "Articolo non trovato");
		}
		Map<String, String> values = new HashMap<>();
		for (Map<String, Object> v : c.tableRows("obj_combival")) {
			values.put(str(v.get("code_attributo")), str(v.get("valore")));
		}
		Map<String, Object> out = new HashMap<>(prices(c, a, priceContact(c, c.req.get("id_contatto_prezzo")), values));
		out.put("obj_combinato", combinato(c, a, values));
		return Reply.ok(out);
	}

	// ---------------------------------------------------------------- cart

	/** The customer block of a contact: the shop's customers first, else the contacts collection. */
	static Map<String, Object> contatto(Call c, Object id) {
		if (id == null) {
			return null;
		}
		Map<String, Object> src = c.data.find("ecom_clienti", "id", id.toString());
		List<Map<String, Object>> tabpag = null;
		if (src == null) {
			src = c.data.find("contatti", "id", id.toString());
			tabpag = list(c.data.rows("ecom_clienti").get(0).get("tabpag"));
		}
		if (src == null) {
			return null;
		}
		Map<String, Object> o = new HashMap<>();
		for (Map.Entry<String, Object> e : src.entrySet()) {
			if (!(e.getValue() instanceof List) && !(e.getValue() instanceof Map)) {
				o.put(e.getKey(), e.getValue());
			}
		}
		o.put("indirizzi", table(list(src.get("indirizzi"))));
		o.put("tabpag", table(tabpag != null ? tabpag : list(src.get("tabpag"))));
		return o;
	}

	/** Values chosen for the distinctive attributes, read back from the combination code. */
	static Map<String, String> valuesOf(Map<String, Object> a, String codeCombinato) {
		Map<String, String> values = new HashMap<>();
		if (codeCombinato == null) {
			return values;
		}
		String[] parts = codeCombinato.split("-");
		List<Map<String, Object>> attrs = list(a.get("attributi_distintivi"));
		for (int i = 0; i < attrs.size() && i + 1 < parts.length; i++) {
			values.put(str(attrs.get(i).get("code")), parts[i + 1]);
		}
		return values;
	}

	/** Fills one cart row from its article: names, units, prices for the customer, delivery flags. */
	static void fillRow(Call c, Map<String, Object> row, String idContatto) {
		Map<String, Object> a = articolo(c, row.get("id_art"));
		if (a == null) {
			return;
		}
		Map<String, String> values = valuesOf(a, str(row.get("code_combinato")));
		row.put("nome_articolo", a.get("nome"));
		row.put("cod_articolo", a.get("codice"));
		row.put("unita", a.get("unita"));
		row.put("decimal_in", a.get("decimal_in"));
		row.put("decimal_out", a.get("decimal_out"));
		row.put("decimal_price", a.get("decimal_price"));
		row.put("visua_quant", a.get("visua_quant"));
		row.put("image_url", firstImage(a));
		row.put("fl_ecommerce_ritiro_negozio", isTrue(a.get("fl_ritiro")));
		row.put("fl_ecommerce_consegna", isTrue(a.get("fl_consegna")));
		if (row.get("ecommerce_tipo_consegna") == null) {
			// A row with a single way gets it; a row with both waits for the customer's choice.
			if (isTrue(a.get("fl_ritiro")) != isTrue(a.get("fl_consegna"))) {
				row.put("ecommerce_tipo_consegna", isTrue(a.get("fl_ritiro")) ? "RITIRO" : "CONSEGNA");
			}
		}
		if (row.get("autogenerated_code") == null) {
			row.put("autogenerated_code", UUID.randomUUID().toString());
		}
		List<Map<String, Object>> combi = new ArrayList<>();
		for (Map<String, Object> attr : list(a.get("attributi_distintivi"))) {
			String v = values.get(str(attr.get("code")));
			for (Map<String, Object> val : list(attr.get("valori"))) {
				if (str(val.get("valore")).equals(v)) {
					combi.add(Reply.map("descrizione_attributo", attr.get("descrizione"), "valore", val.get("descrizione")));
				}
			}
		}
		row.put("obj_tab_combi_val", table(combi));
		row.putAll(prices(c, a, idContatto, values));
		row.put("visua_prezzi_ecommerce", "YES");
	}

	static double quantita(Map<String, Object> row) {
		return row.get("quantita_ordinata") != null ? dbl(row.get("quantita_ordinata")) : dbl(row.get("quantita"));
	}

	/**
	 * Recomputes a cart: rows, customer, transport (when a row is delivered), slots, payment and
	 * totals. With fl_ricalcola_slot the chosen slots are cleared.
	 */
	static Map<String, Object> recalculate(Call c) {
		Map<String, Object> cart = c.map("mainobj");
		if (cart == null) {
			return Reply.error("NO_CART", "Carrello mancante");
		}
		return Reply.ok(Reply.map("mainobj", compute(c, new HashMap<>(cart))));
	}

	static Map<String, Object> compute(Call c, Map<String, Object> cart) {
		Map<String, Object> d = defaults(c);
		boolean ivati = isTrue(d.get("fl_usa_prezzi_ivati_ecommerce"));
		Object idCli = cart.get("id_cli");
		String idContatto = priceContact(c, idCli);
		Map<String, Object> contatto = contatto(c, idContatto);
		if (contatto != null) {
			cart.put("obj_contatto", contatto);
			cart.put("cliente", contatto.get("denominazione"));
		}
		List<Map<String, Object>> rows = rowsOf(cart.get("movimenti"));
		double totmov = 0;
		double totmovIvato = 0;
		boolean consegna = false;
		boolean allSelected = true;
		for (Map<String, Object> row : rows) {
			fillRow(c, row, idContatto);
			double q = quantita(row);
			totmov += dbl(row.get("prezzo_calcolato")) * q;
			totmovIvato += dbl(row.get("prezzo_calcolato_ivato")) * q;
			consegna |= "CONSEGNA".equals(row.get("ecommerce_tipo_consegna"));
			allSelected &= row.get("ecommerce_tipo_consegna") != null;
		}
		cart.put("movimenti", table(rows));
		cart.put("fl_all_deliveries_selected", allSelected);
		cart.put("price_type", ivati ? "tax" : "notax");
		cart.put("decimal_price", "2");
		// Transport data and slots only when something is delivered; the destination starts from
		// the customer's main address.
		double tottrasp = 0;
		if (consegna) {
			Map<String, Object> trasporto = asMap(cart.get("dati_trasporto"));
			trasporto = trasporto == null ? new HashMap<>() : new HashMap<>(trasporto);
			if (trasporto.get("ind_dest") == null && contatto != null) {
				for (Map<String, Object> ind : rowsOf(contatto.get("indirizzi"))) {
					if (isTrue(ind.get("main"))) {
						trasporto.put("ind_dest", ind.get("indirizzo"));
						trasporto.put("cap_dest", ind.get("cap"));
						trasporto.put("com_dest", ind.get("comune"));
						trasporto.put("prov_dest", ind.get("prov"));
						trasporto.put("naz_dest", ind.get("nazione"));
					}
				}
			}
			cart.put("dati_trasporto", trasporto);
			double costoTrasporto = dbl(d.get("costo_trasporto"));
			tottrasp = costoTrasporto;
			List<Map<String, Object>> sent = rowsOf(cart.get("tab_tipi_slot"));
			List<Map<String, Object>> slots = new ArrayList<>();
			boolean allSlots = true;
			for (Map<String, Object> t : c.data.rows("ecom_tipi_slot")) {
				String chosen = null;
				for (Map<String, Object> s : sent) {
					if (str(t.get("code")).equals(str(s.get("code")))) {
						chosen = str(s.get("code_slot_selected"));
					}
				}
				if (isTrue(cart.get("fl_ricalcola_slot"))) {
					chosen = null;
				}
				for (Map<String, Object> slot : list(t.get("lista_slot"))) {
					if (str(slot.get("code")).equals(chosen)) {
						// the app shows the variation as a percentage: of the transport cost
						tottrasp = round(tottrasp + costoTrasporto * dbl(slot.get("variazione_prezzo")) / 100);
					}
				}
				allSlots &= chosen != null;
				Map<String, Object> r = Reply.map("code", t.get("code"), "descrizione", t.get("descrizione"),
						"movs_text", t.get("descrizione"), "lista_slot", table(list(t.get("lista_slot"))));
				if (chosen != null) {
					r.put("code_slot_selected", chosen);
				}
				slots.add(r);
			}
			cart.put("tab_tipi_slot", table(slots));
			cart.put("fl_all_slot_selected", allSlots);
		} else {
			cart.remove("dati_trasporto");
			cart.remove("tab_tipi_slot");
			cart.put("fl_all_slot_selected", true);
		}
		// Payment: a single term is applied; the fee of the chosen one is added.
		double totinc = 0;
		if (contatto != null) {
			List<Map<String, Object>> tabpag = rowsOf(contatto.get("tabpag"));
			if (tabpag.size() == 1) {
				cart.put("code_pagamento", tabpag.get(0).get("code"));
				cart.put("pagam", tabpag.get(0).get("descrizione"));
			}
			for (Map<String, Object> p : tabpag) {
				if (str(p.get("code")).equals(str(cart.get("code_pagamento")))) {
					totinc = dbl(p.get("costo"));
				}
			}
		}
		double totimp = totmov + tottrasp + totinc;
		double totiva = round(totmovIvato - totmov + (tottrasp + totinc) * 0.22);
		cart.put("totmov", round(totmov));
		cart.put("totmov_ivato", round(totmovIvato));
		cart.put("tottrasp", round(tottrasp));
		cart.put("tottrasp_ivato", round(tottrasp * 1.22));
		cart.put("totinc", round(totinc));
		cart.put("totinc_ivato", round(totinc * 1.22));
		cart.put("totimp", round(totimp));
		cart.put("totiva", totiva);
		cart.put("totnetto", round(totimp + totiva));
		cart.put("apagare", round(totimp + totiva));
		cart.put("fl_ricalcola_slot", false);
		return cart;
	}

	// ---------------------------------------------------------------- documents

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/**
	 * Saves the sent cart as a document of the type (0 cart, 1 quotation, 2 order); an update keeps
	 * the id and number of the document it replaces. Orders answer with the new id and number.
	 */
	static Map<String, Object> save(Call c, int tipo) {
		Map<String, Object> cart = c.map("mainobj");
		if (cart == null || rowsOf(cart.get("movimenti")).isEmpty()) {
			return Reply.error("EMPTY_CART", "Il carrello è vuoto");
		}
		List<Map<String, Object>> docs = c.data.rows("ecom_documenti");
		Map<String, Object> old = cart.get("id") == null ? null : c.data.find("ecom_documenti", "id", Integer.valueOf(cart.get("id").toString()));
		if (old != null && ((Number) old.get("tipo")).intValue() == tipo) {
			docs.remove(old);
		} else {
			old = null;
		}
		Map<String, Object> doc = new HashMap<>();
		doc.put("id", old != null ? old.get("id") : c.data.nextId("ecom_documenti", "id"));
		doc.put("tipo", tipo);
		doc.put("username", c.session.username());
		doc.put("id_cli", cart.get("id_cli"));
		doc.put("serie_doc", tipo == 0 && cart.get("serie_doc") != null ? cart.get("serie_doc") : "WEB");
		int nr = 0;
		for (Map<String, Object> o : docs) {
			if (((Number) o.get("tipo")).intValue() == tipo) {
				nr = Math.max(nr, ((Number) o.get("nrdoc")).intValue());
			}
		}
		doc.put("nrdoc", old != null ? old.get("nrdoc") : nr + 1);
		doc.put("dtdoc", today());
		List<Map<String, Object>> movs = new ArrayList<>();
		for (Map<String, Object> row : rowsOf(cart.get("movimenti"))) {
			movs.add(new HashMap<>(row));
		}
		doc.put("movimenti", movs);
		for (String k : new String[]{"code_pagamento", "pagam", "annotaz", "dati_trasporto", "tab_tipi_slot", "obj_signature"}) {
			if (cart.get(k) != null) {
				doc.put(k, cart.get(k));
			}
		}
		docs.add(doc);
		// An online payment method (fl_online) of the cart's customer leaves one payment to make.
		int payments = 0;
		Map<String, Object> cli = asMap(cart.get("obj_contatto"));
		for (Map<String, Object> p : cli == null ? new ArrayList<Map<String, Object>>() : rowsOf(cli.get("tabpag"))) {
			if (String.valueOf(p.get("code")).equals(String.valueOf(cart.get("code_pagamento"))) && isTrue(p.get("fl_online"))) {
				payments = 1;
			}
		}
		return Reply.ok(Reply.map("id", doc.get("id"), "last_insert_id_doc", String.valueOf(doc.get("id")),
				"nr_doc_txt", doc.get("serie_doc") + "/" + doc.get("nrdoc"), "payments_count", payments));
	}

	/** A stored document as the cart block the app reads, its rows and totals recomputed. */
	static Map<String, Object> docBlock(Call c, Map<String, Object> doc) {
		Map<String, Object> cart = new HashMap<>();
		for (Map.Entry<String, Object> e : doc.entrySet()) {
			if (!"movimenti".equals(e.getKey()) && !"username".equals(e.getKey())) {
				cart.put(e.getKey(), e.getValue());
			}
		}
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> r : list(doc.get("movimenti"))) {
			rows.add(new HashMap<>(r));
		}
		cart.put("movimenti", table(rows));
		cart = compute(c, cart);
		cart.put("id", String.valueOf(doc.get("id")));
		cart.put("nrdoc_txt", String.valueOf(doc.get("nrdoc")));
		return cart;
	}

	/** The documents of the type made by this user (carts also of the asked series), newest first. */
	static Map<String, Object> documentList(Call c, int tipo) {
		List<Map<String, Object>> rows = new ArrayList<>();
		String serie = c.str("serie_doc");
		for (Map<String, Object> doc : c.data.rows("ecom_documenti")) {
			if (((Number) doc.get("tipo")).intValue() != tipo || !String.valueOf(doc.get("username")).equals(c.session.username())) {
				continue;
			}
			if (tipo == 0 && serie != null && !serie.equals(doc.get("serie_doc"))) {
				continue;
			}
			Map<String, Object> contatto = contatto(c, doc.get("id_cli"));
			rows.add(0, Reply.map("id", String.valueOf(doc.get("id")), "serie_doc", doc.get("serie_doc"), "nrdoc", doc.get("nrdoc"),
					"dtdoc", doc.get("dtdoc"), "cliente", contatto != null ? contatto.get("denominazione") : null));
		}
		return Reply.ok(Reply.map("lista_documenti", Reply.page(rows, c.req, "lista_documenti")));
	}

	static Map<String, Object> findDoc(Call c, int tipo) {
		String id = c.str("id");
		for (Map<String, Object> doc : c.data.rows("ecom_documenti")) {
			if (String.valueOf(doc.get("id")).equals(id) && ((Number) doc.get("tipo")).intValue() == tipo
					&& String.valueOf(doc.get("username")).equals(c.session.username())) {
				return doc;
			}
		}
		return null;
	}

	static Map<String, Object> documentDetail(Call c, int tipo) {
		Map<String, Object> doc = findDoc(c, tipo);
		if (doc == null) {
			return Reply.error("NOT_FOUND", "Documento non trovato");
		}
		return Reply.ok(Reply.map("mainobj", docBlock(c, doc)));
	}

	/** A one-page PDF listing the document rows, in the asked language code. */
	static Map<String, Object> documentPdf(Call c, int tipo) {
		Map<String, Object> doc = findDoc(c, tipo);
		if (doc == null) {
			return Reply.error("NOT_FOUND", "Documento non trovato");
		}
		Map<String, Object> block = docBlock(c, doc);
		StringBuilder text = new StringBuilder("Documento " + doc.get("serie_doc") + "/" + doc.get("nrdoc") + " (" + c.str("code_language") + ")");
		for (Map<String, Object> r : rowsOf(block.get("movimenti"))) {
			text.append(" - ").append(r.get("nome_articolo")).append(" x ").append(quantita(r));
		}
		String content = "BT /F1 12 Tf 40 800 Td (" + text.toString().replace("(", "[").replace(")", "]") + ") Tj ET";
		String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
				+ "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
				+ "4 0 obj<</Length " + content.length() + ">>stream\n" + content + "\nendstream endobj\n"
				+ "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
		Map<String, Object> blob = Reply.map("filename", "documento_" + doc.get("id") + ".pdf", "mimetype", "application/pdf",
				"content", pdf.getBytes(StandardCharsets.ISO_8859_1));
		return Reply.ok(Reply.map("pdf", blob));
	}

	/**
	 * The components of one version of a combined article's bill of materials, as cart rows for
	 * the asked quantity, priced for the price contact.
	 */
	static Map<String, Object> distintaMovimenti(Call c) {
		String code = c.str("code_combinato");
		Map<String, Object> master = null;
		for (Map<String, Object> a : c.data.rows("ecom_articoli")) {
			if (code != null && a.get("codice") != null && code.split("-")[0].equals(a.get("codice"))) {
				master = a;
			}
		}
		if (master == null) {
			return Reply.error("NOT_FOUND", "Distinta non trovata");
		}
		double q = c.req.get("quantita") == null ? 1 : dbl(c.req.get("quantita"));
		String idContatto = priceContact(c, c.req.get("id_contatto_prezzo"));
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> d : list(master.get("distinta"))) {
			if (!String.valueOf(d.get("versione")).equals(c.str("versione"))) {
				continue;
			}
			Map<String, Object> comp = articolo(c, d.get("id_art"));
			Map<String, Object> row = new LinkedHashMap<>();
			row.put("fl_ecommerce", true);
			row.put("id_art", comp.get("id"));
			row.put("code_combinato", comp.get("codice"));
			row.put("quantita", dbl(d.get("quantita")) * q);
			row.put("sezione", d.get("sezione"));
			fillRow(c, row, idContatto);
			rows.add(row);
		}
		return Reply.ok(Reply.map("movimenti", table(rows)));
	}
}
