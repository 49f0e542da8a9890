// Stand-in for Architectury API's Event: the listeners registered on it, which the host calls.
package dev.architectury.event;

import java.util.*;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) { listeners.add(listener); }

    public List<T> listeners() { return listeners; }
}
