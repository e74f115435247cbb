/*
 * Checks the example repository against five rows in which x's parent is absent, so x and y form a
 * detached branch. JUnit 4 makes a fresh instance per test, so tree mutations never reach other
 * tests.
 */
package com.lc.ibps.example;

import static org.junit.Assert.*;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.framework.persistence.entity.PO;
import com.lc.ibps.example.Example.Dept;
import com.lc.ibps.example.Example.DeptRepository;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ExampleTest {

    private final DeptRepository repo = new DeptRepository(new Dept("a", null, 1), new Dept("b", "a", 2),
            new Dept("c", "b", 3), new Dept("x", "gone", 2), new Dept("y", "x", 3));

    @Test
    public void loadWrapsTheRowOrGivesNull() {
        assertEquals("b", repo.load("b").po.id);
        assertNull(repo.load("none"));
    }

    @Test
    public void callsReachTheDao() {
        assertEquals((Integer) 1, repo.count(repo.b().a("parentId", "a")));
        // All five rows, skip 2, keep 2.
        assertEquals("[c[], x[]]", repo.findPaged(new Page(2, 2)).toString());
        assertEquals("[y[]]", repo.findPaged(repo.b().a("parentId", "x"), new Page(1, 1)).toString());
        // Results follow row order, not the order of the requested ids.
        assertEquals("[a[], y[]]", repo.findByIds(Arrays.asList("y", "a")).toString());
        assertEquals("[b[]]", repo.query(() -> repo.b().a("parentId", "a")).toString());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void treeNestsLevelsDropsOrphansAndNeedsTreeTypes() {
        assertEquals("[a[b[c[]]]]", repo.tree(repo.findAll()).toString());
        assertEquals("x[]", repo.get("x").toString());
        // A raw list mixing a Dept with a PO that is not a TreeType; the expected tree is empty.
        List rows = Arrays.asList(repo.get("a"), new PO<String>() { });
        assertTrue(repo.tree(rows).isEmpty());
    }
}
