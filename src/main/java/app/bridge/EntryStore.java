/*
 * Contract for a store of entries addressed by position: read, remove, insert and update entries,
 * plus adding and removing observers.
 */
package app.bridge;

import status.StatusException;

import observer.EntryObserver;

import entry.Entry;

public interface EntryStore
{
    Entry getEntry(int position);

    //Observer Setup
    void addObserver(EntryObserver observer);

    void removeObserver(EntryObserver observer);

    void removeEntry(int position);

    void insertEntry(int position, StatusException Entry);

    void updateEntry(int position, StatusException Entry);
}
