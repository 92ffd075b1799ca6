// Stand-in for an unidentified library observer type named only in app.bridge.EntryStore's signatures.
package observer;

public interface EntryObserver {
}
