package com.britevo.xmlrpc.data;

import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Un CXRDataTable e' un oggetto CXRDataBlock in cui l'attributo data contiene un oggetto HashMap<String, Object>, con le seguenti convenzioni:
 * <ul>
 * <li>La chiave "table" contiene la mappa delle righe.</li>
 * <li>Le "righe" dell'oggetto sono identificate da chiavi "r_N" dove N è il suo indice (a partire da table_firstrowindex).</li>
 * <li>Il valore della chiave "r_N" è l'oggetto HashMap<String, Object> che corrisponde agli attributi della riga.</li>
 * <li>Le righe cancellate sono spostate sulle chiavi "d_N", quelle cancellate logicamente sulle chiavi "l_N".</li>
 * <li>I contatori sono memorizzati in table_numrows, table_totalrows, table_deletedrows, table_logicaldeletedrows e table_firstrowindex.</li>
 * </ul>
 *
 */
public class CXRDataTable extends CXRDataBlock
{
	private static final long serialVersionUID = 2653808328357825313L;
	// SLF4J Logging
	private static final Logger LOGGER = LoggerFactory.getLogger(CXRDataTable.class);
	
	/**
	 * Rappresenta il nome della tabella
	 */
	protected String tableName = null;
	
	/**
	 * Memorizza l'header della riga (le chiavi presenti dentro ad almeno una riga di questa tabella) nell'ordine in cui sono memorizzate.
	 */
	protected LinkedList<String> tableHeader = null;
	
	/**
	 * Rappresenta l'ultima riga interagita (es. dalle funzioni {@link #getRow()} o {@link #getRow(int)})
	 */
	protected Integer row = null;
	
	/**
	 * Flag che indica che il dato memorizzato nella data table table_numrows, dunque il numero di righe, è stato impostato mediante la funzione interna setNumRows dall'utente
	 */
	protected boolean numrowsSettedByUser = false;
	
	/**
	 * Costruttore vuoto
	 */
	public CXRDataTable()
	{
		super();
	}
	
	/**
	 * @param name Nome che si vuole dare alla table
	 */
	public CXRDataTable(String name)
	{
		super();
		setName(name); 
	}
	
	/**
	 * Il costruttore da un oggetto HashMap<String, Object>, passato per riferimento.
	 * @param map
	 */
	public CXRDataTable(String name, HashMap<String, Object> map)
	{
		super(map);
		setName(name);
	}
	
	/**
	 * Converte un CXRDataBlock in una tabella.
	 * @param block
	 */
	public CXRDataTable(String name, CXRDataBlock block)
	{
		this(name, block.getHashMap());
	}
	
	/**
	 * Esegue una copia di CXRDataTable, inclusi i campi propri della tabella
	 */
	@Override
	public CXRDataTable clone()
	{
		return setExtraFieldsToClonedBlock((CXRDataTable) super.clone());
	}
	
	public CXRDataTable cloneLight()
	{
		return setExtraFieldsToClonedBlock((CXRDataTable) super.cloneLight());
	}

	/**
	 * Copies the table fields that are not stored in data. The header list gets its own
	 * LinkedList, so later appends on one copy do not show in the other.
	 */
	private CXRDataTable setExtraFieldsToClonedBlock(CXRDataTable clonedBlock)
	{
		// copio i campi propri della tabella nel blocco clonato
		if (clonedBlock!=null)
		{
			clonedBlock.tableName=tableName;
			clonedBlock.numrowsSettedByUser=numrowsSettedByUser;
			if (row!=null)
			{
				clonedBlock.row=new Integer(row);
			}
			if (tableHeader!=null)
			{
				clonedBlock.tableHeader = (LinkedList<String>) tableHeader.clone();
			}
		}
		return clonedBlock;
	}
	
	/**
	 * La funzione restituisce il numero di righe della tabella.
	 * Se il valore è stato impostato mediante setNumRows() viene restituito quel valore, altrimenti il numero è calcolato
	 * dalle righe presenti in "table" al netto delle righe cancellate e cancellate logicamente, e memorizzato in table_numrows.
	 * 
	 * @return
	 */
	public int getNumRows()
	{
		if (data==null) return 0;
		
		Integer valueInt=null;
		try
		{
			valueInt = (Integer) data.get("table_numrows");
		}
		catch (NumberFormatException ex)
		{
			// il valore è impostato ma non convertibile
		}
		
		// A value set with setNumRows() is returned as is, without looking at the rows. Every add
		// or remove clears the flag.
		if (numrowsSettedByUser) return valueInt;
		
		Object dataTableObject = data.get("table");
		
		HashMap<String, Object> dataTable;
		
		if (dataTableObject==null)
		{
			dataTable = new HashMap<String, Object>();
			data.put("table",dataTable);
		}
		else
		{
			if (dataTableObject instanceof LinkedTreeMap) // mappa deserializzata da Gson
			{
				dataTable = new HashMap<String, Object>();
				dataTable.putAll((LinkedTreeMap) dataTableObject);
			}
			else if (dataTableObject instanceof HashMap)
			{
				dataTable = (HashMap<String, Object>) dataTableObject;
			}
			else
			{
				dataTable = new HashMap<String, Object>();
				data.put("table",dataTable);
			}
		}
		
		int numrows = 0;

		if (dataTable!=null)
		{
			numrows=dataTable.size()-getDeletedRows()-getLogicalDeletedRows();
		}

		// Side effect: every call rewrites table_numrows, and the lines above may also create
		// "table".
		data.put("table_numrows",numrows);
		
		return numrows;
	}

	/**
	 * Imposta il valore di table_numrows
	 * @param value Valore da impostare
	 * @return 
	 */
	protected int setNumRows(int value)
	{
		if (data==null)
		{
			data = new HashMap<String, Object>();
		}
		
		// Negative values are stored as 0. The flag makes getNumRows() return this value until
		// rows are added or removed.
		if (value<0) value=0;
		
		data.put("table_numrows", value);
		
		numrowsSettedByUser = true;
		
		return value;
	}

	/**
	 * La funzione restituisce il numero totale di righe dei dati sul server.
	 * 
	 * @return
	 */
	public int getTotalRows()
	{
		if (data==null) return 0;
		
		Integer valueInt = (Integer) data.get("table_totalrows");
		
		// With no table_totalrows stored, the total is the local row count.
		if (valueInt==null) return getNumRows(); // fallback se non esiste restituisco il numero di righe attuale.
		
		return valueInt;
	}

	/**
	 * Imposta il valore di table_totalrows
	 * @param value Valore da impostare
	 * @return 
	 */
	protected int setTotalRows(int value)
	{
		if (data==null)
		{
			data = new HashMap<String, Object>();
		}
		
		if (value<0) value=0;
		
		// Total rows is never below the current row count. Example: 5 rows and value 3 stores 5.
		if (value>=getNumRows())
		{
			data.put("table_totalrows", value);
		}
		else // se minore di numrows allora totalrows=numrows
		{
			data.put("table_totalrows", getNumRows());
		}

		return getTotalRows();
	}
	
	/**
	 * Restituisce il numero di righe cancellate della tabella
	 * @return
	 */
	public int getDeletedRows()
	{
		if (data==null) return 0;
		
		Integer out = (Integer) data.get("table_deletedrows");
		
		if (out==null) return 0; // fallback se non esiste restituisco zero.
		
		return out;
	}

	/**
	 * Imposta il valore di table_logicaldeletedrows
	 * @param value Valore da impostare
	 * @return 
	 */
	protected int setLogicalDeletedRows(int value)
	{
		if (data==null)
		{
			data = new HashMap<String, Object>();
		}
		
		if (value<0) value=0;
		
		data.put("table_logicaldeletedrows", value);

		return value;
	}
	
	/**
	 * Restituisce il numero di righe cancellate logicamente della tabella
	 * @return
	 */
	public int getLogicalDeletedRows()
	{
		if (data==null) return 0;
		
		Integer out = (Integer) data.get("table_logicaldeletedrows");
		
		if (out==null) return 0; // fallback se non esiste restituisco zero.
		
		return out;
	}

	/**
	 * Imposta il valore di table_deletedrows
	 * @param value Valore da impostare
	 * @return 
	 */
	protected int setDeletedRows(int value)
	{
		if (data==null)
		{
			data = new HashMap<String, Object>();
		}
		
		if (value<0) value=0;
		
		data.put("table_deletedrows", value);

		return value;
	}
	
	/**
	 * Restituisce l'indice della prima riga
	 * @return
	 */
	public int getFirstRowIndex()
	{
		if (data==null) return 0;
		
		Integer out = (Integer) data.get("table_firstrowindex");
		
		if (out==null) return 0; // fallback se non esiste restituisco zero.
		
		return out;
	}

	/**
	 * Imposta il valore iniziale dell'indice della prima riga
	 * @param value Valore da impostare
	 * @return 
	 */
	protected int setFirstRowIndex(int value)
	{
		if (data==null)
		{
			data = new HashMap<String, Object>();
		}
		
		// Negative values become 0, and the stored value is returned.
		if (value<0) value=0;
		
		data.put("table_firstrowindex", value);

		return getFirstRowIndex();
	}
	
	public List<HashMap<String,Object>> getList()
	{
		LinkedList<HashMap<String,Object>> out = new LinkedList<HashMap<String,Object>>();
		
		if (data == null) return out; 
		
		Object dataTableObject = data.get("table");
		if (dataTableObject == null) return out;
		
		HashMap<String, Object> dataTable = null;
		
		if (dataTableObject instanceof LinkedTreeMap) // mappa deserializzata da Gson
		{
			dataTable = new HashMap<String, Object>();
			dataTable.putAll((LinkedTreeMap) dataTableObject);
		}
		else if (dataTableObject instanceof HashMap)
		{
			dataTable = (HashMap<String, Object>) dataTableObject;
		}
		
		if (dataTable == null) return out;
		
				// leggo solo le effettive righe della tabella, dal più basso verso il più alto
				for (int rownum=getFirstRowIndex(); rownum<getNumRows()+getFirstRowIndex();rownum++)
				{
					HashMap<String, Object> rowmap=null;
					
					rowmap = (HashMap<String, Object>) dataTable.get("r_"+rownum);
					if (rowmap != null)
					{
						out.add(rowmap);
					}
				}
		
		return out;
	}
	
	public List<CXRDataBlock> getRows()
	{
		LinkedList<CXRDataBlock> out = new LinkedList<CXRDataBlock>();
		
		if (data == null) return out; 
		
		Object dataTableObject = data.get("table");
		if (dataTableObject == null) return out;
		
		HashMap<String, Object> dataTable = null;
		
		if (dataTableObject instanceof LinkedTreeMap) // mappa deserializzata da Gson
		{
			dataTable = new HashMap<String, Object>();
			dataTable.putAll((LinkedTreeMap) dataTableObject);
		}
		else if (dataTableObject instanceof HashMap)
		{
			dataTable = (HashMap<String, Object>) dataTableObject;
		}
		else return out;
		
				// leggo solo le effettive righe della tabella, dal più basso verso il più alto
				for (int rownum=getFirstRowIndex(); rownum<getNumRows()+getFirstRowIndex();rownum++)
				{
					HashMap<String, Object> rowmap;
					
					rowmap = (HashMap<String, Object>) dataTable.get("r_"+rownum);
					if (rowmap != null)
					{
						CXRDataBlock block = new CXRDataBlock(rowmap);
						out.add(block);
					}
				}
		
		return out;
	}
	
	/**
	 * Restituisce la riga con indice rownum.
	 * La numerazione delle righe parte da zero, relativa all'indice della prima riga.
	 * 
	 * @param rownum
	 * @return
	 */
	public CXRDataBlock getRow(int rownum)
	{
		CXRDataBlock rowData = null;

		if (data == null) return null; 

		if (rownum >= getNumRows()) return null;
		
		row = rownum;
		
		HashMap<String, Object> dataTable = getTable();
		if (dataTable == null) return null;
		
		HashMap<String, Object> rowmap;
		
		// rownum is relative to the first row index. Example: first index 10, rownum 2 reads r_12.
		// The cursor row is set even when the key is missing.
		rowmap = (HashMap<String, Object>) dataTable.get("r_"+(rownum+getFirstRowIndex()));
		if (rowmap == null) return null;

		rowData = new CXRDataBlock(rowmap);
		// Unlike getRows() and getAssocRow(), this block records the table as its father.
		rowData.setFather(this);

		return rowData;
	}

	/**
	 * Restituisce la tabella, utility method interno utilizzato da altri metodi.
	 * @return
	 */
	protected HashMap<String, Object> getTable()
	{
		if (data==null) return null;
		
		// A missing "table", or one that is not a map, is replaced by an empty HashMap stored in
		// data. A Gson LinkedTreeMap is copied into a new HashMap that replaces it under
		// "table".
		Object tableObject = data.get("table");
		
		HashMap<String, Object> table;
		
		if (tableObject==null)
		{
			table = new HashMap<String, Object>();
			data.put("table",table);
		}
		else
		{
			if (tableObject instanceof LinkedTreeMap) // mappa deserializzata da Gson
			{
				table = new HashMap<String, Object>();
				table.putAll((LinkedTreeMap) tableObject);
				data.put("table",table);
			}
			else if (tableObject instanceof HashMap)
			{
				table = (HashMap<String, Object>) tableObject;
			}
			else
			{
				table = new HashMap<String, Object>();
				data.put("table",table);
			}
		}
		
		return table;
	}
	
	public CXRDataBlock getAssocRow(int rownum)
	{
		if (data == null) return null; 

		if (rownum >= getNumRows()) return null;
		
		row = rownum;
		
		// Uses the same r_ key scheme as "table", but on the cxr_sons_info_assoc map. The result
		// has no father set.
		Object tableObject = data.get("cxr_sons_info_assoc");
		if (tableObject == null) return null;
		
		HashMap<String, Object> table = null;
		
		if (tableObject instanceof LinkedTreeMap) // mappa deserializzata da Gson
		{
			table = new HashMap<String, Object>();
			table.putAll((LinkedTreeMap) tableObject);
		}
		else if (tableObject instanceof HashMap)
		{
			table = (HashMap<String, Object>) tableObject;
		}
		
		if (table == null) return null;
		
		Object rowmapObject = table.get("r_"+(rownum+getFirstRowIndex()));
		if (rowmapObject == null) return null;
		
		HashMap<String, Object> rowmap = null;
		
		if (rowmapObject instanceof LinkedTreeMap) // mappa deserializzata da Gson
		{
			rowmap = new HashMap<String, Object>();
			rowmap.putAll((LinkedTreeMap) rowmapObject);
		}
		else if (rowmapObject instanceof HashMap)
		{
			rowmap = (HashMap<String, Object>) rowmapObject;
		}
		
		if (rowmap == null) return null;
		
		return (new CXRDataBlock(rowmap));
		
	}
	
	/**
	 * Rimuove la riga con indice dato, incrementando eventualmente il contatore di righe cancellate.
	 * La numerazione delle righe parte da zero.
	 * 
	 * @param rownum
	 * @return true in caso di successo, false in caso di errore.
	 */
	public boolean removeRow(int rownum)
	{
		if (data==null) return false;
		
		if (rownum<0 || rownum>=getNumRows()) return false;
		
		this.row=rownum;
		// Cleared so that getNumRows() recomputes the count from the map instead of returning a
		// value set with setNumRows().
		this.numrowsSettedByUser=false;
		
		HashMap<String, Object> dataTable = getTable();
		if (dataTable == null) return false;
		
		// Taken before the removal because getNumRows() drops by one afterwards. The shift loop
		// below needs the original count as its bound.
		int numRowsPrima = getNumRows();
		LOGGER.debug("###### REMOVEROW prima = "+numRowsPrima);
		
		CXRDataBlock removed = new CXRDataBlock((HashMap<String, Object>) dataTable.remove("r_"+(getFirstRowIndex()+rownum)));
		LOGGER.debug("###### removed= "+removed);
		LOGGER.debug("###### cxr_mark= "+removed.getString("cxr_mark"));
		// setDeleted() runs even when debug logging is off, because the string argument is built
		// before debug() is called. Moving this call out of the log line would change the
		// isDeleted() check below.
		LOGGER.debug("###### removed.setDeleted()="+removed.setDeleted());
		
		if (removed.isDeleted())
		{
			LOGGER.debug("###### isDeleted()");
			// Uses the deleted count before the increment below, so deleted rows take d_0, d_1,
			// ... in removal order.
			dataTable.put("d_"+getDeletedRows(),removed.getHashMap());
			setDeletedRows(getDeletedRows()+1);
		}
		
		setTotalRows(getTotalRows()-1); // aggiusta total rows
		
		LOGGER.debug("###### REMOVEROW dopo = "+getNumRows());
		
		// sposto indietro di una posizione le righe successive a quella rimossa
		for (int index=getFirstRowIndex()+rownum+1; index<getFirstRowIndex()+numRowsPrima; index++)
		{
			String oldName  ="r_"+(index-1);
			String thisName ="r_"+index;
			
			HashMap<String, Object> row = (HashMap<String, Object>) dataTable.remove(thisName);
			
			if (row != null)
			{
				dataTable.put(oldName, row);
			}
		}
		
		return true;
	}
	
	/**
	 * Rimuove la riga con indice dato senza marcarla come cancellata né aggiornare il contatore di righe cancellate.
	 * La numerazione delle righe parte da zero.
	 * 
	 * @param rownum
	 * @return true in caso di successo, false in caso di errore.
	 */
	public boolean removeRowUntouched(int rownum)
	{
		if (data==null) return false;
		
		if (rownum<0 || rownum>=getNumRows()) return false;
		
		this.row=rownum;
		this.numrowsSettedByUser=false;
		
		HashMap<String, Object> dataTable = getTable();
		if (dataTable == null) return false;
		
		int numRowsPrima = getNumRows();
		LOGGER.debug("###### REMOVEROW prima = "+numRowsPrima);
		
		// The row is removed inside the log argument, so the removal happens at every log level.
		// The removed map is then dropped, with no d_ key and no counter change.
		LOGGER.debug("###### removed= "+new CXRDataBlock((HashMap<String, Object>) dataTable.remove("r_"+(getFirstRowIndex()+rownum))));
		
		setTotalRows(getTotalRows()-1); // aggiusta total rows
		
		LOGGER.debug("###### REMOVEROW dopo = "+getNumRows());
		
		// sposto indietro di una posizione le righe successive a quella rimossa
		for (int index=getFirstRowIndex()+rownum+1; index<getFirstRowIndex()+numRowsPrima; index++)
		{
			String oldName  ="r_"+(index-1);
			String thisName ="r_"+index;
			
			HashMap<String, Object> row = (HashMap<String, Object>) dataTable.remove(thisName);
			
			if (row != null)
			{
				dataTable.put(oldName, row);
			}
		}
		
		return true;
	}
	
	/**
	 * Rimuove logicamente la riga con indice dato, incrementando eventualmente il contatore di righe cancellate logicamente.
	 * La numerazione delle righe parte da zero.
	 * 
	 * @param rownum
	 * @return true in caso di successo, false in caso di errore.
	 */
	public boolean removeLogicalRow(int rownum)
	{
		if (data==null) return false;
		
		if (rownum<0 || rownum>=getNumRows()) return false;
		
		this.row=rownum;
		this.numrowsSettedByUser=false;
		
		HashMap<String, Object> dataTable = getTable();
		if (dataTable == null) return false;
		
		int numRowsPrima = getNumRows();
		LOGGER.debug("###### REMOVELOGICALROW prima = "+numRowsPrima);
		
		CXRDataBlock removed = new CXRDataBlock((HashMap<String, Object>) dataTable.remove("r_"+(getFirstRowIndex()+rownum)));
		removed.setLogicalDeleted();
		
		if (removed.isLogicalDeleted())
		{
			dataTable.put("l_"+getLogicalDeletedRows(),removed.getHashMap());
			setLogicalDeletedRows(getLogicalDeletedRows()+1);
		}
		
		setTotalRows(getTotalRows()-1); // aggiusta total rows
		
		LOGGER.debug("###### REMOVELOGICALROW dopo = "+getNumRows());
		
		// sposto indietro di una posizione le righe successive a quella rimossa
		for (int index=getFirstRowIndex()+rownum+1; index<getFirstRowIndex()+numRowsPrima; index++)
		{
			String oldName  ="r_"+(index-1);
			String thisName ="r_"+index;
			
			HashMap<String, Object> row = (HashMap<String, Object>) dataTable.remove(thisName);
			
			if (row != null)
			{
				dataTable.put(oldName, row);
			}
		}
		
		return true;
	}
	
	/**
	 * Cancella tutte le righe della tabella, spostandole sulle chiavi delle righe cancellate.
	 */
	public void removeAllRows()
	{
		this.row=null;
		this.numrowsSettedByUser=false;
		
		int totalRowsPrima = getTotalRows();
		
		Object dataTableObject = data.get("table");
		if (dataTableObject == null) return;
		
		HashMap<String, Object> dataTable;
		
		if (dataTableObject instanceof LinkedTreeMap) // mappa deserializzata da Gson
		{
			dataTable = new HashMap<String, Object>();
			dataTable.putAll((LinkedTreeMap) dataTableObject);
			data.put("table",dataTable);
		}
		else if (dataTableObject instanceof HashMap)
		{
			dataTable = (HashMap<String, Object>) dataTableObject;
		}
		else
		{
			dataTable = new HashMap<String, Object>();
			data.put("table",dataTable);
		}
		
		// The deleted counter is only updated after the loop. This keeps both getNumRows() in the
		// bound and the d_ base index constant while rows move. Example: 2 deleted rows and first
		// index 0 gives r_0→d_2, r_1→d_3.
		int count=0;
		for (int index=getFirstRowIndex(); index<getNumRows()+getFirstRowIndex(); index++)
		{
			String cantoreName = "d_"+(getDeletedRows()+index);
			HashMap<String, Object> row = (HashMap<String, Object>) dataTable.remove("r_"+index);
			
			if (row != null)
			{
				dataTable.put(cantoreName, row);
				count++;
			}
		}
		setDeletedRows(getDeletedRows()+count);
		setTotalRows(totalRowsPrima-count);
	}
	
	/**
	 * Cancella logicamente tutte le righe della tabella.
	 */
	public void removeLogicalAllRows()
	{
		this.row=null;
		this.numrowsSettedByUser=false;
		
		int totalRowsPrima = getTotalRows();

		Object dataTableObject = data.get("table");
		if (dataTableObject == null) return;
		
		HashMap<String, Object> dataTable;
		
		if (dataTableObject instanceof LinkedTreeMap) // mappa deserializzata da Gson
		{
			dataTable = new HashMap<String, Object>();
			dataTable.putAll((LinkedTreeMap) dataTableObject);
			data.put("table",dataTable);
		}
		else if (dataTableObject instanceof HashMap)
		{
			dataTable = (HashMap<String, Object>) dataTableObject;
		}
		else
		{
			dataTable = new HashMap<String, Object>();
			data.put("table",dataTable);
		}
		
		// As in removeAllRows(), the logical counter is raised only after the loop, so the bound
		// and the l_ base index stay fixed.
		int count=0;
		for (int index=getFirstRowIndex(); index<getNumRows()+getFirstRowIndex(); index++)
		{
			String cantoreName = "l_"+(getLogicalDeletedRows()+index);
			HashMap<String, Object> row = (HashMap<String, Object>) dataTable.remove("r_"+index);
			
			if (row != null)
			{
				dataTable.put(cantoreName, row);
				count++;
			}
		}
		setLogicalDeletedRows(getLogicalDeletedRows()+count);
		setTotalRows(totalRowsPrima-count);
	}
	
	/**
	 * Aggiunge una riga con l'oggetto CXRDataBlock passato, marcandola come inserita.
	 * La riga è aggiunta per riferimento.
	 *  
	 * @param row
	 */
	public void addRow(CXRDataBlock row)
	{
		if (row==null) return;
		// Changes the caller's block. Its map is also stored by reference, so later edits to the
		// block show up in the table.
		row.setInserted(); // !!!! ATTENZIONE CAMBIA IL MIO RECORD!!!
		this.addRow(row.getHashMap());
	}
	
	/**
	 * Aggiunge una riga esistente con l'oggetto CXRDataBlock passato, rimuovendone il marcatore cxr_mark.
	 * La riga è aggiunta per riferimento.
	 * @param row
	 */
	public void addExistingRow(CXRDataBlock row)
	{
		if (row==null) return;
		// Removes cxr_mark from the caller's block before adding it by reference.
		row.pullInternal("cxr_mark"); // ATTENZIONE CAMBIA IL MIO RECORD!!!
		this.addRow(row.getHashMap());
	}
	
	/**
	 * Aggiunge una riga con l'oggetto CXRDataBlock passato, senza modificarne la marcatura.
	 * La riga è aggiunta per riferimento.
	 *  
	 * @param row
	 */
	public void addRowUntouched(CXRDataBlock row)
	{
		if (row==null) return;
		this.addRow(row.getHashMap());
	}
	
	/**
	 * Aggiunge una riga passando l'HashMap come riferimento.
	 * 
	 * @param row Mappa da inserire come riga passata per reference.
	 */
	private void addRow(HashMap<String,Object> row)
	{
		if (row==null) return;
		
		if (data==null)
		{
			data = new HashMap<String, Object>();
		}
		
		numrowsSettedByUser=false;
		
		Object dataTableObject = data.get("table");
		
		HashMap<String, Object> dataTable;
		
		if (dataTableObject==null)
		{
			dataTable = new HashMap<String, Object>();
			data.put("table",dataTable);
		}
		else
		{
			if (dataTableObject instanceof LinkedTreeMap) // mappa deserializzata da Gson
			{
				dataTable = new HashMap<String, Object>();
				dataTable.putAll((LinkedTreeMap) dataTableObject);
			}
			else if (dataTableObject instanceof HashMap)
			{
				dataTable = (HashMap<String, Object>) dataTableObject;
			}
			else
			{
				dataTable = new HashMap<String, Object>();
				data.put("table",dataTable);
			}
		}
		
		data.put("table",dataTable);
		// Appends after the last row. Example: first index 0 with 3 rows stores r_3.
		dataTable.put("r_"+(getNumRows()+getFirstRowIndex()),row);
		
		// The put above already counts in getNumRows(), so an absent total becomes the new row
		// count.
		if ((Integer)data.get("table_totalrows")==null) setTotalRows(getNumRows());
		else setTotalRows(getTotalRows()+1); // se totalrows non era impostato lo allineo a numrows, sennò lo incremento
		
		// Holds the row count after the add. Example: 3 rows plus one gives row=4, while the new
		// row is at relative index 3.
		this.row = getNumRows();// QUESTO è il row che indica l'ultima riga interagita, e non la corrente
		
		// aggiungo le chiavi della riga alla table_header (univoche).
		// E' come un header delle colonne.
		LinkedList<String> rowKeys = new LinkedList<String>(row.keySet());
		if (tableHeader==null) tableHeader = new LinkedList<String>();
		for (String key:rowKeys)
			if (!tableHeader.contains(key))
				tableHeader.add(key);
		
	}
	
	/**
	 * La funzione restituisce l'oggetto data interno corrente, aggiornando header e contatori della tabella.
	 * 
	 * @return
	 */
	public HashMap<String, Object> getHashMap()
	{
		// Returns null only when there is neither data nor a header.
		if (data==null && tableHeader == null) return null;
		if (data==null) data = new HashMap<String, Object>();
		
		if (tableHeader != null)
			data.put("table_header",tableHeader);
		data.put("table_deletedrows",getDeletedRows());
		data.put("table_logicaldeletedrows",getLogicalDeletedRows());
		data.put("table_numrows",getNumRows());
		data.put("table_totalrows",getTotalRows());
		data.put("table_firstrowindex",getFirstRowIndex());
		
		return data;
	}
	
	/**
	 * La funzione restituisce il blocco CXRDataBlock della riga attualmente selezionata in table.
	 * 
	 * @return
	 */
	public CXRDataBlock getRow()
	{
		if (row==null) return null;
		return getRow(row);
	}
	
	/**
	 * La funzione sposta il puntatore sulla riga successiva della tabella e restituisce true se è disponibile.
	 * 
	 * @return
	 */
	public boolean next()
	{
		if (data==null) return false;
		// On the first call the cursor starts below any index, so the branch below moves it to
		// getFirstRowIndex().
		if (row==null) row=-1;
		
		if (Math.max(row+1, getFirstRowIndex()) >= (getFirstRowIndex()+getNumRows())) return false;
		
		if (row<getFirstRowIndex()) row=getFirstRowIndex();
		else row=row+1;
		
		return true;
	}
	
	public String getName()
	{
		return tableName;
	}
	
	public void setName(String name)
	{
		tableName = name;
	}
	
}
