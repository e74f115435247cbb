/*
 * Runs a repository over an in-memory department list. DeptRepository hands DeptDao in as its
 * query DAO and wraps rows in DeptDomain. Building a tree appends children to the Dept objects
 * themselves, so the tree print comes after the flat prints.
 */
package com.lc.ibps.example;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.domain.Domain;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.PO;
import com.lc.ibps.base.framework.persistence.entity.TreeType;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static java.util.stream.Collectors.toList;

public class Example {

    /**
     * A department row that is both a persistent object and a tree node; children given to addSub
     * collect in subs.
     */
    static class Dept implements PO<String>, TreeType {
        final String id, parentId;
        final Integer depth;
        final List<Object> subs = new ArrayList<>();

        Dept(String id, String parentId, Integer depth) {
            this.id = id;
            this.parentId = parentId;
            this.depth = depth;
        }

        public String getId() { return id; }
        public String getParentId() { return parentId; }
        public Integer getDepth() { return depth; }
        public void addSub(Object sub) { subs.add(sub); }
        /**
         * Prints the id and then the children, so a three-level chain prints as a[b[c[]]] and a
         * leaf as a[].
         */
        public String toString() { return id + subs; }
    }

    static class DeptDomain extends Domain<String, Dept> {
        final Dept po;

        DeptDomain(Dept po) {
            this.po = po;
        }
    }

    static class DeptDao implements IQueryDao<String, Dept> {
        final List<Dept> rows = new ArrayList<>();

        public List<Dept> findAll(Map<String, Object> params) {
            // With no parentId key, getOrDefault returns the row's own parent and every row
            // passes. A present key, even one mapped to null, is compared with Objects.equals, so
            // parentId null picks the roots.
            return rows.stream().filter(d -> Objects.equals(d.parentId, params.getOrDefault("parentId", d.parentId)))
                    .collect(toList());
        }

        public List<Dept> findPaged(Map<String, Object> params, Page page) {
            // Pages start at 1: page 2 of size 3 over main's four rows skips 3 and keeps d. Page 0
            // makes the skip negative, which Stream.skip rejects.
            return findAll(params).stream().skip((page.getPageNo() - 1) * page.getPageSize())
                    .limit(page.getPageSize()).collect(toList());
        }

        public List<Dept> findByIds(List<String> ids) { return rows.stream().filter(d -> ids.contains(d.id)).collect(toList()); }
        /**
         * Wraps the key in a one-element list and gives null when no row matches.
         */
        public Dept get(String id) { return findByIds(Arrays.asList(id)).stream().findFirst().orElse(null); }
        public Integer countAll() { return rows.size(); }
        public Integer count(Map<String, Object> params) { return findAll(params).size(); }
        /**
         * Returns the backing list itself, as queryAll and find do, so callers get the DAO's own
         * objects.
         */
        public List<Dept> findAll() { return rows; }
        public List<Dept> findPaged(Page page) { return findPaged(Collections.emptyMap(), page); }
        public List<Dept> queryAll() { return rows; }
        public List<Dept> queryByQueryFilter(QueryFilter filter) { return findAll(filter.getParams()); }
        public List<Dept> find() { return rows; }
    }

    static class DeptRepository extends AbstractRepository<String, Dept, DeptDomain> {
        final DeptDao dao = new DeptDao();

        DeptRepository(Dept... rows) {
            Collections.addAll(dao.rows, rows);
        }

        @Override
        protected IQueryDao<String, Dept> getQueryDao() {
            return dao;
        }

        @Override
        public DeptDomain newInstance(Dept po) {
            return new DeptDomain(po);
        }

        public List<Dept> tree(List<Dept> list) {
            return convertToTree(list);
        }
    }

    public static void main(String[] args) {
        DeptRepository repo = new DeptRepository(new Dept("a", null, 1), new Dept("b", "a", 2),
                new Dept("c", "a", 2), new Dept("d", "b", 3));
        System.out.println("load a: " + repo.load("a").po + ", x: " + repo.load("x") + ", count: " + repo.countAll());
        // With the DAO above, b and c have parent a, and page 2 of size 3 holds only d.
        System.out.println("under a: " + repo.findAll(repo.b().a("parentId", "a")) + ", page 2: " + repo.findPaged(new Page(2, 3)));
        System.out.println("tree: " + repo.tree(repo.findAll()));
    }
}
