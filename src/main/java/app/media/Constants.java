package app.media;

public final class Constants {
    public static final int BYTES = Integer.BYTES;
}
