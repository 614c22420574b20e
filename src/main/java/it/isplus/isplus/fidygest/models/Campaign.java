package it.isplus.isplus.fidygest.models;

import com.britevo.xmlrpc.data.CXRResponse;

/**
 * A loyalty campaign, as far as the movements screen needs it: its regulation.
 */
public class Campaign {

    private String regulationText;

    private Campaign() {
    }

    public static Campaign fromCXRResponse(CXRResponse cxrResponse) {
        if (cxrResponse == null) {
            return null;
        }
        Campaign campaign = new Campaign();
        campaign.regulationText = cxrResponse.getString("regulation_text");
        return campaign;
    }

    public String getRegulationText() {
        return regulationText;
    }
}
