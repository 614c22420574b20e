/*
 * Base data block for these records: an "id" string plus three optional status tables stored under
 * fixed keys. The status table getters return null when their key holds nothing. getTabAllStatus
 * merges the last and other status tables into one.
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

public class CGData extends CXRDataBlock
{

	private static final long serialVersionUID = 126176696646990457L;
	public void 			setId   		( String val)  				   { set("id"  , val); }
	public String 			getId   		(     ) 					   { return getString ("id");   }
	/**
	 * The cast assumes the value under "id" is a String; any other type throws ClassCastException.
	 */
	public String 			pullId   		(     ) 					   { return (String)pull ("id");   }


	public CXRDataTable getTabLastStatus ()
	{
		if(get("tab_last_status")!=null)
			return ( getCXRDataTable("tab_last_status")  ) ;
		else
			return null;
	}
	public void setTabLastStatus (CXRDataTable val)
	{
		set( "tab_last_status" , val);
	}

	public void setTabOtherStatus ( CXRDataTable val)
	{
		set( "tab_other_status" , val);
	}

	public CXRDataTable getTabOtherStatus ()
	{
		if(get("tab_other_status")!=null)
			return ( getCXRDataTable("tab_other_status")  ) ;
		else
			return null;
	}

	public CXRDataTable getTabAllStatus ()
	{
		// outTab is created only when the first row is copied, so the result is null when both
		// tables are absent or empty. Otherwise it holds the last-status rows followed by the
		// other-status rows, with duplicates kept; for example, 2 + 3 rows give 5 rows in that
		// order.
		CXRDataTable outTab= null;
		CXRDataTable tabLast=getTabLastStatus();
		CXRDataTable tabOther=getTabOtherStatus();

		if(tabLast!=null)
		{
			for(int xi=0;xi< tabLast.getNumRows();xi++)
			{
				if(outTab==null) outTab=new CXRDataTable();
				outTab.addRow(tabLast.getRow(xi));
			}
		}
		if(tabOther!=null)
		{
			for(int xi=0;xi< tabOther.getNumRows();xi++)
			{
				if(outTab==null) outTab=new CXRDataTable();
				outTab.addRow(tabOther.getRow(xi));
			}
		}
		return outTab;
	}

	public void setObjTabInsertStatus (CXRDataTable val)
	{
		set( "obj_tab_insert_status" , val);
	}

	public CXRDataTable getObjTabInsertStatus ()
	{
		if(get("obj_tab_insert_status")!=null)
			return ( getCXRDataTable("obj_tab_insert_status")  ) ;
		else
			return null;
	}



}
