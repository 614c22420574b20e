/*
 * Answers whether a named function or package is available, reading the "functions" and
 * "pacchetti" tables of this block. The first call of each check scans its table once and caches
 * the qualifying names in a map, and later calls only look up that map. The two caches are
 * independent of each other and are carried over by both clone methods. A missing table makes the
 * check return false without building the cache.
 */
package com.britevo.xmlrpc.data;

import com.britevo.xmlrpc.utility.SM;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Verifica la disponibilità di functions e pacchetti a partire dalle tabelle "functions" e "pacchetti" del blocco.
 *
 */
public class CXRFunctions extends CXRDataBlock
{
	private static final long serialVersionUID = 1429682281709776378L;
	
	// SLF4J Logging
	private static final Logger LOGGER = LoggerFactory.getLogger(CXRFunctions.class);

	/**
	 * Lazy caches, null until the first matching check; keys are entrypoints or package codes,
	 * each mapped to "T".
	 */
	protected HashMap<String,String> functions = null;
	protected HashMap<String,String> pacchetti = null;
	
	/**
	 * Ottiene la tabella dei pacchetti
	 * @return
	 */
	protected CXRDataTable getTablePacchetti()
	{
		return getTable("pacchetti");
	}

	/**
	 * Ottiene la tabella delle functions
	 * @return
	 */
	protected CXRDataTable getTableFunctions()
	{
		return getTable("functions");
	}
	
	/**
	 * Esegue una copia di CXRFunctions, inclusi i campi propri
	 */
	@Override
	public CXRFunctions clone()
	{
		return setExtraFieldsToClonedBlock((CXRFunctions) super.clone());
	}
	
	public CXRFunctions cloneLight()
	{
		return setExtraFieldsToClonedBlock((CXRFunctions) super.cloneLight());
	}

	/**
	 * Copies the caches as new maps, so the clone skips the table scan and its caches can change
	 * without touching the originals.
	 */
	private CXRFunctions setExtraFieldsToClonedBlock(CXRFunctions clonedBlock)
	{
		// copio le cache di functions e pacchetti nel blocco clonato
		if (clonedBlock!=null)
		{
			if (functions!=null)
			{
				clonedBlock.functions=(HashMap<String, String>) functions.clone();
			}
			if (pacchetti!=null)
			{
				clonedBlock.pacchetti=(HashMap<String, String>) pacchetti.clone();
			}
		}
		return clonedBlock;
	}
	
	public boolean isFunctionAvailable(String functionName)
	{
		CXRDataTable tabellaFunctions = getTableFunctions();
		if (tabellaFunctions==null) return false;
		
		// Built only once: rows added to or removed from the table afterwards do not change the
		// answer.
		if (functions == null)
		{
			functions = new HashMap<>();
			for (int indice = 0; indice < tabellaFunctions.getNumRows(); indice ++)
			{
				CXRDataBlock row = tabellaFunctions.getRow(indice);
				if (row == null) continue;
				String function = row.getString("function_entrypoint");
				Boolean visible = row.getBoolean("visible");
				Boolean enabled = row.getBoolean("enabled");
				LOGGER.debug("function_entrypoint = "+function);
				LOGGER.debug("visible = "+visible);
				LOGGER.debug("enabled = "+enabled);
				
				// A row needs a non-empty entrypoint and both flags true; visible=true with
				// enabled=null is left out.
				if (!SM.isEmpty(function) && visible!=null && visible && enabled!=null && enabled)
				{
					LOGGER.debug("function "+function+" INSERTED");
					functions.put(function,"T");
				}
			}
		}

		String find = functions.get(functionName);
		// Only "T" is ever stored, so any hit returns true; an unknown or null name finds nothing
		// and returns false.
		if (find != null && find.equalsIgnoreCase("T")) return true;
		else return false;
	}
	
	public boolean isPacchettoAvailable(String pacchettoName)
	{
		CXRDataTable tabellaPacchetti = getTablePacchetti();
		if (tabellaPacchetti==null) return false;
		
		if (pacchetti == null)
		{
			pacchetti = new HashMap<>();
			for (int indice = 0; indice < tabellaPacchetti.getNumRows(); indice ++)
			{
				CXRDataBlock row = tabellaPacchetti.getRow(indice);
				if (row == null) continue;
				String packageCode = row.getString("code");
				LOGGER.debug("pacchetto_code = "+packageCode);
				
				// Unlike functions, any row with a non-empty code counts, with no visible or
				// enabled check.
				if (!SM.isEmpty(packageCode))
				{
					pacchetti.put(packageCode,"T");
				}
			}
		}

		String find = pacchetti.get(pacchettoName);
		if (find != null && find.equalsIgnoreCase("T")) return true;
		else return false;
	}
}
