// Stand-in for the video editor library's listener (the library is not served).
package videoedit;

public interface EditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
