// Stand-in for the video editor library (not served): does the work by running Debian's ffmpeg
// on a background thread and reports through the EditorListener.
package videoedit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class VideoEditor {

    public static class OutputOption {
        final String outPath;
        int width;
        int height;
        public int frameRate;
        public int bitRate; // Mbit/s

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    public enum Track { ALL }

    /** Clips the input and scales it to the output size, frame rate and bit rate. */
    public static void exec(VideoClip in, OutputOption out, EditorListener l) {
        run(out.outPath, l, () -> {
            List<String> cmd = ffmpeg();
            input(cmd, in);
            cmd.addAll(Arrays.asList("-vf", fit(out)));
            encode(cmd, out);
            return cmd;
        });
    }

    /** Joins the clips in list order; the sound is dropped when any clip has none. */
    public static void merge(List<VideoClip> in, OutputOption out, EditorListener l) {
        run(out.outPath, l, () -> {
            boolean audio = true;
            for (VideoClip c : in) {
                audio &= hasAudio(c.path);
            }
            List<String> cmd = ffmpeg();
            StringBuilder graph = new StringBuilder();
            StringBuilder concat = new StringBuilder();
            for (int i = 0; i < in.size(); i++) {
                input(cmd, in.get(i));
                graph.append("[").append(i).append(":v]").append(fit(out)).append("[v").append(i).append("];");
                concat.append("[v").append(i).append("]");
                if (audio) {
                    graph.append("[").append(i).append(":a]aformat=sample_rates=44100:channel_layouts=stereo[a").append(i).append("];");
                    concat.append("[a").append(i).append("]");
                }
            }
            graph.append(concat).append("concat=n=").append(in.size()).append(":v=1:a=").append(audio ? 1 : 0).append("[v]").append(audio ? "[a]" : "");
            cmd.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]"));
            if (audio) {
                cmd.addAll(Arrays.asList("-map", "[a]"));
            }
            encode(cmd, out);
            return cmd;
        });
    }

    /** Plays the video (and its sound, if any) rate times as fast. */
    public static void changeSpeed(String in, String out, float rate, Track t, EditorListener l) {
        run(out, l, () -> {
            List<String> cmd = ffmpeg();
            cmd.addAll(Arrays.asList("-i", in, "-filter:v", "setpts=PTS/" + rate + ",fps=30"));
            if (hasAudio(in)) {
                // atempo takes 0.5..2 per step, so larger changes are chained.
                StringBuilder tempo = new StringBuilder();
                float r = rate;
                for (; r > 2; r /= 2) tempo.append("atempo=2,");
                for (; r > 0 && r < 0.5f; r /= 0.5f) tempo.append("atempo=0.5,");
                cmd.addAll(Arrays.asList("-filter:a", tempo + "atempo=" + r));
            }
            return cmd;
        });
    }

    /** Plays the video and/or the sound backwards. */
    public static void reverse(String in, String out, boolean video, boolean audio, EditorListener l) {
        run(out, l, () -> {
            List<String> cmd = ffmpeg();
            cmd.addAll(Arrays.asList("-i", in));
            if (video) {
                cmd.addAll(Arrays.asList("-vf", "reverse"));
            }
            if (audio && hasAudio(in)) {
                cmd.addAll(Arrays.asList("-af", "areverse"));
            }
            return cmd;
        });
    }

    private static List<String> ffmpeg() {
        return new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error"));
    }

    private static void input(List<String> cmd, VideoClip c) {
        if (c.length > 0) {
            cmd.addAll(Arrays.asList("-ss", String.valueOf(c.start), "-t", String.valueOf(c.length)));
        }
        cmd.addAll(Arrays.asList("-i", c.path));
    }

    /** Scales into the output size (even numbers), pads the rest black and sets the frame rate. */
    private static String fit(OutputOption out) {
        int w = out.width / 2 * 2;
        int h = out.height / 2 * 2;
        return "scale=" + w + ":" + h + ":force_original_aspect_ratio=decrease:force_divisible_by=2,"
                + "pad=" + w + ":" + h + ":-1:-1,setsar=1,fps=" + out.frameRate;
    }

    private static void encode(List<String> cmd, OutputOption out) {
        cmd.addAll(Arrays.asList("-b:v", out.bitRate + "M", "-pix_fmt", "yuv420p"));
    }

    private static boolean hasAudio(String path) throws IOException, InterruptedException {
        return !call(Arrays.asList("ffprobe", "-v", "error", "-select_streams", "a",
                "-show_entries", "stream=index", "-of", "csv=p=0", path)).trim().isEmpty();
    }

    /** Runs a command and returns its output; throws when it exits non-zero. */
    private static String call(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream is = p.getInputStream();
        byte[] b = new byte[4096];
        for (int n; (n = is.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        if (p.waitFor() != 0) {
            throw new IOException(cmd.get(0) + " failed: " + buf);
        }
        return buf.toString();
    }

    private static void run(String out, EditorListener l, Callable<List<String>> command) {
        new Thread(() -> {
            File file = new File(out);
            boolean ok = false;
            try {
                file.getAbsoluteFile().getParentFile().mkdirs();
                List<String> cmd = command.call();
                cmd.add(out);
                call(cmd);
                ok = file.length() > 0;
            } catch (Exception e) {
                System.err.println("videoedit: " + e);
            }
            if (ok) {
                l.onProgress(1f);
                l.onSuccess();
            } else {
                l.onFailure();
            }
        }, "videoedit").start();
    }
}
