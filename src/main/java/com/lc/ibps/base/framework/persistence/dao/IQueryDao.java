/*
 * Declares read-only access to persistent objects of type P keyed by PK. Reads go by key, by a
 * list of keys, by a parameter map, by page or by a QueryFilter, and return one object, a count or
 * a list.
 */
package com.lc.ibps.base.framework.persistence.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.entity.PO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface IQueryDao<PK extends Serializable, P extends PO<PK>> {

    P get(PK id);

    Integer countAll();

    Integer count(Map<String, Object> params);

    List<P> findAll();

    List<P> findAll(Map<String, Object> params);

    /**
     * Implementations in the example count pages from 1.
     */
    List<P> findPaged(Page page);

    List<P> findPaged(Map<String, Object> params, Page page);

    List<P> findByIds(List<PK> ids);

    List<P> queryAll();

    List<P> queryByQueryFilter(QueryFilter queryFilter);

    List<P> find();
}
