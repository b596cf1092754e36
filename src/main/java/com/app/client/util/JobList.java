package com.app.client.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * The jobs of a table in row order, answering contains() without a search. Rows change only
 * through add(Object) and remove(int).
 */
public class JobList extends ArrayList {

    private final Set members = Collections.newSetFromMap(new IdentityHashMap());

    @Override
    public boolean add(Object job) {
        members.add(job);
        return super.add(job);
    }

    @Override
    public Object remove(int index) {
        Object job = super.remove(index);
        members.remove(job);
        return job;
    }

    @Override
    public boolean contains(Object job) {
        return members.contains(job);
    }
}
