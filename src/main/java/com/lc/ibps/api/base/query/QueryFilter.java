/*
 * Supplies query parameters as a map, and having one method lets a lambda implement it.
 */
package com.lc.ibps.api.base.query;

import java.util.Map;

public interface QueryFilter {

    Map<String, Object> getParams();
}
