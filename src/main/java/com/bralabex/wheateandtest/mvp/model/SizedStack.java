package com.bralabex.wheateandtest.mvp.model;

import java.util.LinkedList;

/**
 * A stack with a fixed capacity: push adds at the front, and once the size exceeds ability it
 * drops the oldest entry from the back. With ability 3, pushing a, b, c, d leaves d, c, b.
 */
public class SizedStack<E> {

    LinkedList<E> mList = new LinkedList<>();
    int ability;


    public SizedStack(int ability) {
        this.ability = ability;
    }

    public E push(E e) {
        mList.addFirst(e);
        if (mList.size() > ability) {
            mList.removeLast();
        }
        return null;
    }

    public int getSize() {
        return mList.size();
    }

    /**
     * getFirst here and pop below throw NoSuchElementException on an empty stack, so check isEmpty
     * first.
     */
    public E getTop() {
        return mList.getFirst();
    }

    public E get(int index) {
        return mList.get(index);
    }

    public E pop() {
        return mList.pop();
    }

    public void clear() {
        mList.clear();
    }

    public boolean isEmpty() {
        return mList.isEmpty();
    }

}
