/*
 * Models a comment record whose fields live in the block returned by getDati(), read and written
 * under fixed keys such as "label", "id_news", "text" and "status". The constructor sets data_name
 * and the type before any field is touched. The status checks compare the stored status
 * case-insensitively against APPROVED, PENDING and REJECTED, and getStatusHexColor turns the first
 * match into a display colour.
 */
package it.isplus.isplus.data;

public class CGFNWCommento extends CGDataWithLinks
{
    private static final long 		serialVersionUID = 7378388783302688078L;

    public CGFNWCommento()
    {
        data_name = "commento";
        setType ( "COMMENTO" );
    }

    public String	getLabel ( )           					  { return getDati().getString ( "label" ); 		}
    public void		setLabel ( String val)      			  { getDati().set ( "label" ,  val);		 }
    
    /**
     * Yields null when no integer is stored under "id_news".
     */
    public Integer	getIdNews (   	 	  )  	{ 	return (getDati().getInteger ( "id_news" ) == null  ) ? null : getDati().getInteger ( "id_news" ); 	}
    public void	setIdNews(Integer val) { getDati().set ( "id_news" , val);		 			        }

    public String	getTs 	 ( )           					  { return getDati().getString ( "ts"    ); 		}
	public void		setTs    ( String val)      			  { getDati().set ( "ts" ,  val);		 }

    public String	getText ( )           					  { return getDati().getString ( "text" ); 		}
	public void		setText ( String val)      			  { getDati().set ( "text" ,  val);		 }

    public String	getNote ( )           					  { return getDati().getString ( "note" ); 		}
	public void		setNote ( String val)      			  { getDati().set ( "note" ,  val);		 }

    public String	getStatus ( )           					  { return getDati().getString ( "status" ); 		}
	public void		setStatus ( String val)      			  { getDati().set ( "status" ,  val);		 }

    public String	getStatusTs 	 ( )           			  { return getDati().getString ( "status_ts"    ); 		}
	public void		setStatusTs    ( String val)      			  { getDati().set ( "status_ts" ,  val);		 }
    
    public Integer	getStatusBy (   	 	  )  	{ 	return (getDati().getInteger ( "status_by" ) == null  ) ? null : getDati().getInteger ( "status_by" ); 	}
    public void	setStatusBy(Integer val) { getDati().set ( "status_by" , val);		 			        }



    
    public boolean isStatusApproved()
    {
    	// Putting the constant first means a null status returns false instead of throwing.
    	return	("APPROVED".equalsIgnoreCase(getStatus()));
    }
    
    public boolean isStatusPending()
    {
    	return	("PENDING".equalsIgnoreCase(getStatus()));
    }

    public boolean isStatusReject()
    {
    	return	("REJECTED".equalsIgnoreCase(getStatus()));
    }
    
    public String getStatusHexColor()
    {
    	// The checks run in the order approved, pending, rejected. A status of "pending" gives
    	// "#fc7d26", while null or any other value falls through to white "#FFFFFF".
    	return (isStatusApproved()) ? "#8cc425" :
    		   (isStatusPending())  ? "#fc7d26" :
    	       (isStatusReject())   ? "#ff3939" :	  "#FFFFFF";    	
    }
    
}
