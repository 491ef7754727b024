package cn.drasalor.efficiency;

/**
 * Receives the outcome of a sentence fetch on the main thread: the text, or the failure.
 */
public interface FetchCallback {
    void showWord(String word);

    void showNoNetwork(String word);
}
