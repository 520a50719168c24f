/*
 * Orders ad entries by ratio, highest first, for sorting the config's lists.
 */
package com.evnetia.star;

import com.evnetia.star.model.AdEntry;

import java.util.Comparator;

/**
 * Orders ad entries by tag matches (ratio), highest first; equal ones keep their order.
 */
class AdEntryComparator implements Comparator<AdEntry> {
	final AdConfigApplication owner;

	AdEntryComparator(AdConfigApplication owner) {
		this.owner = owner;
	}

	@Override
	public int compare(AdEntry a, AdEntry b) {
		// The arguments are reversed for descending order: ratios 5 and 2 put 5 first.
		// Integer.compare avoids the overflow that subtraction could give.
		return Integer.compare(b.ratio, a.ratio);
	}
}
