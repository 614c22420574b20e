/*
 * Holds a search filter as keyed values in the CGData block it extends. Those values are scalar
 * attributes and flags, plus five tables (statics, conditions, havings, orders, groups) whose rows
 * are blocks with "type", "operator" and up to four "field" parameters. The add methods append a
 * row and then store the table again. The isSet, contains and getFirst methods scan rows by type,
 * and sometimes operator, ignoring case. Conditions and statics also carry a "formula" string in
 * which "{{ c_N }}" is the slot of row N, as the generated formulas number them. merge appends
 * another filter's rows after this one's and rebuilds the formulas so the other filter's slots are
 * renumbered past this filter's rows.
 */
package it.isplus.isplus.data;

import android.util.Log;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.DM;
import com.britevo.xmlrpc.utility.SM;

import java.text.ParseException;

public class CGFiltro extends CGData {
	
	/**
	 * Tag for the debug messages written while merging.
	 */
	private static final String TAG = "CGFltTag";
	
	public CGFiltro() {
		super();
	}
	
	public CGFiltro(CXRDataBlock db) {
		super();
		this.setDataBlock(db);
	}
	
	@Override
	public String getId() {
		// Returns null for a missing key instead of calling getString on it; type, title and
		// description follow the same pattern.
		if (this.get("id") != null)
			return this.getString("id");
		else
			return null;
	}
	
	@Override
	public void setId(String id) {
		this.set("id", id);
	}
	
	public String getType() {
		if (this.get("type") != null)
			return this.getString("type");
		else
			return null;
	}
	
	public void setType(String type) {
		this.set("type", type);
	}
	
	public String getTitle() {
		if (this.get("title") != null)
			return this.getString("title");
		else
			return null;
	}
	
	public void setTitle(String title) {
		this.set("title", title);
	}
	
	public String getDescrizione() {
		if (this.get("descr") != null)
			return this.getString("descr");
		else
			return null;
	}
	
	public void setDescrizione(String descrizione) {
		this.set("descr", descrizione);
	}
	
	/**
	 * The formula is a key of the conditions table, not of the filter block, so it follows
	 * whichever table setTableConditions last stored.
	 */
	public String getFormulaConditions() {
		if (this.getTableConditions()==null)
			return null;
		else 
		{
			if (this.getTableConditions().getString("formula")!=null)
				return this.getTableConditions().getString("formula");
			else
				return null;
		}
	}
	
	public void setFormulaConditions(String formula) {
		if (this.getTableConditions()==null)
			return;
		else 
			this.getTableConditions().set("formula", formula);
	}
	
	public String getFormulaStatics() {
		if (this.getTableStatics()==null)
			return null;
		else 
		{
			if (this.getTableStatics().getString("formula")!=null)
				return this.getTableStatics().getString("formula");
			else
				return null;
		}
	}
	
	/**
	 * getTableStatics stores an empty statics table first when the key is absent, so the formula
	 * is written onto a table held by the filter.
	 */
	public void setFormulaStatics(String formula) {
		if (this.getTableStatics()==null)
			return;
		else 
			this.getTableStatics().set("formula", formula);
	}
	
	public boolean isFavorite() {
		return this.getFavorite();
	}
	
	/**
	 * Reading the flag writes false into the block when the key is absent, so a filter carries an
	 * explicit "favorite" key after one read. The system, readonly, private, multi_context and
	 * fl_ricerca_avanzata flags behave the same way.
	 */
	public boolean getFavorite() {
		if (this.get("favorite") == null)
			this.setFavorite(false);
		
		return this.getBoolean("favorite");
	}
	
	public void setFavorite(boolean favorite) {
		this.set("favorite", favorite);
	}
	
	public boolean isSystem() {
		return this.getSystem();
	}
	
	public boolean getSystem() {
		if (this.get("system") == null)
			this.setSystem(false);
		
		return this.getBoolean("system");
	}
	
	public void setSystem(boolean system) {
		this.set("system", system);
	}
	
	public boolean getReadonly(){
		if (this.get("readonly")==null)
			this.setReadonly(false);
		
		return this.getBoolean("readonly");
	}
	
	public void setReadonly(boolean readonly){
		this.set("readonly", readonly);
	}
	
	public boolean getPrivate(){
		if (this.get("private")==null)
			this.setPrivate(false);
		
		return this.getBoolean("private");
	}
	
	public void setPrivate(boolean ps){
		this.set("private", ps);
	}
	
	public boolean getMultiContext(){
		if (this.get("multi_context")==null)
			this.setMultiContext(false);
		
		return this.getBoolean("multi_context");
	}
	
	public void setMultiContext(boolean ps){
		this.set("multi_context", ps);
	}
	
	/**
	 * This is the only table getter that stores what it creates, so even read-only calls such as
	 * isEmpty or isSetStaticOperator add a "statics" key to a filter that had none.
	 */
	public CXRDataTable getTableStatics() {
		if (this.get("statics")==null)
			this.set("statics", new CXRDataTable());
		
		return this.getCXRDataTable("statics");
	}
	
	public void setTableStatics(CXRDataTable tab) {
		this.setTable("statics", tab);
	}

	/**
	 * A missing conditions table yields a new empty table that is not stored, so rows added to it
	 * are lost unless it is passed to setTableConditions, as the add methods do. Havings, orders
	 * and groups follow the same rule.
	 */
	public CXRDataTable getTableConditions() {
		if (this.get("conditions")!=null)
			return this.getCXRDataTable("conditions");
		else 
			return new CXRDataTable();
	}
	
	public void setTableConditions(CXRDataTable tab) {
		this.setTable("conditions", tab);
	}
	
	public CXRDataTable getTableHavings() {
		if (this.get("havings")!=null)
			return this.getCXRDataTable("havings");
		else 
			return new CXRDataTable();
	}
	
	public void setTableHavings(CXRDataTable tab) {
		this.setTable("havings", tab);
	}
	
	public CXRDataTable getTableOrders() {
		if (this.get("orders")!=null)
			return this.getCXRDataTable("orders");
		else 
			return new CXRDataTable();
	}
	
	public void setTableOrders(CXRDataTable tab) {
		this.setTable("orders", tab);
	}
	
	public CXRDataTable getTableGroups() {
		if (this.get("groups")!=null)
			return this.getCXRDataTable("groups");
		else 
			return new CXRDataTable();
	}
	
	public void setTableGroups(CXRDataTable tab) {
		this.setTable("groups", tab);
	}
	
	public boolean isRicercaAvanzata() {
		if (this.get("fl_ricerca_avanzata")==null)
			this.setFlRicercaAvanzata(false);
		
		return this.getBoolean("fl_ricerca_avanzata");
	}
	
	public void setFlRicercaAvanzata(boolean ra) {
		this.set("fl_ricerca_avanzata", ra);
	}
	
	public String getContextFE() {
		if (this.get("context_fe") ==null)
			return null;
		else	
			return this.getString("context_fe");
	}
	
	public void setContextFE(String ContextFE) {
		this.set("context_fe", ContextFE);
	}
	
	/**
	 * Unlike the flags above, these three reads return false for a missing key without writing it.
	 */
	public boolean isUpdatable() {
		if (this.get("updatable") == null)
			return false;
		
		return this.getBoolean("updatable");
	}
	
	public boolean isUpdatablePartial() {
		if (this.get("updatable_partial") == null)
			return false;
		
		return this.getBoolean("updatable_partial");
	}
	
	public boolean isDeletable() {
		if (this.get("deletable") == null)
			return false;
		
		return this.getBoolean("deletable");
	}
	
	
	/**
	 * Appends one row with FieldSrc as "type" and Operator as "operator". The table is written
	 * back because getTableOrders may hand out an empty table that is not stored.
	 */
	public void addOrderFields(String FieldSrc,String Operator) {
		CXRDataBlock dbNew = new CXRDataBlock();
		dbNew.set("type", FieldSrc);
		dbNew.set("operator", Operator);
		
        CXRDataTable tab = this.getTableOrders();
        if (tab==null)
        	tab = new CXRDataTable();
        
        tab.addRow(dbNew);
		this.setTableOrders(tab);
	}
	
	public void addOrderFields(String FieldSrc) {
		// Per default è asc
		addOrderFields(FieldSrc,"asc");
	}
	
	
	
	/**
	 * Parameters are stored only as a leading run: each is written only when every earlier one was
	 * non-empty. So ("a","eq",null,"x") stores no field, and ("a","eq","1","","3") stores only
	 * "field". The row goes last, so its formula slot number equals the old row count, and no
	 * formula is changed.
	 */
	public void addConditionFields(String FieldSrc,String Operation,String Parametro1,String Parametro2,String Parametro3,String Parametro4) {
		CXRDataBlock dbNew = new CXRDataBlock();
		dbNew.set("type", FieldSrc);
		dbNew.set("operator", Operation);
		if (!SM.isEmpty(Parametro1)){
			dbNew.set("field", Parametro1);
			if (!SM.isEmpty(Parametro2)) {
				dbNew.set("field2", Parametro2);
				if (!SM.isEmpty(Parametro3)) {
					dbNew.set("field3", Parametro3);
					if (!SM.isEmpty(Parametro4))
						dbNew.set("field4", Parametro4);
				}
			}
		}

        CXRDataTable tab = this.getTableConditions();
        if (tab==null)
        	tab = new CXRDataTable();
        
        tab.addRow(dbNew);
		this.setTableConditions(tab);
	}
	
	/**
	 * The shorter overloads pass null for the missing parameters, which the leading-run rule
	 * treats as empty.
	 */
	public void addConditionFields(String FieldSrc,String Operation) {
		addConditionFields(FieldSrc, Operation, null,null,null,null);
	}

	public void addConditionFields(String FieldSrc,String Operation,String Parametro1) {
		addConditionFields(FieldSrc, Operation, Parametro1,null,null,null);
	}
	
	public void addConditionFields(String FieldSrc,String Operation,String Parametro1,String Parametro2) {
		addConditionFields(FieldSrc, Operation, Parametro1,Parametro2,null,null);
	}
	
	public void addConditionFields(String FieldSrc,String Operation,String Parametro1,String Parametro2,String Parametro3) {
		addConditionFields(FieldSrc, Operation, Parametro1,Parametro2,Parametro3,null);
	}

	
	
	
	
	
	/**
	 * Same leading-run parameter rule as addConditionFields, applied to the statics table.
	 */
	public void addStaticFields(String FieldSrc,String Operation,String Parametro1,String Parametro2,String Parametro3,String Parametro4) {
		CXRDataBlock dbNew = new CXRDataBlock();
		dbNew.set("type", FieldSrc);
		dbNew.set("operator", Operation);
		if (!SM.isEmpty(Parametro1)){
			dbNew.set("field", Parametro1);
			if (!SM.isEmpty(Parametro2)) {
				dbNew.set("field2", Parametro2);
				if (!SM.isEmpty(Parametro3)) {
					dbNew.set("field3", Parametro3);
					if (!SM.isEmpty(Parametro4))
						dbNew.set("field4", Parametro4);
				}
			}
		}

        CXRDataTable tab = this.getTableStatics();
        if (tab==null)
        	tab = new CXRDataTable();
        
        tab.addRow(dbNew);
		this.setTableStatics(tab);
	}
	
	public void addStaticFields(String FieldSrc,String Operation) {
		addStaticFields(FieldSrc, Operation, null,null,null,null);
	}

	public void addStaticFields(String FieldSrc,String Operation,String Parametro1) {
		addStaticFields(FieldSrc, Operation, Parametro1,null,null,null);
	}
	
	public void addStaticFields(String FieldSrc,String Operation,String Parametro1,String Parametro2) {
		addStaticFields(FieldSrc, Operation, Parametro1,Parametro2,null,null);
	}
	
	public void addStaticFields(String FieldSrc,String Operation,String Parametro1,String Parametro2,String Parametro3) {
		addStaticFields(FieldSrc, Operation, Parametro1,Parametro2,Parametro3,null);
	}
	
	
	// TODO: aggiungere anche la cancellazione della formula
	public void removeCondition(String field,String operator) {
		// Rebuilds the table instead of deleting in place. It drops every row whose type and
		// operator equal the arguments exactly (case-sensitive, unlike the isSet lookups), and
		// also any null row. Rows after a dropped one move down one index.
		if (SM.isEmpty(field) || SM.isEmpty(operator))
			return;
		
        CXRDataTable tab = this.getTableConditions();
        if (tab==null)
        	return;
        
        CXRDataTable tabNew = new CXRDataTable();
		for (int i = 0; i < tab.getNumRows(); i++) {
			CXRDataBlock dbPut = tab.getRow(i);
			if (dbPut==null)
				continue;
			
			if (field.equals(dbPut.getString("type")) && operator.equals(dbPut.getString("operator")))
				continue;
			
			tabNew.addRow(dbPut);
		}
		
		this.setTableConditions(tabNew);
	}
	
	/**
	 * Same leading-run parameter rule as addConditionFields, applied to the havings table.
	 */
	public void addHavingFields(String FieldSrc,String Operation,String Parametro1,String Parametro2,String Parametro3,String Parametro4) {
		CXRDataBlock dbNew = new CXRDataBlock();
		dbNew.set("type", FieldSrc);
		dbNew.set("operator", Operation);
		if (!SM.isEmpty(Parametro1)){
			dbNew.set("field", Parametro1);
			if (!SM.isEmpty(Parametro2)) {
				dbNew.set("field2", Parametro2);
				if (!SM.isEmpty(Parametro3)) {
					dbNew.set("field3", Parametro3);
					if (!SM.isEmpty(Parametro4))
						dbNew.set("field4", Parametro4);
				}
			}
		}

        CXRDataTable tab = this.getTableHavings();
        if (tab==null)
        	tab = new CXRDataTable();
        
        tab.addRow(dbNew);
		this.setTableHavings(tab);
	}
	
	public void addHavingFields(String FieldSrc,String Operation) {
		this.addHavingFields(FieldSrc, Operation, null, null, null, null);
	}

	public void addHavingFields(String FieldSrc,String Operation,String Parametro1) {
		this.addHavingFields(FieldSrc, Operation, Parametro1, null, null, null);
	}
	
	public void addHavingFields(String FieldSrc,String Operation,String Parametro1,String Parametro2) {
		this.addHavingFields(FieldSrc, Operation, Parametro1,Parametro2, null, null);
	}
	
	public void addHavingFields(String FieldSrc,String Operation,String Parametro1,String Parametro2,String Parametro3) {
		this.addHavingFields(FieldSrc, Operation, Parametro1,Parametro2,Parametro3, null);
	}

	
	/**
	 * Matches a row only when both type and operator equal the arguments ignoring case. A row with
	 * a null type or operator never matches. A filter without conditions gives false, since the
	 * fallback table has no rows.
	 */
	public boolean isSetConditionOperator(String FieldSrc,String Operation) {
		if (SM.isEmpty(FieldSrc) || SM.isEmpty(Operation))
			return false;
		
		CXRDataTable tabCond = this.getTableConditions();
		for (int i = 0; i < tabCond.getNumRows(); i++) {
			CXRDataBlock dbField = tabCond.getRow(i);
			if (dbField==null)
				continue;
			
			if (FieldSrc.equalsIgnoreCase(dbField.getString("type")))
				if (Operation.equalsIgnoreCase(dbField.getString("operator")))
					return true;
		}
		
		return false;
	}
	
	/**
	 * Same match as isSetConditionOperator, over the statics table.
	 */
	public boolean isSetStaticOperator(String FieldSrc,String Operation) {
		if (SM.isEmpty(FieldSrc) || SM.isEmpty(Operation))
			return false;
		
		CXRDataTable tabCond = this.getTableStatics();
		for (int i = 0; i < tabCond.getNumRows(); i++) {
			CXRDataBlock dbField = tabCond.getRow(i);
			if (dbField==null)
				continue;
			
			if (FieldSrc.equalsIgnoreCase(dbField.getString("type")))
				if (Operation.equalsIgnoreCase(dbField.getString("operator")))
					return true;
		}
		
		return false;
	}
	
	
	
	/**
	 * Matches on type alone, so a row with any operator counts.
	 */
	public boolean isSetConditionType(String FieldSrc) {
		if (SM.isEmpty(FieldSrc))
			return false;
		
		CXRDataTable tabCond = this.getTableConditions();
		for (int i = 0; i < tabCond.getNumRows(); i++) {
			CXRDataBlock dbField = tabCond.getRow(i);
			if (dbField==null)
				continue;
			
			if (FieldSrc.equalsIgnoreCase(dbField.getString("type")))
				return true;
		}
		
		return false;
	}
	
	
	/**
	 * This overload matches statics rows by type only, like isSetConditionType.
	 */
	public boolean isSetStaticOperator(String FieldSrc) {
		if (SM.isEmpty(FieldSrc))
			return false;
		
		CXRDataTable tabCond = this.getTableStatics();
		for (int i = 0; i < tabCond.getNumRows(); i++) {
			CXRDataBlock dbField = tabCond.getRow(i);
			if (dbField==null)
				continue;
			
			if (FieldSrc.equalsIgnoreCase(dbField.getString("type")))
				return true;
		}
		
		return false;
	}
	
	
	/**
	 * The groups table is not counted, so a filter holding only group rows still reports empty.
	 */
	public boolean isEmpty() {
		if (this.getTableStatics().getNumRows()==0 && this.getTableConditions().getNumRows()==0 && this.getTableOrders().getNumRows()==0 && this.getTableHavings().getNumRows()==0)
			return true;
		else 
			return false;
	}
	
	/**
	 * Returns the lowest-index row whose type matches ignoring case, or null for an empty type or
	 * when nothing matches.
	 */
	public CXRDataBlock getFirstConditionByType(String FieldSrc) {
		if (SM.isEmpty(FieldSrc))
			return null;
		
		CXRDataTable tabCond = this.getTableConditions();
		for (int i = 0; i < tabCond.getNumRows(); i++) {
			CXRDataBlock dbField = tabCond.getRow(i);
			if (dbField==null)
				continue;
			
			if (FieldSrc.equalsIgnoreCase(dbField.getString("type")))
				return dbField;
		}
		
		return null;
	}
	
	/**
	 * Same lookup as getFirstConditionByType, over the statics table.
	 */
	public CXRDataBlock getFirstStaticByType(String FieldSrc) {
		if (SM.isEmpty(FieldSrc))
			return null;
		
		CXRDataTable tabCond = this.getTableStatics();
		for (int i = 0; i < tabCond.getNumRows(); i++) {
			CXRDataBlock dbField = tabCond.getRow(i);
			if (dbField==null)
				continue;
			
			if (FieldSrc.equalsIgnoreCase(dbField.getString("type")))
				return dbField;
		}
		
		return null;
	}
	
	
	/**
	 * Returns "" for a null row, a missing operator or any operator outside the seven listed, so
	 * callers cannot tell those cases apart. Parameters are read as yyyy-MM-dd and shown as
	 * dd-MM-yyyy, and DM.convert is where the declared ParseException can come from. For "gt" with
	 * no field the result is "Maggiore di ". "field2" is appended after " e " only when "field" is
	 * present.
	 */
	public static String convertIntoHumanReadble(CXRDataBlock rigaFiltro) throws ParseException {
		// Filtra la condizione che equivale al singolo Filtro ed effettua la traduzione
		String ritorno = "";
		
		if (rigaFiltro == null)
			return "";
		
		if (SM.isEmpty(rigaFiltro.getString("operator")))
			return "";
		
		String operatore = rigaFiltro.getString("operator");
		
		if ("equal".equalsIgnoreCase(operatore))
			ritorno = "Corrisponde a ";
		else if ("not_equal".equalsIgnoreCase(operatore))
				ritorno = "Non corrisponde a ";
		else if ("lt".equalsIgnoreCase(operatore))
			ritorno = "Minore di ";
		else if ("lte".equalsIgnoreCase(operatore))
			ritorno = "Minore o uguale di ";
		else if ("gt".equalsIgnoreCase(operatore))
			ritorno = "Maggiore di ";
		else if ("gte".equalsIgnoreCase(operatore))
			ritorno = "Maggiore o uguale di ";
		else if ("between".equalsIgnoreCase(operatore))
			ritorno = "Compreso tra ";
		
		if (SM.isEmpty(ritorno))
			return ritorno;
		
		if (!SM.isEmpty(rigaFiltro.getString("field"))) {
			// Ho il parametro uno, lo aggiungo alla stringa
			String valoreParam = rigaFiltro.getString("field");
			// Ora lo devo formattare, è sempre del formato YYYY-mm-dd
			ritorno += DM.convert(valoreParam, "yyyy-MM-dd" , "dd-MM-yyyy");
			if (!SM.isEmpty(rigaFiltro.getString("field2"))) {
				valoreParam = rigaFiltro.getString("field2");
				// Ora lo devo formattare, è sempre del formato YYYY-mm-dd
				ritorno +=  " e " + DM.convert(valoreParam, "yyyy-MM-dd" , "dd-MM-yyyy");
			}
		}

		return ritorno;
	}
	
	/**
	 * Same result as isSetConditionType, returned as a boxed Boolean that is never null.
	 */
	public Boolean containsCondition(String campoRicerca) {
		Boolean ritorno = false;
		if (SM.isEmpty(campoRicerca))
			return ritorno;
		
		CXRDataTable tab = this.getTableConditions();
		if (tab==null || tab.getNumRows()==0)
			return ritorno;
		else {
			for (int i = 0; i < tab.getNumRows(); i++) {
		    	CXRDataBlock rigaFiltro = tab.getRow(i);
		    	if (rigaFiltro==null)
		    		continue;
		    	
				if (campoRicerca.equalsIgnoreCase(rigaFiltro.getString("type")))
					return true;
			}
		}
		
		return ritorno;
	}
	
	/**
	 * Changes this filter and returns it; a null f leaves it unchanged. Each pair of tables goes
	 * through mergeTwoConditionTables, whose result block carries "tabMerged" and "stringMerged".
	 * Only conditions and statics keep the merged formula.
	 */
	public CGFiltro merge(CGFiltro f) {
		if (f==null)
			return this;
		
		// Vado a fare le condizioni
		Log.d(TAG, "INIZIO MERGE CONDITION ****");
		CXRDataBlock dbConditionMerged = mergeTwoConditionTables(this.getTableConditions(), this.getFormulaConditions(), f.getTableConditions(), f.getFormulaConditions());
		if (dbConditionMerged.get("tabMerged")!=null) {
			// The merged table is stored before the formula is written, because
			// setFormulaConditions writes onto whatever getTableConditions returns. In the other
			// order, when this filter had no condition rows and f's table is taken, the formula
			// would land on the table being replaced.
			this.setTableConditions(dbConditionMerged.getCXRDataTable("tabMerged"));
			if (dbConditionMerged.get("stringMerged")!=null)
				this.setFormulaConditions(dbConditionMerged.getString("stringMerged"));
		}
		
		// Anche per le statics
		CXRDataBlock dbStaticMerged = mergeTwoConditionTables(this.getTableStatics(), this.getFormulaStatics(), f.getTableStatics(), f.getFormulaStatics());
		if (dbStaticMerged.get("tabMerged")!=null) {
			this.setTableStatics(dbStaticMerged.getCXRDataTable("tabMerged"));
			if (dbStaticMerged.get("stringMerged")!=null)
				this.setFormulaStatics(dbStaticMerged.getString("stringMerged"));
		}
		
		//Aggiungo order
		Log.d("CGFILTRO", "NUMERO RIGHE ORDERS: " + f.getTableOrders().getNumRows()); 
		// Orders, groups and havings take only the table from the result; the formula generated
		// for them is not stored.
		CXRDataBlock dbOrderMerged = mergeTwoConditionTables(this.getTableOrders(), null, f.getTableOrders(), null);
		if (dbOrderMerged.get("tabMerged")!=null)
			this.setTableOrders(dbOrderMerged.getCXRDataTable("tabMerged"));
		
		//Aggiungo groups
		CXRDataBlock dbGroupMerged = mergeTwoConditionTables(this.getTableGroups(), null, f.getTableGroups(), null);
		if (dbGroupMerged.get("tabMerged")!=null)
			this.setTableGroups(dbGroupMerged.getCXRDataTable("tabMerged"));
		
		
		// Anche per le Havings
		CXRDataBlock dbHavingMerged = mergeTwoConditionTables(this.getTableHavings(), null, f.getTableHavings(), null);
		if (dbHavingMerged.get("tabMerged")!=null) {
			this.setTableHavings(dbHavingMerged.getCXRDataTable("tabMerged"));
			dbHavingMerged.get("stringMerged");
		}
		
		return this;
	}
	
	
	/**
	 * Combines two tables with their formulas into a result block under "tabMerged" and
	 * "stringMerged". When one side is null or empty, the other side's table and formula are
	 * returned as they are. Otherwise B's rows are appended to tabConditionA itself, so the
	 * caller's A table is changed and then returned as the merged table.
	 */
	protected CXRDataBlock mergeTwoConditionTables(CXRDataTable tabConditionA, String stringA, CXRDataTable tabConditionB, String stringB) {
		if (tabConditionA==null && tabConditionB==null) {
			CXRDataBlock dbRitorno = new CXRDataBlock();
			dbRitorno.set("tabMerged", null);
			dbRitorno.set("stringMerged", null);
			return dbRitorno;
		} else if (tabConditionA==null || tabConditionA.getNumRows()==0) {
			CXRDataBlock dbRitorno = new CXRDataBlock();
			dbRitorno.set("tabMerged", tabConditionB);
			dbRitorno.set("stringMerged", stringB);
			return dbRitorno;
		} else if (tabConditionB==null || tabConditionB.getNumRows()==0) {
			CXRDataBlock dbRitorno = new CXRDataBlock();
			dbRitorno.set("tabMerged", tabConditionA);
			dbRitorno.set("stringMerged", stringA);
			return dbRitorno;
		}
		
		// Row counts are taken before appending: startIndex is A's size and the number B's slots
		// are shifted by. With 2 rows in A and 3 in B, B's slots become c_2 to c_4.
		int startIndex = tabConditionA.getNumRows();
		int startIndexB = tabConditionB.getNumRows();
		CXRDataTable tabMergeCondition = new CXRDataTable();
		
		for (int i = 0; i < tabConditionB.getNumRows(); i++) {
			// Each B row is wrapped in a new block through setDataBlock and added with
			// addRowUntouched.
			CXRDataBlock dbRow = new CXRDataBlock();
			
			// Aggiungo direttamente
			dbRow.setDataBlock(tabConditionB.getRow(i));
			tabConditionA.addRowUntouched(dbRow);
		}
		
		// With neither formula, every row of A and B gets a slot: 2 rows in A and 1 in B give
		// "{{ c_0 }} AND {{ c_1 }} AND {{ c_2 }}". Otherwise A's formula and B's shifted formula
		// are joined with AND, a missing one standing for all of its rows.
		String stringMergedTab;
		// With A's formula "{{ c_0 }} OR {{ c_1 }}" and B having no formula and 1 row, the result
		// is "({{ c_0 }} OR {{ c_1 }}) AND ({{ c_2 }})".
		if (SM.isEmpty(stringA) && SM.isEmpty(stringB))
			stringMergedTab = generateFormulaConditions(stringB, startIndex, startIndexB, null);
		else
			stringMergedTab = "(" + formulaForRows(stringA, 0, startIndex) + ") AND (" + formulaForRows(stringB, startIndex, startIndexB) + ")";
		
		CXRDataBlock dbRitorno = new CXRDataBlock();
		dbRitorno.set("tabMerged", tabConditionA);
		dbRitorno.set("stringMerged", stringMergedTab);
		
		Log.d(TAG, "CALCOLOATO mergedString **** : " + stringMergedTab);
		return dbRitorno;
	}
	
	/**
	 * Gives the slot text for rows startIndex to startIndex+tabSize-1. A real formula is
	 * renumbered through generateFormulaConditions. An empty formula or AND_ALL lists the slots
	 * joined by AND, and OR_ALL joins them by OR. For OR_ALL with startIndex 2 and tabSize 2 the
	 * result is "{{ c_2 }} OR {{ c_3 }}"; tabSize 0 gives "".
	 */
	private String formulaForRows(String formula, int startIndex, int tabSize) {
		if (!SM.isEmpty(formula) && !"AND_ALL".equals(formula) && !"OR_ALL".equals(formula))
			return generateFormulaConditions(formula, startIndex, tabSize, null);
		String sep = "OR_ALL".equals(formula) ? "OR" : "AND";
		String s = "";
		for (int i = startIndex; i < startIndex + tabSize; i++) {
			if (!s.isEmpty())
				s += " " + sep + " ";
			s += "{{ c_" + i + " }}";
		}
		return s;
	}
	
	/**
	 * Picks one of three cases by formula. An empty formula builds a fresh chain over slots c_0 to
	 * c_(startIndex+tabSize-1). A real formula is renumbered by startIndex. AND_ALL and OR_ALL
	 * pass through as text. A null separator means AND. An empty result becomes AND_ALL or OR_ALL
	 * for those separators and stays "" for any other, so generateFormulaConditions(null, 0, 0,
	 * null) returns "AND_ALL".
	 */
	public String generateFormulaConditions(String stringToMerge, int startIndex, int tabSize, String seperatore) {
		if (SM.isEmpty(seperatore))
			seperatore = "AND";
		
		String stringMergedTab = "";
		if (SM.isEmpty(stringToMerge)) {
			// Non esiste la formula, ne la genero una
			for (int i = 0; i < startIndex + tabSize; i++) {
				stringMergedTab +=  "{{ c_" + i + " }} " + seperatore + " ";
			}
			
			// The string is still the empty literal only when the loop ran zero times. So the
			// trim, which cuts the last separator plus its two spaces, runs only after at least
			// one slot was written.
			if (stringMergedTab!="")
				// Rimuovo il separatore in coda
				stringMergedTab = stringMergedTab.substring(0, stringMergedTab.length() - (seperatore.length() + 2));
		} else if (stringToMerge!="AND_ALL" && stringToMerge!="OR_ALL") {
			// Esiste la formula, valuto se dovrò incrementare in base a StartIndex
			if (startIndex>0) {
				stringMergedTab = stringToMerge;
				// Only slots c_0 to c_(tabSize-1) are renumbered. Matching "c_i " with its
				// trailing space keeps c_1 from also matching inside c_10. With startIndex 3 and
				// tabSize 2, "{{ c_0 }} OR {{ c_1 }}" becomes "{{ c_3 }} OR {{ c_4 }}".
				for (int i = tabSize - 1; i >= 0; i--) {
					// Slots c_0 to c_(tabSize-1) are shifted by startIndex, highest first so a
					// rewritten slot is not shifted again.
					stringMergedTab =  stringMergedTab.replace("c_" + i + " ", "c_" + (i + startIndex) + " ");
				}
			} else {
				// With startIndex 0 nothing needs shifting, which is how A's own formula keeps its
				// numbers in formulaForRows.
				stringMergedTab = stringToMerge;
			}
		} else {
			stringMergedTab = stringToMerge;
		}
		
		if (SM.isEmpty(stringMergedTab)) {
			if ("AND".equalsIgnoreCase(seperatore))
				return "AND_ALL";
			else if ("OR".equalsIgnoreCase(seperatore))
				return "OR_ALL";
		}
		
		return stringMergedTab;
	}
}
