package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;

/**
 * One company the user can work on (a GENAzienda row).
 */
public class CGAzienda extends CGData {

    public CGAzienda(CXRDataBlock dataBlock) {
        super();
        setDataBlock(dataBlock);
    }

    public String getIdAzienda() {
        return getString("id_azie");
    }

    public String getNome() {
        return getString("nome");
    }

    public String getDescrizione() {
        return getString("descrizione");
    }

    public String getUrlLogo() {
        return getString("url_logo");
    }

    /**
     * Distance in km from the user; 0 when unknown.
     */
    public double getGpsDistance() {
        Double value = getDouble("gps_distance");
        return value == null ? 0.0 : value;
    }

    public Boolean isSelected() {
        Boolean value = getBoolean("selected");
        return value == null ? false : value;
    }
}
