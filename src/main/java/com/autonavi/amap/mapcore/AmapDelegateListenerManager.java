/*
 * Keeps listeners grouped by integer key. Callers use a listener interface's class hashCode as the
 * key. Each key maps to a ListenerWrapper holding a synchronized list plus one "set" slot.
 * addListener appends without duplicates, and setListener swaps the slot's occupant in and out of
 * that same list. getListenerList hands out the live list, which callers iterate under its lock.
 * Exceptions are swallowed throughout, so failures turn into no-ops or a null result.
 */
package com.autonavi.amap.mapcore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AmapDelegateListenerManager {

    /**
     * A ConcurrentHashMap, so the get and putIfAbsent calls from the JavaScript bridge and the
     * main thread can interleave.
     */
    private ConcurrentHashMap<Integer, ListenerWrapper> listenerWrapperMaps = new ConcurrentHashMap();

    public AmapDelegateListenerManager() {
    }

    /**
     * A null listener is ignored, and a wrapper is created on first use of a key.
     */
    public <T> void addListener(Integer key, T listener) {
        if (listener != null) {
            if (this.listenerWrapperMaps != null) {
                try {
                    ListenerWrapper listWraper = this.listenerWrapperMaps.get(key);
                    if (listWraper == null) {
                        listWraper = new ListenerWrapper();
                        // On a race, the wrapper another thread inserted first is the one used.
                        ListenerWrapper mapped = this.listenerWrapperMaps.putIfAbsent(key, listWraper);
                        if (mapped != null) {
                            listWraper = mapped;
                        }
                    }

                    if (listWraper.addedListeners != null) {
                        // Duplicates are skipped, so adding the same listener twice means it is
                        // delivered once. The check and the add hold the list's lock together.
                        synchronized (listWraper.addedListeners) {
                            if (!listWraper.addedListeners.contains(listener)) {
                                listWraper.addedListeners.add(listener);
                            }
                        }
                    }
                } catch (Throwable e) {
                }

            }
        }
    }

    public <T> void clear() {
        if (this.listenerWrapperMaps != null) {
            try {
                Iterator iterator = this.listenerWrapperMaps.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry next = (Map.Entry) iterator.next();

                    ListenerWrapper wrapper = (ListenerWrapper) next.getValue();

                    // Lists are emptied before the map is cleared, so any list already handed out
                    // by getListenerList, such as one held by a posted runnable, becomes empty as
                    // well.
                    wrapper.addedListeners.clear();

                    wrapper.setListener = null;

                }

                this.listenerWrapperMaps.clear();
            } catch (Throwable e) {
            }

        }
    }

    /**
     * Returns the live synchronized list, not a copy, so callers must lock it while iterating.
     * Returns null for a key that was never used or after clear. After removeListeners it returns
     * an empty list instead.
     */
    public <T> List<T> getListenerList(int eventType) {
        try {

            ListenerWrapper listWrapper = this.listenerWrapperMaps.get(eventType);

            return listWrapper != null ? listWrapper.addedListeners : null;

        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Removes the listener from the list and also empties the slot if that listener was the one
     * set. Null listeners and unknown keys are ignored.
     */
    public <T> void removeListener(Integer key, T listener) {
        if (listener != null) {
            if (this.listenerWrapperMaps != null) {
                try {
                    if (this.listenerWrapperMaps.containsKey(key)) {

                        ListenerWrapper listWraper = this.listenerWrapperMaps.get(key);
                        if (listWraper != null && listWraper.addedListeners != null) {
                            if (listWraper.addedListeners.contains(listener)) {
                                listWraper.addedListeners.remove(listener);
                            }
                            if (listWraper.setListener == listener) {
                                listWraper.setListener = null;
                            }
                        }
                    }
                } catch (Throwable e) {
                }

            }
        }
    }

    /**
     * Empties the list and drops the setListener reference, but keeps the wrapper.
     */
    public <T> void removeListeners(Integer key) {
        try {
            if (this.listenerWrapperMaps.containsKey(key)) {

                ListenerWrapper listWraper = this.listenerWrapperMaps.get(key);
                if (listWraper != null && listWraper.addedListeners != null) {
                    listWraper.addedListeners.clear();
                    listWraper.setListener = null;
                }
            }
        } catch (Throwable e) {
        }

    }

    /**
     * Example: set A, then set B. Setting A gives slot A and list [A]. Setting B removes A from
     * the list and the slot, puts B in the slot, and adds it, giving [B]. Listeners added through
     * addListener stay. Setting the same listener again does nothing. Setting null removes the old
     * listener and adds nothing, because addListener ignores null.
     */
    public <T> void setListener(int key, T setListener) {
        if (this.listenerWrapperMaps != null) {
            try {
                ListenerWrapper listWraper = this.listenerWrapperMaps.get(key);
                if (listWraper == null) {
                    listWraper = new ListenerWrapper();
                    ListenerWrapper mapped = this.listenerWrapperMaps.putIfAbsent(key, listWraper);
                    if (mapped != null) {
                        listWraper = mapped;
                    }
                }

                if (listWraper.setListener != setListener) {
                    this.removeListener(key, listWraper.setListener);
                    listWraper.setListener = setListener;
                    this.addListener(key, setListener);
                }
            } catch (Throwable e) {
            }

        }
    }


    /**
     * A listener placed with setListener is held both in the slot and in the list, so delivery
     * only ever reads the list.
     */
    public class ListenerWrapper<T> {

        public List<T> addedListeners;
        public T setListener;

        public ListenerWrapper() {

            this.addedListeners = Collections.synchronizedList(new ArrayList<T>());
            this.setListener = null;

        }
    }
}
