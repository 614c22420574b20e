// Stand-in for the unserved library searchable-dialog (ir.mirrajabi:searchable-dialog 1.2.4): an item that the
// search dialog lists and filters by its title.
package ir.mirrajabi.searchdialog.core;

public interface Searchable {
    String getTitle();
}
