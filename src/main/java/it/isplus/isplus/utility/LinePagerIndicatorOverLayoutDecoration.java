package it.isplus.isplus.utility;

/**
 * Same page indicator, drawn over the bottom of the items without taking room under them.
 */
public class LinePagerIndicatorOverLayoutDecoration extends LinePagerIndicatorUnderLayoutDecoration
{
	public LinePagerIndicatorOverLayoutDecoration() {
		super(true);
	}
}
