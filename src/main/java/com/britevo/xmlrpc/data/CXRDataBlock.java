package com.britevo.xmlrpc.data;

import com.britevo.xmlrpc.ClacXmlRpc;
import com.britevo.xmlrpc.utility.Base64Coder;
import com.britevo.xmlrpc.utility.DM;
import com.britevo.xmlrpc.utility.SM;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.rits.cloning.Cloner;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class {@link CXRDataBlock} contains a single xmlrpc structure.
 * 
 * 
 */
public class CXRDataBlock implements Serializable, Cloneable {

	/**
	 * Changing this value stops blocks serialized earlier, whether held in a session or in
	 * getBlockSerializedBase64 strings, from being read back.
	 */
	private static final long serialVersionUID = 8795156827825606393L;

	final static private Logger LOGGER = LoggerFactory.getLogger(CXRDataBlock.class);

	
	/** Block data */
	protected HashMap<String, Object> data = null;
	
	/**
	 * Clac XmlRPC instance. It could be useful to know the user's preferences for data format conversion.
	 */
	protected ClacXmlRpc cxr = null;
	
	/**
	 * Father is the CXRDataBlock containing this object.
	 */
	protected CXRDataBlock father = null;
	
	
	/**
	 * Empty {@link CXRDataBlock} object constructor. 
	 * It puts cxr_mark value to "I".
	 *  
	 */
	public CXRDataBlock() {
		// Because setUpdated only fills an absent mark, later set() calls on a new block leave it
		// "I".
		setInserted();
	}
	

	
	/**
	 * {@link CXRDataBlock} object constructor with another {@link CXRDataBlock}.
	 * 
	 * @param dataBlock
	 */
	public CXRDataBlock(CXRDataBlock dataBlock) {
		// The other block's map is shared, not copied, so changes through either block are seen by
		// both. Cxr, father and mark are not set, and a null argument leaves data null.
		setDataBlock(dataBlock);
	}
	
	/**
	 * {@link CXRDataBlock} object constructor with a data mapping. Cxr_mark not set!
	 * 
	 * @param HashMap<String, Object> where Object could be any kind of value, beans or maps, always resolved in CXRDataBlock objects.
	 */
	public CXRDataBlock(HashMap<String, Object> data) {
		// The map is used as given, not copied. Its own cxr_mark, if any, is the block's mark.
		this.data = data;
	}
	
	/**
	 * get cxr instance. It could be useful to know the user's preferences for data format conversion.
	 * 
	 * @return cxr
	 */
	public ClacXmlRpc getCxr() {
		return cxr;
	}

	/**
	 * set cxr instance. It could be useful to know the user's preferences for data format conversion.
	 * The instance is set only once.
	 * 
	 * @param cxr
	 */
	public void setCxr(ClacXmlRpc cxr) {
		// The first non-null cxr wins and later calls are ignored. A null set first still allows a
		// later non-null one.
		if(this.cxr==null) {
			this.cxr = cxr;
		}
	}
	
	
	/**
	 * {@link CXRDataBlock} object constructor with key and value. Cxr_mark is set to "I".
	 * 
	 * @param key
	 * @param value
	 */
	public CXRDataBlock(String key, Object value) {
		// this() stores "I" first, and set() then leaves it "I". An empty or reserved key is
		// ignored, which yields a block holding only cxr_mark.
		this();
		this.set(key, value);
	}
	

	
	/**
	 * Clone the object.
	 * The object are cloned deeply but the CXR class instance are taken.
	 * 
	 * @see java.lang.Object#clone()
	 * 
	 */
	@Override
	public CXRDataBlock clone() {
		CXRDataBlock clonedObj = null;
		
		//try using cloning library
		try{
			Cloner cloner=new Cloner();
			clonedObj = cloner.deepCloneDontCloneInstances(this, this.cxr, this.father);
			
			HashMap<String, Object> ahash=this.getHashMap();
			if(ahash!=null) {
				HashMap<String, Object> dup2= cloner.deepClone(ahash);
				clonedObj.setHashMap(dup2);
			}
		}catch(Exception e) {
			e.printStackTrace();
			// Any failure in the cloning library falls back to a shallow copy: the top map is new
			// but nested maps and values are shared with this block.
			clonedObj = this.cloneLight();
			if(clonedObj!=null) {
				LOGGER.warn("Il clone è avvenuto attraverso il metodo clone light: non è quindi deep"); //NON TOCCARE
			}
		}
		
		if (clonedObj != null) {
			// The clone gets the original father by reference rather than a copy, so its edits
			// mark the original parent as updated.
			clonedObj.setFather(this.father);
			clonedObj.setCxr(this.cxr);
		}

		return clonedObj;
	}

	
	public CXRDataBlock cloneLight() {
		try {
			// super.clone copies fields as they are, so cxr and father are shared; only the top
			// map is duplicated below.
			CXRDataBlock clone=(CXRDataBlock) super.clone();
			
			if (this.data != null) {
				clone.setHashMap((HashMap<String, Object>) this.data.clone());
			}
			return clone;
		} catch (CloneNotSupportedException e) {
			
			e.printStackTrace();
			throw new RuntimeException(); //this should never happen since we are cloneable
		}
	}
	
	
	
	/**
	 * Set the underlying {@link HashMap} object using the one of the {@link CXRDataBlock} passed.
	 * 
	 * @param dataBlock
	 */
	public void setDataBlock(CXRDataBlock dataBlock) {
		if(dataBlock!=null) {
			this.data=dataBlock.getHashMap();
		}
		else {
			this.data=null;
		}
	}

	
	/**
	 * Set the underlying {@link HashMap} object to the {@link #data} without any conversion.
	 * Used to put values efficiently when the given {@link HashMap} it's already CXR type.
	 * 
	 * @param map object
	 */
	protected void setHashMap(HashMap<String, Object> data) {
		if(data!=null) {
			this.data=data;
		}else {
			this.data=null;
		}
	}

	/**
	 * Set the internal mark to updated if no mark is set, and mark the father as updated.
	 * If a mark is already set do nothing and return false.
	 * 
	 */
	protected boolean setUpdated() {
		
		if(this.data==null)this.data=new HashMap<String, Object>();
		
		String mark=getString("cxr_mark");
		
		// Only an absent cxr_mark is replaced, so "I", "L", "D" and other marks survive later
		// edits. The call up the father chain stops at the first ancestor that already has a mark.
		if(mark==null) {
			this.data.put("cxr_mark", "U");
			if(this.father!=null) {
				this.father.setUpdated();
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Rerturn true if cxr_mark="U".
	 * 
	 * @return
	 */
	public boolean isUpdated() {
		String mark=getString("cxr_mark");
		// Marks are compared ignoring case, so "u" also counts as updated; the same holds for the
		// other is* checks.
		if(mark!=null && mark.equalsIgnoreCase("U"))  return true;
		return false;
	}
	/**
	 * Set the internal mark to logical deleted. If mark is " " (unmodified) or "U" (updated) set "L" logical deleted.
	 * If mark is "I" (inserted) set "IL" inserted logical deleted. Otherwise return false.
	 * 
	 */
	protected boolean setLogicalDeleted() {
		if(this.data==null)this.data=new HashMap<String, Object>();
		
		String mark=getString("cxr_mark");
		if(mark==null || isUpdated()) {
			this.data.put("cxr_mark", "L");
			if(this.father!=null) {
				this.father.setUpdated();
			}
			return true;
		}else {
			if(isInserted()) {
				//gestito cpme IL
				this.data.put("cxr_mark", "IL");
				if(this.father!=null) {
					this.father.setUpdated();
				}
				return true;
			}else {
				//gestito falso
				return false;
			}
		}
	}
	
	/**
	 * Rerturn true if cxr_mark="L".
	 * 
	 * @return
	 */
	public boolean isLogicalDeleted() {
		String mark=getString("cxr_mark");
		if(mark!=null && mark.equalsIgnoreCase("L"))  return true;
		return false;
	}
		
	/**
	 * Set the internal mark to deleted. If mark is cxr_mark="L" (logical delete) or "U" (updared) or " "(unmodified) set "D" deleted.
	 * If mark is "I" (inserted) set "ID" inserted deleted. If mark is "IL" it stays "IL". Otherwise return false.
	 * 
	 */
	protected boolean setDeleted() {
		
		if(this.data==null)this.data=new HashMap<String, Object>();

		String mark=getString("cxr_mark");
		// A block already "D" or "ID" returns false here. "IL" is written again as "IL" and still
		// notifies the father.
		if(mark==null || isUpdated() || isLogicalDeleted()) {
			this.data.put("cxr_mark", "D");
			if(this.father!=null) {
				this.father.setUpdated();
			}
			return true;
		}else {
			if(isInserted()) {
				this.data.put("cxr_mark", "ID");
				if(this.father!=null) {
					this.father.setUpdated();
				}
				return true;
			}else {
				if(isInsertedLogicalDeleted()) {
					this.data.put("cxr_mark", "IL");
					if(this.father!=null) {
						this.father.setUpdated();
					}
					return true;
				}else {
					//gestito falso
					return false;
				}
			}
		}
	}
	
	/**
	 * Rerturn true if cxr_mark="D".
	 * 
	 * @return
	 */
	public boolean isDeleted() {
		String mark=getString("cxr_mark");
		if(mark!=null && mark.equalsIgnoreCase("D"))  return true;
		return false;
	}
	
	/**
	 * Set the internal mark to inserted. If mark is " " (unmodified) set "I" inserted.
	 * If mark is not " " (unmodified) return false.
	 * 
	 */
	protected boolean setInserted() {
		
		if(this.data==null)this.data=new HashMap<String, Object>();
		
		String mark=getString("cxr_mark");
		if(mark==null) {
			this.data.put("cxr_mark", "I");
			if(this.father!=null) {
				this.father.setUpdated();
			}
			return true;
		}else {
			//gestito falso
			return false;
		}
	}
	
	/**
	 * Return true if cxr_mark="I".
	 * 
	 * @return
	 */
	public boolean isInserted() {
		String mark=getString("cxr_mark");
		if(mark!=null && mark.equalsIgnoreCase("I"))  return true;
		return false;
	}
	
	
	/**
	 * If mark is "I" (inserted) set it to "IL".
	 * Otherwise return false.
	 * 
	 */
	protected boolean setInsertedDeleted() {
		if(this.data==null)this.data=new HashMap<String, Object>();
		
		if(isInserted()) {
			this.data.put("cxr_mark", "IL");
			if(this.father!=null) {
				this.father.setUpdated();
			}
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Return true if cxr_mark="ID".
	 * 
	 * @return
	 */
	public boolean isInsertedDeleted() {
		
		String mark=getString("cxr_mark");
		if(mark!=null && mark.equalsIgnoreCase("ID"))  return true;
		return false;
	}	

	/**
	 * If mark is "I" (inserted) or "IL" (inserted logical deleted) set it to "ID" (inserted deleted).
	 * Otherwise return false.
	 * 
	 */
	protected boolean setInsertedLogicalDeleted() {
		if(this.data==null)this.data=new HashMap<String, Object>();
		if((isInserted() || isInsertedLogicalDeleted())) {
			this.data.put("cxr_mark", "ID");
			if(this.father!=null) {
				this.father.setUpdated();
			}
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Return true if cxr_mark="IL".
	 * 
	 * @return
	 */
	public boolean isInsertedLogicalDeleted() {
		String mark=getString("cxr_mark");
		if(mark!=null && mark.equalsIgnoreCase("IL"))  return true;
		return false;
	}	


	/**
	 * Return true if isn't applied any other mark (cxr_mark=null).
	 * 
	 * @return
	 */
	public boolean isUnmodified() {
		
		String mark=getString("cxr_mark");
		// getString returns "" for a cxr_mark key stored with a null value. Such a block is not
		// unmodified and never gets "U"; only an absent key means no mark.
		if(mark==null)  return true;
		return false;
	}
	
    /**
	 * Get object using key.
	 * 
	 * @param key
	 * @return
	 */
	public Object get(String key) {
		
		if(this.data==null) return null;
				
		if(key==null) return null;
		
		return this.data.get(key);
	}
	
	/**
	 * Get date using key.
	 * 
	 * @param key
	 * @return
	 */
	public Date getDate(String key) {
		
		if(this.data==null) return null;
				
		if(key==null) return null;
		
		Object obj = this.data.get(key);
		return DM.convertToDate(obj);
			            	
	}
	

	/**
	 * Get timestamp using key.
	 * 
	 * @param key
	 * @return
	 */
	public Date getTimestamp(String key) {
		
		if(this.data==null) return null;
				
		if(key==null) return null;
		
		Object obj = this.data.get(key);
		return DM.convertToTimestamp(obj);
			            	
	}


	
	/**
	 * Get date and remove it from CXRDataBlock object.
	 * 
	 * @param key
	 * @return
	 */
	public Date pullDate(String key) {
		
		Date d=getDate(key);
		// Conversion runs before removal, so a conversion exception leaves the key in place; the
		// same holds for the other pull methods.
		if(this.data!=null) this.data.remove(key);
		return d;
	}
	

	/**
	 * Get time using key.
	 * 
	 * @param key
	 * @return
	 */
	public Date getTime(String key) {
		
		if(this.data==null) return null;
				
		if(key==null) return null;
		
		Object obj = this.data.get(key);
		return DM.convertToTime(obj);
			            	
	}
	
	
	/**
	 * Get time and remove it from CXRDataBlock object.
	 * 
	 * @param key
	 * @return
	 */
	public Date pullTime(String key) {
		
		Date d=getTime(key);
		if(this.data!=null) this.data.remove(key);
		return d;
	}	


	/**
	 * Get Integer value using key. If value is Integer returns it.
	 * If value is String, Double, Long, Float, BigDecimal or Boolean it will be converted and returned.
	 * 
	 * @param key
	 * @return
	 */
	public Integer getInteger(String key) {
		if (this.data == null)return null;
		if (key == null)return null;
		
		Object obj = this.data.get(key);
		if (obj == null)return null;
		
		if (obj instanceof String) {
			
			String s = (String) obj;
			// An empty string reads as null. Other non-integer text, including "1.5", throws
			// NumberFormatException.
			if (s.equals(""))return null;
			else            return new Integer(s);
		}
		
		// Fractions are dropped toward zero, so 3.9 gives 3 and -3.9 gives -3. Values beyond int
		// range clamp, so 1e10 gives 2147483647.
		if (obj instanceof Double)			return new Integer(((Double) obj).intValue());
		if (obj instanceof Float)			return new Integer(((Float) obj).intValue());
		// Only the low 32 bits of a Long are kept, so 4294967297L gives 1.
		if (obj instanceof Long)			return new Integer(((Long) obj).intValue());
		if (obj instanceof Boolean)			return obj.equals(Boolean.TRUE) ? 1:0 ;
		// intValue drops the fraction and keeps only the low 32 bits.
		if (obj instanceof BigDecimal)		return new Integer(((BigDecimal) obj).intValue());
		
    	//finally return Integer value
    	return (Integer) obj;
	}	
	
	/**
	 * Get Integer and remove it from CXRDataBlock object.
	 * 
	 * @param key
	 * @return
	 */
	public Integer pullInteger(String key) {
		
		Integer i=getInteger(key);
		if(this.data!=null) this.data.remove(key);
		return i;
	}

	/**
	 * Get Boolean value using key. If value is String. then "true", "1", "T", "V", "S", "si", "Y", "YES", "vero", "on" = true and "false", "0", "", "F", "N", "no", "falso", "off" = false 
	 * If value is Integer then 1=true; 0=false.
	 * If value is Boolean it will be returned.
	 * If value is "Double", "Float" and "BigDecimal" only 0.0=false and 1.0=true is permitted.
	 * 
	 * @param key
	 * @return
	 */
	public Boolean getBoolean(String key) {
		
		if(this.data==null) return null;
		if(key==null) return null;

		Object obj = this.data.get(key);
		if(obj==null) return null;

		//It could be a String (true, false, 1, 0, vero, falso, si, no)
		if (obj instanceof String) {
			
			String s = (String) obj;
			// Words are compared ignoring case, but "1" and "0" must match exactly. Text with
			// extra spaces, such as " true", throws ClassCastException.
			if(		s.equalsIgnoreCase("true")		||
					s.equals("1")					||
					s.equalsIgnoreCase("T")			||
					s.equalsIgnoreCase("V")			||
					s.equalsIgnoreCase("S")			||
					s.equalsIgnoreCase("si")		||
					s.equalsIgnoreCase("Y")			||
					s.equalsIgnoreCase("YES")		||
					s.equalsIgnoreCase("vero")		||
					s.equalsIgnoreCase("on")		
				) 
				return true;
			else if	(		
					s.equalsIgnoreCase("false")		||
					s.equals("0")					||
					s.equals("")					||
					s.equalsIgnoreCase("F")			||
					s.equalsIgnoreCase("N")			||
					s.equalsIgnoreCase("no")		||
					s.equalsIgnoreCase("falso")		||
					s.equalsIgnoreCase("off")		
				) 
				return false;
			else throw new ClassCastException(key+" = (String)'"+s+"' - "+"Boolean requested.");
		}

		
		//It could be an Integer	(true or false: only 1 or 0 is permitted)
		if (obj instanceof Integer) {
			
			Integer i = (Integer) obj;
			
			if		(i.intValue()==1) return true;
			else if	(i.intValue()==0) return false;
			else                             throw new ClassCastException(key+" = (Integer)'"+i+"' - "+"Boolean requested.");
		}

		//It could be a double	(true or false: only 1.0 or 0.0 is permitted)
		if (obj instanceof Double) {
			
			Double i = (Double) obj;
			
			if		(i.doubleValue()==Double.valueOf("1.0")) return true;
			else if	(i.doubleValue()==Double.valueOf("0.0")) return false;
			else                             throw new ClassCastException(key+" = (Double)'"+i+"' - "+"Boolean requested.");
		}

		//It could be a float	(true or false: only 1.0 or 0.0 is permitted)
		if (obj instanceof Float) {
			
			Float i = (Float) obj;
			
			if		(i.floatValue()==Float.valueOf("1.0")) return true;
			else if	(i.floatValue()==Float.valueOf("0.0")) return false;
			else                             throw new ClassCastException(key+" = (Float)'"+i+"' - "+"Boolean requested.");
		}
		
		//It could be a BigDecimal	(true or false: only 1 or 0 is permitted)
		if (obj instanceof BigDecimal) {
			
			BigDecimal i = (BigDecimal) obj;
			
			if		(i.compareTo(new BigDecimal("1"))==0) return true;
			else if	(i.compareTo(new BigDecimal("0"))==0) return false;
			else                             throw new ClassCastException(key+" = (BigDecimal)'"+i+"' - "+"Boolean requested.");
		}		
		
		
    	//finally return Boolean value
		return (Boolean) obj;
	}	

	/**
	 * Get Boolean and remove it from CXRDataBlock object.
	 * 
	 * @param key
	 * @return
	 */
	public Boolean pullBoolean(String key) {
		
		Boolean b=getBoolean(key);
		if(this.data!=null) this.data.remove(key);
		return b;
	}  
 
	/**
	 * Get Double value using key. If value is Double it will be returned.
	 * If value is String, Float, Integer, Long or BigDecimal or Boolean it will be converted and returned.
	 * 
	 * @param key
	 * @return
	 */
	public Double getDouble(String key) {
		
		if(this.data==null) return null;
		if(key==null) return null;

		Object obj = this.data.get(key);
		if (obj==null) return null;
		
		if (obj instanceof String) {
			
			String s = (String) obj;
			if (s.equals(""))return null;
			else            return new Double(s);
		}
		
		if (obj instanceof Float)			return new Double(((Float) obj).doubleValue());
		if (obj instanceof Integer)			return new Double(((Integer) obj).doubleValue());
		// A Long above 2^53 loses precision: 9007199254740993L gives 9007199254740992.0.
		if (obj instanceof Long)			return new Double(((Long) obj).doubleValue());
		if (obj instanceof Boolean)			return obj.equals(Boolean.TRUE) ? 1.0:0.0 ;
		if (obj instanceof BigDecimal)		return new Double(((BigDecimal) obj).doubleValue());
		
    	//finally return Double value
		return (Double) obj;
	}	

	/**
	 * Get Double and remove it from CXRDataBlock object.
	 * 
	 * @param key
	 * @return
	 */
	public Double pullDouble(String key) {
		
		Double d=getDouble(key);
		if(this.data!=null) this.data.remove(key);
		return d;
	}
	
	/**
	 * Get Float value using key. If value is Float it will be returned.
	 * If value is String, Double, Integer, Long or BigDecimal or Boolean it will be converted and returned.
	 * 
	 * @param key
	 * @return
	 */
	public Float getFloat(String key) {
		if(this.data==null) return null;
		if(key==null) return null;
		Object obj = this.data.get(key);
		if (obj==null) return null;
		if (obj instanceof String) {
			
			String s = (String) obj;
			if (s.equals(""))return null;
			else            return new Float(s);
		}
		
		if (obj instanceof Double)			return new Float(((Double) obj).floatValue());
		if (obj instanceof Integer)			return new Float(((Integer) obj).floatValue());
		// Integer and Long values above 2^24 lose precision as float, so 16777217 gives
		// 16777216.0. A Double beyond float range becomes Infinity.
		if (obj instanceof Long)			return new Float(((Long) obj).floatValue());
		if (obj instanceof Boolean)			return obj.equals(Boolean.TRUE) ? Float.valueOf("1.0") : Float.valueOf("0.0") ;
		if (obj instanceof BigDecimal)		return new Float(((BigDecimal) obj).floatValue());
		
    	//finally return Float value
		return (Float) obj;
	}	

	/**
	 * Get Float and remove it from CXRDataBlock object.
	 * 
	 * @param key
	 * @return
	 */
	public Float pullFloat(String key) {
		
		Float d=getFloat(key);
		if(this.data!=null) this.data.remove(key);
		return d;
	}
	
	/**
	 * Get BigDecimal value using key. If value is BigDecimal it will be returned.
	 * If value is String, Double, Float, Integer, Long or Boolean it will be converted and returned.
	 * 
	 * @param key
	 * @return
	 */
	public BigDecimal getBigDecimal(String key) {
		if (this.data==null) return null;
		if (key==null)      return null;
		
		Object obj = this.data.get(key);
		if (obj==null) return null;
		
		if (obj instanceof String) {
			
			String s = (String) obj;
			if (s.equals(""))return null;
			else            return new BigDecimal(s);
		}
		
		if (obj instanceof Integer)			return new BigDecimal(((Integer) obj).intValue());
		if (obj instanceof Long)			return new BigDecimal(((Long) obj).longValue());
		// new BigDecimal(double) keeps the exact binary value, not the decimal text.
		if (obj instanceof Double)			return new BigDecimal(((Double) obj).doubleValue());
		// A Float is widened to double first, so 0.1f gives 0.100000001490116119384765625.
		if (obj instanceof Float)			return new BigDecimal(((Float) obj).floatValue());
		if (obj instanceof Boolean)			return obj.equals(Boolean.TRUE) ? new BigDecimal("1") : new BigDecimal("0");

    	//finally return BigDecimal
		return (BigDecimal) obj;
	}	

	/**
	 * Get BigDecimal and remove it from CXRDataBlock object.
	 * 
	 * @param key
	 * @return
	 */
	public BigDecimal pullBigDecimal(String key) {
		
		BigDecimal b=getBigDecimal(key);
		if(this.data!=null) this.data.remove(key);
		return b;
	}	


	/**
	 * Get string value using key. If value is String it will be returned.
	 * If value is Integer, Long, Boolean, Double, Float, BigDecimal or Date it will be converted and returned.
	 * 
	 * @param key
	 * @return
	 */
	public String getString(String key){
		return getString(key, null);
	}

	/**
	 * Get string date value using key and the cxr userinfo date format. If the format is not set the default format will be used.
	 * If cxr is not set the value is returned by getString(String key).
	 * 
	 * @param key
	 * @return
	 */
	public String getStringDate(String key){
		
		ClacXmlRpc cxr=this.getCxr();
		
		// Without cxr the value comes back in getString form, which for a Date is Date.toString.
		if(cxr==null) {
			LOGGER.error("ATTENZIONE: Formato non applicabile manca cxr (=null). Usare setCxr() su questo CXRDataBlock()");
			return getString(key);
		}
		
		String date_format=null;
		
		SimpleDateFormat converter=null;
		
		CXRUserInfo cui=cxr.getUserInfo();
		if (cui!=null) {
			date_format=cui.getDateformat();
		}
				
		if(!SM.isEmpty(date_format)) {
			String pattern = date_format;
			// An invalid user pattern makes SimpleDateFormat throw IllegalArgumentException.
			converter = new SimpleDateFormat(pattern);
		}else {
			converter = new SimpleDateFormat("yyyy-MM-dd");
			LOGGER.warn("Formato DATE non trovato usata impostazione di default.");
		}
		
		Date d=getDate(key);
		if (d==null) return null;
		
		String s=converter.format(d);
		return s;
	}
	
	/**
	 * Get string time value using key and the cxr userinfo time format. If the format is not set the default format will be used.
	 * If cxr is not set the value is returned by getString(String key).
	 * 
	 * @param key
	 * @return
	 */
	public String getStringTime(String key){
		
		ClacXmlRpc cxr=this.getCxr();
		
		if(cxr==null) {
			LOGGER.error("ATTENZIONE: Formato non applicabile manca cxr (=null). Usare setCxr() su questo CXRDataBlock()");
			return getString(key);
		}
		
		String time_format=null;
		
		SimpleDateFormat converter=null;
		
		CXRUserInfo cui=cxr.getUserInfo();
		if (cui!=null) {
			time_format=cui.getTimeformat();
		}
				
		if(!SM.isEmpty(time_format)) {
			String pattern = time_format;
			converter = new SimpleDateFormat(pattern);
		}else {
			converter = new SimpleDateFormat("HH:mm:ss");
			LOGGER.warn("Formato TIME non trovato usata impostazione di default.");
		}
		
		Date d=getDate(key);
		if (d==null) return null;
		
		String s=converter.format(d);
		return s;
	}
	
	/**
	 * Get string datetime value using key and the cxr userinfo date and time format. If the formats are not set the default formats will be used.
	 * If cxr is not set the value is returned by getString(String key).
	 * 
	 * @param key
	 * @return
	 */
	public String getStringDateTime(String key){
		
		ClacXmlRpc cxr=this.getCxr();
		
		if(cxr==null) {
			LOGGER.error("ATTENZIONE: Formato non applicabile manca cxr (=null). Usare setCxr() su questo CXRDataBlock()");
			return getString(key);
		}
		
		String date_format=null;
		String time_format=null;
		
		SimpleDateFormat converter=null;
		
		CXRUserInfo cui=cxr.getUserInfo();
		if (cui!=null) {
			date_format=cui.getDateformat();
			time_format=cui.getTimeformat();
		}
				
		if(SM.isEmpty(date_format)) {
			LOGGER.warn("Formato DATE non trovato usata impostazione di default.");
			date_format="yyyy-MM-dd";
		}
		
		if(SM.isEmpty(time_format)) {
			LOGGER.warn("Formato TIME non trovato usata impostazione di default.");
			time_format="HH:mm:ss";
		}				
		
		
		// The date and time patterns are joined by one space; the defaults give "yyyy-MM-dd
		// HH:mm:ss".
		String pattern =date_format+ " " +time_format;
		converter = new SimpleDateFormat(pattern);
		
		Date d=getDate(key);
		if (d==null) return null;
		
		String s=converter.format(d);
		return s;
	}
	
	/**
	 * Get string value using key and convert with optional pattern. If value is String it will be returned as is.
	 * If value is Date it will be converted following pattern, or with the user date format if pattern is empty.
	 * If value is Integer, Long, Boolean, Double, Float or BigDecimal it will be converted and returned (ignoring pattern).
	 * 
	 * @param key
	 * @return
	 */
	public String getString(String key, String pattern){
		if(this.data==null) return null;
		if(key==null) return null;
		
		// An absent key gives null while a key stored with null gives "", so callers can tell the
		// two apart.
		if(!this.data.containsKey(key)) return null;
				
		Object obj = this.data.get(key);
		
		if (obj==null) return "";
		
		if (obj instanceof String){		
			return (String) obj;
		}
			 
		if (obj instanceof Integer)		return ((Integer) obj).toString();
		if (obj instanceof Long)		return ((Long) obj).toString();
		// A pattern wins. With no pattern and no cxr, Date.toString gives the JVM default form;
		// with a cxr, getStringDate applies the user format. getStringDate calls back here only
		// when cxr is null, and then this branch returns early, so the two never loop.
		if (obj instanceof Date) {
			if(!SM.isEmpty(pattern)) {
				SimpleDateFormat converter = new SimpleDateFormat(pattern);
				return converter.format(this.getDate(key));
			}else if(this.getCxr()==null) {
				//without cxr no user format is available
				return ((Date) obj).toString();
			}else {
				return getStringDate(key);
			}
		}
		
		if (obj instanceof Boolean)		return ((Boolean) obj).toString();			
		if(obj instanceof Double)		return ((Double) obj).toString();
		if(obj instanceof Float)		return ((Float) obj).toString();		
		if(obj instanceof BigDecimal)	return ((BigDecimal) obj).toString();
		
		// Any other type, such as a nested map or byte[], throws ClassCastException.
		return (String) obj;
	}
	
	/**
	 * Get binary as byte[]. If data is a string will be decoded with Base64.
	 * 
	 * @param key
	 * @return byte[]
	 */
	public byte[] getBinary(String key) {
		if(this.data==null) return null;
		if(key==null) return null;
		Object obj = this.data.get(key);
		if(obj==null)return null;
		
		if (obj instanceof byte[])					return (byte[]) obj;
		// Strings are read as Base64, matching how setBinary stores bytes. A byte[] is returned as
		// it is, not copied.
		if (obj instanceof String) 					return Base64Coder.decode((String) obj);
		
    	//finally return byte[]
    	return (byte[]) obj;
	}	

	/**
	 * Get binary as byte[] and remove it from CXRDataBlock object. If data is a string will be decoded with Base64.
	 * 
	 * @param key
	 * @return
	 */
	public byte[] pullBinary(String key) {
		
		byte[] b=getBinary(key);
		if(this.data!=null) this.data.remove(key);
		return b;
	}
	
	
	/**
	 * Set binary from byte[]. Binary will be encoded with Base64.
	 * 
	 * @param String key
	 * @param byte[] value
	 * @return
	 */
	public CXRDataBlock setBinary(String key, byte[] b){
	
		if(this.data==null) this.data=new HashMap<String, Object>();
		
		if(b==null) {
			this.data.put(key, null);
		}else {
			// Bytes are stored as Base64 text. This path skips the reserved-key checks of set()
			// and leaves cxr_mark untouched.
			this.data.put(key, new String(Base64Coder.encode(b)));
		}
		return this;
	}
	
	/**
	 * Get string and remove it from CXRDataBlock object.
	 * 
	 * @param key
	 * @return
	 */
	public String pullString(String key) {
		
		String str=getString(key);
		if (this.data!=null) this.data.remove(key);
		return str;
	}	

	
	
	/**
	 * Set key object pair.
	 * 
	 * @param key (String)
	 * @param obj (Object)
	 * @return this object
	 */
	public CXRDataBlock set(String key, Object obj) {

		// A null or empty key is ignored without a warning.
		if (SM.isEmpty(key)) { 
			return this;
		}
				
		// This is a prefix match, so any key beginning with "table", such as "tables", is refused.
		if (key.startsWith("table")) {
			LOGGER.warn("Warning CXRDataBlock: '" + key + "' can't be setted 'table*' are all reserved keywords!");
			return this;
		}
		
		if (key.startsWith("cxr_")) {
			LOGGER.warn("Warning CXRDataBlock: '" + key + "' can't be setted 'cxr_*' are all reserved keywords!");
			return this;
		}
		
		
        // Reserved keys can still be written through setInternal, which copy and setTable use.
        return setInternal(key, obj);
	}
	
	
	/**
	 * Set key object pair (internal use).
	 * In this stage CXR objects are stored as their underlying HashMap.
	 * 
	 * @param key
	 * @param obj
	 * @return
	 */
	protected CXRDataBlock setInternal(String key, Object obj) {

		//mappa non ancora creata
		if(this.data==null) this.data=new HashMap<String, Object>();
		
		//VA GESTITO meglio perche alla fine cmq viene messo in HashMap un valore a NULL: Meglio ritornarde non salvare? 
		if(obj==null) {
			LOGGER.warn("Warning CXRDataBlock: '" + key + "' set to NULL!");
			this.data.put(key, obj);
		}
		//x conversione da BigDecimal a double
		else if (obj instanceof  BigDecimal) {
			// A BigDecimal is stored as a double, so any precision beyond a double is lost. A
			// BigDecimal 0.1 reads back through getBigDecimal as
			// 0.1000000000000000055511151231257827021181583404541015625.
			this.data.put(key, ((BigDecimal) obj).doubleValue());
		}
		//se è un datablock vado a prendere la hashmap
		else if(obj instanceof  CXRDataBlock){
			CXRDataBlock newdb=(CXRDataBlock) obj;
			// The child's own map instance is stored, not a copy, so later edits through the child
			// object show up in this block. Setting the father lets those edits mark this block as
			// updated.
			this.data.put(key, newdb.getHashMap());
			newdb.setFather(this);
		}
		//se è un datatabella vado a prendere la hashmap
		else if(obj instanceof CXRDataTable){
			CXRDataTable newdb=(CXRDataTable) obj;
			this.data.put(key, newdb.getHashMap());
			newdb.setFather(this);
		}
		else {
			this.data.put(key, obj);
		}

				
		//update
		setUpdated();
		
        return this;
	}
	
	/**
	 * Using param key get CXRDataBlock. If value is CXRDataBlock or Map it will be returned else it will be null.
	 * 
	 * @param String key
	 * @return
	 */
	 public CXRDataBlock getCXRDataBlock(String key) {
		 
		 Object obj=this.get(key);
		 if(obj==null) return null;
		 if(obj instanceof CXRDataBlock) return (CXRDataBlock) obj;
		 // Gson parses JSON objects into LinkedTreeMap. Its entries are copied into a new HashMap,
		 // so edits to the returned block are not written back here. A HashMap is wrapped as is,
		 // so edits are shared; neither case sets cxr or father.
		 if(obj instanceof com.google.gson.internal.LinkedTreeMap) {
			 HashMap hm=new HashMap();			 
			 hm.putAll((LinkedTreeMap) obj);
			 return new CXRDataBlock(hm);				 
		 }
		 if(obj instanceof HashMap) return new CXRDataBlock((HashMap<String, Object>) obj);
		 LOGGER.error("CXRDataBlock: '" + key + "' exists but it's not a CXRDataBlock!");
		 return null; 
	 }
	
	/**
	 * Remove the value of key parameter and return it.
	 * 
	 * @param key (String)
	 * @return
	 */
	public Object pull(String key) {
		return pullInternal(key);
	}


	protected Object pullInternal(String key) {
		
		if(data==null) return null;
		return data.remove(key);
	}
	
	
	/**
	 * Remove key-value pair.
	 * 
	 * @param key (String)
	 * @return void
	 */
	public void remove(String key) {
		pull(key);
	}	

	
	/**
	 * Move the object at param1 key to the key of param2.
	 * 
	 * @param key1 (String) key1
	 * @param key2 (String) key2
	 * @return the moved object
	 */
	public Object move(String key1, String key2) {
		
		if(data==null) return null;
				
		// pull returns null both for an absent key and for a key holding null, so nothing is set
		// then. Since set() ignores empty or reserved keys, such a key2 leaves the value removed
		// from key1 and not stored.
		Object obj=pull(key1);
		if(obj!=null) {
			set(key2, obj);
		}
		return obj;
	}

	/**
	 * Copy the object at param1 key to the key of param2.
	 * 
	 * @param key1 (String) key1
	 * @param key2 (String) key2
	 * @return the copied object
	 */
	public Object copy(String key1, String key2) {
		
		if(data==null) return null;
				
		Object obj=get(key1);
		if(obj!=null) {
			// setInternal accepts reserved target keys, and a nested map ends up shared by both
			// keys rather than duplicated.
			setInternal(key2, obj);
		}
		return obj;
	}
	
	////CONTROLLARE QUESTO GETLIST
	/**
	 * Get a list containing a single element: the data of the {@link CXRDataBlock} itself. 
	 * 
	 * @return the list
	 */
	public List<HashMap<String, Object>> getList() {

		List<HashMap<String, Object>> listaOggetti = new Vector<HashMap<String, Object>>();

		// The list holds this block's own map, not a copy, and is empty when data is null.
		if(this.data!=null) listaOggetti.add(this.data);

		return listaOggetti;
	}

	/**
	 * Return the size of {@link CXRDataBlock} (number of keys).
	 * 
	 * @return int size of {@link CXRDataBlock}
	 */
	public int size() {
		
		if(this.data==null) return 0;
		
		// Every key is counted, including cxr_mark, so a block made with the no-arg constructor
		// has size 1.
		return data.size();
	}	

	
	
	/**
	 * Return the underlying {@link HashMap} object containing data elements.
	 * 
	 * @return the data map
	 */
	public HashMap<String, Object> getHashMap() {
		return this.data;
	}

	/**
	 * Return a new CXRDataBlock with the underlying {@link HashMap} object containing data elements and the same cxr.
	 * 
	 * @return the new block
	 */
	public CXRDataBlock getCXRDataBlock() {

		// The new block shares this map, and that constructor adds no mark.
		CXRDataBlock cdb = new CXRDataBlock(this.data);
		cdb.setCxr(this.getCxr());

		return cdb;
	}

	
	/**
	 * Set the father of this object if object are hold separately linked up.
	 * 
	 * @param father
	 */
	protected void setFather(CXRDataBlock father) {
		
		this.father = father;
	}
	
	/**
	 * getCXRDataTree. If object is a CXRDataTree then it will be returned, if it is a Map it will be converted, otherwise null is returned.
	 * 
	 * @param key
	 * @return
	 */
	 public CXRDataTree getCXRDataTree(String key) {
		 
		 if(this.data==null) return null;
	
		 Object obj=this.data.get(key);
		 
		if(obj==null) return null;

		// As with getCXRDataBlock, a LinkedTreeMap is copied and edits stay in the copy, while a
		// HashMap is shared. Here the father is set, so edits mark this block updated.
		if(obj instanceof LinkedTreeMap) {
			
			HashMap hm=new HashMap();			 
			hm.putAll((LinkedTreeMap) obj);

			CXRDataTree cdt = new CXRDataTree(key, hm);
			cdt.setCxr(this.getCxr());
			cdt.setFather(this);
			return cdt;
		
		}
		if(obj instanceof HashMap) {
			
			CXRDataTree cdt = new CXRDataTree(key, (HashMap<String, Object>) obj);
			cdt.setCxr(this.getCxr());
			cdt.setFather(this);
			return cdt;
		}
		
		if(obj instanceof CXRDataTree) {
			CXRDataTree cdt =(CXRDataTree) obj;
			cdt.setCxr(this.getCxr());
			cdt.setFather(this);
			return cdt;
		}
			
		if(obj instanceof CXRDataBlock) {
			CXRDataTree cdt = new CXRDataTree(key, ((CXRDataBlock) obj).getHashMap());
			cdt.setCxr(this.getCxr());
			cdt.setFather(this);
			return cdt;
		}
				 		 
		LOGGER.error("CXRDataBlock: '" + key + "' exists but it's not a CXRDataTree!");
		return null;	 
	 }
	
	 
	 /**
	  * getCXRDataTable. If object is a CXRDataTable then it will be returned, if it is a Map it will be converted, otherwise null is returned.
	  * 
	  * @param key
	  * 
	  * @return
	  */
	 @SuppressWarnings({ "unchecked", "static-access", "rawtypes" })
	 public CXRDataTable getCXRDataTable(String key) {
		 
		 if(this.data==null) return null;
	
		 Object obj=this.data.get(key);		 
		if(obj==null) return null;

		// A LinkedTreeMap is copied, so edits to the returned table are kept only if it is stored
		// back, as setTablePaging does.
		if(obj instanceof com.google.gson.internal.LinkedTreeMap) {
			
			HashMap hm=new HashMap();			 
			hm.putAll((LinkedTreeMap) obj);

			CXRDataTable cdt = new CXRDataTable(key, hm);
			cdt.setCxr(this.getCxr());
			cdt.setFather(this);
			return cdt;
		
		}
		if(obj instanceof HashMap) {
			
			CXRDataTable cdt = new CXRDataTable(key, (HashMap<String, Object>) obj);
			cdt.setCxr(this.getCxr());
			cdt.setFather(this);
			return cdt;
		}

		
		if(obj instanceof CXRDataTable) {
			CXRDataTable cdt =(CXRDataTable) obj;
			cdt.setCxr(this.getCxr());
			cdt.setFather(this);
			return cdt;
		}		
		if(obj instanceof CXRDataBlock) {
			CXRDataTable cdt = new CXRDataTable(key, ((CXRDataBlock) obj).getHashMap());
			cdt.setCxr(this.getCxr());
			cdt.setFather(this);
			return cdt;
		}
		LOGGER.error("CXRDataBlock: '" + key + "' exists but it's not a CXRDataTable!"+" ("+obj.getClass().getName()+" = "+obj.toString()+")");
		return null;	 
	 }

	 /**
	  * getTable. Alias of getCXRDataTable.
	  * 
	  * @param key
	  * 
	  * @return
	  */
	 public CXRDataTable getTable(String key) {
		 return this.getCXRDataTable(key);
	 }
	 
	 
	/**
	 * Return the string form of the underlying {@link HashMap} object, or "null".
	 * 
	 * @return printable form
	 */
	@Override
	public String toString() {
		if(this.data!=null) {
			return this.data.toString();
		}else {
			return "null";
		}
	}


	/**
	 * getArray. If object is a CXRDataArray then it will be returned, if it is a Map it will be converted, otherwise null is returned.
	 * 
	 * @param key
	 * @return
	 */
	 public CXRDataArray getArray(String key){
		 
		 if(this.data==null) return null;
	
		 Object obj=this.data.get(key);
		 
		if(obj==null) return null;
		// Unlike tree, table and blob, the array gets no father, so its edits never mark this
		// block updated.
		if(obj instanceof com.google.gson.internal.LinkedTreeMap) {
			HashMap hm=new HashMap();			 
			hm.putAll((LinkedTreeMap) obj);
			CXRDataArray cda = new CXRDataArray(key, hm);
			cda.setCxr(this.getCxr());
			return cda;
		
		}
		if(obj instanceof HashMap) {
			CXRDataArray cda = new CXRDataArray(key, (HashMap<String, Object>) obj);
			cda.setCxr(this.getCxr());
			return cda;
		}
		
		if(obj instanceof CXRDataArray) {
			CXRDataArray cda =(CXRDataArray) obj;
			cda.setCxr(this.getCxr());
			return cda;
		}
		LOGGER.error("CXRDataBlock: '" + key + "' exists but it's not a CXRDataArray!");
		return null;	 
	 }

	 
	/**
	 * getCXRDataBlob. If object is a CXRDataBlob then it will be returned, if it is a Map it will be converted, otherwise null is returned.
	 * 
	 * @param key
	 * @return
	 */
	 public CXRDataBlob getCXRDataBlob(String key) {
		 
		 if(this.data==null) return null;
	
		 Object obj=this.data.get(key);
		 
		if(obj==null) return null;

		if(obj instanceof LinkedTreeMap) {
			
			HashMap hm=new HashMap();			 
			hm.putAll((LinkedTreeMap) obj);

			CXRDataBlob cdt = new CXRDataBlob(key, hm);
			cdt.setCxr(this.getCxr());
			cdt.setFather(this);
			return cdt;
		
		}
		if(obj instanceof HashMap) {
			
			CXRDataBlob cdt = new CXRDataBlob(key, (HashMap<String, Object>) obj);
			cdt.setCxr(this.getCxr());
			cdt.setFather(this);
			return cdt;
		}
		
		if(obj instanceof CXRDataBlob) {
			CXRDataBlob cdt =(CXRDataBlob) obj;
			cdt.setCxr(this.getCxr());
			cdt.setFather(this);
			return cdt;
		}
			
		if(obj instanceof CXRDataBlock) {
			CXRDataBlob cdt =(CXRDataBlob) obj;
			cdt.setCxr(this.getCxr());
			cdt.setFather(this);
			return cdt;
		}
		LOGGER.error("CXRDataBlock: '" + key + "' exists but it's not a CXRDataBlob!");
		return null;	 
	 }
	 
	
	/**
	 * Set a CXRDataTable.
	 * 
	 * @param key
	 * @param cxrdt
	 */
	public void setTable(String key, CXRDataTable cxrdt) {
		// cxrdt must not be null. Its map is stored by reference and the block is marked updated.
		this.setInternal(key, cxrdt.getHashMap());
		cxrdt.setFather(this);
	}
	
	
	/**
	 * Set a CXRDataTable using an {@link HashMap}.
	 * 
	 * @param key
	 * @param hm
	 */
	public void setTable(String key, HashMap<String, Object> hm) {
		this.setInternal(key, hm);
	}
	
	
	/**
	 * Save the {@link CXRDataBlock} into an {@link HttpSession}.
	 * 
	 * @param session
	 * @param name
	 * @param cdb
	 * @return true if saving was successful otherwise false
	 */
	public static boolean saveDataBlockIntoSession(HttpSession session, String name, CXRDataBlock cdb) {
		if (session == null)  return false;
		if (name    == null)  return false;
		if (cdb     == null)  return false;
		// The same key prefix must be used by save, get and destroy. The block is held by
		// reference, so later edits to it show in the session.
		session.setAttribute("com.britevo.cxrj.cxrdatablock." + name, cdb);
		return true;
	}
	
	/**
	 * Get the {@link CXRDataBlock} from an {@link HttpSession}.
	 * 
	 * @param session
	 * @param name
	 * @return
	 */
	public static CXRDataBlock getDataBlockFromSession(HttpSession session, String name) {
		if (session == null)  return null;
		if (name    == null)  return null;
		// Another attribute type under this name throws ClassCastException.
		return (CXRDataBlock) session.getAttribute("com.britevo.cxrj.cxrdatablock." + name);
	}
	
	/**
	 * Destroy the {@link CXRDataBlock} into an {@link HttpSession}.
	 * 
	 * @param session
	 * @param name
	 * @return true if destruction was successful otherwise false
	 */
	public static boolean destroyDataBlockFromSession(HttpSession session, String name) {
		if (session == null)  return false;
		if (name    == null)  return false;
		session.removeAttribute("com.britevo.cxrj.cxrdatablock." + name);
		return true;
	}
	
	/**
	 * Verify if a {@link CXRDataBlock} exist into an {@link HttpSession}.
	 * 
	 * @param session
	 * @param name
	 * @return
	 */
	public static boolean existsDataBlockIntoSession(HttpSession session, String name) {
		if ( getDataBlockFromSession(session, name) == null) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Set the paging parameters for the link CXRDataTable.
	 * If CXRDataTable does not exists creates a new CXRDataTable named key.
	 * 
	 * @param key the name of the CXRDataTable
	 * @param first_row_index number of first row
	 * @param num_rows number of table rows
	 * @return true if process was successful, null if key is empty
	 */
	public Boolean setTablePaging(String key, int first_row_index, int num_rows) {
		
		if(SM.isEmpty(key)) {
			return null;
		}
		
		//get table data
		CXRDataTable tdb=getTable(key);
		
		//if not exists create a new table with
		if(tdb==null) {
			tdb=new CXRDataTable(key);
		}
		
		tdb.setFirstRowIndex(first_row_index);
		tdb.setNumRows(num_rows);
		
		//set modified table
		this.setTable(key, tdb);
		
		return true;
	}
	
	
	
	
	/**
	 * Serialize {@link CXRDataBlock} into Base64.
	 * 
	 * @param cdb 
	 * @return
	 */
	 public static String getBlockSerializedBase64(CXRDataBlock cdb) {
		
		if(cdb==null) return null;
		
		String obj64=null;
		try {		
			// Any failure, including OutOfMemoryError, yields null after the stack trace is
			// printed, so callers must check for null.
			obj64=Base64Coder.toString(cdb);
			
		}catch (Exception e) {
			e.printStackTrace();
		}catch (OutOfMemoryError omerr) {
			omerr.printStackTrace();
		}
		return obj64; 
	 }
	
	 /**
	  * Generate a json representation of the given {@link CXRDataBlock} using {@link Gson}.
	  * 
	  * @return String of json representation, or null if the conversion fails.
	  */
	 public static String getBlockSerializedJson(CXRDataBlock cdb) {
		 
		 if(cdb==null) return null;
		 
		 String json=null;
		 
		 Gson gson = new Gson();
		 
		try {
		 // An exception, or a cycle (a file row holds its list adapter), gives null; the father link is serialized along with the block's fields.
		 json = gson.toJson(cdb);
		} catch (Exception | StackOverflowError e) {
			 e.printStackTrace();
			 LOGGER.error("Errore nella serializzazione del block, exit");
			 return null;
		}
		
		return json;
	 }
	
}
