/*
 * A mutable holder for an extra destination entry: drawable and string resource ids for icon and
 * title, an optional action view id, a type, and two callbacks. With no arguments it starts with
 * id 0, the search icon, the "see all" title, type Default, no action view and no listeners.
 * Callers read everything through the getters. Nothing here invokes either listener; the code that
 * shows the entry decides when to call them.
 */
package it.isplus.isplus.displayobjs.model;

import android.view.MenuItem;

import it.isplus.isplus.R;

public class OtherDestination {
    private int id = 0;
    private int icon = R.drawable.android_ic_search_white;
    private int title = R.string.see_all;
    /**
     * Null means no action view. Neither constructor sets it, so only setActionView can give it a
     * value.
     */
    private Integer actionView = null;

    private OtherDestinationType type = OtherDestinationType.Default;

    private OnDestinationSelectedListener destinationSelectedListener;
    private ActionViewListener actionViewListener;

    public OtherDestination() {
    }

    /**
     * The full constructor still leaves actionView and actionViewListener null; set them
     * afterwards if needed.
     */
    public OtherDestination(int id, int icon, int title, OtherDestinationType type, OnDestinationSelectedListener destinationSelectedListener) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.type = type;
        this.destinationSelectedListener = destinationSelectedListener;
    }

    /**
     * Only icon and title are set; id stays 0, type stays Default and both listeners stay null.
     */
    public OtherDestination(int icon, int title) {
        this.icon = icon;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public Integer getActionView() {
        return actionView;
    }

    public void setActionView(Integer actionView) {
        this.actionView = actionView;
    }

    public OtherDestinationType getType() {
        return type;
    }

    public void setType(OtherDestinationType type) {
        this.type = type;
    }

    public OnDestinationSelectedListener getDestinationSelectedListener() {
        return destinationSelectedListener;
    }

    public void setDestinationSelectedListener(OnDestinationSelectedListener destinationSelectedListener) {
        this.destinationSelectedListener = destinationSelectedListener;
    }

    public ActionViewListener getActionViewListener() {
        return actionViewListener;
    }

    public void setActionViewListener(ActionViewListener actionViewListener) {
        this.actionViewListener = actionViewListener;
    }
    /**
     * Default is the initial type, so an entry is Cart only when it is passed in or set
     * explicitly.
     */
    public enum OtherDestinationType {
        Default,
        Cart
    }
    
    public interface OnDestinationSelectedListener {
        void onDestinationSelected();
    }

    /**
     * Receives the MenuItem itself; implementers work on it directly, and this class never calls
     * the method.
     */
    public interface ActionViewListener {
        void attachActionViewListener(MenuItem menuItem);
    }
}
