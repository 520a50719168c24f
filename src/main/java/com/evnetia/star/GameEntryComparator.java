/*
 * Orders featured games by rating, highest first.
 */
package com.evnetia.star;

import java.util.Comparator;

/**
 * Orders featured games by rating, highest first; equal ones keep their order, so the games stay
 * in step with their ad entries.
 */
class GameEntryComparator implements Comparator<FeaturedGame> {
	final AdConfigApplication owner;

	GameEntryComparator(AdConfigApplication owner) {
		this.owner = owner;
	}

	@Override
	public int compare(FeaturedGame a, FeaturedGame b) {
		// The arguments are reversed for descending order: ratings 4 and 7 put 7 first, and
		// Integer.compare avoids overflow.
		return Integer.compare(b.rating, a.rating);
	}
}
