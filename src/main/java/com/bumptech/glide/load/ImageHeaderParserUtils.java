/*
 * Asks a list of ImageHeaderParser objects, in list order, for an image's orientation or type, and
 * returns the first answer that is not the "don't know" result: -1 for orientation,
 * ImageType.UNKNOWN for type. Each public entry point wraps its source in an OrientationReader or
 * TypeReader that gives that source to one parser. The source is an InputStream, a ByteBuffer or a
 * ParcelFileDescriptorRewinder. The reader then goes to getOrientationInternal or getTypeInternal,
 * which run the loop. A stream is marked once and reset after each parser, a descriptor gets a new
 * buffered stream per parser, and a ByteBuffer is passed straight through.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParserUtils {

    /**
     * Returns -1 when is is null, when parsers is empty, or when every parser answers -1. An
     * IOException from a parser or from reset ends the search at once.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        InputStream toRestore = is;
        // A stream without mark support is wrapped in RecyclableBufferedInputStream, and only the
        // wrapper is marked and reset.
        if (!is.markSupported()) {
            toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Each parser reads from the marked position; the stream is rewound after every attempt.
        toRestore.mark(5242880);
        // The mark limit 5242880 is 5 * 1024 * 1024 bytes, and reset is only guaranteed to work if
        // a parser reads no more than that; a parser that reads further can make reset throw
        // IOException.
        final InputStream markedStream = toRestore;
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markedStream, byteArrayPool);
                } finally {
                    // Because the reset is in finally, the stream is also rewound when a parser
                    // throws, and that exception still propagates; if reset itself throws, its
                    // IOException replaces the parser's.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Calls the reader once per parser in list order and stops at the first value other than -1,
     * so earlier parsers win: with answers -1, 6, 3 it returns 6 and never calls the third parser.
     * An empty list returns -1.
     */
    public static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader orientationParser) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = orientationParser.getOrientation(parser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Uses the same mark, wrap and reset steps as the stream getOrientation, but returns UNKNOWN
     * where that returns -1; the array pool only feeds the wrapper, since parser.getType takes
     * just the stream.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream toRestore = is;
        // When the stream is wrapped, the caller's stream is left advanced by whatever the wrapper
        // pulled into its buffer; only the wrapper is rewound.
        if (!is.markSupported()) {
            toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Each parser reads from the marked position; the stream is rewound after every attempt.
        toRestore.mark(5242880);
        final InputStream markedStream = toRestore;
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Every parser gets the same buffer, and nothing here restores its position between parsers,
     * so each parser sees the buffer as the previous one left it.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
    }

    /**
     * Stops at the first parser whose type is not UNKNOWN, so list order sets priority; an empty
     * list, or UNKNOWN from every parser, yields UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers, TypeReader parser) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = parsers.get(i);
            ImageHeaderParser.ImageType type = parser.getType(imageHeaderParser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * There is no null check on descriptorRewinder here, unlike the other overloads; it is first
     * used inside the reader, so an empty parser list returns -1 without touching it.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder descriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                InputStream stream = null;
                int orientation;
                // The descriptor is rewound before reading and again once the parser is done.
                try {
                    // Each parser gets a new FileInputStream on the same FileDescriptor, so the
                    // file position, not a mark, decides where reading starts; that is why the
                    // rewind comes before the stream is built.
                    stream = new RecyclableBufferedInputStream(new FileInputStream(descriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    orientation = parser.getOrientation(stream, byteArrayPool);
                } catch (Throwable t) {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e2) {
                        }
                    }
                    descriptorRewinder.rewindAndGet();
                    throw t;
                }
                // stream is non-null here, because this line is reached only when the try block
                // finished; a failed close is ignored, so an orientation already found is still
                // returned.
                try {
                    stream.close();
                } catch (IOException e) {
                }
                descriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    /**
     * Returns -1 for a null buffer; otherwise every parser reads the same buffer without
     * repositioning, as in the ByteBuffer getType.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final ByteBuffer buffer, final ArrayPool byteArrayPool) throws IOException {
        if (buffer == null) {
            return -1;
        }
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                return parser.getOrientation(buffer, byteArrayPool);
            }
        });
    }

    /**
     * Uses the same per-parser stream, close and rewind steps as the descriptor getOrientation,
     * asking each parser for an image type instead.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder descriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                InputStream stream = null;
                ImageHeaderParser.ImageType type;
                // The descriptor is rewound before reading and again once the parser is done.
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(descriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    type = parser.getType(stream);
                } catch (Throwable t) {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e2) {
                        }
                    }
                    descriptorRewinder.rewindAndGet();
                    throw t;
                }
                try {
                    stream.close();
                } catch (IOException e) {
                }
                descriptorRewinder.rewindAndGet();
                return type;
            }
        });
    }

    /**
     * Called once per parser by getTypeInternal until one returns something other than UNKNOWN.
     */
    public interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    public interface OrientationReader {
        int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
