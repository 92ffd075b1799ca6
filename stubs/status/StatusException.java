// Stand-in for an unidentified library exception named only in app.bridge.EntryStore's signatures.
package status;

public class StatusException extends Exception {
}
