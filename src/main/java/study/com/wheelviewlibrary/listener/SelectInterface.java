package study.com.wheelviewlibrary.listener;

/**
 * Receives what a picker dialog selected, as text (e.g. a date).
 */
public interface SelectInterface {
    void selectedResult(String result);
}
