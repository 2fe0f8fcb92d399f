package listener;

/**
 * Asked to load again, after a failed or empty load.
 */
public interface ReloadListener {
    void onReload();
}
