package app.ui.picker;

/**
 * Marks the owner of a sound list (MusicSheet) handed to ItemAdapter and its view holders.
 */
public interface MusicSelectionListener {
}
