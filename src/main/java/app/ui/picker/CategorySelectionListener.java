package app.ui.picker;

/**
 * Marks the owner of a category list (CategorySheet) handed to ItemAdapter and its view holders.
 */
public interface CategorySelectionListener {
}
