package com.telbedex.platform.common;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 一个线程安全的队列接口
 */
public class Queue {
    /**
     * 构造函数，初始化列表对象items
     */
    public Queue() {
        items = new ArrayList();
    }
    
    /**
     * 增加一个对象进入该队列
     * @param o 待加入队列的对象
     */
    public synchronized void put(Object o) {
        items.add(o);
        // notify wakes one waiter; get and getList notify again after taking items, passing the
        // wakeup on to another waiting consumer.
        this.notify();
    }
    
    /**
     * 增加一个列表的对象进入该队列
     * @param list 包含对象的待加入队列的列表对象
     */
    public synchronized void putList(List list) {
        items.addAll(list);
        this.notify();
    }
    
    /**
     * 取得一个队列的当前对象个数
     * @return 该队列的对象个数
     */
    public synchronized int getSize() {
        return items.size();
    }
    
    /**
     * 获取列表中第一个对象并删除
     * @return 列表中的第一个对象
     */
    public synchronized Object get() {
        Object o = null;
        try {
            while (items.isEmpty()) this.wait();
        } catch (Exception e) {
            Trace.println(e);
            // Interrupted while empty: nothing is taken, and the caller still sees the interrupt.
            Thread.currentThread().interrupt();
            return null;
        }
        o = items.remove(0);
        this.notify();
        return o;
    }
    
    /**
     * 清空列表对象
     */
    public synchronized void clear() {
        items.clear();
    }
    
    /**
     * 删除列表中的某个对象
     * @param cmp 比较器
     */
    public synchronized void remove(Comparator cmp) {
        for (Iterator i = items.iterator(); i.hasNext();) {
            // Tests each item with cmp.equals, not compare; items for which it returns true are
            // removed.
            if (cmp.equals(i.next())) {
                i.remove();
            }
        }
    }
    
    /**
     * 获取该对象的列表对象
     * @return 该队列的列表对象
     */
    public synchronized List getList() {
        try {
            while (items.isEmpty()) this.wait();
        } catch (Exception e) {
            Trace.println(e);
            // Interrupted while empty: an empty list is handed over, and the interrupt is kept.
            Thread.currentThread().interrupt();
        }
        
        // Hands over the whole backing list and starts a new one, so the caller owns the returned
        // list and needs no lock to use it.
        ArrayList v = items;
        items = new ArrayList();
        this.notify();
        
        return v;
    }
    
    /**
     * 存储对象列表
     */
    private ArrayList items;
}
