/*
 * Single-method contract for releasing a resource through dispose.
 */
package app.disposables;

public interface Disposable {
    void dispose();
}
