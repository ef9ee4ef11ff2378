/*
 * Declares reporting of ReportEntry varargs, an isEnabled check and string logging.
 */
package unnamed;

public interface Reporter {
    void report(ReportEntry... entries);

    boolean isEnabled();

    void log(String message);
}
