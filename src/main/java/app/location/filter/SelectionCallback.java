/*
 * Callback interface with one no-argument method, onSelected.
 */
package app.location.filter;

public interface SelectionCallback {
    void onSelected();
}
