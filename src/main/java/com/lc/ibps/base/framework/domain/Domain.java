/*
 * Generic base for domain objects, typed by key and persistent-object class.
 */
package com.lc.ibps.base.framework.domain;

import com.lc.ibps.base.framework.persistence.entity.PO;

import java.io.Serializable;

public abstract class Domain<PK extends Serializable, P extends PO<PK>> {
}
