// Stand-in for an unidentified library entry type named only in app.bridge.EntryStore's signatures.
package entry;

public interface Entry {
}
