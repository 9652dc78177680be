/*
 * Unchecked exception that the data layer throws to wrap a failed operation, keeping the
 * underlying throwable.
 */
package cs340.data;

public class DataFailureException extends  RuntimeException {
    private static final long serialVersionUID = 6015521277216878001L;
    Throwable source;

    public DataFailureException(Throwable t) {
        source = t;
    }

    public DataFailureException() { }

    /**
     * Prints the wrapped throwable's trace first, if there is one, and then this exception's own
     * trace.
     */
    public void printCauseTrace() {
        if (source != null) {
            source.printStackTrace();
        }
        printStackTrace();
    }
}
