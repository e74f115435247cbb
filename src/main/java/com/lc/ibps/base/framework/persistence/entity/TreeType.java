/*
 * Node contract used to nest flat rows: id, parent id, depth and child attachment.
 */
package com.lc.ibps.base.framework.persistence.entity;

public interface TreeType {

    Object getId();

    Object getParentId();

    Integer getDepth();

    void addSub(Object sub);
}
