/*
 * Marker for Serializable persistent objects, parameterised by their Serializable key type.
 */
package com.lc.ibps.base.framework.persistence.entity;

import java.io.Serializable;

public interface PO<PK extends Serializable> extends Serializable {
}
