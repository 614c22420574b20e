package it.isplus.isplus.drawer.Model;

/**
 * Entry of the drawer menu or card of a home grid: label and icon resources. The label resource
 * id is also the route key (DrawerRouter).
 */
public class ItemMenuDrawer {
    private final int name;
    private final int imgId;
    private int tipoCard;

    public ItemMenuDrawer(int name, int imgId) {
        this.name = name;
        this.imgId = imgId;
    }

    public int getName() {
        return name;
    }

    public int getImgId() {
        return imgId;
    }

    public int getTipoCard() {
        return tipoCard;
    }

    public void setTipoCard(int tipoCard) {
        this.tipoCard = tipoCard;
    }
}
