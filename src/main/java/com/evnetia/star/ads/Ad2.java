package com.evnetia.star.ads;

/**
 * An ad of any network, as its listener is told of it.
 */
public interface Ad2 {
}
