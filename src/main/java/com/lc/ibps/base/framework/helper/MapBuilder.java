/*
 * A String-keyed HashMap whose a method puts an entry and returns the same map, so puts chain.
 */
package com.lc.ibps.base.framework.helper;

import java.util.HashMap;

@SuppressWarnings("serial")
public class MapBuilder extends HashMap<String, Object> {

    public MapBuilder a(String key, Object value) {
        put(key, value);
        return this;
    }
}
