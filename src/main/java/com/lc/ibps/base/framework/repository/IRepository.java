/*
 * Repository contract that repeats the query DAO's reads and adds two domain-level calls.
 * newInstance wraps a persistent object in its domain type, and load gets a domain object by key.
 * query takes the same QueryFilter as the DAO's queryByQueryFilter.
 */
package com.lc.ibps.base.framework.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.domain.Domain;
import com.lc.ibps.base.framework.persistence.entity.PO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface IRepository<PK extends Serializable, P extends PO<PK>, D extends Domain<PK, P>> {

    D newInstance(P po);

    /**
     * The example test expects null for a key with no row.
     */
    D load(PK id);

    P get(PK id);

    Integer countAll();

    Integer count(Map<String, Object> params);

    List<P> findAll();

    List<P> findAll(Map<String, Object> params);

    List<P> findPaged(Page pager);

    List<P> findPaged(Map<String, Object> params, Page pager);

    List<P> findByIds(List<PK> ids);

    List<P> queryAll();

    List<P> query(QueryFilter queryFilter);

    List<P> find();
}
