/*
 * Reads a chart description from a data block: type and title strings, plus a nested "data" block
 * whose "labels" and "datasets" tables the two table getters reach through getData.
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

public class CGChart extends CGData
{
	public String getType()      { return getString("type");      }
	public String getTitle()     { return getString("title");     }

	public CXRDataBlock getData ()
	{
		CXRDataBlock e = getCXRDataBlock ( "data" );
		// Falls back to an empty block, so the two table getters never call into null.
		return (e == null) ? new CXRDataBlock() : e;
	}

	public CXRDataTable getDataLabels ()
	{
		return ( getData().getCXRDataTable("labels") );
	}

	public CXRDataTable getDataDataSets ()
	{
		return ( getData().getCXRDataTable("datasets") );
	}

	public static enum ChartType
	{
		pie
	}
}
