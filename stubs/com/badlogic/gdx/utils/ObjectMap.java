// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.utils;

import java.util.HashMap;

/** A map whose get takes the value for a missing key. */
public class ObjectMap<K, V> extends HashMap<K, V> {
    public V get(K key, V defaultValue) {
        return containsKey(key) ? get(key) : defaultValue;
    }
}
