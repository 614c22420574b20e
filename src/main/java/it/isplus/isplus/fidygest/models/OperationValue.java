package it.isplus.isplus.fidygest.models;

/**
 * An amount to assign to or discharge from the card's balance in one campaign.
 */
public class OperationValue {

    private int idCampaign;
    private String unitCode;
    private double value;

    public OperationValue(int idCampaign, String unitCode, double value) {
        this.idCampaign = idCampaign;
        this.unitCode = unitCode;
        this.value = value;
    }

    public int getIdCampaign() {
        return idCampaign;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public double getValue() {
        return value;
    }
}
