// Stand-in for the video editor library's input clip (the library is not served).
package videoedit;

public class VideoClip {
    final String path;
    float start;
    float length; // seconds; 0 keeps the rest of the video

    public VideoClip(String path) {
        this.path = path;
    }

    public VideoClip clip(float start, float length) {
        this.start = start;
        this.length = length;
        return this;
    }
}
