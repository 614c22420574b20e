package it.isplus.isplus.data;

import it.isplus.isplus.utility.MyApplication;

public class CGSectionDataFieldBeMethodParam extends CGData {
    public CGSectionDataFieldBeMethodParam() {
        super();
    }

    /**
     * Maps a use_defined_obj code to its data object. "ACQ_CART" returns the object held by
     * MyApplication, not a new one. Any other code gets a fresh empty CGData. A null code throws
     * NullPointerException, as a String switch does.
     */
    public static CGData getDefinedObjFromCode (String useDefinedObj) {
        switch (useDefinedObj) {
            case "ACQ_CART" ->
                    {return MyApplication.getCGFatturaAcq();}
            default ->
                    {return new CGData();}

        }
    }




    /**
     * get name
     *
     * @return value String
     *
     */
    public String getName() {
        return this.getString("name");
    }


    /**
     * get value
     *
     * @return value String
     *
     */
    public String getValue() {
        return this.getString("value");
    }

    /**
     * get value as Object
     *
     * @return value Object
     *
     */
    public Object getValueObj() {return this.get("value");}


    /**
     * get value_name
     *
     * @return value String
     *
     */
    public String getValueName() {
        return this.getString("value_name");
    }




    /**
     * is static
     *
     * @return value boolean
     *
     */
    public boolean isStatic() {
        // A missing key reads as false. The null check keeps getBoolean from being reached on an
        // absent flag. The three flags below follow the same rule.
        if (this.get("static") == null) {
            return false;
        }
        return this.getBoolean("static");
    }



    /**
     * is force value
     *
     * @return value boolean
     *
     */
    public boolean isForceValue() {
        if (this.get("force_value") == null) {
            return false;
        }
        return this.getBoolean("force_value");
    }

    /**
     * is value object
     *
     * @return value boolean
     *
     */
    public boolean isValueObj() {
        if (this.get("value_obj") == null) {
            return false;
        }
        return this.getBoolean("value_obj");
    }

    /**
     * is value use main object
     *
     * @return value boolean
     *
     */
    public boolean isValueUseMainObj() {
        if (this.get("value_use_main_obj") == null) {
            return false;
        }
        return this.getBoolean("value_use_main_obj");
    }


    /**
     * get use_defined_obj
     *
     * @return value String
     *
     */
    public String getUseDefinedObj() {
        return this.getString("use_defined_obj");
    }

}
