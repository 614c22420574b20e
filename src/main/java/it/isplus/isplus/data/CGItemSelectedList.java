package it.isplus.isplus.data;

/**
 * One row of a multiple-choice list: id, shown title and whether it is checked.
 */
public class CGItemSelectedList
{
    private String id;
    private String title;
    private boolean selected;

    public CGItemSelectedList(String id, String title, boolean selected)
    {
        this.id = id;
        this.title = title;
        this.selected = selected;
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
