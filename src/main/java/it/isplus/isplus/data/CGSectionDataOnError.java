/*
 * Handles on-error blocks with every on-success accessor, adding nothing.
 */
package it.isplus.isplus.data;

public class CGSectionDataOnError extends CGSectionDataOnSuccess{
}
