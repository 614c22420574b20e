/*
 * Keeps a list of notification items, gives each a sequential id on add, and routes execute,
 * executeAsync and kill calls to the item with that id. Items are appended, so list order is
 * insertion order, and getList reverses a copy to put the newest first. remove kills an item
 * before dropping it, while removeAll drops only finished entries. add, remove and removeAll are
 * synchronized; the id lookups are not.
 */
package com.britevo.xmlrpc;

import com.britevo.xmlrpc.data.CXRResponse;

import java.util.ArrayList;
import java.util.Collections;

public class CXRNotificationCenter {
	
	/**
	 * Pre-incremented, so the first id is 1; it is never reset, so ids of removed items are not
	 * handed out again.
	 */
	protected int index = 0;						// Indice delle notifiche
	protected ArrayList<CXRNotificationItem> elements = null;
	
	public CXRNotificationCenter() {
		super();
		elements = new ArrayList<>();
	} // CXRNotificationCenter
	
	
	public synchronized Integer add(CXRNotificationItem notifica) {
		
		if(notifica != null) {
			notifica.setId(++index);
			elements.add(notifica);
			return index;
		} else {
			return null;
		} // if
		
	} // add
	

	/**
	 * Linear search by id; returns the first match's result, or null when the id is null or not
	 * found.
	 */
	public CXRResponse execute(final Integer idNotifica) {
		
		if(idNotifica != null && elements != null) {
			for(int n=0; n<elements.size(); n++) {
				final CXRNotificationItem x = elements.get(n);
				if(x.getId() != null && x.getId().equals(idNotifica)) {
					return x.execute();
				} // if
			} // for
		} // if
		
		return null;
		
	} // execute

	
	public boolean executeAsync(final Integer idNotifica) {
		
		if(idNotifica != null && elements != null) {
			for(int n=0; n<elements.size(); n++) {
				final CXRNotificationItem x = elements.get(n);
				if(x.getId() != null && x.getId().equals(idNotifica)) {
					return x.executeAsync();
				} // if
			} // for
		} // if
		
		return false;
		
	} // executeAsync
	
	
	public boolean kill(final Integer idNotifica) {
		
		if(idNotifica != null && elements != null) {
			for(int n=0; n<elements.size(); n++) {
				final CXRNotificationItem x = elements.get(n);
				if(x.getId() != null && x.getId().equals(idNotifica)) {
					return x.kill();
				} // if
			} // for
		} // if
		
		return false;
		
	} // kill

	
	
	/**
	 * True as soon as any item is in state R.
	 */
	public boolean isRunning() {
		
		if(elements != null) {
			for(int n=0; n<elements.size(); n++) {
				final CXRNotificationItem x = elements.get(n);
					if(x.isRunning()) { return true; }
			} // for
		} else { return false; }
		
		return false;

	} // isRunning
	
	
	public synchronized void remove(CXRNotificationItem notifica) {
		
		if(notifica != null) {
			remove(notifica.getId());
		} // if
		
	} // remove

	
	/**
	 * kill does nothing on an item that is not running, so the item is removed whatever its state.
	 */
	public synchronized void remove(Integer idNotifica) {
		
		if(idNotifica == null || elements == null)  { return; }

		for(int n=0; n<elements.size(); n++) {
			final CXRNotificationItem x = elements.get(n);
			if(x.getId() != null && x.getId().equals(idNotifica)) {
				x.kill();
				elements.remove(n);
			} // if
		} // for
		
	} // remove

	
	@SuppressWarnings("unchecked")
	public ArrayList<CXRNotificationItem> getList() {
		if(elements != null) {
			// Shallow copy, so reversing it leaves elements in order; for example ids 1,2,3 come
			// back as 3,2,1.
			final ArrayList<CXRNotificationItem> clone = (ArrayList<CXRNotificationItem>) elements.clone();
			Collections.reverse(clone);
			return clone;
		} else {
			return null;
		} // if
		
	} // getList
	
	
	/**
	 * Elenco delle notifiche in ordine crescente (piu' recenti in basso)
	 */
	public ArrayList<CXRNotificationItem> getListAscend() {
			// Returns the live list, not a copy, so caller changes alter the center.
			return elements;
	} // getListAscend


	
	
	@SuppressWarnings("unchecked")
	public synchronized void removeAll() {
		
		if(elements != null) {
			// The loop walks a copy so that removing from elements does not shift the indexes
			// being iterated.
			final ArrayList<CXRNotificationItem> cloneLista = (ArrayList<CXRNotificationItem>) elements.clone();
			
			for(int n=0; n<cloneLista.size(); n++) {
				final CXRNotificationItem x = cloneLista.get(n);
				
				// Removed are non-running items in E or EA, plus items in K. isKO and isKilled
				// test the same status. Not-started, running and D items stay.
				if((!x.isRunning() && (x.isElaborato() || x.isElaboratoAuto())) || x.isKO() || x.isKilled()) {
					elements.remove(x);
				} // if

			} // for
			
		} // if
		
	} // removeAll


	public void setOk(CXRNotificationItem notItem) {
		
		elements.contains(notItem);
		
	}


	
	
} // CXRNotificationCenter
