/*
 * Gives repositories a shared read layer in which each query method delegates to the DAO that a
 * subclass supplies through getQueryDao, while load wraps a found PO into a domain object via
 * newInstance. It also nests a flat list of tree-typed POs by first finding the deepest level,
 * then attaching each level's nodes to matching parents placed at the level above.
 */
package com.lc.ibps.base.framework.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.domain.Domain;
import com.lc.ibps.base.framework.helper.MapBuilder;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.PO;
import com.lc.ibps.base.framework.persistence.entity.TreeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractRepository<PK extends Serializable, P extends PO<PK>, D extends Domain<PK, P>> implements IRepository<PK, P, D> {

    protected Logger logger = LoggerFactory.getLogger(getClass());

    @SuppressWarnings("serial")
	public MapBuilder b() {
    	return new MapBuilder();
	}

    @Override
    public D load(PK id) {
        P po = getQueryDao().get(id);
        // A missing row yields null rather than an empty domain object.
        if (po != null) {
            return newInstance(po);
        }
        return null;
    }
    
    @Override
    public Integer countAll() {
        return getQueryDao().countAll();
    }

    @Override
    public Integer count(Map<String, Object> params) {
        return getQueryDao().count(params);
    }

    @Override
    public List<P> findAll() {
        return getQueryDao().findAll();
    }

    @Override
    public List<P> findAll(Map<String, Object> params) {
        return getQueryDao().findAll(params);
    }

    @Override
    public List<P> findPaged(Page pager) {
        return getQueryDao().findPaged(pager);
    }

    @Override
    public List<P> findPaged(Map<String, Object> params, Page pager) {
        return getQueryDao().findPaged(params, pager);
    }
    @Override
    public List<P> findByIds(List<PK> ids) {
        return getQueryDao().findByIds(ids);
    }

    @Override
    public P get(PK id) {
        return getQueryDao().get(id);
    }

    @Override
    public List<P> queryAll() {
        return getQueryDao().queryAll();
    }

    @Override
    public List<P> query(QueryFilter queryFilter) {
        return getQueryDao().queryByQueryFilter(queryFilter);
    }

    @Override
    public List<P> find(){
        return getQueryDao().find();
    }

    /**
     * 获得查询DAO
     */
    protected abstract IQueryDao<PK, P> getQueryDao();
    
    /**
	 * 根据 实现TreeType接口的po列表构建树
	 * 遇到未实现TreeType的po时停止当前层次的遍历
	 */
	protected List<P> convertToTree(List<P> list){
		// If any PO does not implement TreeType, maxDepth is 0, the level loop never runs and an
		// empty list is returned.
		Integer maxDepth = getMaxDepth(list);
		List<P> buildPos = new ArrayList<P>();
		// Holds every node already placed in the tree; only those one level up act as parents, so
		// a node whose parent is not found is left out, and so are its descendants.
		List<P> lastPreTree = new ArrayList<P>();
		
		//循环层次
		for(int i = 1;i <= maxDepth;i++){
			Iterator<P> it = list.iterator();
			while(it.hasNext()){
				P po = it.next();
				if (po instanceof TreeType) {
					TreeType tree = (TreeType) po;
					Integer poDepth = tree.getDepth();
					if (poDepth.intValue() == i) {// 得到等于当前深度的节点
						if (i == 1) { // 顶级节点
							buildPos.add(po);
							lastPreTree.add(po);
						} else {
							P findpo = null; // 已找到父节点的当前节点
							Iterator<P> it2 = lastPreTree.iterator();
							while (it2.hasNext()) {
								P parentPo = it2.next();
								TreeType parentTree = (TreeType) parentPo;
								Integer parentDepth = parentTree.getDepth();

								// For example, a depth-3 node is matched only against placed
								// depth-2 nodes with an equal id, and is added to each one that
								// matches.
								if ((parentDepth.intValue() == i - 1) && tree.getParentId().equals(parentTree.getId())) { // 给父节点添加子节点
									parentTree.addSub(po);
									findpo = po;
								}
							}

							if (findpo != null) {
								lastPreTree.add(findpo);
							}

						}
					}
				} else {
					// Ends the scan of the rest of the list for the current depth.
					break;
				}
			}
		}
		return buildPos;
	}
	
	/**
	 * 获得最大层次，存在未实现TreeType的po时返回0
	 */
	protected Integer getMaxDepth(List<P> list) {
		// Starting at 1 means an empty list or one holding only roots gives 1, while depths 1, 2
		// and 3 give 3.
		Integer maxDepth = 1;
		for (int i = 0; i < list.size(); i++) {
			P po = list.get(i);
			if (po instanceof TreeType) {
				TreeType tree = (TreeType) po;

				if (tree.getDepth().intValue() > maxDepth) {
					maxDepth = tree.getDepth();
				}
			} else {
				maxDepth = 0;
				break;
			}
		}

		return maxDepth;
	}
}
